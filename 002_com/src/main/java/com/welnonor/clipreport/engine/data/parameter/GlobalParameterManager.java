/*
 * Keeps an ordered list of name/value parameters that can be read by position and updated by name
 * or by position. Name lookups ignore case, scan the list from the front and stop at the first
 * match. A duplicate name therefore leaves the later entries unreachable by name.
 */
package com.welnonor.clipreport.engine.data.parameter;

import java.util.ArrayList;

public class GlobalParameterManager {
	private ArrayList<Parameter> parameterList;
	
	public GlobalParameterManager()
	{
		parameterList = new ArrayList<Parameter>();
	}
	
	public void deleteMe()
	{
		deleteAllParameters();
		parameterList = null;
	}
	
	public int getCount()
	{
		return parameterList.size();
	}
	
	public String getName(int index)
	{
		return parameterList.get(index).getName();
	}
	
	public String getValue(int index)
	{
		return parameterList.get(index).getValue();
	}
	
	public void addParameter(String name, String value)
	{
		Parameter p = new Parameter(name, value);
		parameterList.add(p);
	}
	
	public void setValue(String name, String value)
	{
		// Only the first entry whose name matches is changed, and an unknown name changes nothing.
		// The literal "undefined" is stored as an empty string, and null is stored as null.
		for(Parameter p : parameterList)
		{
			if(name.compareToIgnoreCase(p.getName()) == 0)
			{
				if(value != null)
				{
					if(value.equals("undefined"))
						value = "";
					p.setValue(value);   // null이 아닐 경우 등록.
				}
				else
				{
					p.setValue(null);    // null인 경우 등록.
				}
				break;
			}
		}
	}
	
	public void setIndexValue(int index, String value)
	{
		// An index at or past the end is silently ignored. A negative index is passed on to the
		// list lookup.
		if(index < parameterList.size())
		{
			Parameter p = parameterList.get(index);
			p.setValue(value);
		}
	}
	
	public void deleteAllParameters()
	{
		for(Parameter p : parameterList)
			p.deleteMe();
		parameterList.clear();
	}
	
	public int getIndex(String name)
	{
		int index = 0;
		for(index = 0;index<parameterList.size();index++)
		{
			Parameter p = parameterList.get(index);
			if(name.compareToIgnoreCase(p.getName()) == 0)
			{
				return index;
			}
		}
		// -1 means no entry has that name.
		return -1;
	}
}
