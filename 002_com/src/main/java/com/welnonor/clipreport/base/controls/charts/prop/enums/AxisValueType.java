/*
 * Encodes ItemIndex and ItemData as the short codes 0 and 1.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum AxisValueType
{
	ItemIndex((short) 0),
	ItemData((short) 1);

	private short value;

	AxisValueType(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * Any code other than 0 or 1 yields ItemIndex.
	 */
	public static AxisValueType valueOf(short value)
	{
		for (AxisValueType ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return ItemIndex;
	}
};
