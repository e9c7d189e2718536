/*
 * Gives each constant a short code from 0 to 6. valueOf(short) scans values() for an equal code,
 * and any unmatched code, such as 9, yields None.
 */
package com.welnonor.clipreport.common.enums;

public enum ImageDrawMethod {
	None((short)0), OriginalSize((short)1), Stretch((short)2), Tile((short)3), 
    Zoom((short)4), ZoomOnlyShrink((short)5), LeftTop((short)6);
	
	private short value;
	private ImageDrawMethod(short value) {this.value = value;}
	public short getValue() {return value;}
	
	public static ImageDrawMethod valueOf(short value) {
		for (ImageDrawMethod idm : values())
	    	if (idm.value == value) return idm;
		return None;
	}
}
