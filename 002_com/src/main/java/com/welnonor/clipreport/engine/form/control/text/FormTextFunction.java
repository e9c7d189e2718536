/*
 * A FormText variant that holds a function index and a list of link parameters, and reports itself
 * as the Function text type.
 */
package com.welnonor.clipreport.engine.form.control.text;

import com.welnonor.clipreport.engine.form.functions.FormLinkParameter;

import java.util.ArrayList;

public class FormTextFunction extends FormText {
	/**
	 * 함수 인덱스
	 */
	protected int functionIndex = -1;
	/**
	 * Starts empty and getParameterList returns this same list, so callers fill it in place.
	 */
	protected ArrayList<FormLinkParameter> parameterList = new ArrayList<FormLinkParameter>();
	
	@Override
	public void deleteMe() {
		super.deleteMe();
	}
			
	@Override
	public FormTextType getFormTextType() {
		return FormTextType.Function;
	}


	public int getFunctionIndex() {
		return functionIndex;
	}

	public void setFunctionIndex(int functionIndex) {
		this.functionIndex = functionIndex;
	}
	
	
	public ArrayList<FormLinkParameter> getParameterList() {
		return parameterList;
	}

}
