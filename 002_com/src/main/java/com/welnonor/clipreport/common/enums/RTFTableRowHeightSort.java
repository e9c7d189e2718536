/*
 * Lists the two row-height modes for RTF tables, read from their names as text.
 */
package com.welnonor.clipreport.common.enums;

public enum RTFTableRowHeightSort {
	Fix, Minimum;
	
	/**
	 * Matches names without regard to case; any other string gives Fix, and a null str throws
	 * NullPointerException.
	 */
	public static RTFTableRowHeightSort fromString(String str){
		if(str.equalsIgnoreCase("Fix")){
			return RTFTableRowHeightSort.Fix;
		} else if(str.equalsIgnoreCase("Minimum")){
			return RTFTableRowHeightSort.Minimum;
		}
		return RTFTableRowHeightSort.Fix;
	}
}
