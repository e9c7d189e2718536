/*
 * Maps the word-breaking modes, None, English and All, to the short codes 0 to 2.
 */
package com.welnonor.clipreport.common.enums;

public enum WordBreakingType {
	None((short) 0), English((short) 1), All((short) 2);

	private short value;

	private WordBreakingType(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Looks for an exact code match; any code outside 0 to 2 gives None.
	 */
	public static WordBreakingType valueOf(short value) {
		for (WordBreakingType wb : values()) {
			if (wb.value == value)
				return wb;
		}
		return WordBreakingType.None;
	}
}
