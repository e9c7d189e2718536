/*
 * Builds CSS declarations and absolutely positioned span markup for an HTML export, always
 * appending to a StringBuffer the caller passes in. Coordinates arrive as integers in hundredths
 * of a centimetre and are divided by 100 to give "cm" values. Border drawing first calls
 * setLineStyle, which writes one shared "width style color;" value and returns a half-stroke
 * offset in cm. The per-edge span builders use that offset to move each zero-width or zero-height
 * span outward, so the stroke is centred on the rectangle edge. The alignment helpers turn the
 * alignment enums into either HTML align/valign attributes or a text-align declaration, and no
 * state is kept between calls.
 */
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

public class MakerCSSTag {
	/**
	 * Writes only the four offsets and no position declaration, so the caller must supply one.
	 * Doubles print through Java's default formatting, so left=250 gives "left:2.5cm;" and
	 * left=100 gives "left:1.0cm;".
	 */
	public static void createStyleTagRect(StringBuffer makeTagBuffer, int left, int right, int top, int bottom) {
		makeTagBuffer.append("left:" + (left / 100D) + "cm;");
		makeTagBuffer.append("right:" + (right / 100D) + "cm;");
		makeTagBuffer.append("top:" + (top / 100D) + "cm;");
		makeTagBuffer.append("bottom:" + (bottom / 100D) + "cm;");
	}
	/**
	 * Uses the same units as createStyleTagRect but writes width and height in place of right and
	 * bottom; negative sizes are passed through unchanged.
	 */
	public static void createStyleTagSize(StringBuffer makeTagBuffer, int left, int top, int width, int height) {
		makeTagBuffer.append("left:" + (left / 100D) + "cm;");
		makeTagBuffer.append("top:" + (top / 100D) + "cm;");
		makeTagBuffer.append("width:" + (width / 100D) + "cm;");
		makeTagBuffer.append("height:" + (height / 100D) + "cm;");
	}
	/**
	 * Writes only size and family, with the English name first and the other name as its fallback;
	 * colour, bold and italic are written only by createFontCss.
	 */
	public static void createStyleTagFont(StringBuffer strHtml, StyleManager styleManager, OriginalTextInfo originalTextInfo) {
		StyleFont styleFont = styleManager.forFont().getStyle(originalTextInfo.getFontStyleKey());
		strHtml.append("font-size:" + styleFont.getSize()+"pt;");
		strHtml.append("font-family:" + styleFont.getNameEng() + "," + styleFont.getName()+";");
	}
	
	
	/**
	 * HTML 스타일 생성
	 * @param makeTagBuffer
	 * @param lineStyle
	 */
	public static void createStyleLineRect(StringBuffer makeTagBuffer, Rect rect, StyleLine lineStyle){
		// The style value is built once and shared by all four edge spans, so every edge gets the
		// same width, style and colour.
		StringBuffer lineStyleBuffer = new StringBuffer();
		double halpLineWidth = setLineStyle(lineStyleBuffer, lineStyle);

		// Spans are appended left, right, top, bottom; without a z-index, later absolutely
		// positioned siblings paint over earlier ones where they meet at the corners.
		makeTagBuffer.append(createLeftLineSpan(rect, halpLineWidth, lineStyleBuffer));
		makeTagBuffer.append(createRightLineSpan(rect, halpLineWidth, lineStyleBuffer));
		makeTagBuffer.append(createTopLineSpan(rect, halpLineWidth, lineStyleBuffer));
		makeTagBuffer.append(createBottomLineSpan(rect, halpLineWidth, lineStyleBuffer));

		lineStyleBuffer = null;
	}


	/**
	 * Builds the vertical span for the left edge. When the height is negative, the top is taken
	 * from rect.top + height, so top=500 and height=-200 start at 3.0cm less the half-width. The
	 * height grows by two half-widths so the stroke also covers the corners. With W100 (half
	 * 0.0176) and left=100, the span sits at left 0.9824cm.
	 */
	private static String createLeftLineSpan(Rect rect, double halpLineWidth, StringBuffer lineStyleBuffer) {
	    int ctrlHeight = rect.getHeight();
	    StringBuffer lineSpan = new StringBuffer();

	    lineSpan.append("<span style='");
	    lineSpan.append("position:absolute;");
	    lineSpan.append("width:0cm;");

	    lineSpan.append("left:");
	    lineSpan.append(rect.left / 100D - halpLineWidth);
	    lineSpan.append("cm;");

	    lineSpan.append("top:");
	    lineSpan.append((ctrlHeight > 0 ? rect.top : rect.top + ctrlHeight) / 100D - halpLineWidth);
	    lineSpan.append("cm;");

	    lineSpan.append("height:");
	    lineSpan.append((Math.abs(rect.getHeight()) / 100D) + halpLineWidth * 2);
	    lineSpan.append("cm;");

		lineSpan.append("border-left:");
	    lineSpan.append(lineStyleBuffer.toString());
		lineSpan.append("'>");
		lineSpan.append("</span>");

		return lineSpan.toString();
	}

	/**
	 * Works like the left-edge span but takes x from rect.right; it keeps border-left, and the
	 * half-width shift centres that stroke on the right edge.
	 */
	private static String createRightLineSpan(Rect rect, double halpLineWidth, StringBuffer lineStyleBuffer) {
	    int ctrlHeight = rect.getHeight();
	    StringBuffer lineSpan = new StringBuffer();

	    lineSpan.append("<span style='");
	    lineSpan.append("position:absolute;");
	    lineSpan.append("width:0cm;");

	    lineSpan.append("left:");
	    lineSpan.append(rect.right / 100D - halpLineWidth);
	    lineSpan.append("cm;");

	    lineSpan.append("top:");
	    lineSpan.append((ctrlHeight > 0 ? rect.top : rect.top + ctrlHeight) / 100D - halpLineWidth);
	    lineSpan.append("cm;");

	    lineSpan.append("height:");
	    lineSpan.append((Math.abs(rect.getHeight()) / 100D) + halpLineWidth * 2);
	    lineSpan.append("cm;");

		lineSpan.append("border-left:");
	    lineSpan.append(lineStyleBuffer.toString());
		lineSpan.append("'>");
		lineSpan.append("</span>");

		return lineSpan.toString();
	}

	/**
	 * Builds the horizontal span for the top edge. When the width is negative, x starts at
	 * rect.left + width, and the width is extended by two half-widths so the stroke reaches past
	 * both corners.
	 */
	private static String createTopLineSpan(Rect rect, double halpLineWidth, StringBuffer lineStyleBuffer) {
	    int ctrlWidth = rect.getWidth();
	    StringBuffer lineSpan = new StringBuffer();

	    lineSpan.append("<span style='");

	    lineSpan.append("position:absolute;");
	    lineSpan.append("height:0cm;");

	    lineSpan.append("left:");
	    lineSpan.append((ctrlWidth > 0 ? rect.left : rect.left + ctrlWidth) / 100D - halpLineWidth);
	    lineSpan.append("cm;");

	    lineSpan.append("top:");
	    lineSpan.append(rect.top / 100D - halpLineWidth);
	    lineSpan.append("cm;");

	    lineSpan.append("width:");
	    lineSpan.append((Math.abs(rect.getWidth()) / 100D) + halpLineWidth * 2);
	    lineSpan.append("cm;");

		lineSpan.append("border-top:");
	    lineSpan.append(lineStyleBuffer.toString());
		lineSpan.append("'>");
		lineSpan.append("</span>");

		return lineSpan.toString();
	}

	/**
	 * Works like the top-edge span but takes y from rect.bottom; it also draws with border-top.
	 */
	private static String createBottomLineSpan(Rect rect, double halpLineWidth, StringBuffer lineStyleBuffer) {
	    int ctrlWidth = rect.getWidth();
	    StringBuffer lineSpan = new StringBuffer();

	    lineSpan.append("<span style='");

	    lineSpan.append("position:absolute;");
	    lineSpan.append("height:0cm;");

	    lineSpan.append("left:");
	    lineSpan.append((ctrlWidth > 0 ? rect.left : rect.left + ctrlWidth) / 100D - halpLineWidth);
	    lineSpan.append("cm;");

	    lineSpan.append("top:");
	    lineSpan.append(rect.bottom / 100D - halpLineWidth);
	    lineSpan.append("cm;");

	    lineSpan.append("width:");
	    lineSpan.append((Math.abs(rect.getWidth()) / 100D) + halpLineWidth * 2D);
	    lineSpan.append("cm;");

		lineSpan.append("border-top:");
	    lineSpan.append(lineStyleBuffer.toString());
		lineSpan.append("'>");
		lineSpan.append("</span>");

		return lineSpan.toString();
	}

	/**
	 * Unlike the edge spans, this one is not shifted left, its width is not extended and it does
	 * not use abs. The top is pushed down by a full stroke width, so top=1000 with W100 gives
	 * 10.0352cm.
	 */
	private static String createTextLineSpan(Rect rect, double halpLineWidth, StringBuffer lineStyleBuffer) {
		StringBuffer lineSpan = new StringBuffer();

		lineSpan.append("<span style='");

		lineSpan.append("position:absolute;");
	    lineSpan.append("height:0cm;");

		lineSpan.append("left:");
		lineSpan.append(rect.left / 100D);
		lineSpan.append("cm;");

		lineSpan.append("top:");
		lineSpan.append(rect.top / 100D + halpLineWidth * 2D);
		lineSpan.append("cm;");

		lineSpan.append("width:");
		lineSpan.append(rect.getWidth() / 100D);
		lineSpan.append("cm;");

		lineSpan.append("border-top:");
	    lineSpan.append(lineStyleBuffer.toString());
		lineSpan.append("'>");
		lineSpan.append("</span>");

		return lineSpan.toString();
	}
/**
 * Returns half the stroke thickness in cm for each LineWidth, and the three smallest widths share
 * one value. Any width not listed returns 0, so its spans are drawn without an offset.
 */
private static double gethalpLineWidth(LineWidth width){
	switch (width) {
    case W025:
    case W050:
    case W075:
        return 0.013235;
    case W100:
        return 0.0176;
    case W150:
        return 0.02647;
    case W225:
        return 0.0397;
    case W300:
        return 0.05295;
    case W450:
        return 0.0794;
    case W600:
        return 0.105875;
    default:
        return 0;
	}
}
	/**
	 * Each single-edge method below repeats the style setup for one edge, so a caller drawing only
	 * some borders gets the same offsets and style as createStyleLineRect.
	 */
	public static void createStyleLineLeft(StringBuffer makeTagBuffer, Rect rect, StyleLine lineStyle) {
		StringBuffer lineStyleBuffer = new StringBuffer();
		double halpLineWidth = setLineStyle(lineStyleBuffer, lineStyle);

		makeTagBuffer.append(createLeftLineSpan(rect, halpLineWidth, lineStyleBuffer));

		lineStyleBuffer = null;
	}

	public static void createStyleLineRight(StringBuffer makeTagBuffer, Rect rect, StyleLine lineStyle) {
		StringBuffer lineStyleBuffer = new StringBuffer();
		double halpLineWidth = setLineStyle(lineStyleBuffer, lineStyle);

		makeTagBuffer.append(createRightLineSpan(rect, halpLineWidth, lineStyleBuffer));

		lineStyleBuffer = null;
	}

	public static void createStyleLineTop(StringBuffer makeTagBuffer, Rect rect, StyleLine lineStyle) {
		StringBuffer lineStyleBuffer = new StringBuffer();
		double halpLineWidth = setLineStyle(lineStyleBuffer, lineStyle);

	    makeTagBuffer.append(createTopLineSpan(rect, halpLineWidth, lineStyleBuffer));

		lineStyleBuffer = null;
	}

	public static void createStyleLineBottom(StringBuffer makeTagBuffer, Rect rect, StyleLine lineStyle) {
		StringBuffer lineStyleBuffer = new StringBuffer();
		double halpLineWidth = setLineStyle(lineStyleBuffer, lineStyle);

		makeTagBuffer.append(createBottomLineSpan(rect, halpLineWidth, lineStyleBuffer));

		lineStyleBuffer = null;
	}

	/**
	 * Draws the line through createTextLineSpan, which places it just under rect.top instead of
	 * centring it on an edge.
	 */
	public static void createStyleTextLine(StringBuffer makeTagBuffer, Rect rect, StyleLine lineStyle) {
		StringBuffer lineStyleBuffer = new StringBuffer();
		double halpLineWidth = setLineStyle(lineStyleBuffer, lineStyle);

		makeTagBuffer.append(createTextLineSpan(rect, halpLineWidth, lineStyleBuffer));

		lineStyleBuffer = null;
	}

	/**
	 * Emits one CSS class per font, in list order, named ".s_" + reportKey + index. A font's
	 * position in the list is its class key, so reordering the list changes which class a text
	 * uses. For example, key "r1" and index 2 give ".s_r12".
	 */
	public static void createFontCss(StringBuffer makeTagBuffer, StyleFontList forFont, StyleFontNameList styleFontNameList, String reportKey) {
		ArrayList<StyleFont> fontList = forFont.list();
		StyleFont fontInfo = null;
		for(int index = 0 ; index < fontList.size() ; index++){
			fontInfo = fontList.get(index);
			makeTagBuffer.append(".s_" + reportKey + index + "{");
			makeTagBuffer.append("font-size:" + fontInfo.getSize()+"pt;");
			makeTagBuffer.append("font-family:" + fontInfo.getNameEng() + "," + fontInfo.getName()+";");
			makeTagBuffer.append("color:" + ValueConverterForHTML.changeColor(fontInfo.getColor())+";");
			// The colour is written as both color and fill, so the class colours HTML text and SVG
			// text alike.
			makeTagBuffer.append("fill:" + ValueConverterForHTML.changeColor(fontInfo.getColor())+";");

			// Bold and italic are written only when set; there are no explicit normal
			// declarations, so inherited weight or style can still apply.
			if(fontInfo.getBold()) {
				makeTagBuffer.append("font-weight:bold;");
			}

			if(fontInfo.getItalic()) {
				makeTagBuffer.append("font-style:italic;");
			}
			makeTagBuffer.append("}");
		}
	}

	/**
	 * Builds the value "<pt> <style> <colour>;" and returns the half-width offset. That offset
	 * comes from the original LineWidth, not from the raised value. For example, a width value of
	 * 50 is raised to 75 and written as "0.75pt ".
	 */
	private static double setLineStyle(StringBuffer lineStyleBuffer, StyleLine lineStyle)
	{
		LineStyle borderStyle = lineStyle.getStyle();
		LineWidth width = lineStyle.getWidth();
		int color = lineStyle.getColor();
		short widthValue = width.getValue();

		// 0.75pt보다 적을 경우가 있음
		widthValue = widthValue > 75 ? widthValue : 75;
		// Dividing by 100 turns the value into points, so width values are hundredths of a point.
		lineStyleBuffer.append(widthValue/100d + "pt ");

		switch(borderStyle)
		{
			case Solid			:
				lineStyleBuffer.append("solid ");break;
			case Dash			:
			// CSS has no dash-dot border style, so the three dash variants all render as dashed.
			case DashDot		:
			case DashDotDot		:
				lineStyleBuffer.append("dashed ");break;
			case Dot			:
				lineStyleBuffer.append("dotted ");break;
			case DoubleLine		:
				lineStyleBuffer.append("double ");break;
			// Any other style, including ones added to the enum later, falls back to solid.
			default :
				lineStyleBuffer.append("solid ");break;
		}

		// The trailing semicolon ends the declaration, so the span builders can close the style
		// attribute with "'>" right after it.
		lineStyleBuffer.append(ValueConverterForHTML.changeColor(color) + ";");

		return  gethalpLineWidth(width);
	}

	/**
	 * Emits legacy HTML attributes, each followed by a space so they can be joined into a tag.
	 * Middle maps to center and Center maps to middle, and any other value emits nothing.
	 */
	public static void createAlignmentMethod(StringBuffer strHtml, StyleTextOption styleTextOp) {
		HorizontalAlignmentMethod horizontalAlignmentMethod = styleTextOp.getHorizontalAlignment();
		switch (horizontalAlignmentMethod) {
            case Left:
                strHtml.append("align='left' ");
                break;
            case Right:
                strHtml.append("align='right' ");
                break;
            case Middle:
                strHtml.append("align='center' ");
                break;
            default:
                break;
		}
		VerticalAlignmentMethod verticalAlignmentMethod = styleTextOp.getVerticalAlignment();
		switch (verticalAlignmentMethod) {
            case Top:
                strHtml.append("valign='top' ");
                break;
            case Bottom:
                strHtml.append("valign='bottom' ");
                break;
            case Center:
                strHtml.append("valign='middle' ");
                break;
            default:
                break;
		}
	}
	/**
	 * The CSS form used inside a style attribute; vertical alignment is ignored here.
	 */
	public static void createInputAlignmentMethod(StringBuffer strHtml, StyleTextOption styleTextOp) {
		HorizontalAlignmentMethod horizontalAlignmentMethod = styleTextOp.getHorizontalAlignment();
		switch (horizontalAlignmentMethod) {
            case Left:
                strHtml.append("text-align:left;");
                break;
            case Right:
                strHtml.append("text-align:right;");
                break;
            case Middle:
                strHtml.append("text-align:center;");
                break;
            default:
                break;
		}
	}
	/**
	 * Mirrors the StyleTextOption overload but takes the enums directly, so both overloads must be
	 * kept in step.
	 */
	public static void createAlignmentMethod(StringBuffer strHtml, HorizontalAlignmentMethod horizontalAlignmentMethod, VerticalAlignmentMethod verticalAlignmentMethod) {
		switch (horizontalAlignmentMethod) {
            case Left:
                strHtml.append("align='left' ");
                break;
            case Right:
                strHtml.append("align='right' ");
                break;
            case Middle:
                strHtml.append("align='center' ");
                break;
            default:
                break;
		}
		switch (verticalAlignmentMethod) {
            case Top:
                strHtml.append("valign='top' ");
                break;
            case Bottom:
                strHtml.append("valign='bottom' ");
                break;
            case Center:
                strHtml.append("valign='middle' ");
                break;
            default:
                break;
		}
	}
}
