/*
 * Two constants are parsed by fromString, which ignores case. Any text other than AsText or
 * AsGeneral returns AsText.
 */
package com.welnonor.clipreport.common.enums;

public enum ExcelProcessGeneralFormat {
	
	//values()[0]
	AsText,
	//values()[1]
	AsGeneral;
	
	public static ExcelProcessGeneralFormat fromString(String s){
		if(s.equalsIgnoreCase("AsText"))
			return AsText;
		else if(s.equalsIgnoreCase("AsGeneral"))
			return AsGeneral;
		else
			return AsText;
			
	}
	
}
