/*
 * Models a calendar input control that keeps the year, month and day each as a value type, a
 * literal text and a field reference, along with size, shape and fill styling, display and format
 * codes and input settings. link resolves the three date-part fields and the input ID field from
 * fixed keys in refStorage after the base class has linked, so those entries must be in refStorage
 * before link is called. LineInfo is made in the constructor, and the two text info objects are
 * made on first access through their getters.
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

public class ControlCalendar extends Control {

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
	 * Each date part has its own type, text and field, and the three groups are independent:
	 * setting one part's type leaves the others unchanged.
	 */
	protected ApplyValueType applyValueYearType;
	protected String applyValueYearText;
	protected Field applyValueYearField;

	protected ApplyValueType applyValueMonthType;
	protected String applyValueMonthText;
	protected Field applyValueMonthField;

	protected ApplyValueType applyValueDayType;
	protected String applyValueDayText;
	protected Field applyValueDayField;

	/**
	 * displayType and formatType are plain ints starting at 0; this class stores them as given and
	 * defines no named values for them.
	 */
	protected int displayType;
	protected int formatType;
	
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

	public ControlCalendar() {
		width = 0;
		height = 0;
		shapeType = ShapeType.Rectangle;
		roundRate = 0;
		backStyle = BackStyleType.Transparent;
		backColor = 16777215;
		fillStyle = FillStyle.None;
		fillColor = 0;
		transparencyRate = 100;
		// Every date part starts with type Text, empty text and a null field, so on a new calendar
		// no type or text getter returns null; only the field getters do.
		applyValueYearType = ApplyValueType.Text;
		applyValueYearText = "";
		applyValueYearField = null;
		applyValueMonthType = ApplyValueType.Text;
		applyValueMonthText = "";
		applyValueMonthField = null;
		applyValueDayType = ApplyValueType.Text;
		applyValueDayText = "";
		applyValueDayField = null;
		displayType = 0;
		formatType = 0;
		inputIDType = ApplyValueType.Text;
		inputID = "";
		inputIDField = null;
		inputRequired = false;
		inputRequiredMessage = "";
		inputOrder = 0;
		inputVisible = true;
		inputEnable = true;

		lineInfo = (LineInfo) this.createObject(ObjectID.OID_LineInfo);
		textInfo = null;
		// Code that reads textInfo or textInfoEx directly sees null until the matching getter has
		// been called.
		textInfoEx = null;

		repeatKeyIncrease = false;
		repeatSync = false;
		// Assigned in the constructor so the storage exists before link or getRefInfomationStorage
		// is used.
		refStorage = new RefInfomationStorage();
	}

	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlCalendar;
	}

	public LineInfo getLineInfo() {
		return lineInfo;
	}
	
	public TextInfo getTextInfo()
	{
		// Built once through createObject on the first call, then returned unchanged, so changes
		// made to it are kept.
		if(textInfo == null)
			textInfo = (TextInfo) this.createObject(ObjectID.OID_TextInfo);
		return textInfo;
	}
	
	public TextInfoEx getTextInfoEx()
	{
		// Same single-instance, build-on-first-use pattern as getTextInfo.
		if(textInfoEx == null)
			textInfoEx = (TextInfoEx) this.createObject(ObjectID.OID_TextInfoEx);
		return textInfoEx;
	}
	
	
	@Override
	public void link(RefObjectLinker refObjectLinker) {
		// The base class links first, so its references are set before the date-part and input ID
		// fields are looked up.
		super.link(refObjectLinker);

		// Each date-part field is set to what the linker resolves for its key, discarding any
		// Field passed earlier to the matching setter.
		applyValueYearField = (Field)refObjectLinker.getRefObject(refStorage.getRefInfomation(21203));

		applyValueMonthField = (Field)refObjectLinker.getRefObject(refStorage.getRefInfomation(21206));

		applyValueDayField = (Field)refObjectLinker.getRefObject(refStorage.getRefInfomation(21209));
		
		// Uses the same key that ControlButton uses for its input ID field.
		inputIDField = (Field)refObjectLinker.getRefObject(refStorage.getRefInfomation(20032));

	}

	private RefInfomationStorage refStorage;

	/**
	 * Returns the same instance link reads from, so entries recorded through it are what link
	 * resolves.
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
	 * Stores the value with no range check; the default set in the constructor is 100.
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
	
	public ApplyValueType getApplyValueYearType() {
		return applyValueYearType;
	}

	public void setApplyValueYearType(ApplyValueType applyValueYearType) {
		this.applyValueYearType = applyValueYearType;
	}

	public String getApplyValueYearText() {
		return applyValueYearText;
	}

	public void setApplyValueYearText(String applyValueYearText) {
		this.applyValueYearText = applyValueYearText;
	}

	public Field getApplyValueYearField() {
		return applyValueYearField;
	}

	/**
	 * Lasts only until the next link call, which reassigns applyValueYearField.
	 */
	public void setApplyValueYearField(Field applyValueYearField) {
		this.applyValueYearField = applyValueYearField;
	}

	public ApplyValueType getApplyValueMonthType() {
		return applyValueMonthType;
	}

	public void setApplyValueMonthType(ApplyValueType applyValueMonthType) {
		this.applyValueMonthType = applyValueMonthType;
	}

	public String getApplyValueMonthText() {
		return applyValueMonthText;
	}

	public void setApplyValueMonthText(String applyValueMonthText) {
		this.applyValueMonthText = applyValueMonthText;
	}

	public Field getApplyValueMonthField() {
		return applyValueMonthField;
	}

	/**
	 * Like the year field, this is overwritten when link runs.
	 */
	public void setApplyValueMonthField(Field applyValueMonthField) {
		this.applyValueMonthField = applyValueMonthField;
	}

	public ApplyValueType getApplyValueDayType() {
		return applyValueDayType;
	}

	public void setApplyValueDayType(ApplyValueType applyValueDayType) {
		this.applyValueDayType = applyValueDayType;
	}

	public String getApplyValueDayText() {
		return applyValueDayText;
	}

	public void setApplyValueDayText(String applyValueDayText) {
		this.applyValueDayText = applyValueDayText;
	}

	public Field getApplyValueDayField() {
		return applyValueDayField;
	}

	/**
	 * Same as the year and month fields: link replaces this value.
	 */
	public void setApplyValueDayField(Field applyValueDayField) {
		this.applyValueDayField = applyValueDayField;
	}

	public int getDisplayType() {
		return displayType;
	}

	public void setDisplayType(int displayType) {
		this.displayType = displayType;
	}

	public int getFormatType() {
		return formatType;
	}

	public void setFormatType(int formatType) {
		this.formatType = formatType;
	}

	
	
	public ApplyValueType getInputIDType() {
		return this.inputIDType;
	}


	public void setInputIDType(ApplyValueType inputIDType) {
		// The constructor sets this to Text; any value, including null, is stored as given.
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
		// Overwritten by link, like the date-part fields.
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

	public void setInputOrder(int inputOrder) {
		// Starts at 0 and is stored as given, with no check against other controls' orders.
		this.inputOrder = inputOrder;
	}

	public boolean getInputVisible() {
		return this.inputVisible;
	}

	public void setInputVisible(boolean inputVisible) {
		// Visible and enabled both start true in the constructor.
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
	 * Both repeat flags start false and carry no logic in this class.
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
