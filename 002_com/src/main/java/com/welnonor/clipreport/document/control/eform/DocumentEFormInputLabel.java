/*
 * Holds the settings of a text input label on a form document: its bound value and data field,
 * text styling, border and background, required-input rule, and input order. It also holds layout
 * options for spacing, wrapping, length limit and alignment. Every accessor reads or writes one
 * field with no validation. Several fields start with set defaults, such as a Solid border, Left
 * and Top alignment, line spacing 10 and a maximum length of 32767, so an unconfigured label still
 * yields layout values. It has no text field and no cleanup beyond DocumentControl.
 */
package com.welnonor.clipreport.document.control.eform;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;

public class DocumentEFormInputLabel extends DocumentControl {
	/**
	 * value and dataField have no initializer and return null until set.
	 */
	private String value;
	private String dataField;
	private String fontName;
    private int fontSize;
    private boolean fontBold;
    private boolean fontItalic;  
    private boolean fontUnderline;  
    private boolean fontStrike;
    private int foreColor;   
    private boolean textVisible;
    private int backgroundColor;
    private boolean backgroundColorVisible;
    private float borderWidth;
    private boolean borderVisible;
    private int borderColor;
    /**
     * Defaults to Solid, while the camera and checkbox controls leave this field null.
     */
    private String borderDashStyle = "Solid";
    
	/**
	 * The required flag and its message are independent, and the message stays null until set.
	 */
	private boolean requiredInput;
	private String requiredErrorMessage;
	/**
	 * Starts at 0, with no range or uniqueness rule enforced here.
	 */
	private int inputControlOrder;
	/**
	 * Layout defaults are no automatic font sizing, line spacing 10, no word break and letter
	 * spacing 0. The setters accept any int, negative values included.
	 */
	private boolean autoFont = false;
	private int linesSpace = 10;
	private boolean wordBreak = false;	
	private int lettersSpace = 0;
	/**
	 * Starts at 32767. setMaxLength stores any int without checking it against the current value's
	 * length, so a shorter limit does not trim existing text.
	 */
	private int maxLength = 32767;
	
	/**
	 * Alignment starts as Left and Top. The setters take any string, null included, and replace
	 * these defaults.
	 */
	private String horizontalAlign = "Left";
	private String verticalAlign = "Top";

	@Override
    public DocumentControlType getType() {
    	return DocumentControlType.EFormInputLabel;
    }
	 
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public String getDataField() {
		return dataField;
	}
	
	public void setDataField(String dataField) {
		this.dataField = dataField;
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
	
    public boolean isRequiredInput() {
		return requiredInput;
	}
	
	public void setRequiredInput(boolean requiredInput) {
		this.requiredInput = requiredInput;
	}
	
	public String getRequiredErrorMessage() {
		return requiredErrorMessage;
	}
	
	public void setRequiredErrorMessage(String requiredErrorMessage) {
		this.requiredErrorMessage = requiredErrorMessage;
	}
	
	public int getInputControlOrder() {
		return inputControlOrder;
	}

	public void setInputControlOrder(int inputControlOrder) {
		this.inputControlOrder = inputControlOrder;
	}


	public boolean isAutoFont() {
		return autoFont;
	}


	public void setAutoFont(boolean autoFont) {
		this.autoFont = autoFont;
	}


	public int getLinesSpace() {
		return linesSpace;
	}


	public void setLinesSpace(int linesSpace) {
		this.linesSpace = linesSpace;
	}


	public boolean isWordBreak() {
		return wordBreak;
	}


	public void setWordBreak(boolean wordBreak) {
		this.wordBreak = wordBreak;
	}


	public int getLettersSpace() {
		return lettersSpace;
	}


	public void setLettersSpace(int lettersSpace) {
		this.lettersSpace = lettersSpace;
	}


	public int getMaxLength() {
		return maxLength;
	}


	/**
	 * No lower bound is enforced, so 0 or a negative value is stored as given.
	 */
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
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
	
	
}
