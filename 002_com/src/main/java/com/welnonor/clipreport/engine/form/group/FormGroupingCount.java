/*
 * Holds count grouping setup: a list of integer counts exposed for callers to fill, and a name
 * field reference.
 */
package com.welnonor.clipreport.engine.form.group;

import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import java.util.ArrayList;

public class FormGroupingCount {
	
	private ArrayList<Integer> countList; 
	private FormReferenceField nameField;
	
	public FormGroupingCount() {
	    countList = new ArrayList<Integer>();
	    nameField = new FormReferenceField();
	}
	
	public void deleteMe() {
	    countList.clear();
	    // After deleteMe, getCountList returns null.
	    countList = null;
	    nameField.deleteMe();
	}
	
	public ArrayList<Integer> getCountList() {
		return countList;
	}

	public FormReferenceField getNameField() {
        return nameField;
    }
	
}
