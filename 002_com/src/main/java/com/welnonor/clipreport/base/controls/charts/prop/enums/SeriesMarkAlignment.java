/*
 * Maps the two series mark alignment choices to short codes and back. An unknown code turns into
 * MarkAlignmentAround rather than null.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SeriesMarkAlignment
{
	MarkAlignmentAround((short)0),
	MarkAlignment((short)1);
	
	private short value = 0;
	
	private SeriesMarkAlignment(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}
	
	/**
	 * Overloads the built-in valueOf(String) by parameter type, so both stay callable.
	 */
	public static SeriesMarkAlignment valueOf(short value)
	{
		for (SeriesMarkAlignment ls : SeriesMarkAlignment.values())
		{
			if(ls.value == value)
				return ls;
		}		
		return SeriesMarkAlignment.MarkAlignmentAround;
	}
}
