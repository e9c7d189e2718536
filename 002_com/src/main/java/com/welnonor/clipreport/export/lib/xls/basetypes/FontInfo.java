package com.welnonor.clipreport.export.lib.xls.basetypes;

/**
 * The font of a cell or text run, as looked up in (or added to) the workbook's font records.
 */
public class FontInfo {

	private String fontName = "";
	private int fontSize = 10;
	private boolean bold = false;
	private boolean italic = false;
	private boolean underline = false;
	private boolean strike = false;
	private int color = 0;
	private short family = 0;
	private short charSet = 0;

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	/** size in points */
	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public boolean getBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public boolean getItalic() {
		return italic;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public boolean getUnderline() {
		return underline;
	}

	public void setUnderline(boolean underline) {
		this.underline = underline;
	}

	public boolean getStrike() {
		return strike;
	}

	public void setStrike(boolean strike) {
		this.strike = strike;
	}

	/** RGB with red in the low byte */
	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public short getFamily() {
		return family;
	}

	public void setFamily(short family) {
		this.family = family;
	}

	public short getCharSet() {
		return charSet;
	}

	public void setCharSet(short charSet) {
		this.charSet = charSet;
	}
}
