/*
 * Base for extension controls whose type is set at run time: subclasses call setFormControlType in
 * their constructor, and getType returns whatever was last set, null before that. Callers fill the
 * parameter list through getParameterList, and getParameterValue searches it.
 */
package com.welnonor.clipreport.engine.form.control.expand;

import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldWebParameter;

import java.util.ArrayList;

/**
 * FormControl 확장
 * 
 * @menu 엔진
 *
 */
public class FormControlExpand extends FormControl {

    private int width;
    private int height;

	private FormControlType type;
	private ArrayList<FormFieldWebParameter> parameterList = new ArrayList<FormFieldWebParameter>();

	@Override
	public FormControlType getType() {
		return type;
	}
	
	public void setFormControlType(FormControlType value) {
		type = value;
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

	public ArrayList<FormFieldWebParameter> getParameterList() {
		return parameterList;
	}
	
	/**
	 * Scans in list order and returns the value of the first parameter whose name matches ignoring
	 * case, so "Code" matches a lookup of "CODE". Returns an empty string when nothing matches.
	 */
	public String getParameterValue(String name) {
		String result = "";
		int count = parameterList.size();
		for(int i=0; i < count; i++) {
			FormFieldWebParameter item = parameterList.get(i);
			if(item.getName().equalsIgnoreCase(name)) {
				result = item.getValue();
				break;
			}
		}
		return result;
	}
}
