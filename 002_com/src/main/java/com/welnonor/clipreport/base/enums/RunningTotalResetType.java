/*
 * Gives the reset modes ResetNever, ResetOnChangeOfField and ResetOnChangeOfGroup short codes 0 to
 * 2; valueOf(short) turns an unmatched code into ResetNever.
 */
package com.welnonor.clipreport.base.enums;

/**
 * 누계 필드의 초기화 방식을 정의 하는 열거형
 */
public enum RunningTotalResetType {
	ResetNever((short)0),
	ResetOnChangeOfField((short)1),
	ResetOnChangeOfGroup((short)2);
	
	private short value;
	
    private RunningTotalResetType(short v) {
        this.value = v;
    }
    
    public short getValue() {
        return value;
    }
    
    public static RunningTotalResetType valueOf(short v){ 
    	for(RunningTotalResetType g : values())
    		if(g.value == v) return g;
    	
    	return RunningTotalResetType.ResetNever;
    }
}
