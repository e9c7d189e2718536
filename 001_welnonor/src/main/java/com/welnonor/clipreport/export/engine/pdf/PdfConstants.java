/*
 * Shared float constants for the PDF export engine, held as public static finals.
 */
package com.welnonor.clipreport.export.engine.pdf;

public class PdfConstants {
	public static final float SMALL_FONT_RATE = 0.65f;
	public static final float SUP_SCRIPT_FONT_RATE = 0.5f;
	public static final float SIZE_PER_FONT = 3.5277777f;

}
