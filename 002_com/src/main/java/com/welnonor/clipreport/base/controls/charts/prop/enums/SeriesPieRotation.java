/*
 * Encodes pie rotation as a signed short code: -1 for Clockwise and 1 for CounterClockwise.
 * valueOf(short) decodes a stored code by scanning both constants.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SeriesPieRotation
{
	Clockwise((short)-1),
	CounterClockwise((short)1);
	
	private short value = 0;
	
	private SeriesPieRotation(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}
	
	public static SeriesPieRotation valueOf(short value)
	{
		for (SeriesPieRotation ls : SeriesPieRotation.values())
		{
			if(ls.value == value)
				return ls;
		}		
		// Zero, or any code other than -1 and 1, resolves to Clockwise.
		return SeriesPieRotation.Clockwise;
	}
}
