/*
 * Holds the settings of a check-box input: size and colour of the check mark, check and shape
 * styles, selection type and area, a default checked state, and form input settings including an
 * input ID and value string. Unlike the combo and input box, it keeps no Field references: link
 * only delegates to the base class, and the private RefInfomationStorage is exposed by its getter
 * but never read here. The line-format object is made at construction, the text-format objects on
 * first request.
 */
package com.welnonor.clipreport.base.controls.input;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.base.functions.TextInfoEx;
import com.welnonor.clipreport.common.enums.CheckType;
import com.welnonor.clipreport.common.enums.SelectArea;
import com.welnonor.clipreport.common.enums.SelectType;
import com.welnonor.clipreport.common.enums.ShapeType;

public class ControlInputCheck extends Control {

	protected int width = 0;
	protected int height = 0;
	/**
	 * Stored as given; this class applies no range or unit to it.
	 */
	protected int checkSize = 40;
	protected CheckType checkType = CheckType.V;
	protected int checkColor = 0x0;
	/**
	 * A boolean default state, separate from the inputValue string.
	 */
	protected boolean checkValueDefault = false;
	/**
	 * Defaults to Multi.
	 */
	protected SelectType selectType = SelectType.Multi;
	protected SelectArea selectArea = SelectArea.Text;
	protected ShapeType shapeType = ShapeType.Rectangle;
	protected String displayText = "";
	/**
	 * Input ID and value are plain strings only, with no type selector or Field alternative as in
	 * the other input controls.
	 */
	protected String inputID = "";
	protected String inputValue = "";
	protected boolean inputRequired = false;
	protected String inputRequiredMessage = "";
	protected int inputOrder = 0;
	protected boolean inputVisible = true;
	protected boolean inputEnable = true;

	/**
	 * Created eagerly; textInfo and textInfoEx stay null until their getters first run, so direct
	 * field reads can see null.
	 */
	protected LineInfo lineInfo = (LineInfo) createObject(ObjectID.OID_LineInfo);
	protected TextInfo textInfo = null;
	protected TextInfoEx textInfoEx = null;
	/**
	 * Private and never read inside this class; only getRefInfomationStorage reaches it.
	 */
	private RefInfomationStorage refStorage = new RefInfomationStorage();

	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlInputCheck;
	}

	@Override
	public void link(RefObjectLinker linker) {
		// Adds nothing to the base-class linking, since this control has no Field references to
		// resolve.
		super.link(linker);
	}

	public LineInfo getLineInfo() {
		return lineInfo;
	}

	public TextInfo getTextInfo() {
		if (textInfo == null) {
			// Created once and cached, so later calls return the same instance.
			textInfo = (TextInfo) createObject(ObjectID.OID_TextInfo);
		}
		return textInfo;
	}

	public TextInfoEx getTextInfoEx() {
		if (textInfoEx == null) {
			// Same lazy, cached creation as getTextInfo.
			textInfoEx = (TextInfoEx) createObject(ObjectID.OID_TextInfoEx);
		}
		return textInfoEx;
	}

	public RefInfomationStorage getRefInfomationStorage() {
		// Hands out the storage itself rather than a copy.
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

	public int getCheckSize() {
		return checkSize;
	}

	public void setCheckSize(int value) {
		this.checkSize = value;
	}

	public CheckType getCheckType() {
		return checkType;
	}

	public void setCheckType(CheckType value) {
		this.checkType = value;
	}

	public int getCheckColor() {
		return checkColor;
	}

	public void setCheckColor(int value) {
		this.checkColor = value;
	}

	public boolean getCheckValueDefault() {
		return checkValueDefault;
	}

	public void setCheckValueDefault(boolean value) {
		this.checkValueDefault = value;
	}

	public SelectType getSelectType() {
		return selectType;
	}

	public void setSelectType(SelectType value) {
		this.selectType = value;
	}

	public SelectArea getSelectArea() {
		return selectArea;
	}

	public void setSelectArea(SelectArea value) {
		this.selectArea = value;
	}

	public ShapeType getShapeType() {
		return shapeType;
	}

	public void setShapeType(ShapeType value) {
		this.shapeType = value;
	}

	public String getDisplayText() {
		return displayText;
	}

	public void setDisplayText(String value) {
		this.displayText = value;
	}

	public String getInputID() {
		return inputID;
	}

	public void setInputID(String value) {
		this.inputID = value;
	}

	public String getInputValue() {
		return inputValue;
	}

	public void setInputValue(String value) {
		this.inputValue = value;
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
}
