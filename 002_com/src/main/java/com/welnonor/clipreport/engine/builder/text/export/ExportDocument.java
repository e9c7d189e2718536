/*
 * Turns the result of text analysis into the document's TextInfo: run empties the TextInfo, then
 * builds one TextLine per analyzed string line. Each line receives its height, y position,
 * characters with resolved font style keys, shapes, and lines, then its continuation and
 * erase-space values. Characters take their font name from SubstituterFont and their underline and
 * strike settings from the text's original font style. Shapes and lines are converted to line
 * style keys through the StyleManager and added to the same TextLine as shapes.
 */
package com.welnonor.clipreport.engine.builder.text.export;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.document.text.TextShapeType;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedCharInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedLineInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedShapeInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedStringLineInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedTextInfo;
import com.welnonor.clipreport.engine.builder.text.info.SubstituterFont;
import com.welnonor.clipreport.engine.builder.text.param.TextBuilderParam;

import java.awt.Rectangle;

public class ExportDocument {

	public void run(TextBuilderParam param, AnalyzedTextInfo analizedTextInfo, SubstituterFont substituterFont) {

		// The param supplies both the target TextInfo and the StyleManager that registers every
		// font and line style key produced below.
		TextInfo textInfo = param.getTextInfo();
		StyleManager styleManager = param.getStyleManager();

		// 초기화
		clear(textInfo);

		// 텍스트 설정
		exportText(textInfo, styleManager, analizedTextInfo, substituterFont);
	}

	/*
	 * 초기화
	 */
	private void clear(TextInfo textInfo) {
		// Clearing comes before export so the lines added by exportText are built on an emptied
		// TextInfo rather than mixed with the output of an earlier run.
		textInfo.clear();
	}

	/*
	 * 텍스트 설정
	 */
	private void exportText(TextInfo textInfo, StyleManager styleManager, AnalyzedTextInfo analizedTextInfo, SubstituterFont substituterFont) {

		// 문서 텍스트에 정의 된 폰트 스타일 키를 가져온다.
		int originalFontStyle = textInfo.getOriginalTextInfo().getFontStyleKey();

		// 텍스트 라인을 계산 한다.
		for (AnalyzedStringLineInfo analyzedStringLineInfo : analizedTextInfo.getStringLineInfoList()) {

			// 문서 텍스트 라인을 추가 한다.
			TextLine textLine = textInfo.addNewTextLine();

			// 텍스트 라인 높이 설정
			textLine.setHeight((int) analizedTextInfo.getFontHeight());

			// 텍스트 라인 y 포지션 설정
			textLine.setYPosition((int) analyzedStringLineInfo.getY());

			// 텍스트의 폰트 사이즈를 계산 한다.
			short fontSize = (short) analizedTextInfo.getApplyFontSize();

			// 텍스트 라인에 문자열을 설정 한다.
			exportCharacter(textLine, styleManager, analyzedStringLineInfo, substituterFont, fontSize, originalFontStyle);
			// Shapes and lines are attached after the characters; both go through addNewTextShape,
			// and analyzed lines are stored with the Line shape type.
			exportShape(textLine, styleManager, analyzedStringLineInfo);
			exportLine(textLine, styleManager, analyzedStringLineInfo);

			// 이어지는 출력 텍스트 라인 설정
			textLine.setContinuesLine(analyzedStringLineInfo.getContinuesLine());

			// 지우기 할 공백 라인수 설정
			textLine.setEraseSpaceCount(analyzedStringLineInfo.getEraseSpace());
		}
	}

	/*
	 * 텍스트 라인에 문자를 설정 한다.
	 */
	@SuppressWarnings("deprecation")
	private void exportCharacter(TextLine textLine, StyleManager styleManager, AnalyzedStringLineInfo analyzedStringLineInfo, SubstituterFont substituterFont, short fontSize, int originalFontStyle) {

		// Collects the line's characters in list order so setText below receives the plain text of
		// the whole line.
		String analyzedStringInfo = new String();

		// 언더라인,스트라이크 정보(ClipText)
		StyleFont styleFont = styleManager.forFont().getStyle(originalFontStyle);

		// 언더라인,스트라이크 정보(ClipText)
		int underlineColor = styleFont.getUnderLineColor();
		// Underline and strike style, colour and width come from the original font style, so every
		// character shares them; each character's own flags only decide whether underline or
		// strike is switched on.
		LineStyle underlineStyle = styleFont.getUnderLineStyle();
		LineWidth underlineWidth = styleFont.getUnderLineWidth();
		boolean autoUnderlineWidth = styleFont.isAutoUnderLineWidth();
		int strikelineColor = styleFont.getStrikeLineColor();
		LineStyle strikelineStyle = styleFont.getStrikeLineStyle();
		LineWidth strikelineWidth = styleFont.getStrikeLineWidth();
		boolean autoStrikelineWidth = styleFont.isAutoStrikeLineWidth();

		// The index follows the order of the char info list, which is also the order the
		// characters are added to the TextLine and appended to the line's string.
		for (int index = 0; index < analyzedStringLineInfo.getCharInfoList().size(); index++) {

			// 분석된 문자 정보를 가져 온다.
			AnalyzedCharInfo analyzedCharInfo = analyzedStringLineInfo.getCharInfoList().get(index);

			// 분석된 문자의 폰트 설정
			int fontIndex = analyzedCharInfo.getFontIndex();
			// The analyzed font index is resolved to an actual font name through the substituter,
			// so the style key is built from the substituted font.
			String fontName = substituterFont.getFontName(fontIndex);

			// 폰트 정보를 가져온다
			int charFontSize = analyzedCharInfo.getFontSize();

			// 폰트 사이즈 설정, 현재 줄의 폰트 사이즈 유지 설정시.
			if (charFontSize == -1) {
				// A size of -1 means the character keeps the size applied to the line; for
				// example, with an applied size of 12 a char size of -1 becomes 12, while a char
				// size of 9 stays 9.
				charFontSize = fontSize;
			}

			// 문자의 속성 정보를 읽어온다.
			boolean smallChar = analyzedCharInfo.getSmallChar();
			// These per-character flags and the colour are passed into the style key lookup, so
			// two characters that differ only in bold, for example, receive different font style
			// keys.
			boolean supScript = analyzedCharInfo.getSupScript();
			boolean subScript = analyzedCharInfo.getSubScript();
			boolean bold = analyzedCharInfo.getBold();
			boolean italic = analyzedCharInfo.getItalic();
			boolean underline = analyzedCharInfo.getUnderline();
			boolean strike = analyzedCharInfo.getStrike();
			int color = analyzedCharInfo.getColor();

			// 문자의 폰트 스타일 키를 얻는다.
			int fontStyleKey = styleManager.forFont().getStyleKey(fontName, (short) charFontSize, bold, italic, underline, strike, color, underlineStyle, underlineColor, underlineWidth, autoUnderlineWidth, strikelineStyle, strikelineColor, strikelineWidth, autoStrikelineWidth, styleManager.getConfig());

			// 문자 정보를 추가 한다.
			textLine.addTextCharacter(//
					fontStyleKey, smallChar, supScript, subScript, //
					analyzedCharInfo.getCh(), (int) analyzedCharInfo.getX() //
			);

			// 스트링 라인 정보를 설정한다.
			analyzedStringInfo = analyzedStringInfo + analyzedCharInfo.getCh();

		}
		// For characters 'A' and 'B' the text becomes "AB"; an empty char list sets an empty
		// string.
		textLine.setText(analyzedStringInfo);
	}

	/*
	 * 폰트를 얻어 온다.
	 */
	@SuppressWarnings("unused")
	private short getFont(AnalyzedCharInfo analyzedCharInfo, TextInfo textInfo, StyleManager styleManager) {

		// 텍스트의 문서 폰트 정보를 얻기 위한 문서에 설정된 폰트를 가져 옴
		StyleFont font = styleManager.forFont().getStyle(textInfo.getOriginalTextInfo().getFontStyleKey());

		// 폰트의 사이즈를 얻어 온다.
		short fontSize = font.getSize();

		// 폰트가 Small Character인경우?
		if (analyzedCharInfo.getSmallChar() == true) {
			fontSize = (short) (fontSize * 0.65);
		}

		return (short) styleManager.forFont().getStyleKey(font.getName(), fontSize, analyzedCharInfo.getBold(), analyzedCharInfo.getItalic(), font.getUnderline(), font.getStrike(), analyzedCharInfo.getColor(), font.getUnderLineStyle(), font.getUnderLineColor(), font.getUnderLineWidth(), font.isAutoUnderLineWidth(), font.getStrikeLineStyle(), font.getStrikeLineColor(), font.getStrikeLineWidth(), font.isAutoStrikeLineWidth(), styleManager.getConfig());
	}

	/*
	 * 분석된 도형 정보를 출력 한다.
	 */
	private void exportShape(TextLine textLine, StyleManager styleManager, AnalyzedStringLineInfo analyzedStringLineInfo) {

		for (AnalyzedShapeInfo analyzedShapeInfo : analyzedStringLineInfo.getShapeInfoList()) {

			// The analyzed rectangle is passed through unchanged; only the shape type and line
			// style are converted.
			Rectangle rect = analyzedShapeInfo.getRectangle();
			TextShapeType shapeType = getTextShapeType(analyzedShapeInfo);
			// The shape's float line width, style and colour are turned into a registered line
			// style key.
			short lineStyleKey = getShapeLineStyleKey(analyzedShapeInfo.getLineStyle(), analyzedShapeInfo.getLineWidth(), analyzedShapeInfo.getColor(), styleManager);

			textLine.addNewTextShape(rect, shapeType, lineStyleKey);
		}
	}

	/*
	 * 분석된 선 정보를 출력 한다.
	 */
	private void exportLine(TextLine textLine, StyleManager styleManager, AnalyzedStringLineInfo analyzedStringLineInfo) {

		for (AnalyzedLineInfo analyzedLineInfo : analyzedStringLineInfo.getLineInfoList()) {

			// The line's endpoints are packed into a Rectangle; see getLineInfoRectangle for how
			// the fields are filled.
			Rectangle rect = getLineInfoRectangle(analyzedLineInfo);
			TextShapeType shapeType = TextShapeType.Line;

			// 스타일 키를 얻는다.
			short lineStyleKey = getShapeLineStyleKey(analyzedLineInfo.getLineStyle(), analyzedLineInfo.getLineWidth(), analyzedLineInfo.getLineColor(), styleManager);
			textLine.addNewTextShape(rect, shapeType, lineStyleKey);
		}
	}

	/*
	 * 도형의 정보를 얻는다.
	 */
	private TextShapeType getTextShapeType(AnalyzedShapeInfo analyzedShapeInfo) {

		// None is mapped together with Rectangle, so a shape without a type is exported as a
		// rectangle.
		switch (analyzedShapeInfo.getShapeType()) {
		case None:
		case Rectangle: {
			return TextShapeType.Rectangle;
		}

		case Ellipse: {
			return TextShapeType.Ellipse;
		}
		case RoundRectangle: {
			return TextShapeType.RoundRectangle;
		}
		}

		// Reached only for a shape type not matched above, which is also exported as a rectangle.
		return TextShapeType.Rectangle;
	}

	/*
	 * 선의 영역 설정
	 */
	private Rectangle getLineInfoRectangle(AnalyzedLineInfo analyzedLineInfo) {

		// x and y hold the first endpoint, while width and height hold the second endpoint's
		// coordinates rather than extents; for a line from (10,20) to (110,20) the rectangle is
		// x=10, y=20, width=110, height=20.
		Rectangle rect = new Rectangle();
		rect.x = analyzedLineInfo.getX1();
		rect.y = analyzedLineInfo.getY1();
		rect.width = analyzedLineInfo.getX2();
		rect.height = analyzedLineInfo.getY2();

		return rect;
	}

	/*
	 * 라인의 정보를 얻어낸다.
	 */
	private short getShapeLineStyleKey(LineStyle lineStyle, float lineWidth, int color, StyleManager styleManager) {

		// The float width is cast to short before the LineWidth lookup, so a width of 1.7 looks up
		// 1.
		LineWidth tLineWidth = LineWidth.valueOf((short)lineWidth);
		return (short) styleManager.forLine().getStyleKey(lineStyle, tLineWidth, color);
	}
}
