/*
 * Holds the settings of an input player form control as plain fields with getters and setters, and
 * reports itself as FormControlType.InputPlayer through getType. It carries the same size,
 * style-key, input-identification, visibility and repeat-sync fields as FormControlInputBox. In
 * place of text and guide formatting, it keeps a value as literal text plus an optional reference
 * field. Setters store what they are given without checks, and getCreateNumber is the only read
 * that changes state.
 */
package com.welnonor.clipreport.engine.form.control.input;

import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;

public class FormControlInputPlayer extends FormControl {
	private int width = 0;
	private int height = 0;
	/**
	 * Style keys start at -1 and the size fields at 0 until they are set.
	 */
	private int shapeStyleKey = -1; 
	private int backgroundStyleKey = -1; 
	private int outterlineStyleKey = -1;
	protected String inputID = ""; //판독용 ID
	protected FormReferenceField inputIDField =  null;
	protected boolean inputRequired = false;
	protected String inputRequiredMessage = "";
	protected int inputOrder = 0;
	/**
	 * Defaults to 0 through Java field initialization.
	 */
	protected int transparencyRate; // 투명도
	protected int createNumber = 0; //고유 숫자
	protected boolean inputVisible = true;
	protected boolean inputEnable = true;
	
	protected String valueText = ""; //값 텍스트 
	/**
	 * Null unless setValueField is called, while valueText starts as an empty string, so both can
	 * be present at once and nothing here decides between them.
	 */
	protected FormReferenceField valueField =  null;
	
	/**
	 * Made with the object, but unlike the input box it can be replaced through setAccessibility,
	 * which stores its argument without a null check.
	 */
	private FormAccessibility accessibility = new FormAccessibility();
	protected boolean repeatKeyIncrease = false; //repeat시, 자동 번호 증가 키 숫자 증가
	protected boolean repeatSync = false; //repeat시, 그룹번호 증가시 함께 증가
	/**
	 * Generated separately for each instance, so players share a sync name only when one is
	 * assigned through setRepeatSyncName.
	 */
	protected String repeatSyncName = GeneratorUUIDUtils.toStringUUID();
	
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
	
	public boolean isInputRequired() {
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
	
	public int getTransparencyRate() {
		return transparencyRate;
	}

	public void setTransparencyRate(int transparencyRate) {
		this.transparencyRate = transparencyRate;
	}
	
	/**
	 * Increments and then returns, so successive calls yield 1, 2, 3 and so on; any call, even one
	 * made only to read, advances the counter.
	 */
	public int getCreateNumber() {
		createNumber++;
		return createNumber;
	}
	public boolean isInputVisible() {
		return inputVisible;
	}
	public void setInputVisible(boolean inputVisible) {
		this.inputVisible = inputVisible;
	}
	public boolean isInputEnable() {
		return inputEnable;
	}
	public void setInputEnable(boolean inputEnable) {
		this.inputEnable = inputEnable;
	}
	
	public String getValueText() {
		return valueText;
	}
	public void setValueText(String valueText) {
		this.valueText = valueText;
	}
	
	public FormReferenceField getValueField() {
		return valueField;
	}
	
	public void setValueField(FormReferenceField valueField) {
		this.valueField = valueField;
	}
	
	public FormAccessibility getAccessibility() {
		return accessibility;
	}
	/**
	 * Replaces the instance created at construction; references obtained earlier from
	 * getAccessibility keep pointing to the old object.
	 */
	public void setAccessibility(FormAccessibility accessibility) {
		this.accessibility = accessibility;
	}
	/**
	 * Returns the fixed InputPlayer constant, independent of any field value.
	 */
	@Override
	public FormControlType getType() {
		return FormControlType.InputPlayer;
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
