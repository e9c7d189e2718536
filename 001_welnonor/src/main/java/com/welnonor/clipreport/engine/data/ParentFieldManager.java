package com.welnonor.clipreport.engine.data;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.form.data.FormData;

/**
 * Fills the report parameter fields of a new (sub) record set view from the fields of the parent
 * view's current row.
 */
public class ParentFieldManager
{
	public static void calculate(FormData formData, RecordSetView recordSetView, RecordSetView parentRecordSetView, RecordSetViewManager recordSetViewManager)
	{
		if (parentRecordSetView == null)
		{
			return;
		}
		int count = formData.getReportParameterFieldList().size();
		for (int index = 0; index < count; index++)
		{
			String value = recordSetViewManager.getFieldValue(formData.getReportParameterFieldList().get(index).getParentField());
			recordSetView.setParentValue(index, value);
		}
	}
}
