/*
 * Justifies only lines flagged as continuing, using the equal-spacing rule; other lines get no
 * extra gaps and advance by width plus space.
 */
package com.welnonor.clipreport.paint.text.old;

public class TextPositionAlignmentBothX extends TextPositionAlignmentEqualX {
	@Override
	public void adjust() {
		if (lineInfo.getContinuesLine())
			super.adjust();
		else {
			intervalX = 0;
		}
	}

	@Override
	public void nextChar(TextCharInfo charInfo) {
		if (lineInfo.getContinuesLine())
			super.nextChar(charInfo);
		else {
			x = x + charInfo.getWidth() + charInfo.getSpace();
		}
		index++;
	}
}
