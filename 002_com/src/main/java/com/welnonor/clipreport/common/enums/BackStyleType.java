/*
 * Gives each constant a short code. valueOf(short) scans for a match, but an unknown code such as
 * 5 yields Transparent, not the zero-coded Normal.
 */
package com.welnonor.clipreport.common.enums;

public enum BackStyleType {
	Normal((short)0x00), Transparent((short)0x01);
	
	private short value;
	private BackStyleType(short value) {this.value = value;}
	public short getValue() {return value;}
	
	public static BackStyleType valueOf(short value) {
		for (BackStyleType ls : values())
	    	if (ls.value == value) return ls;
		return Transparent;
	}
}
