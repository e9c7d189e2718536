/*
 * Lists the summary scopes with short codes 0 to 3.
 */
package com.welnonor.clipreport.base.enums;

public enum SummaryType {                              
	
	ReportTotal((short) 0),
	GroupTotal((short) 1),
	ByScope((short) 2),
	ByPage((short) 3);
	
	protected short value;
	SummaryType(short value) {
		this.value = value;	
	}
	
	public short getValue(){
		return this.value;
	}
	
	/**
	 * Searches values() for the code; an unknown code such as 4 returns ReportTotal, the code-0
	 * constant.
	 */
	public static SummaryType valueOf(short lValue){
		for (SummaryType st : SummaryType.values()) {
         if(st.value == lValue){
         	return st;
         }
		}
		return ReportTotal;
	}
	
}
