/*
 * Maps the two paper orientations to the short codes 0 and 1, and maps a code back to its
 * orientation.
 */
package com.welnonor.clipreport.common.enums;

public enum PaperOrientation
{
	Potrait((short) 0), Landscape((short) 1);

	private short value;

	private PaperOrientation(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * Any code other than 1 gives Potrait.
	 */
	public static PaperOrientation valueOf(short value)
	{
		for (PaperOrientation  po : values())
		{
			if (po.value == value) return po;
		}
		return PaperOrientation.Potrait;
	}
}
