/*
 * Holds a list of FormLinkParameter entries that callers change only through the live list
 * returned by getParameterList.
 */
package com.welnonor.clipreport.engine.form.functions;

import java.util.ArrayList;

public class FormFunction
{
	protected ArrayList<FormLinkParameter> parameterList = new ArrayList<FormLinkParameter>();

	public FormFunction()
	{

	}

	public ArrayList<FormLinkParameter> getParameterList()
	{
		return parameterList;
	}
}
