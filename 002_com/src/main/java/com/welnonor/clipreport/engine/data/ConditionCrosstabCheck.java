/*
 * Decides whether a conditional-format condition holds for one crosstab cell. compare resolves the
 * condition field and up to two compare values to strings, then check applies the operator. Fields
 * resolve through getFieldValue: the cell's own text, a row or column group's name or index, or a
 * summary value for the row. Group lookups go through the crosstab's header matrix with
 * getRowGroup or getColumnGroup, then search the record node tree with getNodeGroup. Ordering
 * operators compare as BigDecimal, so any value that does not parse makes them false.
 */
package com.welnonor.clipreport.engine.data;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.CompareOperator;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellDumy;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.data.summary.SummaryField;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormCondition;

import java.math.BigDecimal;

public class ConditionCrosstabCheck {

	/**
	 * These mirror the -1, 0 and 1 that BigDecimal.compareTo returns, and the ordering tests match
	 * its result against them.
	 */
	static int Less = -1;
	static int Equal = 0;
	static int Greater = 1;
	
	/**
	 * Returns false at once when the condition field has type NULL. A page condition is decided
	 * from the manager's first and last page flags, and any other condition goes through check
	 * with the resolved field value.
	 */
	public static boolean compare(FormCondition condition, RecordNodeRow row, DocumentCrosstabCellNormal documentCrosstabCell, RecordSetViewManager recordSetViewManager) {
		
		FormReferenceField conditionField = condition.getConditionField();
		
		String conditionValue, compara1, compara2;
		
		// compara1 is resolved before the type tests because the page condition reads it as its
		// page selector.
		compara1 = getCompareValue1(condition, row, documentCrosstabCell, recordSetViewManager);
		conditionValue = "";

		if (conditionField.getType() == FormFieldType.NULL)
			return false;

		// Page condition: "0" tests the last page, "1" tests the first page
		if (conditionField.getType() == FormFieldType.Condition && conditionField.getIndex() == 2) {
			// A selector other than "0" or "1" leaves check false, so Equal yields false and
			// NotEqual yields true.
			boolean check = false;
			if (compara1.equals("0"))
				check = recordSetViewManager.isLastPage();
		    else if (compara1.equals("1"))
		    	check = recordSetViewManager.isFirstPage();
			
			CompareOperator compareOperator = condition.getCompareOperator();
			if (compareOperator == CompareOperator.Equal) {
				return check;
			}
			else if (compareOperator == CompareOperator.NotEqual) {
				return !check;
			}
			// Page conditions support only Equal and NotEqual; every other operator makes them
			// false.
			return false;
		}

		conditionValue = getFieldValue(row, documentCrosstabCell, conditionField, recordSetViewManager);
		compara2 = getCompareValue2(condition, row, documentCrosstabCell, recordSetViewManager);
		
		return check(condition.getCompareOperator(), conditionValue, compara1, compara2);
		
	}
	
	
/**
 * Turns a field reference into the string that gets compared. Group lookups that find nothing give
 * "", and so does the default case when row is null.
 */
public static String getFieldValue(RecordNodeRow row, DocumentCrosstabCellNormal documentCrosstabCell, FormReferenceField field, RecordSetViewManager recordSetViewManager) {
		
		switch (field.getType()) {
		case Condition:
			// The original text wins when it is non-empty; otherwise the displayed text is used.
			if (!StringLib.isEmpty(documentCrosstabCell.getTextInfo().getOriginalText()))
				return documentCrosstabCell.getTextInfo().getOriginalText();
			
			return documentCrosstabCell.getTextInfo().getText();
		case CrosstabRowGroupName:
			{
				// field.getIndex() is used as the header column in the row matrix, not as an index
				// into the record.
				RecordNodeGroup nodeGroup = getRowGroup(recordSetViewManager.getCrosstabRowRecordNodeList(),   field.getIndex() , documentCrosstabCell);
				if (nodeGroup != null) {
					return nodeGroup.getGroupName();
				}
			    return "";
			}
		case CrosstabRowGroupIndex:
			{
			    RecordNodeGroup nodeGroup = getRowGroup(recordSetViewManager.getCrosstabRowRecordNodeList(), field.getIndex(), documentCrosstabCell );
			    if (nodeGroup != null) {
				  Integer index = nodeGroup.getGroupIndex()  ;
				  return index.toString();
			    }
			    return "";
			}
		case CrosstabColumnGroupName:
			{
				RecordNodeGroup nodeGroup = getColumnGroup(recordSetViewManager.getCrosstabColumnRecordNodeList(),  field.getIndex() , documentCrosstabCell);
				if (nodeGroup != null) {
					return nodeGroup.getGroupName();
				}
			    return "";
			}
		case CrosstabColumnGroupIndex:
			{
				RecordNodeGroup nodeGroup = getColumnGroup(recordSetViewManager.getCrosstabColumnRecordNodeList(), field.getIndex() , documentCrosstabCell);
				if (nodeGroup != null) {
					Integer index = nodeGroup.getGroupIndex();
					return index.toString();
				}
				return "";
			}
		// Every other field type is read as a summary value of the current row.
		default:
			if (row == null)
				return "";
			
			return SummaryField.string(row, field, recordSetViewManager, false);
		}
		
	}

	private static String getCompareValue1(FormCondition condition, RecordNodeRow row, DocumentCrosstabCellNormal documentCrosstabCell, RecordSetViewManager recordSetViewManager) {
		return getCompareValue(condition.getCompareValue1Type(), condition.getCompareValue1Text(), condition.getCompareValue1Field(), row, documentCrosstabCell, recordSetViewManager);
	}
	

	private static String getCompareValue2(FormCondition condition, RecordNodeRow row, DocumentCrosstabCellNormal documentCrosstabCell, RecordSetViewManager recordSetViewManager) {
		return getCompareValue(condition.getCompareValue2Type(), condition.getCompareValue2Text(), condition.getCompareValue2Field(), row, documentCrosstabCell, recordSetViewManager);
	}
	
	/**
	 * A Text type yields the literal text, a Field type yields the field's resolved value, and any
	 * other type yields "".
	 */
	private static String getCompareValue(ApplyValueType type, String text, FormReferenceField field, RecordNodeRow row, DocumentCrosstabCellNormal documentCrosstabCell, RecordSetViewManager recordSetViewManager) {
		String value = "";
		
		switch (type) {
		case Text:
			value = text;
			break;
		case Field:
			value = getFieldValue(row, documentCrosstabCell, field, recordSetViewManager);
			break;
		default:
			break;
		}
		
		return value;
	}
	
	/**
	 * Only Between reads compara2. Always ignores every argument, and an operator with no case
	 * returns false.
	 */
	public static boolean check(CompareOperator op, String condition, String compara1, String compara2) {
		
		switch (op) {
		case Equal:
			return equal(condition, compara1);
		case NotEqual:
			return notEqual(condition, compara1);
		case LessThen:
			return lessThan(condition, compara1);
		case GreateThen:
			return greaterThan(condition, compara1);
		case LessEqual:
			return lessEqual(condition, compara1);
		case GreateEqual:
			return greaterEqual(condition, compara1);
		case Between:
			return between(condition, compara1, compara2);
		case Always:
			return true;
		default:
			break;
		}
		
		return false;
	}
	
	/**
	 * This is exact string equality, so "1.0" does not equal "1", although lessEqual and
	 * greaterEqual treat those two as equal numerically.
	 */
	private static boolean equal(String condition, String compara1) {
		if (condition.equals(compara1)) {
			return true;
		}
		
		return false;
	}
	
	private static boolean notEqual(String condition, String compara1) {
		if (!condition.equals(compara1)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * If either string fails to parse, it becomes null and compareTo throws NullPointerException,
	 * which is caught and turned into false.
	 */
	private static boolean lessThan(String condition, String compara1) {
		
		BigDecimal value = stringToDecimal(condition);
		BigDecimal value1 = stringToDecimal(compara1);
		
		try {
			if (value.compareTo(value1) == Less) {
				return true;
			}
		}
		catch(NullPointerException e) {
			return false;
		}
		return false;
	}
	private static boolean lessEqual(String condition, String compara1) {
		BigDecimal value = stringToDecimal(condition);
		BigDecimal value1 = stringToDecimal(compara1);
		try {
			if (value.compareTo(value1) == Less || value.compareTo(value1) == Equal) {
				return true;
			}
		}
		catch(NullPointerException e) {
			return false;
		}
		
		return false;
	}
	
	private static boolean greaterThan(String condition, String compara1) {
		BigDecimal value = stringToDecimal(condition);
		BigDecimal value1 = stringToDecimal(compara1);
		try {
			if (value.compareTo(value1) == Greater) {
				return true;
			}
		}
		catch(NullPointerException e) {
			return false;
		}
		return false;
	}
	
	private static boolean greaterEqual(String condition, String compara1) {
		BigDecimal value = stringToDecimal(condition);
		BigDecimal value1 = stringToDecimal(compara1);
		try {
			if (value.compareTo(value1) == Greater || value.compareTo(value1) == Equal) {
				return true;
			}
		}
		catch(NullPointerException e) {
			return false;
		}
		
		return false;
	}
	
	/**
	 * Both bounds are inclusive. For example, 5 with bounds 1 and 5 is true because 5 compared
	 * with 5 gives Equal, while 6 gives false. If any of the three values does not parse, the
	 * result is false.
	 */
	private static boolean between(String condition, String compara1, String compara2) {
		BigDecimal value = stringToDecimal(condition);
		BigDecimal value1 = stringToDecimal(compara1);
		BigDecimal value2 = stringToDecimal(compara2);

		try {
			
		if ((value.compareTo(value1) == Greater || value.compareTo(value1) == Equal) && (value.compareTo(value2) == Less || value.compareTo(value2) == Equal)) {
				return true;
			}
		}
		catch(NullPointerException e) {
			return false;
		}
		return false;
	}
	
	
	/**
	 * Parses the record value at the field's index. Unlike stringToDecimal, this throws
	 * NumberFormatException on non-numeric text.
	 */
	static BigDecimal getFieldDecimal(RecordNodeRow node, FormReferenceField field) {
		
		return new BigDecimal(node.getDataRecord().getValue(field.getIndex()));
	}
	
	/**
	 * Maps text that BigDecimal cannot parse to null, which the ordering tests then treat as
	 * false.
	 */
	private static BigDecimal stringToDecimal(String value) {
		BigDecimal decimal = null;
		try {
		 decimal = new BigDecimal(value);
		}
		catch(NumberFormatException e) {
			decimal = null;
		}
		return decimal;
	}
	/**
	 * node is not read; only text is parsed, and non-numeric text throws NumberFormatException.
	 */
	static BigDecimal getTextDecimal(RecordNodeRow node, String text) {
		
		return new BigDecimal(text);
	}
	
	static String getFieldText(RecordNodeRow node, FormReferenceField field) {
		
		return node.getDataRecord().getValue(field.getIndex());
	}
	
	/**
	 * Looks up the row header cell in the cell's own row, at header column fieldIndex. That cell's
	 * column index is the group level and its row index is the group index. For example, a merged
	 * header at column 1 whose base cell sits in row 2 gives level 1 and index 2.
	 */
	public static RecordNodeGroup getRowGroup(RecordNodeList nodeList, int fieldIndex, DocumentCrosstabCellNormal documentCrosstabCell ) {
		DocumentCrosstabMatrix documentMatrix = documentCrosstabCell.getCrosstabRow().getMatrix().getCrosstab().getMatrixRow();
		DocumentCrosstabCellNormal normal = getDocumentCrosstabNormalCell(documentMatrix, documentCrosstabCell.getRowIndex(), fieldIndex);
		if (normal != null) {
			return getNodeGroup(nodeList, normal.getColIndex(), normal.getRowIndex());
		}
    	
		return null;
	}
	
	/**
	 * This is the transpose of getRowGroup. The header row is fieldIndex, the cell's column is
	 * reused, the header's row index is the level and its column index is the group index.
	 */
	public static RecordNodeGroup getColumnGroup(RecordNodeList nodeList, int fieldIndex, DocumentCrosstabCellNormal documentCrosstabCell) {
		DocumentCrosstabMatrix documentMatrix = documentCrosstabCell.getCrosstabRow().getMatrix().getCrosstab().getMatrixColumn();
		DocumentCrosstabCellNormal normal = getDocumentCrosstabNormalCell(documentMatrix, fieldIndex, documentCrosstabCell.getColIndex());
    	if (normal != null) {
    		return getNodeGroup(nodeList, normal.getRowIndex(), normal.getColIndex());
    	}
    	
    	return null;
	}
	
	/**
	 * A TableCell is returned as it is. Any other cell is treated as a dummy cell covered by a
	 * merge and resolved to its base cell, so merged headers still give their real position.
	 */
	public static DocumentCrosstabCellNormal getDocumentCrosstabNormalCell(DocumentCrosstabMatrix matrix, int rowIndex, int colIndex) {
		DocumentCrosstabCellNormal documentCrosstabCell = null;
		DocumentControlBase documentBaseCell = matrix.getCrosstabBaseCell(rowIndex, colIndex);
		if (documentBaseCell != null) {
			if (documentBaseCell.getType() == DocumentControlType.TableCell) {
				documentCrosstabCell = (DocumentCrosstabCellNormal) documentBaseCell;
			}
			else {
				documentCrosstabCell =  ((DocumentCrosstabCellDumy)documentBaseCell).getBaseCell();
			}
		}
		
		return documentCrosstabCell;
	}
	
	/**
	 * Searches the tree depth first and returns the first group with both the wanted level and the
	 * wanted index, or null.
	 */
	public static RecordNodeGroup getNodeGroup(RecordNodeList nodeList, int groupLevel, int groupIndex) {
		
		RecordNodeGroup groupNode = null;
		
		if (nodeList != null) {
			for (RecordNode node : nodeList) {
				if (node.isGroup()) {
					groupNode = (RecordNodeGroup)node;
					if(groupNode.getGroupLevel() == groupLevel) {
					    if (groupNode.getGroupIndex() == groupIndex) {
					    	return groupNode;
					    }
					}
					else {
					    // The search goes into children only when the group's level differs from
					    // groupLevel, so groups at the wanted level are matched but never searched
					    // below.
					    groupNode = getNodeGroup(groupNode.getNodeList(), groupLevel, groupIndex);
					    if (groupNode != null) {
					    	return groupNode;
					    }
					}
				}
			}
		}
		else {
			return groupNode;
		}
		
		return null;

	}
}
