/*
 * Pairs the two series grouping modes with short codes 0 and 1.
 */
package com.welnonor.clipreport.base.enums;

public enum SeriesGroupingType {                        
	
	/** 전체데이터로 합산 */
	OneSeriesForTotal((short) 0),
	
	/** 그룹별로 각각 Series를 만드는 경우 */
	MultiSeriesForEachGroup((short) 1);
	
	private short value;
	SeriesGroupingType(short value) {
		this.value = value;	
	}
	
	public short getValue(){
		return this.value;
	}
	
	/**
	 * Scans values() for a matching code; an unmatched code such as 2 returns OneSeriesForTotal,
	 * the code-0 constant.
	 */
	public static SeriesGroupingType valueOf(short lValue){
		for (SeriesGroupingType ls : SeriesGroupingType.values()) {
         if(ls.value == lValue){
         	return ls;
         }
		}
		return OneSeriesForTotal;
	}
	
}
