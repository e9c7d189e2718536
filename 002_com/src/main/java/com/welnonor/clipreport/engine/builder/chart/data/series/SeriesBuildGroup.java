/*
 * Turns grouped records into chart rows where each x-axis point is one group. At construction it
 * groups the records once by the axis group and maps each group name to its position, so every
 * later run gives a group the same numeric x value. run brackets the work with pickupSeries.init
 * and end. In between, each visible top-level group node becomes one row, labelled with the group
 * name and valued at its mapped position. addGroup lets a caller add the same axis group to a
 * larger grouping list.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series;

import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.engine.builder.chart.data.group.GroupBuilder;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.data.summary.SummaryNode;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataXAxisGroup;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class SeriesBuildGroup implements SeriesBuild{


    private FormChartDataXAxisGroup axisX;
    private PickupSeries pickupSeries;
    /**
     * Maps each group name to its zero-based position among the groups built in the constructor;
     * if a name repeats, the last position wins.
     */
    private HashMap<String, Integer> axisMap;


    public SeriesBuildGroup(FormChartDataXAxisGroup axisX, GroupBuilder groupBuilder, PickupSeries pickupSeries) {
        this.axisX = axisX;
        this.pickupSeries = pickupSeries;

        RecordNodeList nodeList = buildGroup(axisX, groupBuilder);
        axisMap = createAxisMap(nodeList);
    }

    private RecordNodeList buildGroup(FormChartDataXAxisGroup axisX, GroupBuilder groupBuilder){
        ArrayList<FormGroup> groupList = new ArrayList<FormGroup>();
        groupList.add(axisX.getGroup());
        return groupBuilder.build(groupList);
    }

    /**
     * Each node is cast to RecordNodeGroup. For groups A, B and C the map becomes A→0, B→1 and
     * C→2.
     */
    private HashMap<String, Integer> createAxisMap(RecordNodeList nodeList){

        HashMap<String, Integer> axisMap = new HashMap<String, Integer>();

        for(int x=0;x<nodeList.size();x++){
            RecordNodeGroup fieldGroup = (RecordNodeGroup) nodeList.get(x);
            axisMap.put(fieldGroup.getGroupName(), x);
        }

        return axisMap;
    }


    public void addGroup(ArrayList<FormGroup> groupList) {
        groupList.add(axisX.getGroup());
    }


    public void run(RecordNodeList nodeList, FormPropSeries formPropSeries, FormChartDataSeries formDataSeries, int seriesIndex) {
        pickupSeries.init(formPropSeries, formDataSeries, seriesIndex);
        runningNode(nodeList);
        pickupSeries.end();
    }
    /**
     * Only the top level of the list is walked. Hidden groups are skipped but keep their mapped
     * positions, so x values can have gaps: hiding B leaves A at 0 and C at 2.
     */
    private void runningNode(RecordNodeList nodeList) {
        for (int x = 0; x < nodeList.size(); x++) {
            RecordNodeGroup node = (RecordNodeGroup) nodeList.get(x);
            if (node.isVisible()) {
                addRow(labelX(node), valueX(node), node);
            }
        }
    }

    private String labelX(RecordNodeGroup node) {
        return node.getGroupName();
    }
    /**
     * If a group name is not in the map built at construction, get returns null and unboxing it
     * throws NullPointerException.
     */
    private Double valueX(RecordNodeGroup node) {
        return axisMap.get(node.getGroupName()).doubleValue();
    }

    /**
     * The group node is wrapped by SummaryNode.toList and handed to pickupSeries with 0 as the
     * last argument, whereas SeriesBuildValue passes the x position there.
     */
    private void addRow(String labelX, double valueX, RecordNodeGroup node) {
        RecordNodeList nodeList = SummaryNode.toList(node);
        pickupSeries.addRow(labelX, valueX, nodeList, 0);
    }

}
