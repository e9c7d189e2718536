/*
 * Describes one replacement: the value, whether it is treated as a string, and a position number.
 */
package com.welnonor.clipreport.common.util.data.jdbc;

public class StatementReplaceInfo
{
    private String replaceValue;
    private boolean isString = false;
    private int indexOf;

    /**
     * This form leaves isString false and indexOf 0.
     */
    public StatementReplaceInfo(String replaceValue) {
        this.replaceValue = replaceValue;
    }

    public StatementReplaceInfo(String replaceValue, boolean isString, int indexOf) {
        this(replaceValue);
        this.isString = isString;
        this.indexOf = indexOf;
    }
    
    public String getReplaceValue() {
        return this.replaceValue;
    }

    public boolean isString() {
        return this.isString;
    }
    
    public int getIndexOf() {
        return this.indexOf;
    }
}
