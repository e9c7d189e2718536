/*
 * Groups the checkbox controls of a form under one data field, value and required-input rule. It
 * keeps them in an ordered list that callers fill with appendCheckControl and read back by
 * position with findCheckControl.
 */
package com.welnonor.clipreport.document.control.eform;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;

import java.util.ArrayList;

public class DocumentEFormCheckGroup extends DocumentControl {
	private String value;
	private String dataField;
	private boolean requiredInput;
	private String requiredErrorMessage;
    /**
     * Created empty by the constructor and set to null by deleteMe, after which append and find
     * throw NullPointerException.
     */
    private ArrayList<DocumentEFormCheck> checkList;
    
	public DocumentEFormCheckGroup() {
		checkList = new ArrayList<DocumentEFormCheck>();
	}
	
	/**
	 * Clearing first empties the list object itself, so any caller still holding it from
	 * getCheckList sees it empty too.
	 */
	public void deleteMe() {
		checkList.clear();
		checkList = null;
	}
	
	@Override
	public DocumentControlType getType() {
		return DocumentControlType.EFormCheckGroup;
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
	
	public ArrayList<DocumentEFormCheck> getCheckList() {
		return checkList;
	}
	
	public void setCheckList(ArrayList<DocumentEFormCheck> checkList) {
		this.checkList = checkList;
	}
	
	public void appendCheckControl(DocumentEFormCheck check) {
		this.checkList.add(check);
	}	
	
	/**
	 * The index is zero-based: with three checks, indexes 0 to 2 return one and index 3 throws
	 * IndexOutOfBoundsException.
	 */
	public DocumentEFormCheck findCheckControl(int selectIndex) {
		return this.checkList.get(selectIndex);
	}
}
