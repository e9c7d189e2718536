/*
 * Holds the sort methods with short codes 0 to 5, mapped back from a code by valueOf(short).
 */
package com.welnonor.clipreport.base.enums;

public enum SortMethod {                               
	
	Not((short) 0),
	Ascending((short) 1),
	Descending((short) 2),
	UserDefine((short) 3),
	Order((short) 4),
	Count((short) 5);
	
	private short value;
	SortMethod(short value) {
		this.value = value;	
	}
	
	public short getValue(){
		return this.value;
	}
	
	/**
	 * Returns the first constant whose code matches; codes outside 0 to 5, for example 9, give
	 * Not.
	 */
	public static SortMethod valueOf(short lValue){
		for (SortMethod sm : SortMethod.values()) {
         if(sm.value == lValue){
         	return sm;
         }
		}
		return Not;
	}
	
}
