/*
 * Defines the sort value casting modes, each with a short code from 0 to 3.
 */
package com.welnonor.clipreport.base.enums;

public enum SortDataTypeCasting {                         
	
	Not((short) 0),
	Number((short) 1),
	String((short) 2),
	StringNoCase((short) 3);
	
	private short value;
	SortDataTypeCasting(short value) {
		this.value = value;	
	}
	
	public short getValue(){
		return this.value;
	}
	
	/**
	 * Searches values() in order; an unknown code falls back to Not, the code-0 constant, so the
	 * lookup never throws.
	 */
	public static SortDataTypeCasting valueOf(short lValue){
		for (SortDataTypeCasting ls : SortDataTypeCasting.values()) {
         if(ls.value == lValue){
         	return ls;
         }
		}
		return Not;
	}
	
}
