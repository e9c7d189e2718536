/*
 * Gives each constant a short code from 0 to 4. valueOf(short) returns the constant with an equal
 * code, and any other code, such as -1 or 5, yields CellArcNormal.
 */
package com.welnonor.clipreport.common.enums;

public enum CellArcType {
	CellArcNormal((short)0x00), CellArc0_90((short)0x01), CellArc90_180((short)0x02), 
	CellArc180_270((short)0x03), CellArc270_0((short)0x04);
	
	private short value;
	private CellArcType(short value) {this.value = value;}
	public short getValue() {return value;}
	
	public static CellArcType valueOf(short value) {
		for (CellArcType ls : values())
	    	if (ls.value == value) return ls;
		return CellArcNormal;
	}
}
