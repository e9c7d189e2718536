/*
 * Enumerates the group suppression modes, each tied to a short code from 0 to 4, with None at code
 * 0.
 */
package com.welnonor.clipreport.base.enums;

public enum SuppressGroupMethod {                        
	
	/** 사용안함 */
	None((short) 0),
	
	/** 상위(TopN) */
	TopN((short) 1),
	
	/** 상위백분율(TopNPercent) */
	TopNPercent((short) 2),
	
	/** 하위(BottomN) */
	BottomN((short) 3),
	
	/** 하위백분율(BottomNPercent) */
	BottomNPercent((short) 4);
	
	private short value;
	SuppressGroupMethod(short value) {
		this.value = value;	
	}
	
	public short getValue(){
		return this.value;
	}
	
	/**
	 * Looks up the constant whose code equals lValue; an unmatched code, for example 5, returns
	 * None, so callers always get a non-null constant.
	 */
	public static SuppressGroupMethod valueOf(short lValue){
		for (SuppressGroupMethod sgm : SuppressGroupMethod.values()) {
         if(sgm.value == lValue){
         	return sgm;
         }
		}
		return None;
	}

}
