package com.welnonor.clipreport.base.enums;

/**
 *  2차원 원을 사용하는 차트(파이, 도넛)의 그리기 방식 입니다. 
 *
 */
public enum CircleCharType {
	
	/**
	 * 전체 원 또는 도넛을 그립니다. 
	 */
	None((short) 0), 
	
	/**
	 * 지정한 시작각도에서 끝각도 까지 원 또는 도넛 조각을 그립니다.
	 */
	Normal((short) 1);

	private short value;

	private CircleCharType(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Unmatched codes give None, which draws the full circle or donut.
	 */
	public static CircleCharType valueOf(short value) {
		for (CircleCharType cc : CircleCharType.values()) {
			if (cc.value == value) {
				return cc;
			}
		}
		return None;
	}
}
