/*
 * Evaluates report conditions against a record row and returns true or false. The two compare
 * overloads take either a form condition or a formula condition tree. Both turn their operands
 * into strings through getCompareValue, which gives literal text or, through getFieldValue, a
 * value from the row, its formula or running-total record, or the record set view manager. The
 * strings then go to check, which compares text exactly for Equal and NotEqual and compares
 * decimals for the ordering operators and Between. Formula And and Or groups call compare again
 * for each child.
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
	 * These match the -1, 0 and 1 that BigDecimal.compareTo returns, so the ordering helpers can
	 * test its result directly.
	 */
	static int Less = -1;
	static int Equal = 0;
	static int Greater = 1;

	/**
	 * The value of the condition field becomes conditionText and the first compare value becomes
	 * thisText, so LessThen is true when field < value1. For example, field "3" with value1 "5"
	 * gives true. The second compare value is used only as the upper bound for Between.
	 */
	public static boolean compare(FormCondition condition, RecordNodeRow row, RecordSetViewManager recordSetViewManager) {
		FormReferenceField conditionField = condition.getConditionField();
		String thisText = getCompareValue1(condition, row, recordSetViewManager);
		
		String conditionText = "";
		// A condition with Equal, a NULL field type and two empty text operands is treated as
		// always passing, and it returns before any field is read.
		if(condition.getCompareOperator() == CompareOperator.Equal && 
				condition.getConditionField().getType() == FormFieldType.NULL && 
				condition.getCompareValue1Type() == ApplyValueType.Text &&
				condition.getCompareValue1Text().equals("") &&
				condition.getCompareValue2Type() == ApplyValueType.Text &&
				condition.getCompareValue2Text().equals(""))
		{
			return true;
		}

		// page condition: "0" checks the last page, "1" the first page
		if (conditionField.getType() == FormFieldType.Condition && conditionField.getIndex() == 2) {
			boolean value = false;
			// Any other text leaves value false, so Equal fails and NotEqual passes.
			if(thisText.equals("0")) value = recordSetViewManager.isLastPage();
			else if(thisText.equals("1")) value = recordSetViewManager.isFirstPage();
			
			CompareOperator compareOperator = condition.getCompareOperator();
			// Only Equal and NotEqual apply to the page check; every other operator gives false.
			if(compareOperator == CompareOperator.Equal) return value;
			else if(compareOperator == CompareOperator.NotEqual) return !value;
			else return false;
		}
		conditionText = getFieldValue(row, conditionField, recordSetViewManager);
		
		String compareText = getCompareValue2(condition, row, recordSetViewManager);
		
		return check(condition.getCompareOperator(), conditionText, thisText, compareText);
	}

	/**
	 * A null condition passes, and any condition type not handled below fails.
	 */
	public static boolean compare(FormulaCondition condition, RecordNodeRow row, RecordSetViewManager recordSetViewManager) {
		
		if(condition == null) return true;
		
		if(condition.getType() == FormulaConditionType.Normal)
		{
			FormulaConditionNormal conditionNormal = (FormulaConditionNormal)condition;
			
			String value1 = getCompareValue(conditionNormal.getCompareValue1Type(), conditionNormal.getCompareValue1Text(), conditionNormal.getCompareValue1Field(), row, recordSetViewManager);
			String value2 = getCompareValue(conditionNormal.getCompareValue2Type(), conditionNormal.getCompareValue2Text(), conditionNormal.getCompareValue2Field(), row, recordSetViewManager);
			
			// value1 is the subject and value2 the operand; no third operand is passed.
			return check(conditionNormal.getOperator(), value1, value2, null);
		}
		else if(condition.getType() == FormulaConditionType.In)
		{
			FormulaConditionIn conditionIn = (FormulaConditionIn)condition;
			
			String value = getCompareValue(conditionIn.getCompareValue1Type(), conditionIn.getCompareValue1Text(), conditionIn.getCompareValue1Field(), row, recordSetViewManager);
			boolean compareResult = false;
			String listValue;
			// An empty list leaves compareResult false, so In with no entries never matches; the
			// loop stops at the first exact string match.
			int listCount = conditionIn.getCompareValueList().size();
			for(int i=0; i<listCount; i++)
			{
				listValue = (String)conditionIn.getCompareValueList().get(i);
				
				compareResult = check(CompareOperator.Equal, value, listValue, null);
				if(compareResult) break;
			}
			
			return compareResult;
		}
		else if(condition.getType() == FormulaConditionType.And)
		{
			boolean result = false;
			FormulaConditionGroup conditionGroup = (FormulaConditionGroup)condition;
			
			int childCount = conditionGroup.getConditionCount();
			// An And group is true only with at least one child, all of them true. With zero
			// children it returns false.
			if(childCount > 0) result = true;
			FormulaCondition conditionItem;
			for(int i=0; i< childCount; i++)
			{
				conditionItem = conditionGroup.getCondition(i); 
				// The recursive call lets groups nest, and the loop stops at the first false
				// child.
				boolean tempCompareResult = compare(conditionItem, row, recordSetViewManager);
				if(!tempCompareResult) 
				{
					result = false;
					break;
				}
			}
			
			return result;
		}
		else if(condition.getType() == FormulaConditionType.Or)
		{
			boolean result = false;
			FormulaConditionGroup conditionGroup = (FormulaConditionGroup)condition;
			
			// result starts false, so an Or group with no children is false; the first true child
			// ends the loop.
			int childCount = conditionGroup.getConditionCount();
			if(childCount > 1) result = false;
			FormulaCondition conditionItem;
			for(int i=0; i< childCount; i++)
			{
				conditionItem = conditionGroup.getCondition(i); 
				boolean tempCompareResult = compare(conditionItem, row, recordSetViewManager);
				if(tempCompareResult) 
				{
					result = true;
					break;
				}
			}
			
			return result;
		}
		else if(condition.getType() == FormulaConditionType.False)
		{
			return false;
		}
		
		return false;
	}

	/**
	 * Resolves a referenced field to text for the row. It returns "" for types not handled here,
	 * for Data fields on an empty row, and for parameter, group or special fields when the manager
	 * is null.
	 */
	private static String getFieldValue(RecordNodeRow node, FormReferenceField field, RecordSetViewManager recordSetViewManager) {
		String text = "";
		switch(field.getType())
		{
			case Data:
				// Empty rows are not read, so Data fields on them give empty text.
				if(!node.isEmptyRow())
				{
					text = node.getDataRecord().getValue(field.getIndex());
				}
				break;
			case GroupName:
			case GroupIndex:
			case ReportParameter:
			case GlobalParameter:
			{
				if(recordSetViewManager != null)
				{
					text = recordSetViewManager.getFieldValue(field);
				}
				break;
			}
			case GlobalSpecial:
			{
				// indexes 4 and 7 are the one-based record number and resettable record number
				if(field.getIndex() == 4)
				{
					// For example, record number 0 gives "1".
					text = String.valueOf(node.getRecordNumber() + 1);
				}
				else if(field.getIndex() == 7)
				{
					text = String.valueOf(node.getResettableRecordNumber() + 1);
				}
				else
				{
					if(recordSetViewManager != null)
					{
						text = recordSetViewManager.getFieldValue(field);
					}
				}
				break;
			}
			case RunningTotal:
				if(node != null)
				{
					text = node.getRunningTotalValue(field.getIndex());
				}
				break;
			case Formula:
			{
				if(node != null && node.getFormulaRecord() != null)
				{
					text = node.getFormulaRecord().getValue(field.getIndex());
					// A null means the row's formula record holds no value for this index, so the
					// value is computed through the current record set view.
					if(text == null)
					{
						if(recordSetViewManager != null)
						{
							text = recordSetViewManager.getCurrentRecordSetView().getFormulaFieldValue(node, field.getIndex(), node.getRowIndex(), recordSetViewManager);
						}
					}
				}
				break;
			}	
			default:
				break;
		}
		return text;
	}

	private static String getCompareValue1(FormCondition condition, RecordNodeRow node, RecordSetViewManager recordSetViewManager) {
		return getCompareValue(condition.getCompareValue1Type(), condition.getCompareValue1Text(), condition.getCompareValue1Field(), node, recordSetViewManager);
	}

	private static String getCompareValue2(FormCondition condition, RecordNodeRow node, RecordSetViewManager recordSetViewManager) {
		return getCompareValue(condition.getCompareValue2Type(), condition.getCompareValue2Text(), condition.getCompareValue2Field(), node, recordSetViewManager);
	}
	
	/**
	 * Text operands return their stored text unchanged, Field operands are resolved against the
	 * row, and any other type gives empty text.
	 */
	private static String getCompareValue(ApplyValueType type, String compareText, FormReferenceField compareField, RecordNodeRow node, RecordSetViewManager recordSetViewManager){
		
		String value = "";
		switch (type) {
		case Text:
			value = compareText;
			break;
		case Field:
		{
			value = getFieldValue(node, compareField, recordSetViewManager);
			break;
		}
		default:
			break;
		}
		
		return value;
	}

	/**
	 * conditionText is the subject, text1 the operand, and text2 only the upper bound for Between.
	 * A null subject fails every operator, Always included, because it is tested before the
	 * switch.
	 */
	public static boolean check(CompareOperator compareOperator, String conditionText, String text1, String text2) {
		
		if(conditionText == null) return false;
		
		switch (compareOperator) {
			case Always:
				return true;
			case Equal:
				return equal(conditionText, text1);
			case NotEqual:
				return notEqual(conditionText, text1);
			case LessThen:
				return lessThan(conditionText, text1);
			case GreateThen:
				return greaterThan(conditionText, text1);
			case LessEqual:
				return lessEqual(conditionText, text1);
			case GreateEqual:
				return greaterEqual(conditionText, text1);
			case Between:
				return between(conditionText, text1, text2);
				
			default:
				break;
		}
		return false;
	}

	/**
	 * The comparison is an exact string match with no numeric parsing, so "1" and "1.0" differ,
	 * and a null text1 never matches.
	 */
	private static boolean equal(String conditionText, String text1) {
		
		boolean result = false;
		
		if(conditionText.equals(text1)) result = true;
		
		return result;
	}
	
	/**
	 * A null text1 counts as not equal, so this returns true.
	 */
	private static boolean notEqual(String conditionText, String text1) {

		boolean result = false;
		
		if(!conditionText.equals(text1)) result = true;
		
		return result;
	}
	
	/**
	 * Both texts are parsed as decimals. If either is not numeric, the resulting null makes
	 * compareTo throw a NullPointerException, which is caught and leaves result false.
	 * BigDecimal.compareTo ignores scale, so "2.0" and "2" compare as equal here.
	 */
	private static boolean lessThan(String conditionText, String text1) {
		
		boolean result = false;
		
		BigDecimal conditionValue = stringToDecimal(conditionText);
		BigDecimal thisValue = stringToDecimal(text1);
		try {
			if (conditionValue.compareTo(thisValue) == Less)
				result = true;
		} catch (NullPointerException e) {
		}
		
		return result;
	}
	
	private static boolean lessEqual(String conditionText, String text1) {
		
		boolean result = false;
		
		BigDecimal conditionValue = stringToDecimal(conditionText);
		BigDecimal thisValue = stringToDecimal(text1);
		try {
			if (conditionValue.compareTo(thisValue) == Less || conditionValue.compareTo(thisValue) == Equal)
				result = true;
		} catch (NullPointerException e) {
		}
		
		return result;
	}

	private static boolean greaterThan(String conditionText, String text1) {
		
		boolean result = false;
		
		BigDecimal conditionValue = stringToDecimal(conditionText);
		BigDecimal thisValue = stringToDecimal(text1);
		try {
			if (conditionValue.compareTo(thisValue) == Greater)
				result = true;
		} catch (NullPointerException e) {
		}
		
		return result;
	}
	
	private static boolean greaterEqual(String conditionText, String text1) {
		
		boolean result = false;
		
		BigDecimal conditionValue = stringToDecimal(conditionText);
		BigDecimal thisValue = stringToDecimal(text1);
		try {
			if (conditionValue.compareTo(thisValue) == Greater || conditionValue.compareTo(thisValue) == Equal) 
				result = true;
		} catch (NullPointerException e) {
		}
		
		return result;
	}

	/**
	 * Both ends are inclusive: with bounds "1" and "10", subject "10" passes and "10.5" fails.
	 * Non-numeric text fails through the caught NullPointerException.
	 */
	private static boolean between(String conditionText, String text1, String text2) {
		
		boolean result = false;
		
		BigDecimal conditionValue = stringToDecimal(conditionText);
		BigDecimal lValue = stringToDecimal(text1);
		BigDecimal rValue = stringToDecimal(text2);
		try {
			if ((conditionValue.compareTo(lValue) == Greater || conditionValue.compareTo(lValue) == Equal) 
					&& (conditionValue.compareTo(rValue) == Less || conditionValue.compareTo(rValue) == Equal))
				result = true;
		} catch (NullPointerException e) {
		}
		
		return result;
	}

	/**
	 * Parses the row's Data field value without catching errors, so non-numeric text throws a
	 * NumberFormatException to the caller, unlike stringToDecimal.
	 */
	static BigDecimal getFieldDecimal(RecordNodeRow node, FormReferenceField field) {
		return new BigDecimal(node.getDataRecord().getValue(field.getIndex()));
	}
	
	/**
	 * Returns null instead of throwing when the text is not a valid decimal, and the comparison
	 * helpers rely on this to fail without an exception.
	 */
	private static BigDecimal stringToDecimal(String text) {
		BigDecimal conditionValue = null;
		try
		{
			conditionValue = new BigDecimal(text);
		} 
		catch (NumberFormatException e)
		{
		}
		return conditionValue;
	}
	
	/**
	 * Parses text1 only, without reading the row; non-numeric text throws a NumberFormatException.
	 */
	static BigDecimal getTextDecimal(RecordNodeRow node, String text1) {
		return new BigDecimal(text1);
	}
	
	/**
	 * Reads the raw Data field text without the empty-row check that getFieldValue makes.
	 */
	static String getFieldText(RecordNodeRow node, FormReferenceField field) {
		return node.getDataRecord().getValue(field.getIndex());
	}
}
