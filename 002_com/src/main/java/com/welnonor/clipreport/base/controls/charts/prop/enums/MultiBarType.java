/*
 * Gives the six bar arrangements the codes 0 to 5 and decodes stored codes back.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum MultiBarType
{
	Overlap((short) 0), Side((short) 1), Stack((short) 2), Stack100((short) 3), SideAll((short) 4), SelfStack((short) 5);
	private short value;

	MultiBarType(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * Does a linear scan over values(); a code such as 6 has no match and returns Overlap.
	 */
	public static MultiBarType valueOf(short value)
	{
		for (MultiBarType mb : values())
		{
			if (mb.value == value)
				return mb;
		}
		return Overlap;
	}

};
