package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.style.style.StyleTextTag;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyleList;

/**
 * Crosstab Cell Normal 요소에 대한 Item 에 대한 스타일을 compile 시 설정한다.
 */
public class StyleSetterCrosstabCell {
    /**
     * 배경 스타일에 대하여 compile 시 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow row
     * @param styleKey 스타일 키
     * @param conditionalStyleList 복합 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터셋 접근 관리자
     * @return 설정된 배경 스타일키
     */
    public static int adjustBackgroundStyle(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, int styleKey, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        // Each base value is replaced only by a non-null rule result for its own property key:
        // 5000 back style, 5050 back colour, 5100 fill style, 5150 fill colour.
        StyleBackground sbBorderLine = styleManager.forBackground().getStyle(styleKey);
        BackStyleType bsType = sbBorderLine.getBackStyle();
        int backColor = sbBorderLine.getBackColor();
        FillStyle fillStyle = sbBorderLine.getFillStyle();
        int fillColor = sbBorderLine.getFillColor();
        if(conditionalStyleList.getSize() > 0){
            // Rules are evaluated only when the list is non-empty. With an empty list, all four
            // values stay as read from the base background style and the key is rebuilt from them
            // unchanged.
            String backgroundyStyleRun = ConditionalStyleRun.run(conditionalStyleList, 5000, nodeRow, documentCrosstabCell, recordSetViewManager);
            if(backgroundyStyleRun != null){
                // Only a result equal to "0" selects Normal. Every other non-null result, such as
                // "1", "2" or " 0" with a leading space, selects Transparent. There is no third
                // state, and once a rule returns anything the base BackStyleType is no longer
                // consulted.
                if(backgroundyStyleRun.compareToIgnoreCase("0") == 0){
                    bsType = BackStyleType.Normal;
                }else{
                    bsType = BackStyleType.Transparent;
                }
            }
            String backgroundColorRun = ConditionalStyleRun.run(conditionalStyleList, 5050, nodeRow, documentCrosstabCell, recordSetViewManager);
            if(backgroundColorRun != null){
                // The colour must be a plain decimal int, optionally signed. A result like "1.0"
                // or "#FF0000" makes Integer.parseInt throw, and no fallback to the base colour is
                // attempted.
                backColor = Integer.parseInt(backgroundColorRun);
            }
            String fillStyleRun = ConditionalStyleRun.run(conditionalStyleList, 5100, nodeRow, documentCrosstabCell, recordSetViewManager);
            if(fillStyleRun != null){
                // The result is parsed as a short before the FillStyle lookup. A non-integer or
                // out-of-range result throws before valueOf is reached.
                fillStyle = FillStyle.valueOf(Short.parseShort(fillStyleRun));
            }

            String fillColorRun = ConditionalStyleRun.run(conditionalStyleList, 5150, nodeRow, documentCrosstabCell, recordSetViewManager);
            if(fillColorRun != null){
                fillColor = Integer.parseInt(fillColorRun);
            }
        }
        // The gradient style and both gradient colours are always copied from the base style.
        // Rules here can change only back style, back colour, fill style and fill colour. A key is
        // requested from the manager even when nothing was overridden. The caller must keep the
        // returned key, not the one it passed in.
        styleKey = styleManager.forBackground().getStyleKey(bsType, backColor, fillStyle, fillColor, sbBorderLine.getGradientStyle(), sbBorderLine.getGradientStartColor(), sbBorderLine.getGradientEndColor());
        return styleKey;
    }
    /**
     * LineStyle을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param lineStyleKey 스타일 키
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 LineStyle 키
     */
    public static int adjustLineStyle(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, int lineStyleKey, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        // The general border uses the same three-step resolution as the per-edge methods, reading
        // property keys 6200, 6250 and 6300.
        StyleLine sbBorderLine = styleManager.forLine().getStyle(lineStyleKey);
        LineStyle lineStyle = conditoinalLineStyle(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager, 6200);
        LineWidth width = conditionalLineWidth(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager, 6250);
        int color = conditionalLineColor(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager, 6300);

        return getStyleLine(styleManager, lineStyle, width, color);
    }

    /**
     * 상단 LineStyle을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param lineStyleKey 스타일 키
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 LineStyle 키
     */
    public static int adjustTopLineStyle(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, int lineStyleKey, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        StyleLine sbBorderLine = styleManager.forLine().getStyle(lineStyleKey);
        // Each edge reads three property keys 50 apart: style, then width at +50, then colour at
        // +100. The edge blocks themselves sit 150 apart: left 14050, top 14200, right 14350,
        // bottom 14500. The general border uses 6200/6250/6300. If one key in a triple is changed
        // without the others, a rule meant for one edge styles a different edge or attribute.
        LineStyle lineStyle = conditoinalLineStyle(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager, 14200);
        LineWidth width = conditionalLineWidth(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager, 14250);
        int color = conditionalLineColor(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager, 14300);

        return getStyleLine(styleManager, lineStyle, width, color);
    }

    /**
     * 하단 LineStyle을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param lineStyleKey 스타일 키
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 LineStyle 키
     */
    public static int adjustBottomLineStyle(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, int lineStyleKey, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        StyleLine sbBorderLine = styleManager.forLine().getStyle(lineStyleKey);
        LineStyle lineStyle = conditoinalLineStyle(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager, 14500);
        LineWidth width = conditionalLineWidth(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager, 14550);
        int color = conditionalLineColor(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager, 14600);

        return getStyleLine(styleManager, lineStyle, width, color);
    }

    /**
     * 좌측 LineStyle을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param lineStyleKey 스타일 키
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 LineStyle 키
     */
    public static int adjustLeftLineStyle(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, int lineStyleKey, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        StyleLine sbBorderLine = styleManager.forLine().getStyle(lineStyleKey);
        LineStyle lineStyle = conditoinalLineStyle(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager, 14050);
        LineWidth width = conditionalLineWidth(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager, 14100);
        int color = conditionalLineColor(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager, 14150);

        return getStyleLine(styleManager, lineStyle, width, color);
    }

    /**
     * 우측 LineStyle을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param lineStyleKey 스타일 키
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 LineStyle 키
     */
    public static int adjustRightLineStyle(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, int lineStyleKey, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        StyleLine sbBorderLine = styleManager.forLine().getStyle(lineStyleKey);
        LineStyle lineStyle = conditoinalLineStyle(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager, 14350);
        LineWidth width = conditionalLineWidth(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager, 14400);
        int color = conditionalLineColor(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager, 14450);

        return getStyleLine(styleManager, lineStyle, width, color);
    }

    /**
     * 설정된 LineStyle을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param sbBorderLine 기본 Style
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @param propertyKey 설정할 속성 값
     * @return 설정된 LineStyle
     */
    private static LineStyle conditoinalLineStyle(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleLine sbBorderLine, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager, int propertyKey){
        LineStyle lineStyle;
        // Unlike the font, text option, margin and text tag helpers, the three line helpers do not
        // check getSize() > 0 first. ConditionalStyleRun.run is therefore invoked even for an
        // empty list, and only a null result falls back to the base StyleLine value.
        String lineStyleRun = ConditionalStyleRun.run(conditionalStyleList, propertyKey, nodeRow, documentCrosstabCell, recordSetViewManager);
        if(lineStyleRun != null){
            // The result is parsed as a short before the LineStyle lookup. A non-integer result
            // throws NumberFormatException rather than falling back to the base style.
            lineStyle = LineStyle.valueOf(Short.parseShort(lineStyleRun));
        }else{
            lineStyle = sbBorderLine.getStyle();
        }
        return lineStyle;
    }

    /**
     * 설정된 LineWidth을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param sbBorderLine 기본 Style
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @param propertyKey 설정할 속성 값
     * @return 설정된 LineWidth
     */
    private static LineWidth conditionalLineWidth(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleLine sbBorderLine, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager, int propertyKey){
        LineWidth width;
        String widthRun = ConditionalStyleRun.run(conditionalStyleList, propertyKey, nodeRow, documentCrosstabCell, recordSetViewManager);
        if(widthRun != null){
            // Same as the style: the short is parsed first and then looked up as a LineWidth. A
            // fractional width string such as "0.75" throws.
            width = LineWidth.valueOf(Short.parseShort(widthRun));
        }else{
            width = sbBorderLine.getWidth();
        }
        return width;
    }

    /**
     * 설정된 LineColor을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param sbBorderLine 기본 Style
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @param propertyKey 설정할 속성 값
     * @return 설정된 LineColor
     */
    private static int conditionalLineColor(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleLine sbBorderLine, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager, int propertyKey){
        int color;
        String colorRun = ConditionalStyleRun.run(conditionalStyleList, propertyKey, nodeRow, documentCrosstabCell, recordSetViewManager);
        if(colorRun != null){
            // The line colour must be a decimal int. A null result keeps the base colour, while a
            // malformed one throws.
            color = Integer.parseInt(colorRun);
        }else{
            color = sbBorderLine.getColor();
        }
        return color;
    }

    /**
     * Style 키를 반환
     *
     * @param styleManager 스타일 관리자
     * @param lineStyle 라인 스타일
     * @param width 라인 굵기
     * @param color 라인 색상
     * @return 설정된 스타일 키
     */
    private static int getStyleLine(StyleManager styleManager, LineStyle lineStyle, LineWidth width, int color){
        // A key is always requested from the manager, even when every value equals the base style,
        // so the incoming key is never returned as-is.
        return styleManager.forLine().getStyleKey(lineStyle, width, color);
    }


    /**
     * 폰트 스타일을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param fontStyleKey 기본 스타일 키
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 폰트 스타일 키
     */
    public static int adjustFontStyle(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, int fontStyleKey, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        StyleFont styleFont = styleManager.forFont().getStyle(fontStyleKey);

        // Each font attribute is resolved independently from its own property key (7300 through
        // 7774) and falls back to the base StyleFont on null. One rule can therefore change, say,
        // only the colour while every other attribute keeps its base value.
        String fontName = conditionalFontName(documentCrosstabCell, nodeRow, styleFont, conditionalStyleList, styleManager, recordSetViewManager);
        short size = conditionalFontSize(documentCrosstabCell, nodeRow, styleFont, conditionalStyleList, styleManager, recordSetViewManager);
        boolean bold = conditionalFontBold(documentCrosstabCell, nodeRow, styleFont, conditionalStyleList, styleManager, recordSetViewManager);
        boolean italic = conditionalFontItalic(documentCrosstabCell, nodeRow, styleFont, conditionalStyleList, styleManager, recordSetViewManager);
        boolean underline = conditionalFontUnderline(documentCrosstabCell, nodeRow, styleFont, conditionalStyleList, styleManager, recordSetViewManager);
        boolean strike = conditionalFontStrike(documentCrosstabCell, nodeRow, styleFont, conditionalStyleList, styleManager, recordSetViewManager);

        int color = conditionalFontColor(documentCrosstabCell, nodeRow, styleFont, conditionalStyleList, styleManager, recordSetViewManager);

        LineStyle underLineStyle = conditionalFontUnderlineStyle(documentCrosstabCell, nodeRow, styleFont, conditionalStyleList, styleManager, recordSetViewManager);
        int underLineColor = conditionalFontUnderlineColor(documentCrosstabCell, nodeRow, styleFont, conditionalStyleList, styleManager, recordSetViewManager);
        LineStyle strikeLineStyle = conditionalFontStrikeLineStyle(documentCrosstabCell, nodeRow, styleFont, conditionalStyleList, styleManager, recordSetViewManager);
        int strikeLineColor = conditionalFontStrikeLineColor(documentCrosstabCell, nodeRow, styleFont, conditionalStyleList, styleManager, recordSetViewManager);
        return getStyleFont(styleManager, fontName, size, bold, italic, underline, strike, color, underLineStyle, underLineColor, strikeLineStyle, strikeLineColor);
    }

    /**
     * 폰트 종류를 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleFont 기본 폰트 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 폰트 종류
     */
    private static String conditionalFontName(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleFont styleFont, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String fontName = null;
        if(conditionalStyleList.getSize() > 0){
            fontName = ConditionalStyleRun.run(conditionalStyleList, 7300, nodeRow, documentCrosstabCell, recordSetViewManager);
        }

        if(fontName != null){
            // Only null falls back to the base name. Any non-null string is passed on unchecked as
            // the font name.
            return fontName;
        }else{
            return styleFont.getName();
        }
    }

    /**
     * 폰트 크기를 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleFont 기본 폰트 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 폰트 크기
     */
    private static short conditionalFontSize(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleFont styleFont, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String fontSize = null;
        if(conditionalStyleList.getSize() > 0){
            fontSize = ConditionalStyleRun.run(conditionalStyleList, 7350, nodeRow, documentCrosstabCell, recordSetViewManager);
        }

        if(fontSize != null){
            // The size must be a whole number within short range (-32768 to 32767). A result such
            // as "10.5" or "12pt" throws NumberFormatException out of the whole font adjustment
            // instead of falling back to the base size.
            return Short.parseShort(fontSize);
        }else{
            return styleFont.getSize();
        }
    }

    /**
     * 폰트 bold 여부를 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleFont 기본 폰트 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 폰트 bold 여부
     */
    private static boolean conditionalFontBold(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleFont styleFont, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String fontBold = null;
        if(conditionalStyleList.getSize() > 0){
            fontBold = ConditionalStyleRun.run(conditionalStyleList, 7400, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(fontBold != null){
            // Only the exact string "1" turns bold on. "true", "TRUE", "01" or " 1" all yield
            // false. This differs from the text option and text tag booleans, which go through
            // Boolean.parseBoolean and treat "1" as false.
            return fontBold.equals("1");
        }else{
            return styleFont.getBold();
        }
    }

    /**
     * 폰트 italic 여부를 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleFont 기본 폰트 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 폰트 italic 여부
     */
    private static boolean conditionalFontItalic(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleFont styleFont, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String fontItalic = null;
        if(conditionalStyleList.getSize() > 0){
            fontItalic = ConditionalStyleRun.run(conditionalStyleList, 7450, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(fontItalic != null){
            // Same rule as bold: only the exact string "1" means italic.
            return fontItalic.equals("1");
        }else{
            return styleFont.getItalic();
        }
    }

    /**
     * 폰트 underline 여부를 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleFont 기본 폰트 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 폰트 underline 여부
     */
    private static boolean conditionalFontUnderline(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleFont styleFont, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String fontUnderline = null;
        if(conditionalStyleList.getSize() > 0){
            fontUnderline = ConditionalStyleRun.run(conditionalStyleList, 7500, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(fontUnderline != null){
            // Same rule as bold: only the exact string "1" means underline.
            return fontUnderline.equals("1");
        }else{
            return styleFont.getUnderline();
        }
    }

    /**
     * 폰트 strike 여부를 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleFont 기본 폰트 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 폰트 strike 여부
     */
    private static boolean conditionalFontStrike(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleFont styleFont, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String fontStrike = null;
        if(conditionalStyleList.getSize() > 0){
            fontStrike = ConditionalStyleRun.run(conditionalStyleList, 7550, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(fontStrike != null){
            // Same rule as bold: only the exact string "1" means strike.
            return fontStrike.equals("1");
        }else{
            return styleFont.getStrike();
        }
    }

    /**
     * 폰트 색을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleFont 기본 폰트 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 폰트 색
     */
    private static int conditionalFontColor(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleFont styleFont, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String fontColor = null;
        if(conditionalStyleList.getSize() > 0){
            fontColor = ConditionalStyleRun.run(conditionalStyleList, 7600, nodeRow, documentCrosstabCell, recordSetViewManager);
        }

        if(fontColor != null){
            // The font colour must be a decimal int. A malformed result throws instead of falling
            // back to the base colour.
            return Integer.parseInt(fontColor);
        }else{
            return styleFont.getColor();
        }
    }

    /**
     * 폰트 underline 형태를 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleFont 기본 폰트 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 폰트 underline 형태
     */
    private static LineStyle conditionalFontUnderlineStyle(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleFont styleFont, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String fontUnderLineStyle = null;
        if(conditionalStyleList.getSize() > 0){
            fontUnderLineStyle = ConditionalStyleRun.run(conditionalStyleList, 7770, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(fontUnderLineStyle != null){
            // The underline style is parsed as a short and then looked up as a LineStyle, as with
            // border styles.
            return LineStyle.valueOf(Short.parseShort(fontUnderLineStyle));
        }else{
            return styleFont.getUnderLineStyle();
        }
    }

    /**
     * 폰트 underline 색을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleFont 기본 폰트 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 폰트 underline 색
     */
    private static int conditionalFontUnderlineColor(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleFont styleFont, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String fontUnderLineColor = null;
        if(conditionalStyleList.getSize() > 0){
            fontUnderLineColor = ConditionalStyleRun.run(conditionalStyleList, 7771, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(fontUnderLineColor != null){
            // The underline colour must be a decimal int. A null result keeps the base value,
            // while a malformed one throws.
            return Integer.parseInt(fontUnderLineColor);
        }else{
            return styleFont.getUnderLineColor();
        }
    }

    /**
     * 폰트 strike 형태를 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleFont 기본 폰트 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 폰트 strike 형태
     */
    private static LineStyle conditionalFontStrikeLineStyle(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleFont styleFont, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String fontStrikeLineStyle = null;
        if(conditionalStyleList.getSize() > 0){
            fontStrikeLineStyle = ConditionalStyleRun.run(conditionalStyleList, 7773, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(fontStrikeLineStyle != null){
            // The strike style is parsed as a short and then looked up as a LineStyle, as with
            // border styles.
            return LineStyle.valueOf(Short.parseShort(fontStrikeLineStyle));
        }else{
            return styleFont.getStrikeLineStyle();
        }
    }

    /**
     * 폰트 strike 색을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleFont 기본 폰트 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 폰트 strike 색
     */
    private static int conditionalFontStrikeLineColor(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleFont styleFont, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String fontStrikeLineColor = null;
        if(conditionalStyleList.getSize() > 0){
            fontStrikeLineColor = ConditionalStyleRun.run(conditionalStyleList, 7774, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(fontStrikeLineColor != null){
            // The strike colour must be a decimal int. A null result keeps the base value, while a
            // malformed one throws.
            return Integer.parseInt(fontStrikeLineColor);
        }else{
            return styleFont.getStrikeLineColor();
        }
    }

    /**
     * 폰트 Style 키를 반환
     *
     * @param styleManager 스타일 관리자
     * @param fontName 폰트종류
     * @param size 폰트크기
     * @param bold bold 여부
     * @param italic italic 여부
     * @param underline underline 여부
     * @param strike strike 여부
     * @param color 폰트색
     * @param underLineStyle underline 형태
     * @param underLineColor underline 색
     * @param strikeLineStyle strikeLine 형태
     * @param strikeLineColor strikeLine 색
     * @return 설정된 스타일 키
     */
    private static int getStyleFont(StyleManager styleManager, String fontName, short size,
                               boolean bold, boolean italic, boolean underline, boolean strike, int color,
                               LineStyle underLineStyle, int underLineColor,
                               LineStyle strikeLineStyle, int strikeLineColor){
        // Underline and strike line widths are fixed at LineWidth.W075, and the boolean after each
        // width is fixed at true. No conditional property key feeds any of these four arguments,
        // so a rule cannot change them through this method.
        return styleManager.forFont().getStyleKey(fontName,size, bold, italic, underline, strike, color, underLineStyle, underLineColor, LineWidth.W075, true, strikeLineStyle, strikeLineColor, LineWidth.W075, true, styleManager.getConfig());
    }



    /**
     * TextOption 설정들을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param textOptionStyleKey 기본 스타일 키
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 스타일 키
     */
    public static int adjustTextOptionStyle(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, int textOptionStyleKey, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        StyleTextOption sbBorderLine = styleManager.forTextOption().getStyle(textOptionStyleKey);

        // Eight text option attributes are resolved from property keys 7050 through 8050, each
        // falling back to the base style on null.
        HorizontalAlignmentMethod horizontalAlignment = conditionalTextOptionHorizontalAlignment(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager);
        VerticalAlignmentMethod verticalAlignment = conditionalTextOptionVerticalAlignment(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager);
        boolean wordWrap = conditionalTextOptionWordWrap(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager);
        WordBreakingType wordBreaking = conditionalTextOptionWordBreak(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager);
        float wordSpace = conditionalTextOptionWordSpace(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager);
        float lineSpace = conditionalTextOptionLineSpace(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager);
        short charSet = conditionalTextOptionCharset(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager);
        String textOptionOutputFormat = conditionalTextOptionOutputFormat(documentCrosstabCell, nodeRow, sbBorderLine, conditionalStyleList, styleManager, recordSetViewManager);

        // Auto font size always comes from the base style. No conditional property key is read for
        // it, so rules cannot switch it per row.
        AutoFontSizeMethod autoFont = sbBorderLine.getAutoFontSize();

        return getStyleTextOption(styleManager, horizontalAlignment, verticalAlignment, wordWrap, wordBreaking, wordSpace, lineSpace, charSet, textOptionOutputFormat, autoFont);
    }

    /**
     * 수평정렬에 대한 Complie-time 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param sbBorderLine 기본 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 정렬 여부
     */
    private static HorizontalAlignmentMethod conditionalTextOptionHorizontalAlignment(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextOption sbBorderLine, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String horizontalAlignment = null;
        if(conditionalStyleList.getSize() > 0){
            horizontalAlignment = ConditionalStyleRun.run(conditionalStyleList, 7050, nodeRow, documentCrosstabCell, recordSetViewManager);
        }

        if(horizontalAlignment != null){
            // The alignment code must fit in a short before the enum lookup. A non-integer result
            // throws.
            return HorizontalAlignmentMethod.valueOf(Short.parseShort(horizontalAlignment));
        }else{
            return sbBorderLine.getHorizontalAlignment();
        }
    }

    /**
     * 수직 정렬에 대한 Complie-time 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param sbBorderLine 기본 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 수직 정렬 여부
     */
    private static VerticalAlignmentMethod conditionalTextOptionVerticalAlignment(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextOption sbBorderLine, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String verticalAlignment = null;
        if(conditionalStyleList.getSize() > 0){
            verticalAlignment = ConditionalStyleRun.run(conditionalStyleList, 7100, nodeRow, documentCrosstabCell, recordSetViewManager);
        }

        if(verticalAlignment != null){
            // Same parsing as horizontal alignment: short first, then enum lookup.
            return VerticalAlignmentMethod.valueOf(Short.parseShort(verticalAlignment));
        }else{
            return sbBorderLine.getVerticalAlignment();
        }
    }

    /**
     * WordWrap 에 대한 Complie-time 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param sbBorderLine 기본 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 WordWrap 여부
     */
    private static boolean conditionalTextOptionWordWrap(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextOption sbBorderLine, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String wordWrap = null;
        if(conditionalStyleList.getSize() > 0){
            wordWrap = ConditionalStyleRun.run(conditionalStyleList, 7150, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(wordWrap != null){
            // Boolean.parseBoolean gives true only for "true" in any letter case. Anything else,
            // including "1", gives false, which is the opposite convention from the font flags
            // that accept only "1".
            return Boolean.parseBoolean(wordWrap);
        }else{
            return sbBorderLine.getWordWrap();
        }
    }

    /**
     * WordBreaking 에 대한 Complie-time 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param sbBorderLine 기본 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 WordBreaking 형태
     */
    private static WordBreakingType conditionalTextOptionWordBreak(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextOption sbBorderLine, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String wordBreak = null;
        if(conditionalStyleList.getSize() > 0){
            wordBreak = ConditionalStyleRun.run(conditionalStyleList, 7160, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(wordBreak != null){
            // The word breaking code is parsed as a short before the WordBreakingType lookup.
            return WordBreakingType.valueOf(Short.parseShort(wordBreak));
        }else{
            return sbBorderLine.getWordBreaking();
        }
    }

    /**
     * WordSpace 에 대한 Complie-time 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param sbBorderLine 기본 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 Word Space
     */
    private static float conditionalTextOptionWordSpace(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextOption sbBorderLine, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String wordSpace = null;
        if(conditionalStyleList.getSize() > 0){
            wordSpace = ConditionalStyleRun.run(conditionalStyleList, 7200, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(wordSpace != null){
            // Float.parseFloat accepts forms like "2", "1.5" or "1e1", and also "NaN" and
            // "Infinity", which are passed on unchanged. A non-numeric result throws.
            return Float.parseFloat(wordSpace);
        }else{
            return sbBorderLine.getWordSpace();
        }
    }

    /**
     * LineSpace 에 대한 Complie-time 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param sbBorderLine 기본 스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 Line Space
     */
    private static float conditionalTextOptionLineSpace(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextOption sbBorderLine, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String lineSpace = null;
        if(conditionalStyleList.getSize() > 0){
            lineSpace = ConditionalStyleRun.run(conditionalStyleList, 7250, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(lineSpace != null){
            // Same parsing as word space: any value Float.parseFloat accepts is passed on,
            // including negative ones.
            return Float.parseFloat(lineSpace);
        }else{
            return sbBorderLine.getLineSpace();
        }
    }

    /**
     * Charset 에 대한 Complie-time 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param sbBorderLine 기본  스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 Charset
     */
    private static short conditionalTextOptionCharset(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextOption sbBorderLine, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String charSet = null;
        if(conditionalStyleList.getSize() > 0){
            charSet = ConditionalStyleRun.run(conditionalStyleList, 7660, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(charSet != null){
            // The charset is parsed as a short and passed on directly with no enum lookup, so any
            // value in short range is accepted here.
            return Short.parseShort(charSet);
        }else{
            return sbBorderLine.getCharSet();
        }
    }

    /**
     * OutputFormat 에 대한 Complie-time 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param sbBorderLine 기본  스타일
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 OutputFormat
     */
    public static String conditionalTextOptionOutputFormat(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextOption sbBorderLine, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String outputFormat = null;
        if(conditionalStyleList.getSize() > 0){
            // Unlike the other text option helpers, this one is public. The rule result is used as
            // the output format string unparsed; only null falls back to the base format.
            outputFormat = ConditionalStyleRun.run(conditionalStyleList, 8050, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(outputFormat != null){
            return outputFormat;
        }else{
            return sbBorderLine.getOutputFormat();
        }
    }

    /**
     *TextOption 에 대한 Style Key 반환
     *
     * @param styleManager 스타일 관리자
     * @param horizontalAlignment 좌우 정렬 여부
     * @param verticalAlignment 상하 정렬 여부
     * @param wordWrap 워드랩 여부
     * @param wordBreaking 워드 브레이킹 여부
     * @param wordSpace 워드 Space
     * @param lineSpace 라인 Space
     * @param charSet Charset
     * @param outputFormat OutputFormat
     * @param autoFont 자동 폰트 크기 조절 여부
     * @return 설정된 스타일 키
     */
    private static int getStyleTextOption(StyleManager styleManager, HorizontalAlignmentMethod horizontalAlignment, VerticalAlignmentMethod verticalAlignment, boolean wordWrap, WordBreakingType wordBreaking, float wordSpace, float lineSpace, short charSet, String outputFormat, AutoFontSizeMethod autoFont){
        return styleManager.forTextOption().getStyleKey(horizontalAlignment, verticalAlignment, wordWrap, wordBreaking, wordSpace, lineSpace, charSet, outputFormat, autoFont);
    }


    /**
     * 텍스트 여백 스타일을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param textMarginStyleKey 기본 스타일 키
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 스타일 키
     */
    public static int adjustTextMarginStyle(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, int textMarginStyleKey, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        StyleTextMargin textMargin = styleManager.forTextMargin().getStyle(textMarginStyleKey);
        // Sides are resolved from keys 4250 (left), 4300 (top), 4350 (right) and 4400 (bottom).
        int left = conditionalTextMarginLeft(documentCrosstabCell, nodeRow, textMargin, conditionalStyleList, styleManager, recordSetViewManager);
        int top = conditionalTextMarginTop(documentCrosstabCell, nodeRow, textMargin, conditionalStyleList, styleManager, recordSetViewManager);
        int right = conditionalTextMarginRight(documentCrosstabCell, nodeRow, textMargin, conditionalStyleList, styleManager, recordSetViewManager);
        int bottom = conditionalTextMarginBottom(documentCrosstabCell, nodeRow, textMargin, conditionalStyleList, styleManager, recordSetViewManager);
        // Split always comes from the base margin style. Only the four sides can be changed by
        // rules.
        int split = textMargin.getSplit();
        return getStyleTextMargin(styleManager, left, top, right, bottom, split);
    }

    /**
     * 텍스트 left 여백을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param sbBorderLine 기본 Margin
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 Left Margin
     */
    private static int conditionalTextMarginLeft(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextMargin sbBorderLine, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String marginLeft = null;
        if(conditionalStyleList.getSize() > 0){
            marginLeft = ConditionalStyleRun.run(conditionalStyleList, 4250, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(marginLeft != null){
            // The margin must be a decimal int. Negative values such as "-2" parse and are passed
            // on, while "2.5" throws.
            return Integer.parseInt(marginLeft);
        }else{
            return sbBorderLine.getLeft();
        }
    }

    /**
     * 텍스트 top 여백을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param sbBorderLine 기본 Margin
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 Top Margin
     */
    private static int conditionalTextMarginTop(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextMargin sbBorderLine, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String marginTop = null;
        if(conditionalStyleList.getSize() > 0){
            marginTop = ConditionalStyleRun.run(conditionalStyleList, 4300, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(marginTop != null){
            return Integer.parseInt(marginTop);
        }else{
            return sbBorderLine.getTop();
        }
    }

    /**
     * 텍스트 Right 여백을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param sbBorderLine 기본 Margin
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 Right Margin
     */
    private static int conditionalTextMarginRight(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextMargin sbBorderLine, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String marginRight = null;
        if(conditionalStyleList.getSize() > 0){
            marginRight = ConditionalStyleRun.run(conditionalStyleList, 4350, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(marginRight != null){
            return Integer.parseInt(marginRight);
        }else{
            return sbBorderLine.getRight();
        }
    }

    /**
     * 텍스트 Bottom 여백을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param sbBorderLine 기본 Margin
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 Bottom Margin
     */
    private static int conditionalTextMarginBottom(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextMargin sbBorderLine, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String marginBottom = null;
        if(conditionalStyleList.getSize() > 0){
            marginBottom = ConditionalStyleRun.run(conditionalStyleList, 4400, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(marginBottom != null){
            return Integer.parseInt(marginBottom);
        }else{
            return sbBorderLine.getBottom();
        }
    }


    /**
     * TextMargin 에 대한 Style Key 반환
     *
     * @param styleManager 스타일 관리자
     * @param left Left Margin
     * @param top Top Margin
     * @param right Right Margin
     * @param bottom Bottom Margin
     * @param split 나누기
     * @return 설정된 스타일 키
     */
    private static int getStyleTextMargin(StyleManager styleManager, int left, int top, int right, int bottom, int split){
        return styleManager.forTextMargin().getStyleKey(left, top, right, bottom, split);
    }

    /**
     * 텍스트 태그 스타일을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param textTagStyleKey 기본 스타일 키
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 스타일 키
     */
    public static int adjustTextTagStyle(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, int textTagStyleKey, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager) {
        StyleTextTag styleTextTag = styleManager.forTextTag().getStyle(textTagStyleKey);
        // Eight tag attributes come from keys 7780 through 7787. Only the use flag is converted,
        // and the rest stay strings.
        boolean isUse = conditionalTextTagUse(documentCrosstabCell, nodeRow, styleTextTag, conditionalStyleList, styleManager, recordSetViewManager);
        String bold = conditionalTextTagBold(documentCrosstabCell, nodeRow, styleTextTag, conditionalStyleList, styleManager, recordSetViewManager);
        String italic = conditionalTextTagItalic(documentCrosstabCell, nodeRow, styleTextTag, conditionalStyleList, styleManager, recordSetViewManager);
        String underline = conditionalTextTagUnderline(documentCrosstabCell, nodeRow, styleTextTag, conditionalStyleList, styleManager, recordSetViewManager);
        String strike = conditionalTextTagStrike(documentCrosstabCell, nodeRow, styleTextTag, conditionalStyleList, styleManager, recordSetViewManager);
        String color = conditionalTextTagColor(documentCrosstabCell, nodeRow, styleTextTag, conditionalStyleList, styleManager, recordSetViewManager);
        String round = conditionalTextTagRound(documentCrosstabCell, nodeRow, styleTextTag, conditionalStyleList, styleManager, recordSetViewManager);
        String rectangle = conditionalTextTagRectangle(documentCrosstabCell, nodeRow, styleTextTag, conditionalStyleList, styleManager, recordSetViewManager);
        // supScript, subScript, lineBreak, fontName and fontSize are always copied from the base
        // tag style. No rule can change them here.
        String supScript = styleTextTag.getSupScript();
        String subScript = styleTextTag.getSubScript();
        String lineBreak = styleTextTag.getLineBreak();
        String fontName = styleTextTag.getFontName();
        String fontSize = styleTextTag.getFontSize();
        return getStyleTextTag(styleManager, isUse, bold, italic, underline, strike, color, round, rectangle, supScript, subScript, lineBreak, fontName, fontSize);
    }

    /**
     * 텍스트 태그 사용 여부를 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleTextTag 기본 텍스트 태그
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 태그 사용여부
     */
    private static boolean conditionalTextTagUse(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextTag styleTextTag, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String use = null;
        if(conditionalStyleList.getSize() > 0){
            use = ConditionalStyleRun.run(conditionalStyleList, 7780, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(use != null){
            // Same rule as word wrap: only "true", ignoring case, enables tag use. A rule
            // returning "1" disables it.
            return Boolean.parseBoolean(use);
        }else{
            return styleTextTag.isUse();
        }
    }

    /**
     * 텍스트 태그 볼드를 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleTextTag 기본 텍스트 태그
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 텍스트 태그 볼드여부
     */
    private static String conditionalTextTagBold(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextTag styleTextTag, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String bold = null;
        if(conditionalStyleList.getSize() > 0){
            bold = ConditionalStyleRun.run(conditionalStyleList, 7781, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(bold != null){
            // Tag values stay strings and are passed through unparsed. Unlike the font flags, no
            // conversion or check happens here, and only null falls back to the base tag.
            return bold;
        }else{
            return styleTextTag.getBold();
        }
    }

    /**
     * 텍스트 태그 이텔릭을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleTextTag 기본 텍스트 태그
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 텍스트 태그 이텔릭 여부
     */
    private static String conditionalTextTagItalic(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextTag styleTextTag, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String italic = null;
        if(conditionalStyleList.getSize() > 0){
            italic = ConditionalStyleRun.run(conditionalStyleList, 7782, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(italic != null){
            return italic;
        }else{
            return styleTextTag.getItalic();
        }
    }

    /**
     * 텍스트 태그 언더라인을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleTextTag 기본 텍스트 태그
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 텍스트 태그 언더라인 여부
     */
    private static String conditionalTextTagUnderline(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextTag styleTextTag, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String underline = null;
        if(conditionalStyleList.getSize() > 0){
            underline = ConditionalStyleRun.run(conditionalStyleList, 7783, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(underline != null){
            return underline;
        }else{
            return styleTextTag.getUnderline();
        }
    }

    /**
     * 텍스트 태그 스트라이크를 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleTextTag 기본 텍스트 태그
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 텍스트 태그 스트라이크 여부
     */
    private static String conditionalTextTagStrike(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextTag styleTextTag, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String strike = null;
        if(conditionalStyleList.getSize() > 0){
            strike = ConditionalStyleRun.run(conditionalStyleList, 7784, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(strike != null){
            return strike;
        }else{
            return styleTextTag.getStrike();
        }
    }

    /**
     * 텍스트 태그 색을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleTextTag 기본 텍스트 태그
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 텍스트 태그 색상
     */
    private static String conditionalTextTagColor(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextTag styleTextTag, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String color = null;
        if(conditionalStyleList.getSize() > 0){
            color = ConditionalStyleRun.run(conditionalStyleList, 7785, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(color != null){
            return color;
        }else{
            return styleTextTag.getColor();
        }
    }

    /**
     * 텍스트 태그 라운드를 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleTextTag 기본 텍스트 태그
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 텍스트 태그 라운드 여부
     */
    private static String conditionalTextTagRound(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextTag styleTextTag, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String round = null;
        if(conditionalStyleList.getSize() > 0){
            round = ConditionalStyleRun.run(conditionalStyleList, 7786, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(round != null){
            return round;
        }else{
            return styleTextTag.getRound();
        }
    }

    /**
     * 텍스트 태그 Rectangle을 Complie-time 에 설정한다.<br>
     *
     * @param documentCrosstabCell 요소
     * @param nodeRow Row 정보
     * @param styleTextTag 기본 텍스트 태그
     * @param conditionalStyleList 설정된 바인딩 스타일 목록
     * @param styleManager 스타일 관리자
     * @param recordSetViewManager 데이터 접근자
     * @return 설정된 텍스트 태그 Rectangle 여부
     */
    private static String conditionalTextTagRectangle(DocumentCrosstabCellNormal documentCrosstabCell, RecordNodeRow nodeRow, StyleTextTag styleTextTag, FormConditionalStyleList conditionalStyleList, StyleManager styleManager, RecordSetViewManager recordSetViewManager){
        String rectangle = null;
        if(conditionalStyleList.getSize() > 0){
            rectangle = ConditionalStyleRun.run(conditionalStyleList, 7787, nodeRow, documentCrosstabCell, recordSetViewManager);
        }
        if(rectangle != null){
            return rectangle;
        }else{
            return styleTextTag.getRectangle();
        }
    }


    /**
     *TextTag 에 대한 Style Key 반환
     */
    private static int getStyleTextTag(StyleManager styleManager, boolean use, String bold, String italic, String underline, String strike, String color, String round, String rectangle, String supScript, String subScript, String lineBreak, String fontName, String fontSize) {
        // A key is requested from the manager on every call, even when every value came from the
        // base tag style.
        return styleManager.forTextTag().getStyleKey(use, bold, italic, underline, strike, color, round, rectangle, supScript, subScript, lineBreak, fontName, fontSize);
    }

}
