/*
 * An ordered list of columns whose index lookups past the end give DataColumn.Empty instead of
 * throwing, so value(col, row) on an out-of-range column or row gives DataValue.Null.
 */
package com.welnonor.clipreport.chart.data;

import java.util.ArrayList;
import java.util.Iterator;

public class DataColumnList  implements Iterable<DataColumn> {

	private  ArrayList<DataColumn> columnList = new ArrayList<DataColumn>();
	
	public int size() {
		return columnList.size();
	}
	/**
	 * Only the upper bound is checked, so col must not be negative.
	 */
	public DataColumn at(int col) {
		return (col < columnList.size() ) ? columnList.get(col) : DataColumn.Empty ;
	}
	public DataValue value(int col, int row) {
		return at(col).value(row);
	}
	public void add(DataColumn newColumn) {
		columnList.add(newColumn);
	}
	public boolean isEmpty() {
		return columnList.isEmpty();
	}
	public void clear() {
		columnList.clear();
	}
	
	@Override
	public Iterator<DataColumn> iterator() {    
        // hasNext reads size() on every call, so columns added during iteration are still visited;
        // next past the end returns DataColumn.Empty rather than throwing, and remove is not
        // supported.
        Iterator<DataColumn> it = new Iterator<DataColumn>(){
        	private int index = 0;
			@Override
            public boolean hasNext() {
            	if( index < size() ){
            		return true;
            	}            	
                return false;
            }
            @Override
            public DataColumn next() {
                return at(index++);
            }
			@Override
			public void remove() {
				throw new java.lang.UnsupportedOperationException(); 
			}
        };
        return it;
    }
    
}
