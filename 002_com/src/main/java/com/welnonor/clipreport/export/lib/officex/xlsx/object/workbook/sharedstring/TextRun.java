/*
 * Holds the text and font settings of one run of a rich shared string. Only the text is
 * transformed on the way in: setText encodes it with HtmlEncoderForExcelX, so getText returns the
 * encoded form rather than the string passed in. Every other setter stores its value unchanged.
 * Defaults are an empty font name, size 11, no bold, italic, underline or strike, and color 0.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring;

import com.welnonor.lowagie.text.html.HtmlEncoderForExcelX;

/**
 * One run of a rich shared string: its text (kept encoded, as in SharedStringSimple) and font.
 */
public class TextRun {

	private String text = "";
	private String fontName = "";
	private int fontSize = 11;
	private boolean fontBold = false;
	private boolean fontItalic = false;
	private boolean fontUnderline = false;
	private boolean fontStrike = false;
	/**
	 * Zero has all channels at zero, so the default foreground is black whatever the channel
	 * order.
	 */
	private int foreColor = 0;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		// Because encoding happens on every set, passing the result of getText back in sends it
		// through the encoder a second time.
		this.text = HtmlEncoderForExcelX.encode(text);
	}

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public boolean isFontBold() {
		return fontBold;
	}

	public void setFontBold(boolean fontBold) {
		this.fontBold = fontBold;
	}

	public boolean isFontItalic() {
		return fontItalic;
	}

	public void setFontItalic(boolean fontItalic) {
		this.fontItalic = fontItalic;
	}

	public boolean isFontUnderline() {
		return fontUnderline;
	}

	public void setFontUnderline(boolean fontUnderline) {
		this.fontUnderline = fontUnderline;
	}

	public boolean isFontStrike() {
		return fontStrike;
	}

	public void setFontStrike(boolean fontStrike) {
		this.fontStrike = fontStrike;
	}

	/** BGR int */
	public int getForeColor() {
		return foreColor;
	}

	public void setForeColor(int foreColor) {
		this.foreColor = foreColor;
	}
}
