/*
 * Holds the group-level settings of a set of check boxes. These are a size, a value, a data field,
 * whether input is required with its error message, and the checkList of ControlEFormCheck
 * entries. The list is created once, when the object is built, and the field is final. Callers
 * therefore change the boxes on the returned list rather than replacing it.
 */
package com.welnonor.clipreport.base.controls.eform;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * A check box group of an e-form; the boxes are kept in checkList.
 */
public class ControlEFormCheckGroup extends Control {

	private int width = 0;
	private int height = 0;
	private String value = "";
	private String dataField = "";
	private boolean requiredInput = false;
	private String requiredErrorMessage = "";
	/**
	 * createObject does not return the generic list type, so the cast is unchecked. A wrong
	 * element type would surface only when an entry is read.
	 */
	@SuppressWarnings("unchecked")
	private final RexObjectList<ControlEFormCheck> checkList = (RexObjectList<ControlEFormCheck>) createObject(ObjectID.OID_ControlEFormCheckList);

	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlEFormCheckGroup;
	}

	public int getWidth() { return width; }
	public void setWidth(int width) { this.width = width; }

	public int getHeight() { return height; }
	public void setHeight(int height) { this.height = height; }

	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }

	public String getDataField() { return dataField; }
	public void setDataField(String dataField) { this.dataField = dataField; }

	public boolean isRequiredInput() { return requiredInput; }
	public void setRequiredInput(boolean requiredInput) { this.requiredInput = requiredInput; }

	public String getRequiredErrorMessage() { return requiredErrorMessage; }
	public void setRequiredErrorMessage(String requiredErrorMessage) { this.requiredErrorMessage = requiredErrorMessage; }

	/**
	 * Returns the field itself rather than a copy, so changes made by the caller change this
	 * group.
	 */
	public RexObjectList<ControlEFormCheck> getCheckList() { return checkList; }
}
