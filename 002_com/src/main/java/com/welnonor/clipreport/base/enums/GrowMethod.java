package com.welnonor.clipreport.base.enums;

/**
 * Detail Header/Footer 구간에서 내용이 늘어난 경우 하단의 그룹 헤더/푸터 그리고 ReportHeader, ReportFooter를 처리하는 방식에 대한 정의를
 * 열거해놓은 열거형 개체입니다.
 *
 */
public enum GrowMethod {
	/**
	 * 아래의 수평 밴드 개체들에 연결된 필드들이 영향을 받지 않으며, 수평 밴드가 늘어난 만큼의 여유 공간이 다른 페이지에 추가로 출력 됩니다. 
	 */
	Clone((short) 0), 
	/**
	 * 아래의 수평 밴드 개체들에 연결된 필드들의 시작위치가 수평밴드가 늘어난 만큼 아래로 재배치되며, 수평밴드 아래의 수평밴드 들과 본문 하단 지정영역으로 출력될 객체들이 
	 * 아래쪽으로 재 배치되어 출력됩니다.
	 */
	Resize((short) 1), 
	/**
	 * 수평 밴드가 늘어도 지정된 높이를 유지합니다. 
	 */
	None((short) 2);
	/**
	 * Codes follow declaration order, 0 to 2.
	 */
	private short value;

	private GrowMethod(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Unmatched codes give None, code 2, which keeps the band height fixed, not Clone at code 0.
	 */
	public static GrowMethod valueOf(short value) {
		for (GrowMethod ls : GrowMethod.values()) {
			if (ls.value == value) {
				return ls;
			}
		}
		return None;
	}
}
