/*
 * Builds or wraps a normal DataSet that reads through a CSV connection and keeps a list of
 * string-typed fields. Fields can be looked up by position or by name.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.DataSet;
import com.welnonor.clipreport.base.datas.fields.FieldData;
import com.welnonor.clipreport.base.enums.DataAccessMethod;
import com.welnonor.clipreport.base.enums.DataSetType;
import com.welnonor.clipreport.base.enums.DataType;

public class DataSetCSV
{
	private DataSet dataset;
	
	/**
	 * Links the dataset to the Connection inside the given wrapper, not to a copy, and
	 * recordSetIndex picks which record set of the file is read.
	 */
	public DataSetCSV(String dataSetName,int recordSetIndex, ConnectionCSV connection)
	{
		dataset = new DataSet();
		
		dataset.setName(dataSetName);		
		dataset.setDataSetType(DataSetType.Normal);
		dataset.getDataSetItemNormal().setDataAccessMethod(DataAccessMethod.CSV);
		dataset.getDataSetItemNormal().setLinkedConnection(connection.getConnection());
		dataset.getDataSetItemNormal().getDataAccessMethodCSV().setRecordsetIndex(recordSetIndex);
	}
	
	protected DataSetCSV(DataSet dataset)
	{
		this.dataset = dataset;
	}
	
	public DataSet getDataSet()
	{
		return dataset;
	}
	
	/**
	 * Every field added here is typed String, and a duplicate name is appended again instead of
	 * being rejected.
	 */
	public void addDataField(String name)
	{
		FieldData fieldData = new FieldData();
		fieldData.setName(name);
		fieldData.setDataType(DataType.String);
		dataset.getFieldDataList().add(fieldData);
	}
	
	public FieldData getDataField(int index)
	{
		return dataset.getFieldDataList().get(index);
	}
	
	/**
	 * Scans in order and returns the first match, so with duplicate names the earliest field wins;
	 * no match returns null, and a null name throws.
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
