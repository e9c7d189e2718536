/*
 * Adds one chart series row per group node. The X label is the group name, the X position comes
 * from axisMap keyed by the group value, and Y and W come from the shared PickUpValueFromNode.
 * init must be called before addRowBuildGroup, because it supplies the series that rows are added
 * to and whose definition gives Y and W.
 */
package com.welnonor.clipreport.engine.builder.chart.data.axisType.pickup_old;

import com.welnonor.clipreport.engine.builder.chart.data.common.FormPropSeries;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeFieldGroup;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;

import java.util.HashMap;

public class PickUpSeriesGroupOld {
	private FormPropSeries formPropSeries;
	private FormChartDataSeries formDataSeries;
	private PickUpValueFromNode pickUpValue;
	private HashMap<String, Integer> axisMap;

	public PickUpSeriesGroupOld(PickUpValueFromNode pickUpValue, HashMap<String, Integer> axisMap) {
		this.pickUpValue = pickUpValue;
		this.axisMap = axisMap;
	}

	public void init(FormPropSeries formPropSeries, FormChartDataSeries formDataSeries) {
		this.formPropSeries = formPropSeries;
		this.formDataSeries = formDataSeries;
	}

	public void addRowBuildGroup(RecordNodeFieldGroup node) {
		
		String xLabel = getXLabel(node);
		Double xValue = getXValue(node);
		// Y and W always come from the first series value entry, as PickUpValueFromNode reads it.
		String yValue = pickUpValue.getY(node, formDataSeries);
		String wValue = pickUpValue.getW(node, formDataSeries);
		formPropSeries.addRow(xLabel, wValue, xValue, yValue);
	}

	private String getXLabel(RecordNodeFieldGroup node) {
		return node.getGroupName();
	}

	/**
	 * axisMap must hold every group value that appears. A missing key returns null, and calling
	 * doubleValue on it throws NullPointerException. For example, with {"A"=0, "B"=1}, group "B"
	 * is placed at 1.0.
	 */
	private Double getXValue(RecordNodeFieldGroup node) {

		return axisMap.get(node.getGroupValue()).doubleValue();
	}
}
