/*
 * Wraps an existing DataSet and gives access to its fields, by position or by name; it has no
 * public constructor or field setters.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.DataSet;
import com.welnonor.clipreport.base.datas.fields.FieldData;

public class DataSetSQL
{
	private DataSet dataset;
		
	protected DataSetSQL(DataSet dataset)
	{
		this.dataset = dataset;
	}
	
	public DataSet getDataSet()
	{
		return dataset;
	}
	
	
	public FieldData getDataField(int index)
	{
		return dataset.getFieldDataList().get(index);
	}
	
	/**
	 * A linear, case-sensitive scan that returns the first match or null; a null name throws.
	 */
	public FieldData getDataFieldByName(String name)
	{
		RexObjectList<FieldData> list = dataset.getFieldDataList();
		
		for(int index = 0 ; index < list.size(); index++)
		{
			FieldData data = list.get(index);
			
			if(name.equals(data.getName()))
			{
				return data;
			}
		}
		
		return null;
	}
}
