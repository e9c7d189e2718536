/*
 * Acts as the script-side "rexpert" object whose @JSFunction methods formula scripts call, each
 * delegating to the FormulaCalculater set through setFormulaCalculater. The summary functions pass
 * a fixed SummaryFunctionType plus their arguments unchanged to getSummaryValue. The field helpers
 * build a reference from the indicator text and read it through the record set view manager,
 * either at the current record or at a given row of the current view. prev, next and concat are
 * built on fieldat with computed row indexes, and each helper that creates a reference releases it
 * with deleteMe before returning.
 */
package com.welnonor.clipreport.engine.data.formula;

import com.welnonor.clipreport.base.enums.SummaryFunctionType;
import com.welnonor.clipreport.common.util.OutputFormat;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.jsEngine.javascript.ScriptableObject;
import com.welnonor.jsEngine.javascript.annotations.JSConstructor;
import com.welnonor.jsEngine.javascript.annotations.JSFunction;

public class RexpertObject extends ScriptableObject {

	private static final long serialVersionUID = 28651644L;

	/**
	 * Stays null until setFormulaCalculater is called, and every script function dereferences it,
	 * so it must be set before any script runs.
	 */
	private FormulaCalculater formulaCalculater = null;

	/**
	 * A no-argument constructor lets the engine create the object through the scope's "rexpert"
	 * constructor.
	 */
	@JSConstructor
	public RexpertObject() {

	}

	@Override
	public String getClassName() {
		return "rexpert";

	}

	/**
	 * All the summary functions share this pattern. Range, field, distinct type, distinct field
	 * and condition are forwarded as given, and getSummaryValue decides their meaning.
	 */
	@JSFunction
	public double sum(int summaryRange, String summaryField, int distinctType, String distinctField,
			String summaryCondtion) {

		return formulaCalculater.getSummaryValue(SummaryFunctionType.Sum, summaryRange, summaryField, distinctType,
				distinctField, summaryCondtion);

	}

	@JSFunction
	public double avg(int summaryRange, String summaryField, int distinctType, String distinctField,
			String summaryCondtion) {
		return formulaCalculater.getSummaryValue(SummaryFunctionType.Avg, summaryRange, summaryField, distinctType,
				distinctField, summaryCondtion);

	}

	@JSFunction
	public double count(int summaryRange, String summaryField, int distinctType, String distinctField,
			String summaryCondtion) {
		return formulaCalculater.getSummaryValue(SummaryFunctionType.Count, summaryRange, summaryField, distinctType,
				distinctField, summaryCondtion);

	}

	@JSFunction
	public double min(int summaryRange, String summaryField, int distinctType, String distinctField,
			String summaryCondtion) {
		return formulaCalculater.getSummaryValue(SummaryFunctionType.Min, summaryRange, summaryField, distinctType,
				distinctField, summaryCondtion);

	}

	@JSFunction
	public double max(int summaryRange, String summaryField, int distinctType, String distinctField,
			String summaryCondtion) {

		return formulaCalculater.getSummaryValue(SummaryFunctionType.Max, summaryRange, summaryField, distinctType,
				distinctField, summaryCondtion);

	}

	@JSFunction
	public double variance(int summaryRange, String summaryField, int distinctType, String distinctField,
			String summaryCondtion) {
		return formulaCalculater.getSummaryValue(SummaryFunctionType.Var, summaryRange, summaryField, distinctType,
				distinctField, summaryCondtion);

	}

	@JSFunction
	public String getGlobalValue(String name) {
		return formulaCalculater.getGlobalValue(name);
	}

	@JSFunction
	public void setGlobalValue(String name, String value) {
		formulaCalculater.setGlobalValue(name, value);
	}

	@JSFunction
	public double varp(int summaryRange, String summaryField, int distinctType, String distinctField,
			String summaryCondtion) {
		return formulaCalculater.getSummaryValue(SummaryFunctionType.VarP, summaryRange, summaryField, distinctType,
				distinctField, summaryCondtion);

	}

	@JSFunction
	public double stddev(int summaryRange, String summaryField, int distinctType, String distinctField,
			String summaryCondtion) {
		return formulaCalculater.getSummaryValue(SummaryFunctionType.StdDev, summaryRange, summaryField, distinctType,
				distinctField, summaryCondtion);

	}

	@JSFunction
	public double stddevp(int summaryRange, String summaryField, int distinctType, String distinctField,
			String summaryCondtion) {

		return formulaCalculater.getSummaryValue(SummaryFunctionType.StdDevP, summaryRange, summaryField, distinctType,
				distinctField, summaryCondtion);

	}

	/**
	 * An index of -1 means the indicator did not resolve, and the result is then "". The
	 * formula-field flag is cleared after the read whether or not a read happened.
	 */
	@JSFunction
	public String field(String field) {

		FormReferenceField fieldRef = formulaCalculater.createReferenceField(field);

		String value = "";
		formulaCalculater.getRecordSetViewManager().setFormulaField(true);
		if (fieldRef.getIndex() != -1) {
			value = formulaCalculater.getRecordSetViewManager().getFieldValue(fieldRef);
		}
		formulaCalculater.getRecordSetViewManager().setFormulaField(false);
		fieldRef.deleteMe();

		return value;
	}

	/**
	 * Empty text gives 0 and unparsable text gives 0.0. For example, "12.5" gives 12.5 and "abc"
	 * gives 0.0.
	 */
	@JSFunction
	public double fieldbyint(String field) {

		FormReferenceField fieldRef = formulaCalculater.createReferenceField(field);
		String value = "";
		if (fieldRef.getIndex() != -1) {
			value = formulaCalculater.getRecordSetViewManager().getFieldValue(fieldRef);
		}

		fieldRef.deleteMe();
		value.trim();

		if (value.length() == 0) {
			return 0;
		}
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
			return 0.0;
		}

	}

	@JSFunction
	public String prev(String field) {

		// The first row, index 0, has no previous row and gives "". At row 5 this reads row 4.
		int currnetRecordNumber = formulaCalculater.getRecordSetViewManager().getCurrentRecordSetView()
				.getCurrentRecordNumber();
		if (currnetRecordNumber > 0) {
			return fieldat(field, currnetRecordNumber - 1);

		} else {
			return "";
		}
	}

	@JSFunction
	public String next(String field) {

		int currnetRecordNumber = formulaCalculater.getRecordSetViewManager().getCurrentRecordSetView()
				.getCurrentRecordNumber();
		// The last row is rowCount - 1. With 10 rows and the current row at 9, the result is "".
		if (currnetRecordNumber < formulaCalculater.getRecordSetViewManager().getCurrentRecordSetView().getRowCount()
				- 1) {
			return fieldat(field, currnetRecordNumber + 1);

		} else {
			return "";
		}
	}

	/**
	 * Data, RunningTotal and Formula values are read at the given row of the current view.
	 * ReportParameter values come from getParentValue with that row. Global types ignore the row,
	 * and a null reference gives "".
	 */
	@JSFunction
	public String fieldat(String field, int index) {

		String value = "";
		FormReferenceField fieldRef = formulaCalculater.createReferenceField(field);

		if (fieldRef.isNull()) {
		} else {
			switch (fieldRef.getType()) {
			case Data:
				value = formulaCalculater.getRecordSetViewManager().getCurrentRecordSetView()
						.getDataFieldValue(fieldRef.getIndex(), index);
				break;
			case GlobalParameter:
			case GlobalSpecial:
				formulaCalculater.getRecordSetViewManager().setFormulaField(true);
				value = formulaCalculater.getRecordSetViewManager().getFieldValue(fieldRef);
				formulaCalculater.getRecordSetViewManager().setFormulaField(false);
				break;
			case ReportParameter:
				value = formulaCalculater.getRecordSetViewManager().getParentValue(fieldRef.getIndex(), index);
				break;
			case RunningTotal:
				value = formulaCalculater.getRecordSetViewManager().getCurrentRecordSetView()
						.getRunningTotalFieldValue(fieldRef.getIndex(), index);
				break;
			case Formula:
				value = formulaCalculater.getRecordSetViewManager().getCurrentRecordSetView()
						.getFormulaFieldValue(fieldRef.getIndex(), index,
								formulaCalculater.getRecordSetViewManager());
				break;
			// DataSetParameter prints a marker and falls through to default, so the value stays
			// "".
			case DataSetParameter:
				System.out.println("DataSetParameter");
			default:
				break;

			}
		}
		fieldRef.deleteMe();
		return value;
	}

	@JSFunction
	public String format(String string, String format) {
		// The third argument to OutputFormat is passed as null.
		return OutputFormat.setOutputFormat(string, format, null);
	}

	@JSFunction
	public String getsubreportdata(String subname, String field, String sep) {

		// Delegates the whole lookup, including how values are joined by sep, to the view manager.
		return formulaCalculater.getRecordSetViewManager().getSubreportData(subname, field, sep);
	}

	public void setFormulaCalculater(FormulaCalculater formulaCalculater) {
		this.formulaCalculater = formulaCalculater;
	}

	@JSFunction
	public String concat(String field, String separator) {
		String value = "";
		// With no current view the result is "".
		RecordSetView recordsetView = formulaCalculater.getRecordSetViewManager().getCurrentRecordSetView();
		if (recordsetView != null) {
			// The reference is created once and reused for every row through the overloaded
			// fieldat, then released after the loop.
			FormReferenceField fieldRef = formulaCalculater.createReferenceField(field);
			int count = recordsetView.getRowCount();
			for (int i = 0; i < count; i++) {
				value += fieldat(fieldRef, i);
				// The separator goes only between values. Rows a, b and c with "," give "a,b,c",
				// and zero rows give "".
				if (i != count - 1) {
					value += separator;
				}
			}

			fieldRef.deleteMe();

		}
		return value;
	}

	// Reads the value at the given row through an already created reference; the caller releases it.
	public String fieldat(FormReferenceField fieldRef, int index) {

		// Uses the same type dispatch as fieldat(String, int), except that DataSetParameter is
		// handled silently by default.
		String value = "";
		if (fieldRef.isNull()) {
		} else {
			switch (fieldRef.getType()) {
			case Data:
				value = formulaCalculater.getRecordSetViewManager().getCurrentRecordSetView()
						.getDataFieldValue(fieldRef.getIndex(), index);

				break;
			case GlobalParameter:
			case GlobalSpecial:
				formulaCalculater.getRecordSetViewManager().setFormulaField(true);
				value = formulaCalculater.getRecordSetViewManager().getFieldValue(fieldRef);
				formulaCalculater.getRecordSetViewManager().setFormulaField(false);
				break;
			case ReportParameter:
				value = formulaCalculater.getRecordSetViewManager().getParentValue(fieldRef.getIndex(), index);
				break;
			case RunningTotal:
				value = formulaCalculater.getRecordSetViewManager().getCurrentRecordSetView()
						.getRunningTotalFieldValue(fieldRef.getIndex(), index);
				break;
			case Formula:
				value = formulaCalculater.getRecordSetViewManager().getCurrentRecordSetView()
						.getFormulaFieldValue(fieldRef.getIndex(), index,
								formulaCalculater.getRecordSetViewManager());
				break;
			default:
				break;
			}
		}
		return value;
	}
}
