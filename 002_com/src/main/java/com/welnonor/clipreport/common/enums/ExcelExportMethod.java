/*
 * Five constants are read from text by fromString, whose position in values() is noted beside each
 * one.
 */
package com.welnonor.clipreport.common.enums;

public enum ExcelExportMethod {
	
	//values()[0]
	PagePerSheet,
	//values()[1]
	AllPageInOneSheet,
	//values()[2]
	AllPageInOneSheetForEachReport,
	//values()[3]
	AllSectionInOneSheet,
    //values()[4]
	AllSectionInOneSheetForEachReport;
	
	/**
	 * Compares ignoring case, so "pagepersheet" matches PagePerSheet. Any other text also gives
	 * PagePerSheet, and a null argument throws NullPointerException.
	 */
	public static ExcelExportMethod fromString(String s){
		if(s.equalsIgnoreCase("PagePerSheet"))
			return PagePerSheet;
		else if(s.equalsIgnoreCase("AllPageInOneSheet"))
			return AllPageInOneSheet;
		else if(s.equalsIgnoreCase("AllPageInOneSheetForEachReport"))
			return AllPageInOneSheetForEachReport;
		else if(s.equalsIgnoreCase("AllSectionInOneSheet"))
			return AllSectionInOneSheet;
		else if(s.equalsIgnoreCase("AllSectionInOneSheetForEachReport"))
			return AllSectionInOneSheetForEachReport;
		else
			return PagePerSheet;
			
	}
	
}
