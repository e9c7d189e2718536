/*
 * Represents a run inside a paragraph. It holds three identifier strings, optional run properties,
 * and an ordered list of run items: text, breaks and drawings. Each add_ method builds an empty
 * item, appends it to the list and returns it for the caller to fill in.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.content;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.RPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.Br;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.RunContent;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.Text;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.Drawing;

import java.util.ArrayList;

public class TextRun extends Content
{
	@Override
	public ContentType getContentType() {return ContentType.TextRun;}
	/**
	 * These identifier strings start empty, not null.
	 */
	private String rsidDel = "";
	public String getRsidDel() {return rsidDel;}
	public void setRsidDel(String rsidDel) {this.rsidDel = rsidDel;}

	private String rsidR = "";
	public String getRsidR() {return rsidR;}
	public void setRsidR(String rsidR) {this.rsidR = rsidR;}

	private String rsidRPr = "";
	public String getRsidRPr() {return rsidRPr;}
	public void setRsidRPr(String rsidRPr) {this.rsidRPr = rsidRPr;}
	
	private RPr rPr = null;
	/**
	 * Replaces any earlier RPr. get_rPr stays null until this runs.
	 */
	public RPr create_rPr()
	{
		rPr = new RPr();
		return rPr;
	}
	public RPr get_rPr(){return rPr;}

	/**
	 * The list keeps items in the order they were added. For example, add_text, then add_br, then
	 * add_text puts the first text at index 0, the break at 1 and the second text at 2.
	 */
	private ArrayList<RunContent> runContentList = new ArrayList<RunContent>();
	public Text add_text(){Text t = new Text(); runContentList.add(t); return t;}
	public Br add_br(){Br br = new Br();runContentList.add(br);return br;}
	public Drawing add_drawing(){Drawing d = new Drawing();runContentList.add(d);return d;}
	public int getRunContentCount(){return runContentList.size();}
	/**
	 * Throws IndexOutOfBoundsException for any index outside 0..getRunContentCount()-1.
	 */
	public RunContent getRunContent(int index){return runContentList.get(index);}

}
