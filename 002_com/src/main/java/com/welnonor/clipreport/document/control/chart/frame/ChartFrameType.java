/*
 * Maps each chart frame kind to a short code from 0 to 2.
 */
package com.welnonor.clipreport.document.control.chart.frame;

public enum ChartFrameType {

	XYAxis((short)0),
	Pie((short)1),
	Radar((short)2);
	
	ChartFrameType(short value) {this.value = value;}
	private short value;
	public short getValue() {return value;}

	/**
	 * Searches values() in order; an unknown code such as 5 falls back to XYAxis instead of
	 * throwing.
	 */
	public static ChartFrameType valueOf(short value)
	{
	   for ( ChartFrameType ls : ChartFrameType.values() ) { if(ls.value == value) return ls; }
	   return XYAxis;
	}	
	
	
}
