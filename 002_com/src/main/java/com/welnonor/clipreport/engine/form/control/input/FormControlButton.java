/*
 * Holds the settings of a button form control: size, style keys, text info, input settings, a
 * value and a label, accessibility data and repeat options. The value and the label can each be
 * literal text or a field reference. getType always reports Button. The constructor gives each
 * instance its own accessibility object and a freshly generated UUID string as its repeat sync
 * name, and turns both repeat flags off. Every other member stores or returns a field as is,
 * except getCreateNumber, which advances a counter.
 */
package com.welnonor.clipreport.engine.form.control.input;

import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.control.text.FormText;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;

/**
 * FormControl 버튼 콘트롤
 * @menu 엔진
 * <ul>
 * <li>FormControlType : Button</li>
 * </ul>
 *
 */
public class FormControlButton extends FormControl {

	/**
	 * Null until setTextInfo is called, so getTextInfo may return null.
	 */
	private FormText textInfo = null;

	private int width = 0;
	private int height = 0;

	/**
	 * All three style keys start at -1, and their setters store any int without checking it.
	 */
	private int shapeStyleKey = -1;
	private int backgroundStyleKey = -1;
	private int outterlineStyleKey = -1;


	// InputInfo

	/**
	 * 버튼의 입력 ID
	 */
	protected String inputID = "";

	/**
	 * 버튼의 입력 ID 필드 참조 
	 */
	protected FormReferenceField inputIDField = null;
	
	/**
	 * 버튼의 필수 입력여부
	 */
	protected boolean inputRequired = false;

	/**
	 * 버튼의 필수 입력체크 실패 시 메세지
	 */
	protected String inputRequiredMessage = "";

	/**
	 * 버튼의 입력 순서
	 */
	protected int inputOrder = 0;

	/**
	 * 버튼의 불투명도
	 */
	protected int transparencyRate;

	/**
	 * 버튼의 콘트롤 생성 순서
	 */
	protected int createNumber = 0;
	
	
	/**
	 *  버튼의 콘트롤 출력 여부
	 */
	protected boolean inputVisible = true;
	
	/**
	 * 버튼의 입력 유효성
	 */
	protected boolean inputEnable = true;

	/**
	 * 버튼의 적용값 - 텍스트
	 */
	protected String valueText = "";

	/**
	 * 버튼의 적용값 - 필드 참조
	 */
	protected FormReferenceField valueField = null;

	/**
	 * 버튼의 라벨 텍스트
	 */
	protected String labelText = "";

	/**
	 * 버튼의 라벨 필드 참조
	 */
	protected FormReferenceField labelField = null;

	/**
	 * Assigned here and again in the constructor, so each button starts with its own
	 * FormAccessibility.
	 */
	private FormAccessibility accessibility = new FormAccessibility();
	
	// 콘트롤 반복
	protected boolean repeatKeyIncrease, repeatSync;
	/**
	 * Set in the constructor to a newly generated UUID string, so separately built buttons start
	 * with different sync names.
	 */
	protected String repeatSyncName;
	
	public FormControlButton(){
		inputIDField = null;

		valueText = "";
		valueField = null;

		labelText = "";
		labelField = null;
		
		accessibility = new FormAccessibility();
		
		this.repeatKeyIncrease = false;
		this.repeatSync = false;
		this.repeatSyncName = GeneratorUUIDUtils.toStringUUID();
	}
	
	public FormText getTextInfo() {
		return textInfo;
	}

	public void setTextInfo(FormText value) {
		textInfo = value;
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

	public int getShapeStyleKey() {
		return shapeStyleKey;
	}

	public void setShapeStyleKey(int value) {
		shapeStyleKey = value;
	}

	public int getBackgroundStyleKey() {
		return backgroundStyleKey;
	}

	public void setBackgroundStyleKey(int value) {
		backgroundStyleKey = value;
	}

	public int getOutterlineStyleKey() {
		return outterlineStyleKey;
	}

	public void setOutterlineStyleKey(int value) {
		outterlineStyleKey = value;
	}

	public String getInputID(){
		return inputID;
	}
	public void setInputID(String value){
		inputID = value;
	}

	/**
	 * Null unless setInputIDField has been called; the constructor clears it explicitly.
	 */
	public FormReferenceField getInputIDField() {
		return inputIDField;
	}
	public void setInputIDField(FormReferenceField value) {
		inputIDField = value;
	}
	
	public boolean isInputRequired(){
		return inputRequired;
	}
	public void setInputRequired(boolean value){
		inputRequired = value;
	}

	public String getInputRequiredMessage(){
		return inputRequiredMessage;
	}
	public void setInputRequiredMessage(String value){
		inputRequiredMessage = value;
	}

	public int getInputOrder(){
		return inputOrder;
	}
	public void setInputOrder(int value){
		inputOrder = value;
	}

	public int getTransparencyRate() {
		return transparencyRate;
	}

	/**
	 * Stored as given, with no range check. Before any call the field holds Java's default of 0.
	 */
	public void setTransparencyRate(int value) {
		transparencyRate = value;
	}
	
	/**
	 * Increments before returning, so each call yields the next number: on a new button the first
	 * call gives 1 and the second gives 2. Calling it just to read the value therefore changes it.
	 */
	public int getCreateNumber () {
		this.createNumber++;
		return this.createNumber;
	}
	
	public boolean isInputVisible() {
		return inputVisible;
	}
	public void setInputVisible(boolean value) {
		inputVisible = value;
	}

    /**
     * 입력 여부(disabled) 반환
     */
	public boolean isInputEnable() {
		return inputEnable;
	}

    /**
     * 입력 여부(disabled) 설정
     */
	public void setInputEnable(boolean value) {
		this.inputEnable = value;
	}

	public String getValueText(){
		return valueText;
	}
	public void setValueText(String value){
		valueText = value;
	}
	
	/**
	 * valueText and valueField are stored independently. Nothing here chooses between them, so
	 * both may be set at once.
	 */
	public FormReferenceField getValueField() {
		return valueField;
	}
	public void setValueField(FormReferenceField value) {
		valueField = value;
	}

	public String getLabelText(){
		return labelText;
	}
	public void setLabelText(String value){
		labelText = value;
	}
	
	public FormReferenceField getLabelField() {
		return labelField;
	}
	public void setLabelField(FormReferenceField value) {
		labelField = value;
	}

	/**
	 * Returns the held object itself, so changes the caller makes to it affect this button.
	 */
	public FormAccessibility getAccessibility () {
		return this.accessibility;
	}
	public void setAccessibility (FormAccessibility accessibility) {
		this.accessibility = accessibility;
	}
	
	@Override
	public FormControlType getType() {
		return FormControlType.Button;
	}
	

	public boolean isRepeatKeyIncrease () {
		return this.repeatKeyIncrease; 
	}
	public void setRepeatKeyIncrease (boolean repeatKeyIncrease) {
		this.repeatKeyIncrease = repeatKeyIncrease;
	}
	
	public boolean isRepeatSync () {
		return this.repeatSync;
	} 
	public void setRepeatSync (boolean repeatSync) {
		this.repeatSync = repeatSync;
	}
	
	public String getRepeatSyncName () {
		return this.repeatSyncName; 
	}
	/**
	 * Overwrites the UUID string that the constructor generated.
	 */
	public void setRepeatSyncName (String repeatKeyName) {
		this.repeatSyncName = repeatKeyName;
	}
	
}
