/*
 * Holds a document control together with the page index, function index and reference field needed
 * to fill it with a page-number value. getType always reports PageNumber.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.engine.builder.enums.FunctionForTextType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class PageFieldText extends DefaultText {

	private DocumentControlBase control;
	private int pageIndex;
	private int functionIndex;
	private FormReferenceField refField;

	public PageFieldText(DocumentControlBase control, int pageIndex , FormReferenceField refField , int functionIndex) {
		
		this.control = control;
		this.pageIndex = pageIndex;
		this.functionIndex = functionIndex;
		this.refField = refField;
	}

	public DocumentControlBase getControl() {
		return control;
	}

	public OriginalTextInfo getTextInfo() {
		OriginalTextInfo textInfo = null;
		// Any control that is not a Label is cast to a normal table cell, so only labels and
		// normal table cells may be passed in. Any other control type throws ClassCastException
		// here.
		if (control.getType() == DocumentControlType.Label) {
			textInfo = ((DocumentLabel) control).getTextInfo();
		} else {
			textInfo = ((DocumentTableCellNormal) control).getTextInfo();
		}
		return textInfo;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getFunctionIndex() {
		return functionIndex;
	}

	public FormReferenceField getRefField() {
		return refField;
	}

	public void setRefField(FormReferenceField refField) {
		this.refField = refField;
	}


	/**
	 * Fixed to PageNumber, whatever the control or reference field.
	 */
	@Override
	public FunctionForTextType getType() {
		return FunctionForTextType.PageNumber;
	}

}
