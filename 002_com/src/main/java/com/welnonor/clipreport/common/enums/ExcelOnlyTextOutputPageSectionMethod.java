/*
 * Three constants are parsed by fromString, which compares ignoring case. Any unmatched text, such
 * as "Once", yields None, and a null argument throws NullPointerException.
 */
package com.welnonor.clipreport.common.enums;

public enum ExcelOnlyTextOutputPageSectionMethod {
	
	//values()[0]
	None,
	//values()[1]
	AtOnce,
	//values()[2]
	RepeatAtEachPage;
	
	public static ExcelOnlyTextOutputPageSectionMethod fromString(String s){
		if(s.equalsIgnoreCase("None"))
			return None;
		else if(s.equalsIgnoreCase("AtOnce"))
			return AtOnce;
		else if(s.equalsIgnoreCase("RepeatAtEachPage"))
			return RepeatAtEachPage;
		else
			return None;
			
	}
	
}
