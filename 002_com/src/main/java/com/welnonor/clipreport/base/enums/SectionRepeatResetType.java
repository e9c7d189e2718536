/*
 * Lists the repeat reset modes as constants with short codes 0 to 4, convertible both ways through
 * getValue and valueOf(short).
 */
package com.welnonor.clipreport.base.enums;

public enum SectionRepeatResetType {                       
	
	/** 사용안함 */
	None((short) 0),
	
	/** 연속 */
	Continue((short) 1),
	
	/** 페이지 */
	Page((short) 2),
	
	/** 컬럼 */
	Column((short) 3),
	
	/** 페이지 및 컬럼 */
	PageAndColumn((short) 4);
	
	private short value;
	SectionRepeatResetType(short value) {
		this.value = value;	
	}
	
	public short getValue(){
		return this.value;
	}
	
	/**
	 * Any code outside 0 to 4, such as -1, yields None rather than an exception.
	 */
	public static SectionRepeatResetType valueOf(short lValue){
		switch (lValue) {
		case 0:
			return None;
		case 1:
			return Continue;
		case 2:
			return Page;
		case 3:
			return Column;
		case 4:
			return PageAndColumn;
		default:
			return None;
		}
	}
}
