/*
 * Holds one SQL text with an ordered list of replacement entries, read back by zero-based
 * position.
 */
package com.welnonor.clipreport.common.util.data.jdbc;

import java.util.ArrayList;

public class StatementPrepared
{
    private String sql;
    private ArrayList<StatementReplaceInfo> list;

    public StatementPrepared(String sql)
    {
        this.sql = sql;
        this.list = new ArrayList();
    }
    public String getSQL() {
        return this.sql;
    }

    public int getParamCount() {
        return this.list.size();
    }

    public ArrayList<StatementReplaceInfo> getParameters() {
        return this.list;
    }
    /**
     * Appends, so parameter order is the order of the calls; getParameters hands out this same
     * list.
     */
    public void addParameter(String replaceValue, boolean isString, int indexOf) {
        this.list.add(new StatementReplaceInfo(replaceValue, isString, indexOf));
    }

    public StatementReplaceInfo getReplaceInfo(int index) {
        return this.list.get(index);
    }
}
