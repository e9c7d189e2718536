/*
 * Holds the text settings of a chart element: horizontal and vertical alignment, four margins,
 * wrapping, word and line spacing, font face, size and styles, text color, an automatic font size
 * mode and alpha. One instance implements both the font and the alignment interfaces, so a caller
 * can hold it as either type while reading and writing the same fields. The constructor fills in
 * defaults through a private initializeProperty, and copy builds a new instance and sets each
 * value on it through the setters.
 */
package com.welnonor.clipreport.base.controls.charts.prop.element;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextHorizontalAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextVerticalAlignment;

public class ChartPropTextInfo extends ChartPropBase implements IPropFont, IPropTextAlignment  {
	
	protected TextHorizontalAlignment textHorizontalAlignment;
	protected TextVerticalAlignment textVerticalAlignment;
	/**
	 * Margins are plain ints with no range check, and all four start at 0.
	 */
	protected int leftMargin;
	protected int topMargin;
	protected int rightMargin;
	protected int bottomMargin;
	protected boolean wordWrap;
	protected float wordSpace;
	protected float lineSpace;
	protected String fontName;
	protected int fontSize;
	protected boolean fontBold;
	protected boolean fontItalic;
	protected boolean fontUnderline;
	protected boolean fontStrike;
	protected int foreColor;
	protected AutoFontSizeMethod autoFontSizeMethod;
	protected int alpha;

	public ChartPropTextInfo() {
		super();
		
		initializeProperty();
	}

	/**
	 * Private, unlike initializeProperty in the other chart element classes, so these defaults can
	 * only be applied at construction and not reset later.
	 */
	private void initializeProperty(){
		textHorizontalAlignment = TextHorizontalAlignment.Left;
		textVerticalAlignment = TextVerticalAlignment.Top;
		leftMargin = 0;
		topMargin = 0;
		rightMargin = 0;
		bottomMargin = 0;
		wordWrap = false;
		wordSpace = 0.0f;
		lineSpace = 0.0f;
		// new String makes a separate String object equal to the literal; the field keeps this
		// default face name until setName replaces it.
		fontName = new String("나눔고딕");
		fontSize = 9;
		fontBold = false;
		fontItalic = false;
		fontUnderline = false;
		fontStrike = false;
		foreColor = 0x00000000;
		autoFontSizeMethod = AutoFontSizeMethod.None;
		alpha = 255;
	}

	public int getObjectID(){
		return ChartPropObjectID.TextInfo;
	}

	public TextHorizontalAlignment getHorizontal() {
		return textHorizontalAlignment;
	}

	public void setHorizontal(TextHorizontalAlignment textHorizontalAlignment) {
		this.textHorizontalAlignment = textHorizontalAlignment;
	}

	public TextVerticalAlignment getVertical() {
		return textVerticalAlignment;
	}

	public void setVertical(TextVerticalAlignment textVerticalAlignment) {
		this.textVerticalAlignment = textVerticalAlignment;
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

	public boolean getWordWrap() {
		return wordWrap;
	}

	public void setWordWrap(boolean wordWrap) {
		this.wordWrap = wordWrap;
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

	/**
	 * The font getters and setters use short names such as getName and getSize, while the fields
	 * carry a font prefix.
	 */
	public String getName() {
		return fontName;
	}

	public void setName(String fontName) {
		this.fontName = fontName;
	}

	public int getSize() {
		return fontSize;
	}

	public void setSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public boolean getBold() {
		return fontBold;
	}

	public void setBold(boolean fontBold) {
		this.fontBold = fontBold;
	}

	public boolean getItalic() {
		return fontItalic;
	}

	public void setItalic(boolean fontItalic) {
		this.fontItalic = fontItalic;
	}

	public boolean getUnderline() {
		return fontUnderline;
	}

	public void setUnderline(boolean fontUnderline) {
		this.fontUnderline = fontUnderline;
	}

	public boolean getStrike() {
		return fontStrike;
	}

	public void setStrike(boolean fontStrike) {
		this.fontStrike = fontStrike;
	}

	/**
	 * Reads and writes foreColor, which starts as 0.
	 */
	public int getColor() {
		return foreColor;
	}

	public void setColor(int foreColor) {
		this.foreColor = foreColor;
	}

	public AutoFontSizeMethod getAutoFontSize() {
		return autoFontSizeMethod;
	}

	public void setAutoFontSize(AutoFontSizeMethod autoFontSizeMethod) {
		this.autoFontSizeMethod = autoFontSizeMethod;
	}
	
	public int getAlpha() {
		return alpha;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}
	
	/**
	 * Values are copied one by one through the setters; no parent is set here, unlike
	 * ChartPropLine.copy.
	 */
	public ChartPropTextInfo copy(){
		ChartPropTextInfo textInfo = new ChartPropTextInfo();
		
		textInfo.setHorizontal(this.textHorizontalAlignment);
		textInfo.setVertical( this.textVerticalAlignment);
		textInfo.setLeftMargin( this.leftMargin);
		textInfo.setTopMargin( this.topMargin);
		textInfo.setRightMargin( this.rightMargin);
		textInfo.setBottomMargin( this.bottomMargin);
		textInfo.setWordWrap( this.wordWrap);
		textInfo.setWordSpace( this.wordSpace);
		textInfo.setLineSpace( this.lineSpace);
		// Strings are immutable, so sharing the name reference between the two instances cannot
		// let one change the other's font.
		textInfo.setName( this.fontName);
		textInfo.setSize( this.fontSize);
		textInfo.setBold( this.fontBold);
		textInfo.setItalic( this.fontItalic);
		textInfo.setUnderline( this.fontUnderline);
		textInfo.setStrike( this.fontStrike);
		// Every field of this class is copied, so a field added to the class needs its own line
		// here, or copies quietly keep the default for it.
		textInfo.setColor( this.foreColor);
		textInfo.setAutoFontSize( this.autoFontSizeMethod);
		textInfo.setAlpha( this.alpha);
		
		return textInfo;
	}

}
