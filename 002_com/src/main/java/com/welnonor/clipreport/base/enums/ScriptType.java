/*
 * Maps NotScript, VBScript and JavaScript to short codes 0 to 2; valueOf(short) returns NotScript
 * for an unknown code, so 9 reads as no script.
 */
package com.welnonor.clipreport.base.enums;

/**
 * 스크립트 종류 정의 열거형
 */
public enum ScriptType {
	NotScript((short)0),
	VBScript((short)1),
	JavaScript((short)2);
	
	private short value;
	
    private ScriptType(short v) {
        this.value = v;
    }
    
    public short getValue() {
        return value;
    }
    
    public static ScriptType valueOf(short v){ 
    	for(ScriptType g : values())
    		if(g.value == v) return g;
    	
    	return ScriptType.NotScript;
    }
}
