/*
 * Holds one ParaHead entry for a Numbering: start and level values, alignment and width settings,
 * a text offset with its type string, a NumberType1 format, a character-shape reference and a code
 * string. All of these are fixed at construction.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.numbering;

import com.welnonor.clipreport.export.hwpx.enums.NumberType1;

public class ParaHead {
	private int start;
	private int level;
	private String align;
	private boolean useInstWidth;
	private boolean autoIndent;
	private int widthAdjust;
	private String textOffsetType;
	private int textOffset;
	private NumberType1 numFormat;
	/**
	 * This is a String, while CharProperties.getCharPrID returns an int, so that index must be
	 * turned into text before it is passed in.
	 */
	private String charPrIDRef;
	private String code;
	

	/**
	 * The eleven arguments are copied in order, with no validation and no setters.
	 */
	public ParaHead(int start, int level, String align, boolean useInstWidth, boolean autoIndent, int widthAdjust,
			String textOffsetType, int textOffset, NumberType1 numFormat, String charPrIDRef, String code) {
		this.start = start;
		this.level = level;
		this.align = align;
		this.useInstWidth = useInstWidth;
		this.autoIndent = autoIndent;
		this.widthAdjust = widthAdjust;
		this.textOffsetType = textOffsetType;
		this.textOffset = textOffset;
		this.numFormat = numFormat;
		this.charPrIDRef = charPrIDRef;
		this.code = code;
	}
	public int getStart() {
		return start;
	}
	public int getLevel() {
		return level;
	}
	public String getAlign() {
		return align;
	}
	public boolean isUseInstWidth() {
		return useInstWidth;
	}
	public boolean isAutoIndent() {
		return autoIndent;
	}
	public int getWidthAdjust() {
		return widthAdjust;
	}
	public String getTextOffsetType() {
		return textOffsetType;
	}
	public int getTextOffset() {
		return textOffset;
	}
	public NumberType1 getNumFormat() {
		return numFormat;
	}
	public String getCharPrIDRef() {
		return charPrIDRef;
	}
	public String getCode() {
		return code;
	}
}
