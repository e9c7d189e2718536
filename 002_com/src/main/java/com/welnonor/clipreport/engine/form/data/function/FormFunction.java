/*
 * Holds a named script function and its parameter list, and builds declaration text from them.
 * getScriptString reads the list when it is called, so the parameters must be added first.
 */
package com.welnonor.clipreport.engine.form.data.function;

import java.util.ArrayList;

public class FormFunction
{
	protected String name = "";
	protected String script = "";
	protected ArrayList<FormFunctionParameter> parameterList = new ArrayList<FormFunctionParameter>();

	public FormFunction()
	{

	}

	public ArrayList<FormFunctionParameter> getParameterList()
	{
		return parameterList;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getScript()
	{
		return script;
	}

	public void setScript(String script)
	{
		this.script = script;
	}

	/**
	 * With name "sum", parameters a and b, and script "return a+b;", this gives "function sum(a,
	 * b) {return a+b;}" plus CRLF. With no parameters the parentheses stay empty.
	 */
	public String getScriptString()
	{
		String scriptString = "";

		// Function 시작
		scriptString += "function ";
		scriptString += getName();
		scriptString += "(";

		int count = getParameterList().size();
		for (int index = 0; index < count; index++)
		{
			scriptString += getParameterList().get(index).getName();
			// A separator goes only between names, so the last name has no trailing comma.
			if (index != (count - 1))
			{
				scriptString += ", ";
			}
		}

		scriptString += ") {";
		scriptString += getScript();
		scriptString += "}\r\n";

		return scriptString;
	}
}
