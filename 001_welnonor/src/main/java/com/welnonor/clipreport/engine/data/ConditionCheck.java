/*
 * Decides whether report conditions hold for a record row. One compare takes a form condition and
 * the other a formula condition tree, evaluating Normal, In, And and Or nodes recursively.
 * Operands are resolved to strings by getCompareValue and getFieldValue from literal text, row
 * data, running totals, formula results or manager-held values. check then applies the operator:
 * equality compares strings exactly, while ordering and range tests parse both sides as BigDecimal
 * and fail when either side is not numeric.
 */
package com.welnonor.clipreport.engine.data;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.CompareOperator;
import com.welnonor.clipreport.common.enums.FormulaConditionType;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.formula.FormulaCondition;
import com.welnonor.clipreport.engine.data.formula.FormulaConditionGroup;
import com.welnonor.clipreport.engine.data.formula.FormulaConditionIn;
import com.welnonor.clipreport.engine.data.formula.FormulaConditionNormal;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormCondition;

import java.math.BigDecimal;

public class ConditionCheck {
    /**
     * BigDecimal.compareTo returns exactly -1, 0 or 1, so the ordering helpers can test its result
     * against these constants.
     */
    static int Less =-1;
    static int Equal =0;
    static int Greater =1;
    public static  boolean compare(FormCondition condition, RecordNodeRow nodeRow, RecordSetViewManager manager){
        FormReferenceField conditionField = condition.getConditionField();

        String compare1 = getCompareValue1(condition, nodeRow, manager);
        String conditionValue="";

        // 필드를 모두 삭제한 경우 디자인에서는 필드를 참조 로 하되 값을 비우도록 되어 있음.(이하 빈값은 무시된다.)
        if(condition.getCompareOperator() == CompareOperator.Equal &&
                condition.getConditionField().getType() == FormFieldType.NULL &&
                condition.getCompareValue1Type() == ApplyValueType.Text &&
                condition.getCompareValue1Text().equals("") &&
                condition.getCompareValue2Type() == ApplyValueType.Text &&
                condition.getCompareValue2Text().equals("")
                ){
            return true;
        }
        // 페이지 조건: 비교값 "0"은 마지막 페이지, "1"은 첫 페이지
        if (conditionField.getType() == FormFieldType.Condition && conditionField.getIndex() == 2)
        {

            // Any compare value other than "0" or "1" leaves check false, so Equal gives false and
            // NotEqual gives true; every other operator gives false.
            boolean check = false;
            if(compare1.equals("0")) {
                check = manager.isLastPage();
            } else if(compare1.equals("1")) {
                check = manager.isFirstPage();
            }

            CompareOperator compareOperator = condition.getCompareOperator();
            if (compareOperator == CompareOperator.Equal) {
                return check;
            }else if(compareOperator == CompareOperator.NotEqual){
                return !check;
            }
            return false;
        }
        else {
            // The condition field's value is the left operand, and compare values 1 and 2 are the
            // right ones. For example, field "7" with GreateThen and compare value "5" gives true.
            conditionValue = getFieldValue(nodeRow, conditionField, manager);
            String compare2 = getCompareValue2(condition, nodeRow, manager);
            return check(condition.getCompareOperator(), conditionValue, compare1, compare2);
        }
    }
    /**
     * A null condition passes. Group nodes recurse into this method, so conditions nest to any
     * depth; the False type and unknown types fail.
     */
    public static boolean compare(FormulaCondition condition, RecordNodeRow nodeRow, RecordSetViewManager manager) {
        if (condition == null) return true;
        if (condition.getType() == FormulaConditionType.Normal) {
            FormulaConditionNormal item = (FormulaConditionNormal)condition;
            // There is no third operand here, so Between always fails: its upper bound is null.
            String compare1 = getCompareValue(item.getCompareValue1Type(), item.getCompareValue1Text(), item.getCompareValue1Field(), nodeRow, manager);
            String compare2 = getCompareValue(item.getCompareValue2Type(), item.getCompareValue2Text(), item.getCompareValue2Field(), nodeRow, manager);
            return check(item.getOperator(), compare1, compare2, null);
        } else if (condition.getType() == FormulaConditionType.In) {
            FormulaConditionIn item = (FormulaConditionIn)condition;
            String compare = getCompareValue(item.getCompareValue1Type(), item.getCompareValue1Text(), item.getCompareValue1Field(), nodeRow, manager);
            // 각각의 필드값 들중 하나만 동일하면 TRUE 반환
            boolean checkvalue = false;
            // Uses exact string equality, so "1" does not match "01"; an empty list gives false.
            int count = item.getCompareValueList().size();
            String value;
            for(int i = 0 ; i < count ; i++){
                value = item.getCompareValueList().get(i);
                checkvalue = check(CompareOperator.Equal, compare, value, null);
                if (checkvalue) {
                    break;
                }
            }
            return checkvalue;
        } else if (condition.getType() == FormulaConditionType.And) {
            boolean value = false;
            FormulaConditionGroup group = (FormulaConditionGroup)condition;
            int count = group.getConditionCount();
            // An empty And group gives false; otherwise the group is true unless a member fails,
            // and evaluation stops at the first failure.
            if(count > 0) value = true;
            for (int i = 0; i < count; i++) {
                FormulaCondition subItem = group.getCondition(i);
                boolean value1 = compare(subItem, nodeRow, manager);
                if (!value1) return false;
            }
            return value;
        } else if (condition.getType() == FormulaConditionType.Or) {
            // Returns true at the first passing member, and false when none passes or there are no
            // members.
            boolean value = false;
            FormulaConditionGroup group = (FormulaConditionGroup)condition;
            int count = group.getConditionCount();
            if(count > 1) value = false;
            for (int i = 0; i < count; i++) {
                FormulaCondition subItem = group.getCondition(i);
                boolean value1 = compare(subItem, nodeRow, manager);
                if (value1) return true;
            }
            return value;
        } else if (condition.getType() == FormulaConditionType.False) {
            return false;
        } else {
            return false;
        }
    }
    /**
     * Unlisted types, an empty data row, a missing manager or a missing row leave the value as an
     * empty string.
     */
    private static String getFieldValue(RecordNodeRow nodeRow, FormReferenceField field, RecordSetViewManager manager) {
        String value = "";
        switch (field.getType()) {
            case Data:
                if(!nodeRow.isEmptyRow()){
                    value = nodeRow.getDataRecord().getValue(field.getIndex());
                }
                break;
            case GlobalParameter:
            case ReportParameter:
            case GroupName:
            case GroupIndex:
                if(manager != null){
                    value = manager.getFieldValue(field);
                }
                break;
            case RunningTotal:
                if(nodeRow != null){
                    value = nodeRow.getRunningTotalValue(field.getIndex());
                }
                break;
            case Formula:
                if(nodeRow != null && nodeRow.getFormulaRecord() != null){
                    value = nodeRow.getFormulaRecord().getValue(field.getIndex());
                    if(value == null){ //수식이 calculate되기 전에 row값이 필요한경우 ( 기존에 OOM에서 SortedField 값을 가져오는방법과 유사하게 수식을 실행합니다 )
                        if(manager != null){
                            // Computes the formula through the current record-set view for this
                            // row's index when no stored result exists yet; without a manager the
                            // value stays null.
                            value = manager.getCurrentRecordSetView().getFormulaFieldValue(nodeRow,field.getIndex(),nodeRow.getRowIndex(),manager,false);
                        }
                    }
                }
                break;
            case GlobalSpecial:
                if(field.getIndex()== 4){ // 전역 레코드 번호
                    // One is added to the stored record number, so a stored 0 is compared as "1".
                    value = (nodeRow.getRecordNumber()+1)+"";
                }else if(field.getIndex()== 7){ // 그룹 레코드 번호
                    value = (nodeRow.getResettableRecordNumber()+1)+"";
                }else if(manager != null){
                    //GlobalSpecial이고 전역, 그룹 레코드 번호가 아닌 경우 전체 페이지, 총페이지 같은경우를 위해 매니져를 통해 값을 가져옴
                    value = manager.getFieldValue(field);
                }
                break;
        }
        return value;
    }
    private static String getCompareValue1(FormCondition condition, RecordNodeRow nodeRow, RecordSetViewManager manager) {
        return getCompareValue(condition.getCompareValue1Type(), condition.getCompareValue1Text(), condition.getCompareValue1Field(), nodeRow, manager);
    }
    private static String getCompareValue2(FormCondition condition, RecordNodeRow nodeRow, RecordSetViewManager manager) {
        return getCompareValue(condition.getCompareValue2Type(), condition.getCompareValue2Text(), condition.getCompareValue2Field(), nodeRow, manager);
    }
    /**
     * Text operands are returned unchanged, including null, and any value type other than Text or
     * Field gives an empty string.
     */
    private static String getCompareValue(ApplyValueType valueType, String text, FormReferenceField field, RecordNodeRow nodeRow, RecordSetViewManager manager) {
        String value = "";
        switch (valueType) {
            case Text:
                value = text;
                break;
            case Field:
                value = getFieldValue(nodeRow, field, manager);
                break;
            default:
                break;
        }
        return value;
    }
    /**
     * A null left operand fails before the operator is read, so even Always gives false then.
     * Equal and NotEqual compare strings exactly, so "1.0" differs from "1". The ordering
     * operators and Between compare numerically, where "1.0" equals "1".
     */
    public static boolean check(CompareOperator op, String condition, String compare1, String compare2) {
        if (condition == null) return false;
        switch (op) {
            case Always:
                return true;
            case Equal:
                return equal(condition, compare1);
            case NotEqual:
                return notEqual(condition, compare1);
            case LessThen:
                return lessThan(condition, compare1);
            case GreateThen:
                return greaterThan(condition, compare1);
            case LessEqual:
                return lessEqual(condition, compare1);
            case GreateEqual:
                return greaterEqual(condition, compare1);
            case Between:
                return between(condition, compare1, compare2);
            default:
                return false;
        }
    }
    private static boolean equal(String condition, String compare1) {
        if (condition.equals(compare1)) return true;
        return false;
    }
    /**
     * A null right operand never equals the left one, so this returns true.
     */
    private static boolean notEqual(String condition, String compare1) {
        if (!condition.equals(compare1)) return true;
        return false;
    }
    /**
     * An unparsable operand becomes null, and the NullPointerException it causes in compareTo is
     * caught so the test fails: "abc" less than "5" is false.
     */
    private static boolean lessThan(String condition, String compare1) {
        BigDecimal value = stringToDecimal(condition);
        BigDecimal value1 = stringToDecimal(compare1);

        try {
            if (value.compareTo(value1) == Less) return true;
        }
        catch(NullPointerException ne) {
            return false;
        }

        return false;
    }
    private static boolean lessEqual(String condition, String compare1) {
        BigDecimal value = stringToDecimal(condition);
        BigDecimal value1 = stringToDecimal(compare1);
        try {
            if(value.compareTo(value1) == Less || value.compareTo(value1) == Equal) return true;
        }
        catch(NullPointerException ne) {
            return false;
        }

        return false;
    }

    private static boolean greaterThan(String condition, String compare1) {
        BigDecimal value = stringToDecimal(condition);
        BigDecimal value1 = stringToDecimal(compare1);
        try {

            if (value.compareTo(value1) == Greater) return true;
        }
        catch(NullPointerException ne) {
            return false;
        }
        return false;
    }
    private static boolean greaterEqual(String condition, String compare1) {
        BigDecimal value = stringToDecimal(condition);
        BigDecimal value1 = stringToDecimal(compare1);

        try {
            if (value.compareTo(value1) == Greater || value.compareTo(value1) == Equal) return true;
        }
        catch(NullPointerException ne) {
            return false;
        }

        return false;
    }

    /**
     * Both ends are inclusive: "5" between "1" and "5" is true, while "6" is false.
     */
    private static boolean between(String condition, String compare1, String compare2) {
        BigDecimal value = stringToDecimal(condition);
        BigDecimal value1 = stringToDecimal(compare1);
        BigDecimal value2 = stringToDecimal(compare2);

        try {

            if ((value.compareTo(value1) == Greater || value.compareTo(value1) == Equal) && (value.compareTo(value2) == Less || value.compareTo(value2) == Equal)) return true;
        }
        catch(NullPointerException ne) {
            return false;
        }

        return false;
    }
    /**
     * Unlike stringToDecimal, this does not catch parse errors, so non-numeric data throws
     * NumberFormatException.
     */
    static BigDecimal getFieldDecimal(RecordNodeRow nodeRow, FormReferenceField fieldName) {
        return new BigDecimal(nodeRow.getDataRecord().getValue(fieldName.getIndex()));
    }
    // 숫자로 변환할 수 없으면 null 반환
    private static BigDecimal stringToDecimal(String value){
        BigDecimal decimal;
        if(value == null) return null;
        try{
            // BigDecimal accepts a sign and exponent notation such as "1E3" but not surrounding
            // spaces, so " 5" becomes null and fails every numeric test.
            decimal = new BigDecimal(value);
        }catch(NumberFormatException ne){
            decimal = null;
        }
        return decimal;
    }
    /**
     * The row argument is not used; only the text is parsed, and non-numeric text throws
     * NumberFormatException.
     */
    static BigDecimal getTextDecimal(RecordNodeRow nodeRow, String value) {
        return new BigDecimal(value);
    }
    /**
     * Reads the raw data string without the empty-row check done in getFieldValue.
     */
    static String getFieldText(RecordNodeRow nodeRow, FormReferenceField fieldName) {
        return nodeRow.getDataRecord().getValue(fieldName.getIndex());
    }
}
