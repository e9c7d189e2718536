/*
 * Holds the settings of one input-box form control as mutable fields with paired accessors: text
 * formatting, size, style keys, an input ID given as a literal or as a reference field,
 * required-input rules, order, visibility and enabled state, length and type limits, title,
 * format, guide text and repeat options. Nothing here validates or converts values, and every
 * setter stores its argument as given. getType always reports FormControlType.InputBox, and
 * getCreateNumber is the only accessor that changes state.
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
	 * Stays null until setTextInfo is called, so readers must handle a control with no text
	 * definition.
	 */
	private FormText textInfo = null;
	
	private int width = 0;
	
	private int height = 0;
	
	/**
	 * The shape, background and outline keys all start at -1 and keep that value until their
	 * setters assign a key.
	 */
	private int shapeStyleKey = -1;
	
	private int backgroundStyleKey = -1;
	
	private int outterlineStyleKey = -1;
	
	/**
	 * The literal ID and inputIDField are stored side by side; this class neither chooses between
	 * them nor keeps them in step.
	 */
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
	 * Starts at 0; the setter stores any int without checking its sign.
	 */
	protected int maxLength = 0;
	
	protected int inputType = 0;
	
	protected String title = "";
	
	protected String format ="";
	
	protected String guideText = "";
	
	protected FormReferenceField guideTextField = null;
	
	protected int guideTextColor = 0;
	
	protected boolean guideCopyLetter = true;
	
	protected boolean autoFontSizeOnlyLess = false;
	
	protected boolean repeatKeyIncrease = false;
	protected boolean repeatSync = false;	
	/**
	 * Filled once per instance at construction by GeneratorUUIDUtils.toStringUUID, and replaceable
	 * later through setRepeatSyncName.
	 */
	protected String repeatSyncName = GeneratorUUIDUtils.toStringUUID();
	
	/**
	 * Created along with the object and never replaced, since this class has no setter for it;
	 * getAccessibility returns this same instance, so callers change accessibility by modifying it
	 * in place.
	 */
	private FormAccessibility accessibility = new FormAccessibility();
	
	

	public FormControlInputBox()
	{		
	}

	@Override
	public FormControlType getType()
	{
		return FormControlType.InputBox;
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
	 * Uses a get prefix for this boolean, whereas the combo control exposes the same flag as
	 * isInputRequired.
	 */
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
	
	public int getTransparencyRate()
	{
		return transparencyRate;
	}
	
	public void setTransparencyRate(int transparencyRate)
	{
		this.transparencyRate = transparencyRate;
	}
	
	public int getMaxLength()
	{
		return maxLength;
	}
	
	public void setMaxLength(int value)
	{
		maxLength = value;
	}
	
	public int getInputType()
	{
		return inputType;
	}
	
	public void setInputType(int value)
	{
		inputType = value;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public void setTitle(String value)
	{
		title = value;
	}
	
	
	public String getFormat()
	{
		return format;
	}
	
	public void setFormat(String value)
	{
		format = value;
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

	public void setGuideTextField(FormReferenceField value) {
		this.guideTextField = value;
	}

	public int getGuideTextColor() {
		return guideTextColor;
	}

	public void setGuideTextColor(int value) {
		this.guideTextColor = value;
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
	
	public boolean isAutoFontSizeOnlyLess() {
		return autoFontSizeOnlyLess;
	}
	
	public void setAutoFontSizeOnlyLess(boolean value) {
		this.autoFontSizeOnlyLess = value;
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
