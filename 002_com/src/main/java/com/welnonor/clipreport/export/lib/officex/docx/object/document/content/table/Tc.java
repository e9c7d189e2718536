/*
 * Represents a table cell with optional cell properties and an ordered content list. Because it
 * implements ParagraphAdder, code written against that interface can add paragraphs to a cell
 * without knowing its concrete type.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Content;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Paragraph;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.ParagraphAdder;

import java.util.ArrayList;

public class Tc implements ParagraphAdder
{
	//요소
	private TcPr tcPr = null;
	public TcPr create_tcPr()
	{
		tcPr = new TcPr();
		return tcPr;
	}
	public TcPr get_tcPr()
	{
		return tcPr;
	}
	
	/**
	 * Declared as a list of Content, but this class only ever appends Paragraph objects to it,
	 * through addNew_paragraph.
	 */
	private ArrayList<Content> contents = new ArrayList<Content>();
	@Override
	public Paragraph addNew_paragraph()
	{
		Paragraph p = new Paragraph();
		contents.add(p);
		return p;
	}
	public int getCount_content()
	{
		return contents.size();
	}
	/**
	 * Throws IndexOutOfBoundsException for any index outside 0..getCount_content()-1.
	 */
	public Content get_content(int index)
	{
		return contents.get(index);
	}
}
