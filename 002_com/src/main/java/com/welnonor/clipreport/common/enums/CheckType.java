/*
 * Gives each constant a short code from 0 to 3. valueOf(short) scans for an equal code, and any
 * other code yields V.
 */
package com.welnonor.clipreport.common.enums;

public enum CheckType {
	V((short)0), Rectangle((short)1), Ellipse((short)2), RoundRectangle((short)3);
	
	private short value;
	private CheckType(short value) {this.value = value;}
	public short getValue() {return value;}
	
	public static CheckType valueOf(short value) {
		for (CheckType cs : values())
	    	if (cs.value == value) return cs;
		return V;
	}
}
