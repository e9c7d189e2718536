/*
 * Maps None, Stair and InvertedStair to the codes 0 to 2 and decodes them back.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SeriesLineStairStyle
{
	None((short) 0), Stair((short) 1), InvertedStair((short) 2);
	private short value;

	SeriesLineStairStyle(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * An unmatched code, such as 3, decodes to None, so the result is never null.
	 */
	public static SeriesLineStairStyle valueOf(short value)
	{
		for (SeriesLineStairStyle ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return None;
	}
};
