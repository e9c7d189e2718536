/*
 * Settles group visibility in a grouped record-node tree and fills every empty node list with a
 * placeholder subtree. Each level index picks a form group, and a level at or past the size of the
 * form group list holds rows. At condition levels, each conditional group's display-empty setting
 * and the rest-data setting decide visibility, and hidden groups are removed from their list;
 * field levels only report whether any child is visible. Empty lists get a chain of placeholder
 * groups that goes down to one row without a record.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder;

import com.welnonor.clipreport.base.enums.RestGroupDisplayMethod;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeConditionGroup;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeFieldGroup;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroupType;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.creator.RecordNodeGroupSortOrderSetter;
import com.welnonor.clipreport.engine.form.group.FormGroup;
import com.welnonor.clipreport.engine.form.group.FormGroupingType;
import com.welnonor.clipreport.engine.form.group.conditionalgroup.FormConditionalGroup;
import com.welnonor.clipreport.engine.form.group.conditionalgroup.FormRestDataDisplay;

import java.util.ArrayList;

public class EmptyGroupChecker {
    /**
     * Starts at level 0 and discards the root result, since only the in-place changes to the tree
     * matter. The two counts are used only to size placeholder rows.
     */
    public static void run(RecordNodeList nodeList, ArrayList<FormGroup> formGroupList, int runningTotalCount, int formulaCount) {
        checkVisible(nodeList, formGroupList, runningTotalCount, formulaCount, 0);
    }

    /**
     * A non-empty list at the terminal level holds rows and counts as visible. An empty list at
     * any level is padded and reported as not visible.
     */
    private static boolean checkVisible(RecordNodeList nodeList, ArrayList<FormGroup> formGroupList, int runningTotalCount, int formulaCount, int groupLevel) {
        if (nodeList.isEmpty() == false) {
            if (isTerminalNode(formGroupList, groupLevel))
                return true;
            if (formGroupList.get(groupLevel).getType() == FormGroupingType.Condition)
                return checkVisibleForCondtionGrouping(nodeList, formGroupList, runningTotalCount, formulaCount, groupLevel);
            else
                return checkVisibleForNormalGrouping(nodeList, formGroupList, runningTotalCount, formulaCount, groupLevel);
        }
        addEmptyNode(nodeList, formGroupList, runningTotalCount, formulaCount, groupLevel);
        return false;
    }

    /**
     * With three form groups, levels 0 to 2 are grouped and level 3 is terminal.
     */
    private static boolean isTerminalNode(ArrayList<FormGroup> formGroupList, int groupLevel) {
        if (formGroupList.size() <= groupLevel)
            return true;
        return false;
    }

    /**
     * Every node at this level is cast to a group. groupIndex counts every node, rest groups
     * included, to pick a conditional-group definition, so node i must match definition i. Removal
     * waits until after the loop so that this alignment holds. The non-short-circuit OR still
     * visits every child subtree.
     */
    private static boolean checkVisibleForCondtionGrouping(RecordNodeList nodeList, ArrayList<FormGroup> formGroupList,
                                                           int runningTotalCount, int formulaCount, int groupLevel) {
        boolean isVisible = false;
        int groupIndex = 0;
        for (RecordNode node : nodeList) {
            RecordNodeGroup group = (RecordNodeGroup)node;
            if (group.getGroupNodeType() == RecordNodeGroupType.Condition)
                isVisible |= checkVisibleForConditionalGroup(group, formGroupList, runningTotalCount, formulaCount, groupLevel, groupIndex);
            else
               isVisible |= checkVisibleForRestGroup(group, formGroupList, runningTotalCount, formulaCount, groupLevel);
            groupIndex++;
        }
        deleteInVisibleGroup(nodeList);
        return isVisible;
    }

    private static boolean checkVisibleForConditionalGroup(RecordNodeGroup group, ArrayList<FormGroup> formGroupList,
                                                        int runningTotalCount, int formulaCount, int groupLevel, int groupIndex) {
        // The children are checked first so that empty child lists are padded even when this group
        // ends up hidden.
        boolean isChildVisible = checkVisible(group.getNodeList(), formGroupList, runningTotalCount, formulaCount, groupLevel + 1);
        FormConditionalGroup conditionalGroup = formGroupList.get(groupLevel).getConditionGrouping().getConditionalGroupList().get(groupIndex);
        if (conditionalGroup.isDisplayEmptyGroup() == false && isChildVisible == false) {
            group.setVisible(false);
            return false;
        }
        group.setVisible(true);
        return true;
    }

    private static boolean checkVisibleForRestGroup(RecordNodeGroup group, ArrayList<FormGroup> formGroupList,
                                                 int runningTotalCount, int formulaCount, int groupLevel) {
        // The result is ignored because only the rest-data display method decides visibility, but
        // the call still pads empty child lists. Unless the method is Not, the group keeps its
        // existing visible flag.
        checkVisible(group.getNodeList(), formGroupList, runningTotalCount, formulaCount, groupLevel + 1);
        FormRestDataDisplay formRestDataDislay = formGroupList.get(groupLevel).getConditionGrouping().getRestDataDisplay();
        if (formRestDataDislay.getDisplayMethod() == RestGroupDisplayMethod.Not) {
            group.setVisible(false);
            return false;
        }
        return true;
    }

    /**
     * Field-level groups are never hidden or removed here. Each child subtree is still visited so
     * that its empty lists are padded.
     */
    private static boolean checkVisibleForNormalGrouping(RecordNodeList nodeList, ArrayList<FormGroup> formGroupList, int runningTotalCount, int formulaCount, int groupLevel) {
        boolean isVisible = false;
        for (RecordNode node: nodeList) {
            // A non-group node ends the scan and reports visible, so later nodes in the list go
            // unchecked.
            if (node.isGroup() == false)
                return true;
            boolean isChildVisible = checkVisible(node.getNodeList(), formGroupList, runningTotalCount, formulaCount, groupLevel + 1);
            isVisible |= isChildVisible;
        }
        return isVisible;
    }

    private static void deleteInVisibleGroup(RecordNodeList nodeList) {
        // Runs backwards so that a removal never shifts an index still to be visited. Going
        // forwards, the node after each removed one would be skipped.
        for (int index = nodeList.size() - 1; 0 <= index; index--) {
            RecordNodeGroup group = (RecordNodeGroup)nodeList.get(index);
            if (group.isVisible() == false)
                nodeList.remove(index);
        }
    }

    private static void addEmptyNode(RecordNodeList nodeList, ArrayList<FormGroup> formGroupList, int runningTotalCount, int formulaCount, int groupLevel) {
        // Each placeholder group recurses one level deeper, so the chain always ends in a row.
        if (isTerminalNode(formGroupList, groupLevel))
            addEmptyRow(nodeList, runningTotalCount, formulaCount);
        else if (formGroupList.get(groupLevel).getType() == FormGroupingType.Condition)
            addEmptyConditionGroup(nodeList, formGroupList, runningTotalCount, formulaCount, groupLevel);
        else
            addEmptyNormalGroup(nodeList, formGroupList, runningTotalCount, formulaCount, groupLevel);
    }

    /**
     * Called only for a list that was empty. One group is built per definition, but only those
     * that allow empty display are added, each with its own placeholder subtree. For definitions A
     * (false), B (true) and C (false), only B is added.
     */
    private static void addEmptyConditionGroup(RecordNodeList nodeList, ArrayList<FormGroup> formGroupList,
                                               int runningTotalCount, int formulaCount, int groupLevel) {
        FormGroup formGroup = formGroupList.get(groupLevel);
        RecordNodeGroup group = null;
        for (FormConditionalGroup conditionalGroup: formGroup.getConditionGrouping().getConditionalGroupList()) {
            group = createEmptyConditionGroup(conditionalGroup, formGroup, groupLevel);
            if (conditionalGroup.isDisplayEmptyGroup()) {
                nodeList.add(group);
                addEmptyNode(group.getNodeList(), formGroupList, runningTotalCount, formulaCount, groupLevel + 1);
            }
        }
        // If no definition allowed an empty group, the last group built is added anyway and stays
        // hidden, so the level is not left empty. With A, B and C all false, C is added.
        if (nodeList.size() == 0) {
            nodeList.add(group);
            addEmptyNode(group.getNodeList(), formGroupList, runningTotalCount, formulaCount, groupLevel + 1);

        }
    }


    private static RecordNodeGroup createEmptyConditionGroup(FormConditionalGroup conditionalGroup, FormGroup formGroup, int groupLevel) {
        RecordNodeGroup group = new RecordNodeConditionGroup();
        group.setGroupLevel(groupLevel);
        group.setGroupName(conditionalGroup.getName());
        group.setVisible(conditionalGroup.isDisplayEmptyGroup());
        // The sort order is set from the level's form group, the same source used for field-level
        // placeholders.
        RecordNodeGroupSortOrderSetter.setNodeGroupSortOrder(group, formGroup);
        return group;
    }

    private static void addEmptyNormalGroup(RecordNodeList nodeList, ArrayList<FormGroup> formGroupList, int runningTotalCount, int formulaCount, int groupLevel) {
        FormGroup formGroup = formGroupList.get(groupLevel);
        RecordNodeFieldGroup group = new RecordNodeFieldGroup();
        group.setGroupLevel(groupLevel);
        // A field-level placeholder has an empty name and value, and exactly one is added per
        // level.
        group.setGroupName("");
        group.setGroupValue("");
        RecordNodeGroupSortOrderSetter.setNodeGroupSortOrder(group, formGroup);
        nodeList.add(group);
        addEmptyNode(group.getNodeList(), formGroupList, runningTotalCount, formulaCount, groupLevel + 1);
    }

    private static void addEmptyRow(RecordNodeList nodeList, int runningTotalCount, int formulaCount) {
        // The placeholder row has no record, and the two counts pass through unchanged from run.
        nodeList.add(new RecordNodeRow(null, runningTotalCount, formulaCount));
    }
}
