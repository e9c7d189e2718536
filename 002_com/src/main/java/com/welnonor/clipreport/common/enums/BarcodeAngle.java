/*
 * Gives each of the four constants a short code from 0 to 3. valueOf(short) scans values() for an
 * equal code, and any other code yields Angle0.
 */
package com.welnonor.clipreport.common.enums;

public enum BarcodeAngle {
	Angle0((short)0x00), Angle90((short)0x01), Angle180((short)0x02), Angle270((short)0x03);
	
	private short value;
	private BarcodeAngle(short value) {this.value = value;}
	public short getValue() {return value;}
	
	public static BarcodeAngle valueOf(short value) {
		for (BarcodeAngle ls : values())
	    	if (ls.value == value) return ls;
		return Angle0;
	}
}
