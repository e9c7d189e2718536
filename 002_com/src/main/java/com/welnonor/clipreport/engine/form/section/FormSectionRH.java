package com.welnonor.clipreport.engine.form.section;

/**
 * RH, Report Header를 나타내는 Section 객체<br/>
 */
public class FormSectionRH extends FormSection {

	
	public FormSectionRH() {
		// The type is fixed to ReportHeader, and this class adds no other state.
		setFormSectionType(FormSectionType.ReportHeader);
	}
	
}
