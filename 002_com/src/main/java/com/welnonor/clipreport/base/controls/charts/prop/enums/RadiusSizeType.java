/*
 * Encodes the radius sizing as Auto (0) or Custom (1).
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum RadiusSizeType
{
	Auto((short) 0), Custom((short) 1);
	private short value;

	RadiusSizeType(short value)
	{
		this.value = value;
	};

	public short getValue()
	{
		return value;
	}

	/**
	 * Codes other than 0 and 1 return Auto.
	 */
	public static RadiusSizeType valueOf(short value)
	{
		for (RadiusSizeType ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return Auto;
	}

};
