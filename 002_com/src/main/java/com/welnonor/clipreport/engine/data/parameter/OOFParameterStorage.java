/*
 * Holds two lists of OOFField values, a common list and a report list, each tagged with a list
 * type. When adjust is called, it copies their values into a GlobalParameterManager. A list whose
 * type is "index" (in any case) is applied by position, and any other type by name. The common
 * list is applied before the report list, so the report value wins where both set the same
 * parameter. Both lists start as null, so the count and field getters need a set call first, while
 * adjust skips any list that is still null.
 */
package com.welnonor.clipreport.engine.data.parameter;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.oof.OOFField;

import java.util.ArrayList;

public class OOFParameterStorage {
	private ArrayList<OOFField> commonParameterList;
	private ArrayList<OOFField> reportParameterList;
	
	/**
	 * The constructor's default "name" selects matching by name.
	 */
	private String commonListType = null;
	private String reportListType = null;
	
	public OOFParameterStorage()
	{
		commonParameterList = null;
		reportParameterList = null;
		commonListType = "name";
		reportListType = "name";
	}
	
	public void deleteMe()
	{
	}

	public int getCommonParameterCount()
	{
		return commonParameterList.size();
	}
	
	public OOFField getCommonField(int index)
	{
		return commonParameterList.get(index);
	}
	
	public int getReportParameterCount()
	{
		return reportParameterList.size();
	}
	
	public OOFField getReportField(int index)
	{
		return reportParameterList.get(index);
	}
	
	public void setCommonParameterList(ArrayList<OOFField> parameterList, String fieldListType)
	{
		commonParameterList = parameterList;
		commonListType = fieldListType;
	}
	
	public void clearReportParameterList()
	{
		// Empties the stored list in place, which is the same object passed to
		// setReportParameterList.
		if(reportParameterList != null)
			reportParameterList.clear();
	}
	
	public void setReportParameterList(ArrayList<OOFField> parameterList, String listType)
	{
		// Keeps the caller's list by reference, so later changes to it show up in adjust.
		reportParameterList = parameterList;
		reportListType = listType;
	}
	
	public void adjust(GlobalParameterManager globalParameterManager)
	{
		adjustCommonParameters(globalParameterManager);
		adjustReportParameters(globalParameterManager);
	}

	private void adjustCommonParameters(GlobalParameterManager globalParameterManager)
	{
		if(commonParameterList !=null)
		{
			if ("index".equalsIgnoreCase(commonListType)) {
				adjustParametersFromIndex(globalParameterManager, commonParameterList);
			} else {
				adjustParameters(globalParameterManager, commonParameterList);
			}
		}
	}

	private void adjustReportParameters(GlobalParameterManager globalParameterManager)
	{
		if(reportParameterList !=null)
		{
			if("index".equalsIgnoreCase(this.reportListType)) {
				adjustParametersFromIndex(globalParameterManager, reportParameterList);
			}
			else {
				adjustParameters(globalParameterManager, reportParameterList);
			}
		}
	}

	private void adjustParametersFromIndex(GlobalParameterManager globalParameterManager, ArrayList<OOFField> oofParameterList)
	{
		int index = 0, num = 0;
		OOFField field = null;

		// Each field's target position is its name parsed as an integer. The field's own position
		// is used instead when the name is empty, not numeric or negative. For example, fields
		// named "2", "x" and "-1" at positions 0, 1 and 2 are written to positions 2, 1 and 2.
		for (index = 0; index < oofParameterList.size(); index++) {
			field = oofParameterList.get(index);

			String name = field.getName();
			num = index;
			if (!StringLib.isEmpty(name)) {
				try {
					num = Integer.parseInt(name);
					if (num < 0) num = index;
				} catch (java.lang.NumberFormatException e) {
				} catch (Exception e) {
				}
			}

			String value = field.getValue();
			if (value != null) {
				// The literal "undefined" becomes an empty string, and setIndexValue ignores
				// positions past the end of the global list.
				if (value.equalsIgnoreCase("undefined"))
					value = "";
			}
			globalParameterManager.setIndexValue(num, value);
		}
	}

	private void adjustParameters(GlobalParameterManager globalParameterManager, ArrayList<OOFField> oofParameterList)
	{
		for(OOFField field : oofParameterList)
		{
			String value = field.getValue();
			if(value != null)
			{
				if(value.equalsIgnoreCase("undefined"))
				{
					value = "";
				}
			}
			// setValue matches the name ignoring case and skips names the global list does not
			// hold.
			globalParameterManager.setValue(field.getName(), value);
		}
	}
}
