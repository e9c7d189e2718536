/*
 * Stores three independent language strings, bidi, eastAsia and val, each starting empty;
 * RPr.create_lang builds one for callers to fill through the setters, and no value is checked.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr;

public class Lang {
	/**
	 * bidi
	 */
	private String bidi = "";
	/**
	 * eastAsia
	 */
	private String eastAsia = "";
	/**
	 * val
	 */
	private String val = "";
	
	public String getBidi() {
		return bidi;
	}
	
	public void setBidi(String bidi) {
		this.bidi = bidi;
	}
	
	public String getEastAsia() {
		return eastAsia;
	}
	
	public void setEastAsia(String eastAsia) {
		this.eastAsia = eastAsia;
	}
	
	public String getVal() {
		return val;
	}
	
	public void setVal(String val) {
		this.val = val;
	}
}
