/*
 * Maps Embed, Link and Repository to short codes 0, 1 and 2; valueOf(short) returns Embed for any
 * code outside that set, such as 3.
 */
package com.welnonor.clipreport.base.enums;

/**
 * 데이터 저장 방식 정의
 */
public enum SaveMethod {
	Embed((short)0),
	Link((short)1),
	Repository((short)2);
	
	private short value;
	
    private SaveMethod(short v) {
        this.value = v;
    }
    
    public short getValue() {
        return value;
    }
    
    public static SaveMethod valueOf(short v){ 
    	for(SaveMethod g : values())
    		if(g.value == v) return g;
    	
    	return SaveMethod.Embed;
    }
}
