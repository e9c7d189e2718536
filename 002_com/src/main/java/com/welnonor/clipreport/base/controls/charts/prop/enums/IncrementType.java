/*
 * Encodes the increment kind as Value (0) or Partition (1).
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum IncrementType
{
	Value((short) 0), Partition((short) 1);
	private short value;

	IncrementType(short value)
	{
		this.value = value;
	};

	public short getValue()
	{
		return value;
	}

	/**
	 * An unknown code falls back to Value.
	 */
	public static IncrementType valueOf(short value)
	{
		for (IncrementType ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return Value;
	}

};
