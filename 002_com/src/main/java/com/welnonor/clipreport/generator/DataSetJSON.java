/*
 * Builds or wraps a normal DataSet read through a JSON connection from a root path, and keeps a
 * list of string-typed fields that each carry their own path.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.DataSet;
import com.welnonor.clipreport.base.datas.fields.FieldData;
import com.welnonor.clipreport.base.enums.DataAccessMethod;
import com.welnonor.clipreport.base.enums.DataSetType;
import com.welnonor.clipreport.base.enums.DataType;

public class DataSetJSON
{
	private DataSet dataset;
	
	/**
	 * The dataset holds the Connection from the given wrapper, and rootPath is stored on the JSON
	 * access method as the starting point of the field paths.
	 */
	public DataSetJSON(String dataSetName,String rootPath, ConnectionJSON connection)
	{
		dataset = new DataSet();
		
		dataset.setName(dataSetName);		
		dataset.setDataSetType(DataSetType.Normal);
		dataset.getDataSetItemNormal().setDataAccessMethod(DataAccessMethod.JSON);
		dataset.getDataSetItemNormal().setLinkedConnection(connection.getConnection());
		dataset.getDataSetItemNormal().getDataAccessMethodJSON().setRootPath(rootPath);
	}
	
	protected DataSetJSON(DataSet dataset)
	{
		this.dataset = dataset;
	}
	
	public DataSet getDataSet()
	{
		return dataset;
	}
	
	/**
	 * The field path is stored through setXMLPath, the same property the XML dataset uses, and
	 * every field is typed String.
	 */
	public void addDataField(String name, String xpath)
	{
		FieldData fieldData = new FieldData();
		fieldData.setName(name);
		fieldData.setXMLPath(xpath);
		fieldData.setDataType(DataType.String);
		dataset.getFieldDataList().add(fieldData);
	}
	
	public FieldData getDataField(int index)
	{
		return dataset.getFieldDataList().get(index);
	}
	
	/**
	 * Returns the first field whose name matches exactly, or null; a null name throws.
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
