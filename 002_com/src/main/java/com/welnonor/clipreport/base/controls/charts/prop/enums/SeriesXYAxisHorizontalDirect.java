/*
 * Stores whether a horizontal axis sits at the top (0) or the bottom (1) as a short, and turns a
 * stored code back into its constant.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SeriesXYAxisHorizontalDirect
{
	Top((short)0),
	Bottom((short)1);
	
	private short value = 0;
	
	private SeriesXYAxisHorizontalDirect(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}
	
	public static SeriesXYAxisHorizontalDirect valueOf(short value)
	{
		for (SeriesXYAxisHorizontalDirect ls : SeriesXYAxisHorizontalDirect.values())
		{
			if(ls.value == value)
				return ls;
		}		
		// Unmatched codes, negative ones included, return Top.
		return SeriesXYAxisHorizontalDirect.Top;
	}
}
