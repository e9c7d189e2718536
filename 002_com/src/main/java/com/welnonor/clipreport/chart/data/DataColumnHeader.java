/*
 * Maps column names to column positions; the LinkedHashMap keeps names in the order first set,
 * which is the order name() and DataChart.toString list them.
 */
package com.welnonor.clipreport.chart.data;

import java.util.LinkedHashMap;
import java.util.Set;

class DataColumnHeader {
	
	private LinkedHashMap<String, Integer> columnIndex;
	
	DataColumnHeader(){
		columnIndex = new LinkedHashMap<String, Integer>();
	}
	
	boolean hasItem(String name){
		return columnIndex.containsKey(name) ;
	}
	
	void set( String name, int col ) {
		columnIndex.put( name, col );
	}

	/**
	 * The name must already be set; callers check hasItem first.
	 */
	int col(String name) {
		return columnIndex.get( name );
	}

	void clear() {
		columnIndex.clear();
	}

	Set<String> name() {
		return columnIndex.keySet();
	}
	
}
