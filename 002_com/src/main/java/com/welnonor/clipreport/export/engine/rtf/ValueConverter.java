package com.welnonor.clipreport.export.engine.rtf;

import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;

import java.io.UnsupportedEncodingException;

/**
 * RTF Exporting시 다른 String 값을 가진 것들을 Rtf에서 사용하는 형태의 값으로 변형하는 클래스
 * 
 * 주요 메소드 change....... 형식의 메소드...
 * 
 * 인자값이 enum 값 혹은 다른 형식의 String 값 혹은 Integer Value 겠지만
 * RTF 파일 형식에서는 String으로 통합되어 있다.
 */
public class ValueConverter {
	
	
	/**
	 * Integer Point를 Rtf에서 사용하는 Twips형식의 값으로 변경하는 메소드
	 * @param rex Integer 값
	 * @return int
	 *  
	 */
	public static int changeRex(int rex){
		// Converts tenths of a millimetre to twips (254 units per inch, 1440 twips per inch), so
		// 254 gives 1440 and 100 gives 567. The +0.5 rounds to the nearest value only for
		// non-negative input. rex*1440 is computed in int, so rex must stay below about 1.49
		// million.
		return (int)((double)(rex*1440)/254.0 + 0.5);
	}
	
	/**
	 * Shape의 타입을 Rtf에서 사용하는 값으로 변경하는 메소드
	 * Basic Shape중에서 사각형, 라운드 사각형, 타원을 선택하여 사용. 
	 * @param shapeType ShapeType shape type
	 * @return int (1 : 사각형, 2 : 라운드 사각형, 3 : 타원)
	 */
	public static int changeShape(ShapeType shapeType){
		// A null shapeType throws NullPointerException at the switch. The same holds for every
		// enum switch in this class.
		switch (shapeType) {
		case Rectangle:		// 사각형
			return 1;
		case Ellipse:		// 타원
			return 3;
		case RoundRectangle:// 라운드 사각형
			return 2;
		default:
			return 1;
		}
	}
	
	/**
	 * RoundRate값으로 사각형의 모서리를 얼마만큼 둥글게 할 것인지를 결정하는 값임.
	 * Rtf에서 사용르 값으로 변경하여주는 메소드 역할을 직접 수행함.
	 * @param roundRate Integer Value
	 * @return int
	 */
	public static int changeRoundRate(int roundRate){
		// Percentage of 10800, so 100 gives 10800 and 25 gives 2700. Integer division drops any
		// remainder.
		return roundRate * 10800 / 100;
	}
	
	/**
	 * Clip Document에서 사용하는 선의 형태 값을 Rtf의 스타일 값으로 변경하여 주는 메소드
	 * Rtf에서 Style은 Integer 형식의 값으로 사용.
	 * - Enum : Integer
	 * Solid : 0			\\shplinestyle0\\shplinewidth100 (100 = 1.00)
	 * Dash : 1				\\shplinestyle1\\shplinewidth100 (100 = 1.00)
	 * Dot : 2				\\shplinestyle2\\shplinewidth100 (100 = 1.00)
	 * DashDot : 3			\\shplinestyle3\\shplinewidth100 (100 = 1.00)
	 * DashDotDot : 4		\\shplinestyle4\\shplinewidth100 (100 = 1.00)
	 * WideDash : 1			\\shplinestyle1\\shplinewidth100 (100 = 1.00) 
	 * 
	 * @param style LineStyle Style
	 * @return int
	 * 
	 */
	public static int changeLineStyle(LineStyle style){
		switch (style) {
		case Solid:		// LineStyle - 0
			return 0;
		case Dash:		// LineStyle - 1
			return 1;
		case Dot:		// LineStyle - 2
			return 2;
		case DashDot:	// LineStyle - 3
			return 3;
		case DashDotDot:// LineStyle - 4
			return 4;
		// WideDash has no code of its own and is drawn like Dash.
		case WideDash:
			return 1;
		default:
			return 0; // Solid가 Default값.
		}
	}
	
	
	/**
	 * Clip Document에서 사용하는 선의 크기(두께) 값을 Rtf의 스타일 값으로 변경하여 주는 메소드
	 * @param width LineWidth 값
	 * @return int
	 *  
	 */
	public static int changeLineWidth(LineWidth width){
		// Multiplying before dividing keeps precision, so a value of 100 gives 12700 and 150 gives
		// 19050.
		return width.getValue() * 12700/100;
	}
	
	/**
	 * Clip document의 FillStyle 값을 Rtf의 스타일 값으로 바꾸어 주는 메소드
	 * @param fillStyle FillStyle description of the chargin value
	 * @return StringBuffer 만들어낸 값을 새로운 StirngBuffer 형식으로 return함.
	 */
	public static StringBuffer changeFillStyle(FillStyle fillStyle){
		switch (fillStyle) {
		case HorizontalLine:
			return FillStyleConverter.forHorizontalLine();
		case VerticalLine:
			return FillStyleConverter.forVerticalLine();
		case CrossLine:
			return FillStyleConverter.forCrossLine();
		case BackDiagonalLine:
			return FillStyleConverter.forBackDiagonalLine();
		case FrontDiagonalLine:
			return FillStyleConverter.forFrontDiagonalLine();
		case CrossDiagonalLine:
			return FillStyleConverter.forCrossDiagonalLine();
		case DotDensed:
			return FillStyleConverter.forDotDensed();
		case Dot:
			return FillStyleConverter.forDot();
		case DotRare:
			return FillStyleConverter.forDotRare();
		default:
			// Styles not listed here return null, so callers must check for it before appending.
			return null;
		}
	}
	
	
	/**
	 * Rtf text와 판의 경계면 사이의 거리를 Rtf에서의 값으로 변환하여주는 메소드
	 * @param rex Integer
	 * @return int
	 */
	public static int changeTextMargin(int rex){
		return rex * 3600;
	}
	
	/**
	 * Table Cell의 Margin값을 변환해주는 메소드
	 * @param rex Integer
	 * @return int
	 */
	public static int changeCellMargin(int rex){
		// Never below 8 twips. For example, rex 1 converts to 6 and is raised to 8.
		return Math.max(ValueConverter.changeRex(rex), 8);
	}
	
	
	/**
	 * Text의 Vertical Align의 값을 변환해 주는 메소드
	 * @param verticalAlignment VerticalAlignmentMethod 
	 * @return int
	 */
	public static int changeVerticalAlignment(VerticalAlignmentMethod verticalAlignment){
		switch (verticalAlignment) {
		case Top:
			return 0;
		case Center:
			return 1;
		case Bottom:
			return 2;
		default:
			return 0;
		}
	}
	
	
	/**
	 * Text의 Horizontal Align의 값을 변환해 주는 메소드
	 * @param horizontalAlignment HorizontalAlignmentMethod
	 * @return String
	 */
	public static String changeHorizontalAlignment(HorizontalAlignmentMethod horizontalAlignment){
		switch (horizontalAlignment) {
		case Left:
			return "\\ql"; // is basic value of horizontal align
		case Middle:
			return "\\qc";
		case Right:
			return "\\qr";
		case Equal:
			return "\\qd";
		case Both:
			return "\\qj";
		default:
			return "\\ql"; // 값이 없으면... basic
		}
	}
	
	
	/**
	 * Table CellText의 상하 여백값을 변경하여주는 메소드 
	 * @param margin Integer
	 * @return int
	 */
	public static int changeTextMarginForTable(int margin){
		return margin * 4;
	}
	
	/**
	 * TextStyle 값중에 char-space를 Rtf의 값으로 변환하여 주는 메소드 
	 * @param wordSpace  추가로 더 첨가되어야 할 값. basic spacing값에 더해지는 값.
	 * @param defaultCharSpace 새로이 글씨의 크기가 변경됨에 따라 defaultSpacing값 또한 글씨의 크기에 따라서 달라져야 하기 때문에 이를 따로 계산하여 char-space값으로 return해 줌.
	 * @return int
	 */
	public static int changeWordSpace(float wordSpace, float defaultCharSpace){
//		\expndN specifies the expansion or compression of the printed characters.
//		N specifies the spacing in
//		quarter-points. A positive number expands the character spaces while a negative number compresses them
//		- 음수는 글씨의 간격이 좁아짐. 
//		- 양수의 크기가 커질 때마다 점점 비례하여 간격이 넓어짐.
//		Default value: none (0)
		return (int)((wordSpace + defaultCharSpace)*20);
	}
	
	/**
	 * textStyle에서 사용하는 lineSpace값을 Rtf형식의 값으로 바꾸어주는 메소드
	 * @param lineSpace 설정해주고자 하는 줄간 
	 * @param fontSize 변경할 글씨의 크기
	 * @return int
	 */
	public static int changeLineSpace(float lineSpace, short fontSize){
		// For non-negative input the result is never positive. For example, lineSpace 2 and
		// fontSize 10 give -240.
		return (int)((lineSpace + fontSize) * -20);
	}
	
	/**
	 * String값을 EUC-KR 바이트로 바꾸어 모든 바이트를 \'hex 형식으로 변경하여줌
	 * @param str  text String
	 * @return StringBuffer
	 */
	public static StringBuffer changeTextToPCDATA(String str) {
		StringBuffer sb = new StringBuffer();
		byte[] data = null;
		try {
			// Characters that EUC-KR cannot encode are replaced by the charset's replacement byte,
			// not skipped. An empty string gives an empty buffer.
			data = str.getBytes("EUC-KR");
			int len = data.length;
			for (int i = 0; i < len; i++) {

				sb.append("\\'");
				
				// Masking with 0xFF makes negative bytes print as two hex digits, so -80 becomes
				// b0.
				sb.append(String.format("%02x", data[i] & 0x00FF));
				
			}
		} catch (UnsupportedEncodingException e) {
		}
		return sb;
	}
	
	/**
	 * font이름에 \ { } 또는 한글의 경우를 특수하게 처리하기 위해서 사용되는 메소드
	 * @param str String
	 * @return StringBuffer 최종 변환된 값이 적용된 StringBuffer 값을 return 해 줌.
	 */
	public static StringBuffer changeFontName(String str) {
		StringBuffer sb = new StringBuffer();
		byte[] data = null;
		try {
			data = str.getBytes("Cp949");
			int len = data.length;
			for (int i = 0; i < len; i++) {
				// \'변환을 하지 말아야 할 조건 추가with한글값
				if ((32 <= data[i] && data[i] < 128) && (!((data[i] == 92) || ((data[i] == 123)) || ((data[i] == 125))))) {
					 
					sb.append((char)data[i]);
					
				} else {
					sb.append("\\'");
					sb.append(String.format("%02x", data[i] & 0x00FF));
				}
			}
		} catch (UnsupportedEncodingException e) {

		}
		return sb;
	}
	
	/**
	 * 각 UTF-16 문자를 \\uN\\uc0 형식으로 변경하여줌 (CR은 \'0d)
	 * @param str text String
	 * @return StringBuffer
	 */
	public static StringBuffer changeTextToUnicode(String str){
		StringBuffer sb = new StringBuffer();
		byte[] data = null;
		try {
			data = str.getBytes("UTF-16LE");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return sb;
		}
		
		int len = data.length/2;
		
		for(int i = 0; i < len; i++)
		{			
			if (data[i*2] == 13 && data[i*2+1] == 0){
				sb.append("\\'0d");
			}
			else	
			{
				sb.append("\\u");					
				sb.append(toUnicode(data[i*2],data[i*2+1]));
				sb.append("\\uc0");
			}
		}
		
		
		return sb;
	}
	private static int toUnicode(byte data1, byte data2)
	{
		// UTF-16LE puts the low byte first, so bytes 0x00, 0xAC combine to 0xAC00 (44032). The
		// result is always in 0..65535.
		return (data1 & 0xFF) + (data2 & 0xFF) * 256;
	}
	/**
	 * text style-borderLine type converter
	 * Line Style Convert
	 * @param lineStyle RTF format style
	 * @return String
	 */
	public static String changeCellLineStyle(LineStyle lineStyle){
		switch (lineStyle) {
		case Solid:		// LineStyle - 0
			return "\\brdrs";
		case Dash:		// LineStyle - 1
			return "\\brdrdash";
		case Dot:		// LineStyle - 2
			return "\\brdrdot";
		case DashDot:	// LineStyle - 3
			return "\\brdrdashd";
		case DashDotDot:// LineStyle - 4
			return "\\brdrdashdd";
		case DoubleLine: // 2줄의 라인이 생성되어야 함. 
			return "\\brdrdb";
		// InnerLine uses the same double border as DoubleLine.
		case InnerLine: // 2줄의 라인이 생성되어야 함. 
			return "\\brdrdb";
		default:
			return "\\brdrs"; // Solid가 Default값.
		}
	}
	
	/**
	 * line size(twips)
	 * @param lineWidth LineWidth
	 * @return int
	 */
	public static int changeCellLineWidth(LineWidth lineWidth) {
		switch (lineWidth) {
		case W050: 
			// 1440/72 is 20 twips per point, so 0.5 gives 10, 0.75 gives 15 and 2.25 gives 45.
			// Every case divides exactly. Unlisted widths give 0.
			return (int) (0.5 * 1440/72);
		case W075: 
			return (int) (0.75 * 1440/72);
		case W100: 
			return (int) (1 * 1440/72);
		case W150: 
			return (int) (1.5 * 1440/72);
		case W225: 
			return (int) (2.25 * 1440/72);
		case W300: 
			return (int) (3 * 1440/72);
		case W450: 
			return (int) (4.5 * 1440/72);
		case W600: 
			return (int) (6 * 1440/72);
		default:
			return 0; 
		}
	}

	/**
	 * changeCellVerticalAlignment
	 * @param verticalAlignment VerticalAlignmentMethod
	 * @return String
	 */
	public static String changeCellVerticalAlignment(VerticalAlignmentMethod verticalAlignment){
		switch (verticalAlignment) {
		case Top:
			return "\\clvertalt";
		case Center:
			return "\\clvertalc";
		case Bottom:
			return "\\clvertalb";
		default:
			return "\\clvertalt"; // Top이 Default값.
		}
	}
	
	/**
	 * changeCellFillStyle
	 * @param fillStyle FillStyle
	 * @return String
	 */
	public static String changeCellFillStyle(FillStyle fillStyle) {
		switch (fillStyle) {
		case HorizontalLine:
			return "\\clbghoriz";
		case VerticalLine:
			return "\\clbgvert";
		case CrossLine:
			return "\\clbgcross";
		case BackDiagonalLine:
			return "\\clbgbdiag";
		case FrontDiagonalLine:
			return "\\clbgfdiag";
		case CrossDiagonalLine:
			return "\\clbgdcross";
		default:
			// Unlike changeFillStyle, unmatched styles, including the dot fills, give an empty
			// string, not null.
			return ""; 
		}
	}
	
	/**
	 * text direction
	 * @param textRotation 회전 각도
	 * @return int (2 : 90도, 3 : 270도, 0 : 그 외)
	 */
	public static int changeTextRotation(int textRotation){
		// Only exactly 90 and 270 are matched, so -90 or 450 fall through to 0.
		if(textRotation == 90)
			return 2; // 세로로 위로 쓰기
		else if(textRotation == 270)
			return 3; // 세로로 아래로 쓰기
		else
			return 0; // 가로로 쓰기(default)
		
	}
	
}
