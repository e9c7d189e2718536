/*
 * Resolves a field reference to its text by dispatching on the reference type. Row-backed types
 * read from the row, while report parameters and group name or index read from the current record
 * set view. Global parameters and global special fields read from the manager. The NULL type and
 * any unlisted type yield null, which callers must handle.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class SummaryFieldSelect {

	public static String value(RecordNodeRow rowItem, FormReferenceField fieldReference, RecordSetViewManager recordSetViewManager, boolean isGrid, boolean isChart){

		// The current view is fetched once up front, even for types that never use it.
		RecordSetView recordSetView = recordSetViewManager.getCurrentRecordSetView();
		
		switch (fieldReference.getType()) {
		case NULL: {
			return null;
		}
		case Data: {
			return data(rowItem, fieldReference);
		}
		case GlobalParameter: {
			return globalParameter(recordSetViewManager, fieldReference);
		}
		case ReportParameter: {
			return reportParameter(recordSetView,fieldReference);
		}
		case RunningTotal: {
			return runningTotal(rowItem, fieldReference);
		}
		case Formula: {
			return formula(rowItem, fieldReference, recordSetViewManager, isGrid, isChart);
		}
		case GroupName: {
			return groupName(recordSetView,fieldReference);
		}
		case GroupIndex: {
			return groupIndex(recordSetView,fieldReference);
		}
		case GlobalSpecial: {
			return globalSpecial(recordSetViewManager,fieldReference);
		}
		default:
			return null;
		}
	}

	private static String data(RecordNodeRow dataItem, FormReferenceField fieldReference) {

		return dataItem.getDataValue(fieldReference.getIndex());

	}
	
	
	private static String formula(RecordNodeRow dataItem, FormReferenceField fieldReference, RecordSetViewManager recordSetViewManager, boolean isGrid, boolean isChart) {
		
		// The row's own formula value is used first; only when it is null is the value computed
		// through the current record set view.
		String returnValue = dataItem.getFormulaValue(fieldReference.getIndex());

		if (returnValue == null) {
			// Grid callers use the overload without the row and chart flag. Other callers pass the
			// row itself and isChart through to the view.
			if (isGrid) {
				returnValue = recordSetViewManager.getCurrentRecordSetView().getFormulaFieldValue(fieldReference.getIndex(), dataItem.getRowIndex(), recordSetViewManager);
			} else {
				returnValue = recordSetViewManager.getCurrentRecordSetView().getFormulaFieldValue(dataItem, fieldReference.getIndex(), dataItem.getRowIndex(), recordSetViewManager, isChart);
			}
		}

		return returnValue;
	}
	

	private static String groupIndex(RecordSetView recordSetView, FormReferenceField fieldReference) {
		
		return recordSetView.getCurrentGroupIndexFieldValue(fieldReference.getIndex());
	}
	
	private static String groupName(RecordSetView recordSetView, FormReferenceField fieldReference) {
		
		return recordSetView.getCurrentGroupNameFieldValue(fieldReference.getIndex());
	}
	
	private static String globalParameter(RecordSetViewManager recordSetViewManager, FormReferenceField fieldReference){
		
		// The index is looked up in the global parameter manager of the manager's data info, not
		// in the current view.
		return recordSetViewManager.getDataInfo().getGlobalParameterManager().getValue(fieldReference.getIndex());
	}
	
	private static String reportParameter(RecordSetView recordSetView,FormReferenceField fieldReference){

		return recordSetView.getParentValue(fieldReference.getIndex());
	}
	
	
	private static String runningTotal(RecordNodeRow dataItem,FormReferenceField fieldReference){

		return dataItem.getRunningTotalValue(fieldReference.getIndex());
	}
	
	
	private static String globalSpecial(RecordSetViewManager recordSetViewManager, FormReferenceField fieldReference){

		return recordSetViewManager.getSpecialFieldValue(fieldReference.getIndex());
	}
}
