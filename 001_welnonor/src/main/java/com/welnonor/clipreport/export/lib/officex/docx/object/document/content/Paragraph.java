/*
 * Holds one paragraph of the document model: five revision-id strings, an optional
 * paragraph-properties object and an ordered list of child content. Children are only created
 * through add_TextRun or add_Hyperlink, which append the new object and return it so the caller
 * fills it in afterwards. getContentCount and getContent read the children back by position, in
 * the order they were added.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.content;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.PPr;

import java.util.ArrayList;

public class Paragraph extends Content implements AddTextRunAble {
	/**
	 * All five rsid strings start empty rather than null.
	 */
	private String rsidDel = "";
 	
	private String rsidP = "";
 	
	private String rsidR = "";
	
	private String rsidRDefault = "";
	
	private String rsidRPr ="";
	
	/**
	 * Stays null until create_pPr is called, so get_pPr returns null before that.
	 */
	private PPr pPr 		= null;
	
	
	private ArrayList<Content> contentList = new ArrayList<Content>();
	
	@Override
	public ContentType getContentType(){
		return ContentType.Paragraph;
	}
	
	public String getRsidDel() {
		return rsidDel;
	}

	public void setRsidDel(String rsidDel) {
		this.rsidDel = rsidDel;
	}

	public String getRsidP() {
		return rsidP;
	}

	public void setRsidP(String rsidP) {
		this.rsidP = rsidP;
	}

	public String getRsidR() {
		return rsidR;
	}

	public void setRsidR(String rsidR) {
		this.rsidR = rsidR;
	}

	public String getRsidRDefault() {
		return rsidRDefault;
	}

	public void setRsidRDefault(String rsidRDefault) {
		this.rsidRDefault = rsidRDefault;
	}

	public String getRsidRPr() {
		return rsidRPr;
	}

	public void setRsidRPr(String rsidRPr) {
		this.rsidRPr = rsidRPr;
	}

	/**
	 * Each call replaces any earlier PPr with a fresh one, dropping whatever was set on the old
	 * object.
	 */
	public PPr create_pPr(){
		pPr = new PPr();
		return pPr;
	}

	public PPr get_pPr(){
		return pPr;
	}
 
	public TextRun add_TextRun(){
		TextRun r = new TextRun();
		contentList.add(r);
		return r;
	}
	
	public Hyperlink add_Hyperlink(){
		Hyperlink h = new Hyperlink();
		contentList.add(h);
		return h;
	}
	
	public int getContentCount(){
		return  contentList.size();
	}
	
	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to getContentCount()-1.
	 */
	public Content getContent(int  index ){
		return contentList.get(index);	
	}
	
}
