/*
 * Holds the settings of an input player control: size, shape, background and fill, a value given
 * as text or as a Field, an input ID, validation and order settings, and visibility and repeat
 * flags. It follows the same pattern as ControlInputBox but has no text, guide or display
 * settings. Plain accessors sit over protected fields, and a private RefInfomationStorage keeps
 * keyed references. The link method turns those references into the input ID and value Field
 * objects. Fill the storage before calling link; until then the two Field getters return only what
 * their setters stored, or null.
 */
package com.welnonor.clipreport.base.controls.input;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.ShapeType;

public class ControlInputPlayer extends Control
{
	public ControlInputPlayer()
	{
	}

	@Override
	public int getObjectID()
	{
		// Reports the fixed type code for this control, which differs from the code
		// ControlInputBox returns.
		return ObjectID.OID_ControlInputPlayer;
	}
	
	// Resolves the stored field references (input ID, value)
	@Override
	public void link(RefObjectLinker refObjectLinker)
	{
		// The base class is linked first; both lookups below then read from this class's own
		// refStorage.
		super.link(refObjectLinker);
		// The key here matches the one ControlInputBox uses for its input ID. The cast throws
		// ClassCastException if the linker resolves the key to something other than a Field.
		this.inputIDField = (Field) refObjectLinker.getRefObject(refStorage.getRefInfomation(20032));
		// This reads the key that ControlInputBox uses for applyValueField, and the result
		// replaces any Field passed earlier to setValueField.
		this.valueField = (Field) refObjectLinker.getRefObject(refStorage.getRefInfomation(7880));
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
	 * The value trio has no initializers, so the type, text and Field all start null, unlike
	 * ControlInputBox where the type defaults to Text and the text to empty. Code reading them
	 * must allow for null until they are set or linked.
	 */
	protected ApplyValueType valueType;
	protected String valueText;
	protected Field valueField;

	protected ApplyValueType inputIDType = ApplyValueType.Text;
	protected String inputID = "";
	protected Field inputIDField = null;
	protected boolean inputRequired = false;
	protected String inputRequiredMessage = "";
	protected int inputOrder = 0;
	protected boolean inputVisible = true;
	protected boolean inputEnable = true;
	/**
	 * Without initializers, both repeat flags start false by Java's default for boolean fields.
	 */
	protected boolean repeatKeyIncrease;
	protected boolean repeatSync;
	
	
	/**
	 * This is built at field initialization through createObject from Control, so getLineInfo
	 * returns it without a null check.
	 */
	protected LineInfo lineInfo = (LineInfo) createObject(ObjectID.OID_LineInfo);
	
	private RefInfomationStorage refStorage = new RefInfomationStorage();


	public LineInfo getLineInfo()
	{
		return this.lineInfo;
	}

	// /////////////////////////////////////////////////////////////////////////////////////////////////////////// Getter and Setter
	public RefInfomationStorage getRefInfomationStorage()
	{
		// Returns the live storage object, so entries added through it are the ones link resolves.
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
	 * The setter keeps the spelling setTransparenctyRate, matching ControlInputBox, while the
	 * getter is getTransparencyRate.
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

	public ApplyValueType getInputIDType()
	{
		return this.inputIDType;
	}

	public ApplyValueType getValueType()
	{
		// This returns null until setValueType is called, since the field has no default.
		return valueType;
	}

	public void setValueType(ApplyValueType valueType)
	{
		this.valueType = valueType;
	}

	public String getValueText()
	{
		// This returns null until setValueText is called, since the field has no default.
		return valueText;
	}

	public void setValueText(String valueText)
	{
		this.valueText = valueText;
	}

	public Field getValueField()
	{
		return valueField;
	}

	public void setValueField(Field valueField)
	{
		// A Field set here is replaced when link runs.
		this.valueField = valueField;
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
		return this.inputIDField;
	}

	public void setInputIDField(Field inputIDField)
	{
		// A Field set here is likewise replaced when link runs.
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
