/*
 * Encodes the range-in setting as None (0) or Skip (1).
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SeriesItemRangeIn
{
	None((short) 0), Skip((short) 1);
	private short value;

	SeriesItemRangeIn(short value)
	{
		this.value = value;
	};

	public short getValue()
	{
		return value;
	}

	/**
	 * Any other code, such as 2, returns None.
	 */
	public static SeriesItemRangeIn valueOf(short value)
	{
		for (SeriesItemRangeIn ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return None;
	}

};
