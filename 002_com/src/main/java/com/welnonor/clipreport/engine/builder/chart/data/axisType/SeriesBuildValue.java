/*
 * Builds a series with one point per item of the value axis. For item x, the label is the item's
 * fixed text or a field value read through the context. The x value is the item's position, and
 * the y value comes from series value x summarised over the whole node list. No extra grouping is
 * needed.
 */
package com.welnonor.clipreport.engine.builder.chart.data.axisType;

import com.welnonor.clipreport.engine.builder.chart.data.common.FormPropSeries;
import com.welnonor.clipreport.engine.builder.chart.data.common.PropDataAccess;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataXAxisValue;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataXAxisValueItem;
import com.welnonor.clipreport.engine.form.control.chart.enums.FormNameApplyType;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

public class SeriesBuildValue implements SeriesBuild {
	private FormChartDataXAxisValue axis;
	private Context context;

	private PickUpSeries pickupSeries;

	public SeriesBuildValue(FormChartDataXAxisValue axisValue, Context context, PropDataAccess propDataAccessor, PickUpSeries pickupSeries) {
		this.axis = axisValue;
		this.context = context;
		this.pickupSeries = pickupSeries;
	}

	/**
	 * This axis type adds no grouping, so the group list is left as it is.
	 */
	public void appendGroup(ArrayList<FormGroup> groupList) {

	}

	public void run(RecordNodeList nodeList, FormPropSeries formPropSeries, FormChartDataSeries formDataSeries, int seriesIndex) {
		pickupSeries.init(formPropSeries, formDataSeries);
		pickupSeries.selectColumn(seriesIndex);
		runningNode(nodeList);
	}

	private void runningNode(RecordNodeList nodeList) {
		// The number of points comes from axis.count(), not from the node list. For example, three
		// items give x values 0, 1 and 2 and read series values 0, 1 and 2; if the data series has
		// fewer values, the missing y cells become zero or null.
		for (int x = 0; x < axis.count(); x++) {
			FormChartDataXAxisValueItem value = axis.get(x);
			pickupSeries.addRowY(getXLabel(value), (double) x, nodeList, x);
		}
	}

	private String getXLabel(FormChartDataXAxisValueItem value) {
		// Text type uses the item's fixed text; any other type reads the item's field through the
		// context.
		if (value.getNameApplyType() == FormNameApplyType.Text) {
			return value.getText();
		}
		return context.getFieldValue(value.getField());
	}
}
