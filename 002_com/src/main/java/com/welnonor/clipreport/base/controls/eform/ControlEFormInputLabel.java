package com.welnonor.clipreport.base.controls.eform;

import com.welnonor.clipreport.base.controls.Control;

/**
 * A text input label of an e-form.
 */
public class ControlEFormInputLabel extends Control {

	private int width = 0;
	private int height = 0;
	private String value = "";
	private String fontName = "";
	private int fontSize = 0;
	private boolean fontBold = false;
	private boolean fontItalic = false;
	private boolean fontStrike = false;
	private boolean fontUnderline = false;
	private int foreColor = 0;
	private boolean textVisible = false;
	private int backgroundColor = 0;
	private boolean backgroundColorVisible = false;
	private int borderWidth = 0;
	private boolean borderVisible = false;
	private int borderColor = 0;
	private String borderDashStyle = "";
	private String dataField = "";
	private boolean requiredInput = false;
	private String requiredErrorMessage = "";
	private int inputControlOrder = 0;
	private boolean autoFont = false;
	private int linesSpace = 0;
	private boolean wordBreak = false;
	private int lettersSpace = 0;
	private int maxLength = 0;
	private String horizontalAlign = "";
	private String verticalAlign = "";

	@Override
	public int getObjectID() {
		return 4992;
	}

	public int getWidth() { return width; }
	public void setWidth(int width) { this.width = width; }

	public int getHeight() { return height; }
	public void setHeight(int height) { this.height = height; }

	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }

	public String getFontName() { return fontName; }
	public void setFontName(String fontName) { this.fontName = fontName; }

	public int getFontSize() { return fontSize; }
	public void setFontSize(int fontSize) { this.fontSize = fontSize; }

	public boolean isFontBold() { return fontBold; }
	public void setFontBold(boolean fontBold) { this.fontBold = fontBold; }

	public boolean isFontItalic() { return fontItalic; }
	public void setFontItalic(boolean fontItalic) { this.fontItalic = fontItalic; }

	public boolean isFontStrike() { return fontStrike; }
	public void setFontStrike(boolean fontStrike) { this.fontStrike = fontStrike; }

	public boolean isFontUnderline() { return fontUnderline; }
	public void setFontUnderline(boolean fontUnderline) { this.fontUnderline = fontUnderline; }

	public int getForeColor() { return foreColor; }
	public void setForeColor(int foreColor) { this.foreColor = foreColor; }

	public boolean isTextVisible() { return textVisible; }
	public void setTextVisible(boolean textVisible) { this.textVisible = textVisible; }

	public int getBackgroundColor() { return backgroundColor; }
	public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }

	public boolean isBackgroundColorVisible() { return backgroundColorVisible; }
	public void setBackgroundColorVisible(boolean backgroundColorVisible) { this.backgroundColorVisible = backgroundColorVisible; }

	public int getBorderWidth() { return borderWidth; }
	public void setBorderWidth(int borderWidth) { this.borderWidth = borderWidth; }

	public boolean isBorderVisible() { return borderVisible; }
	public void setBorderVisible(boolean borderVisible) { this.borderVisible = borderVisible; }

	public int getBorderColor() { return borderColor; }
	public void setBorderColor(int borderColor) { this.borderColor = borderColor; }

	public String getBorderDashStyle() { return borderDashStyle; }
	public void setBorderDashStyle(String borderDashStyle) { this.borderDashStyle = borderDashStyle; }

	public String getDataField() { return dataField; }
	public void setDataField(String dataField) { this.dataField = dataField; }

	public boolean isRequiredInput() { return requiredInput; }
	public void setRequiredInput(boolean requiredInput) { this.requiredInput = requiredInput; }

	public String getRequiredErrorMessage() { return requiredErrorMessage; }
	public void setRequiredErrorMessage(String requiredErrorMessage) { this.requiredErrorMessage = requiredErrorMessage; }

	public int getInputControlOrder() { return inputControlOrder; }
	public void setInputControlOrder(int inputControlOrder) { this.inputControlOrder = inputControlOrder; }

	public boolean isAutoFont() { return autoFont; }
	public void setAutoFont(boolean autoFont) { this.autoFont = autoFont; }

	public int getLinesSpace() { return linesSpace; }
	public void setLinesSpace(int linesSpace) { this.linesSpace = linesSpace; }

	public boolean isWordBreak() { return wordBreak; }
	public void setWordBreak(boolean wordBreak) { this.wordBreak = wordBreak; }

	public int getLettersSpace() { return lettersSpace; }
	public void setLettersSpace(int lettersSpace) { this.lettersSpace = lettersSpace; }

	public int getMaxLength() { return maxLength; }
	public void setMaxLength(int maxLength) { this.maxLength = maxLength; }

	public String getHorizontalAlign() { return horizontalAlign; }
	public void setHorizontalAlign(String horizontalAlign) { this.horizontalAlign = horizontalAlign; }

	public String getVerticalAlign() { return verticalAlign; }
	public void setVerticalAlign(String verticalAlign) { this.verticalAlign = verticalAlign; }
}
