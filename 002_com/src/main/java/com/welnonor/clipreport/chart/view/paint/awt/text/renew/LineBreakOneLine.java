/*
 * Lays out the whole text as a single paragraph, without splitting at newlines, and wraps it at
 * the break width. calculateSize returns the advance of the widest wrapped line and the sum of the
 * line heights, and draw passes the styled text to LineBreakDraw at the rectangle's origin.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.renew;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

public class LineBreakOneLine {

    private LineBreakDraw lineBreakDraw;

    public LineBreakOneLine() {
        lineBreakDraw = new LineBreakDraw();
    }

    private FloatSize size(Graphics2D g2d, AttributedStringCreator attrStrCreator, String text, float breakWidth) {
        AttributedString attrText = attrStrCreator.create(text);
        return calculateSize(g2d, attrText, breakWidth);
    }

    /**
     * Unlike LineBreakNewLine.size, the width here is the largest advance after wrapping, so it
     * never exceeds what the break width allows except for a single piece that cannot be broken.
     */
    private FloatSize calculateSize(Graphics2D g2d, AttributedString attrStr, float breakWidth) {
        AttributedCharacterIterator paragrahp = attrStr.getIterator();

        int paragrahpStart = paragrahp.getBeginIndex();
        int paragrahpEnd = paragrahp.getEndIndex();

        FontRenderContext frc = new FontRenderContext(null, false, false);

        LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(paragrahp, frc);

        lineMeasurer.setPosition(paragrahpStart);

        TextLayout layout;

        float width = 0;
        float height = 0;
        while (lineMeasurer.getPosition() < paragrahpEnd) {
            layout = lineMeasurer.nextLayout(breakWidth);
            width = Math.max(width, layout.getAdvance());
            height += layout.getAscent() + layout.getDescent() + layout.getLeading();
        }

        return new FloatSize(width, height);
    }

    /**
     * The rectangle's width is the break width; its height is not used to clip or stop drawing.
     */
    private void draw(Graphics2D g, AttributedStringCreator attrStrCreator, AlignmentPosition alignment, String text, Rectangle2D rect, float offsetY) {
        float x = (float) rect.getX();
        float y = (float) rect.getY();
        float breakWidth = (float) rect.getWidth();
        AttributedString attrText = attrStrCreator.create(text);
        lineBreakDraw.run(g, attrText, alignment, x, y, breakWidth, offsetY);
    }
}
