/*
 * Encodes GreaterEqual and GreaterThen as the short codes 0 and 1 and decodes them.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SeriesItemOutOfRangeMax
{
	GreaterEqual((short) 0), GreaterThen((short) 1);
	private short value;

	SeriesItemOutOfRangeMax(short value)
	{
		this.value = value;
	};

	public short getValue()
	{
		return value;
	}

	/**
	 * Codes other than 0 and 1 fall back to GreaterEqual.
	 */
	public static SeriesItemOutOfRangeMax valueOf(short value)
	{
		for (SeriesItemOutOfRangeMax ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return GreaterEqual;
	}

};
