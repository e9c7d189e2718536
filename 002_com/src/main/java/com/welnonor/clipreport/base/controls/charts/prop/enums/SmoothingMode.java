/*
 * Maps five interpolation modes to the codes 0 through 4 and back. A stored code is decoded by
 * scanning values().
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

/**
 * 보간 모드
 * */
public enum SmoothingMode
{
	Default((short)0),
	HighSpeed((short)1),
	HighQuality((short)2),
	None((short)3),
	AntiAlias((short)4);
	
	private short value = 0;
	
	private SmoothingMode(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}	
	
	public static SmoothingMode valueOf(short value)
	{
		for (SmoothingMode ls : SmoothingMode.values())
		{
			if(ls.value == value)
				return ls;
		}		
		// A code outside 0 to 4 yields Default, the constant with code 0.
		return SmoothingMode.Default;
	}
}
