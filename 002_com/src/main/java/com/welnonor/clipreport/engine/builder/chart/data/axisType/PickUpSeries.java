/*
 * Fills the data columns of one chart series, one row per x-axis point, with a name, an x value
 * and one or more y values. Callers call init with the series property and form data series, then
 * selectColumn to create the columns, then addRowY once per point. The helpers read the shared
 * columnList, formPropSeries and formDataSeries fields, so they need init and selectColumn to have
 * run first. Subclasses choose the column layout and which summary items feed the y columns. A
 * missing value is written as zero or as null, depending on the series null-is-zero setting.
 */
package com.welnonor.clipreport.engine.builder.chart.data.axisType;

import com.welnonor.clipreport.chart.data.DataChart;
import com.welnonor.clipreport.chart.data.DataColumn;
import com.welnonor.clipreport.chart.data.DataColumnList;
import com.welnonor.clipreport.engine.builder.chart.data.common.FormPropSeries;
import com.welnonor.clipreport.engine.builder.chart.data.common.PropDataAccess;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;

import java.math.BigDecimal;

public abstract class PickUpSeries {
	/**
	 * Looks up y values from summary items; shared with the axis builders.
	 */
	protected PickUpValue pickupValue;
	protected PropDataAccess propDataAccessor;
	/**
	 * Set by addNewColumn; the subclasses' PROP_ constants are positions in this list.
	 */
	protected DataColumnList columnList;
	protected FormPropSeries formPropSeries;
	protected FormChartDataSeries formDataSeries;

	public PickUpSeries(PickUpValue pickupValue, PropDataAccess propDataAccessor) {
		this.pickupValue = pickupValue;
		this.propDataAccessor = propDataAccessor;
	}

	public void init(FormPropSeries formPropSeries, FormChartDataSeries formDataSeries) {
		this.formPropSeries = formPropSeries;
		this.formDataSeries = formDataSeries;
	}

	public abstract void selectColumn(int seriesIndex);

	public abstract void addRowY(String xLabel, Double xValue, RecordNode node, int valueIndex);

	public abstract void addRowY(String xLabel, Double xValue, RecordNodeList nodeList, int valueIndex);

	/**
	 * The order of the names fixes each column's position in columnList, which the subclasses'
	 * PROP_ indexes rely on.
	 */
	protected void addNewColumn(String... columns) {
		DataChart propData = propDataAccessor.getPropData();
		columnList = propData.addNewColumn(columns);
	}

	/**
	 * Appends one label cell, or nothing when the column reports isEmpty; a null label becomes a
	 * zero or null cell.
	 */
	protected void addNewXName(int propName, String xLabel) {
		DataColumn columnName = columnList.at(propName);
		if (columnName.isEmpty()) {
			return;
		}

		if (xLabel != null) {
			columnName.addNew().set(xLabel);
		} else {
			if (formPropSeries.getNullIsZero()) {
				columnName.addZero();
			} else {
				columnName.addNull();
			}
		}
	}

	protected void addNewXValue(int propX, Double xValue) {
		DataColumn columnX = columnList.at(propX);
		if (columnX.isEmpty()) {
			return;
		}
		if (xValue != null) {
			columnX.addNew().set(xValue.doubleValue());
		} else {
			if (formPropSeries.getNullIsZero()) {
				columnX.addZero();
			} else {
				columnX.addNull();
			}
		}
	}

	/**
	 * dataY picks the item within the series value at valueIndex; a null from PickUpValue, for
	 * example when either index is out of range, becomes a zero or null cell.
	 */
	protected void addNewYValue(int propY, int dataY, RecordNode node, int valueIndex) {
		DataColumn columnY = columnList.at(propY);
		if (columnY.isEmpty()) {
			return;
		}
		BigDecimal valueY = pickupValue.getY(node, formDataSeries, dataY, valueIndex);
		if (valueY != null) {
			columnY.addNew().set(valueY.doubleValue());
		} else {
			if (formPropSeries.getNullIsZero()) {
				columnY.addZero();
			} else {
				columnY.addNull();
			}
		}
	}

	/**
	 * Same as the single-node form, but the summary is evaluated over a whole node list.
	 */
	protected void addNewYValue(int propY, int dataY, RecordNodeList node, int valueIndex) {
		DataColumn columnY = columnList.at(propY);
		if (columnY.isEmpty()) {
			return;
		}
		BigDecimal valueY = pickupValue.getY(node, formDataSeries, dataY, valueIndex);
		if (valueY != null) {
			columnY.addNew().set(valueY.doubleValue());
		} else {
			if (formPropSeries.getNullIsZero()) {
				columnY.addZero();
			} else {
				columnY.addNull();
			}
		}
	}
}
