/*
 * Holds the settings of a camera input control on a form document as plain mutable state. These
 * cover text styling, border and background, a required-input rule, input order, and how a
 * captured image is sourced, shown and saved. Each accessor reads or writes one field directly
 * with no checks, so readers get values exactly as they were set, null included. getType reports
 * the EFormCamera kind, and deleteMe hands cleanup to DocumentControl because this class owns no
 * collections.
 */
package com.welnonor.clipreport.document.control.eform;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;

public class DocumentEFormCamera extends DocumentControl {
	/**
	 * value, dataField, fontName and text start as empty strings, so a control that was never
	 * configured returns "" from their getters rather than null. The remaining String fields start
	 * null.
	 */
	private String value = "";
	private String dataField = "";
	private String fontName = "";
    private int fontSize;
    private boolean fontBold;
    private boolean fontItalic;
	private boolean fontUnderline;  
    private boolean fontStrike;
    /**
     * Colors are kept as raw ints that nothing here checks or splits, so whoever writes and reads
     * them decides what they mean.
     */
    private int foreColor;
  
	private String text = "";   
    private boolean textVisible;
    private int backgroundColor;
    private boolean backgroundColorVisible;
    /**
     * Border width starts at 0.75 rather than 0, so a border that is turned on without a width has
     * a nonzero width. borderVisible starts false, so by default the border is off.
     */
    private float borderWidth = 0.75f;
    private boolean borderVisible;
    private int borderColor;
    /**
     * Left null until set, while the input label control defaults its dash style to Solid.
     */
    private String borderDashStyle;
    
	/**
	 * The required-input flag and its message are stored independently: setting one neither sets
	 * nor clears the other, and the message stays null until set.
	 */
	private boolean requiredInput;
	private String requiredErrorMessage;
	/**
	 * Starts at 0 and accepts any int, negative or duplicate, because no ordering rule is enforced
	 * here.
	 */
	private int inputControlOrder; 
	private boolean galleryEnable;
	private boolean saveOriginalCameraImage;

    private String displayMode;
    private String imageFileNameWhenSaving;
    private String imageFileFormatWhenSaving;
    private boolean showControlIconOnPrintSaveImage;
    private String imageSource;
    
    /**
     * Holds no collection of its own to release, so the call goes straight to DocumentControl's
     * cleanup.
     */
    public void deleteMe() {
    	super.deleteMe();
    }
    
    @Override
    public DocumentControlType getType() {
    	return DocumentControlType.EFormCamera;
    }
	
	public String getValue() {
		return value;
	}
	
	/**
	 * Stored as given. A null passed here replaces the empty-string default, after which getValue
	 * returns null.
	 */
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

	public boolean isGalleryEnable() {
		return galleryEnable;
	}

	public void setGalleryEnable(boolean galleryEnable) {
		this.galleryEnable = galleryEnable;
	}

	public boolean isSaveOriginalCameraImage() {
		return saveOriginalCameraImage;
	}

	public void setSaveOriginalCameraImage(boolean saveOriginalCameraImage) {
		this.saveOriginalCameraImage = saveOriginalCameraImage;
	}
	
	/**
	 * The file name and the file format for the saved image are independent strings with no
	 * checks, and both stay null until set.
	 */
	public String getImageFileNameWhenSaving() {
		return imageFileNameWhenSaving;
	}

	public void setImageFileNameWhenSaving(String imageFileNameWhenSaving) {
		this.imageFileNameWhenSaving = imageFileNameWhenSaving;
	}
	
	public boolean isShowControlIconOnPrintSaveImage() {
		return showControlIconOnPrintSaveImage;
	}

	public void setShowControlIconOnPrintSaveImage(boolean showControlIconOnPrintSaveImage) {
		this.showControlIconOnPrintSaveImage = showControlIconOnPrintSaveImage;
	}
	
	public String getBorderDashStyle() {
    	return borderDashStyle;
    }
    
	public void setBorderDashStyle(String borderDashStyle) {
    	this.borderDashStyle = borderDashStyle;
    }

	public String getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(String displayMode) {
		this.displayMode = displayMode;
	}

	public String getImageFileFormatWhenSaving() {
		return imageFileFormatWhenSaving;
	}

	public void setImageFileFormatWhenSaving(String imageFileFormatWhenSaving) {
		this.imageFileFormatWhenSaving = imageFileFormatWhenSaving;
	}

	public String getImageSource() {
		return imageSource;
	}
	public void setImageSource(String imageSource) {
		this.imageSource = imageSource;
	}

}
