package com.welnonor.clipreport.export.lib.officex.docx.object.commontype;

/**
 * Mutable holder for shading attributes, all stored as strings. Setters keep whatever reference
 * they get, with no null or format check, so passing null replaces the default.
 */
public class Shd {
	private String val;			
	private String color;
	private String fill          ;
	private String themeFill     ;
	private String themeFillShade;
	private String themeFillTint ;
	private String themeColor    ;
	private String themeShade    ;
	private String themeTint;
	
	public Shd()
	{
		val= "";			
		// Color and fill both start as "auto" while val and the theme fields start empty. A new
		// instance therefore carries colors but no val until setVal is called.
		color = "auto";
		fill  = "auto";        
		themeFill       = "";
		themeFillShade  = "";
		themeFillTint   = "";
		themeColor      = "";
		themeShade      = "";
		themeTint = "";
	}
	
	/**
	 * @return the color
	 */
	public String getColor() {
		return color;
	}
	/**
	 * @param color the color to set
	 */
	public void setColor(String color) {
		this.color = color;
	}
	/**
	 * @return the fill
	 */
	public String getFill() {
		return fill;
	}
	/**
	 * @param fill the fill to set
	 */
	public void setFill(String fill) {
		this.fill = fill;
	}
	/**
	 * @return the themeColor
	 */
	public String getThemeColor() {
		return themeColor;
	}
	/**
	 * @param themeColor the themeColor to set
	 */
	public void setThemeColor(String themeColor) {
		this.themeColor = themeColor;
	}
	/**
	 * @return the themeFill
	 */
	public String getThemeFill() {
		return themeFill;
	}
	/**
	 * @param themeFill the themeFill to set
	 */
	public void setThemeFill(String themeFill) {
		this.themeFill = themeFill;
	}
	/**
	 * @return the themeFillShade
	 */
	public String getThemeFillShade() {
		return themeFillShade;
	}
	/**
	 * @param themeFillShade the themeFillShade to set
	 */
	public void setThemeFillShade(String themeFillShade) {
		this.themeFillShade = themeFillShade;
	}
	/**
	 * @return the themeFillTint
	 */
	public String getThemeFillTint() {
		return themeFillTint;
	}
	/**
	 * @param themeFillTint the themeFillTint to set
	 */
	public void setThemeFillTint(String themeFillTint) {
		this.themeFillTint = themeFillTint;
	}
	/**
	 * @return the themeShade
	 */
	public String getThemeShade() {
		return themeShade;
	}
	/**
	 * @param themeShade the themeShade to set
	 */
	public void setThemeShade(String themeShade) {
		this.themeShade = themeShade;
	}
	/**
	 * @return the themeTint
	 */
	public String getThemeTint() {
		return themeTint;
	}
	/**
	 * @param themeTint the themeTint to set
	 */
	public void setThemeTint(String themeTint) {
		this.themeTint = themeTint;
	}
	/**
	 * @return the val
	 */
	public String getVal() {
		return val;
	}

	/**
	 * @param val the val to set
	 */
	public void setVal(String val) {
		this.val = val;
	}

}
