package com.welnonor.clipreport.engine.form.control.eform;

import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlType;

/**
 * eForm input label: a text the user types into.
 */
public class FormControlEFormInputLabel extends FormControl {

	protected int width = 0;
	protected int height = 0;
	private String value = "";
	private String dataField = "";
	private String fontName = "";
	private int fontSize = 0;
	private boolean fontBold = false;
	private boolean fontItalic = false;
	private boolean fontUnderline = false;
	private boolean fontStrike = false;
	private int foreColor = 0;
	private boolean textVisible = false;
	private int backgroundColor = 0;
	private boolean backgroundColorVisible = false;
	private float borderWidth = 0;
	private boolean borderVisible = false;
	private int borderColor = 0;
	private String borderDashStyle = "";
	private boolean requiredInput = false;
	private String requiredErrorMessage = "";
	private int inputControlOrder = 0;
	private int linesSpace = 0;
	private int lettersSpace = 0;
	private boolean autoFont = false;
	private boolean wordBreak = false;
	private int maxLength = 0;
	private String horizontalAlign = "";
	private String verticalAlign = "";

	@Override
	public FormControlType getType() {
		return FormControlType.EFormInputLabel;
	}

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
		value = value;
	}

	public String getDataField() {
		return dataField;
	}

	public void setDataField(String value) {
		dataField = value;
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

	public boolean isRequiredInput() {
		return requiredInput;
	}

	public void setRequiredInput(boolean value) {
		requiredInput = value;
	}

	public String getRequiredErrorMessage() {
		return requiredErrorMessage;
	}

	public void setRequiredErrorMessage(String value) {
		requiredErrorMessage = value;
	}

	public int getInputControlOrder() {
		return inputControlOrder;
	}

	public void setInputControlOrder(int value) {
		inputControlOrder = value;
	}

	public int getLinesSpace() {
		return linesSpace;
	}

	public void setLinesSpace(int value) {
		linesSpace = value;
	}

	public int getLettersSpace() {
		return lettersSpace;
	}

	public void setLettersSpace(int value) {
		lettersSpace = value;
	}

	public boolean isAutoFont() {
		return autoFont;
	}

	public void setAutoFont(boolean value) {
		autoFont = value;
	}

	public boolean isWordBreak() {
		return wordBreak;
	}

	public void setWordBreak(boolean value) {
		wordBreak = value;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int value) {
		maxLength = value;
	}

	public String getHorizontalAlign() {
		return horizontalAlign;
	}

	public void setHorizontalAlign(String value) {
		horizontalAlign = value;
	}

	public String getVerticalAlign() {
		return verticalAlign;
	}

	public void setVerticalAlign(String value) {
		verticalAlign = value;
	}
}
