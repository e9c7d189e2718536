/*
 * An ordered list of values read by index; reads at or past the end give DataValue.Null instead of
 * throwing.
 */
package com.welnonor.clipreport.chart.data;

import java.util.ArrayList;
import java.util.Iterator;

public class DataValueList implements Iterable<DataValue> {

	private ArrayList<DataValue> values;
	
	public DataValueList(){
		this(0);
	}
	
	/**
	 * col only sets the initial capacity; the list still starts empty.
	 */
	public DataValueList(int col){
		values = new ArrayList<DataValue>(col) ;
	}

	public DataValue at(int col){
		return isValid(col) ? values.get(col) : DataValue.Null ;
	}

	/**
	 * Only the upper bound is checked, so a negative col reaches ArrayList.get and throws
	 * IndexOutOfBoundsException.
	 */
	private boolean isValid(int col) {
		return col < values.size() ? true : false ;
	}

	public int size() {
		return values.size();
	}

	
	public void add(DataValue value) {
		values.add(value);
	}
	
	
	@Override
	public Iterator<DataValue> iterator() {		
		// hasNext compares against the current size on every call; next past the end returns
		// DataValue.Null, and remove throws UnsupportedOperationException.
		Iterator<DataValue> it = new Iterator<DataValue>(){
        	private int index = 0;
			@Override
            public boolean hasNext() {
            	if( index < size() ){ return true; }            	
                return false;
            }
            @Override
            public DataValue next() {
                return at(index++);
            }
			@Override
			public void remove() {
				throw new java.lang.UnsupportedOperationException(); 
			}
        };
        return it;
	}

	public boolean isEmpty() {
		return values.isEmpty();
	}
	
}
