/*
 * Collects a text box's paragraphs and tables in one ordered list. Each addNew_ method appends a
 * fresh item at the end and returns it so the caller can fill it. Readers walk the list in
 * insertion order using getCount_content and get_content.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic;

import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Content;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Paragraph;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Table;

import java.util.ArrayList;

public class Txbx implements ParagraphAdder {


	public Paragraph addNew_paragraph() {
		
		Paragraph p = new Paragraph();
		this.contentList.add(p);		
		return p;
		
	}
	
	public Table addNew_Table()
	{
		Table t = new Table();
		this.contentList.add(t); 
		
		return t;
	}
	

	public int getCount_content() {
		return this.contentList.size();
	}
	
	
	/**
	 * The index must be between 0 and getCount_content() minus 1; any other value makes ArrayList
	 * throw IndexOutOfBoundsException.
	 */
	public Content get_content(int index)
	{
		return this.contentList.get(index);
	}
	
	
	private ArrayList<Content> contentList = new ArrayList<Content>(); 

}
