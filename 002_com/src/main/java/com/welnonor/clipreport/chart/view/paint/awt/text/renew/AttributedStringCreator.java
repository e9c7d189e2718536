/*
 * Builds AttributedString objects that carry the same font, colour, underline and strikethrough
 * over the whole text, so that each line passed to the line breakers is styled the same way.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.renew;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.text.AttributedString;

public class AttributedStringCreator {
    /**
     * Public because LineBreakNewLine reads it directly to get FontMetrics for the width of a
     * line.
     */
    public Font font;
    private Color foreground;
    private boolean underline;
    private boolean strike;

    public AttributedStringCreator(Font font, Color foreground, boolean underline, boolean strike) {
        this.font = font;
        this.foreground = foreground;
        this.underline = underline;
        this.strike = strike;
    }

    /**
     * Each attribute spans the whole string; AttributedString throws IllegalArgumentException when
     * attributes are added to zero-length text, so callers pass only non-empty strings. Underline
     * and strikethrough are added only when their flags are set.
     */
    public AttributedString create(String str){
        AttributedString attrStr = new AttributedString(str);
        attrStr.addAttribute(TextAttribute.FONT, font);
        attrStr.addAttribute(TextAttribute.FOREGROUND, foreground);

        if (underline) {
            attrStr.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        }

        if (strike) {
            attrStr.addAttribute(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
        }

        return attrStr;
    }
}
