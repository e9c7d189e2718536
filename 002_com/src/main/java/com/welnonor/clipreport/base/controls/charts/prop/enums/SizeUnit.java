/*
 * Holds the unit of a chart size property as the short code 0 or 1, and maps a stored code back to
 * its constant.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

/**
 * 차트에서 사이즈 속성 단위 관련 정보
 * */
public enum SizeUnit
{
	U01mm((short)0), // 0.1mm 단위
	Percent((short)1);
	
	private short value = 0;
	
	private SizeUnit(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}
	
	public static SizeUnit valueOf(short value)
	{
		for (SizeUnit ls : SizeUnit.values())
		{
			if(ls.value == value)
				return ls;
		}		
		// Any unmatched code falls back to U01mm, the code-0 unit.
		return SizeUnit.U01mm;
	}
}
