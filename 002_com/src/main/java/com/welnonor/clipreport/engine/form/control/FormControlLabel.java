/*
 * Holds the settings of a label control on a report form, which carries text or image content
 * together with size, style keys, growth and edit flags, barcode verification options, an extended
 * format option, accessibility settings, a hyperlink target and braille output settings. All of it
 * is plain state read and written through getters and setters. The accessibility and web link
 * objects are made in the constructor and exposed only by getter, so they are edited in place.
 * getType reports FormControlType.Label.
 */
package com.welnonor.clipreport.engine.form.control;

import com.welnonor.clipreport.engine.form.control.image.FormImage;
import com.welnonor.clipreport.engine.form.control.text.FormText;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;
import com.welnonor.clipreport.engine.form.functions.FormWebLinkInfo;

public class FormControlLabel extends FormControl {
	/**
	 * textInfo and imageInfo both start null and are set independently by their setters, so a
	 * caller must null-check whichever one it reads.
	 */
	private FormText textInfo; // 텍스트인 경우
	private FormImage imageInfo; // 이미지인 경우
	private int width = 0;
	private int height = 0;
	/**
	 * All four style keys start at -1, not 0, and keep that value until their setters run.
	 */
	private int shapeStyleKey = -1;
	private int backgroundStyleKey = -1;
	private int backgroundImageStyleKey = -1;
	private int outterlineStyleKey = -1;
	private boolean canGrow = false;
	/**
	 * editable has no initializer, so like the other flags it starts false.
	 */
	private boolean editable;
	private boolean useVerifyBarcode = false;
	/**
	 * Starts as an empty string rather than null, so String methods can be called on it before any
	 * setter runs; passing null to the setter would remove that guarantee.
	 */
	private String verifyBarcodekey = "";
	private String extendFormatOption = "";
	/*
	 * 배리어프리 관련 속성
	 */
	private FormAccessibility accessibility;

	/*
	 * 점자 관련 설정
	 */
	protected int brailleType = 0;
	protected String braillePreTitle = "";
	protected String brailleFooter = "";
	protected boolean brailleIsPageTitle = false;
	protected int brailleAlternativeValueType = 0;
	protected String brailleAlternativeText = "";
	/**
	 * A fresh FormReferenceField exists from construction, but setBrailleAlternativeField can
	 * replace it with any reference, including null.
	 */
	protected FormReferenceField brailleAlternativeField = new FormReferenceField();
	/**
	 * Starts null. The setter stores the caller's array itself and the getter returns that same
	 * array, so changes to its bytes made on either side are shared.
	 */
	protected byte[] brailleCommand = null;

	/*
	 * 하이퍼링크에 대한 연결 설정 값
	 */
	private FormWebLinkInfo webLinkInfo;

	/**
	 * The constructor creates the accessibility and web link objects. They have no setters, so
	 * these instances stay with the label for its whole lifetime.
	 */
	public FormControlLabel() {
		accessibility = new FormAccessibility();
		webLinkInfo = new FormWebLinkInfo();
	}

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

	public FormControlType getType() {
		return FormControlType.Label;
	}

	public void setCanGrow(boolean value) {
		this.canGrow = value;
	}

	/**
	 * Named get rather than is, unlike the other boolean getters in this class, so callers must
	 * use this exact name.
	 */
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

	public FormAccessibility getAccessibility() {
		return accessibility;
	}

	public FormWebLinkInfo getWebLinkInfo() {
		return webLinkInfo;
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

	public byte[] getBrailleCommand() {
		return brailleCommand;
	}

	public void setBrailleCommand(byte[] brailleCommand) {
		this.brailleCommand = brailleCommand;
	}
}
