/*
 * Series filler for candle data: each point has a name, an x value and four y values, Y1 to Y4,
 * taken from items 0 to 3 of the chosen series value, all wrapped in a candle data table. A series
 * value with fewer than four items leaves the missing y cells at zero or null.
 */
package com.welnonor.clipreport.engine.builder.chart.data.axisType;

import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTableCandle;
import com.welnonor.clipreport.engine.builder.chart.data.common.PropDataAccess;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;

public class PickUpSeriesCandle extends PickUpSeries {
	/**
	 * Positions 0 to 5 match the six column names passed in selectColumn.
	 */
	private static int PROP_NAME = 0;
	private static int PROP_X = 1;
	private static int PROP_Y1 = 2;
	private static int PROP_Y2 = 3;
	private static int PROP_Y3 = 4;
	private static int PROP_Y4 = 5;

	/**
	 * Item positions within a series value; Y1 reads item 0 and Y4 reads item 3.
	 */
	private static int DATA_Y1 = 0;
	private static int DATA_Y2 = 1;
	private static int DATA_Y3 = 2;
	private static int DATA_Y4 = 3;

	public PickUpSeriesCandle(PickUpValue pickupValue, PropDataAccess propDataAccessor) {
		super(pickupValue, propDataAccessor);
	}

	@Override
	public void selectColumn(int seriesIndex) {
		// The series index is appended after the column digit, so seriesIndex 1 gives NAME1, X1,
		// Y11, Y21, Y31 and Y41.
		addNewColumn("NAME" + seriesIndex, "X" + seriesIndex, "Y1" + seriesIndex, "Y2" + seriesIndex, "Y3" + seriesIndex, "Y4" + seriesIndex);
		PropSeriesDataTable dataTable = new PropSeriesDataTableCandle(columnList);
		formPropSeries.setDataTable(dataTable);
	}

	/**
	 * Each call appends at most one cell to each of the six columns, in column order.
	 */
	public void addRowY(String xLabel, Double xValue, RecordNode node, int valueIndex) {
		addNewXName(PROP_NAME, xLabel);
		addNewXValue(PROP_X, xValue);
		addNewYValue(PROP_Y1, DATA_Y1, node, valueIndex);
		addNewYValue(PROP_Y2, DATA_Y2, node, valueIndex);
		addNewYValue(PROP_Y3, DATA_Y3, node, valueIndex);
		addNewYValue(PROP_Y4, DATA_Y4, node, valueIndex);
	}

	public void addRowY(String xLabel, Double xValue, RecordNodeList nodeList, int valueIndex) {
		addNewXName(PROP_NAME, xLabel);
		addNewXValue(PROP_X, xValue);
		addNewYValue(PROP_Y1, DATA_Y1, nodeList, valueIndex);
		addNewYValue(PROP_Y2, DATA_Y2, nodeList, valueIndex);
		addNewYValue(PROP_Y3, DATA_Y3, nodeList, valueIndex);
		addNewYValue(PROP_Y4, DATA_Y4, nodeList, valueIndex);
	}
}
