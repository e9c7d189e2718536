/*
 * Maps shape kinds to short codes, with None at -1 and the drawable shapes from 0 to 2.
 */
package com.welnonor.clipreport.common.enums;

public enum ShapeType
{
	None((short) -1),
	Rectangle((short) 0),
	Ellipse((short) 1),
	RoundRectangle((short) 2);

	private short value;

	private ShapeType(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Unknown codes give Rectangle, not None, so valueOf returns None only when it is passed -1.
	 */
	public static ShapeType valueOf(short value)
	{
		for(ShapeType ls : values())
		{
			if (ls .value == value) return ls ;
		}
		return ShapeType.Rectangle;
	}
}
