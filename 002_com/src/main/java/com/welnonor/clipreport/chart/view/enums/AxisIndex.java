package com.welnonor.clipreport.chart.view.enums;

/**
 * 축 위치
 * 
 */
public enum AxisIndex {
	Left((short)0),
	Top((short)1),
	Right((short)2),
	Bottom((short)3),
	/**
	 * Count is 4, the number of entries before it, and not a side itself.
	 */
	Count((short)4);
	
	private short value = 0;
	
	private AxisIndex(short value) {
		this.value = value;
	}

	/**
	 * 값에 해당하는 축 위치 (없으면 Left)
	 * 
	 * @param value
	 * @return
	 */
	public static AxisIndex valueOf(final short value) {
		// This overloads the generated valueOf(String). Unknown values fall back to Left, so
		// valueOf((short) 9) returns Left, while 4 returns Count.
		for (AxisIndex elem : AxisIndex.values()) {
			if (elem.value == value) {
				return elem;
			}
		}

		return AxisIndex.Left;
	}
	
	public short getValue() {
		return this.value;
	}
}
