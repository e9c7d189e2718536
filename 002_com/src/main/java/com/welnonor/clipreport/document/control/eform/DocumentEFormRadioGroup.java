/*
 * Groups the radio controls of a form under one data field, value and required-input rule. It
 * keeps them in an ordered list filled by appendRadioControl and read by position with
 * findRadioControl. Beyond the check group's fields it adds two display flags, both false until
 * set.
 */
package com.welnonor.clipreport.document.control.eform;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;

import java.util.ArrayList;

public class DocumentEFormRadioGroup extends DocumentControl {
	private String value;
	private String dataField;
	private boolean requiredInput;
	private String requiredErrorMessage;
	private boolean checkboxDisplay;
	private boolean releaseWhenAgainSelect;
    /**
     * Created empty by the constructor. deleteMe clears it and then nulls it, so any list object a
     * caller still holds is emptied, and later append or find calls throw NullPointerException.
     */
    private ArrayList<DocumentEFormRadio> radioList;
    
	public DocumentEFormRadioGroup() {
		radioList = new ArrayList<DocumentEFormRadio>();
	}
	
	public void deleteMe() {
		radioList.clear();
		radioList = null;
	}
	
	@Override
	public DocumentControlType getType() {
		return DocumentControlType.EFormRadioGroup;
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
	
	public ArrayList<DocumentEFormRadio> getRadioList() {
		return radioList;
	}
	
	/**
	 * Replaces the list reference as given, without copying. Passing null makes append and find
	 * throw NullPointerException.
	 */
	public void setRadioList(ArrayList<DocumentEFormRadio> radioList) {
		this.radioList = radioList;
	}
	
	public void appendRadioControl(DocumentEFormRadio radio) {
		this.radioList.add(radio);
	}	
	
	/**
	 * Zero-based: for a list of two radios, index 2 throws IndexOutOfBoundsException.
	 */
	public DocumentEFormRadio findRadioControl(int selectIndex) {
		return this.radioList.get(selectIndex);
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
