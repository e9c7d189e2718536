package com.welnonor.clipreport.paint.text.old;

public class TextPositionAlignmentMiddleX extends TextPositionAlignmentX {
	
	@Override
	public void adjust() {
		// Half the leftover width. Width 100, line 60 gives 20; a wider line gives a negative
		// shift that overflows both sides.
		shiftX = (float) ((rect.width - lineWidth) / 2.0D);
	}
}
