/*
 * Removes rows whose distinct-field value repeats, according to the FormSummary's distinct method.
 * selectNodeList returns its input unchanged when the distinct field is null or the method is
 * neither compare mode. Otherwise it flattens groups depth first into a new list and keeps a row
 * only if it matches no earlier kept row, or, in the second mode, only if it differs from the last
 * kept row. Matching reads the field from each row's data record and compares the values as
 * numbers when both parse, else as text.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

import java.math.BigDecimal;

/*  summary, iterator 사용을 위한 distinct 처리 전용 클래스
* */

 class SummaryCalcurateDistinct {
    private static final int Equal = 0;
    
     static RecordNodeList selectNodeList(RecordNodeList nodeList, FormSummary formSummary){
        FormReferenceField distinctField = formSummary.getDistinctField();
        if(distinctField.isNull()) return nodeList;
        switch (formSummary.getDistinctMethod())
        {
            // For distinct values 1, 1, 2, 1 this keeps 1, 2, because every kept row is searched
            // for each new row; the work grows with the square of the row count.
            case ComparePreviousAllData:
                {
                    RecordNodeList distinctNodeList = new RecordNodeList();
                    distinctPreviousAll(distinctNodeList, nodeList, formSummary.getDistinctField());
                    return distinctNodeList;
                }
            // For distinct values 1, 1, 2, 1 this keeps 1, 2, 1: only runs of equal neighbours
            // collapse.
            case ComparePreviousOneData:
                {
                    RecordNodeList distinctNodeList = new RecordNodeList();
                    distinctPreviousOne(distinctNodeList, nodeList, formSummary.getDistinctField());
                    return distinctNodeList;
                }
            case None:
                break;
            default:
                break;
        }
        return nodeList;
    }

    // 이전 데이터 전체와 비교
    private static void distinctPreviousAll(RecordNodeList distinctNodeList, RecordNodeList nodeList, FormReferenceField formField){
        for (RecordNode node : nodeList) {
            if(node.isGroup()){
                distinctPreviousAll(distinctNodeList, node.getNodeList() , formField);
            }else{
                if(!findPreviousAll(distinctNodeList, node, formField)){
                    distinctNodeList.add(node);
                }
            }
        }
    }

    // 이전 데이터 중 마지막 비교
    private static void distinctPreviousOne(RecordNodeList distinctNodeList, RecordNodeList nodeList, FormReferenceField formField){
        for (RecordNode node : nodeList) {
            if(node.isGroup()){
                distinctPreviousOne(distinctNodeList, node.getNodeList() , formField);
            }else{
                if(!findPreviousOne(distinctNodeList, node, formField)){
                    distinctNodeList.add(node);
                }
            }
        }
    }

    // 이전 전체 값을 처리하여 중복여부 확인
    private static boolean findPreviousAll(RecordNodeList distinctNodeList, RecordNode srcNode, FormReferenceField formField){
        for (RecordNode targetNode : distinctNodeList) {
            if(compareEqual(targetNode, srcNode, formField)){
                return true;
            }
        }
        return false;
    }

    // 이전 데이터 하나만 비교함
    private static boolean findPreviousOne(RecordNodeList distinctNodeList, RecordNode srcNode, FormReferenceField formField){
        // Only the most recently kept row is compared; when getLast yields no node, the row is
        // treated as new.
        RecordNode targetNode = distinctNodeList.getLast();
        if(targetNode != null){
            return compareEqual(targetNode, srcNode, formField);
        }
        return false;
    }

    // 두값이 같음 - 하나의 필드만 체크
    private static boolean compareEqual(RecordNode targetNode, RecordNode srcNode, FormReferenceField formField){
        try {
            // Numeric comparison uses compareTo, which ignores scale, so "1.0" and "1" count as
            // equal. If either text is not a number, new BigDecimal throws NumberFormatException
            // and the catch falls back to exact string equality, where "1.0" and "1" differ.
            BigDecimal targetValue = getFieldDecimal(targetNode, formField);
            BigDecimal srcValue = getFieldDecimal(srcNode, formField);
            if(targetValue.compareTo(srcValue) == Equal){
                return true;
            }
        } catch (NumberFormatException e) {
            String targetValue = getFieldText(targetNode, formField);
            String srcValue = getFieldText(srcNode, formField);
            if(targetValue.equals(srcValue)){
                return true;
            }
        }
        return false;
    }

     /**
      * The node must be a RecordNodeRow, and the field's index selects the value in its data
      * record.
      */
     static BigDecimal getFieldDecimal(RecordNode node, FormReferenceField field){
        return new BigDecimal(((RecordNodeRow)node).getDataRecord().getValue(field.getIndex()));
    }

     static String getFieldText(RecordNode node, FormReferenceField field){
        return ((RecordNodeRow)node).getDataRecord().getValue(field.getIndex());
    }




}
