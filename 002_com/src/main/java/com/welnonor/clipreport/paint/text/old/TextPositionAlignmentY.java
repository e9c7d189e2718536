/*
 * Computes each line's y coordinate: y starts at rect.y and advances by font size plus line gap,
 * with a single shift for centre or bottom alignment.
 */
package com.welnonor.clipreport.paint.text.old;

import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;

import java.awt.Rectangle;

public class TextPositionAlignmentY {

	private TextPainterAWT tp;
	private Rectangle rect;
	private float lineHeight;
	private float lineSpace;
	private float lineCount;
	
	private float y; 		// y의 원래 시작 좌표를 담고 있는다. 
	private float shiftY;	// adjust()에서 결정된 정렬정보를 저장한다.

	public void init(TextPainterAWT tp, TextPaintInfo textPaintInfo) {
		this.tp = tp;
		this.rect = tp.getRect();
		this.lineHeight = tp.getApplyFontSize();
		this.lineSpace = 254 * tp.getOption().getLineSpace() / 72.0F;
		this.lineCount = textPaintInfo.getStringLineInfoList().size();
		
		y = rect.y;
		shiftY = 0;
	}

	public void adjust() {
		VerticalAlignmentMethod alignment = tp.getAlign().getvAlign();
		
		float totalLineHeight = totalLineHeight();
		// The shift applies only if all lines fit, so taller text stays top aligned. Height 100
		// and total 60 give 20 for Center and 40 for Bottom.
		if (totalLineHeight < rect.height) {
			if (alignment == VerticalAlignmentMethod.Center)
				shiftY = (float) ((rect.height - totalLineHeight) / 2.0D);
			else if (alignment == VerticalAlignmentMethod.Bottom) 
				shiftY = rect.height - totalLineHeight; 
		}
	}

	public float getY() {
		return y + shiftY;
	}

	public void nextLine(TextStringLineInfo lineInfo) {
		y = y + lineHeight + lineSpace;	
	}
	
	public float totalLineHeight() {
		return lineCount * (lineHeight + lineSpace) - lineSpace;
	}

	public void lineStateVisible(TextStringLineInfo lineInfo) {
		// A line is visible only if its bottom, using the unshifted y, lies strictly above the
		// rectangle's bottom edge.
		if(y + lineHeight < rect.y + rect.height) lineInfo.setVisible(true);
		else lineInfo.setVisible(false);
	}
}
