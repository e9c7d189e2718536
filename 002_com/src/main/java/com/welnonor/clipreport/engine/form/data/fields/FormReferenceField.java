/*
 * Points at a field by type and index. The no-argument form is the NULL reference with index -1,
 * and isNull detects it by type alone.
 */
package com.welnonor.clipreport.engine.form.data.fields;

public class FormReferenceField
{
	private int index;
	private FormFieldType type;
	
	public FormReferenceField()
	{
		index = -1;
		type = FormFieldType.NULL;
		
	}
	public FormReferenceField(FormFieldType type, int index)
	{
		this.index = index;
		this.type = type;
	}

	public void deleteMe() {

		
	}
	
	/**
	 * True only when both index and type match; a null argument throws.
	 */
	public boolean isEqual(FormReferenceField refField)
	{
		if(this.index == refField.getIndex() && this.type == refField.getType())
			return true;
		
		return false;
	}
	
	public int getIndex()
	{
		return this.index;
	}
	
	public void setIndex(int index)
	{
		this.index = index;
	}
	
	public FormFieldType getType()
	{
		return this.type;
	}
	
	public void setType(FormFieldType type) {
		this.type = type;
	}

	public boolean isNull() {
		return type == FormFieldType.NULL;
	}

	/**
	 * Copies both fields from another reference, so isEqual then returns true for the two.
	 */
	public void set(FormReferenceField referenceField) {
		this.index = referenceField.index;
		this.type = referenceField.type;
	}
}
