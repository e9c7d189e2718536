/*
 * Gives horizontal and vertical mark positions the codes 0 and 1, and maps a code back by a linear
 * scan of values().
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SeriesMarkPosition
{
	Horizontal((short)0),
	Vertical((short)1);
	
	private short value = 0;
	
	private SeriesMarkPosition(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}
	
	public static SeriesMarkPosition valueOf(short value)
	{
		for (SeriesMarkPosition ls : SeriesMarkPosition.values())
		{
			if(ls.value == value)
				return ls;
		}		
		// Codes outside 0 and 1 fall back to Horizontal, so callers never receive null.
		return SeriesMarkPosition.Horizontal;
	}
}
