/*
 * Holds two reference fields that are null after construction; nothing here assigns or links them.
 */
package com.welnonor.clipreport.engine.form.functions;

import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class FormFieldLink
{
	protected FormReferenceField field1 = null;
	protected FormReferenceField field2 = null;

	public FormFieldLink()
	{
		field1 = null;
		field2 = null;
	}
}
