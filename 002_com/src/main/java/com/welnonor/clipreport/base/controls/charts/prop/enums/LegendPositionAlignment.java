/*
 * Maps LeftTop, CenterMiddle and RightBottom to the codes 0 to 2 and decodes stored codes.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum LegendPositionAlignment
{
	LeftTop((short) 0), CenterMiddle((short) 1), RightBottom((short) 2);
	private short value;

	LegendPositionAlignment(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * Unlike the other enums here, the fallback is CenterMiddle (code 1), not the code-0 constant,
	 * so an input of 5 yields CenterMiddle.
	 */
	public static LegendPositionAlignment valueOf(short value)
	{
		for (LegendPositionAlignment ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return CenterMiddle;
	}
};
