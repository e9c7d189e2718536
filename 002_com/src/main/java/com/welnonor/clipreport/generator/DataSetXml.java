/*
 * Builds or wraps a normal DataSet read through an XML connection from a root XPath, and keeps a
 * list of string-typed fields that each carry an XPath.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.DataSet;
import com.welnonor.clipreport.base.datas.fields.FieldData;
import com.welnonor.clipreport.base.enums.DataAccessMethod;
import com.welnonor.clipreport.base.enums.DataSetType;
import com.welnonor.clipreport.base.enums.DataType;

public class DataSetXml
{
	private DataSet dataset;
	
	/**
	 * rootXPath is stored on the XML access method, and the dataset holds the Connection from the
	 * given wrapper.
	 */
	public DataSetXml(String dataSetName,String rootXPath, ConnectionXML connection)
	{
		dataset = new DataSet();
		
		dataset.setName(dataSetName);		
		dataset.setDataSetType(DataSetType.Normal);
		dataset.getDataSetItemNormal().setDataAccessMethod(DataAccessMethod.XML);
		dataset.getDataSetItemNormal().setLinkedConnection(connection.getConnection());
		dataset.getDataSetItemNormal().getDataAccessMethodXML().setRootPath(rootXPath);
	}
	
	protected DataSetXml(DataSet dataset)
	{
		this.dataset = dataset;
	}
	
	public DataSet getDataSet()
	{
		return dataset;
	}
	
	/**
	 * Each field stores its XPath and is typed String; duplicate names are appended without any
	 * check.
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
	 * Returns the earliest field with an exactly equal name, or null when none matches; a null
	 * name throws.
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
