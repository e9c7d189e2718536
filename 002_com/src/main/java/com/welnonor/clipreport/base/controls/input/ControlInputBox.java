/*
 * Holds the design-time settings of a text input box: size, shape and fill styling, the value it
 * shows (text or a Field, plus an output format), form input settings, a guide text with its own
 * colour, and an optional display text. Apart from getters and setters, the logic sits in link,
 * which fills three Field references from keys in the private RefInfomationStorage after the base
 * class links, and in the two text-format getters, which create their objects on first use. Object
 * IDs passed to createObject and returned by getObjectID are written as int literals here.
 */
package com.welnonor.clipreport.base.controls.input;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.base.functions.TextInfoEx;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.ShapeType;

public class ControlInputBox extends Control {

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
	 * Stored together with applyValueText and applyValueField; this class keeps all three and does
	 * not decide which one is used.
	 */
	protected ApplyValueType applyValueType = ApplyValueType.Text;
	protected String applyValueText = "";
	/**
	 * Overwritten in link with the object found under key 7880, the same key ControlCombo uses for
	 * its defaultValueField.
	 */
	protected Field applyValueField = null;
	protected String outputFormat = "";
	protected ApplyValueType inputIDType = ApplyValueType.Text;
	protected String inputID = "";
	/**
	 * Overwritten in link with the object found under key 20032.
	 */
	protected Field inputIDField = null;
	protected boolean inputRequired = false;
	protected String inputRequiredMessage = "";
	protected int inputOrder = 0;
	/**
	 * Only stored; no length check is applied by this class.
	 */
	protected int inputMaxLength = 0;
	/**
	 * A plain int code that this class never interprets.
	 */
	protected int inputType = 0;
	protected String title = "";
	protected String format = "";
	/**
	 * The guide text follows the same type, text and Field pattern as the applied value, with its
	 * own colour.
	 */
	protected ApplyValueType guideTextType = ApplyValueType.Text;
	protected String guideText = "";
	/**
	 * Overwritten in link with the object found under key 20017.
	 */
	protected Field guideTextField = null;
	protected int guideTextColor = 0xaaaaaa;
	protected boolean guideCopyLetter = true;
	/**
	 * Stored next to the display-text settings; this class does not read the flag.
	 */
	protected boolean useDisplayText = false;
	protected ApplyValueType displayTextType = ApplyValueType.Text;
	protected String displayText = "";
	/**
	 * Not touched by link, so it holds only what setDisplayTextField was given.
	 */
	protected Field displayTextField = null;
	protected int displayTextColor = 0xaaaaaa;
	protected boolean inputVisible = true;
	protected boolean inputEnable = true;
	protected boolean repeatKeyIncrease = false;
	protected boolean repeatSync = false;

	/**
	 * Created eagerly, whereas textInfo and textInfoEx stay null until their getters first run.
	 */
	protected LineInfo lineInfo = (LineInfo) createObject(5420);
	/**
	 * Code that reads this field directly instead of calling getTextInfo can see null.
	 */
	protected TextInfo textInfo = null;
	protected TextInfoEx textInfoEx = null;

	/**
	 * Private; filled from outside through getRefInfomationStorage and read by link.
	 */
	private RefInfomationStorage refStorage = new RefInfomationStorage();

	@Override
	public int getObjectID() {
		// The same literal is returned for every instance.
		return 4986;
	}

	@Override
	public void link(RefObjectLinker linker) {
		// Lets the base class resolve its own references before this class fills its three fields.
		super.link(linker);

		// Each lookup fetches the reference info under a numeric key and asks the linker for the
		// matching object, then casts it to Field; any value set through a setter before this
		// point is replaced.
		applyValueField = (Field) linker.getRefObject(refStorage.getRefInfomation(7880));
		inputIDField = (Field) linker.getRefObject(refStorage.getRefInfomation(20032));
		guideTextField = (Field) linker.getRefObject(refStorage.getRefInfomation(20017));
	}

	public LineInfo getLineInfo(){
		return lineInfo;
	}
		
	public TextInfo getTextInfo(){
		if ( textInfo == null){
			// Created once and cached, so later calls return the same instance.
			textInfo = (TextInfo) createObject(5150);
		}
		return textInfo;
	}
		
	public TextInfoEx getTextInfoEx(){
		if ( textInfoEx == null){
			// Same lazy, cached creation as getTextInfo.
			textInfoEx = (TextInfoEx) createObject(5160);
		}
		return textInfoEx;
	}
	
	public RefInfomationStorage getRefInfomationStorage(){
		// Hands out the storage itself, so entries the caller adds are the ones link looks up.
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
	
	public ApplyValueType getApplyValueType() {
		return applyValueType;
	}

	public void setApplyValueType(ApplyValueType value) {
		this.applyValueType = value;
	}

	public String getApplyValueText() {
		return applyValueText;
	}

	public void setApplyValueText(String value) {
		this.applyValueText = value;
	}

	public Field getApplyValueField() {
		return applyValueField;
	}

	/**
	 * A value set here before link is replaced when link runs.
	 */
	public void setApplyValueField(Field value) {
		this.applyValueField = value;
	}

	public String getOutputFormat() {
		return outputFormat;
	}

	public void setOutputFormat(String value) {
		this.outputFormat = value;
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

	public int getInputMaxLength() {
		return inputMaxLength;
	}

	public void setInputMaxLength(int value) {
		this.inputMaxLength = value;
	}

	public int getInputType() {
		return inputType;
	}

	public void setInputType(int value) {
		this.inputType = value;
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

	public ApplyValueType getGuideTextType() {
		return guideTextType;
	}

	public void setGuideTextType(ApplyValueType guideTextType) {
		this.guideTextType = guideTextType;
	}

	public String getGuideText() {
		return guideText;
	}

	public void setGuideText(String guideText) {
		this.guideText = guideText;
	}

	public Field getGuideTextField() {
		return guideTextField;
	}

	public void setGuideTextField(Field guideTextField) {
		this.guideTextField = guideTextField;
	}

	public int getGuideTextColor() {
		return guideTextColor;
	}

	public void setGuideTextColor(int guideTextColor) {
		this.guideTextColor = guideTextColor;
	}

	public boolean getGuideCopyLetter() {
		return guideCopyLetter;
	}

	public void setGuideCopyLetter(boolean guideCopyLetter) {
		this.guideCopyLetter = guideCopyLetter;
	}

	public boolean isUseDisplayText() {
		return useDisplayText;
	}

	public void setUseDisplayText(boolean useDisplayText) {
		this.useDisplayText = useDisplayText;
	}

	public ApplyValueType getDisplayTextType() {
		return displayTextType;
	}

	public void setDisplayTextType(ApplyValueType displayTextType) {
		this.displayTextType = displayTextType;
	}

	public String getDisplayText() {
		return displayText;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

	public Field getDisplayTextField() {
		return displayTextField;
	}

	/**
	 * This setter is the only place in the class that assigns displayTextField.
	 */
	public void setDisplayTextField(Field displayTextField) {
		this.displayTextField = displayTextField;
	}

	public int getDisplayTextColor() {
		return displayTextColor;
	}

	public void setDisplayTextColor(int displayTextColor) {
		this.displayTextColor = displayTextColor;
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
