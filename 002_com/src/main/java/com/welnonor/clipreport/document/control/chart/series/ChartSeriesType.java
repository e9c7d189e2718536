/*
 * Maps each chart series kind to a 16-bit code stored as a short.
 */
package com.welnonor.clipreport.document.control.chart.series;

public enum ChartSeriesType {

	Bar((short)0xC36A),
	Line((short)0xC36B),
	Area((short)0xC36D),
	Pie((short)0xC36E),
	Point((short)0xC378),
	Bubble((short)0xC379),
	Radar((short)0xC381),
	Donut((short)0xC384),
	Curve((short)0xC385);

	ChartSeriesType(short value) {this.value = value;}
	private short value;
	public short getValue() {return value;}

	/**
	 * Searches values() in order; a code that matches no constant falls back to Bar. The cast
	 * makes each code negative as a short, so callers must pass the same cast value, such as
	 * (short)0xC36B.
	 */
	public static ChartSeriesType valueOf(short value)
	{
		for ( ChartSeriesType ls : ChartSeriesType.values() ) { if(ls.value == value) return ls; }
		return Bar;
	}	
}
