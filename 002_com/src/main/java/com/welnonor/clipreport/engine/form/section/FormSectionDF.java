package com.welnonor.clipreport.engine.form.section;

/**
 * DF, Data Footer를 나타내는 Section 객체<br/>
 */
public class FormSectionDF extends FormSection {

	
	/**
	 * The type is fixed to DataFooter, and this class adds no other state.
	 */
	public FormSectionDF() {
		setFormSectionType(FormSectionType.DataFooter);
	}
	
}
