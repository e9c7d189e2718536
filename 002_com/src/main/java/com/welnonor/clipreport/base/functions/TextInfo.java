/*
 * Stores the text formatting of a report item as plain values with defaults. These cover
 * visibility, horizontal and vertical alignment (Left and Top), four margins plus a split margin,
 * wrapping and word-breaking rules, word and line spacing, font name, a font size of 9, style
 * flags, a foreground color of 0, automatic font sizing off, the ANSI character set, rotation and
 * character direction. There is no linking step and no validation. Every setter stores its
 * argument as is, and no field is derived from another.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.CharSet;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;

/**
 * 글자 속성 정보 객체
 * 
 */
public class TextInfo extends RexObject {

	@Override
	public int getObjectID() {
		return ObjectID.OID_TextInfo;
	}

	protected boolean hideText = false; // 문자 숨김 여부
	protected HorizontalAlignmentMethod horizontalAlignment = HorizontalAlignmentMethod.Left; // 문자 가로 정렬
	protected VerticalAlignmentMethod verticalAlignment = VerticalAlignmentMethod.Top; // 문자 세로 정렬
	/**
	 * The four margins start at 0 and accept any int, including negative values, because the
	 * setters do not check.
	 */
	protected int leftMargin = 0; // 왼쪽여백
	protected int topMargin = 0; // 윗쪽여백
	protected int rightMargin = 0; // 오른쪽여백
	protected int bottomMargin = 0; // 아래쪽여백
	/**
	 * Sits next to the four margins and is also 0 by default; getSplitMargin and setSplitMargin
	 * store and return it unchanged.
	 */
	protected int splitMargin = 0;
	protected boolean wordWrap = true; // 줄바꿈 여부
	protected WordBreakingType wordBreaking = WordBreakingType.English; // 문자의 줄바꿈 설정
	/**
	 * Both spacings are floats starting at 0, so fractional spacing values survive the round trip
	 * through the setters.
	 */
	protected float wordSpace = 0; // 문자 간격
	protected float lineSpace = 0; // 줄간격
	/**
	 * Defaults to the literal "System"; the name is not checked against installed fonts here.
	 */
	protected String fontName = "System"; // 폰트명
	/**
	 * A short holds at most 32767, and setFontSize takes a short, so a caller holding an int must
	 * cast it.
	 */
	protected short fontSize = 9; // 글자크기
	protected boolean fontBold = false; // 글자 볼드 여부
	protected boolean fontItalic = false; // 글자 이텔릭 여부
	protected boolean fontUnderline = false; // 글자 밑줄 여부
	protected boolean fontStrike = false; // 글자 취소선 여부
	/**
	 * Stored as one int with a default of 0; the class does not split it into color channels.
	 */
	protected int foreColor = 0; // 전경색(글자색)
	protected AutoFontSizeMethod autoFontSize = AutoFontSizeMethod.None; // 자동폰트사이즈 설정
	/**
	 * Held as a short taken from CharSet.ANSI.getValue() rather than as the enum itself.
	 * setCharSet therefore accepts any short, including values that match no CharSet constant.
	 */
	protected short charSet = CharSet.ANSI.getValue(); // 폰트의 Charset

	/**
	 * Rotation and direction are raw ints defaulting to 0; their setters name the parameters
	 * rotation and direction but still write straight into these fields.
	 */
	protected int textRotation = 0; // 글자 회전
	protected int charDirection = 0; // 문자 방향

	public boolean getHideText() {
		return hideText;
	}

	public void setHideText(boolean hideText) {
		this.hideText = hideText;
	}

	public HorizontalAlignmentMethod getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(HorizontalAlignmentMethod horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	public VerticalAlignmentMethod getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(VerticalAlignmentMethod verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	public int getLeftMargin() {
		return leftMargin;
	}

	public void setLeftMargin(int leftMargin) {
		this.leftMargin = leftMargin;
	}

	public int getTopMargin() {
		return topMargin;
	}

	public void setTopMargin(int topMargin) {
		this.topMargin = topMargin;
	}

	public int getRightMargin() {
		return rightMargin;
	}

	public void setRightMargin(int rightMargin) {
		this.rightMargin = rightMargin;
	}

	public int getBottomMargin() {
		return bottomMargin;
	}

	public void setBottomMargin(int bottomMargin) {
		this.bottomMargin = bottomMargin;
	}

	public int getSplitMargin() {
		return splitMargin;
	}
	public void setSplitMargin(int splitMargin) {
		this.splitMargin = splitMargin;
	}
	/**
	 * Defaults to true, so text wraps unless wrapping is turned off; wordBreaking starts at
	 * English.
	 */
	public boolean getWordWrap() {
		return wordWrap;
	}

	public void setWordWrap(boolean wordWrap) {
		this.wordWrap = wordWrap;
	}

	public WordBreakingType getWordBreaking() {
		return wordBreaking;
	}

	public void setWordBreaking(WordBreakingType wordBreaking) {
		this.wordBreaking = wordBreaking;
	}

	public float getWordSpace() {
		return wordSpace;
	}

	public void setWordSpace(float wordSpace) {
		this.wordSpace = wordSpace;
	}

	public float getLineSpace() {
		return lineSpace;
	}
	public void setLineSpace(float lineSpace) {
		this.lineSpace = lineSpace;
	}
	public String getFontName() {
		return fontName;
	}
	public void setFontName(String fontName) {
		this.fontName = fontName;
	}
	public short getFontSize() {
		return fontSize;
	}
	public void setFontSize(short fontSize) {
		this.fontSize = fontSize;
	}
	public boolean getFontBold() {
		return fontBold;
	}
	public void setFontBold(boolean fontBold) {
		this.fontBold = fontBold;
	}
	public boolean getFontItalic() {
		return fontItalic;
	}

	public void setFontItalic(boolean fontItalic) {
		this.fontItalic = fontItalic;
	}

	public boolean getFontUnderline() {
		return fontUnderline;
	}

	public void setFontUnderline(boolean fontUnderline) {
		this.fontUnderline = fontUnderline;
	}

	public boolean getFontStrike() {
		return fontStrike;
	}

	public void setFontStrike(boolean fontStrike) {
		this.fontStrike = fontStrike;
	}
	public int getForeColor() {
		return foreColor;
	}
	public void setForeColor(int foreColor) {
		this.foreColor = foreColor;
	}
	public AutoFontSizeMethod getAutoFontSize() {
		return autoFontSize;
	}

	public void setAutoFontSize(AutoFontSizeMethod autoFontSize) {
		this.autoFontSize = autoFontSize;
	}
	public short getCharSet() {
		return charSet;
	}

	public void setCharSet(short charSet) {
		this.charSet = charSet;
	}
	public int getTextRotation() {
		return textRotation;
	}

	/**
	 * Assigns without this., which works because the parameter is named rotation, not
	 * textRotation.
	 */
	public void setTextRotation(int rotation) {
		textRotation = rotation;
	}

	public int getCharDirection() {
		return charDirection;
	}

	/**
	 * Same pattern as setTextRotation: the parameter name direction differs from the field, so no
	 * this. is needed.
	 */
	public void setCharDirection(int direction) {
		charDirection = direction;
	}
}
