package com.welnonor.clipreport.engine.form.data.function;

/**
 * A parameter of a form script function, named in the function's declaration.
 */
public class FormFunctionParameter
{
	private String name = "";

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
