/*
 * Sorts group nodes in place, one node list per grouping level, from the root down. Lists below
 * the last grouping level hold rows and keep their order.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder;

import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

public class GroupSorter {
    public static void run(RecordNodeList nodeList, ArrayList<FormGroup> groupList) {
        sortGroup(nodeList, groupList.size() - 1);
    }

    /**
     * invertedGroupLevel counts the levels still left to sort. With two form groups, run passes 1,
     * so the root list and its children's lists are sorted but the grandchildren are not. An empty
     * group list passes -1, and nothing is sorted.
     */
    private static void sortGroup(RecordNodeList nodeList, int invertedGroupLevel) {
        if (0 <= invertedGroupLevel) {
            insertSort(nodeList.getNodeList());
            sortForChildGroup(nodeList, invertedGroupLevel);
        }
    }

    private static void sortForChildGroup(RecordNodeList nodeList, int invertedGroupLevel) {
        for (com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode node: nodeList) {
            sortGroup(node.getNodeList(), invertedGroupLevel - 1);
        }
    }

    /**
     * Stable insertion sort. An earlier group is shifted right only when compare reports Next, so
     * groups that compare equal keep their order.
     */
    private static void insertSort(ArrayList<RecordNode> nodeList) {
        int nSize = nodeList.size();
        RecordNodeGroup tempGroup = null;

        for(int i=1; i < nSize; i++){
            tempGroup = (RecordNodeGroup)nodeList.get(i);
            int j;

            for(j=i-1; j >= 0; j--) {
                if (((RecordNodeGroup)nodeList.get(j)).compare(tempGroup) == SortCompareResult.Next) {
                    nodeList.set(j+1, nodeList.get(j));
                }
                else {
                    break;
                }
            }

            nodeList.set(j+1, tempGroup);
        }
    }
}
