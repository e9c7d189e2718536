package com.welnonor.clipreport.engine.form.section;

/**
 * RF, Report Footer를 나타내는 Section 객체<br/>
 */
public class FormSectionRF extends FormSection {

	
	public FormSectionRF() {
		// The type is fixed to ReportFooter, and this class adds no other state.
		setFormSectionType(FormSectionType.ReportFooter);
	}
	
}
