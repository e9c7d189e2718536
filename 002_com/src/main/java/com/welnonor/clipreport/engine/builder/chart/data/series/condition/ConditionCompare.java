/*
 * Decides whether a chart series condition holds for a set of record nodes. exec dispatches on the
 * condition's operator. The ordering operators read both sides as numbers: Data-type fields take a
 * summary over the nodes, other fields parse their string value, and the comparand is either a
 * literal or another field. Equal tries numeric equality first and falls back to string equality
 * when a side fails to parse. FieldValue instead compares the stored reference field of one series
 * value item with the condition field. Any exception escaping a comparison makes exec return
 * false.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series.condition;

import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropCondition;
import com.welnonor.clipreport.base.controls.charts.prop.field.ChartPropField;
import com.welnonor.clipreport.base.controls.charts.prop.field.ChartPropValueString;
import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.engine.builder.chart.data.series.PickupValue;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

public class ConditionCompare {
	private final FormPropSeries formPropSeries;
	private final FormChartDataSeries formDataSeries;
	private final PickupValue pickupValue;


	/**
	 * Built from formDataSeries in the constructor and used to look up the FormSummary for a
	 * field.
	 */
	private final PickupSummary pickupSummary;

	/**
	 * Always returns false, so every log print in this class is skipped.
	 */
	private boolean isLog(){
		return false;
	}
	public ConditionCompare(FormPropSeries formPropSeries, FormChartDataSeries formDataSeries, PickupValue pickupValue){
		this.formPropSeries = formPropSeries;
		this.formDataSeries = formDataSeries;
		this.pickupValue = pickupValue;
		pickupSummary = new PickupSummary(formDataSeries);
	}

	/**
	 * 조건에 해당하는 로우인지 확인
	 * @param node
	 * @param propSeriesCondition
	 * @return
	 */
	public boolean exec(RecordNodeList node, ChartPropCondition propSeriesCondition, int valueIndex, int itemIndex){
		// Parse failures, missing values and out-of-range indexes all end as false, so a condition
		// that cannot be evaluated matches nothing.
		try{
			return compare(node, propSeriesCondition, valueIndex, itemIndex);
		}catch (Exception e) {
			return false;
		}
	}

	/**
	 * 조건비교
	 * @param node
	 * @param propSeriesCondition
	 * @return
	 */
	private boolean compare(RecordNodeList node, ChartPropCondition propSeriesCondition, int valueIndex, int itemIndex) {
		if(isLog()) System.out.println("---copmapre start");

		switch (propSeriesCondition.getOperator()) {
		case Equal:
			return equal(node,propSeriesCondition.getField(),propSeriesCondition.getValue1());
		case NotEqual:
			return notEqual(node,propSeriesCondition.getField(),propSeriesCondition.getValue1());
		// The ordering operators use valueNumber on both sides, so non-numeric text throws
		// NumberFormatException, which exec turns into false; they never fall back to string
		// comparison as Equal does.
		case LessThen:
			return lessThen(node,propSeriesCondition.getField(),propSeriesCondition.getValue1());
		case GreateThen:
			return greaterThen(node,propSeriesCondition.getField(),propSeriesCondition.getValue1());
		case LessEqual:
			return lessEqual(node,propSeriesCondition.getField(),propSeriesCondition.getValue1());
		case GreateEqual:
			return greateEqual(node,propSeriesCondition.getField(),propSeriesCondition.getValue1());
		case Between:
			return between(node,propSeriesCondition.getField(),propSeriesCondition.getValue1(),propSeriesCondition.getValue2());
		case FieldValue:
			return fieldValue(propSeriesCondition.getField(), valueIndex, itemIndex);
		default:
			return false;
		}
	}

	/**
	 * Ignores the nodes. It compares the reference field stored at series value valueIndex, item
	 * itemIndex, with the condition field using isEqual.
	 */
	private boolean fieldValue(ChartPropField field, int valueIndex, int itemIndex) {
		FormReferenceField currentField = currentField(valueIndex, itemIndex);
		FormReferenceField conditionField = formReferenceField(field.getField());

		return currentField.isEqual(conditionField);
	}

	private FormReferenceField currentField(int valueIndex, int itemIndex) {
		return formDataSeries.getSeriesValueList().get(valueIndex).getItemList().get(itemIndex).getValue();
	}



	/**
	 * Both ends are inclusive: with v1 = 10 and v2 = 20, the values 10 and 20 match but 9.5 does
	 * not. If v1 is greater than v2, nothing matches.
	 */
	private boolean between(RecordNodeList node, ChartPropField field, ChartPropValueString value1, ChartPropValueString value2) {
		double v = valueNumber(node,field);
		double v1 = valueNumberUseField(node,value1);
		double v2 = valueNumberUseField(node,value2);

		if(v1<=v && v<=v2){
			return true;
		}
		return false;
	}
	private boolean lessThen(RecordNodeList node, ChartPropField field, ChartPropValueString value1) {
		if(valueNumber(node,field) <valueNumberUseField(node,value1)){
			return true;
		}
		return false;
	}
	private boolean greaterThen(RecordNodeList node, ChartPropField field, ChartPropValueString value1) {
		if(valueNumber(node,field) > valueNumberUseField(node,value1)){
			return true;
		}
		return false;
	}
	private boolean lessEqual(RecordNodeList node, ChartPropField field, ChartPropValueString value1) {
		if(valueNumber(node,field) <= valueNumberUseField(node,value1)){
			return true;
		}
		return false;
	}
	private boolean greateEqual(RecordNodeList node, ChartPropField field, ChartPropValueString value1) {
		if(valueNumber(node,field) >= valueNumberUseField(node,value1)){
			return true;
		}
		return false;
	}
	/**
	 * Inherits equal's handling, so a NullPointerException caught inside equal yields false there
	 * and therefore true here.
	 */
	private boolean notEqual(RecordNodeList node, ChartPropField field, ChartPropValueString value1) {
		return !equal(node,field,value1);
	}
	/**
	 * The order of steps matters. runSummary first evaluates both sides numerically, and isNumber
	 * then parses both string values; a NumberFormatException from either step falls back to
	 * string comparison. For example, "abc" against "abc" fails to parse and then matches as
	 * strings, while a non-Data field "1.0" against the literal "1" parses and matches as numbers.
	 */
	private boolean equal(RecordNodeList node, ChartPropField field, ChartPropValueString value1) {
		try{
		runSummary(node,field,value1);
		isNumber(node,field,value1);
		return equalNumber(node,field,value1);
		}catch (NumberFormatException e) {
			if(isLog()) System.out.println("-NumberFormatException");
			return equalString(node,field,value1);
		}catch (NullPointerException e) {
			if(isLog()) System.out.println("-NullPointerException");
			return false;
		}

	}

	private void isNumber(RecordNodeList node, ChartPropField field, ChartPropValueString value1) {
		String v = valueString(node, field);
		String v1 = valueStringUseField(node, value1);
		Double.parseDouble(v);
		Double.parseDouble(v1);
	}

	private void runSummary(RecordNodeList node, ChartPropField field, ChartPropValueString value1) {
		valueNumber(node, field);
		valueNumberUseField(node, value1);
	}

	/**
	 * 비교조건이 숫자일 경우
	 * @param node
	 * @param field
	 * @param value1
	 * @return
	 */
	private boolean equalNumber(RecordNodeList node, ChartPropField field, ChartPropValueString value1) {
		double v = valueNumber(node, field);
		double v1 = valueNumberUseField(node, value1);
		if(isLog()) System.out.println("equalNumber : " + v + " == " + v1);
		return equalNumber(v,v1);
	}
	private boolean equalNumber(double v, double v1) {
		if(v==v1){
			return true;
		}
		return false;
	}
	/**
	 * The summary is computed for every field, even non-Data ones, whose result is discarded in
	 * favour of parsing the string value.
	 */
	private double valueNumber(RecordNodeList node, ChartPropField field) {
		double summary = valueSummary(node,field);
		if(isData(field)){
			return summary;
		}else{
			return Double.parseDouble(valueString(node,field));
		}
	}
	private boolean isData(ChartPropField field) {
		if(formFieldType(field.getField()) == FormFieldType.Data){
			return true;
		}
		return false;
	}
	/**
	 * A literal comparand is parsed directly; a field comparand follows the same Data or string
	 * rule as the left side.
	 */
	private double valueNumberUseField(RecordNodeList node, ChartPropValueString value) {
		if(value.getUseField()){
			return valueNumber(node, value.getField());
		}else{
			return Double.parseDouble(value.getValue());
		}
	}

	/**
	 * 비교조건이 문자일 경우
	 * @param node
	 * @param field
	 * @param value1
	 * @return
	 */
	private boolean equalString(RecordNodeList node, ChartPropField field, ChartPropValueString value1) {
		String v = valueString(node, field);
		String v1 = valueStringUseField(node, value1);
		if(isLog()) System.out.println("equalString : " + v + " == " + v1);
		return equalString(v, v1);
	}
	private boolean equalString(String v, String v1) {
		// A null left value throws NullPointerException here, and exec turns it into false.
		return v.equals(v1);
	}
	private String valueString(RecordNodeList node, ChartPropField value) {
		return pickupValue.string2(node, formReferenceField(value.getField()));
	}
	private String valueStringUseField(RecordNodeList node, ChartPropValueString value) {
		if(value.getUseField()){
			return valueString(node,value.getField());
		}else{
			return value.getValue();
		}
	}



	private FormReferenceField formReferenceField(RexRefObject field) {
		// A fresh reference field is built on each lookup from the type derived from the object ID
		// plus the ref index.
		return new FormReferenceField(ReferenceFieldCreator.changeFieldType(field.getObjectID()), field.getRefIndex());
	}
	private double valueSummary(RecordNodeList node, ChartPropField field) {
		// Asks pickupSummary for the FormSummary tied to the field, then evaluates it over the
		// given nodes through pickupValue.
		FormSummary formSummary =  getFormSummary(field.getField());
		return pickupValue.summary(node,formSummary).doubleValue();
	}
	private FormSummary getFormSummary(RexRefObject field) {
		return pickupSummary.get(field);
	}

	private FormFieldType formFieldType(RexRefObject field) {
		return ReferenceFieldCreator.changeFieldType(field.getObjectID());
	}
}
