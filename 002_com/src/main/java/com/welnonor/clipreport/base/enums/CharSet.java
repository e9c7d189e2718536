/*
 * Maps font character-set short codes to named constants, with ANSI returned for any unrecognized
 * code.
 */
package com.welnonor.clipreport.base.enums;

/**
 * 폰트에서 문자셋을 정의하고 있는 열거형 개체입니다.
 *
 */
public enum CharSet {
	/**
	 * The codes are sparse rather than sequential, so lookup must compare each stored value
	 * instead of indexing by ordinal.
	 */
	ANSI((short) 0), DEFAULT((short) 1), SYMBOL((short) 2), MAC((short) 77), SHIFTJIS(
			(short) 128), HANGUL((short) 129), JOHAB((short) 130), GB2312(
			(short) 134), CHINESEBIG5((short) 136), GREEK((short) 161), TURKISH(
			(short) 162), HEBREW((short) 177), ARABIC((short) 178), BALTIC(
			(short) 186), RUSSIAN((short) 204), THAI((short) 222), EASTEUROPE(
			(short) 238), OEM((short) 255);
	private short value;

	private CharSet(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Overloads the built-in name-based valueOf(String) with a lookup by numeric code.
	 */
	public static CharSet valueOf(short value) {
		for (CharSet cs : CharSet.values()) {
			if (cs.value == value) {
				return cs;
			}
		}
		// For example, valueOf((short)3) matches no constant and returns ANSI.
		return ANSI;
	}
}
