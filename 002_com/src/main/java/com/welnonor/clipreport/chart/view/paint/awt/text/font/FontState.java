/*
 * Turns an IPropFont into AWT style flags and an integer size.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.font;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;

import java.awt.Font;

public class FontState {
    public static int getFontStyle(IPropFont propFont) {
        // Bold and italic are OR-ed in, so both set gives Font.BOLD | Font.ITALIC.
        int fontStyle = Font.PLAIN;
        if(propFont.getBold()) {
            fontStyle |= Font.BOLD;
        }
        if(propFont.getItalic()) {
            fontStyle |= Font.ITALIC;
        }
        return fontStyle;
    }

    public static int calcFontSize(IPropFont propFont) {
        // Scales by 254/72 and rounds; size 10 gives 2540/72 ≈ 35.28, so 35.
        return Math.round(propFont.getSize() * 254f / 72f);
    }
}
