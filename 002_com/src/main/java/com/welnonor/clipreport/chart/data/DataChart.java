/*
 * Stores chart data as named columns: a header maps each name to a position, and a column list
 * holds the columns at those positions. A name is resolved by looking up its position and then
 * taking that list entry. addNewColumn creates a column on first request and reuses it after that,
 * and column() with an unknown name yields the shared empty column instead of null.
 */
package com.welnonor.clipreport.chart.data;

import java.util.ArrayList;

public class DataChart implements IDataChart{
	
	private DataColumnList columnList;
	private DataColumnHeader columnHeader;
	
	public DataChart(){
		columnList = new DataColumnList();
		columnHeader = new DataColumnHeader();
	};
	
	/**
	 * An unknown name adds nothing here; callers can test the result with isEmpty.
	 */
	@Override
	public DataColumn column(String colName) {
		if( columnHeader.hasItem(colName) ){
			return getColumn(colName);
		}
		return DataColumn.Empty;
	}

	public void clear(){
		columnList.clear();
		columnHeader.clear();
	}

	/**
	 * Returns the columns in argument order; a repeated name, even within one call, maps to the
	 * same column, so "a","a" gives a two-entry list holding one column twice.
	 */
	public DataColumnList addNewColumn(String ...nameList ){
		DataColumnList result = new DataColumnList();
		for( String name : nameList ){
			result.add(ifNotThenNew(name));
		}
		return result;
	}
	public DataColumnList addNewColumn(ArrayList<String> nameList ){
		DataColumnList result = new DataColumnList();
		for( String name : nameList ){
			result.add(ifNotThenNew(name));
		}
		return result;
	}
	
	
	private DataColumn ifNotThenNew(String name){
		if(columnHeader.hasItem(name)){
			return getColumn(name);
		}
		return newColumn(name);
	}
	private DataColumn getColumn(String name) {
		return columnList.at(columnHeader.col(name) );
	}
	private DataColumn newColumn(String name) {
		DataColumn column = new DataColumn();
		columnList.add(column);
		// The position is the column's index in columnList, which keeps header and list aligned;
		// that is why clear empties both together.
		columnHeader.set(name, columnList.size()-1 );
		return column;
	}

	public String toString(){
		StringBuffer out = new StringBuffer();
		for( String  name : columnHeader.name() ){
			int col = columnHeader.col(name);
			out.append( name+"("+col+":"+columnList.at(col).size()+")"+ " / " );
		}
		out.append("\r\n");
		
		// Rows run while any column is still that long: with column sizes 2 and 3, rows 0 to 2 are
		// printed, and the shorter column shows "null" at row 2 because value() falls back to
		// DataValue.Null.
		for( int row = 0 ; isValid(row) ; row++ ){
			for( String  name : columnHeader.name() ){
				out.append( getColumn(name).value(row).toString() + " / " );
			}
		}
		
		return out.toString();
	}

	private boolean isValid(int row) {
		for( DataColumn col : columnList ){
			if( row < col.size() ){
				return true;
			}
		}
		return false;
	}
	

}
