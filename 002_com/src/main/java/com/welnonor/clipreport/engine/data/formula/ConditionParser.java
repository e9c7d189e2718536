/*
 * Turns a condition string into a FormulaCondition tree. parse dispatches on a leading and, or or
 * in keyword whose parentheses span the rest of the string. And and or build a group whose items
 * parseGroup splits on top-level commas and feeds back to parse, while in goes to parseIn;
 * anything else goes to parseNormal as a single comparison. Each operand is first offered to the
 * RecordSetViewManager as a field reference, and it is kept as literal text when the field stays
 * null. Malformed keyword forms, and comparisons that do not split into exactly two sides, yield a
 * FormulaConditionFalse.
 */
package com.welnonor.clipreport.engine.data.formula;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.CompareOperator;
import com.welnonor.clipreport.common.enums.FormulaConditionType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;

import java.util.ArrayList;

public class ConditionParser {
    // 조건문 만들기
    // 1 fieldName = 100 =>
    // Type(Normal) Equal Value1(FieldReference) Value2(Const - 100 , Double)
    // 2 fieldName1 = fileName2 =>
    // Type(Normal) Equal Value1(FieldReference) Value2(FiedlReference)
    public static FormulaCondition parse(String conditionString, RecordSetViewManager recordSetViewManager) {
        conditionString = conditionString.trim();
        // A blank string gives null, which parseGroup drops instead of adding to the group.
        if (conditionString == null || conditionString.length() == 0)
            return null;

        int first = 0;
        int last = 0;

        // A keyword counts only when its parenthesis follows, a space between them allowed, so a
        // field such as income or order is compared as usual.
        if (conditionString.startsWith("and") && conditionString.substring(3).trim().startsWith("(")) {
            // Keeps only the text after the keyword, e.g. "and ( a=1 , b=2 )" becomes "( a=1 , b=2
            // )" after the trim.
            conditionString = conditionString.substring(3, conditionString.length());
            conditionString = conditionString.trim();
            first = conditionString.indexOf('(');
            last = conditionString.lastIndexOf(')');
            // The first '(' must sit at position 0 and the last ')' must end the string; "and(a=1)
            // x" fails this and becomes a FormulaConditionFalse.
            if (first == 0 && last == (conditionString.length() - 1)) {
                FormulaConditionGroup condition = new FormulaConditionGroup();
                condition.setType(FormulaConditionType.And);

                int len = conditionString.length();
                // Strips only the outer pair of parentheses; inner groups stay whole for
                // parseGroup to split.
                String str = conditionString.substring(1, len - 1);
                parseGroup(condition, str, recordSetViewManager);
                return condition;
            } else {
                return new FormulaConditionFalse();
            }
        } else if (conditionString.startsWith("or") && conditionString.substring(2).trim().startsWith("(")) {
            conditionString = conditionString.substring(2, conditionString.length());
            conditionString = conditionString.trim();

            first = conditionString.indexOf('(');
            last = conditionString.lastIndexOf(')');
            if (first == 0 && last == (conditionString.length() - 1)) {
                FormulaConditionGroup condition = new FormulaConditionGroup();
                condition.setType(FormulaConditionType.Or);

                int len = conditionString.length();
                String str = conditionString.substring(1, len - 1);
                parseGroup(condition, str, recordSetViewManager);
                return condition;
            } else {
                return new FormulaConditionFalse();
            }
        } else if (conditionString.startsWith("in") && conditionString.substring(2).trim().startsWith("(")) {
            conditionString = conditionString.substring(2, conditionString.length());
            conditionString = conditionString.trim();

            first = conditionString.indexOf('(');
            last = conditionString.lastIndexOf(')');
            if (first == 0 && last == (conditionString.length() - 1)) {
                // parseIn receives the string with its parentheses still on and strips them
                // itself.
                FormulaCondition condition = parseIn(conditionString, recordSetViewManager);
                return condition;
            } else {
                return new FormulaConditionFalse();
            }
        }

        // Any string without a keyword-and-parenthesis start, including field names that merely
        // begin with and, or or in, is parsed as one comparison.
        return parseNormal(conditionString, recordSetViewManager);
    }

    /**
     * Splits a top-level comma list into items and parses each one recursively into the group. An
     * item starting with "and(", "or(" or "in(" is kept whole up to its closing parenthesis, so
     * "and(a=1,b=2),c=3" yields "and(a=1,b=2)" and "c=3".
     */
    protected static void parseGroup(FormulaConditionGroup conditionGroup, String conditionString, RecordSetViewManager recordSetViewManager) {
        ArrayList<String> conList = new ArrayList<String>();
        String contmp;
        String strcondition = conditionString.trim();
        int endIndex = 0;
        int andIndex = 0;
        int i = 0;
        while (!StringLib.isEmpty(strcondition)) {
            strcondition = strcondition.trim();
            // Only a keyword immediately followed by '(' is recognised here; with a space between
            // them, the item is split at its first comma like a plain comparison. The length check
            // guards the four-character substring.
            if (strcondition.length() > 4 && (strcondition.substring(0, 4).compareTo("and(") == 0 || strcondition.substring(0, 3).compareTo("or(") == 0
                    || strcondition.substring(0, 3).compareTo("in(") == 0)) {
                endIndex = strcondition.indexOf(')');
                // a nested "and(", "or(" or "in(" opens after the keyword's own parenthesis
                andIndex = strcondition.indexOf('(', strcondition.indexOf('(') + 1);

                // While another '(' lies before the current ')', the end moves to the next ')'.
                // The split comma is then searched for after that end.
                while (andIndex != -1 && andIndex < endIndex) {
                    endIndex = strcondition.indexOf(')', endIndex + 1);
                    andIndex = strcondition.indexOf('(', andIndex + 1);
                }

                // For "and(a=1,or(b=2,c=3)),d=4" the first ')' is at 18 and the nested '(' at 10,
                // so the loop moves the end to 19. The split comma is then found at 20, giving the
                // item "and(a=1,or(b=2,c=3))" with "d=4" left over.
                i = strcondition.indexOf(',', endIndex + 1);
                // With no comma after the group, the whole remainder is the last item.
                if (i == -1) {
                    conList.add(strcondition);
                    strcondition = "";
                    continue;
                }

                contmp = strcondition.substring(0, i);
                strcondition = strcondition.substring(i + 1, strcondition.length());
                conList.add(contmp);
            } else {
                // A plain item ends at its first comma, so a comma inside a plain comparison
                // splits it into two items.
                i = strcondition.indexOf(',');
                if (i == -1) {
                    conList.add(strcondition);
                    strcondition = "";
                    continue;
                }

                contmp = strcondition.substring(0, i);
                strcondition = strcondition.substring(i + 1, strcondition.length());
                conList.add(contmp);
            }
        }

        // Each item goes back through parse, so groups nest to any depth; blank items, such as the
        // one between ",,", parse to null and are skipped.
        for (String strCondition : conList) {
            if (strCondition != null) {
                FormulaCondition conditionValue = parse(strCondition, recordSetViewManager);
                if (conditionValue != null)
                    conditionGroup.addCondition(conditionValue);
            }
        }
    }

    /**
     * Expects the parenthesised list, e.g. "(status,A,B)". The first item is the compared operand,
     * resolved as a field or kept as text, and the remaining items, trimmed, become the accepted
     * values.
     */
    protected static FormulaCondition parseIn(String conditionString, RecordSetViewManager recordSetViewManager) {
        if (conditionString == null || conditionString.length() == 0)
            return null;

        FormulaConditionIn condition = new FormulaConditionIn();

        conditionString = conditionString.substring(1, conditionString.length() - 1);
        // Splits on every comma with no quoting; String.split drops trailing empty strings, so
        // "(x,A,)" yields only "x" and "A".
        String[] values = conditionString.split(",");

        // The operand is set only when at least two values follow it, while the loop below adds
        // items from index 1 in every case.
        if (values.length > 2) {
            String value1 = values[0];
            recordSetViewManager.setReferenceFieldForFormula(condition.getCompareValue1Field(), value1);

            // The field object is inspected after the lookup; if it is still null, the operand
            // text named no field and is compared as literal text.
            if (!condition.getCompareValue1Field().isNull()) {
                condition.setCompareValue1Type(ApplyValueType.Field);
            } else {
                condition.setCompareValue1Type(ApplyValueType.Text);
                condition.setCompareValue1Text(value1);
            }
        }

        for (int index = 1; index < values.length; index++) {
            condition.getCompareValueList().add(values[index].trim());
        }

        return condition;
    }

    protected static FormulaCondition parseNormal(String conditionString, RecordSetViewManager recordSetViewManager) {
        if (conditionString == null || conditionString.length() == 0)
            return null;

        FormulaConditionNormal condition = new FormulaConditionNormal();
        String[] compareValues = null;

        // Operators are tested in this order so that "a>=1" is taken as >= rather than split on
        // '>' into "a" and "=1"; <> comes before < and > for the same reason.
        if (conditionString.indexOf("<>") != -1) {
            condition.setOperator(CompareOperator.NotEqual);
            compareValues = conditionString.split("<>");
        } else if (conditionString.indexOf(">=") != -1) {
            condition.setOperator(CompareOperator.GreateEqual);
            compareValues = conditionString.split(">=");
        } else if (conditionString.indexOf("<=") != -1) {
            condition.setOperator(CompareOperator.LessEqual);
            compareValues = conditionString.split("<=");
        } else if (conditionString.indexOf(">") != -1) {
            condition.setOperator(CompareOperator.GreateThen);
            compareValues = conditionString.split(">");
        } else if (conditionString.indexOf("<") != -1) {
            condition.setOperator(CompareOperator.LessThen);
            compareValues = conditionString.split("<");
        } else if (conditionString.indexOf("=") != -1) {
            condition.setOperator(CompareOperator.Equal);
            compareValues = conditionString.split("=");
        }

        // Exactly two sides are required. "a=1=2" splits into three, and a string with no operator
        // leaves compareValues null, so both give FormulaConditionFalse. "a=" also fails, because
        // split drops the empty right side and leaves one part.
        if (compareValues != null && compareValues.length == 2) {
            String value1 = compareValues[0].trim();
            recordSetViewManager.setReferenceFieldForFormula(condition.getCompareValue1Field(), value1);

            if (!condition.getCompareValue1Field().isNull()) {
                condition.setCompareValue1Type(ApplyValueType.Field);
            } else {
                condition.setCompareValue1Type(ApplyValueType.Text);
                condition.setCompareValue1Text(value1);
            }

            // The right side goes through the same lookup as the left, independently, so
            // field-to-field, field-to-text and text-to-text comparisons are all possible.
            String value2 = compareValues[1].trim();
            recordSetViewManager.setReferenceFieldForFormula(condition.getCompareValue2Field(), value2);

            if (!condition.getCompareValue2Field().isNull()) {
                condition.setCompareValue2Type(ApplyValueType.Field);
            } else {
                condition.setCompareValue2Type(ApplyValueType.Text);
                condition.setCompareValue2Text(value2);
            }
        } else {
            condition = null;
            return new FormulaConditionFalse();
        }
        return condition;
    }
}
