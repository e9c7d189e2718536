/*
 * Stores a tab stop's position and alignment as unchecked strings, both null until their setters
 * run.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph;

public class TextTabStop {
	private String pos= null;
	private String algn= null;
	
	public String getPos() {
		return pos;
	}
	public void setPos(String pos) {
		this.pos = pos;
	}
	public String getAlgn() {
		return algn;
	}
	public void setAlgn(String algn) {
		this.algn = algn;
	}
	
	
}
