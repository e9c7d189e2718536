package com.welnonor.clipreport.engine.form.control.eform;

import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlType;

/**
 * eForm camera control: takes a photo or an image into the form.
 */
public class FormControlEFormCamera extends FormControl {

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
	private String text = "";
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
	private boolean galleryEnable = false;
	private boolean saveOriginalCameraImage = false;
	private String displayMode = "";
	private String imageFileNameWhenSaving = "";
	private String imageFileFormatWhenSaving = "";
	private String imageSource = "";
	private boolean showControlIconOnPrintSaveImage = false;

	@Override
	public FormControlType getType() {
		return FormControlType.EFormCamera;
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

	public String getText() {
		return text;
	}

	public void setText(String value) {
		text = value;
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

	public boolean isGalleryEnable() {
		return galleryEnable;
	}

	public void setGalleryEnable(boolean value) {
		galleryEnable = value;
	}

	public boolean isSaveOriginalCameraImage() {
		return saveOriginalCameraImage;
	}

	public void setSaveOriginalCameraImage(boolean value) {
		saveOriginalCameraImage = value;
	}

	public String getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(String value) {
		displayMode = value;
	}

	public String getImageFileNameWhenSaving() {
		return imageFileNameWhenSaving;
	}

	public void setImageFileNameWhenSaving(String value) {
		imageFileNameWhenSaving = value;
	}

	public String getImageFileFormatWhenSaving() {
		return imageFileFormatWhenSaving;
	}

	public void setImageFileFormatWhenSaving(String value) {
		imageFileFormatWhenSaving = value;
	}

	public String getImageSource() {
		return imageSource;
	}

	public void setImageSource(String value) {
		imageSource = value;
	}

	public boolean isShowControlIconOnPrintSaveImage() {
		return showControlIconOnPrintSaveImage;
	}

	public void setShowControlIconOnPrintSaveImage(boolean value) {
		showControlIconOnPrintSaveImage = value;
	}
}
