/*
 * Encodes Left, Top, Right, Bottom and Custom as the codes 0 to 4 and decodes them.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum LegendPositionType
{
	Left((short) 0), Top((short) 1), Right((short) 2), Bottom((short) 3), Custom((short) 4);
	private short value;

	LegendPositionType(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * A code outside 0 to 4 falls back to Left.
	 */
	public static LegendPositionType valueOf(short value)
	{
		for (LegendPositionType ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return Left;
	}
};
