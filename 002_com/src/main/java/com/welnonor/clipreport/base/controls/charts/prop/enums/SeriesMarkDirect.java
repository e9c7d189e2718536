/*
 * Pairs forward and reverse mark direction with the short codes 0 and 1, and converts a stored
 * code back into its constant.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SeriesMarkDirect
{
	Forward((short)0),	//순방향
	Reverse((short)1);	//역방향
	
	private short value = 0;
	
	private SeriesMarkDirect(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}
	
	/**
	 * Any code other than 0 or 1, for example 2, scans every constant without a match and yields
	 * Forward.
	 */
	public static SeriesMarkDirect valueOf(short value)
	{
		for (SeriesMarkDirect ls : SeriesMarkDirect.values())
		{
			if(ls.value == value)
				return ls;
		}		
		return SeriesMarkDirect.Forward;
	}
}
