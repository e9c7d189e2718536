/*
 * Turns a form reference field into a string value for one record row. getFieldValue2 picks the
 * source from the reference type: the row's own data, formula or running-total cells, the current
 * record set view, or the view manager. getFieldValue then parses that string into a BigDecimal so
 * summaries can do arithmetic with it. An empty row, or text that does not parse as a number,
 * counts as zero. Both methods are static and keep no state.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import java.math.BigDecimal;

public class SummaryFieldManager{


	/**
	 * An empty row returns zero without resolving anything. Otherwise the text is trimmed and
	 * parsed: " 12.5 " gives 12.5, while "" or "abc" throws NumberFormatException and falls
	 * through to zero.
	 */
	public static BigDecimal getFieldValue(RecordNodeRow node,FormReferenceField field,RecordSetViewManager recordSetViewManager,boolean report){
		if(node.isEmptyRow()){
			return BigDecimal.ZERO;
		}

		try{
			String value = getFieldValue2(node, field, recordSetViewManager,report);
			// The BigDecimal constructor rejects surrounding whitespace, so without the trim " 3"
			// would count as zero. The trim cannot hit null, because getFieldValue2 turns null
			// into "".
			value = value.trim();
			return new BigDecimal(value);

		}catch(NumberFormatException e){
			// non-numeric values count as zero
		}
		return BigDecimal.ZERO;
	}

	/**
	 * The value is never null. A NULL reference, or any type without a case here, yields the
	 * initial "".
	 */
	public static String getFieldValue2(RecordNodeRow node,FormReferenceField fieldRef,RecordSetViewManager recordSetViewManager,boolean report){
		RecordSetView recordSetView = recordSetViewManager.getCurrentRecordSetView();
		String value = "";
		switch(fieldRef.getType()){
		case NULL:
			value = "";
			break;

		case Data:
			value = getDataValue(node, fieldRef);
			break;

		case ReportParameter:
			value = getReportParameterValue(recordSetView, fieldRef);
			break;

		case Formula:
			value = getFormulaValue(node, fieldRef,recordSetViewManager,report);
			break;

		case GroupName:
			value = getGroupNameValue(recordSetView,fieldRef);
			break;

		case GroupIndex:
			value = getGroupIndexValue(recordSetView,fieldRef);
			break;
		case RunningTotal:
			value = getRunningTotalValue(node,fieldRef);
			break;

		// Global parameters are read through the manager's data info, not the current view, so
		// they do not depend on which record set view is active.
		case GlobalParameter:
			value = getGroupParameterValue(recordSetViewManager,fieldRef);
			break;
		case GlobalSpecial:
			value = getGlobalSpecialValue(recordSetViewManager,fieldRef);
			break;
		}
		// A lookup helper may return null, so null becomes "" here. That keeps getFieldValue's
		// trim from failing.
		if(value == null) value = "";
		return value;
	}

	private static String getDataValue(RecordNodeRow node,FormReferenceField fieldRef){
		return node.getDataValue(fieldRef.getIndex());
	}

	private static String getFormulaValue(RecordNodeRow node,
			FormReferenceField fieldRef,
			RecordSetViewManager recordSetViewManager,boolean report) {

		// A formula value already stored on the row is used first. Evaluation happens only when
		// the row has no value for this index.
		String value = node.getFormulaValue(fieldRef.getIndex());

		// not cached on the row yet, so evaluate it through the current record set view
		if(value == null){
			// The report flag picks the evaluation overload. With report set, only the field index
			// and row index are passed. Otherwise the row node itself is also passed, along with a
			// true flag.
			if(report){
				value = recordSetViewManager.getCurrentRecordSetView().getFormulaFieldValue(fieldRef.getIndex(), node.getRowIndex(), recordSetViewManager);
			}else{
				value = recordSetViewManager.getCurrentRecordSetView().getFormulaFieldValue(node, fieldRef.getIndex(), node.getRowIndex(), recordSetViewManager, true);
			}
		}
		return value;
	}

	private static String getGroupIndexValue(RecordSetView recordSetView, FormReferenceField fieldRef){
		return recordSetView.getCurrentGroupIndexFieldValue(fieldRef.getIndex());
	}
	private static String getGroupNameValue(RecordSetView recordSetView, FormReferenceField fieldRef){
		return recordSetView.getCurrentGroupNameFieldValue(fieldRef.getIndex());
	}

	private static String getGroupParameterValue(RecordSetViewManager  recordSetViewManager,FormReferenceField fieldRef){
		return recordSetViewManager.getDataInfo().getGlobalParameterManager().getValue(fieldRef.getIndex());
	}


	private static String getReportParameterValue(RecordSetView recordSetView, FormReferenceField fieldRef){
		return recordSetView.getParentValue(fieldRef.getIndex());
	}

	private static String getRunningTotalValue(RecordNodeRow node, FormReferenceField fieldRef) {
		return node.getRunningTotalValue(fieldRef.getIndex());
	}
	private static String getGlobalSpecialValue(RecordSetViewManager  recordSetViewManager,FormReferenceField fieldRef){
		return recordSetViewManager.getSpecialFieldValue(fieldRef.getIndex());
	}

}
