/*
 * Holds the settings of one checkbox on a form document: its value and checked state, label text
 * styling, border, background, alignment, icon size and a few drawing options. Each accessor reads
 * or writes a single field with no validation or side effects. Unlike the camera control, every
 * field keeps the Java default until set: Strings are null, numbers 0 and flags false, border
 * width included. The class adds no cleanup of its own, and DocumentEFormCheckGroup collects
 * instances through appendCheckControl.
 */
package com.welnonor.clipreport.document.control.eform;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;

public class DocumentEFormCheck extends DocumentControl {
	
	/**
	 * No initializers here. A new check returns null for value, text, fontName and the alignment
	 * strings, so readers must handle null until a setter runs.
	 */
	private String value;
    private String fontName;
    private int fontSize;
    private boolean fontBold;
    private boolean fontItalic;  
    private boolean fontUnderline;  
    private boolean fontStrike;
    private int foreColor; 
    private String text;
    private boolean textVisible;
    private int backgroundColor;
    private boolean backgroundColorVisible;
    /**
     * Defaults to 0, not the 0.75 the camera control starts with.
     */
    private float borderWidth;
    private boolean borderVisible;
    private int borderColor;
    private String borderDashStyle;
    /**
     * Alignment is held as free strings with no default, while the input label control starts at
     * Left and Top.
     */
    private String horizontalAlign;
    private String verticalAlign;
	 
	/**
	 * Checked state. It starts false and is separate from value, so changing one leaves the other
	 * unchanged.
	 */
	private boolean selected;
	
	/**
	 * The field keeps its "is" prefix, so its accessors are named isChkEventReceiveControlArea and
	 * setChkEventReceiveControlArea.
	 */
	private boolean isChkEventReceiveControlArea;
	
	/**
	 * Icon width and height are separate ints starting at 0, and they are not kept in proportion:
	 * each setter changes only its own dimension.
	 */
	private int checkBoxIconSizeWidth;
    private int checkBoxIconSizeHeight;
    
    /**
     * excludeBackgroundColor and excludeBackgroundColorOnChecked are independent flags, both false
     * by default, and setting one does not change the other.
     */
    private boolean excludeBackgroundColor;
    
    /**
     * A free-form string, null until set, with no allowed values checked here.
     */
    private String checkShapeWidthType;
    
    private boolean excludeBackgroundColorOnChecked;
    
    public boolean isExcludeBackgroundColorOnChecked() {
		return excludeBackgroundColorOnChecked;
	}

	public void setExcludeBackgroundColorOnChecked(boolean excludeBackgroundColorOnChecked) {
		this.excludeBackgroundColorOnChecked = excludeBackgroundColorOnChecked;
	}

	@Override
    public DocumentControlType getType() {
    	return DocumentControlType.EFormCheck;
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

	/**
	 * Stores the flag only. Other checks in the same group are not touched, so the caller must
	 * keep any rule that only one may be selected.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isChkEventReceiveControlArea() {
		return isChkEventReceiveControlArea;
	}

	public void setChkEventReceiveControlArea(boolean isChkEventReceiveControlArea) {
		this.isChkEventReceiveControlArea = isChkEventReceiveControlArea;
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

	public boolean isExcludeBackgroundColor() {
		return excludeBackgroundColor;
	}

	public void setExcludeBackgroundColor(boolean excludeBackgroundColor) {
		this.excludeBackgroundColor = excludeBackgroundColor;
	}

	public String getCheckShapeWidthType() {
		return checkShapeWidthType;
	}

	public void setCheckShapeWidthType(String checkShapeWidthType) {
		this.checkShapeWidthType = checkShapeWidthType;
	}
    
    
    
}
