/*
 * Lists the text orientations a chart text shape can use, each tied to a fixed short code.
 */
package com.welnonor.clipreport.document.control.chart.shape;

public enum ChartShapeTextType {
	Normal((short) 0),
	Vertical((short) 1),
	Rotate((short) 2),
	Pivot((short) 3);
	private short value = 0;

	private ChartShapeTextType(short value) {
		this.value = value;
	}
	public short getValue() {
		return this.value;
	}
	/**
	 * Scans the constants in turn; an unmatched code such as 9 yields Normal, never null.
	 */
	public static ChartShapeTextType valueOf(short value) {
		for (ChartShapeTextType ls: ChartShapeTextType.values()) {
			if(ls.value == value) {
				return ls;
			}
		}
		return ChartShapeTextType.Normal;		
	}
}
