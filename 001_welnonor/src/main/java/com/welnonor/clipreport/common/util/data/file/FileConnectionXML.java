/*
 * Extends the base file source for XML with a root path, a stylesheet path and a JDOM element that
 * the caller supplies. The key methods pair each field name with its path as "name-path" after the
 * root path. close only drops the element reference after the base cleanup.
 */
package com.welnonor.clipreport.common.util.data.file;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.org.jdom2.Element;

import java.util.ArrayList;

public class FileConnectionXML extends FileConnection {
	
	private Element element;
	private String rootPath;
	private String xslPath;
	/**
	 * The name and path lists are read by matching index, so the path list must be at least as
	 * long as the name list.
	 */
	public FileConnectionXML(String namespace, String filePath, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, String rootPath, String xslPath) {
		super(namespace, filePath, fieldNameList, fieldXPathList);
		this.rootPath = rootPath;
		this.xslPath = xslPath;
	}

	@Override
	public String createFileRecordSetKey() {
		StringBuffer buf = new StringBuffer();
		// With root path r, names [id, n] and paths [a, b], the key becomes
		// {"rootPath":"r","fieldName":"id-a","fieldName":"n-b"}.
		buf.append("{\"rootPath\":\""+getRootPath()+"\",");
		int size = getFieldNameList().size();
		for (int index = 0; index < size; index++) {
			// The last pair gets no trailing comma, so the closing brace follows it directly.
			if(index + 1 == size)
				buf.append("\"fieldName\":\""+getFieldNameList().get(index)+"-"+getFieldXPathList().get(index)+"\"");
			else
				buf.append("\"fieldName\":\""+getFieldNameList().get(index)+"-"+getFieldXPathList().get(index)+"\",");
		}
		buf.append("}");
		return buf.toString();
	}
	@Override
	public String createMemoRecordSetKey() {
		StringBuffer buf = new StringBuffer();
		// The memo key adds the type code 1 and the file path in front of the root path and field
		// pairs.
		buf.append("{\"type\":\""+getType()+"\",\"data\":\""+getFilePath()+"\""+",\"rootPath\",\""+getRootPath()+"\",");		
		int size = getFieldNameList().size();
		for (int index = 0; index < size; index++) {
			if(index + 1 == size)
				buf.append("\"fieldName\":\""+getFieldNameList().get(index)+"-"+getFieldXPathList().get(index)+"\"");
			else
				buf.append("\"fieldName\":\""+getFieldNameList().get(index)+"-"+getFieldXPathList().get(index)+"\",");
		}
		buf.append("}");
		return buf.toString();
	}
	@Override
	public int getType() {
		return XML;
	}
	public void close(Log log){
		super.close();
		// The log argument goes unused, since there is no stream to close.
		element = null;
	}
	public Element getElement() {
		return element;
	}
	public void setElement(Element element) {
		this.element = element;
	}
	public String getXslPath() {
		return xslPath;
	}
	public void setXslPath(String xslPath) {
		this.xslPath = xslPath;
	}
	public String getRootPath() {
		return rootPath;
	}
	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}
	/**
	 * Matches only when the base values match and the root path and stylesheet path are equal.
	 * Both must be non-null on this instance.
	 */
	public boolean equals(String namespace, String filePath, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, int columnCount, String rootPath, String xslPath)
	{
		if(super.equals(namespace, filePath, fieldNameList, fieldXPathList, columnCount) && 
				getRootPath().equals(rootPath) &&
				getXslPath().equals(xslPath))
		{
			return true;
		}
		return false;
	}
	
}
