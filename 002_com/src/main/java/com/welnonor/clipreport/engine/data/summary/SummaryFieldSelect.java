/*
 * Resolves the raw string value of a referenced field for one row node. It switches on the field
 * type and reads from the row itself for data, running totals and formulas, from the current
 * record-set view for report parameters and group name or index, and from the view manager for
 * global parameters and special fields. NULL and unmatched types return null.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class SummaryFieldSelect {

	public static String value(RecordNodeRow node, FormReferenceField fieldRef, RecordSetViewManager recordSetViewManager, boolean isGroupSummary) {
		// The current view is fetched before the switch, even for types that never use it.
		RecordSetView recordSetView = recordSetViewManager.getCurrentRecordSetView();
		
		switch (fieldRef.getType()) {
		case NULL:				return null;
		case Data:				return data(node, fieldRef);
		case GlobalParameter:	return globalParameter(recordSetViewManager, fieldRef);
		case ReportParameter:	return reportParameter(recordSetView, fieldRef);
		case RunningTotal:		return runningTotal(node, fieldRef);
		case Formula:			return formula(node, fieldRef, recordSetViewManager, isGroupSummary);
		// Group name and group index come from the view's current group, not from the node that
		// was passed in.
		case GroupName:			return groupName(recordSetView, fieldRef);
		case GroupIndex:			return groupIndex(recordSetView, fieldRef);
		case GlobalSpecial:		return globalSpecial(recordSetViewManager, fieldRef);
		default:				return null;
		}
	}

	private static String data(RecordNodeRow node, FormReferenceField fieldRef) {
		// The field index selects the column in this row's data.
		return node.getDataValue(fieldRef.getIndex());
	}

	private static String formula(RecordNodeRow node, FormReferenceField fieldRef, RecordSetViewManager recordSetViewManager, boolean isGroupSummary) {
		// A formula value already stored on the node is used first. Only when it is null does the
		// current view evaluate the formula.
		String value = node.getFormulaValue(fieldRef.getIndex());
		if( value == null ) {
			if( isGroupSummary ) {
				// For group summaries the overload without the node is used, and only the formula
				// index and the row index are passed.
				value = recordSetViewManager.getCurrentRecordSetView().getFormulaFieldValue(fieldRef.getIndex(), node.getRowIndex(), recordSetViewManager);
			}
			else {
				value = recordSetViewManager.getCurrentRecordSetView().getFormulaFieldValue(node, fieldRef.getIndex(), node.getRowIndex(), recordSetViewManager);
			}
		}
		return value;
	}

	private static String groupIndex(RecordSetView recordSetView, FormReferenceField fieldRef) {
		return recordSetView.getCurrentGroupIndexFieldValue(fieldRef.getIndex());
	}

	private static String groupName(RecordSetView recordSetView, FormReferenceField fieldRef) {
		return recordSetView.getCurrentGroupNameFieldValue(fieldRef.getIndex());
	}

	private static String globalParameter(RecordSetViewManager recordSetViewManager, FormReferenceField fieldRef) {
		return recordSetViewManager.getDataInfo().getGlobalParameterManager().getValue(fieldRef.getIndex());
	}
	
	private static String reportParameter(RecordSetView recordSetView, FormReferenceField fieldRef) {
		// Report parameters are read from the view's parent value at the field's index.
		return recordSetView.getParentValue(fieldRef.getIndex());
	}

	private static String runningTotal(RecordNodeRow node, FormReferenceField fieldRef) {
		return node.getRunningTotalValue(fieldRef.getIndex());
	}

	private static String globalSpecial(RecordSetViewManager recordSetViewManager, FormReferenceField fieldRef) {
		return recordSetViewManager.getSpecialFieldValue(fieldRef.getIndex());
	}
	
}
