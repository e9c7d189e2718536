/*
 * Lists the ways equal alignment can be handled for RTF, read from their names as text.
 */
package com.welnonor.clipreport.common.enums;

public enum RTFProcessEqualAlign {
	AsLeft, AsCenter, AsRight, AsJustify;
	
	/**
	 * Matches the constant names without regard to case, so "ascenter" gives AsCenter. Any other
	 * string gives AsLeft, and a null str throws NullPointerException because equalsIgnoreCase is
	 * called on it.
	 */
	public static RTFProcessEqualAlign fromString(String str){
		if(str.equalsIgnoreCase("AsLeft")){
			return RTFProcessEqualAlign.AsLeft;
		} else if(str.equalsIgnoreCase("AsCenter")){
			return RTFProcessEqualAlign.AsCenter;
		} else if(str.equalsIgnoreCase("AsRight")){
			return RTFProcessEqualAlign.AsRight;
		} else if(str.equalsIgnoreCase("AsJustify")){
			return RTFProcessEqualAlign.AsJustify;
		}
		return RTFProcessEqualAlign.AsLeft;
	}
}
