/*
 * Tracks the vertical drawing position of text lines laid out inside a text rectangle. init must
 * run first: it captures the rectangle, line height, line spacing and total text height, and puts
 * y at the rectangle top. adjust then sets a one-off shift for centre or bottom alignment, which
 * getY adds to the running y. nextLine moves y down one line pitch, and lineStateVisible uses that
 * unshifted y to flag each line as visible or clipped.
 */
package com.welnonor.clipreport.engine.builder.text.proc;

import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedStringLineInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedTextInfo;
import com.welnonor.clipreport.engine.builder.text.param.TextBuilderParam;

public class TextPositionAlignmentY {

	private Rect rect;

	private float lineHeight;
	private float lineSpace;
	private float lineCount;

	private float y;

	private float shiftY;

	private float totalLineHeight;

	private TextBuilderParam param;

	public void init(TextBuilderParam param, AnalyzedTextInfo analizedTextInfo)
	 {
		this.param = param;
		
		rect = param.getTextRect();
		lineHeight = analizedTextInfo.getFontHeight();
		// points to tenths of a millimetre
		lineSpace = (param.getOriginalTextInfo().getTextOption().getLineSpace()) * 254.0f / 72.0f;
		lineCount = analizedTextInfo.getStringLineInfoList().size();
		totalLineHeight = analizedTextInfo.getTextTotalHeight(lineSpace);
		y = rect.getTop();
		shiftY = 0;
	}

	public void adjust() {
		VerticalAlignmentMethod alignment = param.getOriginalTextInfo().getTextOption().getVerticalAlignment();

		// The shift applies only when the text fits, so overflowing text stays top-aligned with
		// the shiftY of 0 set by init. For a rectangle 100 high and text 60 high, Center gives 20
		// and Bottom gives 40.
		if (totalLineHeight < rect.getHeight()) 
		{
			if (alignment ==  VerticalAlignmentMethod.Center) 
			{
				shiftY = (float) ((rect.getHeight() - totalLineHeight) / 2.0);
			} 
			else if (alignment ==  VerticalAlignmentMethod.Bottom) 
			{
				shiftY = rect.getHeight() - totalLineHeight;
			}
		}
	}

	public float getY() {
		return this.y + this.shiftY;
	}

	public void setOffsetY(float offset) {
		this.y += offset;
	}

  
	public void nextLine(AnalyzedStringLineInfo lineInfo) {
		// One line pitch is the font height plus the line space.
		this.y += lineHeight + lineSpace;
	}

	public float totalLineHeight() {
		// The space occurs only between lines, so it is subtracted once: 3 lines of height 10 with
		// space 2 give 3 * 12 - 2 = 34.
		return lineCount * (lineHeight + lineSpace) - lineSpace;
	}

	public void lineStateVisible(AnalyzedStringLineInfo lineInfo) {
		// A line remains visible while its bottom overshoots the rectangle bottom by less than 15%
		// of the line height.
		if (this.y + this.lineHeight < this.rect.getTop() + this.rect.getHeight() + this.lineHeight * 0.15f) {
			lineInfo.setVisible(true);
		} else {
			lineInfo.setVisible(false);
		}
	}
}
