package com.welnonor.clipreport.base.enums;

/**
 * 출력할 때 컬럼의 새로운 단으로 변경되는 방식에 대한 정의를 열거해놓은 열거형 개체입니다.
 *
 */
public enum NewColumnType {
	/**
	 * The code for BeforeAfter, 3, equals Before (1) plus After (2).
	 */
	None((short) 0), Before((short) 1), After((short) 2), BeforeAfter(
			(short) 3);
	private short value;

	private NewColumnType(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Unmatched codes give None.
	 */
	public static NewColumnType valueOf(short value) {
		for (NewColumnType ls : NewColumnType.values()) {
			if (ls.value == value) {
				return ls;
			}
		}
		return None;
	}
}
