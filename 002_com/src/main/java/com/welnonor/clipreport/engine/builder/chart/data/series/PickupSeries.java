/*
 * Fills one chart series' data table, one row at a time, from grouped record nodes. init must run
 * before addRow: it prepares the condition checker, keeps the series' property and data forms,
 * creates the table's columns and attaches the table to the series. Each addRow then appends the
 * label and X value, one summarised Y value per item of the chosen series value, and passes the
 * nodes to PickupCondition. Missing values become zero or null, depending on the series'
 * null-is-zero setting.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series;

import com.welnonor.clipreport.base.enums.SummaryFunctionType;
import com.welnonor.clipreport.chart.data.DataChart;
import com.welnonor.clipreport.chart.data.DataColumn;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;
import com.welnonor.clipreport.engine.builder.chart.data.series.condition.PickupCondition;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

import java.math.BigDecimal;

public class PickupSeries
{
	private PickupValue pickupValue;
	private PickupCondition pickupCondition;
	private CreateTable createTable;

	private FormPropSeries formPropSeries;
	private FormChartDataSeries formDataSeries;
	private PropSeriesDataTable table;

	public PickupSeries(PickupValue pickupValue, DataChart data)
	{
		this.pickupValue = pickupValue;

		// Building this object clears the shared DataChart; later init calls only add columns to
		// it.
		createTable = new CreateTable(data);
		pickupCondition = new PickupCondition(pickupValue);
	}

	public void init(FormPropSeries formPropSeries, FormChartDataSeries formDataSeries, int seriesIndex)
	{
		pickupCondition.init(formPropSeries, formDataSeries, seriesIndex);
		setupForm(formPropSeries, formDataSeries);
		// Must follow setupForm, since createTable stores the new table on this.formPropSeries.
		createTable(seriesIndex, formDataSeries);
	}

	private void setupForm(FormPropSeries formPropSeries, FormChartDataSeries formDataSeries)
	{
		this.formPropSeries = formPropSeries;
		this.formDataSeries = formDataSeries;
	}

	private void createTable(int seriesIndex, FormChartDataSeries formDataSeries)
	{
		table = createTable.exec(seriesIndex, formDataSeries);
		formPropSeries.setDataTable(table);
	}

	public void addRow(String labelX, Double valueX, RecordNodeList node, int valueIndex)
	{
		addXEach(labelX, valueX);
		addYEach(node, valueIndex);
		addCondition(node, valueIndex);
	}

	private void addCondition(RecordNodeList node, int valueIndex)
	{
		// The item index handed to the condition is 0 for every call, whatever the valueIndex.
		int itemIndex = 0;
		pickupCondition.exec(node, valueIndex, itemIndex);
	}

	private void addXEach(String labelX, Double valueX)
	{
		addToColumn(PropSeriesDataTable.COLUMN_NAME, value(labelX));
		addToColumn(PropSeriesDataTable.COLUMN_X, value(valueX));
	}

	private void addYEach(RecordNodeList node, int valueIndex)
	{
		// PropSeriesDataTable.COLUMN_Y + columnIndex picks the Y column for each item, so item 1
		// goes to the column after COLUMN_Y.
		for(int columnIndex=0; columnIndex<columnCount(valueIndex); columnIndex++)
		{
			// Each item's FormSummary is evaluated over the nodes by PickupValue.summary, which
			// first filters them by the summary's condition.
			BigDecimal summaryY = summary(node, formSummary(columnIndex, valueIndex));
			addToColumn(PropSeriesDataTable.COLUMN_Y+columnIndex, value(summaryY));
		}
	}

	private DataValue value(String value)
	{
		if(value != null)
		{
			return newValue(value);
		}
		
		return valueNullOrZero();
	}

	private DataValue value(Double value)
	{
		if(value != null)
		{
			return newValue(value.doubleValue());
		}

		return valueNullOrZero();
	}

	private DataValue value(BigDecimal value)
	{
		if(value != null)
		{
			// doubleValue drops digits beyond double precision, so very large or very precise sums
			// are rounded here.
			return newValue(value.doubleValue());
		}

		return valueNullOrZero();
	}

	private DataValue newValue(String value)
	{
		return new DataValue(value);
	}

	private DataValue newValue(double value)
	{
		return new DataValue(value);
	}

	private DataValue valueNullOrZero()
	{
		// Used for null inputs: with null-is-zero set, a null X of a row becomes DataValue.Zero,
		// otherwise DataValue.Null.
		return formPropSeries.getNullIsZero() ? DataValue.Zero : DataValue.Null;
	}

	private int columnCount(int valueIndex)
	{
		return formDataSeries.getSeriesValueList().get(valueIndex).getItemList().count();
	}

	private FormSummary formSummary(int columnIndex, int valueIndex)
	{
		return formDataSeries.getSeriesValueList().get(valueIndex).getItemList().get(columnIndex).getSummary();
	}

	private void addToColumn(int columnIndex, DataValue value)
	{
		DataColumn column = column(columnIndex);

		// A column whose isEmpty() reports true receives no value, so that column does not grow
		// for this row.
		if(!column.isEmpty())
		{
			column.add(value);
		}
	}

	private DataColumn column(int index)
	{
		return table.col(index);
	}

	private BigDecimal summary(RecordNodeList node, FormSummary formSummary)
	{
		return pickupValue.summary(node, formSummary);
	}

	@SuppressWarnings("unused")
	private void testValueEach(RecordNodeList node, int valueIndex)
	{
		int count = 5;

		for(int x=0; x<count; x++)
		{
			FormSummary summary = new FormSummary();
			summary.getSummaryField().setIndex(x);
			summary.getSummaryField().setType(FormFieldType.Data);
			summary.setFunction(SummaryFunctionType.Sum);

			String value = pickupValue.string(node, summary.getSummaryField());

			System.out.print(new StringBuilder("value").append(x).append(" : ").append(value).append(" | ").toString());
		}
	}

	public void end()
	{
		
	}
}
