/*
 * Gives each constant a short code. valueOf(short) returns the constant with an equal code, and
 * any code other than 0 or 1 yields Text.
 */
package com.welnonor.clipreport.common.enums;

public enum CellContentType {
	Text((short)0x00), Checkbox((short)0x01);
	
	private short value;
	private CellContentType(short value) {this.value = value;}
	public short getValue() {return value;}
	
	public static CellContentType valueOf(short value) {
		for (CellContentType ls : values())
	    	if (ls.value == value) return ls;
		return Text;
	}
}
