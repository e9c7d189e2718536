/*
 * Fourteen line styles: all of LineType2 plus SLIM_THICK, WAVE and DOUBLEWAVE.
 */
package com.welnonor.clipreport.export.hwpx.enums;

public enum LineType3 {
    NONE,
    SOLID,
	DOT,
	DASH,
	DASH_DOT,
	DASH_DOT_DOT,
	LONG_DASH,
	CIRCLE,
	DOUBLE_SLIM,
	SLIM_THICK,
	THICK_SLIM,
	SLIM_THICK_SLIM,
	WAVE,
	DOUBLEWAVE;
}
