/*
 * Writes indented UTF-16LE XML to a file, keeping the names of open elements on a stack. open must
 * succeed first; openElement and closeElement then nest elements, attribute calls and
 * writeCDATAText go right after an openElement, and close ends every element still open. The flag
 * openedElement marks a start tag still missing its closing '>', which the next element, text or
 * close supplies. Write errors are recorded rather than thrown and reported by close.
 */
package com.welnonor.clipreport.document.io.xml;

import com.welnonor.clipreport.common.util.Rect;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Stack;

public class XMLWriter {
	
	private BufferedWriter  writer = null;
	private Stack<String>   elementStack = new Stack<String>();
	private boolean openedElement = false;
	private boolean writeFailed = false;
	
	public boolean open( String filepath ) {
		try {
			createWriter( filepath );
			writeBOM();
			writeXMLHeader();
			return true;
		}
		catch(Exception e) {
			// With writer null, later write calls do nothing.
			writer = null;
			return false;
		}
	}
	
	private void createWriter( String filepath ) throws Exception
	{
		writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(filepath)),"UTF-16LE"));
	}
	
	// Byte order mark
	private void writeBOM() throws IOException
	{
		// Written through the UTF-16LE encoder, this char becomes the bytes FF FE at the file
		// start.
		writer.write(0xfeff);
	}

	private void writeXMLHeader() throws IOException
	{
		write( "<?xml version=\"1.0\" encoding=\"UTF-16LE\"?>\r\n" );
	}

	
	/**
	 * Null text and a failed open are silently ignored; write errors are reported by close.
	 */
	private void write( String text ) {
		if( writer != null && text != null ) {
			try {
				writer.write(text);
			} catch (IOException e) {
				writeFailed = true;
			}
		}
	}
	
	public void openElement(String element){
		if(openedElement) {
			write(">\r\n");
		}
		// Indentation equals the nesting depth before the push, so a root element gets no tab and
		// its children one.
		writePreviousTabs();
		write("<");
		write(element);
		elementStack.push(element);
		openedElement = true;
	}

	public void closeElement() {
		if(openedElement) {
			write(">\r\n");
		}
		String element = elementStack.pop();
		// Tabs are counted after the pop, so the end tag lines up with its start tag.
		writePreviousTabs();
		write("</");
		write(element);
		write(">\r\n");
		openedElement = false;
	}

	private void writePreviousTabs() {
		int count = elementStack.size();
		for(int i = 0 ; i < count ; i++) {
			write("\t");
		}
	}

	public void addAttribute(String name, String value) {
		if(openedElement) {
			write(" ");
			write(name);
			write("=\"");
			write(escapeAttribute(value));
			write("\"");
		}
	}

	private String escapeAttribute(String value) {
		if(value == null) {
			return null;
		}
		// Ampersands are replaced first so the '&' of the later entities is not escaped again.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	public void addAttribute(String name, int value) {
		addAttribute(name, value + "");
	}

	public void addAttributeColor(String name, int color) {
		addAttribute(name, Integer.toHexString(color));
	}

	public void addAttribute(String name, Rect value) {
		addAttribute(name, rectToString(value));
	}

	private String rectToString(Rect value) {
		StringBuffer sb = new StringBuffer();
		sb.append(value.left);
		sb.append(";");
		sb.append(value.top);
		sb.append(";");
		sb.append(value.right);
		sb.append(";");
		sb.append(value.bottom);
		sb.append(";");
		return sb.toString();
	}

	public void addAttribute(String name, boolean value) {
		if(value) {
			addAttribute(name, "True");
		} else {
			addAttribute(name, "False");
		}
	}

	public void addAttribute(String name, float value) {
		addAttribute(name, value+"");
		
	}

	public void writeCDATAText(String text) {
		if(openedElement) {
			write(">");
		}
		write("<![CDATA[");
		// Each ']]>' is split across two CDATA sections, so 'a]]>b' is written as
		// 'a]]]]><![CDATA[>b' and the section is not ended early.
		write(text == null ? null : text.replace("]]>", "]]]]><![CDATA[>"));
		write("]]>");
		
		openedElement = false;
	}

	public boolean close() {
		try {
			closeElements();
			writer.close();
			return !writeFailed;
		}
		catch(IOException e) {
			return false;
		}
	}

	private void closeElements() throws IOException {
		int count = elementStack.size();
		for(int i = 0 ; i < count ; i++) {
			closeElement();
		}
	}

}
