/*
 * Holds a named global script function and its FormGlobalFunctionParameter list, and builds its
 * declaration text. The names are read from the list at call time, so the list must be filled
 * before getScriptString runs.
 */
package com.welnonor.clipreport.engine.form.data.function;

import java.util.ArrayList;

public class FormGlobalFunction
{
	protected String name = "";
	protected String script = "";
	protected ArrayList<FormGlobalFunctionParameter> parameterList = new ArrayList<FormGlobalFunctionParameter>();

	public FormGlobalFunction()
	{
		
	}

	public ArrayList<FormGlobalFunctionParameter> getParameterList()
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
	 * Name "f", parameters x, y and z, and script "return x;" give "function f(x, y, z) {return
	 * x;}" followed by CRLF. An empty name leaves "function (" with nothing between.
	 */
	public String getScriptString()
	{
		String scriptString = "";
		
		// Function 시작
		scriptString += "function ";
		scriptString += getName();
		scriptString += "(";
		
		int count = getParameterList().size();
		for(int index = 0; index < count; index++)
		{
			scriptString += getParameterList().get(index).getName();
			// Skipping the separator after index count-1 keeps a single parameter as just its
			// name.
			if(index != (count-1))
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
