/*
 * Encodes the offset unit as Numeric (0) or Percent (1) and decodes it.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum OffsetCoordinateUnit
{
	Numeric((short) 0), Percent((short) 1);
	private short value;

	OffsetCoordinateUnit(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * Any code but 0 or 1 yields Numeric.
	 */
	public static OffsetCoordinateUnit valueOf(short value)
	{
		for (OffsetCoordinateUnit ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return Numeric;
	}
};
