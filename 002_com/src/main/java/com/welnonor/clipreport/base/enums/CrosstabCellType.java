package com.welnonor.clipreport.base.enums;

/**
 * 크로스탭에서 셀이 나타내는 종류를 정의한 열거형 개체입니다. 
 *
 */
public enum CrosstabCellType {
	/**
	 * 매트릭스 출력 시 좌상단 영역을 구성하는 부분입니다. 
	 */
	Header((short) 0), 
	/**
	 * 가로라벨(필드)에 설정된 항목의 값에 따라 위쪽 라벨에 항목값을 출력하는 셀입니다. 그룹이 설정된 경우는 upperLabels 속성으로 상위
	 * 그룹에 해당하는 그룹라벨을 출력하는 셀의 위치를 판단할 수 있습니다.
	 */
	RowLabel((short) 1), 
	/**
	 * 가로라벨(필드)에 설정된 항목의 값이 나타내는 국소적인 영역에 포함된 셀의 집계를 표시합니다.
	 */
	RowTotal((short) 2), 
	/**
	 * 하위 항목을 가진 가로라벨(필드)에 설정된 항목의 값이 나타내는 국소적인 영역에 포함된 셀의 집계를 표시합니다.
	 */
	RowSubLabel((short) 3), 
	/**
	 * 세로라벨(필드)에 설정된 항목의 값에 따라 왼쪽 라벨에 항목값을 출력하는 셀입니다. 그룹이 설정된 경우는 leftLabels 속성으로 상위
	 * 그룹에 해당하는 그룹라벨을 출력하는 셀의 위치를 판단할 수 있습니다.
	 */
	ColumnLabel((short) 4), 
	/**
	 * 세로라벨(필드)에 설정된 항목의 값의 국소적인 영역에 포함된 셀의 집계를 표시합니다.
	 */
	ColumnTotal((short) 5), 
	/**
	 * 하위 항목을 가진 세로라벨(필드)에 설정된 항목의 값의 국소적인 영역에 포함된 셀의 집계를 표시합니다.
	 */
	ColumnSubLabel((short) 6), 
	/**
	 * 가로라벨(필드)과 세로라멜(필드)에 설정된 항목의 값이 나타내는 국소적인 영역에 포함된 셀의 집계 또는 전체의 집계를 표시합니다.
	 */
	Summarized((short) 7);

	/**
	 * Codes 0 to 7 follow declaration order.
	 */
	private short value;

	private CrosstabCellType(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Any other code, negative ones included, gives Summarized, the last constant, rather than
	 * Header at code 0.
	 */
	public static CrosstabCellType valueOf(short value) {
		for (CrosstabCellType co : CrosstabCellType.values()) {
			if (co.value == value) {
				return co;
			}
		}
		return Summarized;
	}
}
