/*
 * Holds the design-time settings of a combo-box input control: size, shape and fill styling, where
 * its list entries come from, a default value, and form input settings such as ID, required flag
 * and message, order, visibility and enable state. Most members are plain getter/setter pairs over
 * protected fields. Three Field references are filled in link from keys in a private
 * RefInfomationStorage, so that storage has to be populated before link runs. The line-format
 * object is made at construction and the two text-format objects on first request.
 */
package com.welnonor.clipreport.base.controls.input;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObjectList;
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

public class ControlCombo extends Control {

	protected int width = 0;
	protected int height = 0;
	protected ShapeType shapeType = ShapeType.Rectangle;
	protected int roundRate = 0;
	protected BackStyleType backStyle = BackStyleType.Transparent;
	protected int backColor = 0xffffff;
	protected FillStyle fillStyle = FillStyle.None;
	protected int fillColor = 0;
	protected int transparencyRate = 100;
	/**
	 * An int code, unlike the ApplyValueType used for the default value and input ID; this class
	 * stores it and never reads it.
	 */
	protected int comboListValueType = 0;
	/**
	 * Overwritten in link with the object found under key 21312, so a value given to the setter
	 * before link does not survive linking.
	 */
	protected Field comboListValueField = null;
	/**
	 * Both separator strings are only stored; no splitting of list text happens in this class.
	 */
	protected String comboListValueSeparator = ":";
	protected String comboListItemSeparator = ";";
	/**
	 * Built once during construction, and there is no setter for it, so any change to the entries
	 * has to go through the object returned by getComboValueList.
	 */
	protected RexObjectList<ValueItem> comboValueList = (RexObjectList<ValueItem>) createObject(ObjectID.OID_ValueItemList);
	/**
	 * Stored alongside defaultValueText and defaultValueField; this class keeps all three and does
	 * not pick between them.
	 */
	protected ApplyValueType defaultValueType = ApplyValueType.Text;
	protected String defaultValueText = "";
	/**
	 * Overwritten in link with the object found under key 7880.
	 */
	protected Field defaultValueField = null;
	protected ApplyValueType inputIDType = ApplyValueType.Text;
	protected String inputID = "";
	/**
	 * Overwritten in link with the object found under key 20032.
	 */
	protected Field inputIDField = null;
	protected boolean inputRequired = false;
	protected String inputRequiredMessage = "";
	protected int inputOrder = 0;
	protected boolean inputVisible = true;
	protected boolean inputEnable = true;

	/**
	 * Created eagerly, while the two text-format objects below stay null until their getters first
	 * run.
	 */
	protected LineInfo lineInfo = (LineInfo) createObject(ObjectID.OID_LineInfo);
	/**
	 * Code that reads this field directly instead of calling getTextInfo can see null.
	 */
	protected TextInfo textInfo = null;
	protected TextInfoEx textInfoEx = null;
	
	protected boolean repeatKeyIncrease = false;	
	protected boolean repeatSync = false;
	
	/**
	 * Private, and reached from outside only through getRefInfomationStorage; link reads its
	 * entries by numeric key.
	 */
	private RefInfomationStorage refStorage = new RefInfomationStorage(); 
	
	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlCombo;
	}

	@Override
	public void link(RefObjectLinker linker) {
		// Lets the base class resolve its own references before the three fields below are filled.
		super.link(linker);

		// Each lookup fetches the reference info stored under a numeric key and asks the linker
		// for the matching object, then casts it to Field.
		inputIDField = (Field) linker.getRefObject(refStorage.getRefInfomation(20032));
		comboListValueField = (Field) linker.getRefObject(refStorage.getRefInfomation(21312));
		defaultValueField = (Field) linker.getRefObject(refStorage.getRefInfomation(7880));
	}

	public LineInfo getLineInfo(){
		return lineInfo;
	}
		
	public TextInfo getTextInfo(){
		if ( textInfo == null){
			// Created once and cached in the field, so later calls return the same instance.
			textInfo = (TextInfo) createObject(ObjectID.OID_TextInfo);
		}
		return textInfo;
	}
		
	public TextInfoEx getTextInfoEx(){
		if ( textInfoEx == null){
			textInfoEx = (TextInfoEx) createObject(ObjectID.OID_TextInfoEx);
		}
		return textInfoEx;
	}
	
	public RefInfomationStorage getRefInfomationStorage(){
		// Hands out the storage itself, so whatever the caller adds is exactly what link looks up
		// later.
		return refStorage;
	}
		
	public int getWidth() {
		return width;
	}

	public void setWidth(int value) {
		this.width = value;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int value) {
		this.height = value;
	}

	public ShapeType getShapeType() {
		return shapeType;
	}

	public void setShapeType(ShapeType value) {
		this.shapeType = value;
	}

	public int getRoundRate() {
		return roundRate;
	}

	public void setRoundRate(int value) {
		this.roundRate = value;
	}

	public BackStyleType getBackStyle() {
		return backStyle;
	}

	public void setBackStyle(BackStyleType value) {
		this.backStyle = value;
	}

	public int getBackColor() {
		return backColor;
	}

	public void setBackColor(int value) {
		this.backColor = value;
	}

	public FillStyle getFillStyle() {
		return fillStyle;
	}

	public void setFillStyle(FillStyle value) {
		this.fillStyle = value;
	}

	public int getTransparencyRate() {
		return transparencyRate;
	}

	public void setTransparenctyRate(int value) {
		this.transparencyRate = value;
	}

	public int getFillColor() {
		return fillColor;
	}

	public void setFillColor(int value) {
		this.fillColor = value;
	}

	public int getComboListValueType() {
		return comboListValueType;
	}

	public void setComboListValueType(int comboListValueType) {
		this.comboListValueType = comboListValueType;
	}

	public Field getComboListValueField() {
		return comboListValueField;
	}

	public void setComboListValueField(Field comboListValueField) {
		this.comboListValueField = comboListValueField;
	}

	public String getComboListValueSeparator() {
		return comboListValueSeparator;
	}

	public void setComboListValueSeparator(String comboListValueSeparator) {
		this.comboListValueSeparator = comboListValueSeparator;
	}

	public String getComboListItemSeparator() {
		return comboListItemSeparator;
	}

	public void setComboListItemSeparator(String comboListItemSeparator) {
		this.comboListItemSeparator = comboListItemSeparator;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public RexObjectList<ValueItem> getComboValueList() {
		return comboValueList;
	}

	public ApplyValueType getDefaultValueType() {
		return defaultValueType;
	}

	public void setDefaultValueType(ApplyValueType value) {
		this.defaultValueType = value;
	}

	public String getDefaultValueText() {
		return defaultValueText;
	}

	public void setDefaultValueText(String value) {
		this.defaultValueText = value;
	}

	public Field getDefaultValueField() {
		return defaultValueField;
	}

	public void setDefaultValueField(Field value) {
		this.defaultValueField = value;
	}

	public ApplyValueType getInputIDType() {
		return inputIDType;
	}

	public void setInputIDType(ApplyValueType value) {
		this.inputIDType = value;
	}

	public String getInputID() {
		return inputID;
	}

	public void setInputID(String value) {
		this.inputID = value;
	}

	public Field getInputIDField() {
		return inputIDField;
	}

	public void setInputIDField(Field value) {
		this.inputIDField = value;
	}

	public boolean getInputRequired() {
		return inputRequired;
	}

	public void setInputRequired(boolean value) {
		this.inputRequired = value;
	}

	public String getInputRequiredMessage() {
		return inputRequiredMessage;
	}

	public void setInputRequiredMessage(String value) {
		this.inputRequiredMessage = value;
	}

	public int getInputOrder() {
		return inputOrder;
	}

	public void setInputOrder(int value) {
		this.inputOrder = value;
	}

	public boolean getInputVisible() {
		return inputVisible;
	}

	public void setInputVisible(boolean value) {
		this.inputVisible = value;
	}

	public boolean getInputEnable() {
		return inputEnable;
	}

	public void setInputEnable(boolean value) {
		this.inputEnable = value;
	}

	/**
	 * Both repeat flags are only stored and returned here.
	 */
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
}
