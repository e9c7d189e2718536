/*
 * Enumerates the distinct handling modes for summaries, each tied to a short code from 0 to 2.
 */
package com.welnonor.clipreport.base.enums;

public enum SummaryDistinctMethod {                     
	
	None((short) 0),
	ComparePreviousAllData((short) 1),
	ComparePreviousOneData((short) 2);
	
	protected short value;
	SummaryDistinctMethod(short value) {
		this.value = value;	
	}
	
	public short getValue(){
		return this.value;
	}
	
	/**
	 * Compares the code against every constant in declaration order; no match, say code 3, returns
	 * None.
	 */
	public static SummaryDistinctMethod valueOf(short lValue){
		for (SummaryDistinctMethod sdm : SummaryDistinctMethod.values()) {
         if(sdm.value == lValue){
         	return sdm;
         }
		}
		return None;
	}
	
}
