/*
 * Represents one paragraph. It holds five identifier strings, optional paragraph properties, and
 * an ordered list of inline items, either text runs or hyperlinks. Callers append items through
 * the add_ methods and read them back by index.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.content;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.PPr;

import java.util.ArrayList;

public class Paragraph extends Content
{
	@Override
	public ContentType getContentType() {return ContentType.Paragraph;}
	
	/**
	 * The rsid strings start empty rather than null, so isEmpty() shows whether one was never set.
	 */
	private String rsidDel = "";
	public String getRsidDel() {return rsidDel;}
	public void setRsidDel(String rsidDel) {this.rsidDel = rsidDel;}
	private String rsidP = "";
	public String getRsidP() {return rsidP;}
	public void setRsidP(String rsidP) {this.rsidP = rsidP;}
	private String rsidR = "";
	public String getRsidR() {return rsidR;}
	public void setRsidR(String rsidR) {this.rsidR = rsidR;}
	private String rsidRDefault = "";
	public String getRsidRDefault() {return rsidRDefault;}
	public void setRsidRDefault(String rsidRDefault) {this.rsidRDefault = rsidRDefault;}
	private String rsidRPr = "";
	public String getRsidRPr() {return rsidRPr;}
	public void setRsidRPr(String rsidRPr) {this.rsidRPr = rsidRPr;}
	
	private PPr pPr = null;
	/**
	 * Replaces any earlier PPr. get_pPr returns null until this is called.
	 */
	public PPr create_pPr()
	{
		pPr = new PPr();
		return pPr;
	}
	public PPr get_pPr(){return pPr;}
	/**
	 * Holds TextRun and Hyperlink items in the order they were added. Call getContentType on each
	 * item to tell them apart.
	 */
	private ArrayList<Content> contentList = new ArrayList<Content>();
	public TextRun add_TextRun()
	{
		TextRun r = new TextRun();
		contentList.add(r);
		return r;
	}
	public Hyperlink add_Hyperlink()
	{
		Hyperlink h = new Hyperlink();
		contentList.add(h);
		return h;
	}
	public int getContentCount()
	{
		return contentList.size();
	}
	/**
	 * Throws IndexOutOfBoundsException when the index is negative or not below getContentCount().
	 */
	public Content getContent(int index)
	{
		return contentList.get(index);
	}
}
