/*
 * Fills the columns of a mark table one record node at a time. init must be called before addRow,
 * because addRow reads the table, the value converter and the number-format list that init stores.
 * For each entry at position x, addRow looks up the entry's field in the node as a string through
 * PickupValue. It then converts that string with DataValueFrom and appends it to column x. This
 * relies on the table having one column per entry, in list order, as CreateTableMark builds it.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series.mark;

import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.field.ChartPropField;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropFieldNumberFormat;
import com.welnonor.clipreport.chart.data.DataColumn;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;
import com.welnonor.clipreport.engine.builder.chart.data.series.DataValueFrom;
import com.welnonor.clipreport.engine.builder.chart.data.series.PickupValue;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class PickupMark {

	/**
	 * Supplies the field lookups; it is fixed at construction, while the other three fields are
	 * set by init.
	 */
	private PickupValue pickupValue;

	private DataValueFrom dataValueFrom;
	private PropSeriesDataTable dataTableMark;

	private ChartPropObjectList<ChartPropFieldNumberFormat> propFieldNumberFormatList;

	public PickupMark(PickupValue pickupValue) {
		this.pickupValue = pickupValue;
	}

	public void init(DataValueFrom dataValueFrom, PropSeriesDataTable dataTableMark, ChartPropObjectList<ChartPropFieldNumberFormat> propFieldNumberFormatList) {
		this.dataValueFrom = dataValueFrom;
		this.dataTableMark = dataTableMark;
		this.propFieldNumberFormatList = propFieldNumberFormatList;
	}

	/**
	 * 최종 Node 데이터 행추가하기 
	 * 
	 * @param node
	 * @param valueIndex
	 * @param itemIndex
	 */
	public void addRow(RecordNodeList node, int valueIndex, int itemIndex) {
		// Column index and list position are the same, so the list passed here must have the order
		// and length used when the table's columns were created.
		for (int x = 0; x < propFieldNumberFormatList.size(); x++) {
			ChartPropFieldNumberFormat propFieldNumberFormat = propFieldNumberFormatList.get(x);
			String fieldValue = valueString(node, propFieldNumberFormat.getField());
			column(x).add(value(fieldValue));
		}
	}

	private String valueString(RecordNodeList node, ChartPropField value) {
		// string2 resolves the field against the given node and returns its text, which value()
		// then turns into a DataValue.
		return pickupValue.string2(node, formReferenceField(value.getField()));
	}

	private FormReferenceField formReferenceField(RexRefObject field) {
		// Builds the reference from the field's object ID, passed through
		// ReferenceFieldCreator.changeFieldType, together with the field's ref index.
		return new FormReferenceField(ReferenceFieldCreator.changeFieldType(field.getObjectID()), field.getRefIndex());
	}

	private void addToColumn(int columnIndex, DataValue value) {
		// 하위 리스트백에 데이터를 채웁니다.
		DataColumn column = column(columnIndex);
		if(column.isEmpty() == false) {
			column.add(value);
		}
	}

	private DataColumn column(int index) {
		return dataTableMark.col(index);
	}

	private DataValue value(String value) {
		return dataValueFrom.value(value);
	}

	@Override
	public String toString() {
		// Delegates to the table, so the text shows the collected column data.
		return dataTableMark.toString();
	}

}
