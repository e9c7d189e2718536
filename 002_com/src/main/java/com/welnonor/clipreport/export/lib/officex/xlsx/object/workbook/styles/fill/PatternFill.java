/*
 * Immutable pattern fill: the constructor sets all three values and no setters exist, so a
 * different fill needs a new instance.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.fill;

/**
 * A pattern fill: pattern type and background / foreground colors (BGR int, -1 for none).
 */
public class PatternFill {

	private String patternType;
	private int bgColor;
	private int fgColor;

	public PatternFill(String patternType, int bgColor, int fgColor) {
		this.patternType = patternType;
		this.bgColor = bgColor;
		this.fgColor = fgColor;
	}

	public String getPatternType() {
		return patternType;
	}

	public int getBgColor() {
		return bgColor;
	}

	public int getFgColor() {
		return fgColor;
	}

	/**
	 * Returns false for a null argument. Two fills with null pattern types and equal colors count
	 * as equal. Named equal rather than equals, so hash-based collections ignore it.
	 */
	public boolean equal(PatternFill p) {
		return p != null && bgColor == p.bgColor && fgColor == p.fgColor
				&& (patternType == null ? p.patternType == null : patternType.equals(p.patternType));
	}
}
