/*
 * Holds the settings of one combo-box form control: text formatting, size, style keys,
 * required-input rules, order, transparency, visibility, enablement, accessibility and repeat
 * options. The input ID, the default value and the option list can each be given as a literal or
 * as a reference field, and two separator strings are kept for list text. Every setter stores its
 * argument unchanged, and no method here parses options or applies the separators. getType always
 * reports FormControlType.Combo, and getCreateNumber is the only accessor that changes state.
 */
package com.welnonor.clipreport.engine.form.control.input;

import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.control.text.FormText;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;
import com.welnonor.org.json.simple.JSONArray;

public class FormControlInputCombo extends FormControl {
	private FormText textInfo = null;

	private int width = 0;
	private int height = 0;
	private int shapeStyleKey = -1;
	private int backgroundStyleKey = -1;
	private int outterlineStyleKey = -1;

	protected String inputID = "";
	protected FormReferenceField inputIDField = null;
	protected boolean inputRequired = false;
	protected String inputRequiredMessage = "";
	protected int inputOrder = 0;
	/**
	 * Has no initializer, so it starts at Java's default of 0.
	 */
	protected int transparencyRate;
	/**
	 * Starts at 0, so the first getCreateNumber call returns 1 and the second returns 2; because
	 * reading advances it, call that method once for each number needed.
	 */
	protected int createNumber = 0;
	protected boolean inputVisible = true;
	protected boolean inputEnable = true;
	/**
	 * The default value can come from this literal or from defaultValueField; both are stored, and
	 * this class picks neither.
	 */
	protected String defaultValueText = "";
	protected FormReferenceField defaultValueField = null;
	/**
	 * Literal options are held as a JSONArray that stays null until set, and optiosField is the
	 * reference-field alternative.
	 */
	protected JSONArray optiosText = null;
	protected FormReferenceField optiosField = null;
	/**
	 * The separators default to a colon and a semicolon; they are only stored here, and the
	 * setters accept any string, including null.
	 */
	protected String comboListValueSeparator = ":";
	protected String comboListItemSeparator = ";";
	
	protected boolean repeatKeyIncrease = false;
	protected boolean repeatSync = false;	
	/**
	 * Filled once per instance at construction by GeneratorUUIDUtils.toStringUUID, and replaceable
	 * later through setRepeatSyncName.
	 */
	protected String repeatSyncName = GeneratorUUIDUtils.toStringUUID();

	/**
	 * Created along with the object, but unlike the box and check controls this class has
	 * setAccessibility, so the instance can be replaced, and getAccessibility returns whatever was
	 * set last, null included.
	 */
	private FormAccessibility accessibility = new FormAccessibility();

	public FormControlInputCombo()
	{		
	}
	
	public FormText getTextInfo()
	{
		return textInfo;
	}
	public void setTextInfo(FormText textInfo)
	{
		this.textInfo = textInfo;
	}

	public int getWidth()
	{
		return width;
	}
	
	public void setWidth(int width)
	{
		this.width = width;
	}

	public int getHeight()
	{
		return height;
	}
	
	public void setHeight(int height)
	{
		this.height = height;
	}
	public int getShapeStyleKey()
	{
		return shapeStyleKey;
	}
	
	public void setShapeStyleKey(int styleKey)
	{
		shapeStyleKey = styleKey;
	}

	public int getBackgroundStyleKey()
	{
		return backgroundStyleKey;
	}
	
	public void setBackgroundStyleKey(int styleKey)
	{
		backgroundStyleKey = styleKey;
	}
	
	public int getOutterlineStyleKey()
	{
		return outterlineStyleKey;
	}
	
	public void setOutterlineStyleKey(int styleKey)
	{
		outterlineStyleKey = styleKey;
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

	/**
	 * This class uses the is prefix for the required, visible and enabled flags, while the box and
	 * check controls use get for the same flags.
	 */
	public boolean isInputRequired()
	{
		return inputRequired;
	}
	
	public void setInputRequired(boolean inputRequired)
	{
		this.inputRequired = inputRequired;
	}
	
	public String getInputRequiredMessage()
	{
		return inputRequiredMessage;
	}
	public void setInputRequiredMessage(String inputRequiredMessage)
	{
		this.inputRequiredMessage = inputRequiredMessage;
	}
	
	public int getInputOrder()
	{
		return inputOrder;
	}
	public void setInputOrder(int inputOrder)
	{
		this.inputOrder = inputOrder;
	}
	
	public int getTransparencyRate()
	{
		return transparencyRate;
	}
	
	public void setTransparencyRate(int transparencyRate)
	{
		this.transparencyRate = transparencyRate;
	}
	
	// Each call advances the counter and returns the new value
	public int getCreateNumber()
	{
		createNumber++;
		
		return createNumber;		
	}
	
	public boolean isInputVisible()
	{
		return inputVisible;
	}
	
	public void setInputVisible(boolean inputVisible)
	{
		this.inputVisible = inputVisible;
	}

	public boolean isInputEnable()
	{
		return inputEnable;
	}
	
	public void setInputEnable(boolean inputEnable)
	{
		this.inputEnable = inputEnable;
	}
	
	public String getDefaultValueText() {
		return defaultValueText;
	}

	public void setDefaultValueText(String defaultValueText) {
		this.defaultValueText = defaultValueText;
	}

	public FormReferenceField getDefaultValueField() {
		return defaultValueField;
	}

	public void setDefaultValueField(FormReferenceField defaultValueField) {
		this.defaultValueField = defaultValueField;
	}

	public JSONArray getOptiosText() {
		return optiosText;
	}

	public void setOptiosText(JSONArray optiosText) {
		this.optiosText = optiosText;
	}

	public FormReferenceField getOptiosField() {
		return optiosField;
	}

	public void setOptiosField(FormReferenceField optiosField) {
		this.optiosField = optiosField;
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

	public FormAccessibility getAccessibility() {
		return accessibility;
	}
	
	public void setAccessibility(FormAccessibility accessibility) {
		this.accessibility = accessibility;
	}
	
	
	@Override
	public FormControlType getType() {		
		return FormControlType.Combo;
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
