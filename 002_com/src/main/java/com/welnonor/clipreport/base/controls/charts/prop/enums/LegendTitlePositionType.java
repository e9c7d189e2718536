/*
 * Maps LeftTop, MiddleTop and RightTop to the codes 0 to 2 and back.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum LegendTitlePositionType
{
	LeftTop((short) 0), MiddleTop((short) 1), RightTop((short) 2);
	private short value;

	LegendTitlePositionType(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * Any unmatched code, such as -1, returns LeftTop.
	 */
	public static LegendTitlePositionType valueOf(short value)
	{
		for (LegendTitlePositionType ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return LeftTop;
	}
};
