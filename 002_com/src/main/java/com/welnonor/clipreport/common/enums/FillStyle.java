/*
 * Gives each constant a short code from 0 to 9. valueOf(short) scans values() for an equal code,
 * and any other code, such as 10 or -1, yields None.
 */
package com.welnonor.clipreport.common.enums;

public enum FillStyle {
	None((short)0), HorizontalLine((short)1), VerticalLine((short)2), CrossLine((short)3), BackDiagonalLine((short)4), 
	FrontDiagonalLine((short)5), CrossDiagonalLine((short)6), DotDensed((short)7), Dot((short)8), DotRare((short)9);
	
	private short value;
	private FillStyle(short value) {this.value = value;}
	public short getValue() {return value;}
	
	public static FillStyle valueOf(short value) {
		for (FillStyle ls : values())
	    	if (ls.value == value) return ls;
		return None;
	}
}
