/*
 * Appends rows to the data table of an XY series built by CreateTable. init must run before addRow
 * to supply the table, the value converter and the series value list. Each addRow writes the label
 * to column 0 and the X value to column 1. It then computes one BigDecimal per item of the value
 * at valueIndex through PickupValue.summary and writes it to column 2 plus the item's position.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series.xy;

import com.welnonor.clipreport.chart.data.DataColumn;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;
import com.welnonor.clipreport.engine.builder.chart.data.series.DataValueFrom;
import com.welnonor.clipreport.engine.builder.chart.data.series.PickupValue;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeriesValueList;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

import java.math.BigDecimal;

public class PickupXY {

	private PickupValue pickupValue;
	private PropSeriesDataTable dataTable;

	private DataValueFrom dataValueFrom;

	private FormChartDataSeriesValueList seriesValueList;

	public PickupXY(PickupValue pickupValue) {
		this.pickupValue = pickupValue;
	}

	public void init(PropSeriesDataTable dataTable, DataValueFrom dataValueFrom, FormChartDataSeriesValueList seriesValueList) {
		this.dataTable = dataTable;
		this.dataValueFrom = dataValueFrom;
		this.seriesValueList = seriesValueList;
	}

	/**
	 * 최종 Node 데이터 행추가하기 
	 * 
	 * @param labelX
	 * @param valueX
	 * @param node
	 * @param valueIndex
	 */
	public void addRow(String labelX, Double valueX , RecordNodeList node, int valueIndex) {
		//X데이터 추가하기 
		addXEach(labelX, valueX);

		//Y데이터 추가하기
		addYEach(node, valueIndex);
	}

	private void addXEach(String labelX, Double valueX) {
		//columnName
		addToColumn(0, value(labelX));

		//X
		addToColumn(1, value(valueX));
	}

	private void addYEach(RecordNodeList node, int valueIndex) {
		//Y계산 하기
		for (int columnIndex = 0; columnIndex < columnCount(valueIndex); columnIndex++) {
			BigDecimal summaryY = summary(node, formSummary(columnIndex, valueIndex));
			// The Y columns are offset by 2 because columns 0 and 1 hold the label and X.
			addToColumn(2 + columnIndex, value(summaryY));
		}
	}

	private void addToColumn(int columnIndex, DataValue value) {
		// 하위 리스트백에 데이터를 채웁니다.
		DataColumn column = column(columnIndex);
		if(column.isEmpty() == false) {
			column.add(value);
		}
	}

	private DataColumn column(int index) {
		return dataTable.col(index);
	}

	private int columnCount(int valueIndex) {
		return seriesValueList.get(valueIndex).getItemList().count();
	}

	private BigDecimal summary(RecordNodeList node, FormSummary formSummary) {
		return pickupValue.summary(node, formSummary);
	}

	private FormSummary formSummary(int columnIndex, int valueIndex) {
		return seriesValueList.get(valueIndex).getItemList().get(columnIndex).getSummary();
	}

	/**
	 * The three overloads let String, Double and BigDecimal inputs each reach the matching
	 * DataValueFrom conversion.
	 */
	private DataValue value(String value) {
		return dataValueFrom.value(value);
	}

	private DataValue value(Double value) {
		return dataValueFrom.value(value);
	}



	private DataValue value(BigDecimal value) {
		return dataValueFrom.value(value);
	}

}
