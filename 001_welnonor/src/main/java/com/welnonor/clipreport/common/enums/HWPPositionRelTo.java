/*
 * Pairs each positioning option with a horizontal code from 0 to 3 and a vertical code from 0 to
 * 2, which the getters return as shorts.
 */
package com.welnonor.clipreport.common.enums;

public enum HWPPositionRelTo {
	PAPER(0, 0), 
	PAPER_PAGE(0, 1), 
	PAPER_PARAGRAPH(0, 2), 
	PAGE_PAPER(1, 0),
	PAGE(1, 1), 
	PAGE_PARAGRAPH(1, 2), 
	COLUMN_PAPER(2, 0), 
	COLUMN_PAGE(2, 1), 
	COLUMN_PARAGRAPH(2, 2), 
	PARAGRAPH_PAPER(3, 0), 
	PARAGRAPH_PAGE(3, 1),
	PARAGRAPH(3, 2); 
	
	private int horizontal;
	private int vertical;
	
	private HWPPositionRelTo(int horizontal, int vertical) {
		this.horizontal = horizontal;
		this.vertical = vertical;
	}
	
	/**
	 * Matching ignores case, and a null or unknown name, such as "column", which uppercases to no
	 * constant, returns PAPER.
	 */
	public static HWPPositionRelTo fromString(String value) {
		try {
			return valueOf(value.toUpperCase());
		} catch (Exception e) {
		}
		return PAPER;
	}

	public short getVertical() {
		return (short) vertical;
	}

	public short getHorizontal() {
		return (short) horizontal;
	}
}
