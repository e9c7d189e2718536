/*
 * Resolves a referenced field to a FormSummary. get searches the summary of every item in every
 * value list of the chart data series and returns the first one whose summary field matches on
 * both type and reference index. The type of the referenced field comes from its object ID, mapped
 * through ReferenceFieldCreator.changeFieldType. When no item matches, get builds a new Sum
 * summary on that field instead.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series.condition;

import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.enums.SummaryFunctionType;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeriesValueItem;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeriesValueItemList;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeriesValueList;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

public class PickupSummary {
	private FormChartDataSeries formDataSeries;

	public PickupSummary(FormChartDataSeries formDataSeries) {
		this.formDataSeries = formDataSeries;
	}

	/**
	 * A newly created summary is not added to formDataSeries, so repeated calls for an unmatched
	 * field each return a different object.
	 */
	public FormSummary get(RexRefObject field) {
		FormSummary item = findFormSummary(field);
		if (item != null) {
			return item;
		}

		return createFormSummary(field);
	}

	/**
	 * Value lists are scanned in order, then the items within each list, and the first hit wins.
	 * The result is null when no item matches or the lists are empty.
	 */
	private FormSummary findFormSummary(RexRefObject field) {
		FormChartDataSeriesValueList valueList = formDataSeries.getSeriesValueList();
		for (int x = 0; x < valueList.count(); x++) {
			FormChartDataSeriesValueItemList items = valueList.get(x).getItemList();
			for (int y = 0; y < items.count(); y++) {
				FormChartDataSeriesValueItem item = items.get(y);
				if (isEqual(item.getSummary().getSummaryField(), field)) {
					return item.getSummary();
				}
			}
		}
		return null;
	}

	private boolean isEqual(FormReferenceField summaryField, RexRefObject compareField) {
		// Both parts must agree: a summary on data field 3 does not match data field 2 even when
		// the field types are equal.
		if (isEqualType(summaryField, compareField) && isEqualIndex(summaryField, compareField)) {
			return true;
		}
		return false;
	}

	private boolean isEqualType(FormReferenceField summaryField, RexRefObject compareField) {
		if (summaryField.getType() == formFieldType(compareField)) {
			return true;
		}
		return false;
	}

	private boolean isEqualIndex(FormReferenceField summaryField, RexRefObject compareField) {
		// The summary's index is compared with the short reference index, which is the narrowed
		// value when the field is a DummyField.
		if (summaryField.getIndex() == compareField.getRefIndex()) {
			return true;
		}
		return false;
	}

	private FormSummary createFormSummary(RexRefObject field) {
		FormSummary item = new FormSummary();
		// The function is always Sum, whatever kind of field is passed.
		item.setFunction(SummaryFunctionType.Sum);
		setFormReferenceField(item.getSummaryField(), field);
		return item;
	}

	private void setFormReferenceField(FormReferenceField refField, RexRefObject field) {
		refField.setType(formFieldType(field));
		refField.setIndex(field.getRefIndex());
	}

	/**
	 * The same mapping is used for matching and for creating, so a created summary's field would
	 * pass isEqualType for the same input.
	 */
	private FormFieldType formFieldType(RexRefObject field) {
		return ReferenceFieldCreator.changeFieldType(field.getObjectID());
	}
}
