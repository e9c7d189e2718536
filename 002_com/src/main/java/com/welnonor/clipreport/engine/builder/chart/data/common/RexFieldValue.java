/*
 * Reads the current value of a referenced field through the record set view manager and parses it
 * as a double. The lookup key is a FormReferenceField built from the reference's object ID,
 * converted by ReferenceFieldCreator.changeFieldType, and its ref index.
 */
package com.welnonor.clipreport.engine.builder.chart.data.common;

import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class RexFieldValue
{
	private RecordSetViewManager recordSetViewManager;

	public RexFieldValue(RecordSetViewManager recordSetViewManager)
	{
		this.recordSetViewManager = recordSetViewManager;
	}

	public double valueDouble(RexRefObject rexRefObject)
	{
		try
		{
			return Double.parseDouble(value(rexRefObject));
		} catch (NumberFormatException e)
		{
			// Text that Double.parseDouble rejects, such as "abc", yields 0 instead of an
			// exception, so callers cannot tell an unparsable value from a real zero.
			return 0;
		}
	}

	private String value(RexRefObject rexRefObject)
	{
		return recordSetViewManager.getFieldValue(createForm(rexRefObject));
	}

	private FormReferenceField createForm(RexRefObject rexRefObject)
	{
		return new FormReferenceField(ReferenceFieldCreator.changeFieldType(rexRefObject.getObjectID()), rexRefObject.getRefIndex());
	}
}
