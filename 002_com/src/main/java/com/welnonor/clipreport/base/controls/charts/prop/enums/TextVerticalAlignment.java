/*
 * Maps top, center and bottom text alignment to the codes 0, 1 and 2, and converts stored codes
 * back by a linear scan.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum TextVerticalAlignment
{
	Top((short)0),
	Center((short)1),
	Bottom((short)2);
	
	private short value = 0;
	
	private TextVerticalAlignment(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}
	
	public static TextVerticalAlignment valueOf(short value)
	{
		for (TextVerticalAlignment ls : TextVerticalAlignment.values())
		{
			if(ls.value == value)
				return ls;
		}		
		// Any code outside 0 to 2 returns Top.
		return TextVerticalAlignment.Top;
	}
}
