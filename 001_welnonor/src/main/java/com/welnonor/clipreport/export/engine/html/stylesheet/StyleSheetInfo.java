package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.style.style.Style;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.style.style.StyleTextTag;
import com.welnonor.clipreport.document.style.style.StyleType;
import com.welnonor.clipreport.export.engine.html.stylesheet.enums.StyleSheetBorderLineType;
import com.welnonor.clipreport.export.option.HTMLOption;

/**
 * Html 문서내에 style sheet 를 관리하는 클래스입니다. 설정 정보와 ClipReport 내부의 스타일 정보 이외에
 * Tag(영역)으로 구분되어 위치, 회전 등 정보를 가지고 있는 shape, line, checkbox 들에 관한 style sheet 는 따로
 * 관리하며, 기본이 되는 border line 정보, background 정보, font 정보 등도 따로 관리합니다.
 * 
 * @package com.welnonor.clipreport.export.engine.html.stylesheet
 * @file StyleSheetInfo.java
 */
public class StyleSheetInfo {
	private HTMLOption htmlOption;

	/**
	 * Each style category has its own list, and every method in this class consults only the list
	 * for its own category.
	 */
	private StyleSheetLineList styleSheetLineList;
	private StyleSheetShapeList styleSheetShapeList;
	private StyleSheetBackgroundList styleSheetBackgroundList;
	private StyleSheetFontList styleSheetFontList;
	private StyleSheetTextMarginList styleSheetTextMarginList;
	private StyleSheetTextOptionList styleSheetTextOptionList;
	private StyleSheetTextTagList styleSheetTextTagList;

	/**
	 * StyleSheetInfo 클래스의 생성자
	 * 
	 * @param htmlOption
	 */
	public StyleSheetInfo(HTMLOption htmlOption) {
		// The same HTMLOption instance is handed to every list, so all style categories are built
		// from one set of export settings.
		this.htmlOption = htmlOption;
		this.styleSheetLineList = new StyleSheetLineList(htmlOption);
		this.styleSheetShapeList = new StyleSheetShapeList(htmlOption);
		this.styleSheetBackgroundList = new StyleSheetBackgroundList(htmlOption);
		this.styleSheetFontList = new StyleSheetFontList(htmlOption);
		this.styleSheetTextMarginList = new StyleSheetTextMarginList(htmlOption);
		this.styleSheetTextOptionList = new StyleSheetTextOptionList(htmlOption);
		this.styleSheetTextTagList = new StyleSheetTextTagList(htmlOption);
		
	}

	/**
	 * 자원을 제거합니다.
	 */
	public void deleteMe() {
		styleSheetLineList.deleteMe();
		styleSheetShapeList.deleteMe();
		styleSheetBackgroundList.deleteMe();
		styleSheetFontList.deleteMe();
		styleSheetTextMarginList.deleteMe();
		styleSheetTextOptionList.deleteMe();
		styleSheetTextTagList.deleteMe();
	}

	/**
	 * HTMLOption 객체를 반환합니다.
	 * 
	 * @return
	 */
	public HTMLOption getHTMLOption() {
		return htmlOption;
	}

	/**
	 * StyleSheetLineList 객체를 반환합니다.
	 * 
	 * @return
	 */
	public StyleSheetLineList getStyleSheetLineList() {
		return styleSheetLineList;
	}

	/**
	 * StyleSheetShapeList 객체를 반환합니다.
	 * 
	 * @return
	 */
	public StyleSheetShapeList getStyleSheetShapeList() {
		return styleSheetShapeList;
	}

	/**
	 * StyleSheetBackgroundList 객체를 반환합니다.
	 * 
	 * @return
	 */
	public StyleSheetBackgroundList getStyleSheetBackgroundList() {
		return styleSheetBackgroundList;
	}

	/**
	 * StyleSheetFontList 객체를 반환합니다.
	 * 
	 * @return
	 */
	public StyleSheetFontList getStyleSheetFontList() {
		return styleSheetFontList;
	}

	/**
	 * StyleSheetTextMarginList 객체를 반환합니다.
	 * 
	 * @return
	 */
	public StyleSheetTextMarginList getStyleSheetTextMarginList() {
		return styleSheetTextMarginList;
	}

	/**
	 * StyleSheetTextOptionList 객체를 반환합니다.
	 * 
	 * @return
	 */
	public StyleSheetTextOptionList getStyleSheetTextOptionList() {
		return styleSheetTextOptionList;
	}

	/**
	 * StyleSheetTextTagList 객체를 반환합니다.
	 * 
	 * @return
	 */
	public StyleSheetTextTagList getStyleSheetTextTagList() {
		return styleSheetTextTagList;
	}

	/**
	 * StyleSheetLineList 에 StyleLine 이 있는지를 확인하여 반환합니다. 있다면 그 문자열을 반환하며, 없다면 추가후에
	 * 그 문자열을 반환합니다.
	 * 
	 * @param control
	 * @param styleLine
	 * @param styleLineKey
	 * @return 찾은 style sheet 문자열
	 */
	private String findStyleShsetLine(DocumentControlBase control, StyleLine styleLine, int styleLineKey) {
		String styleSheetLine = "";
		// Label, Shape, Table and Checkbox share the shape-border form, which is looked up from
		// the style and key alone. A Line control also hands over the control itself. Every other
		// control type, such as TableCell, gets an empty string for line styles.
		switch (control.getType()) {
		case Label:
		case Shape:
		case Table:
		case Checkbox:
			styleSheetLine = styleSheetLineList.findStyleSheetShapeLine(styleLine, styleLineKey);
			break;
		case Line:
			// The cast assumes every control reporting type Line is a DocumentLine; any other
			// class reporting that type throws ClassCastException here.
			styleSheetLine = styleSheetLineList.findStyleSheetLine((DocumentLine) control, styleLine, styleLineKey);
			break;
		default:
			break;
		}
		return styleSheetLine;
	}

	/**
	 * StyleSheetLineList 에 borderLineType 과 일치하는 정보가 있는지를 확인하여 반환합니다 있다면 그 문자열을
	 * 반환하며, 없다면 추가 후에 그 문자열을 반환합니다.
	 * 
	 * @param borderLineType
	 * @param styleLine
	 * @return 찾은 style sheet 문자열
	 */
	public String findStyleSheetLine(StyleSheetBorderLineType borderLineType, StyleLine styleLine) {
		return styleSheetLineList.findStyleSheetLine(borderLineType, styleLine);
	}

	/**
	 * StyleSheetShapeList 에 StyleShape 가 있는지를 확인하여 반환합니다. 있다면 그 문자열을 반환하며, 없다면 추가후에
	 * 그 문자열을 반환합니다.
	 * 
	 * @param control
	 * @param styleShape
	 * @param styleShapeKey
	 * @return
	 */
	private String findStyleSheetShape(DocumentControlBase control, StyleShape styleShape, int styleShapeKey) {
		String styleSheetShape = "";
		// Table takes line styles above but is left out here, so Table, TableCell and Line
		// controls all get an empty string for shape styles.
		switch (control.getType()) {
		case Label:
		case Shape:
		case Checkbox:
			styleSheetShape = styleSheetShapeList.findStyleSheetShape(styleShape, styleShapeKey);
			break;
		default:
			break;
		}
		return styleSheetShape;
	}

	/**
	 * StyleSheetBackgroundList 에 StyleBackground 가 있는지를 확인하여 반환합니다. 있다면 그 문자열을 반환하며,
	 * 없다면 추가후에 그 문자열을 반환합니다.
	 * 
	 * @param control
	 * @param styleBackground
	 * @param styleKey
	 * @return
	 */
	private String findStyleSheetBackground(DocumentControlBase control, StyleBackground styleBackground, int styleKey) {
		String styleSheetBackground = "";
		// TableCell takes backgrounds, though it gets no line or shape entry above. Table and
		// Checkbox get an empty string here.
		switch (control.getType()) {
		case Label:
		case Shape:
		case TableCell:
			styleSheetBackground = styleSheetBackgroundList.findStyleSheetBackground(styleBackground, styleKey);
			break;
		default:
			break;
		}
		return styleSheetBackground;
	}

	/**
	 * StyleSheetBackgroundList 에 StyleBackground 가 있는지를 확인하여 반환합니다. 있다면 그 문자열을
	 * 반환하며, 없다면 추가후에 그 문자열을 반환합니다.
	 * 
	 * @param styleBackground
	 * @param styleKey
	 * @return
	 */
	public String findStyleSheetBackground(StyleBackground styleBackground, int styleKey) {
		// Unlike the private overload, this one applies no control-type filter, so a background
		// can be registered without a control.
		return styleSheetBackgroundList.findStyleSheetBackground(styleBackground, styleKey);
	}

	/**
	 * StyleSheetFontList 에 StyleFont 가 있는지를 확인하여 반환합니다. 있다면 그 문자열을 반환하며, 없다면 추가후에
	 * 그 문자열을 반환합니다.
	 * 
	 * @param control
	 * @param styleFont
	 * @param styleKey
	 * @return
	 */
	public String findStyleSheetFont(DocumentControlBase control, StyleFont styleFont, int styleKey) {
		String styleSheetFont = "";
		// Fonts, text tags, text margins and text options are limited to Label and TableCell;
		// every other control type gets an empty string.
		switch (control.getType()) {
		case Label:
		case TableCell:
			styleSheetFont = styleSheetFontList.findStyleSheetFont(styleFont, styleKey);
			break;
		default:
			break;
		}
		return styleSheetFont;
	}

	/**
	 * StyleSheetTextTagList 에 StyleTextTag 가 있는지를 확인하여 반환합니다. 있다면 그 문자열을 반환하며, 없다면
	 * 추가후에 그 문자열을 반환합니다.
	 * 
	 * @param control
	 * @param styleTextTag
	 * @param styleKey
	 * @return
	 */
	public String findStyleSheetTextTag(DocumentControlBase control, StyleTextTag styleTextTag, int styleKey) {
		String styleSheetTextTag = "";
		switch (control.getType()) {
		case Label:
		case TableCell:
			styleSheetTextTag = styleSheetTextTagList.findStyleSheetTextTag(styleTextTag, styleKey);
			break;
		default:
			break;
		}
		return styleSheetTextTag;
	}

	/**
	 * StyleSheetTextMarginList 에 StyleTextMargin 이 있는지를 확인하여 반환합니다. 있다면 그 문자열을 반환하며,
	 * 없다면 추가후에 그 문자열을 반환합니다.
	 * 
	 * @param control
	 * @param styleTextMargin
	 * @param lineWidth
	 * @param styleKey
	 * @return
	 */
	public String findStyleSheetTextMargin(DocumentControlBase control, StyleTextMargin styleTextMargin, int lineWidth,
			int styleKey) {
		String styleSheetTextMargin = "";
		// Unlike the other lookups, the control itself is passed on to the margin list along with
		// the style, line width and key.
		switch (control.getType()) {
		case Label:
		case TableCell:
			styleSheetTextMargin = styleSheetTextMarginList.findStyleSheetTextMargin(control, styleTextMargin,
					lineWidth, styleKey);
			break;
		default:
			break;
		}
		return styleSheetTextMargin;
	}

	/**
	 * StyleSheetTextOptionList 에 StyleTextOption 이 있는지를 확인하여 반환합니다. 있다면 그 문자열을 반환하며,
	 * 없다면 추가후에 그 문자열을 반환합니다.
	 * 
	 * @param control
	 * @param styleTextOption
	 * @param fontSize
	 * @param styleKey
	 * @return
	 */
	private String findStyleSheetTextOption(DocumentControlBase control, StyleTextOption styleTextOption, int fontSize,
			int styleKey) {
		String styleSheetTextOption = "";
		// The font size is passed along with the style, matching findStyleSheetTextOptionKey,
		// which also takes it.
		switch (control.getType()) {
		case Label:
		case TableCell:
			styleSheetTextOption = styleSheetTextOptionList.findStyleSheetTextOption(styleTextOption, fontSize,
					styleKey);
			break;
		default:
			break;
		}
		return styleSheetTextOption;
	}

	/**
	 * 각 스타일별(Line, Shape... 들) 리스트에서 일치하는 정보가 있는지를 확인하여 문자열을 반환합니다. 있다면 그
	 * 문자열을 반환하며, 없다면 새로 추가한 후 그 문자열을 반환합니다.
	 * 
	 * @param control
	 * @param style
	 * @param styleKey
	 * @return
	 */
	public String findStyleSheet(DocumentControlBase control, Style style, int styleKey) {
		String styleSheet = "";
		// Only Background, Shape, Line, Font and TextTag styles are dispatched here. Any other
		// style type gets an empty string, which includes text options and text margins; those
		// need a font size or line width and go through the four-argument overloads below. Each
		// cast relies on getType() matching the concrete class, so a style whose type disagrees
		// with its class throws ClassCastException.
		switch (style.getType()) {
		case Background:
			styleSheet = findStyleSheetBackground(control, (StyleBackground) style, styleKey);
			break;
		case Shape:
			styleSheet = findStyleSheetShape(control, (StyleShape) style, styleKey);
			break;
		case Line:
			styleSheet = findStyleShsetLine(control, (StyleLine) style, styleKey);
			break;
		case Font:
			styleSheet = findStyleSheetFont(control, (StyleFont) style, styleKey);
			break;
		case TextTag:
			styleSheet = findStyleSheetTextTag(control, (StyleTextTag) style, styleKey);
			break;
		default:
			break;
		}
		return styleSheet;
	}

	/**
	 * StyleSheetTextOptionList 에 StyleTextOption 이 있는지를 확인하여 반환합니다. 있다면 그 문자열을 반환하며,
	 * 없다면 추가후에 그 문자열을 반환합니다.
	 * 
	 * @param control
	 * @param styleTextOption
	 * @param fontSize
	 * @param styleKey
	 * @return
	 */
	public String findStyleSheet(DocumentControlBase control, StyleTextOption styleTextOption, int fontSize,
			int styleKey) {
		// Text options need a font size, so they take this four-argument form rather than the
		// three-argument findStyleSheet, which returns an empty string for their style type.
		return findStyleSheetTextOption(control, styleTextOption, fontSize, styleKey);
	}

	/**
	 * StyleSheetTextMarginList 에 StyleTextMargin 이 있는지를 확인하여 반환합니다. 있다면 그 문자열을 반환하며,
	 * 없다면 추가후에 그 문자열을 반환합니다.
	 * 
	 * @param control
	 * @param styleTextMargin
	 * @param lineWidth
	 * @param styleKey
	 * @return
	 */
	public String findStyleSheet(DocumentControlBase control, StyleTextMargin styleTextMargin, int lineWidth,
			int styleKey) {
		// Text margins likewise need the line width, so they come through this form rather than
		// the three-argument one.
		return findStyleSheetTextMargin(control, styleTextMargin, lineWidth, styleKey);
	}

	/**
	 * StyleSheetLineList 에 새로운 StyleSheetLine 을 추가합니다.
	 * 
	 * @param borderLineType
	 * @param styleLine
	 * @return
	 */
	public String addNewStyleSheetLine(StyleSheetBorderLineType borderLineType, StyleLine styleLine) {
		// These border-type methods go straight to the line list, with none of the control-type
		// filtering done in findStyleShsetLine.
		return styleSheetLineList.addNewStyleSheetLine(borderLineType, styleLine);
	}

	/**
	 * StyleSheetLineList 에 새로운 StyleSheetLineKey 를 추가합니다.
	 * 
	 * @param borderLineType
	 * @param styleLine
	 * @return
	 */
	public int addNewStyleSheetLineKey(StyleSheetBorderLineType borderLineType, StyleLine styleLine) {
		return styleSheetLineList.addnewStyleSheetLineKey(borderLineType, styleLine);
	}

	/**
	 * StyleSheetLineList 에 스타일 속성이 일치하는 항복이 있는지를 확인하여 key 값을 반환합니다.
	 * 
	 * @param borderLineType
	 * @param styleLine
	 * @return 찾은 key 값을 반환합니다.
	 */
	public int findStyleSheetLineKey(StyleSheetBorderLineType borderLineType, StyleLine styleLine) {
		return styleSheetLineList.findStyleSheetLineKey(borderLineType, styleLine);
	}

	/**
	 * StyleSheetShapeList 에 스타일 속성이 일치하는 항복이 있는지를 확인하여 key 값을 반환합니다.
	 * 
	 * @param styleShape
	 * @return 찾은 key 값을 반환합니다.
	 */
	public int findStyleSheetShapeKey(StyleShape styleShape) {
		return styleSheetShapeList.findStyleSheetShapeKey(styleShape);
	}

	/**
	 * StyleSheetBackgroundList 에 스타일 속성이 일치하는 항복이 있는지를 확인하여 key 값을 반환합니다.
	 * 
	 * @param styleBackground
	 * @return 찾은 key 값을 반환합니다.
	 */
	public int findStyleSheetBackgroundKey(StyleBackground styleBackground) {
		return styleSheetBackgroundList.findStyleSheetBackgroundKey(styleBackground);
	}

	/**
	 * StyleSheetFontList 에 스타일 속성이 일치하는 항복이 있는지를 확인하여 key 값을 반환합니다.
	 * 
	 * @param styleFont
	 * @return 찾은 key 값을 반환합니다.
	 */
	public int findStyleSheetFontKey(StyleFont styleFont) {
		return styleSheetFontList.findStyleSheetFontKey(styleFont);
	}

	/**
	 * StyleSheetTextTagList 에 스타일 속성이 일치하는 항복이 있는지를 확인하여 key 값을 반환합니다.
	 * 
	 * @param styleTextTag
	 * @return 찾은 key 값을 반환합니다.
	 */
	public int findStyleSheetTextTagKey(StyleTextTag styleTextTag) {
		return styleSheetTextTagList.findStyleSheetTextTagKey(styleTextTag);
	}

	/**
	 * StyleSheetTextMarginList 에 스타일 속성이 일치하는 항복이 있는지를 확인하여 key 값을 반환합니다.
	 * 
	 * @param styleTextMargin
	 * @param lineWidth
	 * @return 찾은 key 값을 반환합니다.
	 */
	public int findStyleSheetTextMarginKey(StyleTextMargin styleTextMargin, int lineWidth) {
		return styleSheetTextMarginList.findStyleSheetTextMarginKey(styleTextMargin, lineWidth);
	}

	/**
	 * StyleSheetTextOptionList 에 스타일 속성이 일치하는 항복이 있는지를 확인하여 key 값을 반환합니다.
	 * 
	 * @param styleTextOption
	 * @param fontSize
	 * @return 찾은 key 값을 반환합니다.
	 */
	public int findStyleSheetTextOptionKey(StyleTextOption styleTextOption, int fontSize) {
		return styleSheetTextOptionList.findStyleSheetTextOptionKey(styleTextOption, fontSize);
	}
}
