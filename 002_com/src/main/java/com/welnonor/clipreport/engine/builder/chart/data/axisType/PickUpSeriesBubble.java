/*
 * Series filler for bubble data: each point gets a name, an x value, a Y value from item 0 of the
 * chosen series value and a W value from item 1, all wrapped in a bubble data table.
 */
package com.welnonor.clipreport.engine.builder.chart.data.axisType;

import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTableBubble;
import com.welnonor.clipreport.engine.builder.chart.data.common.PropDataAccess;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;

public class PickUpSeriesBubble extends PickUpSeries {
	/**
	 * These positions must follow the order of the names passed to addNewColumn in selectColumn;
	 * changing one without the other moves values into the wrong column.
	 */
	private static int PROP_NAME = 0;
	private static int PROP_X = 1;
	private static int PROP_Y = 2;
	private static int PROP_W = 3;

	/**
	 * When a series value has only one item, item 1 is out of range, so every W cell falls back to
	 * zero or null.
	 */
	private static int DATA_Y = 0;
	private static int DATA_W = 1;

	public PickUpSeriesBubble(PickUpValue pickupValue, PropDataAccess propDataAccessor) {
		super(pickupValue, propDataAccessor);
	}

	@Override
	public void selectColumn(int seriesIndex) {
		// For example, seriesIndex 2 gives the columns NAME2, X2, Y2 and W2 at positions 0 to 3.
		addNewColumn("NAME" + seriesIndex, "X" + seriesIndex, "Y" + seriesIndex, "W" + seriesIndex);
		PropSeriesDataTable dataTable = new PropSeriesDataTableBubble(columnList);
		formPropSeries.setDataTable(dataTable);
	}

	public void addRowY(String xLabel, Double xValue, RecordNode node, int valueIndex) {
		addNewXName(PROP_NAME, xLabel);
		addNewXValue(PROP_X, xValue);
		addNewYValue(PROP_Y, DATA_Y, node, valueIndex);
		addNewYValue(PROP_W, DATA_W, node, valueIndex);
	}

	public void addRowY(String xLabel, Double xValue, RecordNodeList nodeList, int valueIndex) {
		addNewXName(PROP_NAME, xLabel);
		addNewXValue(PROP_X, xValue);
		addNewYValue(PROP_Y, DATA_Y, nodeList, valueIndex);
		addNewYValue(PROP_W, DATA_W, nodeList, valueIndex);
	}
}
