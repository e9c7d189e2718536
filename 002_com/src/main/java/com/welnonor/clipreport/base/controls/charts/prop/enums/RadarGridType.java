/*
 * Maps Line, Arc and Tick to the codes 0 to 2 and decodes them back.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum RadarGridType
{
	Line((short) 0), Arc((short) 1), Tick((short) 2);
	private short value;

	RadarGridType(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * An unknown code decodes to Line.
	 */
	public static RadarGridType valueOf(short value)
	{
		for (RadarGridType ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return Line;
	}
};
