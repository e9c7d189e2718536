/*
 * Holds text layout options: alignment, wrapping, word breaking, word and line spacing, a
 * character set number, an output format string and an auto font size mode. isEqual compares every
 * field, either against another instance or against nine separate values. Two helpers derive
 * values from the stored settings: word spacing adjusted by font name, and text passed through
 * OutputFormat with the stored format string.
 */
package com.welnonor.clipreport.document.style.style;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.common.util.OutputFormat;

public class StyleTextOption extends Style {
	private HorizontalAlignmentMethod horizontalAlignment;
	private VerticalAlignmentMethod verticalAlignment;
	private boolean wordWrap;
	private WordBreakingType wordBreaking;
	/**
	 * wordSpace and lineSpace accept any float; getWordSpace(String) adds a per-font amount on top
	 * of wordSpace without changing the field.
	 */
	private float wordSpace;
	private float lineSpace;
	private short charSet;
	/**
	 * Starts as an empty string; isEqual calls equals on this field, so it must be non-null
	 * whenever the instance is compared.
	 */
	private String outputFormat;
	private AutoFontSizeMethod autoFont;

	public StyleTextOption() {
		this.horizontalAlignment = HorizontalAlignmentMethod.Left;
		this.verticalAlignment = VerticalAlignmentMethod.Top;
		this.wordWrap = false;
		this.wordBreaking = WordBreakingType.English;
		this.wordSpace = 0f;
		this.lineSpace = 0f;
		this.charSet = 0;
		this.outputFormat = "";
		this.autoFont = AutoFontSizeMethod.None;
	}

	/**
	 * No argument is checked or copied; each value is stored exactly as passed.
	 */
	public StyleTextOption(HorizontalAlignmentMethod horizontalAlignment, VerticalAlignmentMethod verticalAlignment, boolean wordWrap, WordBreakingType wordBreaking, float wordSpace, float lineSpace, short charSet, String outputFormat, AutoFontSizeMethod autoFont) {
		this.horizontalAlignment = horizontalAlignment;
		this.verticalAlignment = verticalAlignment;
		this.wordWrap = wordWrap;
		this.wordBreaking = wordBreaking;
		this.wordSpace = wordSpace;
		this.lineSpace = lineSpace;
		this.charSet = charSet;
		this.outputFormat = outputFormat;
		this.autoFont = autoFont;
	}

	@Override
	public void deleteMe() {
	}

	@Override
	public StyleType getType() {
		return StyleType.TextOption;
	}

	/**
	 * Reads every getter of the other instance and passes the values on, so a null argument throws
	 * NullPointerException.
	 */
	public boolean isEqual(StyleTextOption styleTextOption) {
		return isEqual(styleTextOption.getHorizontalAlignment(), styleTextOption.getVerticalAlignment(), styleTextOption.getWordWrap(), styleTextOption.getWordBreaking(), styleTextOption.getWordSpace(), styleTextOption.getLineSpace(), styleTextOption.getCharSet(), styleTextOption.getOutputFormat(), styleTextOption.getAutoFontSize());
	}

	/**
	 * Floats are compared with ==, so the spacings must match exactly, and a NaN spacing equals
	 * nothing, not even itself. The outputFormat comparison is exact and case-sensitive.
	 */
	public boolean isEqual(HorizontalAlignmentMethod horizontalAlignment, VerticalAlignmentMethod verticalAlignment, boolean wordWrap, WordBreakingType wordBreaking, float wordSpace, float lineSpace, short charSet, String outputFormat, AutoFontSizeMethod autoFont) {
		if ((this.horizontalAlignment == horizontalAlignment) && (this.verticalAlignment == verticalAlignment) && (this.wordWrap == wordWrap) && (this.wordBreaking == wordBreaking) && (this.wordSpace == wordSpace) && (this.lineSpace == lineSpace) && (this.charSet == charSet) && this.outputFormat.equals(outputFormat) && this.autoFont == autoFont)
			return true;
		return false;
	}

	public HorizontalAlignmentMethod getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(HorizontalAlignmentMethod horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	public VerticalAlignmentMethod getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(VerticalAlignmentMethod verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	public boolean getWordWrap() {
		return wordWrap;
	}

	public void setWordWrap(boolean wordWrap) {
		this.wordWrap = wordWrap;
	}

	public WordBreakingType getWordBreaking() {
		return wordBreaking;
	}

	public void setWordBreaking(WordBreakingType wordBreaking) {
		this.wordBreaking = wordBreaking;
	}

	public float getWordSpace() {
		return wordSpace;
	}

	// Word spacing adjusted for fonts that render narrower than expected
	public float getWordSpace(String fontName) {
		// Names are checked in order, and only the first substring found adds its amount. For
		// example, wordSpace 1.0 with a name matching the third entry gives about 1.2. Matching is
		// a case-sensitive substring test. A name with no match returns wordSpace unchanged, and a
		// null name throws NullPointerException from indexOf.
		float adjustedWordSpace = wordSpace;
		if (fontName.indexOf("Rix고딕") != -1) {
			adjustedWordSpace += 0.17f;
		} else if (fontName.indexOf("YouandiModern") != -1) {
			adjustedWordSpace += 0.17f;
		} else if (fontName.indexOf("굴림") != -1) {
			adjustedWordSpace += 0.2f;
		} else if (fontName.indexOf("맑은 고딕") != -1) {
			adjustedWordSpace += 0.2f;
		} else if (fontName.indexOf("돋움") != -1) {
			adjustedWordSpace += 0.2f;
		}
		return adjustedWordSpace;
	}

	public void setWordSpace(float wordSpace) {
		this.wordSpace = wordSpace;
	}

	public float getLineSpace() {
		return lineSpace;
	}

	public void setLineSpace(float lineSpace) {
		this.lineSpace = lineSpace;
	}

	public short getCharSet() {
		return charSet;
	}

	public void setCharSet(short charSet) {
		this.charSet = charSet;
	}

	public String getOutputFormat() {
		return outputFormat;
	}

	public void setOutputFormat(String outputFormat) {
		this.outputFormat = outputFormat;
	}

	public AutoFontSizeMethod getAutoFontSize() {
		return autoFont;
	}

	public void setAutoFontSize(AutoFontSizeMethod autoFont) {
		this.autoFont = autoFont;
	}

	/**
	 * The result comes from OutputFormat.setOutputFormat, called with the stored format string and
	 * null as the third argument. A null text throws NullPointerException when new String copies
	 * it.
	 */
	public String getFormattedText(String text) {
		String strOutputFormat = new String(text);

		strOutputFormat = OutputFormat.setOutputFormat(text, outputFormat, null);
		return strOutputFormat;
	}
}
