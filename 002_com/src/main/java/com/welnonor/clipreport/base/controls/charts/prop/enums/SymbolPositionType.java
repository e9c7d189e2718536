/*
 * Pairs left and right symbol positions with the codes 0 and 1, and converts a stored code back to
 * its constant.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

/**
 * 심볼 위치
 * */
public enum SymbolPositionType
{
	Left((short)0),
	Right((short)1);
	
	private short value = 0;
	
	private SymbolPositionType(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}
	
	public static SymbolPositionType valueOf(short value)
	{
		for (SymbolPositionType ls : SymbolPositionType.values())
		{
			if(ls.value == value)
				return ls;
		}		
		// Any other code, for example 3, falls back to Left.
		return SymbolPositionType.Left;
	}
}
