/*
 * An abstract row of string values addressed by field index, with a shallow clone and a comparison
 * over chosen field indexes.
 */
package com.welnonor.clipreport.engine.data.recordset;

import java.util.ArrayList;

public abstract class Record implements Cloneable
{
	public abstract void deleteMe();
	/**
	 * Object.clone copies the fields only, so the copy shares any referenced objects with the
	 * original. Returns null if cloning fails.
	 */
	public Object clone()
	{
		Object objRecord = null;
		try
		{
			objRecord = super.clone();
			return objRecord;
		}
		catch (CloneNotSupportedException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	public abstract String getValue(int fieldIndex);
	public abstract void setValue(int fieldIndex, String value);
	public abstract void setValue(int fieldIndex, String value, boolean btrace);
	
	/**
	 * Returns false at the first listed index where this record's value is non-null and
	 * currentRecord's value is null or different. An index where this record holds null is
	 * skipped, and an empty index list returns true.
	 */
	public boolean equals(Record currentRecord, ArrayList<Integer> refIndexList)
	{
		String rvaluePreview = "";
		String rvalueCurrent = "";
		
		for(Integer refIndex : refIndexList)
		{
			rvalueCurrent = getValue(refIndex);
			
			if(currentRecord != null)
				rvaluePreview = currentRecord.getValue(refIndex);
			
			if(rvalueCurrent != null)
			{
				if(rvaluePreview != null && rvalueCurrent.compareTo(rvaluePreview)==0)
			    {
	                continue;
			    }
                else
                {
                    return false;
                }
			}
		}
		return true;
	}

	public abstract boolean isEmpty();
}
