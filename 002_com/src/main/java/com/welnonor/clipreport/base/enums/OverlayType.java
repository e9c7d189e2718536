/*
 * Maps the sub-page overlay modes None, Above and Under to short codes 0, 1 and 2; valueOf(short)
 * returns None for an unknown code such as 7.
 */
package com.welnonor.clipreport.base.enums;

/**
 * 서브 페이지 사용시에 서브페이지 중첩 정의 열거형
 */
public enum OverlayType {
	None((short)0),
	Above((short)1),
	Under((short)2);
	
	private short value;
	
    private OverlayType(short v) {
        this.value = v;
    }
    
    public short getValue() {
        return value;
    }
    
    public static OverlayType valueOf(short v){ 
    	for(OverlayType g : values())
    		if(g.value == v) return g;
    	
    	return OverlayType.None;
    }
}
