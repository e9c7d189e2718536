/*
 * Maps line widths to short codes that rise from 0 to 600, and maps a code back to a width.
 */
package com.welnonor.clipreport.common.enums;

public enum LineWidth
{
	None((short) 0),
	W010((short) 10),
	W025((short) 25),
	W050((short) 50),
	W075((short) 75),
	W100((short) 100),
	W150((short) 150),
	W200((short) 200),
	W225((short) 225),
	W300((short) 300),
	W450((short) 450),
	W600((short) 600);

	private short value;

	private LineWidth(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Returns the first width whose code is at least the given one, so a code of 60 rounds up to
	 * W075 and any negative code gives None. This only works while the constants stay in ascending
	 * order. Codes above 600 fall back to W075, not W600.
	 */
	public static LineWidth valueOf(short value)
	{
		for(LineWidth ls : values())
		{
			if (ls .value >= value) return ls ;
		}
		return LineWidth.W075;
	}
}
