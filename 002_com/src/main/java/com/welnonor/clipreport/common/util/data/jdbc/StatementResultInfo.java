/*
 * Collects name/value pairs in two parallel lists that addParameter keeps the same length, plus a
 * SQL string. The two array methods return new arrays in insertion order, so position i in each
 * array refers to the same parameter.
 */
package com.welnonor.clipreport.common.util.data.jdbc;

import java.util.ArrayList;
import java.util.List;

public class StatementResultInfo {
	private List<String> paramNames = new ArrayList<String>();
	private List<String> paramValues = new ArrayList<String>();
	private String sql;

	public void addParameter(String name, String value){
		paramNames.add(name);
		paramValues.add(value);
	}

	public String[] toArrayParameterName(){
		String[] arr = new String[paramNames.size()];
		paramNames.toArray(arr);
		return arr;
	}

	public String[] toArrayParameterValue(){
		String[] arr = new String[paramValues.size()];
		paramValues.toArray(arr);
		return arr;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

}
