/*
 * Holds one prepared replacement: a position in indexOf, the text to put there, and a flag saying
 * whether that text is a string value. Instances sort in ascending order of position through
 * compareTo.
 */
package com.welnonor.clipreport.engine.form.data.util;

public class FormPreparedReplaceInfo implements Comparable< FormPreparedReplaceInfo >
{    
	/**
	 * index.
	 */
	private int indexOf = -1;
	
	/**
	 * replace value.
	 */
	private String replaceValue = "";
	/**
	 * Defaults to true. toString leaves this flag out and prints only indexOf and replaceValue.
	 */
	private boolean isString = true;
	
	public FormPreparedReplaceInfo()
	{

	}
	
	public int getIndexOf()
	{
		return indexOf;
	}
	
	public void setIndexOf( int indexOf )
	{
		this.indexOf = indexOf;
	}
	
	public void setReplaceValue(String value)
	{
		replaceValue = value;
	}
	
	public String getReplaceValue()
	{
		return replaceValue;
	}
	
	public void setIsString( boolean value )
	{
		isString = value;
	}
	
	public boolean isString()
	{
		return isString;
	}
	
	@Override
	public String toString()
	{
		return String.format("[IndexOf : %d, ReplaceValue : %s]", indexOf, replaceValue);
	}

	/**
	 * Uses explicit comparisons rather than subtraction, so positions near the int limits still
	 * order correctly.
	 */
	@Override
	public int compareTo( FormPreparedReplaceInfo another)
	{
		if( indexOf < another.getIndexOf() )
			return -1;				
		else if( indexOf > another.getIndexOf() )
			return 1;				
		// Equal positions give 0 and replaceValue is never compared, so two entries at the same
		// index count as equal.
		return 0;
	}
}
