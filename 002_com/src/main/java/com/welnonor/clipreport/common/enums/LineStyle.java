/*
 * Maps each line style to the short code it is stored as, and maps a code back to its style.
 */
package com.welnonor.clipreport.common.enums;

public enum LineStyle
{
	None((short) 0),
	Solid((short) 1),
	Dash((short) 2),
	Dot((short) 3),
	DashDot((short) 4),
	DashDotDot((short) 5),
	Strong((short) 7),
	DoubleLine((short) 8),
	StrongDouble((short) 9),
	WideDash((short) 11),
	InnerLine((short) 21);

	private short value;

	private LineStyle(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Looks for an exact code match in declaration order; codes in the gaps, such as 6 or 10, and
	 * any unknown code give None.
	 */
	public static LineStyle valueOf(short value)
	{
		for(LineStyle ls : values())
		{
			if (ls .value == value) return ls ;
		}
		return LineStyle.None;
	}

}
