/*
 * Same shape as TextPivot but with a fifth choice, Pivot270, at code 4. The codes 0 to 4 map to
 * the constants in declaration order.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

/**
 * 피벗 방식
 * */
public enum TextPivotType
{
	PivotNone((short)0),
	PivotVertical((short)1),	//수직 회전
	Pivot90((short)2),
	Pivot45((short)3),
	Pivot270((short)4);			//270도 회전
	
	private short value = 0;
	
	private TextPivotType(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}
	
	public static TextPivotType valueOf(short value)
	{
		for (TextPivotType ls : TextPivotType.values())
		{
			if(ls.value == value)
				return ls;
		}		
		// A code such as 5 finds no match and returns PivotNone.
		return TextPivotType.PivotNone;
	}
}
