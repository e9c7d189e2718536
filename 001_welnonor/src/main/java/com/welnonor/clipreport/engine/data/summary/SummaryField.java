/*
 * Turns a field reference on a row into display text by delegating to SummaryFieldSelect with the
 * chart flag off. A null result becomes an empty string, so callers never receive null.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class SummaryField {

	/**
	 * 필드 레퍼런스를 이용해 실제 값을 구함
	 */
	public static String string(RecordNodeRow dataItem, FormReferenceField fieldReference, RecordSetViewManager recordSetViewManager, boolean isGrid){
		
		String value = SummaryFieldSelect.value(dataItem, fieldReference, recordSetViewManager, isGrid, false);
		if (value != null) {
			return value;
		} else {
			return "";
		}
	}
	
	
	
}
