/*
 * Holds a document's top-level content as one ordered list that mixes tables and paragraphs, plus
 * optional final section properties. Readers walk the list with getContentCount and getContent and
 * use getContentType to tell the items apart.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.SectPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Content;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Paragraph;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Table;

import java.util.ArrayList;

public class Body
{
	/**
	 * The order of this list is the order items were added. The methods here only append to it and
	 * never remove or reorder items.
	 */
	private ArrayList<Content> contentList = new ArrayList<Content>();
	public Body()
	{
	}

	public Table addNew_Table()
	{
		Table t = new Table();
		contentList.add(t);
		return t;
	}
	public Paragraph addNew_paragraph()
	{
		Paragraph p = new Paragraph();
		contentList.add(p); 
		return p; 
	}
	public int getContentCount()
	{
		return contentList.size();
	}
	/**
	 * Throws IndexOutOfBoundsException for any index outside 0..getContentCount()-1.
	 */
	public Content getContent(int index)
	{
		return contentList.get(index);
	}
	
	
	private SectPr lastSectionProperties = null;
	/**
	 * Replaces any earlier SectPr. get_LastSectionProperties stays null until this is called.
	 */
	public SectPr create_LastSectionProperties()
	{
		lastSectionProperties = new SectPr();
		return lastSectionProperties;
	}
	public SectPr get_LastSectionProperties()
	{
		return lastSectionProperties;
	}
}
