/*
 * Lists the kinds of chart shape, each tied to a short code; the shape classes in this package
 * each return one fixed constant from getType().
 */
package com.welnonor.clipreport.document.control.chart.shape;

public enum ChartShapeType {
	Rectangle((short) 0),
	Polygon((short) 1),
	Path((short) 2),
	Line((short) 3),
	Curve((short) 4),
	Bar((short) 5),
	Point((short) 6),
	Pie((short) 7),
	Text((short) 8),
	CurveArea((short) 9);
	private short value = 0;

	private ChartShapeType(short value) {
		this.value = value;
	}
	public short getValue() {
		return this.value;
	}
	/**
	 * Returns the first constant whose code matches; unknown codes fall back to Rectangle.
	 */
	public static ChartShapeType valueOf(short value) {
		for (ChartShapeType ls: ChartShapeType.values()) {
			if(ls.value == value) {
				return ls;
			}
		}
		return ChartShapeType.Rectangle;
	}
}
