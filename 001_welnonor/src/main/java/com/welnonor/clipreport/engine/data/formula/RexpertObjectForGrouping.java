/*
 * Script-side helper that formula scripts call while grouping to read field values as text or
 * numbers, format values, and read or write global variables. Field lookups and global-variable
 * calls all go through the FormulaCalculaterForGrouping given to setFormulaCalculater, so that
 * setter must run before any of them. Otherwise the calculator field is still null and these calls
 * throw a NullPointerException. fieldbyint builds on field, and format uses OutputFormat without
 * touching the calculator.
 */
package com.welnonor.clipreport.engine.data.formula;

import com.welnonor.clipreport.common.util.OutputFormat;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.jsEngine.javascript.ScriptableObject;
import com.welnonor.jsEngine.javascript.annotations.JSConstructor;
import com.welnonor.jsEngine.javascript.annotations.JSFunction;

public class RexpertObjectForGrouping extends ScriptableObject {
    private static final long serialVersionUID = 28651643;

    @JSConstructor
    public RexpertObjectForGrouping(){

    }
    @Override
    public String getClassName() {
        return "rexpert";
    }


    /**
     * Stays null until setFormulaCalculater is called; it is the only route from this object to
     * field values and global variables.
     */
    private FormulaCalculaterForGrouping formulaCalculater;
    @JSFunction
    public double sum(int range, String groupName, int distinctType, String colName, String condition) {
        return 0;
    }
    @JSFunction
    public double avg(int range, String groupName, int distinctType, String colName, String condition) {
        return 0;
    }
    @JSFunction
    public double count(int range, String groupName, int distinctType, String colName, String condition) {
        return 0;
    }
    @JSFunction
    public double min(int range, String groupName, int distinctType, String colName, String condition) {
        return 0;
    }
    @JSFunction
    public double max(int range, String groupName, int distinctType, String colName, String condition) {
        return 0;
    }
    @JSFunction
    public double variance(int range, String groupName, int distinctType, String colName, String condition) {
        return 0;
    }
    @JSFunction
    public double varp(int range, String groupName, int distinctType, String colName, String condition) {
        return 0;
    }
    @JSFunction
    public double stddev(int range, String groupName, int distinctType, String colName, String condition) {
        return 0;
    }
    @JSFunction
    public double stddevp(int range, String groupName, int distinctType, String colName, String condition) {
        return 0;
    }
    @JSFunction
    public String field(String colName) {
        FormReferenceField field = this.formulaCalculater.createReferenceField(colName);

        String str = this.formulaCalculater.getFieldValue(field);
        field.deleteMe();
        return str;
    }
    @JSFunction
    public double fieldbyint(String str) {
        // Any text that cannot be read as a number yields 0 instead of an error. For example, "
        // 12.5 " gives 12.5, while an empty value or "abc" gives 0.
        double returnValue=0;
        String value= field(str);
        // Trimming lets padded values such as " 7 " parse, and lets whitespace-only values fall
        // into the empty check below.
        value = value.trim();
        if(value.length()==0) return 0;
        try {
            returnValue = Double.parseDouble(value);
        }
        catch (Exception e) {
            returnValue = 0;
        }
        return returnValue;
    }
    @JSFunction
    public String prev(String str) {
        return "";
    }
    @JSFunction
    public String next(String str) {
        return "";
    }
    @JSFunction
    public String fieldat(String str, int index) {
        return "";
    }
    @JSFunction
    public String format(String value, String format) {
        // The third argument is passed as null, so only the value text and the format string drive
        // the result.
        return OutputFormat.setOutputFormat(value, format, null);
    }


    /**
     * Must be called before field, fieldbyint, getGlobalValue or setGlobalValue.
     */
    public void setFormulaCalculater(FormulaCalculaterForGrouping formulaCalculater) {
        this.formulaCalculater = formulaCalculater;
    }

    /**
     * 글로벌변수 값을 구한다.
     * @param key 글로벌변수명
     */
    @JSFunction
    public String getGlobalValue(String key) {
        return this.formulaCalculater.getGlobalValue(key);
    }


    /**
     * 글로벌변수를 세팅한다.
     * @param key 글로벌변수명
     * @param value 글로벌변수 값
     */
    @JSFunction
    public void setGlobalValue(String key, String value) {
        this.formulaCalculater.setGlobalValue(key, value);
    }

}
