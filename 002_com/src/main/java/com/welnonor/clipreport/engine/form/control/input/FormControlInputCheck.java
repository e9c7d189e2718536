/*
 * Holds the settings of one check-box form control: text formatting, size, check mark size and
 * type, the default checked state, selection type and area, style keys, optional display text, the
 * input ID and checked value each as a literal or a reference field, a separate unchecked value,
 * required and group-required flags, order, visibility, enablement, editability, a condition,
 * accessibility and repeat options. Setters store their arguments as given, except setCondition,
 * which converts its Condition through FormConditionCreator before storing it. getType always
 * reports FormControlType.InputCheck, and getCreateNumber is the only accessor that changes state.
 */
package com.welnonor.clipreport.engine.form.control.input;

import com.welnonor.clipreport.base.functions.Condition;
import com.welnonor.clipreport.common.enums.CheckType;
import com.welnonor.clipreport.common.enums.SelectArea;
import com.welnonor.clipreport.common.enums.SelectType;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.control.text.FormText;
import com.welnonor.clipreport.engine.form.creator.function.FormConditionCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;
import com.welnonor.clipreport.engine.form.functions.FormCondition;

public class FormControlInputCheck extends FormControl {

	private FormText textInfo = null;

	private int width = 0;

	private int height = 0;

	/**
	 * Defaults to 10; the setter accepts any int without a range check.
	 */
	private int checkSize = 10;

	/**
	 * Starts as CheckType.V, and checkValueDefault below starts false.
	 */
	private CheckType checkType = CheckType.V;;

	private boolean checkValueDefault = false;

	/**
	 * Defaults to SelectType.Multi, with selectArea defaulting to SelectArea.Text.
	 */
	private SelectType selectType = SelectType.Multi;
	private SelectArea selectArea = SelectArea.Text;

	private int shapeStyleKey = -1;

	/**
	 * Unlike the shape and outline keys, which start at -1, this key has no initializer and so
	 * starts at 0.
	 */
	private int backgroundStyleKey;

	private int outterlineStyleKey = -1;

	private boolean useText = false;

	private String displayText = "";

	private String inputID = "";

	protected FormReferenceField inputIDField = null;

	/**
	 * The checked value is held both as this literal and as inputValueField; this class keeps
	 * both, and neither overrides the other.
	 */
	private String inputValue = "";
	protected FormReferenceField inputValueField = null;

	private boolean inputRequired = false;

	private String inputRequiredMessage = "";

	private int inputOrder = 0;

	/**
	 * Starts at 0, so the first getCreateNumber call returns 1 and the next returns 2; because
	 * reading advances it, call that method once for each number needed.
	 */
	private int createNumber = 0;
	
	/**
	 * useFalseValue has no initializer and starts false; falseValue and falseValueField hold the
	 * unchecked value as a literal or a reference, and this class keeps them whatever the flag
	 * says.
	 */
	protected boolean useFalseValue;
	protected String falseValue = "";	
	protected FormReferenceField falseValueField = null;

	private boolean inputVisible = true;

	private boolean inputEnable = true;

	/**
	 * Null until setCondition runs; after that it holds only what FormConditionCreator.create
	 * returned.
	 */
	private FormCondition condition = null;

	/**
	 * Created along with the object and never replaced, since this class has no setter for it;
	 * callers change accessibility by modifying the returned instance in place.
	 */
	private FormAccessibility accessibility = new FormAccessibility();;

	private boolean editable = false;

	/**
	 * Starts at 100; the setter enforces no range.
	 */
	private int guideTransparency = 100;
	
	protected boolean repeatKeyIncrease = false;
	protected boolean repeatSync = false;	
	protected String repeatSyncName = GeneratorUUIDUtils.toStringUUID();

	/**
	 * Starts false and is stored separately from inputRequired, so the two flags are set
	 * independently.
	 */
	private boolean requiredCheckInGroup = false;

	public FormControlInputCheck()
	{
	}

	@Override
	public FormControlType getType()
	{
		return FormControlType.InputCheck;
	}

	public FormText getTextInfo()
	{
		return textInfo;
	}

	public void setTextInfo(FormText value)
	{
		textInfo = value;
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int value)
	{
		width = value;
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int value)
	{
		height = value;
	}

	public int getCheckSize()
	{
		return checkSize;
	}

	public void setCheckSize(int value)
	{
		checkSize = value;
	}

	public CheckType getCheckType()
	{
		return checkType;
	}

	public void setCheckType(CheckType value)
	{
		checkType = value;
	}

	public boolean getCheckValueDefault()
	{
		return checkValueDefault;
	}

	public void setCheckValueDefault(boolean value)
	{
		checkValueDefault = value;
	}

	public SelectType getSelectType()
	{
		return selectType;
	}

	public void setSelectType(SelectType value)
	{
		selectType = value;
	}

	public SelectArea getSelectArea()
	{
		return selectArea;
	}

	public void setSelectArea(SelectArea selectArea)
	{
		this.selectArea = selectArea;
	}

	public int getShapeStyleKey()
	{
		return shapeStyleKey;
	}

	public void setShapeStyleKey(int value)
	{
		shapeStyleKey = value;
	}

	public int getOutterlineStyleKey()
	{
		return outterlineStyleKey;
	}

	public void setOutterlineStyleKey(int value)
	{
		outterlineStyleKey = value;
	}

	public String getDisplayText()
	{
		return displayText;
	}

	public void setDisplayText(String value)
	{
		displayText = value;
	}

	public String getInputID()
	{
		return inputID;
	}

	public void setInputID(String id)
	{
		inputID = id;
	}

	public FormReferenceField getInputIDField()
	{
		return inputIDField;
	}

	public void setInputIDField(FormReferenceField value)
	{
		inputIDField = value;
	}

	public String getInputValue()
	{
		return inputValue;
	}

	public void setInputValue(String value)
	{
		inputValue = value;
	}

	public FormReferenceField getInputValueField()
	{
		return inputValueField;
	}

	public void setInputValueField(FormReferenceField value)
	{
		inputValueField = value;
	}

	public boolean getInputRequired()
	{
		return inputRequired;
	}

	public void setInputRequired(boolean value)
	{
		inputRequired = value;
	}

	public String getInputRequiredMessage()
	{
		return inputRequiredMessage;
	}

	public void setInputRequiredMessage(String msg)
	{
		inputRequiredMessage = msg;
	}

	public int getInputOrder()
	{
		return inputOrder;
	}

	public void setInputOrder(int value)
	{
		inputOrder = value;
	}

	// Each call advances the counter and returns the new value
	public int getCreateNumber()
	{
		createNumber++;

		return createNumber;
	}

	public boolean getInputVisible()
	{
		return inputVisible;
	}

	public void setInputVisible(boolean value)
	{
		inputVisible = value;
	}

	public boolean getInputEnable()
	{
		return inputEnable;
	}

	public void setInputEnable(boolean value)
	{
		inputEnable = value;
	}

	public FormCondition getCondition()
	{
		return condition;
	}

	/**
	 * Accepts the base Condition type but stores the FormCondition built from it, so getCondition
	 * returns that converted object, not the argument; what a null argument yields depends on
	 * FormConditionCreator.create.
	 */
	public void setCondition(Condition value)
	{
		condition = FormConditionCreator.create(value);
	}

	public FormAccessibility getAccessibility()
	{
		return accessibility;
	}

	public boolean isEditable()
	{
		return editable;
	}

	public void setEditable(boolean value)
	{
		editable = value;
	}

	public boolean isUseText() {
		return useText;
	}

	public void setUseText(boolean useText) {
		this.useText = useText;
	}

	public int getBackgroundStyleKey() {
		return backgroundStyleKey;
	}

	public void setBackgroundStyleKey(int backgroundStyleKey) {
		this.backgroundStyleKey = backgroundStyleKey;
	}

	public int getGuideTransparency() {
		return guideTransparency;
	}

	public void setGuideTransparency(int guideTransparency) {
		this.guideTransparency = guideTransparency;
	}

	public boolean isRequiredCheckInGroup() {
		return requiredCheckInGroup;
	}

	public void setRequiredCheckInGroup(boolean requiredCheckInGroup) {
		this.requiredCheckInGroup = requiredCheckInGroup;
	}

	public boolean isUseFalseValue() {
		return useFalseValue;
	}

	public void setUseFalseValue(boolean useFalseValue) {
		this.useFalseValue = useFalseValue;
	}

	public String getFalseValue() {
		return falseValue;
	}

	public void setFalseValue(String falseValue) {
		this.falseValue = falseValue;
	}

	public FormReferenceField getFalseValueField() {
		return falseValueField;
	}

	public void setFalseValueField(FormReferenceField falseValueField) {
		this.falseValueField = falseValueField;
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
