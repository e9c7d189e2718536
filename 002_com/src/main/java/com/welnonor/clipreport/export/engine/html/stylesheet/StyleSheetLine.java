package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForCSS;
import com.welnonor.clipreport.export.engine.html.stylesheet.enums.StyleSheetBorderLineType;
import com.welnonor.clipreport.export.option.HTMLOption;

/**
 * Pairs a border side with a line style, so the same line style on different sides becomes a
 * separate style sheet entry.
 */
public class StyleSheetLine
{
	/**
	 * StyleSheetBorderLineType 을 리턴한다.
	 * @return 보더 라인 타입 - left, top, right, bottom
	 */
	public StyleSheetBorderLineType getBorderLineType() {
		return borderLineType;
	}
	/**
	 * StyleSheetBorderLineType 값을 지정한다.
	 * @param borderLineType 보더 라인 타입 left, top, right, bottom
	 */
	public void setBorderLineType(StyleSheetBorderLineType borderLineType) {
		this.borderLineType = borderLineType;
	}

	/**
	 * 보더 라인 타입
	 */
	private StyleSheetBorderLineType borderLineType;
	/**
	 * 라인 스타일 정보
	 */
	private StyleLine styleLine;

	/**
	 * 생성자 라인스타일 정보와 보데라인 정보를 지정하여 생성자를 만든다.
	 * @param styleSheetBorderLineType StyleSheet 보더 라인
	 * @param styleLine 라인 스타일 속성
	 */
	public StyleSheetLine(StyleSheetBorderLineType styleSheetBorderLineType, StyleLine styleLine)
	{
		this.borderLineType = styleSheetBorderLineType;
		this.styleLine = styleLine;
	}

	public void deleteMe()
	{
		// Releases the StyleLine given to the constructor, so that object must not be used
		// elsewhere afterwards.
		styleLine.deleteMe();
	}

	/**
	 * 값 비교
	 * @param borderLineType StyleSheet 보더 라인
	 * @param styleLine 라인스타일 정보
	 * @return true 이면 이미 기존에 동일한 정보가 존재한다는 의미이다.
	 */
	public boolean isEqual(StyleSheetBorderLineType borderLineType, StyleLine styleLine)
	{
		// The side is compared by identity and the line by StyleLine.isEqual. This entry's
		// styleLine must not be null.
		if(this.borderLineType == borderLineType && this.styleLine.isEqual(styleLine))
			return true;
		else
			return false;
	}

	/**
	 * StyleLine 을 리턴한다.
	 * @return StyleSheetLine이 내부적으로 가지고 있는 라인 스타일 정보
	 */
	public StyleLine getStyleLine()
	{
		return styleLine;
	}

	/**
	 * 스타일 라인 정보를 생성한다.
	 * @param styleLineKey 스타일 정보의 키값
	 * @param htmlOption HTML Export 옵션 정보
	 * @return String 생성된 스타일 라인 정보
	 */
	public String createStyleLine(int styleLineKey, HTMLOption htmlOption)
	{
		return ValueConverterForCSS.getStyleLine(this, styleLineKey, htmlOption);
	}

}
