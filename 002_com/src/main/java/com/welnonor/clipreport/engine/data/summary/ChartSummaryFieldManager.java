/*
 * Turns a field reference into a number for the chart summaries. The raw text comes from a source
 * chosen by the field's type and is then trimmed and parsed as BigDecimal. Empty rows, null text
 * and blank text give null, which the aggregates skip. Text that does not parse gives zero, which
 * they include.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import java.math.BigDecimal;

public class ChartSummaryFieldManager {
	

	public static BigDecimal getFieldValue(RecordNodeRow node, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report)
	{
		if(node.isEmptyRow()) return null;		
		return getFieldValueDecimal(node, field, recordSetViewManager, report);
	}
	
	private static BigDecimal getFieldValueDecimal(RecordNodeRow node, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report)
	{
		try
		{
			String value = getFieldValueString(node, field, recordSetViewManager, report);
			if(value == null) return null;
			// Null, empty and whitespace-only text mean missing.
			value = value.trim();
			if(value.length() == 0) return null;
			// Parsing follows BigDecimal's string syntax: "-2" and "1.5E3" parse, but "1,000"
			// throws and is returned as zero.
			return new BigDecimal(value);
		}
		catch(NumberFormatException e)
		{
			return BigDecimal.ZERO;
		}
		
	}
	
	/**
	 * Data, RunningTotal and Formula are read by index from the row. Group name, group index,
	 * parameters and special fields come from the current record set view or the manager, so they
	 * are the same for every row in one pass. NULL and unhandled types give null.
	 */
	public static String getFieldValueString(RecordNodeRow node, FormReferenceField fieldRef, RecordSetViewManager recordSetViewManager, boolean report)
	{
		RecordSetView recordSetView = recordSetViewManager.getCurrentRecordSetView();
		String value = null;
		
		switch(fieldRef.getType())
		{
		case NULL:
			value = null;
			break;
		case Data:
			value = getDataValue(node, fieldRef);
			break;
		case GlobalParameter:
			value = getGroupParameterValue(recordSetViewManager, fieldRef);
			break;
		case ReportParameter:
			value = getReportParameterValue(recordSetView, fieldRef);
			break;
		case RunningTotal:
			value = getRunningTotalValue(node, fieldRef);
			break;
		case Formula:
			
			value = getFormulaValue(node, fieldRef, recordSetViewManager, report);
			break;
		case GroupName:
			value = getGroupNameValue(recordSetView, fieldRef);
			break;
		case GroupIndex:
			value = getGroupIndexValue(recordSetView, fieldRef);
			break;
		case GlobalSpecial:
			value = getGlobalSpecialValue(recordSetViewManager, fieldRef);
			break;
		default:
			value = null;
			break;
		}
		
		return value;
	}
	
	private static String getDataValue(RecordNodeRow node, FormReferenceField fieldRef)
	{
		return node.getDataValue(fieldRef.getIndex());
	}
	
	/**
	 * Uses the value already stored on the row when there is one. Otherwise the current record set
	 * view evaluates the formula: by index and row index when report is true, or through the
	 * overload that also takes the node, with its last flag set, when report is false.
	 */
	private static String getFormulaValue(RecordNodeRow node, FormReferenceField fieldRef, RecordSetViewManager recordSetViewManager, boolean report)
	{
		String value = node.getFormulaValue(fieldRef.getIndex());
		if(value == null)
		{
			if(report)
				value = recordSetViewManager.getCurrentRecordSetView().getFormulaFieldValue(fieldRef.getIndex(), node.getRowIndex(), recordSetViewManager);
			else
			{
				value = recordSetViewManager.getCurrentRecordSetView().getFormulaFieldValue(node, fieldRef.getIndex(), node.getRowIndex(), recordSetViewManager, true);
			}
		}
		return value;
	}
	
	private static String getGroupIndexValue(RecordSetView recordSetView, FormReferenceField fieldRef)
	{
		return recordSetView.getCurrentGroupIndexFieldValue(fieldRef.getIndex());
	}
	
	private static String getGroupNameValue(RecordSetView recordSetView, FormReferenceField fieldRef)
	{
		return recordSetView.getCurrentGroupNameFieldValue(fieldRef.getIndex());
	}
	
	/**
	 * Reads the value at the field's index from the global parameter manager of the manager's data
	 * info.
	 */
	private static String getGroupParameterValue(RecordSetViewManager recordSetViewManager, FormReferenceField fieldRef)
	{
		return recordSetViewManager.getDataInfo().getGlobalParameterManager().getValue(fieldRef.getIndex());
	}
	
	private static String getReportParameterValue(RecordSetView recordSetView, FormReferenceField fieldRef)
	{
		return recordSetView.getParentValue(fieldRef.getIndex());
	}
	
	private static String getRunningTotalValue(RecordNodeRow node, FormReferenceField fieldRef)
	{
		return node.getRunningTotalValue(fieldRef.getIndex());
	}
	
	private static String getGlobalSpecialValue(RecordSetViewManager recordSetViewManager, FormReferenceField fieldRef)
	{
		return recordSetViewManager.getSpecialFieldValue(fieldRef.getIndex());
	}
}
