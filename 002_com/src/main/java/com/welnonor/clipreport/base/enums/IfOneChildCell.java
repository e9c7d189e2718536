package com.welnonor.clipreport.base.enums;

/**
 *  크로스탭에서 가로 계층이나 세로 계층에서 자식구성이 하나인 경우의 처리에 대한 정의를 열거해놓은 열거형 개체입니다. 
 *
 */
public enum IfOneChildCell {
	
	/**
	 * 아무런 처리를 하지 않습니다.
	 */
	None((short) 0), 
	
	/**
	 * 총합(소계)를 생략합니다.
	 */
	SupressTotal((short) 1), 
	
	/**
	 * 라벨과 총합을 하나의 셀로 합치는 효과를 가집니다. 어느한쪽에 그라데이션을 지정하여 배경 색이 15도 만큼 기울어지는 그라데이션인 경우 자연스러운
	 * 배경이 됩니다.
	 */
	Merge((short) 2);
	private short value;

	private IfOneChildCell(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Unmatched codes give None, so no merging or total suppression is applied.
	 */
	public static IfOneChildCell valueOf(short value) {
		for (IfOneChildCell id : IfOneChildCell.values()) {
			if (id.value == value) {
				return id;
			}
		}
		return None;
	}
}
