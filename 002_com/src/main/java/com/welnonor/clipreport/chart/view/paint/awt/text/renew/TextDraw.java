/*
 * Draws chart text onto the shared painter graphics. Each call skips null or empty text, builds
 * the font through FontGenerate, and works on a copy of the graphics that holds that font and,
 * optionally, a Src composite. It builds the styling and horizontal alignment, then hands the text
 * to LineBreak for wrapping. The rotated path first moves the copy's origin to the rectangle and
 * rotates it. Both paths dispose the copy when they finish, so no setting leaks onto the shared
 * graphics.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.renew;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.text.font.FontGenerate;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.AlphaComposite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class TextDraw {
    private PainterGraphics pg;
    private FontGenerate fg;
    /**
     * When true, text pixels replace the destination, alpha included, instead of blending with it.
     */
    private boolean alphaComposite;

    private LineBreak lineBreak;

    public TextDraw(ChartGraphics paintGraphics, FontGenerate fg, boolean alphaComposite) {
        this.pg = paintGraphics.paintAWT.getPainterGraphics();
        this.fg = fg;
        this.alphaComposite = alphaComposite;

        lineBreak = new LineBreak();
    }

    /**
     * Same as the overload below with offsetY 0.
     */
    public void normal(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect rect) {
        if (isInvalid(text)) {
            return;
        }
        drawNormal(propFont, propTextAlignment, text, rect.rectangle(), 0);
    }

    public void normal(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect rect, float offsetY) {
        if (isInvalid(text)) {
            return;
        }
        drawNormal(propFont, propTextAlignment, text, rect.rectangle(), offsetY);
    }

    public void vert(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect rect, AxisIndex axisIndex) {
        if (isInvalid(text)) {
            return;
        }
    }

    /**
     * angle is in degrees; offsetY moves the text down within the rotated box.
     */
    public void rotate(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect rect, double angle, float offsetY) {
        if (isInvalid(text)) {
            return;
        }
        drawRotate(propFont, propTextAlignment, text, rect.rectangle(), angle, offsetY);
    }


    /**
     * After the transform the box is drawn at (0,0) with its original width and height, so
     * wrapping and alignment happen in the rotated frame.
     */
    private void drawRotate(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, Rectangle rectangle, double angle, float offsetY) {
        Font font = createFont(propFont, text);
        Graphics2D g2d = createGraphicsWith(font);
        applyAlphaComposite(g2d);
        AttributedStringCreator attrStrCreator = buildAttributedStringCreator(font, text, propFont, propTextAlignment);
        AlignmentPosition alignmentPosition = new AlignmentPosition(propTextAlignment.getHorizontal(), (float) rectangle.getWidth());

        beginAffineTransform(g2d, angle, (float) rectangle.getX(), (float) rectangle.getY());

        lineBreak.draw(g2d, attrStrCreator, alignmentPosition, text, new Rectangle2D.Float(0, 0, (float) rectangle.getWidth(), (float) rectangle.getHeight()), offsetY);

        endAffineTransform(g2d);
    }

    /**
     * The graphics copy is never transformed here; text is placed directly at the rectangle's
     * coordinates.
     */
    private void drawNormal(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, Rectangle rectangle, float offsetY) {
        Font font = createFont(propFont, text);
        Graphics2D g2d = createGraphicsWith(font);

        applyAlphaComposite(g2d);

        AttributedStringCreator attrStrCreator = buildAttributedStringCreator(font, text, propFont, propTextAlignment);
        AlignmentPosition alignmentPosition = new AlignmentPosition(propTextAlignment.getHorizontal(), (float) rectangle.getWidth());

        lineBreak.draw(g2d, attrStrCreator, alignmentPosition, text, rectangle, offsetY);

        // Disposes the copy made by createGraphicsWith.
        endAffineTransform(g2d);
    }







    private boolean isInvalid(String text) {
        if (text == null) return true;
        return StringLib.isEmpty(text);
    }
    private Font createFont(IPropFont propFont, String text) {
        return fg.generate(propFont, text);
    }
    /**
     * create() returns a separate Graphics, so setting the font, composite or transform on it
     * leaves the painter's own graphics unchanged.
     */
    private Graphics2D createGraphicsWith(Font font) {
        Graphics g2d = this.pg.getGraphics().create();
        g2d.setFont(font);
        return (Graphics2D) g2d;
    }
    private AttributedStringCreator buildAttributedStringCreator(Font font, String text, IPropFont propFont, IPropTextAlignment propTextAlignment) {
        return new AttributedStringCreator(font, ColorCreater.toRGB(propFont.getColor()), propFont.getUnderline(), propFont.getStrike());
    }
    private void applyAlphaComposite(Graphics2D g2d) {
        if (alphaComposite)
            g2d.setComposite(AlphaComposite.Src);
    }
    /**
     * Translates to the box's top-left corner, then rotates by 360 - angle degrees; for example,
     * an angle of 90 gives a rotation of 270 degrees, the same as -90, so in Java2D's y-down space
     * the text runs upward from the corner.
     */
    private void beginAffineTransform(Graphics2D g2d, double angle, float x, float y) {
        AffineTransform at = AffineTransform.getTranslateInstance(x, y);
        at.rotate(Math.toRadians(360.0 - angle));
        g2d.transform(at);
    }

    /**
     * Only disposes the copy; undoing the transform is not needed because the copy is discarded.
     */
    private void endAffineTransform(Graphics2D g2d) {
        g2d.dispose();
    }
}
