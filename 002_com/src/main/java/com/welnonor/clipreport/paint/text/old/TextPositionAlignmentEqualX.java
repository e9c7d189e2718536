/*
 * Spreads a line's unused width evenly between its counted units, so the line spans the full
 * rectangle width.
 */
package com.welnonor.clipreport.paint.text.old;

public class TextPositionAlignmentEqualX extends TextPositionAlignmentX {
	
	protected float intervalX;

	@Override
	public void adjust() {
		// Unused width is divided by the number of gaps: width 100, line width 70 and 4 units give
		// 10 per gap.
		intervalX = (rect.width - lineWidth) / (charCount - 1);
	}

	@Override
	public void nextChar(TextCharInfo charInfo) {
		
		// A tagged group counts as one unit, so no gap is added inside it or after its start, only
		// after its end; other tag types leave x unchanged.
		if (isNoneTag(charInfo)) {
			if (tagRoundRect) {
				x = x + charInfo.getWidth() + charInfo.getSpace();
			} else {
				x = x + charInfo.getWidth() + charInfo.getSpace() + intervalX;
			}
		} 
		else if (isTagRoundRectStart(charInfo)) {
			x = x + charInfo.getWidth() + charInfo.getSpace();
		} 
		else if (isTagRoundRectEnd(charInfo)) {
			x = x + charInfo.getWidth() + charInfo.getSpace() + intervalX;
		}
		
		index++;
	}
}
