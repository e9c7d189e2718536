/*
 * Defines a parameter type that has only a constructor and no state or behaviour.
 */
package com.welnonor.clipreport.engine.form.functions;

public class FormFunctionParameter
{
	public FormFunctionParameter()
	{

	}
}
