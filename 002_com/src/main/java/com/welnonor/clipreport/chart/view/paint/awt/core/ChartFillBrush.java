/*
 * Turns a fill style and two colors into the paint of a Graphics, either the back color as a solid
 * paint or a small tiled pattern. init stores the Graphics in a field and dispatches on the fill
 * style. Each pattern method draws a square tile through getGraphics2D, which fills it with the
 * back color and readies the fill color and a thin stroke, then hands the tile to setPatternImage,
 * which wraps it in a TexturePaint on the stored Graphics. The fill style and both colors must be
 * set before init, because the switch and the tile drawing read them at that moment.
 */
package com.welnonor.clipreport.chart.view.paint.awt.core;

import com.welnonor.clipreport.common.enums.FillStyle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

public class ChartFillBrush {
    /**
     * Target of the paint, replaced on every init; setPatternImage reads it, so it is valid only
     * after init.
     */
    private Graphics g;
    private Color backColor;

    private FillStyle fillStyle;
    private Color fillColor;											//전경 색이 된다.
    /**
     * Scale of the texture anchor against the tile: each tile pixel covers a 2 by 2 area, so a
     * 12-pixel tile repeats every 24 units.
     */
    private int sizeMultiply = 2;

    public void init(Graphics g) {
        this.g = g;

        // Tile side lengths in pixels for each group of styles; a larger tile spaces the marks
        // further apart.
        int	straightLine		= 12;
        int	diagonalLine		= 8;
        int	dotDensed			= 4;
        int	dot					= 6;
        int dotRare				= 8;

        // Switching on a null fill style throws NullPointerException, and with no default branch a
        // style not listed leaves the Graphics paint as it was.
        switch (fillStyle) {
            case None        			: initNone(); break;
            case HorizontalLine 		: initHorizontalLine(straightLine); break;
            case VerticalLine 			: initVerticalLine(straightLine); break;
            case CrossLine 				: initCrossLine(straightLine); break;
            case BackDiagonalLine 		: initBackDiagonalLine(diagonalLine); break;
            case FrontDiagonalLine 		: initFrontDiagonalLine(diagonalLine); break;
            case CrossDiagonalLine 		: initCrossDiagonalLine(diagonalLine); break;
            case DotDensed 				: initDotDensed(dotDensed); break;
            case Dot 					: initDot(dot); break;
            case DotRare 				: initDotRare(dotRare); break;
        } // end switch
    }

    private void	initNone() {
        Graphics2D	g2;

        g2 = (Graphics2D)g;
        g2.setPaint(backColor);
    }

    /**
     * Lines on rows 0 and size/2 give two stripes per tile; with size 12 they fall on rows 0 and
     * 6, which after scaling is one stripe every 12 units.
     */
    private void initHorizontalLine(int	size) {
        final BufferedImage bufferedImage = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = getGraphics2D(size, bufferedImage);

        g2.drawLine(0, 0, size, 0);
        g2.drawLine(0, size / 2, size, size / 2);

        setPatternImage(bufferedImage, size);
    }

    private void	initVerticalLine(int	size) {
        final BufferedImage bufferedImage = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = getGraphics2D(size, bufferedImage);

        g2.drawLine(0, 0, 0, size);
        g2.drawLine(size / 2, 0, size / 2, size);

        setPatternImage(bufferedImage, size);
    }

    /**
     * Overlays the horizontal and vertical stripes to form a grid with the same spacing.
     */
    private void	initCrossLine(int size) {
        final BufferedImage bufferedImage = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = getGraphics2D(size, bufferedImage);

        g2.drawLine(0, 0, size, 0);
        g2.drawLine(0, size / 2, size, size / 2);

        g2.drawLine(0, 0, 0, size);
        g2.drawLine(size / 2, 0, size / 2, size);

        setPatternImage(bufferedImage, size);
    }

    /**
     * Two half-diagonals rising from lower left to upper right; with size 8 they run (0,4)-(4,0)
     * and (4,8)-(8,4), and they meet at the tile edges, so repeated tiles form unbroken slanted
     * lines.
     */
    private void	initFrontDiagonalLine(int size) {
        final BufferedImage bufferedImage = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = getGraphics2D(size, bufferedImage);

        g2.drawLine(0, size / 2, size / 2, 0);
        g2.drawLine(size / 2, size, size, size / 2);

        setPatternImage(bufferedImage, size);
    }

    /**
     * Mirror of the front diagonal: for size 8 the segments (0,4)-(4,8) and (4,0)-(8,4) fall from
     * upper left to lower right.
     */
    private void	initBackDiagonalLine(int size) {
        final BufferedImage bufferedImage = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = getGraphics2D(size, bufferedImage);

        g2.drawLine(0, size / 2, size / 2, size);
        g2.drawLine(size / 2, 0, size, size / 2);

        setPatternImage(bufferedImage, size);
    }

    private void	initCrossDiagonalLine(int size) {
        final BufferedImage bufferedImage = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = getGraphics2D(size, bufferedImage);

        g2.drawLine(0, size / 2, size / 2, 0);
        g2.drawLine(size / 2, size, size, size / 2);

        g2.drawLine(0, size / 2, size / 2, size);
        g2.drawLine(size / 2, 0, size, size / 2);

        setPatternImage(bufferedImage, size);
    }

    /**
     * Marks the corner pixel and the center pixel, so repeated tiles give a staggered dot grid;
     * with size 4 the dots sit at (0,0) and (2,2). Dot and DotRare draw the same marks on 6- and
     * 8-pixel tiles, so only the spacing differs.
     */
    private void	initDotDensed(int size) {
        final BufferedImage bufferedImage = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = getGraphics2D(size, bufferedImage);

        g2.fillRect(0, 0, 1, 1);
        g2.fillRect(0, size, 1, 1);
        g2.fillRect(size / 2, size / 2, 1, 1);

        setPatternImage(bufferedImage, size);
    }

    private void initDot(int size) {
        final BufferedImage bufferedImage = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = getGraphics2D(size, bufferedImage);

        g2.fillRect(0, 0, 1, 1);
        g2.fillRect(0, size, 1, 1);
        g2.fillRect(size / 2, size / 2, 1, 1);

        setPatternImage(bufferedImage, size);
    }

    private void	initDotRare(int size) {
        final BufferedImage bufferedImage = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = getGraphics2D(size, bufferedImage);

        g2.fillRect(0, 0, 1, 1);
        g2.fillRect(0, size, 1, 1);
        g2.fillRect(size / 2, size / 2, 1, 1);

        setPatternImage(bufferedImage, size);
    }


    /**
     * TYPE_INT_RGB has no alpha channel, so the tile is opaque and its unmarked pixels show the
     * back color; the context is returned set to the fill color and a 0.5 stroke for the marks.
     */
    private Graphics2D getGraphics2D(int size, final BufferedImage bufferedImage) {
        Graphics2D g2;
        g2 = bufferedImage.createGraphics();
        g2.setColor(backColor);

        g2.fillRect(0, 0, size, size);

        g2.setColor(fillColor);
        g2.setStroke(new BasicStroke(0.5f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
        return g2;
    }

    /**
     * The anchor starts at the user-space origin, so the pattern lines up with the page rather
     * than with each shape's corner; the tile is stretched to the scaled anchor size.
     */
    private void setPatternImage(BufferedImage pattern, int size) {
        Graphics2D g2;
        size *= sizeMultiply;

        g2 = (Graphics2D)g;

        g2.setPaint(new TexturePaint(pattern , new Rectangle(0 , 0 , size , size) ));
    }


    public Color getBackColor() {
        return backColor;
    }

    public void setBackColor(Color backColor) {
        this.backColor = backColor;
    }

    public FillStyle getFillStyle() {
        return fillStyle;
    }

    public void setFillStyle(FillStyle fillStyle) {
        this.fillStyle = fillStyle;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }
}
