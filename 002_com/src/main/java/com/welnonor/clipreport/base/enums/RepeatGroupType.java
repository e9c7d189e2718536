/*
 * Maps four group-repeat modes to short codes 0 to 3; valueOf(short) scans values() and returns
 * None for an unmatched code, for example 4.
 */
package com.welnonor.clipreport.base.enums;

/**
 * 그룹이 페이지에 반복되는 방법 정의
 */
public enum RepeatGroupType {
	None((short)0),
	OnPage((short)1),
	OnColumn((short)2),
	OnPageAndColumn((short)3);
	
	private short value;
	
    private RepeatGroupType(short v) {
        this.value = v;
    }
    
    public short getValue() {
        return value;
    }
    
    public static RepeatGroupType valueOf(short v){ 
    	for(RepeatGroupType g : values())
    		if(g.value == v) return g;
    	
    	return RepeatGroupType.None;
    }
}
