/*
 * Holds the design-time settings of an input box control: size and shape, background and fill, the
 * value it applies, its input identity and validation settings, guide text, display text, and
 * visibility and repeat flags. Most members are plain getter and setter pairs over protected
 * fields with fixed defaults. Three settings (applied value, input ID, guide text) can point at a
 * Field. Those references are kept in a private RefInfomationStorage and become Field objects only
 * when link runs with a RefObjectLinker. The storage must therefore be filled before link, and
 * until then the matching Field getters return only what a setter stored, or null. Text formatting
 * objects are built on first request, while the line settings object is built along with the
 * control.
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

public class ControlInputBox extends Control
{
	public ControlInputBox()
	{
	}

	@Override
	public int getObjectID()
	{
		// Reports the fixed type code for this control, which differs from the code
		// ControlInputPlayer returns.
		return ObjectID.OID_ControlInputBox;
	}
	
	// Resolves the stored field references (apply value, input ID, guide text)
	@Override
	public void link(RefObjectLinker refObjectLinker)
	{
		// The base class links its own references first; the lookups below then read keys from
		// this class's private refStorage.
		super.link(refObjectLinker);
		// Each lookup asks the storage for the entry recorded under a numeric key and lets the
		// linker resolve it. The result replaces anything setApplyValueField stored earlier, and
		// the cast throws ClassCastException if the resolved object is not a Field.
		// ControlInputPlayer reads this same key for its value field.
		this.applyValueField = (Field) refObjectLinker.getRefObject(refStorage.getRefInfomation(7880));
		// ControlInputPlayer reads this same key for its input ID field, so both controls record
		// that reference under one key.
		this.inputIDField = (Field) refObjectLinker.getRefObject(refStorage.getRefInfomation(20032));
		this.guideTextField = (Field) refObjectLinker.getRefObject(refStorage.getRefInfomation(20017));
	}


	protected int width = 0;
	protected int height = 0;
	protected ShapeType shapeType = ShapeType.Rectangle;
	protected int roundRate = 0;
	protected BackStyleType backStyle = BackStyleType.Transparent;
	protected int backColor = 16777215;
	protected FillStyle fillStyle = FillStyle.None;
	protected int fillColor = 0;
	protected int transparencyRate = 100;

	/**
	 * The applied value is a type, text and Field trio: the type starts as Text, the text starts
	 * empty, and the Field stays null until link or the setter fills it. The input ID, guide text
	 * and display text groups below follow the same trio pattern.
	 */
	protected ApplyValueType applyValueType = ApplyValueType.Text;
	protected String applyValueText = "";
	protected Field applyValueField = null;
	protected String outputFormat = "";

	protected ApplyValueType inputIDType = ApplyValueType.Text;
	protected String inputID = "";
	protected Field inputIDField = null;
	/**
	 * The required flag and its message are stored independently, and these accessors never check
	 * one against the other.
	 */
	protected boolean inputRequired = false;
	protected String inputRequiredMessage = "";
	protected int inputOrder = 0;
	protected int inputMaxLength = 0;
	protected int inputType = 0;
	protected String title = "";
	protected String format = "";

	protected ApplyValueType guideTextType = ApplyValueType.Text;
	protected String guideText = "";
	protected Field guideTextField = null;
	protected int guideTextColor = 11184810;
	protected boolean guideCopyLetter = true;
	/**
	 * Unlike the boolean flags, guide visibility is held as an int, defaults to 0, and is passed
	 * through unchanged.
	 */
	protected int guideTextVisible = 0;
	
	/**
	 * The display text group has its own flag, type, text, Field and colour, and these accessors
	 * never consult useDisplayText before reading or writing the others.
	 */
	protected boolean useDisplayText= false;
	protected ApplyValueType displayTextType= ApplyValueType.Text;
	protected String displayText= "";
	protected Field displayTextField= null;
	protected int displayTextColor= 11184810;
	
	/**
	 * Visible and enabled both start true, while the two repeat flags start false.
	 */
	protected boolean inputVisible = true;
	protected boolean inputEnable = true;
	protected boolean repeatKeyIncrease = false;
	protected boolean repeatSync = false;
	
	
	/**
	 * This is built during field initialization through createObject from Control, before the
	 * empty constructor body runs; getLineInfo has no null check and relies on this.
	 */
	protected LineInfo lineInfo = (LineInfo) createObject(ObjectID.OID_LineInfo);
	// Created lazily by the getters
	protected TextInfo textInfo = null;
	protected TextInfoEx textInfoEx = null;
	
	/**
	 * This is created once per control and never reassigned; callers reach it only through
	 * getRefInfomationStorage to record the keyed entries that link later resolves.
	 */
	private RefInfomationStorage refStorage = new RefInfomationStorage();

	public LineInfo getLineInfo()
	{
		return this.lineInfo;
	}
	public TextInfo getTextInfo()
	{
		// This is built on the first call and then reused, so every later caller shares the same
		// TextInfo instance.
		if(this.textInfo == null) this.textInfo = (TextInfo)createObject(ObjectID.OID_TextInfo);
		return this.textInfo;
	}
	public TextInfoEx getTextInfoEx()
	{
		// This follows the same first-call pattern as getTextInfo, with its own separate instance.
		if(this.textInfoEx == null) this.textInfoEx = (TextInfoEx)createObject(ObjectID.OID_TextInfoEx);
		return this.textInfoEx;
	}
	
	// /////////////////////////////////////////////////////////////////////////////////////////////////////////// Getter and Setter
	public RefInfomationStorage getRefInfomationStorage()
	{
		// Returns the live storage object rather than a copy, so entries added through it are the
		// ones link reads.
		return this.refStorage;
	}
	public int getWidth()
	{
		return this.width;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

	public int getHeight()
	{
		return this.height;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	public ShapeType getShapeType()
	{
		return this.shapeType;
	}

	public void setShapeType(ShapeType shapeType)
	{
		this.shapeType = shapeType;
	}

	public int getRoundRate()
	{
		return this.roundRate;
	}

	public void setRoundRate(int roundRate)
	{
		this.roundRate = roundRate;
	}

	public BackStyleType getBackStyle()
	{
		return this.backStyle;
	}

	public void setBackStyle(BackStyleType backStyle)
	{
		this.backStyle = backStyle;
	}

	public int getBackColor()
	{
		return this.backColor;
	}

	public void setBackColor(int backColor)
	{
		this.backColor = backColor;
	}

	public FillStyle getFillStyle()
	{
		return this.fillStyle;
	}

	public void setFillStyle(FillStyle fillStyle)
	{
		this.fillStyle = fillStyle;
	}

	public int getTransparencyRate()
	{
		return this.transparencyRate;
	}

	/**
	 * The setter is spelled setTransparenctyRate as it stands, while the matching getter is
	 * getTransparencyRate; both use the one field.
	 */
	public void setTransparenctyRate(int transparencyRate)
	{
		this.transparencyRate = transparencyRate;
	}

	public int getFillColor()
	{
		return this.fillColor;
	}

	public void setFillColor(int fillColor)
	{
		this.fillColor = fillColor;
	}

	public ApplyValueType getApplyValueType()
	{
		return this.applyValueType;
	}

	public void setApplyValueType(ApplyValueType applyValueType)
	{
		this.applyValueType = applyValueType;
	}

	public String getApplyValueText()
	{
		return this.applyValueText;
	}

	public void setApplyValueText(String applyValueText)
	{
		this.applyValueText = applyValueText;
	}

	public Field getApplyValueField()
	{
		return this.applyValueField;
	}

	public void setApplyValueField(Field applyValueField)
	{
		// A Field set here is overwritten when link runs, because link assigns whatever the linker
		// returns for the stored key.
		this.applyValueField = applyValueField;
	}

	public String getOutputFormat()
	{
		return this.outputFormat;
	}

	public void setOutputFormat(String outputFormat)
	{
		this.outputFormat = outputFormat;
	}

	public ApplyValueType getInputIDType()
	{
		return this.inputIDType;
	}

	public void setInputIDType(ApplyValueType inputIDType)
	{
		this.inputIDType = inputIDType;
	}

	public String getInputID()
	{
		return this.inputID;
	}

	public void setInputID(String inputID)
	{
		this.inputID = inputID;
	}

	public Field getInputIDField()
	{
		// This returns null until link runs or setInputIDField is called.
		return this.inputIDField;
	}

	public void setInputIDField(Field inputIDField)
	{
		this.inputIDField = inputIDField;
	}

	public boolean getInputRequired()
	{
		return this.inputRequired;
	}

	public void setInputRequired(boolean inputRequired)
	{
		this.inputRequired = inputRequired;
	}

	public String getInputRequiredMessage()
	{
		return this.inputRequiredMessage;
	}

	public void setInputRequiredMessage(String inputRequiredMessage)
	{
		this.inputRequiredMessage = inputRequiredMessage;
	}

	public int getInputOrder()
	{
		return this.inputOrder;
	}

	public void setInputOrder(int inputOrder)
	{
		this.inputOrder = inputOrder;
	}

	public int getInputMaxLength()
	{
		return this.inputMaxLength;
	}

	public void setInputMaxLength(int inputMaxLength)
	{
		this.inputMaxLength = inputMaxLength;
	}

	public int getInputType()
	{
		return this.inputType;
	}

	public void setInputType(int inputType)
	{
		this.inputType = inputType;
	}

	public String getTitle()
	{
		return this.title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getFormat()
	{
		return this.format;
	}

	public void setFormat(String format)
	{
		this.format = format;
	}

	public ApplyValueType getGuideTextType()
	{
		return this.guideTextType;
	}

	public void setGuideTextType(ApplyValueType guideTextType)
	{
		this.guideTextType = guideTextType;
	}

	public String getGuideText()
	{
		return this.guideText;
	}

	public void setGuideText(String guideText)
	{
		this.guideText = guideText;
	}

	public Field getGuideTextField()
	{
		return this.guideTextField;
	}

	public void setGuideTextField(Field guideTextField)
	{
		// As with the applied value Field, link replaces this with the resolved reference for its
		// key.
		this.guideTextField = guideTextField;
	}

	public int getGuideTextColor()
	{
		return this.guideTextColor;
	}

	public void setGuideTextColor(int guideTextColor)
	{
		this.guideTextColor = guideTextColor;
	}

	public boolean getGuideCopyLetter()
	{
		return this.guideCopyLetter;
	}
	public void setGuideCopyLetter(boolean guideCopyLetter)
	{
		this.guideCopyLetter = guideCopyLetter;
	}

	public int getGuideTextVisible()
	{
		return this.guideTextVisible;
	}
	/**
	 * The int is stored as given, with no range check.
	 */
	public void setGuideTextVisible(int guideTextVisible)
	{
		this.guideTextVisible = guideTextVisible;
	}

	public boolean isUseDisplayText()
	{
		return useDisplayText;
	}
	public void setUseDisplayText(boolean useDisplayText)
	{
		this.useDisplayText = useDisplayText;
	}

	public ApplyValueType getDisplayTextType()
	{
		return displayTextType;
	}
	public void setDisplayTextType(ApplyValueType displayTextType)
	{
		this.displayTextType = displayTextType;
	}

	public String getDisplayText()
	{
		return displayText;
	}
	public void setDisplayText(String displayText)
	{
		this.displayText = displayText;
	}

	public Field getDisplayTextField()
	{
		return displayTextField;
	}

	public void setDisplayTextField(Field displayTextField)
	{
		this.displayTextField = displayTextField;
	}

	public int getDisplayTextColor()
	{
		return displayTextColor;
	}

	public void setDisplayTextColor(int displayTextColor)
	{
		this.displayTextColor = displayTextColor;
	}

	public boolean getInputVisible()
	{
		return this.inputVisible;
	}

	public void setInputVisible(boolean inputVisible)
	{
		this.inputVisible = inputVisible;
	}

	public boolean getInputEnable()
	{
		return this.inputEnable;
	}

	public void setInputEnable(boolean inputEnable)
	{
		this.inputEnable = inputEnable;
	}

	public boolean isRepeatKeyIncrease()
	{
		return repeatKeyIncrease;
	}

	public void setRepeatKeyIncrease(boolean repeatKeyIncrease)
	{
		this.repeatKeyIncrease = repeatKeyIncrease;
	}

	public boolean isRepeatSync()
	{
		return repeatSync;
	}

	public void setRepeatSync(boolean repeatSync)
	{
		this.repeatSync = repeatSync;
	}
	
}
