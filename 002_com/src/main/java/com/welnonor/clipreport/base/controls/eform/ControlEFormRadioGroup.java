/*
 * Describes a group of form radio controls with its size, selected value, bound data field,
 * required-input settings and display flags, and owns the ordered list of its radios. Radios can
 * be added through addRadioControl or through the list that getRadioList returns, which is the
 * same list object, so both paths change the group.
 */
package com.welnonor.clipreport.base.controls.eform;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.enums.ObjectID;

public class ControlEFormRadioGroup extends Control{

	protected int width;
	protected int height;
	
	private String value;
	private String dataField;
	private boolean requiredInput;
	private String requiredErrorMessage;
	private boolean checkboxDisplay;
	private boolean releaseWhenAgainSelect;
	
	private RexObjectList<ControlEFormRadio> radioList;
	
	/**
	 * Strings start empty rather than null and every flag starts false, so reading them before any
	 * setter gives "" or false.
	 */
	public ControlEFormRadioGroup() {
		width = 0;
		height = 0;
		value = "";
		dataField = "";
		requiredInput = false;
		requiredErrorMessage = "";
		checkboxDisplay = false;
		releaseWhenAgainSelect = false;
		// The list is made through createObject with its object ID, not with a constructor, and
		// only here; no setter replaces it.
		radioList = (RexObjectList<ControlEFormRadio>) createObject(ObjectID.OID_ControlEFormRadioList);
	}
	
	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlEFormRadioGroup;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
	
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDataField() {
		return dataField;
	}

	public void setDataField(String dataField) {
		this.dataField = dataField;
	}

	public boolean isRequiredInput() {
		return requiredInput;
	}

	public void setRequiredInput(boolean requiredInput) {
		this.requiredInput = requiredInput;
	}

	public String getRequiredErrorMessage() {
		return requiredErrorMessage;
	}

	public void setRequiredErrorMessage(String requiredErrorMessage) {
		this.requiredErrorMessage = requiredErrorMessage;
	}

	public RexObjectList<ControlEFormRadio> getRadioList() {
		// Returns the group's own list, not a copy, so changes made through it show up in
		// getRadioControl.
		return radioList;
	}
	
	public void addRadioControl(ControlEFormRadio radio) {
		// Appends at the end, so getRadioControl indexes follow insertion order; this method does
		// no duplicate check.
		radioList.add(radio);
	}
	
	public ControlEFormRadio getRadioControl(int index){
		return radioList.get(index);
	}

	public boolean isCheckboxDisplay() {
		return checkboxDisplay;
	}

	public void setCheckboxDisplay(boolean checkboxDisplay) {
		this.checkboxDisplay = checkboxDisplay;
	}

	public boolean isReleaseWhenAgainSelect() {
		return releaseWhenAgainSelect;
	}

	public void setReleaseWhenAgainSelect(boolean releaseWhenAgainSelect) {
		this.releaseWhenAgainSelect = releaseWhenAgainSelect;
	}
	
}
