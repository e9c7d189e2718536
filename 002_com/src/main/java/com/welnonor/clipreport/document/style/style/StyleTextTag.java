/*
 * Holds a use flag and strings for text tags: bold, italic, underline, strike, color, round,
 * rectangle, supScript, subScript, lineBreak, fontName and fontSize. isEqual compares all of them
 * exactly, either against another instance or against thirteen separate values. Nothing here
 * parses or checks the strings. lineBreak can be set only through a constructor, because it has a
 * getter but no setter.
 */
package com.welnonor.clipreport.document.style.style;

public class StyleTextTag extends Style {
	private boolean use;

	private String bold;
	private String italic;
	private String underline;
	private String strike;
	
	private String color;
	private String round;
	private String rectangle;

	private String supScript;
	private String subScript;

	private String lineBreak;

	private String fontName;
	private String fontSize;

	/**
	 * supScript and subScript are never assigned here, so they stay null, which is why isEqual
	 * checks those two for null. Every other string starts empty, except lineBreak at "br" and
	 * fontName at "font".
	 */
	public StyleTextTag() {
		use = false;
		bold = "";
		italic = "";
		underline = "";
		strike = "";
		color = "";
		round = "";
		rectangle = "";
		lineBreak = "br";
		fontName = "font";
		fontSize = "";	
	}

	/**
	 * Unlike the no-argument constructor, sets supScript and subScript from the arguments. Every
	 * value is stored as passed, null included.
	 */
	public StyleTextTag(boolean use, String bold, String italic, String underline, String strike, String color, String round, String rectangle, String supScript, String subScript, String lineBreak, String fontName, String fontSize) {
		this.use = use;
		this.bold = bold;
		this.italic = italic;
		this.underline = underline;
		this.strike = strike;
		this.color = color;
		this.round = round;
		this.rectangle = rectangle;
		this.supScript = supScript;
		this.subScript = subScript;
		this.lineBreak = lineBreak;
		this.fontName = fontName;
		this.fontSize = fontSize;
	}

	@Override
	public void deleteMe() {
	}

	@Override
	public StyleType getType() {
		return StyleType.TextTag;
	}

	/**
	 * Reads every getter of the other instance and passes the values on, so a null argument throws
	 * NullPointerException.
	 */
	public boolean isEqual(StyleTextTag styleTextTag) {
		return isEqual(styleTextTag.isUse(), styleTextTag.getBold(), styleTextTag.getItalic(), styleTextTag.getUnderline(), styleTextTag.getStrike(), styleTextTag.getColor(), styleTextTag.getRound(), styleTextTag.getRectangle(), styleTextTag.getSupScript(), styleTextTag.getSubScript(), styleTextTag.getLineBreak(), styleTextTag.getFontName(), styleTextTag.getFontSize());
	}

	/**
	 * Every string is compared with equals, so values must match exactly, case included. A null
	 * argument gives false, except that a null supScript or subScript matches a null argument;
	 * every other field on this instance must be non-null because equals is called on it.
	 */
	public boolean isEqual(boolean use, String bold, String italic, String underline, String strike, String color, String round, String rectangle, String supScript, String subScript, String lineBreak, String fontName, String fontSize) {
		if ((this.use == use) && this.bold.equals(bold) && this.italic.equals(italic) && this.underline.equals(underline) && this.strike.equals(strike) && this.color.equals(color) && this.round.equals(round) && this.rectangle.equals(rectangle) && (this.supScript == null ? supScript == null : this.supScript.equals(supScript)) && (this.subScript == null ? subScript == null : this.subScript.equals(subScript)) && this.lineBreak.equals(lineBreak) && this.fontName.equals(fontName) && this.fontSize.equals(fontSize))
			return true;
		return false;
	}

	public boolean isUse() {
		return use;
	}

	public void setUse(boolean use) {
		this.use = use;
	}

	public String getBold() {
		return bold;
	}

	/**
	 * The setters store the string as given, with no null or format check; a null in any field
	 * other than supScript or subScript makes isEqual throw when called on this instance.
	 */
	public void setBold(String bold) {
		this.bold = bold;
	}

	public String getItalic() {
		return italic;
	}

	public void setItalic(String italic) {
		this.italic = italic;
	}

	public String getUnderline() {
		return underline;
	}

	public void setUnderline(String underline) {
		this.underline = underline;
	}

	public String getStrike() {
		return strike;
	}

	public void setStrike(String strike) {
		this.strike = strike;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getRound() {
		return round;
	}

	public void setRound(String round) {
		this.round = round;
	}

	public String getRectangle() {
		return rectangle;
	}

	public void setRectangle(String rectangle) {
		this.rectangle = rectangle;
	}

	public String getSupScript() {
		return supScript;
	}

	public void setSupScript(String tag) {
		this.supScript = tag;
	}

	public String getSubScript() {
		return subScript;
	}

	public void setSubScript(String tag) {
		this.subScript = tag;
	}

	public String getLineBreak() {
		return lineBreak;
	}

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public String getFontSize() {
		return fontSize;
	}

	public void setFontSize(String fontSize) {
		this.fontSize = fontSize;
	}
}
