package com.welnonor.clipreport.engine.form.data.function;

/**
 * A parameter of a global script function: its name and the raw value of its data type.
 */
public class FormGlobalFunctionParameter
{
	private String name = "";
	private int dataType = 0;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setDataType(int dataType)
	{
		this.dataType = dataType;
	}
}
