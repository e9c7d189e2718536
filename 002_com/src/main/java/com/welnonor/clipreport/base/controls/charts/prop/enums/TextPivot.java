/*
 * Encodes text rotation choices as the codes 0 through 3, and decodes a code by scanning values().
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum TextPivot
{
	None((short)0),
	Vertical((short)1),		//수직 회전
	P90((short)2),
	P45((short)3);			//45도 회전
	
	private short value = 0;
	
	private TextPivot(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}
	
	public static TextPivot valueOf(short value)
	{
		for (TextPivot ls : TextPivot.values())
		{
			if(ls.value == value)
				return ls;
		}		
		// Unmatched codes return None, the code-0 constant.
		return TextPivot.None;
	}
}
