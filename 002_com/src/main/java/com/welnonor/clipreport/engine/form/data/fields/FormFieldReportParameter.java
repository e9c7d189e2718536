/*
 * Report parameter field that owns a parent reference, which starts as the NULL reference with
 * index -1.
 */
package com.welnonor.clipreport.engine.form.data.fields;

public class FormFieldReportParameter extends FormField
{
	
	private FormReferenceField parentField;
	public FormFieldReportParameter()
	{
		parentField = new FormReferenceField();
	}

	/**
	 * Only forwards to the parent reference and skips FormField's deleteMe.
	 */
	@Override
	public void deleteMe() {
		parentField.deleteMe();
		
	}

	public FormReferenceField getParentField()
	{
		return parentField; 
	}
	@Override
	public FormFieldType getType() {
		return FormFieldType.ReportParameter;
	}

}
