/*
 * Hides the groups that fall outside a top-N or bottom-N selection at each grouping level, and can
 * collect the hidden groups' children into one extra group. At each list it gathers the visible
 * groups and checks the level's suppress settings. It turns those settings into a half-open index
 * range over the visible groups, marks that range hidden, and then recurses into every group it
 * gathered, including the ones just hidden. Positions count only visible groups, in their list
 * order.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder;

import com.welnonor.clipreport.base.enums.SuppressGroupMethod;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeFieldGroup;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.form.group.FormGroup;
import com.welnonor.clipreport.engine.form.group.FormSuppressGroupInfo;

import java.util.ArrayList;

public class GroupSuppressor {
    public static void run(RecordNodeList nodeList, ArrayList<FormGroup> groupList) {
        suppressGroup(nodeList, groupList, 0);
    }

    private static void suppressGroup(RecordNodeList nodeList, ArrayList<FormGroup> formGroupList, int groupLevel) {
        // The list is taken before any hiding, so groups hidden at this level still have their own
        // children processed. The group added for suppressed data is not in this list and is not
        // recursed into.
        ArrayList<RecordNodeGroup> visibleGroupNodeList = selectVisbileGroupNode(nodeList);
        if (visibleGroupNodeList.isEmpty() == false) {
            FormSuppressGroupInfo suppressGroupInfo = formGroupList.get(groupLevel).getSuppressInfo();
            if (checkErrorInSuppressRange(visibleGroupNodeList, suppressGroupInfo) == false)
                processSuppression(nodeList, visibleGroupNodeList, formGroupList, suppressGroupInfo);
            suppressChildGroup(visibleGroupNodeList, formGroupList, groupLevel + 1);
        }
    }

    private static ArrayList<RecordNodeGroup> selectVisbileGroupNode(RecordNodeList nodeList) {
        ArrayList<RecordNodeGroup> visbileGroupNodeList = new ArrayList<>();
        for (RecordNode node: nodeList.getNodeList()) {
            if (node.isGroup()) {
                RecordNodeGroup nodeGroup = (RecordNodeGroup)node;
                if (nodeGroup.isVisible())
                    visbileGroupNodeList.add(nodeGroup);
            }
        }
        return visbileGroupNodeList;
    }

    /**
     * Returns true when suppression must be skipped: for method None, for a count below 1 or not
     * smaller than the number of visible groups (5 groups with N = 5 hides nothing), or for a
     * percentage outside 1 to 99. Any other method falls through to false.
     */
    private static boolean checkErrorInSuppressRange(ArrayList<RecordNodeGroup> groupNodeList, FormSuppressGroupInfo suppressGroupInfo) {
        switch (suppressGroupInfo.getMethod()) {
            case None:
                return true;
            case TopN:
            case BottomN:
                if (suppressGroupInfo.getNumber1() < 1 || groupNodeList.size() <= suppressGroupInfo.getNumber1())
                    return true;
                break;
            case TopNPercent:
            case BottomNPercent:
                if (suppressGroupInfo.getNumber1() < 1 || 100 <= suppressGroupInfo.getNumber1())
                    return true;
                break;
        }
        return false;
    }

    private static void processSuppression(RecordNodeList nodeList, ArrayList<RecordNodeGroup> groupNodeList,
                                           ArrayList<FormGroup> formGroupList, FormSuppressGroupInfo suppressGroupInfo) {
        SuppressRange range = selectSupressRange(groupNodeList, suppressGroupInfo);
        hideGroupInRange(groupNodeList, range);
        if (suppressGroupInfo.isAddGroupForSuppressed())
            addGroupForSuppressData(nodeList, groupNodeList, suppressGroupInfo, range);
    }

    /**
     * A method without a case here gets the default range 0 to 0, which hides nothing.
     */
    private static SuppressRange selectSupressRange(ArrayList<RecordNodeGroup> groupNodeList, FormSuppressGroupInfo suppressGroupInfo) {
        switch (suppressGroupInfo.getMethod()) {
            case TopN:
                return selectSupressTopN(groupNodeList, suppressGroupInfo);
            case TopNPercent:
                return selectSupressTopNPercent(groupNodeList, suppressGroupInfo);
            case BottomN:
                return selectSupressBottomN(groupNodeList, suppressGroupInfo);
            case BottomNPercent:
                return selectSupressBottomNPercent(groupNodeList, suppressGroupInfo);
        }
        return new SuppressRange();
    }

    /**
     * Keeps the first N groups: with 5 groups and N = 2, indices 2 to 4 are hidden.
     */
    private static SuppressRange selectSupressTopN(ArrayList<RecordNodeGroup> groupNodeList, FormSuppressGroupInfo suppressGroupInfo) {
        SuppressRange groupSupressRange = new SuppressRange();
        groupSupressRange.start = suppressGroupInfo.getNumber1();
        groupSupressRange.end = groupNodeList.size();
        return groupSupressRange;
    }

    /**
     * The kept count is the percentage rounded up, computed in long so the product cannot
     * overflow. For 30 percent of 7, (210 + 99) / 100 = 3, so indices 3 to 6 are hidden.
     */
    private static SuppressRange selectSupressTopNPercent(ArrayList<RecordNodeGroup> groupNodeList, FormSuppressGroupInfo suppressGroupInfo) {
        SuppressRange groupSupressRange = new SuppressRange();
        int pos = (int)((suppressGroupInfo.getNumber1() * (long)groupNodeList.size() + 99) / 100);
        groupSupressRange.start = pos;
        groupSupressRange.end = groupNodeList.size();
        return groupSupressRange;
    }

    /**
     * Keeps the last N groups: with 5 groups and N = 2, the range ends at 3, so indices 0 to 2 are
     * hidden.
     */
    private static SuppressRange selectSupressBottomN(ArrayList<RecordNodeGroup> groupNodeList, FormSuppressGroupInfo suppressGroupInfo) {
        SuppressRange groupSupressRange = new SuppressRange();
        groupSupressRange.start = 0;
        groupSupressRange.end = groupNodeList.size() - suppressGroupInfo.getNumber1();
        return groupSupressRange;
    }

    /**
     * Uses the same rounded-up count as the top percentage. 30 percent of 7 keeps 3 groups, so
     * indices 0 to 3 are hidden.
     */
    private static SuppressRange selectSupressBottomNPercent(ArrayList<RecordNodeGroup> groupNodeList, FormSuppressGroupInfo suppressGroupInfo) {
        SuppressRange groupSupressRange = new SuppressRange();
        int pos = (int)((suppressGroupInfo.getNumber1() * (long)groupNodeList.size() + 99) / 100);
        groupSupressRange.start = 0;
        groupSupressRange.end = groupNodeList.size() - pos;
        return groupSupressRange;
    }

    /**
     * Only the visible flag changes; hidden groups stay in their node list.
     */
    private static void hideGroupInRange(ArrayList<RecordNodeGroup> groupNodeList, SuppressRange range) {
        for (int x = range.start; x < range.end; x++) {
            RecordNodeGroup nodeGroup = groupNodeList.get(x);
            nodeGroup.setVisible(false);
        }
    }

    /**
     * The new group is appended after the existing nodes, and the children of each hidden group
     * are added to it in range order. The hidden groups' own child lists are not cleared here.
     */
    private static void addGroupForSuppressData(RecordNodeList nodeList, ArrayList<RecordNodeGroup> groupNodeList, FormSuppressGroupInfo suppressGroupInfo, SuppressRange range) {
        RecordNodeFieldGroup groupForSuppressedData = addGroupForSuppressedData(nodeList, suppressGroupInfo);
        for (int x = range.start; x < range.end; x++) {
            RecordNodeGroup nodeGroup = groupNodeList.get(x);
            RecordNodeList childNodeList = nodeGroup.getNodeList();
            for (RecordNode childNode: childNodeList)
                groupForSuppressedData.getNodeList().add(childNode);
        }
    }

    /**
     * Only the visible flag and the name from the suppress settings are set; no group level, value
     * or sort order is assigned.
     */
    private static RecordNodeFieldGroup addGroupForSuppressedData(RecordNodeList nodeList, FormSuppressGroupInfo suppressGroupInfo) {
        RecordNodeFieldGroup group = new RecordNodeFieldGroup();
        group.setVisible(true);
        group.setGroupName(suppressGroupInfo.getGroupNameForSuppressed());
        nodeList.add(group);
        return group;
    }

    private static void suppressChildGroup(ArrayList<RecordNodeGroup> groupNodeList, ArrayList<FormGroup> formGroupList, int groupLevel) {
        for (RecordNodeGroup node: groupNodeList) {
            suppressGroup(node.getNodeList(), formGroupList, groupLevel);
        }
    }

    /**
     * A half-open index range over the visible-group list: start is inclusive and end is
     * exclusive, so equal values select nothing.
     */
    static class SuppressRange {
        int start;
        int end;
    }
}
