/*
 * Gives each constant a short code. valueOf(short) overloads the built-in valueOf(String) and
 * scans values() for an equal code. Any unmatched code, such as 9, yields None.
 */
package com.welnonor.clipreport.common.enums;

public enum AutoFontSizeMethod {
	None((short)0x00), OnlyLess((short)0x01), OnlyMore((short)0x02), LessMore((short)0x03);
	
	private short value;
	private AutoFontSizeMethod(short value) {this.value = value;}
	public short getValue() {return value;}
	
	public static AutoFontSizeMethod valueOf(short value) {
		for (AutoFontSizeMethod afs : values())
	    	if (afs.value == value) return afs;
		return None;
	}
}
