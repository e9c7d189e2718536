/*
 * Gathers the size, value, font, color and border properties the eForm form controls share, as
 * plain fields with getters and setters and no checking. Strings start empty, numbers start at
 * zero and flags start false, so a property never set still reads as a defined value. The class
 * stays abstract and leaves getType to each subclass.
 */
package com.welnonor.clipreport.engine.form.control.eform;

import com.welnonor.clipreport.engine.form.control.FormControl;

/**
 * What the eForm controls share: size, value, font, colors and border.
 */
public abstract class FormControlEFormBase extends FormControl {

	/**
	 * width and height are protected, unlike the other fields. Subclasses may read or assign them
	 * directly as well as through the setters.
	 */
	protected int width = 0;
	protected int height = 0;
	/**
	 * value starts empty rather than null. A setter given null stores null, because none of the
	 * setters checks its input.
	 */
	private String value = "";
	private String fontName = "";
	private int fontSize = 0;
	private boolean fontBold = false;
	private boolean fontItalic = false;
	private boolean fontUnderline = false;
	private boolean fontStrike = false;
	private int foreColor = 0;
	private boolean textVisible = false;
	/**
	 * backgroundColor and backgroundColorVisible are independent, so the color keeps its value
	 * while hidden. The same holds for borderColor and borderVisible.
	 */
	private int backgroundColor = 0;
	private boolean backgroundColorVisible = false;
	/**
	 * borderWidth is a float so that fractional widths survive. borderDashStyle is a free string
	 * and is not checked against any list.
	 */
	private float borderWidth = 0;
	private boolean borderVisible = false;
	private int borderColor = 0;
	private String borderDashStyle = "";

	public int getWidth() {
		return width;
	}

	public void setWidth(int value) {
		width = value;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int value) {
		height = value;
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

	public void setFontName(String value) {
		fontName = value;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int value) {
		fontSize = value;
	}

	public boolean isFontBold() {
		return fontBold;
	}

	public void setFontBold(boolean value) {
		fontBold = value;
	}

	public boolean isFontItalic() {
		return fontItalic;
	}

	public void setFontItalic(boolean value) {
		fontItalic = value;
	}

	public boolean isFontUnderline() {
		return fontUnderline;
	}

	public void setFontUnderline(boolean value) {
		fontUnderline = value;
	}

	public boolean isFontStrike() {
		return fontStrike;
	}

	public void setFontStrike(boolean value) {
		fontStrike = value;
	}

	public int getForeColor() {
		return foreColor;
	}

	public void setForeColor(int value) {
		foreColor = value;
	}

	public boolean isTextVisible() {
		return textVisible;
	}

	public void setTextVisible(boolean value) {
		textVisible = value;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int value) {
		backgroundColor = value;
	}

	public boolean isBackgroundColorVisible() {
		return backgroundColorVisible;
	}

	public void setBackgroundColorVisible(boolean value) {
		backgroundColorVisible = value;
	}

	public float getBorderWidth() {
		return borderWidth;
	}

	public void setBorderWidth(float value) {
		borderWidth = value;
	}

	public boolean isBorderVisible() {
		return borderVisible;
	}

	public void setBorderVisible(boolean value) {
		borderVisible = value;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(int value) {
		borderColor = value;
	}

	public String getBorderDashStyle() {
		return borderDashStyle;
	}

	public void setBorderDashStyle(String value) {
		borderDashStyle = value;
	}
}
