/*
 * Maps five horizontal text alignments to the short codes 0 through 4, and turns a stored code
 * back into its constant.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum TextHorizontalAlignment
{
	Left((short)0),
	Middle((short)1),
	Right((short)2),
	Equal((short)3),
	Both((short)4);
	
	private short value = 0;
	
	private TextHorizontalAlignment(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}
	
	public static TextHorizontalAlignment valueOf(short value)
	{
		for (TextHorizontalAlignment ls : TextHorizontalAlignment.values())
		{
			if(ls.value == value)
				return ls;
		}		
		// Codes outside 0 to 4, for example 7, match nothing in the scan and return Left.
		return TextHorizontalAlignment.Left;
	}
}
