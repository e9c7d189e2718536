/*
 * Turns row nodes into chart series rows for an index-type X axis, using one of two modes. In one
 * mode the X position is a field value read from the row. In the other it is the row index passed
 * in by the caller. In both modes the label comes from the axis label field. Y and W come from the
 * shared PickUpValueFromNode, and init must supply the series objects before any row is added.
 */
package com.welnonor.clipreport.engine.builder.chart.data.axisType.pickup_old;

import com.welnonor.clipreport.engine.builder.chart.data.common.FormPropSeries;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataXAxisIndex;

public class PickUpSeriesIndexOld {
	private FormPropSeries formPropSeries;
	private FormChartDataSeries formDataSeries;
	private PickUpValueFromNode pickUpValue;
	private FormChartDataXAxisIndex dataAxis;

	public PickUpSeriesIndexOld(FormChartDataXAxisIndex dataAxis, PickUpValueFromNode pickUpValue) {
		this.dataAxis = dataAxis;
		this.pickUpValue = pickUpValue;
	}

	public void init(FormPropSeries formPropSeries, FormChartDataSeries formDataSeries) {
		this.formPropSeries = formPropSeries;
		this.formDataSeries = formDataSeries;
	}

	// 필드데이터 사용
	public void addRowUsevalueField(RecordNodeRow node, int rowIndex) {
		// Label and X value both go through getX. A formula field is therefore evaluated per row,
		// and a missing stored value becomes "0.0".
		String xLabel = pickUpValue.getX(node, dataAxis.getLabel());
		String xValue = pickUpValue.getX(node, dataAxis.getValue());
		String yValue = pickUpValue.getY(node, formDataSeries);
		String wValue = pickUpValue.getW(node, formDataSeries);
		formPropSeries.addRow(xLabel, wValue, xValue, yValue);
	}

	// 순차적 데이터 사용
	public void addRowSequential(RecordNodeRow node, int rowIndex) {
		// The caller's rowIndex is used unchanged as the X position. For example, a row passed
		// with index 2 is plotted at 2, whatever its field values are.
		String xLabel = pickUpValue.getX(node, dataAxis.getLabel());
		String yValue = pickUpValue.getY(node, formDataSeries);
		String wValue = pickUpValue.getW(node, formDataSeries);
		formPropSeries.addRow(xLabel, wValue, rowIndex, yValue);
	}

}
