/*
 * Decides whether one conditional-formatting rule matches the current report context. compare
 * turns the rule's field into a string through getFieldValue and resolves up to two comparison
 * values, each either literal text or another field. check then applies the operator. Equal and
 * NotEqual compare strings exactly, while ordering and range tests parse both sides as BigDecimal.
 * All context comes from the ConditionCheckData argument, and the class keeps no state beyond its
 * comparison constants.
 */
package com.welnonor.clipreport.engine.builder.style;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.CompareOperator;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormCondition;

import java.math.BigDecimal;

public class ConditionCheck {
	
	/**
	 * These match the only results BigDecimal.compareTo returns (-1, 0, 1), so the ordering
	 * helpers can test them directly.
	 */
	static int Less = -1;
	static int Equal = 0;
	static int Greater = 1;

	public static boolean compare(FormCondition condition,  ConditionCheckData checkData){		
		FormReferenceField conditionField = condition.getConditionField();
		// A NULL-typed condition field never matches.
		if(conditionField.getType() == FormFieldType.NULL){
			checkData.isFirstPage();
			return false;
		}
		if(conditionField.getType() == FormFieldType.Condition &&  conditionField.getIndex() == 2 ){
			
			return false;
		}
		// A Data field needs a current row whose record number is at least -1, or the rule fails
		// before any value is read.
		if( conditionField.getType() == FormFieldType.Data ){
			if(checkData.getCurrentRow() == null || checkData.getCurrentRow().getRecordNumber() < -1){
				return false;
			}
		}
		String conditionValue = getFieldValue(conditionField,checkData);
		
		// Both comparison values are resolved even when the operator uses one or none of them, as
		// Always does.
		String compare1 = getCompareValue(condition.getCompareValue1Type(),condition.getCompareValue1Text(),condition.getCompareValue1Field(),checkData);		
		String compare2 = getCompareValue(condition.getCompareValue2Type(),condition.getCompareValue2Text(),condition.getCompareValue2Field(),checkData);		
		CompareOperator compareOperator = condition.getCompareOperator();
		
		return check(compareOperator,conditionValue,compare1,compare2);
	}
	/**
	 * The value starts as an empty string, so a type with no branch, or a branch whose context is
	 * missing, yields "" rather than null. A value found by a lookup is passed through as
	 * returned.
	 */
	private static String getFieldValue(FormReferenceField field,  ConditionCheckData checkData ) {
		String value = "";
		switch(field.getType()){
			case NULL:
				break;
			case Data:
				// Empty rows are skipped, which leaves "".
				if(checkData.getCurrentRow() != null && (!checkData.getCurrentRow().isEmptyRow()))
				{
					value = checkData.getCurrentRow().getDataRecord().getValue(field.getIndex());
				}				
				break;
			case ReportParameter:
			case GlobalParameter:
				if( checkData.getRecordSetViewManager() != null) value = checkData.getRecordSetViewManager().getFieldValue(field);
				break;
			case Formula:	
				if(checkData.getCurrentRow() != null){
					// The row's stored formula value is tried first. Only when it is null is the
					// value computed through the current record set view, with the field index as
					// column and the row's record number as row.
					value = checkData.getCurrentRow().getFormulaValue(field.getIndex());					
					if(value == null){
						int row = checkData.getCurrentRow().getRecordNumber();
						int column = field.getIndex();
						value = checkData.getRecordSetViewManager().getCurrentRecordSetView().getFormulaFieldValue(column,row,checkData.getRecordSetViewManager());
					}
				}
				break;
			case GroupName:
			case GroupIndex:
				if( checkData.getRecordSetViewManager() != null) value = checkData.getRecordSetViewManager().getFieldValue(field);
				break;
			case GlobalSpecial:
				
				// Index 6 takes the repeated section number as text, so 3 becomes "3". Other
				// indexes are resolved by the manager.
				if(field.getIndex() == 6){
					value = checkData.getRepeatedSectionNumber()+"";
				}else{
					if( checkData.getRecordSetViewManager() != null) value = checkData.getRecordSetViewManager().getFieldValue(field);
				}
				break;
			case Condition:
				// Index 0 gives checkData's getThisText value, and any other index leaves "".
				if(field.getIndex() == 0){
					value = checkData.getThisText();
				}else{
					field.getIndex();
				
				}
				break;		
			case RunningTotal:
				if(checkData.getCurrentRow() != null)
				{
					value = checkData.getCurrentRow().getRunningTotalValue(field.getIndex());
				}
				break;	
			// Crosstab cases read straight from checkData by field index and do not need a current
			// row.
			case CrosstabColumnGroupName:
				value = checkData.getCrosstabColGroupName(field.getIndex());
				break;
			case CrosstabColumnGroupIndex:
				value = checkData.getCrosstabColGroupIndex(field.getIndex());
				break;
			case CrosstabRowGroupName:
				value = checkData.getCrosstabRowGroupName(field.getIndex());
				break;
			case CrosstabRowGroupIndex:
				value = checkData.getCrosstabRowGroupIndex(field.getIndex());
				break;			
			default:
				break;
		} 
		return value;
	}
	/**
	 * Text returns the literal as given, Field resolves the same way as the condition field, and
	 * any other type gives "".
	 */
	private static String getCompareValue(ApplyValueType type, String text, FormReferenceField field, ConditionCheckData checkData) {
		String value = "";
		switch(type)
		{
		case Text: value = text; break;
		case Field: value = getFieldValue(field,checkData); break;
		default: break;
		}		
		return value;
	}
	
	/**
	 * Unlike stringToDecimal, these helpers let NumberFormatException escape on non-numeric text,
	 * and getTextDecimal ignores its node.
	 */
	static BigDecimal getFieldDecimal(RecordNodeRow node, FormReferenceField field) {
		return new BigDecimal(node.getDataRecord().getValue(field.getIndex()));
	}
	
	static String getFieldText(RecordNodeRow node, FormReferenceField field) {
		return node.getDataRecord().getValue(field.getIndex());
	}
	
	static BigDecimal getTextDecimal(RecordNodeRow node, String numberText) {
		return new BigDecimal(numberText);
	}
	/**
	 * Null stays null, which makes the ordering helpers return false. Unparsable text becomes
	 * zero, so "abc" LessThen "5" is 0 < 5 and gives true.
	 */
	private static BigDecimal stringToDecimal(String num) {
		BigDecimal returnVal = null;
		if(num == null) return returnVal;
		try {
			returnVal = new BigDecimal(num);
		} catch (NumberFormatException e) {
			returnVal = new BigDecimal(0);
		}
		return returnVal;
	}
	public static boolean check(CompareOperator op, String condition, String compare1, String compare2) {
		// A null condition value fails every operator, even Always, and an unlisted operator also
		// gives false.
		if(condition == null) return false;
		switch(op)
		{
		case Always: return true;
		case Equal: return equal(condition,compare1);
		case NotEqual: return notEqual(condition,compare1);
		case LessThen: return lessThan(condition,compare1);
		case GreateThen: return greaterThan(condition,compare1);
		case LessEqual: return lessEqual(condition,compare1);
		case GreateEqual: return greaterEqual(condition,compare1);
		case Between: return between(condition,compare1,compare2);
		default:break;
		}				
		return false;
	}
	private static boolean equal(String condition, String compare1) {
		// This is exact string equality, so "5" and "5.0" differ and a null compare1 gives false.
		if(condition.equals(compare1)){
			return true;
		}else{
			return false;
		}
	}
	private static boolean notEqual(String condition, String compare1) {
		if(condition.equals(compare1) == false){
			return true;
		}else{
			return false;
		}
	}
	private static boolean lessThan(String condition, String compare1) {
		// If either side is null, compareTo throws NullPointerException, which is caught below as
		// false.
		BigDecimal val1 = stringToDecimal(condition);
		BigDecimal val2 = stringToDecimal(compare1);
		
		try {
			if(val1.compareTo(val2) != Less) return false;			
			else {
				return true;
			}
		} catch(NullPointerException e) {
			return false;
		}
	}
	private static boolean lessEqual(String condition, String compare1) {
		// compareTo ignores scale, so "5.0" and "5" count as equal here even though equal would
		// reject them.
		BigDecimal val1 = stringToDecimal(condition);
		BigDecimal val2 = stringToDecimal(compare1);
		
		try {
			if(val1.compareTo(val2) == Less) return true;
			else if(val1.compareTo(val2) == Equal) return true;
			else return false;
		} catch(NullPointerException e) {
			return false;
		}
	}
	private static boolean greaterThan(String condition, String compare1) {
		BigDecimal val1 = stringToDecimal(condition);
		BigDecimal val2 = stringToDecimal(compare1);
		
		try {
			if(val1.compareTo(val2) != Greater) return false;
			else {
				return true;
			}
		} catch(NullPointerException e) {
			return false;
		}
	}
	private static boolean greaterEqual(String condition,  String compare1) {
		BigDecimal val1 = stringToDecimal(condition);
		BigDecimal val2 = stringToDecimal(compare1);
		
		try {
			if(val1.compareTo(val2) == Greater) return true;
			else if(val1.compareTo(val2) == Equal) return true;
			else return false;
		} catch(NullPointerException e) {
			return false;
		}
	}
	private static boolean between(String condition, String compare1, String compare2) {
		// Both ends are inclusive, so "10" between "1" and "10" is true. If min exceeds max,
		// nothing can match.
		BigDecimal val = stringToDecimal(condition);
		BigDecimal min = stringToDecimal(compare1);
		BigDecimal max = stringToDecimal(compare2);
		
		try {
			if((val.compareTo(min) == Greater || val.compareTo(min) == Equal) 
				&& (val.compareTo(max) == Less || val.compareTo(max) == Equal)) return true;			
			else return false;
		} catch(NullPointerException e) {
			return false;
		}
	}
}
