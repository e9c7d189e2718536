/*
 * Describes a label control: a rectangle of width and height, optional text and image content,
 * style keys for shape, background, background image and outer line, growth and editing flags, a
 * barcode-verification switch with its key, format and export option strings, accessibility and
 * web-link data, and braille output settings. Text and image content start null and are supplied
 * through setTextInfo and setImageInfo. The accessibility, web-link and braille alternative field
 * objects are created with the label. Code holding a FormControl learns it is a label from
 * getType, then reads these values through the getters.
 */
package com.welnonor.clipreport.engine.form.control;

import com.welnonor.clipreport.engine.form.control.image.FormImage;
import com.welnonor.clipreport.engine.form.control.text.FormText;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;
import com.welnonor.clipreport.engine.form.functions.FormWebLinkInfo;

public class FormControlLabel extends FormControl {
	
	/**
	 * Both are null until set, so a label may carry text, an image, both or neither.
	 */
	private FormText textInfo;
	private FormImage imageInfo;
	/** 라벨영역 - x */
	private int width = 0;

	/** 라벨영역 - y */
	private int height = 0;
	
	/** 도형 */
	private int shapeStyleKey = -1; 

	/** 배경 */
	private int backgroundStyleKey = -1;	

	/** 배경에 사용하는 이미지 */
	private int backgroundImageStyleKey = -1;
	
	/** 외곽선 */
	private int outterlineStyleKey = -1; 
	/**
	 * Off by default; it is read through getCanGrow rather than an is-prefixed getter.
	 */
	private boolean canGrow = false;
	
	/**
	 * Has no initializer, so a new label is not editable until setEditable(true) is called.
	 */
	private boolean editable;
	/**
	 * Barcode verification is off and its key is empty until both are set.
	 */
	private boolean useVerifyBarcode = false;
	private String verifyBarcodekey = "";
	/** 추가설정 */
	private String extendFormatOption = "";
	private String exportOption = "";
	
	protected int brailleType = 0;
	protected String braillePreTitle = "";
	
	protected String brailleFooter = "";
	protected boolean brailleIsPageTitle = false;
	/**
	 * Starts at 0; the alternative text starts empty, and the alternative field is created up
	 * front, though its setter can replace it with another instance.
	 */
	protected int brailleAlternativeValueType = 0;
	protected String brailleAlternativeText = "";
	protected FormReferenceField brailleAlternativeField = new FormReferenceField();
	protected byte[] brailleCommand = null;
	/**
	 * Unlike the other braille flags this one starts true, while the command bytes start null.
	 */
	protected boolean brailleUseCommand = true;
	
	/**
	 * Created with the label and exposed only through getters, so callers change these instances
	 * in place instead of replacing them.
	 */
	private FormAccessibility accessibility = new FormAccessibility();
	private FormWebLinkInfo webLinkInfo = new FormWebLinkInfo();
	
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Empty body: deleting a label releases none of its text, image or helper objects.
	 */
	@Override
	public void deleteMe() {

	}
	public int getShapeStyleKey() {
		return shapeStyleKey;
	}
	public void setShapeStyleKey(int shapeStyleKey) {
		this.shapeStyleKey = shapeStyleKey;
	}
	public int getBackgroundStyleKey() {
		return backgroundStyleKey;
	}
	public void setBackgroundStyleKey(int backgroundStyleKey) {
		this.backgroundStyleKey = backgroundStyleKey;
	}
	public int getBackgroundImageStyleKey() {
		return backgroundImageStyleKey;
	}
	public void setBackgroundImageStyleKey(int backgroundImageStyleKey) {
		this.backgroundImageStyleKey = backgroundImageStyleKey;
	}
	public int getOutterlineStyleKey() {
		return outterlineStyleKey;
	}
	public void setOutterlineStyleKey(int outterlineStyleKey) {
		this.outterlineStyleKey = outterlineStyleKey;
	}


	public FormText getTextInfo() {
		return textInfo;
	}
	public void setTextInfo(FormText textInfo) {
		this.textInfo = textInfo;
	}
	public FormImage getImageInfo() {
		return imageInfo;
	}
	public void setImageInfo(FormImage imageInfo) {
		this.imageInfo = imageInfo;
	}
	/**
	 * Returns FormControlType.Label, the constant callers use to tell this control apart from
	 * other FormControl kinds.
	 */
	@Override
	public FormControlType getType() {
		return FormControlType.Label;
	}
	public void setCanGrow(boolean canGrow) {
		this.canGrow = canGrow;
	}
	public boolean getCanGrow() {
		return this.canGrow;
	}
	public boolean isEditable() {
		return editable;
	}
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	
	public boolean isUseVerifyBarcode() {
		return useVerifyBarcode;
	}
	public void setUseVerifyBarcode(boolean useVerifyBarcode) {
		this.useVerifyBarcode = useVerifyBarcode;
	}
	public String getVerifyBarcodekey() {
		return verifyBarcodekey;
	}
	public void setVerifyBarcodekey(String verifyBarcodekey) {
		this.verifyBarcodekey = verifyBarcodekey;
	}
	public String getExtendFormatOption() {
		return extendFormatOption;
	}
	public void setExtendFormatOption(String extendFormatOption) {
		this.extendFormatOption = extendFormatOption;
	}
	public String getExportOption() {
		return exportOption;
	}
	public void setExportOption(String exportOption) {
		this.exportOption = exportOption;
	}
	public FormAccessibility getAccessibility() {
		return this.accessibility;
	}
	public FormWebLinkInfo getWebLinkInfo() {
		return this.webLinkInfo;
	}
	public int getBrailleType() {
		return brailleType;
	}
	public void setBrailleType(int brailleType) {
		this.brailleType = brailleType;
	}
	public String getBraillePreTitle() {
		return braillePreTitle;
	}
	public void setBraillePreTitle(String braillePreTitle) {
		this.braillePreTitle = braillePreTitle;
	}
	public String getBrailleFooter() {
		return brailleFooter;
	}
	public void setBrailleFooter(String brailleFooter) {
		this.brailleFooter = brailleFooter;
	}
	public boolean isBrailleIsPageTitle() {
		return brailleIsPageTitle;
	}
	public void setBrailleIsPageTitle(boolean brailleIsPageTitle) {
		this.brailleIsPageTitle = brailleIsPageTitle;
	}
	public int getBrailleAlternativeValueType() {
		return brailleAlternativeValueType;
	}
	public void setBrailleAlternativeValueType(int brailleAlternativeValueType) {
		this.brailleAlternativeValueType = brailleAlternativeValueType;
	}
	public String getBrailleAlternativeText() {
		return brailleAlternativeText;
	}
	public void setBrailleAlternativeText(String brailleAlternativeText) {
		this.brailleAlternativeText = brailleAlternativeText;
	}
	public FormReferenceField getBrailleAlternativeField() {
		return brailleAlternativeField;
	}
	public void setBrailleAlternativeField(FormReferenceField brailleAlternativeField) {
		this.brailleAlternativeField = brailleAlternativeField;
	}
	/**
	 * Returns the stored array itself, not a copy, so a caller editing its bytes changes this
	 * label's command.
	 */
	public byte[] getBrailleCommand() {
		return brailleCommand;
	}
	public void setBrailleCommand(byte[] brailleCommand) {
		this.brailleCommand = brailleCommand;
	}
	public boolean isBrailleUseCommand() {
		return brailleUseCommand;
	}
	public void setBrailleUseCommand(boolean brailleUseCommand) {
		this.brailleUseCommand = brailleUseCommand;
	}
}
