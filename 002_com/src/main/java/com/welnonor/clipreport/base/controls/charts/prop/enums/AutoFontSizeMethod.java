/*
 * Assigns the four font-size modes the short codes 0 to 3 and maps codes back to modes.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum AutoFontSizeMethod
{
	None((short) 0), OnlyLess((short) 1), OnlyMore((short) 2), LessMore((short) 3);
	private short value;

	AutoFontSizeMethod(short value)
	{
		this.value = value;
	};

	public short getValue()
	{
		return value;
	}

	/**
	 * Does a linear scan of values(); any code outside 0 to 3, for example -1, returns None.
	 */
	public static AutoFontSizeMethod valueOf(short value)
	{
		for (AutoFontSizeMethod ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return None;
	}
};
