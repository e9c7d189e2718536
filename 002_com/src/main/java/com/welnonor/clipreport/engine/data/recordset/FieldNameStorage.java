/*
 * Records field names in four lists, one per field type (data, report parameter, running total and
 * formula). It later returns a name's position within the list for its type. Positions are counted
 * per type, so the first data field and the first formula field both get 0. Types other than these
 * four are neither stored nor found.
 */
package com.welnonor.clipreport.engine.data.recordset;

import com.welnonor.clipreport.engine.form.data.fields.FormField;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;

import java.util.ArrayList;

public class FieldNameStorage {
	private ArrayList<String> dataFieldNameList;
	private ArrayList<String> runningTotalFieldNameList;
	private ArrayList<String> formulaFieldNameList;
	private ArrayList<String> parentFieldNameList;
	
	public FieldNameStorage()
	{
		dataFieldNameList = new ArrayList<String>();
		runningTotalFieldNameList = new ArrayList<String>();
		formulaFieldNameList = new ArrayList<String>();
		parentFieldNameList = new ArrayList<String>();
	}
	
	public void deleteMe()
	{
		dataFieldNameList.clear();
		runningTotalFieldNameList.clear();
		formulaFieldNameList.clear();
		parentFieldNameList.clear();
	}
	
	public void storeName(FormField field)
	{
		// Names are appended in call order and duplicates are kept, so a lookup finds the earliest
		// one.
		switch(field.getType())
		{
		case Data:
			dataFieldNameList.add(field.getName());
			break;
		case ReportParameter:
			parentFieldNameList.add(field.getName());
			break;
		case RunningTotal:
			runningTotalFieldNameList.add(field.getName());
			break;
		case Formula:
			formulaFieldNameList.add(field.getName());
			break;
		}
	}
	
	public int getFieldIndex(FormFieldType type, String name)
	{
		switch(type)
		{
		case Data:
			return getFieldIndex(name, dataFieldNameList);
		case ReportParameter:
			return getFieldIndex(name, parentFieldNameList);
		case RunningTotal:
			return getFieldIndex(name, runningTotalFieldNameList);
		case Formula:
			return getFieldIndex(name, formulaFieldNameList);
		}
		// Reached for any type that has no list of its own.
		return -1;
	}

	private int getFieldIndex(String name, ArrayList<String> fieldNameList)
	{
		for(int i=0;i<fieldNameList.size();i++)
		{
			String fn = fieldNameList.get(i);
			// Matching ignores case, and -1 is returned when the name is absent.
			if(fn.equalsIgnoreCase(name))
				return i;
		}
		
		return -1;
	}
}
