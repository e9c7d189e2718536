/*
 * Codes automatic versus custom radius sizing as 0 and 1. Decoding a code outside that pair gives
 * Auto.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SizeRadiusType
{
	Auto((short)0),
	Custom((short)1);
	
	private short value = 0;
	
	private SizeRadiusType(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}
	
	public static SizeRadiusType valueOf(short value)
	{
		// The first constant whose code equals the argument wins.
		for (SizeRadiusType ls : SizeRadiusType.values())
		{
			if(ls.value == value)
				return ls;
		}		
		return SizeRadiusType.Auto;
	}
}
