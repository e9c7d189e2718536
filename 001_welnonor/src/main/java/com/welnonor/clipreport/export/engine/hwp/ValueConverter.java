package com.welnonor.clipreport.export.engine.hwp;

import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.style.style.StylePage;

/**
 * 문서객체의 값(좌표/폰트크기/얼라인먼트 등)을 HWP파일에서 사용하는 값으로 변환하는 클래스
 */
public class ValueConverter {
	
	/**
	 * 용지 크기를 1/7200 inch 단위로 변환
	 * @param pageStyle
	 * @return
	 */
	public static Size changePaperSize(StylePage pageStyle) {
		// Only these types have fixed sizes. Every other type, including UserDefine, is computed
		// from the page's own 1/10 mm values.
		switch (pageStyle.getPaperType()) {
		case A3Transverse: return new Size(84188, 119052);
		case A4: return new Size(59528, 84188);
		case A5: return new Size(41976, 59528);				//A5
		case B4: return new Size(72852, 103180);			//B4: JIS
		case B5: return new Size(51592, 72852);				//B5: JIS
		// 8.5 x 14 inch is 61200 x 100800 at 7200 per inch.
		case Legal: return new Size(61200, 100800);			//Legal: 8.5 x 14 inch
		}
		return calculatePaperSize(pageStyle);
	}
	private static Size calculatePaperSize(StylePage pageStyle) {
		int paperWidth, paperHeight;
		// UserDefine keeps its size in getPaperSize; other types use getWidth/getHeight.
		if (pageStyle.getPaperType() != PaperType.UserDefine) {
			paperWidth = pageStyle.getWidth();
			paperHeight = pageStyle.getHeight();
		} else {
			paperWidth = pageStyle.getPaperSize().getCX();
			paperHeight = pageStyle.getPaperSize().getCY();
		}
		return new Size(changeCoordinate(paperWidth), changeCoordinate(paperHeight));
	}
	/**
	 * 1/10 mm 값을 1/7200 inch 단위로 변환
	 * @param coordinate 좌표 값
	 * @return 변환된 값
	 */
	public static int changeCoordinate(int coordinate) {
		return changeCoordinate((double)coordinate);
	}
	/**
	 * 1/10 mm 값을 1/7200 inch 단위로 변환 (0은 1로 변환)
	 * @param coordinate 좌표 값
	 * @return 변환된 값
	 */
	public static int changeCoordinate(double coordinate) {
		if (coordinate == 0) return 1;
		// Rounds half up, so 2100 (210 mm) gives 59527.56 + 0.5, truncated to 59528, the A4 width
		// used in changePaperSize. Zero is mapped to 1 above, so a zero size or thickness never
		// reaches the file as 0.
		return (int)(coordinate * 7200 / 254 + 0.5);
	}
	/**
	 * 문서 객체의 1/10 mm 단위를 1/7200 inch변환 한다.
	 * @param textMargin 좌표 값
	 * @return 변환된 값
	 */
	public static int changeTextMargin(int textMargin) {
		return changeTextMargin((double)textMargin);
	}
	/**
	 * 문서 객체의 1/10 mm 단위를 1/7200 inch변환 한다.
	 * @param textMargin 좌표 값
	 * @return 변환된 값
	 */
	public static int changeTextMargin(double textMargin) {
		// Unlike changeCoordinate, zero stays 0 here, so a margin can be empty.
		return (int)(textMargin * 7200 / 254 + 0.5);
	}
	/**
	 * pt 단위로 받은 폰트크기를 hwp 포멧의 크기 단위로 변환한다.
	 * pt의 1/100
	 * @param fontSize pt 단위로 받은 폰트 크기
	 * @return 변환된 폰트 크기
	 */
	public static int changeFontSize(float fontSize) {
		// The fraction below 1/100 pt is truncated, so 10.5 pt gives 1050.
		return (int)(fontSize * 100);		//pt의 1/100
	}
	/**
	 * 문서객체의 수평 Align값을 Hwp 포멧의 값으로 변환한다
	 * @param hAlign
	 * @return 변환된 값
	 */
	public static short changeHorizontalAlignment(HorizontalAlignmentMethod hAlign) {
		switch (hAlign) {
		case Left: return 1;
		case Middle: return 3;
		case Right: return 2;
		case Equal: return 4;
		case Both: return 0;
		}
		return 0;
	}
	/**
	 * Line간격을 hwp 포멧에서 사용하는 값으로 변환한다.
	 * @param lineSpace
	 * @param fontSize
	 * @param lineSpaceRate
	 * @return 변환된 값
	 */
	public static int changeLineGap(float lineSpace, int fontSize, int lineSpaceRate) {
		// The percentage is truncated before the rate is applied. For example, font 10, space 2
		// and rate 100 give 120. fontSize must be nonzero.
		return  (int)((fontSize + lineSpace) * 100 / fontSize) * lineSpaceRate / 100;
	}
	/**
	 * 문서객체의 테두리 Style값을 Hwp 포멧의 값으로 변환한다.
	 * @param lineStyle
	 * @return
	 */
	public static short changeLineStyle(LineStyle lineStyle) {
		switch (lineStyle) {
		case None: return 0;
		case Solid: return 1;
		case Dash:
		case WideDash: return 2;
		case Dot: return 3;
		case DashDot: return 4;
		case DashDotDot: return 5;
		case DoubleLine:
		case InnerLine:
			return 8;
		}
		return 0;
	}
	/**
	 * 문서객체의 테두리 Width 값을 Hwp 포멧의 값으로 변환한다.
	 * @param lineWidth
	 * @param lineStyle
	 * @return
	 */
	public static short changeLineWidth(LineWidth lineWidth, LineStyle lineStyle) {
		// These two styles map to the same HWP style 8 in changeLineStyle, so they share the
		// double-line width table.
		if (lineStyle == LineStyle.DoubleLine || lineStyle == LineStyle.InnerLine)
			return changeLineWidthForDoubleLine(lineWidth);
		return changeLineWidthForNormalLine(lineWidth);
	}
	private static short changeLineWidthForDoubleLine(LineWidth lineWidth) {
		//이중선은 일반선과 다른 두께 값을 사용함.
		switch (lineWidth) {
		case W010: return 4;
		case W025: return 6;
		case W050: return 7;
		case W075: return 9;
		case W100: return 10;
		case W150: return 11;
		case W200: return 12;
		case W225: return 12;
		case W300: return 13;
		case W450: return 14;
		case W600: return 15;
		}
		return 0;
	}
	private static short changeLineWidthForNormalLine(LineWidth lineWidth) {
		switch (lineWidth) {
		case W010: return 0;
		case W025: return 0;
		case W050: return 3;
		case W075: return 5;
		case W100: return 6;
		case W150: return 8;
		case W200: return 9;
		case W225: return 10;
		case W300: return 11;
		case W450: return 12;
		case W600: return 13;
		}
		return 0;
	}
	/**
	 * 문서객체의 Fill Style값을 Hwp 포멧의 값으로 변환한다.
	 * @param fillStyle
	 * @return
	 */
	public static short changeFillStyle(FillStyle fillStyle) {
		switch (fillStyle) {
		case None: return -1;
		case HorizontalLine: return 0;
		case VerticalLine: return 1;
		case CrossLine: return 4;
		case BackDiagonalLine: return 2;
		case FrontDiagonalLine: return 3;
		case CrossDiagonalLine: return 5;
		// Dot patterns have no hatch value and share -1 with None.
		case DotDensed: return -1;
		case Dot: return -1;
		case DotRare: return -1;
		}
		return -1;
	}
	/**
	 * 문서객체의 Diagonal Line style을 hwp 포멧의 값으로 변환한다.
	 * None은 0, 그 외에는 2로 변환한다.
	 * @param fDiagonalLineStyle
	 * @return
	 */
	public static short changeDiagonalLineStyle(LineStyle fDiagonalLineStyle) {
		if (fDiagonalLineStyle == LineStyle.None) return 0;
		return 2;
	}
	/**
	 * pt 단위의 선 두께를 1/7200 inch 단위로 변환한다.
	 * @param lineWidth
	 * @return
	 */
	public static long changeLineWidth2(LineWidth lineWidth) {
		double temp = 0;
		switch (lineWidth) {
		case W010: temp = 0.1; break;
		case W025: temp = 0.25; break;
		case W050: temp = 0.5; break;
		case W075: temp = 0.75; break;
		case W100: temp = 1.0; break;
		case W150: temp = 1.5; break;
		case W200: temp = 2.0; break;
		case W225: temp = 2.25; break;
		case W300: temp = 3.0; break;
		case W450: temp = 4.5; break;
		case W600: temp = 6.0; break;
		}
		// Rounds pt to whole 1/10 mm first and then converts. For example, 1 pt gives 3.53 + 0.5,
		// so 4, then 113. W010 rounds to 0, which changeCoordinate turns into 1.
		temp = temp * 254 / 72 + 0.5;
		return changeCoordinate((int)temp);
	}
	/**
	 * 문서객체의 수직 Align값을 Hwp 포멧의 값으로 변환한다
	 * @param vAlign
	 * @return
	 */
	public static short changeVerticalAlign(VerticalAlignmentMethod vAlign) {
		switch (vAlign) {
		case Top: return 0;
		case Center: return 1;
		case Bottom: return 2;
		}
		return 0;
	}
	/**
	 * 자간 값을 -50 ~ 50 범위의 hwp 포멧 값으로 변환한다.
	 * @param fontSize 폰트 크기
	 * @param wordSpace 자간 크기 (pt)
	 * @param defaultCharGap 한글 폰트 자간 가 문서 객체 글씨간 간격 설정과 일치 하도록 Default Gap
	 * @return
	 */
	public static byte changeCharSpacing(short fontSize, float wordSpace, int defaultCharGap) {
		// Guards the division below; a zero font size yields no spacing.
		if (fontSize == 0) return 0;
		int charSpacing = (int)((wordSpace * 100.0) / fontSize + defaultCharGap);
		// Clamping to -50..50 keeps the value inside the byte range before the cast.
		charSpacing = Math.min(charSpacing,  50);
		charSpacing = Math.max(charSpacing, -50);
		return (byte)charSpacing;
	}
	
	/**
	 * 밑줄/취소선 여부를 hwp 포멧의 밑줄 종류 값으로 변환한다.
	 * @param underline
	 * @param strike
	 * @return
	 */
	public static short changeUnderlineType(boolean underline, boolean strike) {
		if (underline == false && strike == false) return 0;
		if (underline == true && strike == false) return 1;
		if (underline == false && strike == true) return 2;
		// When both are set, the underline takes precedence over strike.
		if (underline == true && strike == true) return 1;
		return 0;
	}
	
	/**
	 * 줄 번호에 따른 세로 위치를 계산한다.
	 * @param line
	 * @param fontSize
	 * @param lineSpace
	 * @param lineSpaceRate
	 * @return
	 */
	public static int changeLineVerticalPosition(int line, int fontSize, float lineSpace, int lineSpaceRate) { 
		int lineGap = changeLineGap(lineSpace, fontSize, lineSpaceRate);
		// For example, font 10, gap 120 and line 2 give 2400.
		return fontSize * lineGap * line;
	}
}
