/*
 * Builds a series with one point per data row, walking visible group nodes depth-first and
 * treating every other node as a row. The label comes from the axis label field. The x value is
 * either a running row counter across the whole walk or a number parsed from the axis value field.
 */
package com.welnonor.clipreport.engine.builder.chart.data.axisType;

import com.welnonor.clipreport.engine.builder.chart.data.common.FormPropSeries;
import com.welnonor.clipreport.engine.builder.chart.data.common.PropDataAccess;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataXAxisIndex;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

public class SeriesBuildIndex implements SeriesBuild {
	private FormChartDataXAxisIndex axis;
	private PickUpValue pickUpValue;
	private PickUpSeries pickupSeries;

	public SeriesBuildIndex(FormChartDataXAxisIndex dataAxis, PickUpValue pickUpValue, PropDataAccess propDataAccessor, PickUpSeries pickupSeries) {
		this.axis = dataAxis;
		this.pickUpValue = pickUpValue;
		this.pickupSeries = pickupSeries;
	}

	/**
	 * When a value field is used, adds a group whose grouping field has that field's type and
	 * index.
	 */
	public void appendGroup(ArrayList<FormGroup> groupList) {
		if (axis.getUseValueField()) {
			FormReferenceField valueField = axis.getValue();
			FormGroup group = new FormGroup();
			group.getFieldGrouping().getGroupingField().setType(valueField.getType());
			group.getFieldGrouping().getGroupingField().setIndex(valueField.getIndex());
			groupList.add(group);
		}
	}

	public void run(RecordNodeList nodeList, FormPropSeries formPropSeries, FormChartDataSeries formDataSeries, int seriesIndex) {
		pickupSeries.init(formPropSeries, formDataSeries);
		pickupSeries.selectColumn(seriesIndex);

		runningNode(nodeList, 0);
	}

	/**
	 * Returns the next row index, so numbering carries on across nested groups: a group with two
	 * rows and then a group with three are numbered 0 and 1, then 2 to 4.
	 */
	private int runningNode(RecordNodeList nodeList, int rowIndex) {
		for (int x = 0; x < nodeList.size(); x++) {
			RecordNode node = nodeList.get(x);
			if (nodeIsVisibleGroup(node) == true) {
				rowIndex = runningNode(node.getNodeList(), rowIndex);
			} else {
				// Any node that is not a visible group must be a RecordNodeRow.
				addRow((RecordNodeRow) node, rowIndex);
				rowIndex++;
			}
		}
		return rowIndex;
	}

	private boolean nodeIsVisibleGroup(RecordNode node) {
		if (node.isGroup() == true && ((RecordNodeGroup) node).isVisible() == true) {
			return true;
		}
		return false;
	}

	private void addRow(RecordNodeRow node, int rowIndex) {
		if (axis.getUseValueField() == true) {
			addRowUsevalueField(node, rowIndex);
		} else {
			addRowSequential(node, rowIndex);
		}
	}

	/**
	 * Reads the value field text as x: "3.5" gives 3.5, while empty or non-numeric text gives 0.
	 */
	private void addRowUsevalueField(RecordNodeRow node, int rowIndex) {
		double valueX = 0;
		try {
			valueX = Double.parseDouble(pickUpValue.getX(node, axis.getValue()));
		} catch (NumberFormatException e) {
			valueX = 0;
		}
		pickupSeries.addRowY(pickUpValue.getX(node, axis.getLabel()), valueX, node, 0);
	}

	private void addRowSequential(RecordNodeRow node, int rowIndex) {
		// The x value is the row's position in the whole walk, not within its group.
		pickupSeries.addRowY(pickUpValue.getX(node, axis.getLabel()), (double) rowIndex, node, 0);
	}
}
