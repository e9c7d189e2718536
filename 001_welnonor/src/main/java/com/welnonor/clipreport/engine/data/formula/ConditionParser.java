/*
 * Turns a condition string into a tree of FormulaCondition objects. parse is the entry point: a
 * leading "and(...)" or "or(...)" becomes a FormulaConditionGroup, "in(...)" becomes a
 * FormulaConditionIn, and anything else becomes a single comparison. parseGroup splits a group
 * body on top-level commas and calls parse on each piece, so groups can nest. Each operand is
 * resolved through the RecordSetViewManager; an operand that does not resolve to a field is kept
 * as literal text.
 */
package com.welnonor.clipreport.engine.data.formula;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.CompareOperator;
import com.welnonor.clipreport.common.enums.FormulaConditionType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;

import java.util.ArrayList;

public class ConditionParser {
	/**
	 * Returns null for a blank string. It returns FormulaConditionFalse when a keyword form is
	 * malformed or a comparison cannot be split into exactly two operands.
	 */
	public static FormulaCondition parse(String strCondition, RecordSetViewManager viewManger) {
		FormulaCondition condition = null;

		strCondition = strCondition.trim();

		if (strCondition != null && strCondition.length() != 0) {
			// A keyword counts only when "(" follows it, after optional whitespace. So "index=1"
			// starts with "in" but is left to parseNormal, because "dex=1" does not start with
			// "(".
			if (strCondition.startsWith("and") && strCondition.substring(3).trim().startsWith("(")) {
				strCondition = strCondition.substring(3, strCondition.length());
				strCondition = strCondition.trim();
				int nStart = strCondition.indexOf('(');
				int nEnd = strCondition.lastIndexOf(')');

				// The opening "(" must come first and the last ")" must come last. For "and
				// (a=1,b=2)x" the last ")" is not at the end, so the result is
				// FormulaConditionFalse.
				if (nStart == 0 && nEnd == strCondition.length() - 1) {
					FormulaConditionGroup group = new FormulaConditionGroup();
					group.setType(FormulaConditionType.And);
					int length = strCondition.length();
					String strContents = strCondition.substring(1, length - 1);
					parseGroup(group, strContents, viewManger);
					return group;
				}
				return new FormulaConditionFalse();
			} else if (strCondition.startsWith("or") && strCondition.substring(2).trim().startsWith("(")) {
				strCondition = strCondition.substring(2, strCondition.length());
				strCondition = strCondition.trim();
				int nStart = strCondition.indexOf('(');
				int nEnd = strCondition.lastIndexOf(')');

				if (nStart == 0 && nEnd == strCondition.length() - 1) {
					FormulaConditionGroup group = new FormulaConditionGroup();
					group.setType(FormulaConditionType.Or);
					int length = strCondition.length();
					String strContents = strCondition.substring(1, length - 1);
					parseGroup(group, strContents, viewManger);
					return group;
				}
				return new FormulaConditionFalse();
			} else if (strCondition.startsWith("in") && strCondition.substring(2).trim().startsWith("(")) {
				strCondition = strCondition.substring(2, strCondition.length());
				strCondition = strCondition.trim();
				int nStart = strCondition.indexOf('(');
				int nEnd = strCondition.lastIndexOf(')');

				if (nStart == 0 && nEnd == strCondition.length() - 1) {
					// strCondition still has its outer parentheses here; parseIn strips them.
					return parseIn(strCondition, viewManger);
				}
				return new FormulaConditionFalse();
			} else {
				return parseNormal(strCondition, viewManger);
			}
		}
		return condition;
	}

	/**
	 * Each split piece is added to the group in order. A piece for which parse returns null, such
	 * as an empty piece, is dropped.
	 */
	protected static void parseGroup(FormulaConditionGroup group, String strContents, RecordSetViewManager viewManger) {
		ArrayList<String> conList = new ArrayList<String>();
		String strPart = strContents.trim();
		while (!StringLib.isEmpty(strPart)) {
			strPart = strPart.trim();
			String strCon;
			int nLast;
			// Only a keyword written directly before "(" is treated as a nested group here. For a
			// piece like "and (…", the plain comma split below is used instead.
			if(strPart.length() > 4
					&& (strPart.substring(0, 4).compareTo("and(") == 0 || strPart.substring(0, 3).compareTo("or(") == 0
							|| strPart.substring(0, 3).compareTo("in(") == 0)) {
				int nParentheseEnd = strPart.indexOf(')');
				// look for nested groups, such as "and(", "or(" or "in(", after the leading keyword
				int nNextOpen = strPart.indexOf('(', strPart.indexOf('(') + 1);
				
				// For each "(" found before the current ")", the end moves out to the next ")". In
				// "or(and(a=1),b=2),c=3" the first ")" is at 10 and an inner "(" is at 6, so the
				// end moves to 15 and the piece is "or(and(a=1),b=2)".
				while(nNextOpen != -1 && nNextOpen < nParentheseEnd) {
					nParentheseEnd = strPart.indexOf(')', nParentheseEnd+1);
					nNextOpen = strPart.indexOf('(', nNextOpen+1);
				}
				
				// The piece ends at the first comma after the group's closing parenthesis. For
				// "and(a=1,b=2),c=3" that comma is at 12, leaving "c=3" for the next pass.
				nLast = strPart.indexOf(',', nParentheseEnd+1);
				if(nLast == -1) {
					strCon = strPart;
					strPart = "";
					conList.add(strCon);
					continue;
				}
				strCon = strPart.substring(0, nLast);
				strPart = strPart.substring(nLast+1, strPart.length());
				conList.add(strCon);
				continue;
			}
			
			// Without a leading group, the piece runs up to the next comma.
			nLast = strPart.indexOf(',');
			if(nLast == -1) {
				strCon = strPart;
				strPart = "";
				conList.add(strCon);
				continue;
			}
			strCon = strPart.substring(0, nLast);
			strPart = strPart.substring(nLast+1, strPart.length());
			conList.add(strCon);
		}
		
		for(String strCondition : conList) {
			if (strCondition != null) {
				FormulaCondition con = parse(strCondition, viewManger);
				if (con != null) {
					group.addCondition(con);
				}
			}
		}
	}
	/**
	 * After the parentheses are stripped, the body is split on every comma. The first value is the
	 * operand being tested, and the values after it form the list of candidates.
	 */
	protected static FormulaCondition parseIn(String strCondition, RecordSetViewManager viewManger) {
		FormulaCondition condition = null;

		if (strCondition != null && strCondition.length() != 0) {
			FormulaConditionIn cond = new FormulaConditionIn();
			strCondition = strCondition.substring(1, strCondition.length() - 1);
			String[] values = strCondition.split(",");
			// The first operand is resolved as a field or text only when at least two list values
			// follow it. For "in(code,A,B)" the operand is code and the list is [A, B].
			if (values.length > 2) {
				String strFirstValue = values[0];
				viewManger.setReferenceFieldForFormula(cond.getCompareValue1Field(), strFirstValue);
				if (!cond.getCompareValue1Field().isNull()) {
					cond.setCompareValue1Type(ApplyValueType.Field);
				} else {
					cond.setCompareValue1Type(ApplyValueType.Text);
					cond.setCompareValue1Text(strFirstValue);
				}
			}
			for (int idx = 1; idx < values.length; idx++) {
				cond.getCompareValueList().add(values[idx].trim());
			}
			condition = cond;
		}

		return condition;
	}

	/**
	 * Two-character operators are tested before ">", "<" and "=", so "amt>=100" becomes
	 * GreateEqual with operands "amt" and "100", not a ">" split that leaves "=100".
	 */
	protected static FormulaCondition parseNormal(String strCondition, RecordSetViewManager viewManger) {
		FormulaCondition condition = null;

		if (strCondition != null && strCondition.length() != 0) {
			FormulaConditionNormal cond = new FormulaConditionNormal();
			String[] values = null;
			String strFirstValue = null;
			String strSecondValue = null;
			if (strCondition.indexOf("<>") != -1) {
				cond.setOperator(CompareOperator.NotEqual);
				values = strCondition.split("<>");
			} else if (strCondition.indexOf("!=") != -1) {
				cond.setOperator(CompareOperator.NotEqual);
				values = strCondition.split("!=");
			} else if (strCondition.indexOf(">=") != -1) {
				cond.setOperator(CompareOperator.GreateEqual);
				values = strCondition.split(">=");
			} else if (strCondition.indexOf("<=") != -1) {
				cond.setOperator(CompareOperator.LessEqual);
				values = strCondition.split("<=");
			} else if (strCondition.indexOf(">") != -1) {
				cond.setOperator(CompareOperator.GreateThen);
				values = strCondition.split(">");
			} else if (strCondition.indexOf("<") != -1) {
				cond.setOperator(CompareOperator.LessThen);
				values = strCondition.split("<");
			} else if (strCondition.indexOf("=") != -1) {
				cond.setOperator(CompareOperator.Equal);
				values = strCondition.split("=");
			}

			// String.split drops trailing empty strings, so "a=" gives one element. "a=b=c" gives
			// three. Either case, or a string with no operator, becomes FormulaConditionFalse.
			if (values == null || values.length != 2) {
				cond = null;
				return new FormulaConditionFalse();
			} else {
				strFirstValue = values[0].trim();
				// Each side is first offered to the view manager as a field reference. If the
				// field stays null, the side falls back to the trimmed literal text.
				viewManger.setReferenceFieldForFormula(cond.getCompareValue1Field(), strFirstValue);
				if (!cond.getCompareValue1Field().isNull()) {
					cond.setCompareValue1Type(ApplyValueType.Field);
				} else {
					cond.setCompareValue1Type(ApplyValueType.Text);
					cond.setCompareValue1Text(strFirstValue);
				}
				strSecondValue = values[1].trim();
				viewManger.setReferenceFieldForFormula(cond.getCompareValue2Field(), strSecondValue);
				if (!cond.getCompareValue2Field().isNull()) {
					cond.setCompareValue2Type(ApplyValueType.Field);
				} else {
					cond.setCompareValue2Type(ApplyValueType.Text);
					cond.setCompareValue2Text(strSecondValue);
				}
				condition = cond;
			}
		}

		return condition;

	}
}
