/*
 * Pairs Input and Output with short codes 0 and 1; valueOf(short) falls back to Input for any
 * other code, so -1 reads as Input.
 */
package com.welnonor.clipreport.base.enums;

/**
 * 보고서 개체에 제공된 외부 파라미터 타입 정의
 */
public enum ParameterType {
	Input((short)0),
	Output((short)1);
	
	private short value;
	
    private ParameterType(short v) {
        this.value = v;
    }
    
    public short getValue() {
        return value;
    }
    
    public static ParameterType valueOf(short v){ 
    	for(ParameterType g : values())
    		if(g.value == v) return g;
    	
    	return ParameterType.Input;
    }
}
