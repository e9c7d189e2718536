/*
 * Carries the state of one radio button on a built page: its value and caption text, font, colors,
 * border, alignment, whether it is selected, and the size and width type of its check icon. Every
 * property is a plain field with a getter and a setter and no checking. Object fields therefore
 * start null, ints and floats start at zero and flags start false until something fills them.
 * getType reports EFormRadio, so code holding a DocumentControl can tell this kind apart.
 */
package com.welnonor.clipreport.document.control.eform;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;

/**
 * One radio button of a DocumentEFormRadioGroup. It holds the same properties as a check box,
 * without the background-exclusion flags.
 */
public class DocumentEFormRadio extends DocumentControl {
	private String value;
	private String fontName;
	private int fontSize;
	private boolean fontBold;
	private boolean fontItalic;
	private boolean fontUnderline;
	private boolean fontStrike;
	/**
	 * Colors are held as plain ints and no packing rule is enforced here, so writers and readers
	 * of these fields must agree on the encoding.
	 */
	private int foreColor;
	private String text;
	private boolean textVisible;
	/**
	 * backgroundColor is kept even while backgroundColorVisible is false. Switching the flag back
	 * on restores the stored color without setting it again.
	 */
	private int backgroundColor;
	private boolean backgroundColorVisible;
	/**
	 * borderWidth is a float while the other sizes are ints, so fractional widths pass through
	 * unchanged. borderVisible, borderColor and borderDashStyle are stored independently of it.
	 */
	private float borderWidth;
	private boolean borderVisible;
	private int borderColor;
	private String borderDashStyle;
	/**
	 * The alignments are free strings, not enums. Any value is accepted, and none is checked or
	 * normalised here.
	 */
	private String horizontalAlign;
	private String verticalAlign;
	/**
	 * selected is this button's own flag only. Nothing in this class clears the other buttons of a
	 * group when it is set to true.
	 */
	private boolean selected;
	private boolean chkEventReceiveControlArea;
	/**
	 * The icon width and height are separate ints, both zero until set. Nothing here ties them to
	 * the control's rectangle.
	 */
	private int checkBoxIconSizeWidth;
	private int checkBoxIconSizeHeight;
	/**
	 * A free string like the alignments. It is not checked against the icon sizes.
	 */
	private String checkShapeWidthType;

	@Override
	public DocumentControlType getType() {
		return DocumentControlType.EFormRadio;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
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

	public int getForeColor() {
		return foreColor;
	}

	public void setForeColor(int foreColor) {
		this.foreColor = foreColor;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isTextVisible() {
		return textVisible;
	}

	public void setTextVisible(boolean textVisible) {
		this.textVisible = textVisible;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public boolean isBackgroundColorVisible() {
		return backgroundColorVisible;
	}

	public void setBackgroundColorVisible(boolean backgroundColorVisible) {
		this.backgroundColorVisible = backgroundColorVisible;
	}

	public float getBorderWidth() {
		return borderWidth;
	}

	public void setBorderWidth(float borderWidth) {
		this.borderWidth = borderWidth;
	}

	public boolean isBorderVisible() {
		return borderVisible;
	}

	public void setBorderVisible(boolean borderVisible) {
		this.borderVisible = borderVisible;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public String getBorderDashStyle() {
		return borderDashStyle;
	}

	public void setBorderDashStyle(String borderDashStyle) {
		this.borderDashStyle = borderDashStyle;
	}

	public String getHorizontalAlign() {
		return horizontalAlign;
	}

	public void setHorizontalAlign(String horizontalAlign) {
		this.horizontalAlign = horizontalAlign;
	}

	public String getVerticalAlign() {
		return verticalAlign;
	}

	public void setVerticalAlign(String verticalAlign) {
		this.verticalAlign = verticalAlign;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isChkEventReceiveControlArea() {
		return chkEventReceiveControlArea;
	}

	public void setChkEventReceiveControlArea(boolean chkEventReceiveControlArea) {
		this.chkEventReceiveControlArea = chkEventReceiveControlArea;
	}

	public int getCheckBoxIconSizeWidth() {
		return checkBoxIconSizeWidth;
	}

	public void setCheckBoxIconSizeWidth(int checkBoxIconSizeWidth) {
		this.checkBoxIconSizeWidth = checkBoxIconSizeWidth;
	}

	public int getCheckBoxIconSizeHeight() {
		return checkBoxIconSizeHeight;
	}

	public void setCheckBoxIconSizeHeight(int checkBoxIconSizeHeight) {
		this.checkBoxIconSizeHeight = checkBoxIconSizeHeight;
	}

	public String getCheckShapeWidthType() {
		return checkShapeWidthType;
	}

	public void setCheckShapeWidthType(String checkShapeWidthType) {
		this.checkShapeWidthType = checkShapeWidthType;
	}
}
