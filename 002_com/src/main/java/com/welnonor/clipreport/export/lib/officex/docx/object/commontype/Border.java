package com.welnonor.clipreport.export.lib.officex.docx.object.commontype;

/**
 * Mutable holder for one border's attributes. A new instance has an empty val and empty theme
 * fields, color "auto", sz and space at zero, and both flags false.
 */
public class Border {
	private String val;
	private String color;
	private String themeColor;
	private String themeShade;
	private String themeTint;
	private long sz;
	private long space;
	private boolean frame;
	private boolean shadow;
	
	public Border()
	{
		val = "";
		// Color alone of the string fields defaults to "auto" rather than empty, so a fresh border
		// always carries a color value.
		color = "auto";
		themeColor = "";
		themeShade = "";
		themeTint = "";
		sz = 0;
		space = 0;
		frame = false;
		shadow = false;
	}
	
	/**
	 * Sets only val, color and size; the int size widens to the long field, and every other field
	 * keeps its current value.
	 */
	public void set(String _val, String _color, int _sz)
{
		val = _val;
		color = _color;
		sz = _sz;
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
	 * @return the frame
	 */
	public boolean isFrame() {
		return frame;
	}
	/**
	 * @param frame the frame to set
	 */
	public void setFrame(boolean frame) {
		this.frame = frame;
	}
	/**
	 * @return the shadow
	 */
	public boolean isShadow() {
		return shadow;
	}
	/**
	 * @param shadow the shadow to set
	 */
	public void setShadow(boolean shadow) {
		this.shadow = shadow;
	}
	/**
	 * @return the space
	 */
	public long getSpace() {
		return space;
	}
	/**
	 * @param space the space to set
	 */
	public void setSpace(long space) {
		this.space = space;
	}
	/**
	 * @return the sz
	 */
	public long getSz() {
		return sz;
	}
	/**
	 * @param sz the sz to set
	 */
	public void setSz(long sz) {
		this.sz = sz;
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
