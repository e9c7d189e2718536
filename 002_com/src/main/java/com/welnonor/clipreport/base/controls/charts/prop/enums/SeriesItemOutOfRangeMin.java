/*
 * Encodes LessEqual and LessThen as the short codes 0 and 1 and decodes them.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SeriesItemOutOfRangeMin
{
	LessEqual((short) 0), LessThen((short) 1);
	private short value;

	SeriesItemOutOfRangeMin(short value)
	{
		this.value = value;
	};

	public short getValue()
	{
		return value;
	}

	/**
	 * Codes other than 0 and 1 fall back to LessEqual.
	 */
	public static SeriesItemOutOfRangeMin valueOf(short value)
	{
		for (SeriesItemOutOfRangeMin ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return LessEqual;
	}

};
