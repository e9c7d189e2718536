/*
 * Eleven line styles; Utils.getLineType2 maps report line styles onto these.
 */
package com.welnonor.clipreport.export.hwpx.enums;

public enum LineType2 {
    NONE,
    SOLID,
    DOT,
    DASH,
    DASH_DOT,
    DASH_DOT_DOT,
    LONG_DASH,
    CIRCLE,
    DOUBLE_SLIM,
    THICK_SLIM,
    SLIM_THICK_SLIM;
}
