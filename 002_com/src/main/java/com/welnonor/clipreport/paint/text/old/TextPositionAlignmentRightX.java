/*
 * Right-aligns each line by shifting it the whole unused width; for example, 100 minus 60 gives
 * 40.
 */
package com.welnonor.clipreport.paint.text.old;

public class TextPositionAlignmentRightX extends TextPositionAlignmentX {

	@Override
	public void adjust() {
		shiftX = rect.width - lineWidth;
	}
}
