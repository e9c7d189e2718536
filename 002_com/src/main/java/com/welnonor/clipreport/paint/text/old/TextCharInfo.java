package com.welnonor.clipreport.paint.text.old;

/**
 * One analysed character (or tag, line break, tab) of a text: its style, measured width and word
 * space, and its position once aligned.
 */
public class TextCharInfo {
	private CharType type = CharType.Normal;
	private String ch = "";
	private int fontIndex = 0;
	private int color = 0;
	private boolean bold = false;
	private boolean italic = false;
	private boolean underline = false;
	private boolean strike = false;
	private boolean smallChar = false;
	private boolean applySpace = true;
	private float width = 0f;
	private float space = 0f;
	private float x = 0f;
	private float y = 0f;

	public CharType getType() { return type; }
	public void setType(CharType type) { this.type = type; }

	public String getCh() { return ch; }
	public void setCh(String ch) { this.ch = ch; }

	public int getFontIndex() { return fontIndex; }
	public void setFontIndex(int fontIndex) { this.fontIndex = fontIndex; }

	public int getColor() { return color; }
	public void setColor(int color) { this.color = color; }

	public boolean getBold() { return bold; }
	public void setBold(boolean bold) { this.bold = bold; }

	public boolean getItalic() { return italic; }
	public void setItalic(boolean italic) { this.italic = italic; }

	public boolean getUnderline() { return underline; }
	public void setUnderline(boolean underline) { this.underline = underline; }

	public boolean getStrike() { return strike; }
	public void setStrike(boolean strike) { this.strike = strike; }

	/** Inside a round or rectangle tag: drawn smaller. */
	public boolean getSmallChar() { return smallChar; }
	public void setSmallChar(boolean smallChar) { this.smallChar = smallChar; }

	public boolean getApplySpace() { return applySpace; }
	public void setApplySpace(boolean applySpace) { this.applySpace = applySpace; }

	public float getWidth() { return width; }
	public void setWidth(float width) { this.width = width; }

	/** Word space added after the character. */
	public float getSpace() { return space; }
	public void setSpace(float space) { this.space = space; }

	public float getX() { return x; }
	public void setX(float x) { this.x = x; }

	public float getY() { return y; }
	public void setY(float y) { this.y = y; }

	public boolean isSpace() {
		return type == CharType.Normal && " ".equals(ch);
	}

	/** A Latin letter or digit; English word breaking keeps runs of these together. */
	public boolean isEnglish() {
		if (type != CharType.Normal || ch == null || ch.length() != 1)
			return false;
		char c = ch.charAt(0);
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
	}
}
