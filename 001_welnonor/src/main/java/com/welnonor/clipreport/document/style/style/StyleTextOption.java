/*
 * Holds the text layout options of one style entry: horizontal and vertical alignment, wrapping,
 * word breaking, word and line spacing, character set, an output format string and an auto font
 * size mode. The no-argument constructor fills defaults (Left, Top, no wrap, English breaking,
 * zero spacing, empty format, no auto size), and clone builds on those before overwriting all nine
 * fields. isEqual compares the same nine values, and getWordSpace adds a correction that depends
 * on the font name.
 */
package com.welnonor.clipreport.document.style.style;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.common.util.OutputFormat;

public class StyleTextOption extends Style
{
	private HorizontalAlignmentMethod horizontalAlignment;
	private VerticalAlignmentMethod  verticalAlignment;
	private boolean wordWrap;
	private WordBreakingType wordBreaking;
	private float wordSpace;
	private float lineSpace;
	private short charSet;
	private String outputFormat;
	private AutoFontSizeMethod autoFont;
	
	public StyleTextOption()
	{
		horizontalAlignment = HorizontalAlignmentMethod.Left;
		verticalAlignment = VerticalAlignmentMethod.Top;
		wordWrap = false;
		wordBreaking = WordBreakingType.English;
		wordSpace = 0.0f;
		lineSpace = 0.0f;
		charSet = 0;
		// The format starts as an empty string rather than null, so isEqual can call equals on it
		// for a default-built instance.
		outputFormat = "";
		autoFont = AutoFontSizeMethod.None;
	}

	/**
	 * Creates the copy through the default constructor, then copies each of the nine option
	 * fields.
	 */
	public StyleTextOption clone ()
	{
		StyleTextOption styleTextOption = new StyleTextOption();

		styleTextOption.autoFont = this.autoFont;
		styleTextOption.charSet = this.charSet;
		styleTextOption.horizontalAlignment = this.horizontalAlignment;
		styleTextOption.lineSpace = this.lineSpace;
		styleTextOption.outputFormat = this.outputFormat;
		styleTextOption.verticalAlignment = this.verticalAlignment;
		styleTextOption.wordBreaking = this.wordBreaking;
		styleTextOption.wordSpace = this.wordSpace;
		styleTextOption.wordWrap = this.wordWrap;
		
		return styleTextOption;
	}

	/**
	 * Stores each argument exactly as given, without validation, so none of the no-argument
	 * defaults apply here.
	 */
	public StyleTextOption(HorizontalAlignmentMethod horizontalAlignment, VerticalAlignmentMethod verticalAlignment,
			boolean wordWrap, WordBreakingType wordBreaking, float wordSpace, float lineSpace, short charSet, 
			String outputFormat, AutoFontSizeMethod autoFont)
	{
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

	//메모리 해제
	public void deleteMe()
	{
		
	}

	//타입 구하기
	public StyleType getType()
	{
		// Returns a constant, so every instance reports TextOption whatever its field values.
		return StyleType.TextOption;
	}

	//스타일 값 비교
	public boolean isEqual(StyleTextOption styleTextOption)
	{
		// Passes the other instance's getter values to the field-by-field overload, so both
		// overloads use one comparison rule.
		return isEqual(styleTextOption.getHorizontalAlignment(), styleTextOption.getVerticalAlignment(),
				styleTextOption.getWordWrap(), styleTextOption.getWordBreaking(), styleTextOption.getWordSpace(), 
				styleTextOption.getLineSpace(), styleTextOption.getCharSet(), styleTextOption.getOutputFormat(), 
				styleTextOption.getAutoFontSize());
	}
	public boolean isEqual(HorizontalAlignmentMethod horizontalAlignment, VerticalAlignmentMethod verticalAlignment, 
							boolean wordWrap, WordBreakingType wordBreaking, float wordSpace, float lineSpace, short charSet, 
							String outputFormat, AutoFontSizeMethod autoFont)
	{
		// Enums and primitives compare with ==, so the float spacings must match exactly, while
		// the format string compares by content; the result is true only when all nine values
		// match.
		if(this.horizontalAlignment == horizontalAlignment && this.verticalAlignment == verticalAlignment &&
		   this.wordWrap == wordWrap && this.wordBreaking == wordBreaking && this.wordSpace == wordSpace &&
		   this.lineSpace == lineSpace && this.charSet == charSet && this.outputFormat.equals(outputFormat) &&
		   		this.autoFont == autoFont)
			return true;

		return false;
	}
	public HorizontalAlignmentMethod getHorizontalAlignment()
	{
		return horizontalAlignment;
	}
	public void setHorizontalAlignment(HorizontalAlignmentMethod horizontalAlignment)
	{
		this.horizontalAlignment = horizontalAlignment;
	}
	public VerticalAlignmentMethod getVerticalAlignment()
	{
		return verticalAlignment;
	}
	public void setVerticalAlignment(VerticalAlignmentMethod verticalAlignment)
	{
		this.verticalAlignment = verticalAlignment;
	}
	public boolean getWordWrap()
	{
		return wordWrap;
	}
	public void setWordWrap(boolean wordWrap)
	{
		this.wordWrap = wordWrap;
	}
	public WordBreakingType getWordBreaking()
	{
		return wordBreaking;
	}
	public void setWordBreaking(WordBreakingType wordBreaking)
	{
		this.wordBreaking = wordBreaking;
	}
	public float getWordSpace()
	{
		return wordSpace;
	}
	/**
	 * Starts from the stored spacing and adds a fixed amount for the first listed substring,
	 * checked in order, that the font name contains. For example, a wordSpace of 1.0 with the font
	 * name "돋움체" contains "돋움" and returns 1.2, while an unlisted font returns 1.0. The stored
	 * field itself is never changed.
	 */
	public float getWordSpace(String fontName)
	{
		//폰트에 따라 WordSpace값을 조금씩 보정함
		float space = wordSpace;
		if(fontName.indexOf("Rix고딕") != -1) space += 0.17f; 
		else if(fontName.indexOf("YouandiModern") != -1) space += 0.17f;
		else if(fontName.indexOf("굴림") != -1) space += 0.2f;
		else if(fontName.indexOf("맑은 고딕") != -1) space += 0.2f; 
		else if(fontName.indexOf("돋움") != -1) space += 0.2f; 
		return space;
	}
	public void setWordSpace(float wordSpace)
	{
		this.wordSpace = wordSpace;
	}
	public float getLineSpace()
	{
		return lineSpace;
	}
	public void setLineSpace(float lineSpace)
	{
		this.lineSpace = lineSpace;
	}
	public short getCharSet()
	{
		return this.charSet;
	}
	public void setCharSet(short charSet)
	{
		this.charSet = charSet;
	}
	public String getOutputFormat()
	{
		return outputFormat;
	}
	public void setOutputFormat(String outputFormat)
	{
		this.outputFormat = outputFormat;
	}
	
	public AutoFontSizeMethod getAutoFontSize()
	{
		return autoFont;
	}
	public void setAutoFontSize(AutoFontSizeMethod autoFont)
	{
		this.autoFont = autoFont;
	}

	//텍스트에 포멧 적용
	public String getFormattedText(String text)
	{
		String strOutputFormat = new String(text);
		// The result comes from OutputFormat.setOutputFormat, called with the original text, the
		// stored format string and null as the third argument.
		strOutputFormat = OutputFormat.setOutputFormat(text, outputFormat, null);
		return strOutputFormat;
	}
}
