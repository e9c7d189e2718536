/*
 * Gives the left and right vertical axis placements the short codes 0 and 1, with valueOf(short)
 * decoding them.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SeriesXYAxisVerticalDirect
{
	Left((short)0),
	Right((short)1);
	
	private short value = 0;
	
	private SeriesXYAxisVerticalDirect(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}
	
	public static SeriesXYAxisVerticalDirect valueOf(short value)
	{
		for (SeriesXYAxisVerticalDirect ls : SeriesXYAxisVerticalDirect.values())
		{
			if(ls.value == value)
				return ls;
		}		
		// Any other code, such as -1 or 5, returns Left as the default.
		return SeriesXYAxisVerticalDirect.Left;
	}
}
