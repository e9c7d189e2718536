/*
 * Records the split direction as the short code 0 or 1, and maps a code back to its constant.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SplitDirect
{
	Horizontal((short)0), //가로방향 
	Vertical((short)1); //세로방향
	
	private short value;
		
	SplitDirect(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}
	
	public static SplitDirect valueOf(short nValue)
	{		
		for (SplitDirect sd : SplitDirect.values())
		{
			if(sd.value == nValue)
				return sd;
		}
		// Other codes decode to Horizontal instead of null.
		return SplitDirect.Horizontal;
	}
}
