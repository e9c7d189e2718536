/*
 * Encodes the legend item kind as SeriesName (0) or SeriesValue (1).
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum LegendItemType
{
	SeriesName((short) 0), SeriesValue((short) 1);
	private short value;

	LegendItemType(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * Any other code decodes to SeriesName, so callers never receive null.
	 */
	public static LegendItemType valueOf(short value)
	{
		for (LegendItemType ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return SeriesName;
	}
};
