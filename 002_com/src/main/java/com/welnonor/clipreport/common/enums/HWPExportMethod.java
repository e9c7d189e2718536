/*
 * Two constants are parsed by fromString, which ignores case. Any text other than Normal or
 * ListTableOnly returns Normal.
 */
package com.welnonor.clipreport.common.enums;

public enum HWPExportMethod {
	
	//values()[0]
	Normal,
	//values()[1]
	ListTableOnly;
	
	public static HWPExportMethod fromString(String s){
		if(s.equalsIgnoreCase("Normal"))
			return Normal;
		else if(s.equalsIgnoreCase("ListTableOnly"))
			return ListTableOnly;
		else
			return Normal;
			
	}
	
}
