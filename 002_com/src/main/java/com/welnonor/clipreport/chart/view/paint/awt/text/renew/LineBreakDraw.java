/*
 * Draws one paragraph as wrapped lines from top to bottom and returns the height that those lines
 * took.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.renew;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

public class LineBreakDraw {

    public float run(Graphics2D g, AttributedString attrStr, AlignmentPosition alignment, float x, float y, float breakWidth, float offsetY) {
        AttributedCharacterIterator paragrahp = attrStr.getIterator();

        int paragrahpStart = paragrahp.getBeginIndex();
        int paragrahpEnd = paragrahp.getEndIndex();

        // Identity transform, no antialiasing and no fractional metrics, so line breaks and
        // metrics do not depend on the transform or hints set on g.
        FontRenderContext frc = new FontRenderContext(null, false, false);

        LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(paragrahp, frc);

        lineMeasurer.setPosition(paragrahpStart);

        TextLayout layout;

        float orignY = y;
        float offsetNextLine = 0;
        while (lineMeasurer.getPosition() < paragrahpEnd) {

            layout = lineMeasurer.nextLayout(breakWidth);

            float offsetAlignHorz = alignment.horizontal(layout.getAdvance());

            // The baseline sits one ascent below the top of the current line; offsetY shifts every
            // line but is not counted in the returned height.
            layout.draw(g, x + offsetAlignHorz, orignY + offsetY + offsetNextLine + layout.getAscent());


            // Line height is ascent + descent + leading, the same sum
            // LineBreakNewLine.calculateHeight uses, so measured and drawn heights agree.
            offsetNextLine += layout.getAscent() + layout.getDescent() + layout.getLeading();
        }

        return offsetNextLine;
    }
}
