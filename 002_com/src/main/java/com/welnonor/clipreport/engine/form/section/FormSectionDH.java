package com.welnonor.clipreport.engine.form.section;

/**
 * DH, Data Header를 나타내는 Section 객체<br/>
 */
public class FormSectionDH extends FormSection {

	
	/**
	 * The type is fixed to DataHeader, and this class adds no other state.
	 */
	public FormSectionDH() {
		setFormSectionType(FormSectionType.DataHeader);
	}
	
}
