/*
 * Records up to four font names, each paired with a matching theme name, plus a hint string, all
 * starting as empty strings. RPr.create_rFonts makes a fresh instance and returns it, and the
 * caller sets only the slots it needs, so untouched slots stay empty rather than null. The pairs
 * are independent: setting a name neither clears nor changes its theme counterpart.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr;

public class Fonts {
	/**
	 * ascii
	 */
	private String ascii = "";
	/**
	 * asciiTheme
	 */
	private String asciiTheme = "";
	/**
	 * cs
	 */
	private String cs = "";
	/**
	 * csTheme
	 */
	private String csTheme = "";
	/**
	 * eastAsia
	 */
	private String eastAsia = "";
	/**
	 * eastAsiaTheme
	 */
	private String eastAsiaTheme = "";
	/**
	 * hAnsi
	 */
	private String hAnsi = "";
	/**
	 * hAnsiTheme
	 */
	private String hAnsiTheme = "";
	/**
	 * hint
	 */
	private String hint = "";
	
	public String getAscii() {
		return ascii;
	}
	
	public void setAscii(String ascii) {
		this.ascii = ascii;
	}
	
	public String getAsciiTheme() {
		return asciiTheme;
	}
	
	public void setAsciiTheme(String asciiTheme) {
		this.asciiTheme = asciiTheme;
	}
	
	public String getCs() {
		return cs;
	}
	
	public void setCs(String cs) {
		this.cs = cs;
	}
	
	public String getCsTheme() {
		return csTheme;
	}
	
	public void setCsTheme(String csTheme) {
		this.csTheme = csTheme;
	}
	
	public String getEastAsia() {
		return eastAsia;
	}
	
	public void setEastAsia(String eastAsia) {
		this.eastAsia = eastAsia;
	}
	
	public String getEastAsiaTheme() {
		return eastAsiaTheme;
	}
	
	public void setEastAsiaTheme(String eastAsiaTheme) {
		this.eastAsiaTheme = eastAsiaTheme;
	}
	
	/**
	 * The hAnsi accessors keep the field's lower-case h, giving gethAnsi and sethAnsi rather than
	 * getHAnsi, so any code that looks them up by name must use this spelling.
	 */
	public String gethAnsi() {
		return hAnsi;
	}
	
	public void sethAnsi(String hAnsi) {
		this.hAnsi = hAnsi;
	}
	
	public String gethAnsiTheme() {
		return hAnsiTheme;
	}
	
	public void sethAnsiTheme(String hAnsiTheme) {
		this.hAnsiTheme = hAnsiTheme;
	}
	
	public String getHint() {
		return hint;
	}
	
	public void setHint(String hint) {
		this.hint = hint;
	}
}
