/*
 * Enumerates how a section repeat operates; each constant carries a short code that getValue
 * returns and valueOf(short) maps back to the constant.
 */
package com.welnonor.clipreport.base.enums;

public enum SectionRepeatOperationType {                      
	
	/** 사용안함 */
	None((short) 0),
	
	/** 페이지가 넘어가는 경우 */
	ShiftPage((short) 1),
	
	/** 컬럼이 넘어가는 경우 */
	ShiftColumn((short) 2);
	
	private short value;
	SectionRepeatOperationType(short value) {
		this.value = value;	
	}
	
	public short getValue(){
		return this.value;
	}
	
	/**
	 * Overloads the generated valueOf(String): codes 0 to 2 map to their constants, and any other
	 * code, such as 7, falls back to None.
	 */
	public static SectionRepeatOperationType valueOf(short lValue){
		switch (lValue) {
		case 0:
			return SectionRepeatOperationType.None;
         case 1:
        	 return SectionRepeatOperationType.ShiftPage;
         case 2:
        	 return SectionRepeatOperationType.ShiftColumn;
	      default:
			return None;
		}
	}
}
