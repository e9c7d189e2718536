/*
 * Maps the keep-together modes for a table, None, Row and Table, to the short codes 0 to 2.
 */
package com.welnonor.clipreport.common.enums;

public enum TableKeepTogetherType {
	None((short) 0), Row((short) 1), Table((short) 2);

	private short value;

	private TableKeepTogetherType(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Looks for an exact code match; any code outside 0 to 2 gives None.
	 */
	public static TableKeepTogetherType valueOf(short value) {
		for (TableKeepTogetherType ls : values()) {
			if (ls.value == value)
				return ls;
		}
		return TableKeepTogetherType.None;
	}
}
