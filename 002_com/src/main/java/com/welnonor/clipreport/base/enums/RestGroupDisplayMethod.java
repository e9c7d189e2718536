/*
 * Maps the display modes Not, OneGroup and EachItem to short codes 0 to 2; valueOf(short) returns
 * Not when no constant's code matches.
 */
package com.welnonor.clipreport.base.enums;

/**
 * 나머지 그룹 표시 방법 정의
 */
public enum RestGroupDisplayMethod {
	Not((short)0),
	OneGroup((short)1),
	EachItem((short)2);
	
	private short value;
	
    private RestGroupDisplayMethod(short v) {
        this.value = v;
    }
    
    public short getValue() {
        return value;
    }
    
    public static RestGroupDisplayMethod valueOf(short v){ 
    	for(RestGroupDisplayMethod g : values())
    		if(g.value == v) return g;
    	
    	return RestGroupDisplayMethod.Not;
    }
}
