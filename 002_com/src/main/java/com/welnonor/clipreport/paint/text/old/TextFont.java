/*
 * A mutable holder of font settings for the text painter with no logic of its own: each field has
 * a getter and a setter and keeps whatever it is given, starting from a size-10 Dialog face in
 * colour 0 with solid decoration lines that follow the text colour.
 */
package com.welnonor.clipreport.paint.text.old;

import com.welnonor.clipreport.common.enums.LineStyle;

/**
 * Font settings of the text painter: face, size, styles and colours, and the style and colour
 * of underline and strike-through lines (-1 draws them in the text colour).
 */
public class TextFont {
	/**
	 * Dialog is one of Java's logical font names, so the default face resolves on any JVM even
	 * when no particular font is installed.
	 */
	protected String name = "Dialog";
	/**
	 * Size applied when the text is laid out; it is a whole number, so a fractional size cannot be
	 * held here.
	 */
	protected int applyFontSize = 10;
	protected boolean bold = false;
	protected boolean italic = false;
	protected boolean underline = false;
	protected boolean strike = false;
	/**
	 * 0 has every colour byte clear, so the default text colour is black in the red-lowest integer
	 * layout.
	 */
	protected int color = 0;
	protected int underlineColor = -1;
	protected int strikeColor = -1;
	protected LineStyle underlineStyle = LineStyle.Solid;
	protected LineStyle strikeStyle = LineStyle.Solid;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public int getApplyFontSize() { return applyFontSize; }
	public void setApplyFontSize(int applyFontSize) { this.applyFontSize = applyFontSize; }

	public boolean getBold() { return bold; }
	public void setBold(boolean bold) { this.bold = bold; }

	public boolean getItalic() { return italic; }
	public void setItalic(boolean italic) { this.italic = italic; }

	public boolean getUnderline() { return underline; }
	public void setUnderline(boolean underline) { this.underline = underline; }

	public boolean getStrike() { return strike; }
	public void setStrike(boolean strike) { this.strike = strike; }

	public int getColor() { return color; }
	public void setColor(int color) { this.color = color; }

	public int getUnderlineColor() { return underlineColor; }
	public void setUnderlineColor(int underlineColor) { this.underlineColor = underlineColor; }

	public int getStrikeColor() { return strikeColor; }
	public void setStrikeColor(int strikeColor) { this.strikeColor = strikeColor; }

	public LineStyle getUnderlineStyle() { return underlineStyle; }
	public void setUnderlineStyle(LineStyle underlineStyle) { this.underlineStyle = underlineStyle; }

	public LineStyle getStriketyle() { return strikeStyle; }
	public void setStrikeStyle(LineStyle strikeStyle) { this.strikeStyle = strikeStyle; }
}
