package com.welnonor.clipreport.common.enums;

public enum GradientType {
	None((short)0), TopBottom((short)1), BottomTop((short)2), LeftRight((short)3), 
	RightLeft((short)4), Radial((short)5), DiagonalF((short)6), DiagonalB((short)7), RadialIn((short)8);
	
	private short value;
	private GradientType(short value) {this.value = value;}
	public short getValue() {return value;}
	
	/**
	 * Codes outside 0 to 8 return None.
	 */
	public static GradientType valueOf(short value) {
		for (GradientType gt : values())
	    	if (gt.value == value) return gt;
		return None;
	}
}
