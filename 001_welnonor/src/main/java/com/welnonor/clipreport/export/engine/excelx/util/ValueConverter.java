package com.welnonor.clipreport.export.engine.excelx.util;

import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.document.style.style.StyleTextOption;

public class ValueConverter {
	
	/**
	 * 용지 크기를 엑셀 용지 코드로 변환 (기본값 A4)
	 */
	public static int changePaperSize(PaperType paperType) {
		// Defaults to 9 (A4); any constant not listed below, including every size without its own
		// case, keeps this code. A null paperType throws NullPointerException at the switch.
		short nRet = 9;
		switch (paperType) {
				// The A3 paper size. 8
			case A3Transverse:
				nRet = 8;
				break;
				// The A4 paper size. 9
			case A4:
				nRet = 9;
				break;
				// The A5 paper size. 11
			case A5:
				nRet = 11;
				break;
				// The B4 paper size. 12
			case B4:
				nRet = 12;
				break;
				// The B4 Envelope paper size 33
			case B4Envelope:
				nRet = 33;
				break;
				// The B5 paper size. 13
			case B5:
				nRet = 13;
				break;
				// The B5 Envelope paper size. 34
			case B5Envelope:
				nRet = 34;
				break;
				// The B6 Envelope paper size. 35
			case B6Envelope:
				nRet = 35;
				break;
				// The C3 Envelope paper size. 29
			case C3Envelope:
				nRet = 29;
				break;
				// The C4 Envelope paper size. 30
			case C4Envelope:
				nRet = 30;
				break;
				// The C5 Envelope paper size. 28
			case C5Envelope:
				nRet = 28;
				break;
				// The C65 Envelope paper size. 32
			case C65Envelope:
				nRet = 32;
				break;
				// The C6 Envelope paper size. 31
			case C6Envelope:
				nRet = 31;
				break;
				// The CSheet paper size. 24
			case CSheet:
				nRet = 24;
				break;
				// The DL Envelope paper size. 27
			case DLEnvelope:
				nRet = 27;
				break;
				// The DSheet paper size. 25
			case DSheet:
				nRet = 25;
				break;
				// The ESheet paper size. 26
			case ESheet:
				nRet = 26;
				break;
				// The Executive paper size. 7
			case Executive:
				nRet = 7;
				break;
				// The Folio paper size. 14
			case Folio:
				nRet = 14;
				break;
				// The German Legal Fan paper size. 41
			case GermanLegalFanFold:
				nRet = 41;
				break;
				// The German Standard Fan paper size. 40
			case GermanStandardFanFold:
				nRet = 40;
				break;
				// The Italian Envelope paper size. 36
			case ItalyEnvelope:
				nRet = 36;
				break;
				// The Ledger paper size. 4
			case Ledger:
				nRet = 4;
				break;
				// The Legal paper size. 5
			case Legal:
				nRet = 5;
				break;
				// The Letter Small paper size. 2
			case LetterSmall:
				nRet = 2;
				break;
				// The Monarch Envelope paper size. 37
			case MonarchEnvelope:
				nRet = 37;
				break;
				// The Note paper size. 18
			case Note:
				nRet = 18;
				break;
				// The #10 Envelope paper size. 20
			case Number10Envelope:
				nRet = 20;
				break;
				// The #11 Envelope paper size. 21
			case Number11Envelope:
				nRet = 21;
				break;
				// The #12 Envelope paper size. 22
			case Number12Envelope:
				nRet = 22;
				break;
				// The #14 Envelope paper size. 23
			case Number14Envelope:
				nRet = 23;
				break;
				// The #9 Envelope paper size. 19
			case Number9Envelope:
				nRet = 19;
				break;
				// The Personal Envelope paper size. 38
			case PersonalEnvelope:
				nRet = 38;
				break;
				// The Quarto paper size. 15
			case Quarto:
				nRet = 15;
				break;
				// The Standard 10X14 paper size. 16
			case Standard10X14:
				nRet = 16;
				break;
				// The Standard 11X17 paper size. 17
			case Standard11X17:
				nRet = 17;
				break;
				// The Statement paper size 6
			case Statement:
				nRet = 6;
				break;
				// The Tabloid paper size. 3
			case Tabloid:
				nRet = 3;
				break;
				// The US Standard Fan paper size. 39
			case USStandardFanFold:
				nRet = 39;
				break;
			// UserDefine has no code of its own, so it is written as A4.
			case UserDefine:
				nRet = 9;
				break;
		}
		return nRet;
	}
	
	/**
     * Orientation 변환
     */
    public static String changePageOrientation(PaperOrientation orientation) {
        // Only Potrait and Landscape get an explicit value; any other constant yields "default". A
        // null orientation throws at the switch.
        switch (orientation) {
            case Potrait:
                return "portrait";

            case Landscape:
                return "landscape";
        }
        return "default";
    }
    
    /**
     * 여백 포맷 변환
     */
    public static double changePageMargin(int margin) {
        // Divides by 254 with floating-point math, so 254 gives 1.0 and 127 gives 0.5; integer
        // division would truncate these.
        return (margin) / 254.0;
    }
    
    /**
     * 행 높이 변환
     */
    public static double changeRowHeight(int rex, boolean is2Dot5) {
        // With is2Dot5 the height is rex × 0.36 (100 gives 36.0); otherwise it is rex / 3.53 (353
        // gives 100.0).
        if (is2Dot5) {
            return rex * 36d / 100.0;
        } else {
            return rex / 3.53d;
        }
    }
    
    /**
     * 넓이 변환
     */
    public static double changeColWidth(int rex, boolean is2Dot5) {
        // With is2Dot5 the width is rex × 0.06 (100 gives 6.0); otherwise it is rex / 21.3 (213
        // gives 10.0).
        if (is2Dot5)
            return rex * 6d / 100d;
        else
            return rex / 21.3d;
    }
    
    /**
     * 테두리 스타일
     */
    public static String changeBorderStyle(LineStyle lineStyle, LineWidth lineWidth) {
        int width = lineWidth.getValue();

        // Each else-if chain covers every int width, so no case falls through to the next despite
        // the missing breaks.
        switch (lineStyle) {
            case Solid:
                // Width ≤ 200 gives thin, 201–400 gives medium, and above 400 gives thick.
                if (width <= 200)
                    return "thin";
                else if (200 < width && width <= 400)
                    return "medium";
                else if (400 < width)
                    return "thick";
            case Dash:
                if (width <= 200)
                    return "dashed";
                else if (200 < width)
                    return "mediumDashed";

            // Dotted lines ignore the width.
            case Dot:
                return "dotted";

            case DashDot:
                if (width <= 200)
                    return "dashDot";
                else if (200 < width)
                    return "mediumDashDot";

            case DashDotDot:
                if (width <= 200)
                    return "dashDotDot";
                else if (200 < width)
                    return "mediumDashDotDot";

            // InnerLine is drawn the same as DoubleLine.
            case DoubleLine:
            case InnerLine:
                return "double";
        }

        // Styles without a case return an empty string rather than null.
        return "";
    }
    
    /**
     * 채우기 패턴 변환
     */
    public static String changePatternType(FillStyle fillStyle) {
        // None maps to "solid", the same value as the fallback for unlisted styles.
        switch (fillStyle) {
            case None:
                return "solid";
            case HorizontalLine:
                return "lightHorizontal";
            case VerticalLine:
                return "lightVertical";
            case CrossLine:
                return "lightGrid";
            case BackDiagonalLine:
                return "lightDown";
            case FrontDiagonalLine:
                return "lightUp";
            case CrossDiagonalLine:
                return "lightTrellis";
            case DotDensed:
                return "mediumGray";
            case Dot:
                return "gray125";
            case DotRare:
                return "gray0625";
        }

        return "solid";
    }
    
    /**
     * 수평 정렬 (90/270도 회전 시 수직 정렬 기준)
     */
    public static String changeHorizontalAlignment(StyleTextOption sto, int textRotate) {

        // Axes are swapped only for exactly 90 or 270; other angles, such as -90 or 450, use the
        // horizontal alignment. A vertical alignment outside Top, Center and Bottom leaves the
        // inner switch and falls through to the horizontal mapping below.
        if (textRotate == 90) {
            switch (sto.getVerticalAlignment()) {
                case Top:
                    return "left";
                case Center:
                    return "center";
                case Bottom:
                    return "right";
            }
        } else if (textRotate == 270) {
            switch (sto.getVerticalAlignment()) {
                case Top:
                    return "right";
                case Center:
                    return "center";
                case Bottom:
                    return "left";
            }
        }

        switch (sto.getHorizontalAlignment()) {
            case Left:
                return "left";
            case Middle:
                return "center";
            case Right:
                return "right";
            case Equal:
                return "distributed";
            case Both:
                return "justify";
            // Unlisted horizontal alignments are centered.
            default:
                return "center";
        }
    }
    
    /**
     * 수직 정렬 (90/270도 회전 시 수평 정렬 기준)
     */
    public static String changeVerticalAlignment(StyleTextOption sto, int textRotate) {
        // Unlike the horizontal method, an unlisted alignment here returns "center" directly. At
        // 90, Left becomes bottom and Right becomes top; 270 mirrors this.
        if (textRotate == 90) {
            switch (sto.getHorizontalAlignment()) {
                case Left:
                    return "bottom";
                case Middle:
                    return "center";
                case Right:
                    return "top";
                default:
                    return "center";
            }
        } else if (textRotate == 270) {
            switch (sto.getHorizontalAlignment()) {
                case Left:
                    return "top";
                case Middle:
                    return "center";
                case Right:
                    return "bottom";
                default:
                    return "center";
            }
        }

        switch (sto.getVerticalAlignment()) {
            case Top:
                return "top";
            case Center:
                return "center";
            case Bottom:
                return "bottom";
            default:
                return "center";
        }

    }
}
