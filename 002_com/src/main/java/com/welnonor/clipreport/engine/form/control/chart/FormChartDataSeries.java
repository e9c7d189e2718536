/*
 * Describes one chart series: its drawing type, grouping mode and group, how its name is obtained
 * (literal text or a reference field), and the list of values it holds. The constructor gives each
 * of the seven members a non-null default, so a fresh series can be read straight away. deleteMe
 * discards the value list.
 */
package com.welnonor.clipreport.engine.form.control.chart;

import com.welnonor.clipreport.engine.form.control.chart.enums.FormNameApplyType;
import com.welnonor.clipreport.engine.form.control.chart.enums.FormSeriesGroupType;
import com.welnonor.clipreport.engine.form.control.chart.enums.FormSeriesType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.group.FormGroup;

public class FormChartDataSeries {

	/**
	 * Swaps in a new empty value list instead of clearing the old one, so a reference obtained
	 * earlier from getSeriesValueList still holds the old values.
	 */
	public void deleteMe() {
		seriesValueList = new FormChartDataSeriesValueList();
	}

	private FormSeriesType type;
	private FormSeriesGroupType groupType;
	private FormGroup group;
	private FormNameApplyType nameApplyType;
	private String nameText;
	private FormReferenceField nameField;
	/**
	 * No public setter exists, so this changes only through deleteMe, subclasses or same-package
	 * code.
	 */
	protected FormChartDataSeriesValueList seriesValueList;

	public FormChartDataSeries() {
		// Defaults are a Bar type, Single grouping, the name taken from a field, and empty name
		// text.
		type = FormSeriesType.Bar;
		groupType = FormSeriesGroupType.Single;
		nameApplyType = FormNameApplyType.Field;
		nameText = "";
		nameField = new FormReferenceField();

		group = new FormGroup();

		seriesValueList = new FormChartDataSeriesValueList();
	}

	public FormSeriesType getType() {
		return type;
	}

	public void setType(FormSeriesType value) {
		type = value;
	}

	public FormSeriesGroupType getGroupType() {
		return groupType;
	}

	public void setGroupType(FormSeriesGroupType value) {
		groupType = value;
	}

	public FormGroup getGroup() {
		return group;
	}

	public void setGroup(FormGroup value) {
		group = value;
	}

	public FormNameApplyType getNameApplyType() {
		return nameApplyType;
	}

	public void setNameApplyType(FormNameApplyType value) {
		nameApplyType = value;
	}

	public String getNameText() {
		return nameText;
	}

	public void setNameText(String value) {
		nameText = value;
	}

	public FormReferenceField getNameField() {
		return nameField;
	}

	public void setNameField(FormReferenceField value) {
		nameField = value;
	}

	public FormChartDataSeriesValueList getSeriesValueList() {
		return seriesValueList;
	}
}
