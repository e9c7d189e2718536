/*
 * Group index field that only reports its type; it keeps no state beyond FormField.
 */
package com.welnonor.clipreport.engine.form.data.fields;

/**
 * <p>그룹 순번 필드</p>
 *
 */
public class FormFieldGroupIndex extends FormField {

	public FormFieldGroupIndex() {
	}

	@Override
	public FormFieldType getType() {
		return FormFieldType.GroupIndex;
	}

}
