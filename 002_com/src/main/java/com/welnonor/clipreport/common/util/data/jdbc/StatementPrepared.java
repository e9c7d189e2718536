/*
 * Holds a SQL text with an ordered list of replacement entries, each pairing an index with a
 * value; the text is never changed here, and getReplaceInfo reads entries by list position.
 */
package com.welnonor.clipreport.common.util.data.jdbc;

import java.util.ArrayList;

public class StatementPrepared {
	private String sql;
	private ArrayList<StatementReplaceInfo> list;
	
	public StatementPrepared(String sql) {
		this.sql = sql;
		this.list = new ArrayList<StatementReplaceInfo>();
	}
	
	public String getSQL() {
		return sql;
	}	
	
	public int getParamCount() {
		return list.size();
	}

	public ArrayList<StatementReplaceInfo> getParameters(){
		return list;
	}
	
	public void addParameter(int replaceIndex, String replaceValue) {
		list.add(new StatementReplaceInfo(replaceIndex, replaceValue));
	}

	public StatementReplaceInfo getReplaceInfo(int index) {
		return list.get(index);
	}

}
