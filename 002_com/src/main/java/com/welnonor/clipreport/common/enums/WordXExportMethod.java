/*
 * Lists the two Word export methods, read from their names as text.
 */
package com.welnonor.clipreport.common.enums;

public enum WordXExportMethod {
	Normal, EasyEditable;

	/**
	 * Matches names without regard to case; any other string gives Normal, and a null str throws
	 * NullPointerException.
	 */
	public static WordXExportMethod fromString(String str){
		if(str.equalsIgnoreCase("Normal")){
			return WordXExportMethod.Normal;
		} else if(str.equalsIgnoreCase("EasyEditable")){
			return WordXExportMethod.EasyEditable;
		}
		return WordXExportMethod.Normal;
	}
}
