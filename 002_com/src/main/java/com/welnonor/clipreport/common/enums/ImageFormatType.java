/*
 * Gives each constant a short code from 0 to 4. valueOf(short) scans for an equal code, and an
 * unmatched code such as 5 yields None.
 */
package com.welnonor.clipreport.common.enums;

public enum ImageFormatType {
	None((short)0), BMP((short)1), JPG((short)2), PNG((short)3), GIF((short)4);
	
	private short value;
	private ImageFormatType(short value) {this.value = value;}
	public short getValue() {return value;}
	
	public static ImageFormatType valueOf(short value) {
		for (ImageFormatType cs : values())
	    	if (cs.value == value) return cs;
		return None;
	}
}
