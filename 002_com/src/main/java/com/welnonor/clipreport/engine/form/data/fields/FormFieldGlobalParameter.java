/*
 * Global parameter field that carries a default value, empty at construction.
 */
package com.welnonor.clipreport.engine.form.data.fields;

public class FormFieldGlobalParameter extends FormField
{
	
	private String defaultValue;
	public FormFieldGlobalParameter()
	{
		defaultValue = "";
	}

	/**
	 * Empty, and it does not call FormField's deleteMe, so the default value and inherited state
	 * survive it.
	 */
	@Override
	public void deleteMe() {
		
	}

	@Override
	public FormFieldType getType() {
		return FormFieldType.GlobalParameter;
	}
	
	public String getDefaultValue()
	{
		return defaultValue; 
	}
	
	public void setDefaultValue(String value)
	{
		defaultValue = value;
	}

}
