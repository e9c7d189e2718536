/*
 * Holds one function parameter as a name, an int data type and a parameter type string, all fixed
 * by the constructor and read through getters or toString.
 */
package com.welnonor.clipreport.common.util.data.jdbc;

public class FunctionParameter {
	private String name;
	private int dataType;
	private String parameterType;
	
	public FunctionParameter(String name, int dataType, String parameterType) {
		this.name = name;
		this.dataType = dataType;
		this.parameterType = parameterType;
	}
	
	public String getName() {
		return name;
	}
	
	public int getDataType() {
		return dataType;
	}
	
	public String getParameterType() {
		return parameterType;
	}
	
	@Override
	public String toString() {
		return "FunctionParameter [name=" + name + ", dataType=" + dataType
				+ ", parameterType=" + parameterType + "]";
	}
	
	
}
