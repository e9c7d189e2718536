/*
 * Lists seven line styles, from NONE through THICK to DASH_DOT_DOT.
 */
package com.welnonor.clipreport.export.hwpx.enums;

public enum LineType1 {
    NONE,
    SOLID,
    DOT,
    THICK,
    DASH,
    DASH_DOT,
    DASH_DOT_DOT;
}
