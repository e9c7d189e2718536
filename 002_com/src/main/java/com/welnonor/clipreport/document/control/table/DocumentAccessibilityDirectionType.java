package com.welnonor.clipreport.document.control.table;

/**
 * 표 접근성 방향 타입
 */
public enum DocumentAccessibilityDirectionType {
	/**
	 * 행 방향 셀 읽기
	 */
	Row(0),
	/**
	 * 열 방향 셀 읽기
	 */
	Column(1);
	
	// 값
	private short value;

	/**
	 * 생성자
	 */
	private DocumentAccessibilityDirectionType(int value) {
		// Stored as short; the values 0 and 1 fit without loss.
		this.value = (short) value;
	}

	/**
	 * 값을 리턴한다.
	 */
	public short getValue() {
		return this.value;
	}

	/**
	 * 지정된 값에 해당하는 DocumentAccessibilityDirectionType 값을 알아낸다. 만약 해당하는 값이 없으면 Row를 리턴한다.
	 */
	static public DocumentAccessibilityDirectionType valueOf(short value){
		// Overloads valueOf(String) by taking a short. An unknown value falls back to Row instead
		// of throwing.
		for (DocumentAccessibilityDirectionType val : DocumentAccessibilityDirectionType.values()) {
			if (val.getValue() == value) {
				return val;
			}
		}

		return Row;
	}
}
