/*
 * Holds one column of values in insertion order; reading past the end gives DataValue.Null.
 */
package com.welnonor.clipreport.chart.data;

import java.util.ArrayList;

public class DataColumn {

	/**
	 * One shared instance returned wherever a column is missing; its isEmpty is true.
	 */
	public static final DataColumnEmpty Empty = new DataColumnEmpty() ;
	
	public void add(DataValue value) {
		valueList.add(value);
	}
	
	public DataValue value(int row){
		return (row < valueList.size()) ? valueList.get(row) : DataValue.Null;
	}

	public int size() {
		return valueList.size();
	}

	private ArrayList<DataValue> valueList;
	
	DataColumn(){ 
		valueList = new ArrayList<DataValue>();	
	}	
	
	public boolean isEmpty(){
		return false;
	}
	
}
