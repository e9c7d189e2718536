/*
 * Chart variant of the numeric field reader. It separates absent values from zeros: an empty row
 * or blank text gives null. Text that is present but unparseable gives BigDecimal.ZERO. It calls
 * SummaryFieldSelect directly with the chart flag on, so the text it receives may be null.
 */
package com.welnonor.clipreport.engine.data.summary.chart;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.summary.SummaryFieldSelect;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import java.math.BigDecimal;

public class SummaryFieldNullBase {
	
	private RecordSetViewManager recordSetViewManager;
	
	public SummaryFieldNullBase(RecordSetViewManager recordSetViewManager) {

		this.recordSetViewManager = recordSetViewManager;
	}

	public BigDecimal value(RecordNodeRow dataItem, FormReferenceField fieldReference){
		
		if(dataItem.isEmptyRow() == false){
			return number( string( dataItem, fieldReference));
		}else{
			// An empty row yields null rather than zero, so chart callers can tell a missing point
			// from a real 0.
			return null;		
		}
		
	}
	
	private BigDecimal number(String value){
		
		try {
			// The null check is needed because SummaryFieldSelect returns null for NULL and
			// unknown reference types. For example, null, "" or "  " give null, while "abc"
			// reaches the catch and gives 0.
			if(value == null || value.trim().length() == 0 ) {
				return null;
			}else{
				return new BigDecimal(value.trim());
			}
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
		
	}
	
	private String string(RecordNodeRow dataItem, FormReferenceField fieldReference){
		
		return 	SummaryFieldSelect.value(dataItem, fieldReference, recordSetViewManager, false, true);	
	}
}
