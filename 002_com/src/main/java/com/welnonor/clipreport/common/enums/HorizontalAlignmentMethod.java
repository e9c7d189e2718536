/*
 * Gives each constant a short code from 0 to 4. valueOf(short) returns the constant with an equal
 * code, and any other code, such as 7, yields Left.
 */
package com.welnonor.clipreport.common.enums;

public enum HorizontalAlignmentMethod {
	Left((short)0), Middle((short)1), Right((short)2), Equal((short)3), Both((short)4);
	
	private short value;
	private HorizontalAlignmentMethod(short value) {this.value = value;}
	public short getValue() {return value;}
	
	public static HorizontalAlignmentMethod valueOf(short value) {
		for (HorizontalAlignmentMethod ha : values())
	    	if (ha.value == value) return ha;
		return Left;
	}
}
