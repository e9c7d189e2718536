/*
 * Plain holder for four colour strings: a direct value in val plus a theme colour, shade and tint.
 * Each starts as an empty string, so a getter returns null only if null was passed to its setter.
 * RPr.create_color builds one, and callers then fill it through these setters.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr;

public class Color {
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
