/*
 * Records one character as the text analyser sees it: its kind and string, font index and size,
 * color and style flags, and then its measured widths, spacing and laid-out x and y. Font index
 * and size start at -1 rather than 0. Every other number starts at zero, every flag false, and the
 * text empty. isSpace and isEnglish classify the character, and both answer false for any kind
 * other than Normal.
 */
package com.welnonor.clipreport.engine.builder.text.info;

/**
 * One analysed character of a text: its kind, its font and tag flags, its measured widths and its
 * position once laid out.
 */
public class AnalyzedCharInfo {
	private CharType type = CharType.Normal;
	/**
	 * ch is a String, not a char, so one entry can hold a surrogate pair or a longer sequence. The
	 * checks below test its whole content.
	 */
	private String ch = "";
	private int fontIndex = -1;
	private int fontSize = -1;
	private int color;
	private boolean bold = false;
	private boolean italic = false;
	private boolean underline = false;
	private boolean strike = false;
	private boolean smallChar = false;
	private boolean supScript = false;
	private boolean subScript = false;
	private boolean applySpace = false;
	/**
	 * calcWidth, width and space are separate measures kept side by side. Nothing here derives one
	 * from another, so each must be set on its own.
	 */
	private float calcWidth = 0;
	private float width = 0;
	private float space = 0;
	private float x = 0;
	private float y = 0;

	public CharType getType() {
		return type;
	}

	public void setType(CharType type) {
		this.type = type;
	}

	public String getCh() {
		return ch;
	}

	public void setCh(String ch) {
		this.ch = ch;
	}

	/**
	 * True only for a Normal entry whose text is exactly one ASCII space. A tab, a no-break space
	 * or a longer string all answer false.
	 */
	public boolean isSpace() {
		return type == CharType.Normal && " ".equals(ch);
	}

	/**
	 * A Latin letter or digit; word breaking in English mode keeps these together.
	 */
	public boolean isEnglish() {
		// Rejects other kinds, null, and any text that is not exactly one char long. A character
		// outside the Basic Multilingual Plane takes two chars and so is never counted as English.
		if (type != CharType.Normal || ch == null || ch.length() != 1) {
			return false;
		}
		char c = ch.charAt(0);
		// Only ASCII ranges count. 'a', 'Z' and '7' are English, while an accented letter such as
		// 'é' or a full-width digit is not.
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
	}

	public int getFontIndex() {
		return fontIndex;
	}

	public void setFontIndex(int fontIndex) {
		this.fontIndex = fontIndex;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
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

	public boolean getSmallChar() {
		return smallChar;
	}

	public void setSmallChar(boolean smallChar) {
		this.smallChar = smallChar;
	}

	public boolean getSupScript() {
		return supScript;
	}

	public void setSupScript(boolean supScript) {
		this.supScript = supScript;
	}

	public boolean getSubScript() {
		return subScript;
	}

	public void setSubScript(boolean subScript) {
		this.subScript = subScript;
	}

	public void setApplySpace(boolean applySpace) {
		this.applySpace = applySpace;
	}

	public float getCalcWidth() {
		return calcWidth;
	}

	public void setCalcWidth(float calcWidth) {
		this.calcWidth = calcWidth;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getSpace() {
		return space;
	}

	public void setSpace(float space) {
		this.space = space;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}
}
