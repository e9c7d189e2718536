/*
 * Groups check box items under one data field and holds the group's size, value and required-input
 * settings. Items are appended with addCheckControl in the order they come and are read back by
 * position with getCheckControl, which throws IndexOutOfBoundsException for an index outside
 * 0..size-1. getCheckList hands out the live list, so changing that list changes the group.
 */
package com.welnonor.clipreport.engine.form.control.eform;

import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlType;

import java.util.ArrayList;

/**
 * eForm check group: the check boxes that share one data field.
 */
public class FormControlEFormCheckGroup extends FormControl {

	/**
	 * Protected, so subclasses can read and set the size directly.
	 */
	protected int width = 0;
	protected int height = 0;
	private String value = "";
	/**
	 * The group keeps its own data field and required settings because it does not extend the
	 * input base that carries them.
	 */
	private String dataField = "";
	private boolean requiredInput = false;
	private String requiredErrorMessage = "";
	private ArrayList<FormControlEFormCheck> checkList = new ArrayList<FormControlEFormCheck>();

	@Override
	public FormControlType getType() {
		return FormControlType.EFormCheckGroup;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int value) {
		width = value;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int value) {
		height = value;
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

	public void setDataField(String value) {
		dataField = value;
	}

	public boolean isRequiredInput() {
		return requiredInput;
	}

	public void setRequiredInput(boolean value) {
		requiredInput = value;
	}

	public String getRequiredErrorMessage() {
		return requiredErrorMessage;
	}

	public void setRequiredErrorMessage(String value) {
		requiredErrorMessage = value;
	}

	public ArrayList<FormControlEFormCheck> getCheckList() {
		return checkList;
	}

	/**
	 * There is no null or duplicate check, so adding the same item twice lists it twice.
	 */
	public void addCheckControl(FormControlEFormCheck value) {
		checkList.add(value);
	}

	public FormControlEFormCheck getCheckControl(int index) {
		return checkList.get(index);
	}
}
