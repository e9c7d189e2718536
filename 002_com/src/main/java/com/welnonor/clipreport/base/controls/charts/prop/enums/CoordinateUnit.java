/*
 * Encodes the two coordinate units as the short codes 0 and 1 and decodes them.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum CoordinateUnit
{
	Coordinate01mm((short) 0), CoordinatePercent((short) 1);
	private short value;

	CoordinateUnit(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * Codes other than 0 and 1 fall back to Coordinate01mm.
	 */
	public static CoordinateUnit valueOf(short value)
	{
		for (CoordinateUnit ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return Coordinate01mm;
	}
};
