/*
 * Emits one chart row per record row, walking nested visible groups depth-first so rows are taken
 * in display order. Each x value comes from the configured value field parsed as a number or, when
 * that field is off, from a running row counter that continues across groups. run brackets the
 * walk with pickupSeries.init and end. addGroup adds a grouping on the value field only when that
 * field is in use.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series;

import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.data.summary.SummaryNode;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataXAxisIndex;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

public class SeriesBuildIndex implements SeriesBuild{
	private FormChartDataXAxisIndex axisX;
	private PickupValue pickupValue;
	private PickupSeries pickupSeries;
	public SeriesBuildIndex(
			FormChartDataXAxisIndex axisX,
			PickupValue pickupValue,
			PickupSeries pickupSeries
		){
		this.axisX = axisX;
		this.pickupValue = pickupValue;
		this.pickupSeries = pickupSeries;
	}

	
	/**
	 * The new group copies the type and index of the axis value field, so records are grouped by
	 * that field before run sees them.
	 */
	public void addGroup(ArrayList<FormGroup> groupList) {
		if(axisX.getUseValueField()){
			FormGroup group = new FormGroup();
			group.getFieldGrouping().getGroupingField().setType(axisX.getValue().getType());
			group.getFieldGrouping().getGroupingField().setIndex(axisX.getValue().getIndex());
			groupList.add(group);
		}
	}

	public void run(RecordNodeList nodeList, FormPropSeries formPropSeries, FormChartDataSeries formDataSeries, int seriesIndex) {
		pickupSeries.init(formPropSeries, formDataSeries, seriesIndex);
		runningNode(nodeList, 0);
		pickupSeries.end();
	}
	/**
	 * series Data adding
	 * @param nodeList
	 */
	private int runningNode(RecordNodeList nodeList, int rowIndex) {
		// rowIndex is threaded through the recursion and returned, so counting continues across
		// groups: if group A holds two rows and group B holds one, the rows get 0, 1 and 2. Any
		// node that is not a visible group is handled as a single data row, and its children are
		// not visited.
		for(int x=0;x<nodeList.size();x++){
			RecordNode node = nodeList.get(x);
			if(isVisibleGroup(node)){
				rowIndex = runningNode(node.getNodeList(),rowIndex);
			}else{
				addRow((RecordNodeRow) node, rowIndex);
				rowIndex++;
			}
		}
		return rowIndex;
	}
	private boolean isVisibleGroup(RecordNode node) {
		if(node.isGroup() && ((RecordNodeGroup)node).isVisible()){
			return true;
		}
		return false;
	}
	
	
	
	
	
	/**
	 * add new Row (labelX, valueX, node)
	 * @param node
	 */
	private void addRow(RecordNodeRow node, int rowIndex) {
		// The mode depends only on the axis configuration, so every row in one run uses the same
		// mode.
		if(axisX.getUseValueField()){
			addRowUseValueField(node);
		}else{
			addRowSequential(node, rowIndex);
		}
	}
	private void addRowUseValueField(RecordNodeRow node) {
		addRow(labelX(node), valueX(node), node);
	}
	private void addRowSequential(RecordNodeRow node, int rowIndex) {
		addRow(labelX(node), rowIndex, node);
	}
	
	private String labelX(RecordNodeRow node) {
		return pickupValue.string(node,axisX.getLabel());
	}
	/**
	 * A value that does not parse as a number, such as empty text, gives x 0 instead of stopping
	 * the series.
	 */
	private double valueX(RecordNodeRow node) {
		try {
			return Double.parseDouble(pickupValue.string(node, axisX.getValue()));
		}catch (NumberFormatException e) {
			return 0;
		}
	}
	
	
	/**
	 * add row(labelX, valueX, node) - general
	 * @param labelX
	 * @param valueX
	 * @param node
	 */
	private void addRow(String labelX, double valueX, RecordNodeRow node) {
		// This is the same handoff as in the group builder: the row is wrapped by
		// SummaryNode.toList and passed with 0 as the last argument.
		RecordNodeList nodeList = SummaryNode.toList(node);
		pickupSeries.addRow(labelX, valueX, nodeList,0);
	}

	
}
