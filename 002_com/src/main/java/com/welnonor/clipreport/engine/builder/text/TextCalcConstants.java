package com.welnonor.clipreport.engine.builder.text;

public class TextCalcConstants {
    /**
     * Float type keeps math float; FONT / DPI = 720 / 72 = 10.
     */
    public final static float FONT = 720f;  /* Font 크기 */
    public final static float DPI = 72f; /* DPI 크기 */
}
