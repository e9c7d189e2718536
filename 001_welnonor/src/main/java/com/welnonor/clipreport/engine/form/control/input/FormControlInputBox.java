/*
 * Holds the settings of an input box form control as plain fields with getters and setters, and
 * reports itself as FormControlType.InputBox through getType. Text formatting lives in a separate
 * FormText, and accessibility settings live in a FormAccessibility made with the object. Each
 * accessor touches only its own field, and getCreateNumber is the only read that changes state.
 * Setters store whatever they are given without checks, including null references and codes
 * outside the ranges noted beside the fields.
 */
package com.welnonor.clipreport.engine.form.control.input;

import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.control.text.FormText;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;

public class FormControlInputBox extends FormControl {
	/**
	 * Stays null until setTextInfo is called, so code reading getTextInfo must handle a box with
	 * no text description.
	 */
	private FormText textInfo =  null;		
	private int width = 0;
	private int height = 0;
	/**
	 * The three style keys start at -1 and keep that value until a setter stores another; width
	 * and height likewise start at 0.
	 */
	private int shapeStyleKey = -1; 
	private int backgroundStyleKey = -1; 
	private int outterlineStyleKey = -1;
	protected String inputID = ""; //판독용 ID
	/**
	 * Kept alongside the literal inputID string; it is null unless setInputIDField is called.
	 */
	protected FormReferenceField inputIDField =  null;
	protected boolean inputRequired = false;
	protected String inputRequiredMessage = "";
	protected int inputOrder = 0;
	/**
	 * Has no initializer, so Java's default of 0 applies until setTransparencyRate is called.
	 */
	protected int transparencyRate; // 투명도
	protected int createNumber = 0;  //고유 숫자 
	protected boolean inputVisible = true;
	protected boolean inputEnable = true;
	
	protected int maxLength = 0; // 최대 글자수 분리대상 0 자유  
	protected int inputType = 0; // 분리대상  0:텍스트, 1:숫자(마이너스허용O), 2:숫자(마이너스허용X), 3:PDF
	protected String title = ""; //객체 이름
	protected String format = ""; // #,### 입력 형식 분리대상
	protected String guideText = ""; // 가이드 텍스트
	protected FormReferenceField guideTextField = null;
	protected int guideTextColor = 0; // 가이드텍스트 폰트색 
	protected boolean guideCopyLetter = true; // 가이드텍스트 Outter값 복사    
	protected int guideTextVisible = 0; //0:기본, 1:항상표시, 2:절대 표시하지 않음
	protected boolean autoFontSizeOnlyLess = false;
	protected boolean repeatKeyIncrease = false; //repeat시, 자동 번호 증가 키 숫자 증가
	protected boolean repeatSync = false; //repeat시, 그룹번호 증가시 함께 증가 
	/**
	 * Each instance gets its own string from GeneratorUUIDUtils when it is constructed, so two
	 * boxes carry the same sync name only after setRepeatSyncName copies one into the other.
	 */
	protected String repeatSyncName = GeneratorUUIDUtils.toStringUUID();
	
	/**
	 * Created once per box and exposed only through getAccessibility; there is no setter, so
	 * callers change settings on the returned object itself.
	 */
	private FormAccessibility accessibility = new FormAccessibility();
	
	/**
	 * Returns the fixed InputBox constant regardless of any field value.
	 */
	@Override
	public FormControlType getType() {
		return FormControlType.InputBox;
	}
	
	public FormText getTextInfo() {
		return textInfo;
	}

	public void setTextInfo(FormText textInfo) {
		this.textInfo = textInfo;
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

	public int getOutterlineStyleKey() {
		return outterlineStyleKey;
	}

	public void setOutterlineStyleKey(int outterlineStyleKey) {
		this.outterlineStyleKey = outterlineStyleKey;
	}
	
	public String getInputID() {
		return inputID;
	}

	public void setInputID(String inputID) {
		this.inputID = inputID;
	}
	
	public FormReferenceField getInputIDField() {
		return inputIDField;
	}

	public void setInputIDField(FormReferenceField inputIDField) {
		this.inputIDField = inputIDField;
	}
	
	public boolean getInputRequired() {
		return inputRequired;
	}

	public void setInputRequired(boolean inputRequired) {
		this.inputRequired = inputRequired;
	}
	
	public String getInputRequiredMessage() {
		return inputRequiredMessage;
	}

	public void setInputRequiredMessage(String inputRequiredMessage) {
		this.inputRequiredMessage = inputRequiredMessage;
	}
	
	public int getInputOrder() {
		return inputOrder;
	}

	public void setInputOrder(int inputOrder) {
		this.inputOrder = inputOrder;
	}
	 
	/**
	 * This getter has a side effect: each call increments the counter before returning it, so the
	 * first call gives 1, the second 2, and a read for display also uses up a number. There is no
	 * setter or reset.
	 */
	public int getCreateNumber() {
		createNumber++;
		return createNumber;
	}
	
	public boolean getInputVisible() {
		return inputVisible;
	}

	public void setInputVisible(boolean inputVisible) {
		this.inputVisible = inputVisible;
	}

	public boolean getInputEnable() {
		return inputEnable;
	}

	public void setInputEnable(boolean inputEnable) {
		this.inputEnable = inputEnable;
	}
	
	public int getTransparencyRate() {
		return transparencyRate;
	}

	public void setTransparencyRate(int transparencyRate) {
		this.transparencyRate = transparencyRate;
	}
	
	 
	public int getMaxLength() {
		return maxLength;
	}

	/**
	 * Stores any int, including negatives; nothing here enforces the 0 meaning no limit.
	 */
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public int getInputType() {
		return inputType;
	}

	/**
	 * Stores any int; nothing here restricts it to the listed type codes.
	 */
	public void setInputType(int inputType) {
		this.inputType = inputType;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}
	
	public String getGuideText() {
		return guideText;
	}
	 
	public void setGuideText(String guideText) {
		this.guideText = guideText;
	}

	public FormReferenceField getGuideTextField() {
		return guideTextField;
	}
	
	public void setGuideTextField(FormReferenceField guideTextField) {
		this.guideTextField = guideTextField;
	}
	
	public int getGuideTextColor() {
		return guideTextColor;
	}

	public void setGuideTextColor(int guideTextColor) {
		this.guideTextColor = guideTextColor;
	}

	public FormAccessibility getAccessibility() {
		return accessibility;
	}

	public boolean isGuideCopyLetter() {
		return guideCopyLetter;
	}

	public void setGuideCopyLetter(boolean guideCopyLetter) {
		this.guideCopyLetter = guideCopyLetter;
	}

	/**
	 * Returns the whole guideTextVisible code (0, 1 or 2), not a flag for code 1 alone; it is the
	 * read side of setGuideTextVisible.
	 */
	public int getGuideTextVisibleAlways() {
		return guideTextVisible;
	}

	/**
	 * Stores the value as given; no check keeps it within 0 to 2.
	 */
	public void setGuideTextVisible(int guideTextVisible) {
		this.guideTextVisible = guideTextVisible;
	}

	public boolean isAutoFontSizeOnlyLess() {
		return autoFontSizeOnlyLess;
	}

	public void setAutoFontSizeOnlyLess(boolean autoFontSizeOnlyLess) {
		this.autoFontSizeOnlyLess = autoFontSizeOnlyLess;
	}

	public boolean isRepeatKeyIncrease() {
		return repeatKeyIncrease;
	}

	public void setRepeatKeyIncrease(boolean repeatKeyIncrease) {
		this.repeatKeyIncrease = repeatKeyIncrease;
	}

	public boolean isRepeatSync() {
		return repeatSync;
	}

	public void setRepeatSync(boolean repeatSync) {
		this.repeatSync = repeatSync;
	}

	public String getRepeatSyncName() {
		return repeatSyncName;
	}
	
	public void setRepeatSyncName(String repeatSyncName) {
		this.repeatSyncName = repeatSyncName;
	}
}
