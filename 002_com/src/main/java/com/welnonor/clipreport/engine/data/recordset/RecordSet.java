/*
 * An abstract table of records kept in insertion order. It carries a column count, a record key
 * and a connection name that identify it, plus prepared values matched by equalsPreparedValue.
 * Subclasses load and update rows, while this class stores them, hands them out and deletes them.
 */
package com.welnonor.clipreport.engine.data.recordset;

import com.welnonor.clipreport.common.logging.Log;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class RecordSet implements Iterable<Record> {
	/**
	 * Set only through setFieldSize and reported by getColCount. It is independent of how many
	 * records are held.
	 */
	protected int fieldSize;
	
	private ArrayList<Record> dataMatrix;
	private String recordKey = "";
	private String connectionName;
	private ArrayList<String> preparedValues;

	public RecordSet()
	{
		fieldSize = 0;
		dataMatrix = new ArrayList<Record>();
		preparedValues = new ArrayList<String>();
	}
	
	public void deleteMe()
	{
		for(Record dr : dataMatrix)
		{
			dr.deleteMe();
		}
		dataMatrix.clear();
	}
	
	public void setFieldSize(int fieldSize)
	{
		this.fieldSize = fieldSize;
	}
	
	public int getRowCount()
	{
	    return dataMatrix.size();
	}
	
	public int getColCount()
	{
	    return fieldSize;
	}
    
    public ArrayList<Record> getRecordList()
    {
        // Returns the live list, so adding or removing through it changes this set. The iterator
        // below walks the same list.
        return dataMatrix;
    }
    
    @Override
    public Iterator<Record> iterator()
    {
        return dataMatrix.iterator();
    }

	public abstract void initData(Log log);
	public abstract void updateData(Log log);
    
	public abstract void addRow(ArrayList<String> rowArray, Log log);
	public abstract void addRow(String[] rowArray, Log log);
	
	public String getRecordKey()
	{
		return recordKey;
	}
	
	public void setRecordKey(String recordKey)
	{
		this.recordKey = recordKey;
	}
	
	public String getConnectName()
	{
		return connectionName;
	}
	
	public void setConnectName(String connectName)
	{
		this.connectionName = connectName;
	}
	
	public void addPreparedValue(String value)
	{
	    preparedValues.add(value);
	}
	
	public boolean equalsPreparedValue(ArrayList<String> values)
	{
	    // Returns true only when both lists have the same length and equal strings in the same
	    // order. For example, ["a","b"] matches ["a","b"] but not ["b","a"].
	    if(preparedValues.size() != values.size())
	        return false;
	    
	    int count = preparedValues.size();
	    for(int i=0;i<count;i++)
	    {
	        if(preparedValues.get(i).equals(values.get(i)) == false)
	            return false;
	    }
	    return true;
	}
}
