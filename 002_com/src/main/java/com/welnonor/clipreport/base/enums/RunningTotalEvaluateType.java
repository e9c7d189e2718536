/*
 * Gives the evaluation points ForEachRecord, OnChangeOfField and OnChangeOfGroup short codes 0 to
 * 2; valueOf(short) turns an unmatched code into ForEachRecord.
 */
package com.welnonor.clipreport.base.enums;

/**
 * 누계 필드를 계산 시점 정의 열거형
 */
public enum RunningTotalEvaluateType {
	ForEachRecord((short)0),
	OnChangeOfField((short)1),
	OnChangeOfGroup((short)2);
	
	private short value;
	
    private RunningTotalEvaluateType(short v) {
        this.value = v;
    }
    
    public short getValue() {
        return value;
    }
    
    public static RunningTotalEvaluateType valueOf(short v){ 
    	for(RunningTotalEvaluateType g : values())
    		if(g.value == v) return g;
    	
    	return RunningTotalEvaluateType.ForEachRecord;
    }
}
