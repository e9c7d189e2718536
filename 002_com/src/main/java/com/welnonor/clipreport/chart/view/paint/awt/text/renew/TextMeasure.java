/*
 * Measures the pixel size that TextDraw's line breaking would take up for a given font and text.
 * It builds the font through FontGenerate, works on a throwaway copy of the painter graphics, and
 * asks LineBreak for a float size, which it rounds up to whole pixels. The width is the widest
 * newline-separated part, and the height is the sum of the wrapped line heights at the break
 * width.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.renew;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.text.font.FontGenerate;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class TextMeasure {
    private PainterGraphics pg;
    private FontGenerate fg;
    private LineBreak lineBreak;

    public TextMeasure(ChartGraphics paintGraphics, FontGenerate fg) {
        this.pg = paintGraphics.paintAWT.getPainterGraphics();
        this.fg = fg;
        lineBreak = new LineBreak();
    }

    /**
     * A break width of Integer.MAX_VALUE means lines in practice break only at newlines.
     */
    public CSize normal(IPropFont propFont, String text) {
        return normal(propFont, text, Integer.MAX_VALUE);
    }

    public CSize normal(IPropFont propFont, String text, float breakWidth) {
        if (isInvalid(text)) {
            // Empty text returns the shared zero size without creating a graphics copy.
            return CSize.Zero;
        }
        Font font = createFont(propFont, text);
        Graphics2D g2d = createGraphicsWith(font);
        // Alignment does not change the size, so none is given.
        AttributedStringCreator attrStrCreator = buildAttributedStringCreator(font, text, propFont, null);

        FloatSize size;
        // The try/finally disposes the copy even if measuring throws.
        try {
            size = lineBreak.size(g2d, attrStrCreator, text, breakWidth);
        } finally {
            g2d.dispose();
        }

        // Rounds up so the text fits; for example, 12.3 by 15.1 becomes 13 by 16.
        return new CSize((int) Math.ceil(size.width), (int) Math.ceil(size.height));
    }

    private boolean isInvalid(String text) {
        return StringLib.isEmpty(text);
    }
    private Font createFont(IPropFont propFont, String text) {
        return fg.generate(propFont, text);
    }
    private Graphics2D createGraphicsWith(Font font) {
        Graphics g2d = this.pg.getGraphics().create();
        g2d.setFont(font);
        return (Graphics2D) g2d;
    }
    private AttributedStringCreator buildAttributedStringCreator(Font font, String text, IPropFont propFont, IPropTextAlignment propTextAlignment) {
        return new AttributedStringCreator(font, ColorCreater.toRGB(propFont.getColor()), propFont.getUnderline(), propFont.getStrike());
    }
}
