/*
 * Group name field whose only behaviour is reporting GroupName as its type; all state lives in
 * FormField.
 */
package com.welnonor.clipreport.engine.form.data.fields;

/**
 * <p>그룹명 필드</p>
 *
 */
public class FormFieldGroupName extends FormField {

	public FormFieldGroupName() {
	}

	@Override
	public FormFieldType getType() {
		return FormFieldType.GroupName;
	}

}
