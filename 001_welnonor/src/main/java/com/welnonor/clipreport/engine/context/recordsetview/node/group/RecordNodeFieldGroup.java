/*
 * Holds a group node whose key is one field value kept as a string. compareGroup tells whether a
 * row's value for the grouping field equals that key, and compareGroupValue orders group nodes
 * using compareValue's numeric or case-insensitive text comparison. The key is set from a row by
 * setGroupValue and cleared by deleteMe.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node.group;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.builder.SortCompareResult;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.group.FormGroup;
import com.welnonor.clipreport.engine.form.group.FormGroupingType;

import java.math.BigDecimal;

public class RecordNodeFieldGroup extends RecordNodeGroup{
    private String groupValue=null;
    /**
     * Runs the inherited cleanup, then drops the key so that compareGroup matches no row
     * afterwards.
     */
    public void deleteMe(boolean removeNode){
        super.deleteMe(removeNode);
        groupValue=null;
    }
    public String getGroupValue(){
        return  groupValue;
    }
    public void setGroupValue(String value){
        groupValue=value;
    }
    /**
     * Matching is exact and case-sensitive, unlike the case-insensitive ordering in compareValue,
     * and a null field value never matches.
     */
    public boolean compareGroup(RecordNodeRow row, FormGroup group, RecordSetViewManager recordSetViewManager) {
        FormReferenceField compareField= getCompareField(group);
        String sValue = getFieldValue(row, compareField, recordSetViewManager);
        if (  sValue != null && sValue.equals(getGroupValue())) return true;
        return false;
    }
    /**
     * Any grouping type other than Field or Condition uses the field grouping's field.
     */
    private FormReferenceField getCompareField(FormGroup group) {
        if (group.getType() == FormGroupingType.Field) //그룹조건에서 필드가 선택된 경우
            return group.getFieldGrouping().getGroupingField();
        else if (group.getType() == FormGroupingType.Condition) //그룹조건에서 나머지 그룹 데이터 처리가 선택 된경우
            return group.getConditionGrouping().getRestDataDisplay().getRestGroupping().getGroupingField();
        else //디폴트 그룹
            return group.getFieldGrouping().getGroupingField();
    }
    /**
     * The node is cast without a check, and both keys must be set because they are trimmed and
     * upper-cased. In Number mode, text of an optional minus, digits and an optional fraction is
     * compared as BigDecimal, so "10" sorts after "9". A numeric key sorts before a non-numeric
     * one: "5" against "abc" gives -1. Any other case compares the upper-cased strings.
     */
    private int compareValue(RecordNodeGroup node){
        RecordNodeFieldGroup otherNode=(RecordNodeFieldGroup)node;
        int nCmp=0;
        if (getSortDataType() == RecordNodeGroupSortDataType.Number) //숫자로 취급
        {
            String value1 = groupValue.trim();
            String value2 = otherNode.getGroupValue().trim();

            boolean bIsNumberGroupValue = value1.matches("(|\\-)((([0-9]+)\\.([0-9]+))|([0-9]+))");
            boolean bIsNumberOtherGroupValue = value2.matches("(|\\-)((([0-9]+)\\.([0-9]+))|([0-9]+))");
            if (bIsNumberGroupValue && bIsNumberOtherGroupValue) {
                BigDecimal thisGroupValue = new BigDecimal(value1);
                BigDecimal otherGroupValue = new BigDecimal(value2);
                nCmp = thisGroupValue.compareTo(otherGroupValue);
                return nCmp;
            }
            else if (bIsNumberGroupValue && !bIsNumberOtherGroupValue) {
                return -1;
            }
            else if (!bIsNumberGroupValue && bIsNumberOtherGroupValue) {
                return 1;
            }
        }
        //문자열로 취급
        nCmp = groupValue.toUpperCase().compareTo(otherNode.getGroupValue().toUpperCase());
        return nCmp;
    }

    /**
     * Condition nodes give Next, and types other than Field or Condition give Same. Sort order Not
     * makes all keys Same. A positive comparison gives Next under ascending order, and a negative
     * one gives Next under descending order; the opposite cases give Previous. For example,
     * ascending order with "20" against "3" in Number mode gives 1, so the result is Next.
     */
    public SortCompareResult compareGroupValue(RecordNodeGroup node) {
        if (node.getGroupNodeType() == RecordNodeGroupType.Condition)
            return SortCompareResult.Next;
        else if (node.getGroupNodeType() == RecordNodeGroupType.Field) {
            if (getSortOrder() == RecordNodeGroupSortOrder.Not) {
                return SortCompareResult.Same;
            }
            int nCmp = compareValue(node);
            if (nCmp == 0) {
                return SortCompareResult.Same;
            }
            else if (nCmp > 0) {
                if (getSortOrder() == RecordNodeGroupSortOrder.GroupAscending) {
                    return SortCompareResult.Next;
                }
                else {
                    return SortCompareResult.Previous;
                }
            }
            if (getSortOrder() == RecordNodeGroupSortOrder.GroupDescending) {
                return SortCompareResult.Next;
            }
            else {
                return SortCompareResult.Previous;
            }
        }

        return SortCompareResult.Same;
    }
    public void setGroupValue(RecordNodeRow row, FormReferenceField compareField, RecordSetViewManager recordSetViewManager){
        String value=	getFieldValue(row, compareField, recordSetViewManager);
        setGroupValue(value);
    }
    public RecordNodeGroupType getGroupNodeType()
    {
        return RecordNodeGroupType.Field;
    }
}
