/*
 * Entry point for measuring and drawing wrapped text; both calls go to a LineBreakNewLine, so text
 * is first split at newlines and each part is then wrapped at the break width.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.renew;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class LineBreak {

    private LineBreakNewLine textProcess;

    public LineBreak() {
        textProcess = new LineBreakNewLine();
    }

    public FloatSize size(Graphics2D g2d, AttributedStringCreator attrStrCreator, String text, float breakWidth){
        return textProcess.size(g2d, attrStrCreator, text, breakWidth);
    }

    public void draw(Graphics2D g2d, AttributedStringCreator attrStrCreator, AlignmentPosition alignmentPosition, String text, Rectangle2D rect, float offsetY){
        textProcess.draw(g2d, attrStrCreator, alignmentPosition, text, rect, offsetY);
    }
}
