/*
 * Wraps SummaryFieldSelect.value and turns a null result into "", so callers such as
 * SummaryFieldZeroBase always get a non-null string to trim and parse.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class SummaryField {
	
	public static String string(RecordNodeRow node, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean isGroupSummary) {
		String value = SummaryFieldSelect.value(node, field, recordSetViewManager, isGroupSummary);
		if( value != null ) {
			return value;
		}
		
		return "";
	}
}
