/*
 * Maps vertical alignments to the short codes 0 to 2, and maps a code back to an alignment.
 */
package com.welnonor.clipreport.common.enums;

public enum VerticalAlignmentMethod {
	Top((short) 0), Center((short) 1), Bottom((short) 2);

	private short value;

	private VerticalAlignmentMethod(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Unknown codes give Top, code 0, which is also the default vertical alignment in ImageOption.
	 */
	public static VerticalAlignmentMethod valueOf(short value) {
		for (VerticalAlignmentMethod va : values()) {
			if (va.value == value)
				return va;
		}
		return VerticalAlignmentMethod.Top;
	}
}
