package com.welnonor.clipreport.base.enums;

/**
 *  차트이 축 데이터 종류를 지정하는 열거형 개체입니다.
 *
 */
public enum ChartDataType {
	
	/**
	 * 고유한 데이터
	 */
	Index((short) 0), 
	
	/**
	 * 그룹화가 필요한 데이터
	 */
	Grouping((short) 1), 
	
	/**
	 * 그룹화가 필요 없는 데이터
	 */
	Value((short) 2);

	private short value;

	private ChartDataType(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Unmatched codes give Index, which treats the axis data as unique values.
	 */
	public static ChartDataType valueOf(short value) {
		for (ChartDataType ls : ChartDataType.values()) {
			if (ls.value == value) {
				return ls;
			}
		}
		return Index;
	}
}
