/*
 * Handles text that may hold newlines: it splits the text into paragraphs, styles each with the
 * AttributedStringCreator and wraps it with LineBreakMeasurer at the break width. size adds up the
 * wrapped heights of all paragraphs, while draw hands each paragraph to LineBreakDraw and moves
 * down by the height that call returns. Both methods split and replace empty lines in the same
 * way, so a measured size matches what gets drawn.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.renew;

import com.welnonor.clipreport.common.util.StringLib;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

public class LineBreakNewLine {
    private LineBreakDraw lineBreakDraw;

    public LineBreakNewLine() {
        lineBreakDraw = new LineBreakDraw();
    }

    public FloatSize size(Graphics2D g2d, AttributedStringCreator attrStrCreator, String text, float breakWidth) {
        float width = 0;
        float height = 0;

        // Splits on LF or CRLF; String.split drops trailing empty strings, so "a\n\nb" gives three
        // paragraphs but "a\n" gives only one.
        String[] lines = text.split("\\r?\\n");
        for (String line : lines) {
            line = emptyLineToSpace(line);

            // Width is the unwrapped pixel width of the widest paragraph from FontMetrics, not the
            // advance of its wrapped lines.
            width = Math.max(width, g2d.getFontMetrics(attrStrCreator.font).stringWidth(line));

            AttributedString attrText = attrStrCreator.create(line);
            height += calculateHeight(g2d, attrText, breakWidth);
        }

        return new FloatSize(width, height);
    }

    /**
     * Same wrapping loop as LineBreakDraw.run without drawing, adding ascent + descent + leading
     * for each wrapped line.
     */
    private float calculateHeight(Graphics2D g2d, AttributedString attrStr, float breakWidth) {
        AttributedCharacterIterator paragrahp = attrStr.getIterator();

        int paragrahpStart = paragrahp.getBeginIndex();
        int paragrahpEnd = paragrahp.getEndIndex();

        FontRenderContext frc = new FontRenderContext(null, false, false);

        LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(paragrahp, frc);

        lineMeasurer.setPosition(paragrahpStart);

        TextLayout layout;

        float height = 0;
        while (lineMeasurer.getPosition() < paragrahpEnd) {

            layout = lineMeasurer.nextLayout(breakWidth);


            height += layout.getAscent() + layout.getDescent() + layout.getLeading();
        }

        return height;
    }

    public void draw(Graphics2D g, AttributedStringCreator attrStrCreator, AlignmentPosition alignment, String text, Rectangle2D rect, float offsetY) {
        float x = (float) rect.getX();
        float y = (float) rect.getY();
        float breakWidth = (float) rect.getWidth();

        String[] lines = text.split("\\r?\\n");
        for (String line : lines) {
            line = emptyLineToSpace(line);

            AttributedString attrStr = attrStrCreator.create(line);
            // Each paragraph starts where the previous one ended; offsetY is passed to every call
            // but not added to y.
            y += lineBreakDraw.run(g, attrStr, alignment, x, y, breakWidth, offsetY);
        }
    }

    /**
     * An empty paragraph becomes a non-empty string so that attributes can be applied and the
     * blank line still adds one line of height.
     */
    private String emptyLineToSpace(String line) {
        if (StringLib.isEmpty(line)) {
            return "\r\n";
        } else {
            return line;
        }
    }
}
