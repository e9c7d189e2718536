/*
 * Converts the report document's page, size, border, fill and text-alignment settings into the
 * numeric codes and measurements written into an Excel export. Every method is static, reads only
 * its arguments and keeps no state, so the methods can be called in any order. Enum inputs go
 * through switch statements, each with a fixed fallback for constants that no case names. For
 * rotated text, the two alignment axes swap roles in deciding each result. Passing null for any
 * enum or style argument throws NullPointerException when its switch or getter runs.
 */
package com.welnonor.clipreport.export.engine.excel.util;

import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.export.lib.xls.XLSUtil;

/**
 * The class has no fields and no instance methods, so callers use it only through its static
 * converters.
 */
public class ValueConverter {
    /**
     * 엑셀파일 페이지 용지설정값을 반환합니다.
     *
     * @param paperType 페이지용지 설정값
     * @return 페이지용지 코드값
     */
    public static int changePaperSize(PaperType paperType) {
        // 9 is the starting value, so any PaperType constant without a case below returns the same
        // code as A4; the short widens to int on return.
        short nRet = 9;
        switch (paperType) {
            case LetterSmall:
                nRet = 2; // PS_LETTER;
                break;
            case Legal:
                nRet = 5; // PS_LEGAL;
                break;
            case Tabloid:
                nRet = 3; // PS_TABLOID;
                break;
            case Ledger:
                nRet = 4;
                break;
            case Statement:
                nRet = 6;
                break;
            case A4:
                nRet = 9; // PS_A4;
                break;
            case A5:
                nRet = 11; // PS_A5;
                break;
            case B4:
                nRet = 12; // PS_B4;
                break;
            case B5:
                nRet = 13; // PS_B5;
                break;
            case Folio:
                nRet = 14; // PS_FOLIO;
                break;
            case Quarto:
                nRet = 15; // PS_QUARTO;
                break;
            case Standard10X14:
                nRet = 16; // PS_STANDARD_10X14;
                break;
            case Standard11X17:
                nRet = 17; // PS_STANDARD_11X17;
                break;
            case Note:
                nRet = 18; // PS_NOTE;
                break;
            case Number9Envelope:
                nRet = 19; // PS_NUMBER_9_ENVELOPE;
                break;
            case Number10Envelope:
                nRet = 20; // PS_NUMBER_10_ENVELOPE;
                break;
            case Number11Envelope:
                nRet = 21; // PS_NUMBER_11_ENVELOPE;
                break;
            case Number12Envelope:
                nRet = 22; // PS_NUMBER_12_ENVELOPE;
                break;
            case Number14Envelope:
                nRet = 23; // PS_NUMBER_14_ENVELOPE;
                break;
            case CSheet:
                nRet = 24;
                break;
            case DSheet:
                nRet = 25;
                break;
            case ESheet:
                nRet = 26;
                break;
            case DLEnvelope:
                nRet = 27; // PS_DLENVELOPE;
                break;
            case C5Envelope:
                nRet = 28;
                break;
            case C3Envelope:
                nRet = 29;
                break;
            case C4Envelope:
                nRet = 30;
                break;
            case C6Envelope:
                nRet = 31;
                break;
            case C65Envelope:
                nRet = 32;
                break;
            case B4Envelope:
                nRet = 33;
                break;
            case B5Envelope:
                nRet = 34;
                break;
            case B6Envelope:
                nRet = 35;
                break;
            case ItalyEnvelope:
                nRet = 36;
                break;
            case MonarchEnvelope:
                nRet = 37;
                break;
            case PersonalEnvelope:
                nRet = 38;
                break;
            case USStandardFanFold:
                nRet = 39;
                break;
            case GermanStandardFanFold:
                nRet = 40;
                break;
            case GermanLegalFanFold:
                nRet = 41;
                break;
            case Executive:
                nRet = 7; // PS_EXECUTIVE;
                break;
            case A3Transverse:
                nRet = 8; // PS_TRANS_A3;
                break;
            // A custom page is given the same paper code as A4, so its own dimensions are not
            // carried by this return value.
            case UserDefine:
                nRet = 9; // PS_A4;
                break;
        }
        return nRet;
    }

    /**
     * 엑셀파일 페이지 여백값을 반환합니다.
     *
     * @param margin 페이지 마진값
     * @return 페이지 여백값(inch 단위 반환)
     */
    public static double changePageMargin(int margin) {
        // Dividing by 254.0 rather than 254 keeps the fraction: 254 input units make one inch, so
        // 127 gives 0.5 and 381 gives 1.5, where integer division would have truncated both.
        return margin / 254.0;
    }

    /**
     * row 높이를 반환합니다.
     *
     * @param rex REX 단위로 표시된 높이
     * @return row 높이
     */
    public static int changeRowHeight(int rex) {
        // The result is whatever XLSUtil.rexToTwips returns for the same value plus a fixed 5, so
        // an input that converts to 300 yields 305.
        return XLSUtil.rexToTwips(rex) + 5;
    }

    /**
     * 컬럼 넓이을 반환합니다.
     *
     * @param rex REX 단위로 표시된 넓이
     * @return 컬럼 넓이
     */
    public static int changeColWidth(int rex) {
        // Width scales linearly at 12 per REX unit with no offset, e.g. 100 gives 1200 and 0 gives
        // 0.
        return rex * 12;
    }

    /**
     * 엑셀파일에서 테두리 선 스타일을 반환합니다.
     *
     * @param lineStyle 테두리 선 유형
     * @param lineWidth 테두리 선 굵기(두께)
     * @return 테두리 선 Excel 환경 스타일
     */
    public static byte changeBorderStyle(LineStyle lineStyle, LineWidth lineWidth) {
        // Excel border codes: 0 none, 1 thin, 2 medium, 3 dashed, 4 dotted, 5 thick, 6 double,
        // 8 medium dashed, 9 dash-dot, 10 medium dash-dot, 11 dash-dot-dot, 12 medium dash-dot-dot
        byte borderLineStyle = 0;
        // lineWidth is read before the style switch, so a null lineWidth fails here even for
        // styles such as Dot whose result ignores the width.
        int width = lineWidth.getValue();
        switch (lineStyle) {
            case Solid:
                // Solid uses three bands: up to 200 gives 1, 201 to 400 gives 2, and above 400
                // gives 5; for example a width of 300 yields 2.
                if (width <= 200) {
                    borderLineStyle = 1;
                } else if (200 < width && width <= 400) {
                    borderLineStyle = 2;
                } else if (400 < width) {
                    borderLineStyle = 5;
                }
                break;
            // Dot always maps to 4, whatever the width.
            case Dot:
                borderLineStyle = 4;
                break;
            case Dash:
            case WideDash:
                // Dash and WideDash share one two-band rule: 200 or less gives 3 and anything
                // above gives 8, so a width of 250 yields 8.
                if (width <= 200) {
                    borderLineStyle = 3;
                } else if (200 < width) {
                    borderLineStyle = 8;
                }
                break;
            case DashDot:
                // Uses the same 200 threshold as the other patterned lines: 150 yields 9 and 201
                // yields 10.
                if (width <= 200) {
                    borderLineStyle = 9;
                } else if (200 < width) {
                    borderLineStyle = 10;
                }
                break;
            case DashDotDot:
                // 200 and under gives 11 and anything wider gives 12.
                if (width <= 200) {
                    borderLineStyle = 11;
                } else if (200 < width) {
                    borderLineStyle = 12;
                }
                break;
            // Both styles map to 6 regardless of width.
            case DoubleLine:
            case InnerLine:
                borderLineStyle = 6;
                break;
        }
        // Any LineStyle with no case above keeps the starting 0.
        return borderLineStyle;
    }

    /**
     * 엑셀파일에서 채우기 패턴값을 반환합니다.
     *
     * @param fillStyle 채우기 패턴
     * @return 재우기 패턴 Excel 환경 스타일
     */
    public static byte changeFillPattern(FillStyle fillStyle) {
        // 0 is what any FillStyle with no case below returns; None is not 0 but 1.
        byte fillPattern = 0;
        switch (fillStyle) {
            case None:
                fillPattern = 1;
                break;
            case HorizontalLine:
                fillPattern = 11;
                break;
            case VerticalLine:
                fillPattern = 12;
                break;
            case CrossLine:
                fillPattern = 15;
                break;
            // BackDiagonalLine maps to 14 and FrontDiagonalLine to 13; each case sets its own
            // value, so the order of the cases does not change any result.
            case BackDiagonalLine:
                fillPattern = 14;
                break;
            case FrontDiagonalLine:
                fillPattern = 13;
                break;
            case CrossDiagonalLine:
                fillPattern = 16;
                break;
            case DotDensed:
                fillPattern = 4;
                break;
            case Dot:
                fillPattern = 17;
                break;
            case DotRare:
                fillPattern = 18;
                break;
        }
        return fillPattern;
    }

    /**
     * 수평정렬 스타일 지정값을 반환합니다.
     *
     * @param sto        STOBJECT의 스타일 오브젝트
     * @param textRotate 텍스트 기울기
     * @return 텍스트 수평정렬 값
     */
    public static byte changeTextAlignment(StyleTextOption sto, int textRotate) {
        // For text rotated 90, the horizontal code comes from the vertical alignment: Top gives 1,
        // Center 2 and Bottom 3. These rotated switches have no default, so a vertical alignment
        // outside these three falls through to the horizontal-alignment switch below instead of
        // returning.
        if (textRotate == 90) {
            switch (sto.getVerticalAlignment()) {
                case Top:
                    return 1;
                case Center:
                    return 2;
                case Bottom:
                    return 3;
            }
        } else if (textRotate == 270) {
            // At 270 the mapping runs the other way, with Top giving 3 and Bottom 1, while Center
            // stays 2.
            switch (sto.getVerticalAlignment()) {
                case Top:
                    return 3;
                case Center:
                    return 2;
                case Bottom:
                    return 1;
            }
        }
        // Reached for every other rotation value, such as 0 or 45, and for the fall-through above;
        // Equal returns 7 and Both returns 5.
        switch (sto.getHorizontalAlignment()) {
            case Left:
                return 1;
            case Middle:
                return 2;
            case Right:
                return 3;
            case Equal:
                return 7;
            case Both:
                return 5;
        }
        // Any horizontal alignment with no case returns 2, the same as Middle.
        return 2;
    }

    /**
     * 수직정렬 스타일 지정값을 반환합니다.
     *
     * @param sto        STOBJECT의 스타일 오브젝트
     * @param textRotate 텍스트 기울기
     * @return 텍스트 수직정렬 값
     */
    public static byte changeTextVAlignment(StyleTextOption sto, int textRotate) {
        // At 90 the vertical code comes from the horizontal alignment: Left gives 2, Middle 1 and
        // Right 0. Unlike changeTextAlignment, these rotated switches have a default of 1, so they
        // always return and never fall through to the unrotated switch.
        if (textRotate == 90) {
            switch (sto.getHorizontalAlignment()) {
                case Left:
                    return 2;
                case Middle:
                    return 1;
                case Right:
                    return 0;
                default:
                    return 1;
            }
        } else if (textRotate == 270) {
            // At 270 the order flips, with Left giving 0 and Right 2, while Middle and any other
            // horizontal alignment give 1.
            switch (sto.getHorizontalAlignment()) {
                case Left:
                    return 0;
                case Middle:
                    return 1;
                case Right:
                    return 2;
                default:
                    return 1;
            }
        }
        // Unrotated text maps directly: Top gives 0, Center 1 and Bottom 2, and an unmatched
        // vertical alignment reaches the final 1, the same as Center.
        switch (sto.getVerticalAlignment()) {
            case Top:
                return 0;
            case Center:
                return 1;
            case Bottom:
                return 2;
        }
        return 1;
    }
}
