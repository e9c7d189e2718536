/*
 * Builds a series whose x axis is a grouping, with one point for each visible group node, labelled
 * by its group name. At construction it builds the axis group over the data once and records each
 * group name's position. A group therefore keeps the same x value in every series, even when a
 * series' node list holds fewer groups or hidden ones.
 */
package com.welnonor.clipreport.engine.builder.chart.data.axisType;

import com.welnonor.clipreport.engine.builder.chart.data.common.FormPropSeries;
import com.welnonor.clipreport.engine.builder.chart.data.common.PropDataAccess;
import com.welnonor.clipreport.engine.builder.chart.data.group.GroupBuilder;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataXAxisGroup;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class SeriesBuildGroup implements SeriesBuild {
	private FormChartDataXAxisGroup axis;
	/**
	 * Group name to position in the full group list built at construction; when names repeat, the
	 * later position wins.
	 */
	private HashMap<String, Integer> axisMap;
	private GroupBuilder groupBuilder;

	private PickUpSeries pickupSeries;

	public SeriesBuildGroup(FormChartDataXAxisGroup axisGroup, GroupBuilder groupBuilder, PropDataAccess propDataAccessor, PickUpSeries pickupSeries) {
		this.axis = axisGroup;
		this.groupBuilder = groupBuilder;
		this.axisMap = new HashMap<String, Integer>();
		this.pickupSeries = pickupSeries;
		// Runs in the constructor, so groupBuilder must already be able to build groups.
		makeAxisMap();
	}

	public void appendGroup(ArrayList<FormGroup> groupList) {
		groupList.add(axis.getGroup());
	}

	public void run(RecordNodeList nodeList, FormPropSeries formPropSeries, FormChartDataSeries formDataSeries, int seriesIndex) {
		pickupSeries.init(formPropSeries, formDataSeries);
		pickupSeries.selectColumn(seriesIndex);
		runningNode(nodeList);
	}

	private void makeAxisMap() {
		ArrayList<FormGroup> groupList = new ArrayList<FormGroup>();
		groupList.add(axis.getGroup());

		RecordNodeList nodeList = groupBuilder.build(groupList);
		for (int x = 0; x < nodeList.size(); x++) {
			// Every node the builder returns is expected to be a RecordNodeGroup.
			RecordNodeGroup fieldGroup = (RecordNodeGroup) nodeList.get(x);
			axisMap.put(fieldGroup.getGroupName(), x);
		}
	}

	private void runningNode(RecordNodeList nodeList) {
		for (int x = 0; x < nodeList.size(); x++) {
			RecordNodeGroup nodeGroup = (RecordNodeGroup) nodeList.get(x);
			// Hidden groups are skipped, but the remaining groups keep their mapped x values, so
			// gaps stay in place.
			if (nodeGroup.isVisible()) {
				// valueIndex 0 means only the first series value is read.
				pickupSeries.addRowY(getXLabel(nodeGroup), getXValue(nodeGroup), nodeGroup, 0);
			}
		}
	}

	private String getXLabel(RecordNodeGroup node) {
		return node.getGroupName();
	}

	private Double getXValue(RecordNodeGroup node) {
		// For example, with groups A, B and C mapped to 0, 1 and 2, a series holding only B and C
		// plots them at 1 and 2. Every group name in the node list must be in axisMap.
		return axisMap.get(node.getGroupName()).doubleValue();
	}

}
