/*
 * Models a button control: its size, shape and fill styling, a label and a value that can each
 * come from literal text or from a field, and input settings such as ID, required flag, order,
 * visibility and enablement. Field references are restored in link, which reads fixed keys from
 * refStorage and asks the linker for the matching objects after the base class has linked.
 * LineInfo is built in the constructor, while TextInfo and TextInfoEx are built only when their
 * getters are first called.
 */
package com.welnonor.clipreport.base.controls.input;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.base.functions.TextInfoEx;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.ShapeType;

public class ControlButton extends Control {

	protected int width;
	protected int height;

	protected ShapeType shapeType;
	protected int roundRate;
	protected BackStyleType backStyle;
	protected int backColor;
	protected FillStyle fillStyle;
	protected int fillColor;
	protected int transparencyRate;

	/**
	 * labelType, labelText, valueType and valueText are not assigned in the constructor, so they
	 * stay null until their setters run, unlike inputIDType and inputID, which start as Text and
	 * empty.
	 */
	protected ApplyValueType labelType;
	protected String labelText;
	protected Field labelField;

	protected ApplyValueType valueType;
	protected String valueText;
	protected Field valueField;

	protected ApplyValueType inputIDType;
	protected String inputID;
	protected Field inputIDField;
	protected boolean inputRequired;
	protected String inputRequiredMessage;
	protected int inputOrder;
	protected boolean inputVisible;
	protected boolean inputEnable;
	
	protected boolean repeatKeyIncrease;
	protected boolean repeatSync;
	
	protected LineInfo lineInfo;
	protected TextInfo textInfo;
	protected TextInfoEx textInfoEx;

	public ControlButton() {
		width = 0;
		height = 0;	
		shapeType = ShapeType.Rectangle;
		roundRate = 0;
		backStyle = BackStyleType.Transparent;
		backColor = 16777215;
		fillStyle = FillStyle.None;
		fillColor = 0;
		// transparencyRate starts at 100 while fillStyle starts as None; nothing here clamps it.
		transparencyRate = 100;		
		labelField = null;
		valueField = null;
		inputIDType = ApplyValueType.Text;
		inputID = "";
		inputIDField = null;
		inputRequired = false;
		inputRequiredMessage = "";
		inputOrder = 0;
		inputVisible = true;
		inputEnable = true;

		lineInfo = (LineInfo) this.createObject(ObjectID.OID_LineInfo);
		// Code that reads textInfo or textInfoEx directly, such as a subclass, sees null until the
		// matching getter has run once.
		textInfo = null;
		textInfoEx = null;

		repeatKeyIncrease = false;
		repeatSync = false;
		// refStorage is assigned in the constructor, so it exists before any link call reads from
		// it.
		refStorage = new RefInfomationStorage();
	}

	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlButton;
	}

	public LineInfo getLineInfo() {
		return lineInfo;
	}
	
	public TextInfo getTextInfo()
	{
		// The first call builds the object through createObject, and later calls return that same
		// instance, so settings made on it are kept.
		if(textInfo == null)
			textInfo = (TextInfo) this.createObject(ObjectID.OID_TextInfo);
		return textInfo;
	}
	
	public TextInfoEx getTextInfoEx()
	{
		// Same lazy pattern as getTextInfo: one instance, made on first use.
		if(textInfoEx == null)
			textInfoEx = (TextInfoEx) this.createObject(ObjectID.OID_TextInfoEx);
		return textInfoEx;
	}
	
	@Override
	public void link(RefObjectLinker refObjectLinker) {
		// The base link runs first, so what it resolves is in place before this control's own
		// references are read.
		super.link(refObjectLinker);

		// Each field is looked up by a fixed key in refStorage and set to the linker's result,
		// overwriting any value given earlier to setInputIDField, setLabelField or setValueField.
		inputIDField = (Field)refObjectLinker.getRefObject(refStorage.getRefInfomation(20032));
		
		labelField = (Field)refObjectLinker.getRefObject(refStorage.getRefInfomation(7883));

		valueField = (Field)refObjectLinker.getRefObject(refStorage.getRefInfomation(7880));
	}

	private RefInfomationStorage refStorage;

	/**
	 * Returns the same storage instance that link reads, so entries recorded through it decide
	 * what link resolves.
	 */
	public RefInfomationStorage getRefInfomationStorage() {
		return refStorage;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int _width) {
		width = _width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int _height) {
		height = _height;
	}

	public ShapeType getShapeType() {
		return shapeType;
	}

	public void setShapeType(ShapeType shapeType) {
		this.shapeType = shapeType;
	}

	public int getRoundRate() {
		return roundRate;
	}

	public void setRoundRate(int roundRate) {
		this.roundRate = roundRate;
	}

	public BackStyleType getBackStyle() {
		return backStyle;
	}

	public void setBackStyle(BackStyleType backStyle) {
		this.backStyle = backStyle;
	}

	public int getBackColor() {
		return backColor;
	}

	public void setBackColor(int backColor) {
		this.backColor = backColor;
	}

	public FillStyle getFillStyle() {
		return fillStyle;
	}

	public void setFillStyle(FillStyle fillStyle) {
		this.fillStyle = fillStyle;
	}

	public int getTransparencyRate() {
		return transparencyRate;
	}

	/**
	 * Stores the value as given with no range check; getTransparencyRate returns it unchanged.
	 */
	public void setTransparenctyRate(int transparencyRate) {
		this.transparencyRate = transparencyRate;
	}

	public int getFillColor() {
		return fillColor;
	}

	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
	}

	/**
	 * Gives Text on a new button, as set in the constructor.
	 */
	public ApplyValueType getInputIDType() {
		return this.inputIDType;
	}


	public ApplyValueType getLabelType() {
		return labelType;
	}

	public void setLabelType(ApplyValueType labelType) {
		this.labelType = labelType;
	}

	public String getLabelText() {
		return labelText;
	}

	public void setLabelText(String labelText) {
		this.labelText = labelText;
	}
	
	public Field getLabelField() {
		return labelField;
	}

	/**
	 * Kept only until the next link call, which reassigns labelField.
	 */
	public void setLabelField(Field labelField) {
		this.labelField = labelField;
	}

	public ApplyValueType getValueType() {
		return valueType;
	}

	public void setValueType(ApplyValueType valueType) {
		this.valueType = valueType;
	}

	public String getValueText() {
		return valueText;
	}

	public void setValueText(String valueText) {
		this.valueText = valueText;
	}
	
	public Field getValueField() {
		return valueField;
	}

	/**
	 * Like the label field, this is reassigned by link.
	 */
	public void setValueField(Field valueField) {
		this.valueField = valueField;
	}
	

	public void setInputIDType(ApplyValueType inputIDType) {
		this.inputIDType = inputIDType;
	}

	public String getInputID() {
		return inputID;
	}

	public void setInputID(String inputID) {
		this.inputID = inputID;
	}
	
	public Field getInputIDField() {
		return inputIDField;
	}

	public void setInputIDField(Field inputIDField) {
		this.inputIDField = inputIDField;
	}

	public boolean getInputRequired() {
		return this.inputRequired;
	}

	public void setInputRequired(boolean inputRequired) {
		this.inputRequired = inputRequired;
	}

	public String getInputRequiredMessage() {
		return this.inputRequiredMessage;
	}

	public void setInputRequiredMessage(String inputRequiredMessage) {
		this.inputRequiredMessage = inputRequiredMessage;
	}

	public int getInputOrder() {
		return this.inputOrder;
	}

	/**
	 * inputOrder starts at 0 and is stored as given, with no check for negative values or for
	 * orders repeated across controls.
	 */
	public void setInputOrder(int inputOrder) {
		this.inputOrder = inputOrder;
	}

	public boolean getInputVisible() {
		return this.inputVisible;
	}

	/**
	 * Visible and enabled both start true in the constructor.
	 */
	public void setInputVisible(boolean inputVisible) {
		this.inputVisible = inputVisible;
	}

	public boolean getInputEnable() {
		return this.inputEnable;
	}

	public void setInputEnable(boolean inputEnable) {
		this.inputEnable = inputEnable;
	}
	

	public boolean isRepeatKeyIncrease() {
		return repeatKeyIncrease;
	}

	/**
	 * Both repeat flags start false and are plain stored values with no logic in this class.
	 */
	public void setRepeatKeyIncrease(boolean repeatKeyIncrease) {
		this.repeatKeyIncrease = repeatKeyIncrease;
	}

	public boolean isRepeatSync() {
		return repeatSync;
	}

	public void setRepeatSync(boolean repeatSync) {
		this.repeatSync = repeatSync;
	}
	
	
}
