/*
 * Series filler for a plain series: each point has a name, an x value and one y value taken from
 * item 0 of the chosen series value, all wrapped in a default data table.
 */
package com.welnonor.clipreport.engine.builder.chart.data.axisType;

import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTableDefault;
import com.welnonor.clipreport.engine.builder.chart.data.common.PropDataAccess;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;

public class PickUpSeriesDefault extends PickUpSeries {
	/**
	 * Positions 0 to 2 match the three column names passed in selectColumn.
	 */
	private static int PROP_NAME = 0;
	private static int PROP_X = 1;
	private static int PROP_Y = 2;

	private static int DATA_Y = 0;

	public PickUpSeriesDefault(PickUpValue pickupValue, PropDataAccess propDataAccessor) {
		super(pickupValue, propDataAccessor);
	}

	@Override
	public void selectColumn(int seriesIndex) {
		// For example, seriesIndex 0 gives the columns NAME0, X0 and Y0.
		addNewColumn("NAME" + seriesIndex, "X" + seriesIndex, "Y" + seriesIndex);
		PropSeriesDataTable dataTable = new PropSeriesDataTableDefault(columnList);
		formPropSeries.setDataTable(dataTable);
	}

	@Override
	public void addRowY(String xLabel, Double xValue, RecordNode node, int valueIndex) {
		addNewXName(PROP_NAME, xLabel);
		addNewXValue(PROP_X, xValue);
		addNewYValue(PROP_Y, DATA_Y, node, valueIndex);
	}

	@Override
	public void addRowY(String xLabel, Double xValue, RecordNodeList nodeList, int valueIndex) {
		addNewXName(PROP_NAME, xLabel);
		addNewXValue(PROP_X, xValue);
		addNewYValue(PROP_Y, DATA_Y, nodeList, valueIndex);
	}

}
