package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.style.style.Style;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.style.style.StyleTextTag;
import com.welnonor.clipreport.export.engine.html.stylesheet.enums.StyleSheetBorderLineType;
import com.welnonor.clipreport.export.option.HTMLOption;

/**
 * 스타일 리스트시를 관리하는 클래스 중복되지 않는 스타일시트(Line.Shape,Background,Font,TextTag,
 * TextMarginTextOption 를 속성별로 만들어 저장한다.이 전체 정보는 HTMLExport 과정에서 중복된 속성을를 가진
 * 컨트롤에 대해서 스타일을 재사용 할 수 있다.
 */
public class StyleSheetInfo {
    private HTMLOption htmlOption;

    /**
     * 라인 정보 라인속성중 같은 속성의 라인리스트
     */
    private StyleSheetLineList styleSheetLineList;

    /**
     * 쉐입 정보 쉐입속성중 같은 속성의 쉐입리스트
     */
    private StyleSheetShapeList styleSheetShapeList;

    /**
     * 배경 정보 배경속성중 같은 속성의 배경리스트
     */
    private StyleSheetBackgroundList styleSheetBackgroundList;

    /**
     * 폰트 정보 폰트속성중 같은 속성의 폰트리스트
     */
    private StyleSheetFontList styleSheetFontList;

    /**
     * 텍스트 마진 정보 TextMargin속성중 같은 속성의 텍스트 마진 리스트
     */
    private StyleSheetTextMarginList styleSheetTextMarginList;

    /**
     * 텍스트 옵션 TextOption속성중 같은 속성의 텍스트 옵션 리스트
     */
    private StyleSheetTextOptionList styleSheetTextOptionList;

    /**
     * 텍스트 태그 TextTag속성중 같은 속성의 텍스트 태그 리스트
     */
    private StyleSheetTextTagList styleSheetTextTagList;

    /**
     * 생성자 스타일 시트 정보 클래스 생성 각종 스타일시트 리스트를 생성한다.
     * @param htmlOption HTML Export 옵션
     */
    public StyleSheetInfo(HTMLOption htmlOption) {
        this.htmlOption = htmlOption;
        // All seven lists share this same option object.
        styleSheetLineList = new StyleSheetLineList(htmlOption);
        styleSheetShapeList = new StyleSheetShapeList(htmlOption);
        styleSheetBackgroundList = new StyleSheetBackgroundList(htmlOption);
        styleSheetFontList = new StyleSheetFontList(htmlOption);
        styleSheetTextMarginList = new StyleSheetTextMarginList(htmlOption);
        styleSheetTextOptionList = new StyleSheetTextOptionList(htmlOption);
        styleSheetTextTagList = new StyleSheetTextTagList(htmlOption);
    }

    /**
     * 스타일 시트 정보 인스턴스 해제 각종 스타일시트 리스트를 해제한다.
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
     * HTML Export 출력 옵션 정보 리턴
     * @return HTMLOption HTML Export 출력 옵션 정보

     */
    public HTMLOption getHTMLOption() {
        return htmlOption;
    }

    /**
     * 라인 정보 리턴
     * @return StyleSheetLineList 라인리스트

     */
    public StyleSheetLineList getStyleSheetLineList() {
        return styleSheetLineList;
    }

    /**
     * 쉐입 정보 리턴
     * @return StyleSheetShapeList 쉐입리스트

     */
    public StyleSheetShapeList getStyleSheetShapeList() {
        return styleSheetShapeList;
    }

    /**
     * 배경 정보 리턴
     * @return StyleSheetBackgroundList 배경리스트

     */
    public StyleSheetBackgroundList getStyleSheetBackgroundList() {
        return styleSheetBackgroundList;
    }

    /**
     * 폰트 정보 리턴
     * @return StyleSheetFontList 폰트리스트

     */
    public StyleSheetFontList getStyleSheetFontList() {
        return styleSheetFontList;
    }

    /**
     * 텍스트 마진 정보 리턴
     * @return StyleSheetTextMarginList 텍스트마진 리스트

     */
    public StyleSheetTextMarginList getStyleSheetTextMarginList() {
        return styleSheetTextMarginList;
    }

    /**
     * 텍스트 옵션정보 리턴
     * @return StyleSheetTextOptionList 텍스트 옵션정보를 가진 리스트

     */
    public StyleSheetTextOptionList getStyleSheetTextOptionList() {
        return styleSheetTextOptionList;
    }

    /**
     * 텍스트 태그정보 리턴
     * @return StyleSheetTextTagList 텍스트 태그정보를 가진 리스트

     */
    public StyleSheetTextTagList getStyleSheetTextTagList() {
        return styleSheetTextTagList;
    }


    /**
     * 라인 스타일 정보 검색
     * @param control 클립리포트 컨트롤 정보
     * @param styleLine 라인 스타일 정보
     * @param styleLineKey 라인 스타일 정보의 키값
     * @return 검색된 문자열

     */
    private String findStyleShsetLine(DocumentControlBase control, StyleLine styleLine, int styleLineKey) {

        String value = "";

        // Label, Shape, Table and Checkbox borders go through the shape-line lookup, which needs
        // no control. Line controls pass the DocumentLine itself; the cast holds because the type
        // is Line. Any other type yields an empty string.
        switch (control.getType()) 
    	{
        	case Label:
        	case Shape:
        		case Table:
        	case Checkbox:

                value = styleSheetLineList.findStyleSheetShapeLine( styleLine, styleLineKey );
                break;

            case Line:

                value = styleSheetLineList.findStyleSheetLine( (DocumentLine)control, styleLine, styleLineKey );
                break;

            default:
                break;
        }

        return value;
    }

    /**
     * 스타일 시트 라인 스타일 검색
     * @param styleSheetBorderLineType 스타일 시크 보더 라인 타입
     * @param styleLine 라인 스타일 속성
     * @return 검색된 문자열

     */
    public String findStyleSheetLine(StyleSheetBorderLineType styleSheetBorderLineType, StyleLine styleLine) {
        // No control type check here; the border side given by the caller is part of the match.
        return styleSheetLineList.findStyleSheetLine( styleSheetBorderLineType, styleLine );
    }

    /**
     * 쉐입 스타일 정보 검색
     * @param control HTML Export 컨트롤 정보
     * @param styleShape 쉐입 스타일 정보
     * @param styleShapeKey 쉐입 스타일 정보의 키값
     * @return 검색된 문자열

     */
    private String findStyleSheetShape(DocumentControlBase control, StyleShape styleShape, int styleShapeKey) {
        String value = "";

        // Only Label, Shape and Checkbox get a shape style. Table is handled for lines but not
        // here, so a Table control yields an empty string.
        switch ( control.getType() )
        {
            case Label:
            case Shape:
            case Checkbox:
                value = styleSheetShapeList.findStyleSheetShape( styleShape, styleShapeKey );
                break;

            default:
                break;
        }

        return value;
    }

    /**
     * 백그라운드 스타일 검색
     * @param control 클립리포트 컨트롤 정보
     * @param styleBackground 백그라운드 스타일 정보
     * @param styleKey 스타일 정보의 키값
     * @return 검색된 문자열

     */
    private String findStyleSheetBackground(DocumentControlBase control, StyleBackground styleBackground, int styleKey) {
        String value = "";
        // Background applies to Label, Shape and TableCell; other types yield an empty string.
        switch (control.getType()) 
    	{
        	case Label:
        	case Shape:
                case TableCell:
            value = styleSheetBackgroundList.findStyleSheetBackground(styleBackground, styleKey);
            break;

            default:
            break;
        }

        return value;
    }

    /**
     * 스타일 시트 백그라운드 검색
     * @param styleBackground 백그라운드 스타일 정보
     * @param styleKey 스타일 정보의 키값
     * @return 검색된 문자열

     */
    public String findStyleSheetBackground(StyleBackground styleBackground, int styleKey) {
        // Unlike the private overload, no control type check is made, so the background is looked
        // up for any caller.
        String value = styleSheetBackgroundList.findStyleSheetBackground( styleBackground, styleKey );
        return value;
    }

    /**
     * 폰트 스타일 정보 검색
     * @param control 클립리포트 컨트롤 정보
     * @param styleFont 폰트 스타일 정보
     * @param styleKey 스타일 정보의 키값
     * @return 검색된 문자열

     */
    public String findStyleSheetFont(DocumentControlBase control, StyleFont styleFont, int styleKey) {
        String value = "";

        // Only Label and TableCell carry a font style. An empty result means either another
        // control type or a font that is already registered, and the two cases cannot be told
        // apart.
        switch (control.getType()) 
    	{
        	case Label:
        	case TableCell:
            value = styleSheetFontList.findStyleSheetFont( styleFont, styleKey );
            break;

            default:
            break;
        }

        return value;
    }

    /**
     * 텍스트 태그 검색
     * @param control 클립리포트 컨트롤 정보
     * @param styleTextTag 텍스트 태그 스타일 정보
     * @param styleKey 스타일 정보의 키값
     * @return 검색된 문자열

     */
    public String findStyleSheetTextTag(DocumentControlBase control, StyleTextTag styleTextTag, int styleKey) {
        String value = "";

        // Same control types as the font lookup: Label and TableCell.
        switch (control.getType()) 
    	{
        	case Label:
        	case TableCell:
            value = styleSheetTextTagList.findStyleSheetTextTag( styleTextTag, styleKey );
            break;

            default:
            break;
        }

        return value;
    }

    /**
     * 텍스트 마진 검색
     * @param control 클립리포트 컨트롤 정보
     * @param styleTextMargin 텍스트 마진 스타일 정보
     * @param lineWidth 라인 넓이
     * @param styleKey 스타일 정보의 키값
     * @return 검색된 문자열

     */
    public String findStyleSheetTextMargin(DocumentControlBase control, StyleTextMargin styleTextMargin, int lineWidth, int styleKey) {
        String value = "";

        // Label and TableCell only. Unlike the other lookups, the control itself is passed on
        // together with the line width.
        switch ( control.getType() )
        {
            case Label:
            case TableCell:
                value = styleSheetTextMarginList.findStyleSheetTextMargin( control, styleTextMargin, lineWidth, styleKey );
                break;

            default:
                break;
        }

        return value;
    }

    /**
     * 텍스트 옵션검색
     * @param control 클립리포트컨트럴
     * @param styleTextOption 텍스트 옵션스타일
     * @param fontSize 폰트 크기
     * @param styleKey 스타일 키값
     * @return 검색된 문자열

     */
    private String findStyleSheetTextOption(DocumentControlBase control, StyleTextOption styleTextOption, int fontSize, int styleKey) {
        String value = "";

        // Label and TableCell only; the font size is passed on as part of the lookup.
        switch (control.getType()) 
    	{
        	case Label:
        	case TableCell:
            value = styleSheetTextOptionList.findStyleSheetTextOption( styleTextOption, fontSize, styleKey );
            break;

            default:
            break;
        }

        return value;
    }

    /**
     * 스타일 시트 검색
     * @param control 클립리포트 컨트롤 정보
     * @param style 스타일 정보
     * @param styleKey 스타일 정보의 키값
     * @return 검색된 문자열

     */
    public String findStyleSheet(DocumentControlBase control, Style style, int styleKey) {

        String value = "";

        // Dispatch on the style's own type tag. Each cast relies on that tag matching the concrete
        // style class; a mismatch throws ClassCastException.
        switch(style.getType()) 
    	{
        case Background:
            value = findStyleSheetBackground( control, (StyleBackground)style, styleKey );
            break;

        case Shape:
            value = findStyleSheetShape( control, (StyleShape)style, styleKey );
            break;

        case Line:
            value = findStyleShsetLine( control, (StyleLine)style, styleKey );
            break;

        case Font:
            value = findStyleSheetFont( control, (StyleFont)style, styleKey );
            break;

        case TextTag:
            value = findStyleSheetTextTag( control, (StyleTextTag)style, styleKey );
            break;

        // TextOption and TextMargin yield an empty string here because they need a font size or
        // line width. Use the four-argument findStyleSheet overloads for them.
        case TextOption:
            break;

        case TextMargin:
            break;

        default:
            break;
        }

        return value;
    }

    /**
     * 텍스트 옵션 스타일 시트 검색
     * @param control 클립리포트 컨트롤 정보
     * @param styleTextOption 텍스트 옵션스타일 정보
     * @param fontSize 폰트 크기
     * @param styleKey 스타일 정보의 키값
     * @return String 생성된 스타일 텍스트옵션을 클래스 형태로 바꾼 셀렉터.

     */
    public String findStyleSheet(DocumentControlBase control, StyleTextOption styleTextOption, int fontSize, int styleKey) {
        return findStyleSheetTextOption( control, styleTextOption, fontSize, styleKey );
    }

    /**
     * 스타일 시트 검색
     * @param control 클립리포트 컨트롤 정보
     * @param styleTextMargin 텍스트 마진 스타일 정보
     * @param lineWidth 라인 넓이
     * @param styleKey 스타일 정보의 키값
     * @return 검색된 문자열

     */
    public String findStyleSheet(DocumentControlBase control, StyleTextMargin styleTextMargin, int lineWidth, int styleKey) {
        return findStyleSheetTextMargin( control, styleTextMargin, lineWidth, styleKey );
    }

    public String addNewStyleSheetLine(StyleSheetBorderLineType styleSheetBorderLineType, StyleLine styleLine) {
        return styleSheetLineList.addNewStyleSheetLine( styleSheetBorderLineType, styleLine );
    }

    public int addNewStyleSheetLineKey(StyleSheetBorderLineType styleSheetBorderLineType, StyleLine styleLine) {
        return styleSheetLineList.addnewStyleSheetLineKey( styleSheetBorderLineType, styleLine );
    }

    public int findStyleSheetLineKey(StyleSheetBorderLineType styleSheetBorderLineType, StyleLine styleLine) {
        return styleSheetLineList.findStyleSheetLineKey( styleSheetBorderLineType, styleLine );
    }

    public int findStyleSheetShapeKey(StyleShape styleShape) {
        return styleSheetShapeList.findStyleSheetShapeKey( styleShape );
    }

    public int findStyleSheetBackgroundKey(StyleBackground styleBackground) {
        return styleSheetBackgroundList.findStyleSheetBackgroundKey( styleBackground );
    }

    /**
     * Reads only and returns -1 when no equal font is stored, so the font must first be registered
     * through findStyleSheetFont.
     */
    public int findStyleSheetFontKey(StyleFont styleFont) {
        return styleSheetFontList.findStyleSheetFontKey( styleFont );
    }

    public int findStyleSheetTextTagKey(StyleTextTag styleTextTag) {
        return styleSheetTextTagList.findStyleSheetTextTagKey( styleTextTag );
    }

    /**
     * Give the same line width as the matching findStyleSheet call, because the margin list takes
     * it as part of the lookup.
     */
    public int findStyleSheetTextMarginKey(StyleTextMargin styleTextMargin, int lineWidth) {
        return styleSheetTextMarginList.findStyleSheetTextMarginKey( styleTextMargin, lineWidth );
    }

    /**
     * Give the same font size as the matching findStyleSheet call, because the option list takes
     * it as part of the lookup.
     */
    public int findStyleSheetTextOptionKey(StyleTextOption styleTextOption, int fontSize) {
        return styleSheetTextOptionList.findStyleSheetTextOptionKey( styleTextOption, fontSize );
    }
}
