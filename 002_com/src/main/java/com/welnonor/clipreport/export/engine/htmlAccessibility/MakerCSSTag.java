package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.StyleFontList;
import com.welnonor.clipreport.document.style.StyleFontNameList;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;

import java.util.ArrayList;

/**
 * Html Accessibility CSS Tag 생성클래스
 */
public class MakerCSSTag {
	
	/**
	 * Rect Style Tag 생성
	 *
	 * @param makeTagBuffer	Style Tag Buffer
	 * @param left				x1
	 * @param right			x2
	 * @param top				y1
	 * @param bottom			y2
	 */
	public static void createStyleTagRect(StringBuffer makeTagBuffer, int left, int right, int top, int bottom) {
		
		// Coordinates are in hundredths of a centimetre, so 250 is written as "left:2.5cm;". All
		// four edges are emitted as given, with no width or height.
		makeTagBuffer.append("left:" + (left / 100.0) + "cm;");
		makeTagBuffer.append("right:" + (right / 100.0) + "cm;");
		makeTagBuffer.append("top:" + (top / 100.0) + "cm;");
		makeTagBuffer.append("bottom:" + (bottom / 100.0) + "cm;");		
	}

	/**
	 * Size Style Tag 생성
	 *
	 * @param makeTagBuffer	Style Tag Buffer
	 * @param left				x
	 * @param top				y
	 * @param width			w
	 * @param height			h
	 */
	public static void createStyleTagSize(StringBuffer makeTagBuffer,int left, int top, int width, int height) {
		
		// Same units as createStyleTagRect, so a width of 1200 becomes "width:12.0cm;".
		makeTagBuffer.append("left:" + (left / 100.0) + "cm;");
		makeTagBuffer.append("top:" + (top / 100.0) + "cm;");
		makeTagBuffer.append("width:" + (width / 100.0) + "cm;");
		makeTagBuffer.append("height:" + (height / 100.0) + "cm;");
	}
	
	/**
	 * Font Style Tag 생성
	 *
	 * @param strHtml				Style Tag Buffer
	 * @param styleManager			Document StyleManager
	 * @param originalTextInfo		Object Text Info임 String Object를 참조하고 있어야 함
	 */
	public static void createStyleTagFont(StringBuffer strHtml, StyleManager styleManager, OriginalTextInfo originalTextInfo) {
		// Writes the size in points, then the English font name followed by the other name, so the
		// browser falls back in that order.
		StyleFont styleFont = styleManager.forFont().getStyle(originalTextInfo.getFontStyleKey());

		strHtml.append("font-size:");
		strHtml.append(styleFont.getSize());
		strHtml.append("pt;");
		strHtml.append("font-family:");
		strHtml.append(styleFont.getNameEng());
		strHtml.append(",");
		strHtml.append(styleFont.getName());
		strHtml.append(";");
	}
	
	/**
	 * RECT Border Line Style Tag 생성
	 *
	 * @param makeTagBuffer	Style Tag Buffer
	 * @param rect				Rect
	 * @param lineStyle		StyleLine		
	 */
	public static void createStyleLineRect(StringBuffer makeTagBuffer, Rect rect, StyleLine lineStyle){
		
		// The border CSS is built once and shared by all four edge spans, so every side gets the
		// same width, style and colour.
		StringBuffer lineStyleBuffer = new StringBuffer();				
		double halpLineWidth = setLineStyle(lineStyleBuffer, lineStyle);
		
		makeTagBuffer.append( createLeftLineSpan(rect, halpLineWidth, lineStyleBuffer) );
		makeTagBuffer.append( createRightLineSpan(rect, halpLineWidth, lineStyleBuffer) );
		makeTagBuffer.append( createTopLineSpan(rect, halpLineWidth, lineStyleBuffer) );
		makeTagBuffer.append( createBottomLineSpan(rect, halpLineWidth, lineStyleBuffer) );
				
		lineStyleBuffer = null;
	}
	
	/**
	 * Left Line Tag 생성
	 *
	 * @param rect					Rect
	 * @param halpLineWidth 		선 넓이 1/2
	 * @param lineStyleBuffer 		StyleLine Buffer
	 * @return 						Style Tag
	 */
	private static String createLeftLineSpan(Rect rect, double halpLineWidth, StringBuffer lineStyleBuffer){
		
		// The line is drawn as the left border of a zero-width span. Moving it left and up by half
		// the line width centres the stroke on the edge, and adding the full width to the height
		// makes the corners meet.
		int ctrlHeight = rect.getHeight();
			
		StringBuffer lineSpan = new StringBuffer();	
			
		lineSpan.append("<span style='position:absolute;width:0cm;");
		lineSpan.append("left:" + ((rect.left / 100.0) - halpLineWidth ) + "cm;");	
		// A negative height means the rect is flipped, so the upper edge is top+height. With
		// top=500 and height=-200 the span starts at 3.0cm minus the half width, and its height
		// uses the absolute value.
		lineSpan.append("top:" + (((ctrlHeight > 0 ? rect.top : rect.top+ctrlHeight) / 100.0) - halpLineWidth ) + "cm;");
		lineSpan.append("height:" + ((Math.abs(rect.getHeight())/ 100.0) + (halpLineWidth*2 )) + "cm;");
		lineSpan.append("border-left:");
		lineSpan.append(lineStyleBuffer.toString());						
		lineSpan.append("'></span>");

		return lineSpan.toString();
	}
	
	/**
	 * Right Line Tag 생성
	 *
	 * @param rect					Rect
	 * @param halpLineWidth 		선 넓이 1/2
	 * @param lineStyleBuffer 		StyleLine Buffer
	 * @return 						Style Tag
	 */	
	private static String createRightLineSpan(Rect rect, double halpLineWidth, StringBuffer lineStyleBuffer){

		int ctrlHeight = rect.getHeight();
				
		StringBuffer lineSpan = new StringBuffer();	
		// This also uses border-left on a zero-width span; only the x position differs from the
		// left line.
		lineSpan.append("<span style='position:absolute;width:0cm;");
		lineSpan.append("left:" + ((rect.right / 100.0) - halpLineWidth ) + "cm;");
		lineSpan.append("top:" + (((ctrlHeight > 0 ? rect.top : rect.top+ctrlHeight) / 100.0) - halpLineWidth ) + "cm;");
		lineSpan.append("height:" + ((Math.abs(rect.getHeight())/ 100.0) + (halpLineWidth*2)) + "cm;");
		lineSpan.append("border-left:");
		lineSpan.append(lineStyleBuffer.toString());							
		lineSpan.append("'></span>");
		
		return lineSpan.toString();
	}

	/**
	 * Top Line Tag 생성
	 *
	 * @param rect					Rect
	 * @param halpLineWidth 		선 넓이 1/2
	 * @param lineStyleBuffer 		StyleLine Buffer
	 * @return 						Style Tag
	 */	
	private static String createTopLineSpan(Rect rect, double halpLineWidth, StringBuffer lineStyleBuffer){
		
		int ctrlWidth = rect.getWidth();
		
		StringBuffer lineSpan = new StringBuffer();	
		
		// This is the horizontal form of the left line. A zero-height span carries a top border,
		// and a negative width is handled the same way by shifting from left+width.
		lineSpan.append("<span style='position:absolute;height:0cm;");
		lineSpan.append("left:" + (((ctrlWidth > 0 ? rect.left : rect.left+ctrlWidth ) / 100.0) - halpLineWidth ) + "cm;");
		lineSpan.append("top:" + (( rect.top/ 100.0) - halpLineWidth ) + "cm;");
		lineSpan.append("width:" + ((Math.abs(rect.getWidth())/ 100.0) + (halpLineWidth*2 )) + "cm;");
		lineSpan.append("border-top:");
		lineSpan.append(lineStyleBuffer.toString());							
		lineSpan.append("'></span>");
				
		return lineSpan.toString();
	}

	/**
	 * Bottom Line Tag 생성
	 *
	 * @param rect					Rect
	 * @param halpLineWidth 		선 넓이 1/2
	 * @param lineStyleBuffer 		StyleLine Buffer
	 * @return 						Style Tag
	 */	
	private static String createBottomLineSpan(Rect rect, double halpLineWidth, StringBuffer lineStyleBuffer){
		
		int ctrlWidth = rect.getWidth();
		
		StringBuffer lineSpan = new StringBuffer();	
		
		// Like the top line but placed at rect.bottom. It uses border-top, so the stroke is
		// centred on the bottom edge by the half-width shift.
		lineSpan.append("<span style='position:absolute;height:0cm;");
		lineSpan.append("left:" + (((ctrlWidth > 0 ? rect.left : rect.left+ctrlWidth ) / 100.0) - halpLineWidth ) + "cm;");
		lineSpan.append("top:" + ((rect.bottom / 100.0) - halpLineWidth) + "cm;");
		lineSpan.append("width:" + ((Math.abs(rect.getWidth()) / 100.0) + (halpLineWidth*2)) + "cm;");
		lineSpan.append("border-top:");
		lineSpan.append(lineStyleBuffer.toString());							
		lineSpan.append("'></span>");
				
		return lineSpan.toString();
	}	
	
	
	/**
	 * Text Line Tag 생성
	 *
	 * @param rect					Rect
	 * @param halpLineWidth 		선 넓이 1/2
	 * @param lineStyleBuffer 		StyleLine Buffer
	 * @return 						Style Tag
	 */	
	private static String createTextLineSpan(Rect rect, double halpLineWidth, StringBuffer lineStyleBuffer){
		
		StringBuffer lineSpan = new StringBuffer();	
		// Unlike the edge spans, this is not centred on an edge. Left is unshifted, and the top
		// sits one full line width below rect.top.
		lineSpan.append("<span style='position:absolute;height:0cm;");
		lineSpan.append("left:" + ( rect.left / 100.0 ) + "cm;");
		lineSpan.append("top:" + (( rect.top/ 100.0) + (halpLineWidth*2)) + "cm;");
		lineSpan.append("width:" + (( rect.getWidth() )/ 100.0) + "cm;");
		lineSpan.append("border-top:");
		lineSpan.append(lineStyleBuffer.toString());							
		lineSpan.append("'></span>");
				
		return lineSpan.toString();
	}	
	
	/**
	 * LineStyle에 따른 선 넓이의 1/2
	 *
	 * @param width			StyleLine
	 * @return 				선넓이 1/2
	 */	
	private static double gethalpLineWidth(LineWidth width) {
		// Returns half the rendered stroke width in cm, which is points × 2.54 / 72 / 2. For W100,
		// 1pt is 0.03528cm, so the half is about 0.0176. W025 to W075 share the 0.75pt value
		// because setLineStyle clamps the drawn width to 0.75pt. Any width not listed returns 0.
		double halpLineWidth = 0;
			
		switch (width) {
			case W025:
			case W050:
			case W075:
				halpLineWidth = 0.013235;
				break;
			case W100:
				halpLineWidth = 0.0176;
				break;
			case W150:
				halpLineWidth = 0.02647;
				break;
			case W225:
				halpLineWidth = 0.0397;
				break;
			case W300:
				halpLineWidth = 0.05295;
				break;									
			case W450:
				halpLineWidth = 0.0794;
				break;					
			case W600:
				halpLineWidth = 0.105875;
				break;
		}
			
		return halpLineWidth;
	}
		
	/**
	 * Left Border Line Style Tag 생성
	 *
	 * @param makeTagBuffer	Style Tag Buffer
	 * @param rect				Rect
	 * @param lineStyle		StyleLine		
	 */	
	public static void createStyleLineLeft(StringBuffer makeTagBuffer, Rect rect, StyleLine lineStyle){
		
		StringBuffer lineStyleBuffer = new StringBuffer();		
		double halpLineWidth = setLineStyle(lineStyleBuffer, lineStyle);
		
		makeTagBuffer.append( createLeftLineSpan(rect, halpLineWidth, lineStyleBuffer) );
		
		lineStyleBuffer = null;
	}	
	
	/**
	 * Right Border Line Style Tag 생성
	 *
	 * @param makeTagBuffer	Style Tag Buffer
	 * @param rect				Rect
	 * @param lineStyle		StyleLine
	 */	
	public static void createStyleLineRight(StringBuffer makeTagBuffer, Rect rect, StyleLine lineStyle){
		
		StringBuffer lineStyleBuffer = new StringBuffer();		
		double halpLineWidth = setLineStyle(lineStyleBuffer, lineStyle);
		
		makeTagBuffer.append( createRightLineSpan(rect, halpLineWidth, lineStyleBuffer) );
		
		lineStyleBuffer = null;
	}
	
	/**
	 * Top Border Line Style Tag 생성
	 *
	 * @param makeTagBuffer	Style Tag Buffer
	 * @param rect				Rect
	 * @param lineStyle		StyleLine 	
	 */	
	public static void createStyleLineTop(StringBuffer makeTagBuffer, Rect rect, StyleLine lineStyle){
		
		StringBuffer lineStyleBuffer = new StringBuffer();		
		double halpLineWidth = setLineStyle(lineStyleBuffer, lineStyle);
		
		makeTagBuffer.append( createTopLineSpan(rect, halpLineWidth, lineStyleBuffer) );
		
		lineStyleBuffer = null;
	}	
	
	/**
	 * Bottom Border Line Style Tag 생성
	 *
	 * @param makeTagBuffer	Style Tag Buffer
	 * @param rect				Rect
	 * @param lineStyle		StyleLine 	
	 */	
	public static void createStyleLineBottom(StringBuffer makeTagBuffer, Rect rect, StyleLine lineStyle){
		
		StringBuffer lineStyleBuffer = new StringBuffer();		
		double halpLineWidth = setLineStyle(lineStyleBuffer, lineStyle);
		
		makeTagBuffer.append( createBottomLineSpan(rect, halpLineWidth, lineStyleBuffer) );
		
		lineStyleBuffer = null;
	}	
		
	
	/**
	 * Line Style Tag 생성
	 *
	 * @param makeTagBuffer	Style Tag Buffer
	 * @param rect				Rect
	 * @param lineStyle		StyleLine 	
	 */	
	public static void createStyleTextLine(StringBuffer makeTagBuffer, Rect rect, StyleLine lineStyle){
		
		StringBuffer lineStyleBuffer = new StringBuffer();		
		double halpLineWidth = setLineStyle(lineStyleBuffer, lineStyle);

		makeTagBuffer.append( createTextLineSpan(rect, halpLineWidth, lineStyleBuffer) );
		
		lineStyleBuffer = null;
	}	
	
	/**
	 * CSS Tag 생성
	 *
	 * @param makeTagBuffer		Style Tag Buffer
	 * @param forFont				StyleFontList
	 * @param styleFontNameList	StyleFontNameList
	 * @param reportKey			REPORTKEY
	 */	
	public static void createFontCss(StringBuffer makeTagBuffer, StyleFontList forFont, StyleFontNameList styleFontNameList, String reportKey){
		
		// Each font gets the class ".s_" + reportKey + list index, so with key "ab" the fourth
		// font is ".s_ab3". Class names depend on the list order, and markup must use the same
		// index.
		ArrayList<StyleFont> fontList = forFont.list(); // font list 		
		StyleFont fontInfo = null;
		
		for(int  i = 0 ; i < fontList.size() ; i++ ){
			
		   fontInfo = fontList.get(i);			   
		   
		   makeTagBuffer.append(".s_"+reportKey);
		   makeTagBuffer.append(i);
		   makeTagBuffer.append("{");
		   
		   makeTagBuffer.append("font-size:");		   		   
		   makeTagBuffer.append(fontInfo.getSize());
		   makeTagBuffer.append("pt;");
		   makeTagBuffer.append("font-family:");		   		   
		   makeTagBuffer.append(fontInfo.getNameEng());
		   makeTagBuffer.append(",");
		   makeTagBuffer.append(fontInfo.getName());				   
		   makeTagBuffer.append(";");		   
		   // The colour is set as both color and fill, so HTML text and SVG content render in the
		   // same colour.
		   makeTagBuffer.append("color:");
		   makeTagBuffer.append(ValueConverterForHTML.changeColor(fontInfo.getColor()));
		   makeTagBuffer.append(";");
		   makeTagBuffer.append("fill:");
		   makeTagBuffer.append(ValueConverterForHTML.changeColor(fontInfo.getColor()));
		   makeTagBuffer.append(";");		   
		   // Bold and italic are only written when set. Otherwise the inherited weight and style
		   // apply.
		   if( fontInfo.getBold() ){
			   makeTagBuffer.append("font-weight:bold;");
		   }
		   if( fontInfo.getItalic() ){
			   makeTagBuffer.append("font-style:italic;");
		   }				   
		   makeTagBuffer.append("}");
		}
	}	
	
	/**
	 * LineStyle에 따른 CSS Tag 생성 및 선 넓이의 1/2
	 *
	 * @param lineStyleBuffer	Style Tag Buffer
	 * @param lineStyle			StyleLine
	 */		
	private static double setLineStyle(StringBuffer lineStyleBuffer, StyleLine lineStyle) {
				
		LineStyle borderStyle = lineStyle.getStyle();
		LineWidth width = lineStyle.getWidth();
		int color = lineStyle.getColor();
		
		double halpLineWidth = 0;		
		
		// The width value is in hundredths of a point, so 150 becomes "1.5pt ".
		short widthValue = width.getValue();
		widthValue = widthValue > 75 ? widthValue : 75; // 브라우저에서 최소 0.75보다 작으면 0.75로 표시함 
		
		// The result has the form "<width>pt <style> <color>;", ready to follow a border property
		// name.
		lineStyleBuffer.append(widthValue/100.0 + "pt ");
		
		switch (borderStyle) {
			// CSS has no dash-dot styles, so all dash variants render as dashed. Every other
			// style, including any not listed, falls back to solid.
			case Dash:
			case DashDot:
			case DashDotDot:
				lineStyleBuffer.append("dashed ");									
				break;
			case Dot:
				lineStyleBuffer.append("dotted ");
				break;									
			case DoubleLine:
				lineStyleBuffer.append("double ");										
				break;											
			default:			
				lineStyleBuffer.append("solid ");					
				break;
		}
		
		lineStyleBuffer.append(ValueConverterForHTML.changeColor(color));
		lineStyleBuffer.append(";");
		// The half width comes from the enum table, not from the clamped value. That table already
		// assumes the 0.75pt minimum.
		halpLineWidth = MakerCSSTag.gethalpLineWidth(width);		
		
		return halpLineWidth;
	}	
	
	/**
	 * StyleTextOption의 정렬 CSS Tag 생성 
	 *
	 * @param strHtml			Style Tag Buffer
	 * @param styleTextOp		StyleTextOption
	 */		
	public static void createAlignmentMethod(StringBuffer strHtml, StyleTextOption styleTextOp) {	
		
		// This emits HTML align/valign attributes, not CSS properties, each with a trailing space
		// so they can be concatenated. Note the name mapping: Middle becomes center, and Center
		// becomes middle. Any other enum value adds nothing.
		HorizontalAlignmentMethod horizontalAlignmentMethod = styleTextOp.getHorizontalAlignment();	
		switch ( horizontalAlignmentMethod ) {
			case Left:
				strHtml.append("align='left' ");
				break;
			case Middle:
				strHtml.append("align='center' ");				
				break;
			case Right:
				strHtml.append("align='right' ");	
				break;										
		}		
							
		VerticalAlignmentMethod vAlign = styleTextOp.getVerticalAlignment();	
		switch ( vAlign ) {
			case Top:	
				strHtml.append("valign='top' ");
				break;
			case Center:	
				strHtml.append("valign='middle' ");
				break;
			case Bottom:	
				strHtml.append("valign='bottom' ");
				break;									
		}
	}	

	/**
	 * HorizontalAlignmentMethod의 정렬 CSS Tag 생성 
	 *
	 * @param strHtml							Style Tag Buffer
	 * @param horizontalAlignmentMethod		    HorizontalAlignmentMethod
	 * @param verticalAlignmentMethod			VerticalAlignmentMethod
	 */	
	public static void createAlignmentMethod(StringBuffer strHtml, HorizontalAlignmentMethod horizontalAlignmentMethod, VerticalAlignmentMethod verticalAlignmentMethod) {	
				
		// This is the same mapping as the StyleTextOption overload, for callers that already hold
		// the enums.
		switch (horizontalAlignmentMethod) {
			case Left:
				strHtml.append("align='left' ");
				break;
			case Middle:
				strHtml.append("align='center' ");				
				break;
			case Right:
				strHtml.append("align='right' ");	
				break;										
		}		
							

		switch ( verticalAlignmentMethod ) {
			case Top:	
				strHtml.append("valign='top' ");
				break;
			case Center:	
				strHtml.append("valign='middle' ");
				break;
			case Bottom:	
				strHtml.append("valign='bottom' ");
				break;									
		}
	}		
	
}
