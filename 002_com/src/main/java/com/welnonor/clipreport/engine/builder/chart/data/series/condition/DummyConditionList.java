/*
 * Fills the series' property condition list with a fixed set of conditions. The constructor clears
 * that list, and generate appends one condition that tests data field 2 against the text "33" and
 * carries a fixed block of style entries. Conditions refer to fields through DummyField instances
 * tagged with OID_FieldData and a reference index. Style values are stored as decimal text, which
 * PickupCondition later parses back into integers.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series.condition;

import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropConditionStyle;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropSeriesCondition;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ConditionStyleElement;
import com.welnonor.clipreport.base.controls.charts.prop.field.ChartPropField;
import com.welnonor.clipreport.base.controls.charts.prop.field.ChartPropValueString;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;

public class DummyConditionList {
	private final FormPropSeries formPropSeries;
	private final FormChartDataSeries formDataSeries;

	/**
	 * Clearing here empties the list shared through formPropSeries, so any conditions set on the
	 * series before are gone even if generate is never called.
	 */
	public DummyConditionList(FormPropSeries formPropSeries, FormChartDataSeries formDataSeries) {
		this.formPropSeries = formPropSeries;
		this.formDataSeries = formDataSeries;
		propConditionList().removeAll();
	}

	/**
	 * Each call appends one more condition, and only the constructor clears the list, so calling
	 * this twice leaves two identical entries.
	 */
	public void generate(int seriesIndex) {
		case1();
	}

	private void case1() {
		propConditionList().add(case1Style1(case1Condition1()));
	}

	/**
	 * Styles are appended in call order, and the font name adds nothing, so the condition ends
	 * with seven style entries.
	 */
	private ChartPropSeriesCondition case1Style1(ChartPropSeriesCondition item) {
		addStyleInvisible(item);
		addStyleGradientStartColor(item, 255);
		addStyleLineStyle(item, 2);
		addStyleLineWidth(item, 600);
		addStyleLineColor(item, 16711935);
		addStyleFontName(item, "굴림");
		addStyleFontSize(item, 9);
		addStyleFontColor(item, 255);
		return item;
	}

	/**
	 * The literal is put in the FieldValueString1 slot with useField left unset, so the field is
	 * compared against the text itself.
	 */
	private ChartPropSeriesCondition case1Condition1() {
		return newConditionEqual(newFieldData(2), newValue1("33"));
	}

	/**
	 * The second value takes its content from data field 0, marked by setUseField(true), instead
	 * of from a literal.
	 */
	private ChartPropSeriesCondition case1Condition2() {
		return newConditionEqual(newFieldData(2), newValueUseField(newFieldData(0)));
	}

	private void addStyleInvisible(ChartPropSeriesCondition item) {
		// The flag is stored as the number 1, in the same integer form as every other style.
		addStyle(item, ConditionStyleElement.Invisible, 1);
	}

	private void addStyleBackColor(ChartPropSeriesCondition item, int color) {
		addStyle(item, ConditionStyleElement.BackColor, color);
	}

	private void addStyleFillColor(ChartPropSeriesCondition item, int color) {
		addStyle(item, ConditionStyleElement.FillColor, color);
	}

	private void addStyleGradientStartColor(ChartPropSeriesCondition item, int color) {
		addStyle(item, ConditionStyleElement.GradientStartColor, color);
	}

	private void addStyleGradientEndColor(ChartPropSeriesCondition item, int color) {
		addStyle(item, ConditionStyleElement.GradientEndColor, color);
	}

	private void addStyleLineStyle(ChartPropSeriesCondition item, int value) {
		addStyle(item, ConditionStyleElement.LineStyle, value);
	}

	private void addStyleLineWidth(ChartPropSeriesCondition item, int value) {
		addStyle(item, ConditionStyleElement.LineWidth, value);
	}

	private void addStyleLineColor(ChartPropSeriesCondition item, int value) {
		addStyle(item, ConditionStyleElement.LineColor, value);
	}

	// The font name is not added as a condition style.
	private void addStyleFontName(ChartPropSeriesCondition item, String value) {
	}

	private void addStyleFontSize(ChartPropSeriesCondition item, int value) {
		addStyle(item, ConditionStyleElement.FontSize, value);
	}

	private void addStyleFontColor(ChartPropSeriesCondition item, int value) {
		addStyle(item, ConditionStyleElement.FontColor, value);
	}

	/**
	 * The value becomes decimal text (600 becomes "600"), and PickupCondition.addStyle reads it
	 * back with Integer.parseInt, so only integer values round-trip. No category is set here.
	 */
	private void addStyle(ChartPropSeriesCondition item, ConditionStyleElement element, int value) {
		ChartPropConditionStyle newItem = new ChartPropConditionStyle();
		newItem.setElement(element);
		newItem.setValue(Integer.toString(value));
		item.getStyle().add(newItem);
	}

	/**
	 * Only the field and the first value are set on the condition object returned by
	 * getCondition(); every other setting stays as the new object leaves it.
	 */
	private ChartPropSeriesCondition newConditionEqual(ChartPropField field, ChartPropValueString value1) {
		ChartPropSeriesCondition condition = new ChartPropSeriesCondition();
		condition.getCondition().setField(field);
		condition.getCondition().setValue1(value1);
		return condition;
	}

	private ChartPropValueString newValue1(String value) {
		ChartPropValueString item = new ChartPropValueString(ChartPropObjectID.FieldValueString1);
		item.setValue(value);
		return item;
	}

	private ChartPropValueString newValueUseField(ChartPropField field) {
		ChartPropValueString item = new ChartPropValueString(ChartPropObjectID.FieldValueString1);
		item.setField(field);
		item.setUseField(true);
		return item;
	}

	private ChartPropField newFieldData(int index) {
		ChartPropField field = new ChartPropField();
		field.setField(newDummyFieldData(index));
		return field;
	}

	private RexRefObject newDummyFieldData(int index) {
		return newDummyField(ObjectID.OID_FieldData, index);
	}

	/**
	 * The index is narrowed to short, so values outside the short range wrap: 32768 becomes
	 * -32768.
	 */
	private RexRefObject newDummyField(int objectID, int index) {
		return new DummyField(objectID, (short) index);

	}

	/**
	 * PickupCondition reads this same list from formPropSeries.getProp(), so the entries built
	 * here are the ones its exec tests.
	 */
	private ChartPropObjectList<ChartPropSeriesCondition> propConditionList() {
		return formPropSeries.getProp().getConditionList();
	}
}
