/*
 * Assigns every character of an analysed text its drawing coordinates. The x strategy is chosen
 * once from the horizontal alignment. The y aligner and tag shape collector are set up once per
 * text, and then each line is walked character by character.
 */
package com.welnonor.clipreport.paint.text.old;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;

public class TextPosition {
	// 그려질(그리지 않을) 글자의 x,y 좌표를 결정하고, Tag처리할 좌표의 (X, Width)를 생성한다.

	private TextPositionAlignmentX currentXAlignment = null;
	private TextPositionAlignmentY currentYAlignment;
	private TextPositionShapeRectangle textShapeRectangle;
	
	public TextPosition() {
		currentYAlignment = new TextPositionAlignmentY();
		textShapeRectangle = new TextPositionShapeRectangle();
	}

	public void align(TextPainterAWT tp, TextPaintInfo textPaintInfo) {
		// The x strategy must exist before adjust, which calls it for every line.
		createXAlignment(tp.getAlign().gethAlign());
		adjust(tp, textPaintInfo);
	}

	private void createXAlignment(HorizontalAlignmentMethod alignment) {
		switch(alignment) {
		case Left:
			currentXAlignment = new TextPositionAlignmentX();
			break;
		case Middle:
			currentXAlignment = new TextPositionAlignmentMiddleX();
			break;
		case Right:
			currentXAlignment = new TextPositionAlignmentRightX();
			break;
		case Equal:           // 글자 간격 정렬 : 글자와 글자사이 간격이 다 동일하게 정렬하는 방법
			currentXAlignment = new TextPositionAlignmentEqualX();
			break;
		case Both:            // 양 끝 정렬 : 줄의 끝과 시작에 모두 맞도록 글자와 글자사이의 간격을 맞추는 방법
			currentXAlignment = new TextPositionAlignmentBothX();
			break;
		default:
			break;
		}
	}
	
	private void adjust(TextPainterAWT tp, TextPaintInfo textPaintInfo) {
		
		textShapeRectangle.init(tp, textPaintInfo);
		
		currentYAlignment.init(tp, textPaintInfo);
		// The vertical shift is decided once, from the total height of all lines.
		currentYAlignment.adjust();

		for (TextStringLineInfo lineInfo : textPaintInfo.getStringLineInfoList()) {
		
			// Visibility is judged from y before this line's advance; nextLine moves y only after
			// the characters are placed.
			currentYAlignment.lineStateVisible(lineInfo);
			currentXAlignment.init(tp, lineInfo);
		
			currentXAlignment.adjust();

			for (TextCharInfo charInfo : lineInfo.getCharInfoList()) {
				// Tag state is updated before getX and nextChar, so a tag start already counts as
				// inside the tag.
				currentXAlignment.tagStateRoundRect(charInfo);				
				charInfo.setY(currentYAlignment.getY());
				charInfo.setX(currentXAlignment.getX());
				// Shape rectangles are collected after x and y are set on the character.
				textShapeRectangle.add(charInfo, lineInfo);
				currentXAlignment.nextChar(charInfo);
			}

			currentYAlignment.nextLine(lineInfo);
		}
	}
}
