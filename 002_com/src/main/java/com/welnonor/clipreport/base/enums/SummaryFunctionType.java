/*
 * Names the aggregate functions available to summaries, each with a short code: 0 to 9 for the
 * numeric ones and 21 for Text.
 */
package com.welnonor.clipreport.base.enums;

public enum SummaryFunctionType {                        
	
	/** 집계함수 없음 */
	None((short) 0),
	
	/** 합계 */
	Sum((short) 1),
	
	/** 평균 */
	Avg((short) 2),
	
	/** 개수 */
	Count((short) 3),
	
	/** 최소값 */
	Min((short) 4),
	
	/** 최대값 */
	Max((short) 5),
	
	/** 분산(N) */
	Var((short) 6),
	
	/** 분산(N-1) */
	VarP((short) 7),
	
	/** 표준편차(N) */
	StdDev((short) 8),
	
	/** 표준편차(N-1) */
	StdDevP((short) 9),
	
	/** 텍스트 */
	Text((short) 21);

	private short value;
	SummaryFunctionType(short value) {
		this.value = value;	
	}
	
	public short getValue(){
		return this.value;
	}
	
	/**
	 * The codes jump from 9 to 21, so any code from 10 to 20, like 15, finds no constant and
	 * returns None, as does any negative code.
	 */
	public static SummaryFunctionType valueOf(short lValue){
		for (SummaryFunctionType dt : SummaryFunctionType.values()) {
         if(dt.value == lValue){
         	return dt;
         }
		}
		return None;
	}
}
