/*
 * Holds the settings of a radio group form control: its size, bound data field, current value,
 * required-input check with its error message, two selection flags, and the ordered list of radio
 * controls it owns. getType always reports EFormRadioGroup. The radio list is held by reference:
 * setRadioList swaps in the caller's list, and addRadioControl and getRadioControl then work on
 * that same list.
 */
package com.welnonor.clipreport.engine.form.control.eform;

import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlType;

import java.util.ArrayList;

/**
 * FormControl EForm 라디오 그룹
 * @menu 엔진
 * <ul>
 * <li>FormControlType : EFormRadioGroup</li>
 * </ul>
 *
 */
public class FormControlEFormRadioGroup extends FormControl {

	protected int width = 0;
	protected int height = 0;

	private String value = "";
	private String dataField = "";
	private boolean requiredInput = false;
	private String requiredErrorMessage = "";
	private boolean checkboxDisplay = false;
	private boolean releaseWhenAgainSelect = false;
	
	/**
	 * Starts as an empty list, so adds work at once. Items keep their insertion order, so
	 * getRadioControl(0) returns the first radio added.
	 */
	private ArrayList<FormControlEFormRadio> radioList = new ArrayList<FormControlEFormRadio>();

	@Override
	public FormControlType getType() {
		return FormControlType.EFormRadioGroup;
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

	public ArrayList<FormControlEFormRadio> getRadioList() {
		return radioList;
	}

	public void setRadioList(ArrayList<FormControlEFormRadio> items) {
		radioList = items;
	}
	
	public void addRadioControl(FormControlEFormRadio value) {
		radioList.add(value);
	}
	
	/**
	 * Delegates to ArrayList.get, so an index below zero, or at or past the list size, throws
	 * IndexOutOfBoundsException.
	 */
	public FormControlEFormRadio getRadioControl(int index) {
		return radioList.get(index);
	}
	
	public boolean isCheckboxDisplay() {
		return checkboxDisplay;
	}

	public void setCheckboxDisplay(boolean value) {
		checkboxDisplay = value;
	}
	
	public boolean isReleaseWhenAgainSelect() {
		return releaseWhenAgainSelect;
	}

	public void setReleaseWhenAgainSelect(boolean value) {
		releaseWhenAgainSelect = value;
	}
}
