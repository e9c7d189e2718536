/*
 * Holds five strings for an underline: val, a direct colour, and a theme colour with its shade and
 * tint, all starting empty. RPr.create_u makes one and callers set fields through the setters;
 * nothing is validated, so any string, including null, is kept as given.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr;

public class Underline {
	/**
	 * color
	 */
	private String color = "";
	/**
	 * themeColor
	 */
	private String themeColor = "";
	/**
	 * themeShade
	 */
	private String themeShade = "";
	/**
	 * themeTint
	 */
	private String themeTint = "";
	/**
	 * val
	 */
	private String val = "";
	
	public String getColor() {
		return color;
	}
	
	public void setColor(String color) {
		this.color = color;
	}
	
	public String getThemeColor() {
		return themeColor;
	}
	
	public void setThemeColor(String themeColor) {
		this.themeColor = themeColor;
	}
	
	public String getThemeShade() {
		return themeShade;
	}
	
	public void setThemeShade(String themeShade) {
		this.themeShade = themeShade;
	}
	
	public String getThemeTint() {
		return themeTint;
	}
	
	public void setThemeTint(String themeTint) {
		this.themeTint = themeTint;
	}
	
	public String getVal() {
		return val;
	}
	
	public void setVal(String val) {
		this.val = val;
	}
}
