/*
 * Turns laid-out text lines into HTML, writing each character as an absolutely positioned span or
 * SVG text element whose class joins a report key and a font style key. makeText and makeSVGText
 * walk the lines in order and stop at the first line that isPaint rejects for the cell height.
 * Positions are divided by 100 and written as centimetres. The span path also shifts each batch
 * vertically for small, superscript and subscript characters and draws the line's shapes. The SVG
 * path places text on a baseline 85% of the way down the line and draws no shapes. With
 * multi-language output on, each line is written as one element at x 0 instead of character by
 * character.
 */
package com.welnonor.clipreport.export.engine.htmlAccessibility.text;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.StyleLineList;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.text.TextCharacter;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.document.text.TextShape;
import com.welnonor.clipreport.document.text.TextShapeType;
import com.welnonor.clipreport.export.engine.htmlAccessibility.MakerCSSTag;

import java.util.ArrayList;

public class CreateTextTag {

	/**
	 * Scale applied to the computed font size for small characters; for example a computed 35
	 * becomes (int)(35*0.65) = 22.
	 */
	private static float smallFontRate = 0.65f;
	/**
	 * Used for both superscript and subscript batches, and it takes precedence over the
	 * small-character rate.
	 */
	private static float supScriptFontRate = 0.5f;
	/**
	 * Multiplies a style's font size into the same units as the positions; a size of 10 gives
	 * Math.round(35.277777) = 35.
	 */
	private static float fontCalculate = 3.5277777f;

	public static void makeText(StringBuffer makeTagBuffer, Rect cellRect, TextInfo textInfo, StyleManager styleManager, String reportKey) {
		boolean useMultiLanguage = textInfo.getUseMultiLanguage();
		// 줄정보를 정답함
		ArrayList<TextLine> lineList = textInfo.getTextLineList();
		for (int i=0; i<lineList.size(); i++) {
			TextLine tl =  lineList.get(i);
			// This is break, not continue: once one line is not painted, no later line is emitted
			// either.
			if (!tl.isPaint(cellRect.getHeight(), i)) {
				break;
			}
			// 글자 출력
			textLine(makeTagBuffer, textInfo, styleManager, tl, useMultiLanguage, reportKey);
			// 도형 출력
			textShape(makeTagBuffer, tl, styleManager);
		}
	}
		
	public static void makeSVGText(StringBuffer makeTagBuffer, Rect cellRect, TextInfo textInfo, StyleManager styleManager, String reportKey) {
		makeTagBuffer.append("<svg fill-opacity=\"1\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" color-rendering=\"auto\" color-interpolation=\"auto\" text-rendering=\"auto\"  style=\"overflow:hidden\" stroke-linecap=\"square\"  stroke-miterlimit=\"10\" shape-rendering=\"auto\" stroke-opacity=\"1\" stroke-dasharray=\"none\" font-weight=\"normal\" stroke-width=\"1\"  xmlns=\"http://www.w3.org/2000/svg\" font-style=\"normal\" stroke-linejoin=\"miter\" stroke-dashoffset=\"0\" image-rendering=\"auto\">");
		makeTagBuffer.append("<g stroke-linecap=\"butt\" >");

		boolean useMultiLanguage = textInfo.getUseMultiLanguage();
		// 줄정보를 정답함
		ArrayList<TextLine> lineList = textInfo.getTextLineList();
		for (int i=0; i<lineList.size(); i++) {
			TextLine tl =  lineList.get(i);
			if (!tl.isPaint(cellRect.getHeight(), i)) {
				break;
			}
			textSVGLine(makeTagBuffer, tl, useMultiLanguage, reportKey);
		}
		makeTagBuffer.append("</g>");
		makeTagBuffer.append("</svg>");
	}
	
	private static void textLine(StringBuffer makeTagBuffer, TextInfo textInfo
			, StyleManager styleManager, TextLine tl, boolean useMultiLanguage, String reportKey) {
		int y = tl.getYPosition();
		
		// 다국어 지원시 사용됨
		if (!useMultiLanguage) {
			// The original text's font style sets the reference size that adjustDescent compares
			// each batch's own style against.
			int fontStyle = textInfo.getOriginalTextInfo().getFontStyleKey();
			int count = tl.getCharacterBatchCount();
			for (int i=0; i<count; i++) {
				characterBatch(makeTagBuffer, y, tl.getCharacterBatch(i)
						, tl.getHeight(), styleManager, fontStyle, reportKey);
			}
		} else {
			makeLineText(makeTagBuffer, 0, y, tl.getText());			
		}
	}
			
	private static void textSVGLine(StringBuffer makeTagBuffer, TextLine tl, boolean useMultiLanguage, String reportKey) {
		int y = tl.getYPosition();
		
		// 다국어 지원시 사용됨
		if (!useMultiLanguage) {
			int count = tl.getCharacterBatchCount();
			for (int i=0; i<count; i++) {
				// The baseline sits 15% of the line height above the line bottom; for y 1000 and
				// height 400 it is 1000 + 400 - 60 = 1340, written as 13.4cm.
				characterSVGBatch(makeTagBuffer, y + tl.getHeight() - tl.getHeight() * 0.15, tl.getCharacterBatch(i), reportKey);
			}
		} else {
			makeLineSVGText(makeTagBuffer, 0, y + tl.getHeight() - tl.getHeight() * 0.15, tl.getText());			
		}
	}
	
	private static void characterBatch(StringBuffer makeTagBuffer, int y, TextCharacterBatch cb, int lineHeight
			, StyleManager styleManager, int fontStyle, String reportKey) {
		
		TextCharacter charter = null;
		int styleKey = cb.getFontStyleKey();
		// Each batch is shifted on its own, so characters of one line can get different tops
		// depending on their style and script flags.
		y = adjustDescent(y, lineHeight, cb, fontStyle, styleKey, styleManager);

		for (int j=0; j<cb.getCharacterCount(); j++) {
			charter = cb.getCharacter(j);
			makePositionText(makeTagBuffer, styleKey, charter.getXPosition(), y, charter.getCharacter(), reportKey);
		}
	}
		
	/**
	 * 글자를 한자씩 출력한다.
	 * @param makeTagBuffer
	 * @param y
	 * @param cb
	 * @param reportKey
	 */
	private static void characterSVGBatch(StringBuffer makeTagBuffer, double y, TextCharacterBatch cb, String reportKey) {
		TextCharacter charter = null;
		int styleKey = cb.getFontStyleKey();
		for (int j=0; j<cb.getCharacterCount(); j++) {
			charter = cb.getCharacter(j);
			makePositionSVGText(makeTagBuffer, styleKey, charter.getXPosition(), y, charter.getCharacter(), reportKey);;
		}
	}
	
	/**
	 * 문자의 위치정보를 이용하여 글자를 출력한다.
	 * @param makeTagBuffer
	 * @param styleKey
	 * @param x
	 * @param y
	 * @param text
	 * @param reportKey
	 */
	private static void makePositionText(StringBuffer makeTagBuffer, int styleKey, int x, int y, String text, String reportKey) {
		// reportKey and styleKey are joined with no separator, so reportKey R1 with styleKey 12
		// gives class s_R112.
		makeTagBuffer.append("<span class='r_F_S s_" + reportKey + styleKey+ "' ");
		makeTagBuffer.append("style='position:absolute;left:" + (x / 100.0) + "cm;top:" + (y / 100.0) + "cm;" +
				"line-height:100%;'>");

		// Only a text equal to exactly one of these three characters is replaced; longer strings
		// are appended unchanged.
		if ("<".equals(text)) {
			text = "&lt;";
		} else if (">".equals(text)) {
			text = "&gt;";
		} else if ("&".equals(text)) {
			text = "&amp;";
		}
		
		makeTagBuffer.append(text);
		makeTagBuffer.append("</span>");	
	}

	/**
	 * 문자의 위치정보를 이용하여 글자를 출력한다.
	 * @param makeTagBuffer
	 * @param styleKey
	 * @param x
	 * @param y
	 * @param text
	 * @param reportKey
	 */
	private static void makePositionSVGText(StringBuffer makeTagBuffer, int styleKey, int x, double y, String text, String reportKey) {
		makeTagBuffer.append("<text class='r_F_S s_" + reportKey + styleKey+ "' ");
		makeTagBuffer.append("x='" + (x / 100.0) + "cm' " + 
				"y='" + (y / 100.0) + "cm' " + 
				"stroke='none'>");

		if ("<".equals(text)) {
			text = "&lt;";
		} else if (">".equals(text)) {
			text = "&gt;";
		} else if ("&".equals(text)) {
			text = "&amp;";
		}
		
		makeTagBuffer.append(text);
		makeTagBuffer.append("</text>");
	}
	
	/**
	 * 다국어 지원의 경우 한줄을 그대로 출력한다.
	 * @param makeTagBuffer
	 * @param x
	 * @param y
	 * @param text
	 */
	private static void makeLineText(StringBuffer makeTagBuffer, int x, int y, String text) {
		makeTagBuffer.append("<span class='r_F_S' " );
		makeTagBuffer.append("style='position:absolute;left:" + (x / 100.0) + "cm;" +
				"top:" + (y / 100.0) + "cm;line-height:100%;'>");
		// & must go first, or the &lt; and &gt; added next would become &amp;lt; and &amp;gt;. The
		// text must not be null.
		text = text.replaceAll("\\&", "&amp;");
		text = text.replaceAll("\\<", "&lt;");
		text = text.replaceAll("\\>", "&gt;");
		makeTagBuffer.append(text);
		makeTagBuffer.append("</span>");	
				
	}
		
		
	/**
	 * 다국어 지원의 경우 한줄을 그대로 출력한다.
	 * @param makeTagBuffer
	 * @param x
	 * @param y
	 * @param text
	 */
	private static void makeLineSVGText(StringBuffer makeTagBuffer, int x, double y, String text) {
		makeTagBuffer.append("<text  class='r_F_S' " );
		makeTagBuffer.append("x='" + (x / 100.0) + "cm' " +
				"y='" + (y / 100.0) + "cm' " + 
				"stroke='none'>");

		// Same order as the span form: the ampersand goes first so the added entities are not
		// escaped twice.
		text = text.replaceAll("\\&", "&amp;");
		text = text.replaceAll("\\<", "&lt;");
		text = text.replaceAll("\\>", "&gt;");
		makeTagBuffer.append(text);
		makeTagBuffer.append("</text>");	
				
	}
	
	/**
	 *  글자도형을 생성한다.
	 * @param makeTagBuffer
	 * @param tl
	 * @param styleManager
	 */
	private static void textShape(StringBuffer makeTagBuffer, TextLine tl, StyleManager styleManager) {
		StyleLineList styleLineList = styleManager.forLine();
		ArrayList<TextShape> shapeList = tl.getTextShapeList();
		
		for (int i=0; i<shapeList.size(); i++) {
			TextShape shape =  shapeList.get(i);
			StyleLine lineStyle = styleLineList.getStyle(shape.getLineStyleKey());
			// Rounded rectangles and ellipses go through the same rectangle call as plain
			// rectangles; any other shape type emits nothing.
			switch (shape.getShapeType()) {
			case Line:
				MakerCSSTag.createStyleTextLine(makeTagBuffer, new Rect(shape.getRect()), lineStyle);
				break;
			case Rectangle:
			case RoundRectangle:
			case Ellipse:
				MakerCSSTag.createStyleLineRect(makeTagBuffer, new Rect(shape.getRect()), lineStyle);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * 상첨자와 하첨자 중앙정렬을 위한 조정작업.
	 * @param yPosition 현재의 위치.
	 * @param lineHeight 라인 높이.
	 * @param characterBatch 글자 묶음 (작은글자, 상첨자, 하첨자 여부).
	 * @param fontStyle 원본 폰트 스타일.
	 * @param realFontStyle 실내의 사용되는 폰트 스타일.
	 * - 폰트가 다를수 있고 크기가 다를수 있다..
	 * @param styleManager 스타일 관련 처리용.
	 * @return
	 */
	private static int adjustDescent(int yPosition, int lineHeight, TextCharacterBatch characterBatch, int fontStyle, int realFontStyle, StyleManager styleManager) {
		StyleFont sf = styleManager.forFont().getStyle(fontStyle);
		StyleFont real_sf = styleManager.forFont().getStyle(realFontStyle);
		int realSize = Math.round(real_sf.getSize() * fontCalculate);

		boolean smallChar = characterBatch.isSmallChar();
		boolean sup = characterBatch.isSupScript();
		boolean sub = characterBatch.isSubScript();
		
		// Inside getApplyFontSize the script flags win over the small flag, and below subscript
		// wins over small.
		int height = getApplyFontSize(sf, smallChar, (sup || sub));
		if (sub) {
			yPosition += height;
		} else if (smallChar) {
			// The compound assignment truncates back to int, so a height of 22 adds (int)6.6 = 6.
			yPosition += height * 0.3 ;
		}

		// Lines up the bottom of the expected glyph box with the real font. An original size of 10
		// as superscript gives 17 and a real size of 5 gives 18, so y moves by 17 - 18 = -1. A
		// subscript would add 17 first and end at y + 16.
		yPosition = yPosition + height - realSize;
		return yPosition;
	}

	private static int getApplyFontSize(StyleFont sf, boolean small, boolean script) {
		int size = Math.round(sf.getSize() * fontCalculate);
		if (script) {
			// The cast truncates, so 35 becomes 17 rather than 18.
			size = (int) (size * supScriptFontRate);
		} else if (small) {
			size = (int) (size * smallFontRate);
		}
		return size;
	}
}
