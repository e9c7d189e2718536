package com.welnonor.clipreport.base.controls.charts.prop.enums;

/**
 * Binds each chart series kind to a fixed negative short code. Decoding scans all ten constants
 * and compares the codes exactly.
 */
public enum SeriesType
{
	Bar((short)-15510),
	Line((short)-15509),
	Area((short)-15507),
	Pie((short)-15506),
	Point((short)-15496),
	Bubble((short)-15495),
	Radar((short)-15487),
	Donut((short)-15484),
	Curve((short)-15483),
	Candle((short)-15481);
		
	private short value = 0;
	
	private SeriesType(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}
	
	/**
	 * The codes are spaced unevenly, so a gap such as -15508 matches nothing and falls back to
	 * Bar.
	 */
	public static SeriesType valueOf(short value)
	{
		for (SeriesType ls : SeriesType.values())
		{
			if(ls.value == value)
				return ls;
		}		
		return SeriesType.Bar;
	}
}
