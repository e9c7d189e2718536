/*
 * Option subclass holding two replacement strings, both empty by default, and a table-merge flag
 * that starts true.
 */
package com.welnonor.clipreport.export.option;

public class BRLOption extends Option {
    private String replaceSeparator = "";
    private String replaceStrings = "";
    private boolean isTableMerge = true;

    /**
     * The setter shares the name isTableMerge with the getter and differs from it only by its
     * boolean parameter.
     */
    public void isTableMerge(boolean isTableMerge) {
        this.isTableMerge=isTableMerge;
    }

    public boolean isTableMerge() {
        return isTableMerge;
    }

    public String getReplaceSeparator() {
        return replaceSeparator;
    }

    public void setReplaceSeparator(String replaceSeparator) {
        this.replaceSeparator = replaceSeparator;
    }

    public String getReplaceStrings() {
        return replaceStrings;
    }

    public void setReplaceStrings(String replaceStrings) {
        this.replaceStrings = replaceStrings;
    }
}
