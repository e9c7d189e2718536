/*
 * Keeps the settings for one chart fill, split between a pattern brush and a gradient brush, and
 * installs one of the two as the current paint of a Graphics. The setters take packed int colors
 * and convert them to Color through ColorCreater.toRGB before storing them in the inner brushes.
 * Callers set values first, through the single setters or set, and then call init just before
 * filling. The back style is stored only here and init never reads it; ChartGraphics checks it to
 * decide whether to fill at all.
 */
package com.welnonor.clipreport.chart.view.paint.awt.core;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class ChartBrush {
    private ChartFillBrush fillBrush;
    private ChartGradientBrush gradientBrush;

    private BackStyleType backStyle;//in normal or transparent

    /**
     * Starts transparent, with no pattern and no gradient, so an init before any set installs the
     * back color as a plain paint.
     */
    public ChartBrush() {
        fillBrush = new ChartFillBrush();
        gradientBrush = new ChartGradientBrush();

        setBackStyle( BackStyleType.Transparent);
        setBackColor( 0xffffff);
        setFillStyle( FillStyle.None);
        setFillColor( 0x000000);
        setGradientType( GradientType.None);
        setStartColor( 0xffffff);
        setEndColor( 0x000000);
    }

    public void init(Graphics g, Rectangle rect , Size offset) {

        // A gradient takes priority: with any gradient type other than None the fill style is
        // ignored, and rect and offset reach only the gradient brush.
        if (getGradientType() == GradientType.None) {
            fillBrush.init( g );
        } else {
            gradientBrush.init( g, rect, offset);
        }
    }

    /**
     * Convenience form with a zero page-margin offset.
     */
    public void init(Graphics g, int x, int y, int width, int height) {
        init(g, new Rectangle(x, y, width, height), new Size(0, 0));
    }

    /**
     * Each setter writes a separate field, so the order of these calls does not matter.
     */
    public void set(BackStyleType backStyle, int backColor, FillStyle fillStyle, int fillColor, GradientType gradientType, int startColor, int endColor) {
        setBackStyle( backStyle);
        setBackColor( backColor);
        setFillStyle( fillStyle);
        setFillColor( fillColor);
        setGradientType( gradientType);
        setStartColor( startColor);
        setEndColor( endColor);
    }

    public BackStyleType getBackStyle() { return backStyle; }
    public void setBackStyle(BackStyleType value) { backStyle = value; }

    public Color getBackColor() { return fillBrush.getBackColor(); }
    public void setBackColor(int value) { fillBrush.setBackColor(ColorCreater.toRGB(value)); }

    public FillStyle getFillStyle() { return fillBrush.getFillStyle(); }
    public void setFillStyle(FillStyle value) { fillBrush.setFillStyle(value); }

    public Color getFillColor() { return fillBrush.getFillColor(); }
    public void setFillColor(int value) { fillBrush.setFillColor(ColorCreater.toRGB(value)); }

    public GradientType getGradientType() { return gradientBrush.getGradientType(); }
    public void setGradientType(GradientType value) { gradientBrush.setGradientType(value); }

    public Color getStartColor() { return gradientBrush.getStartColor(); }
    public void setStartColor(int value) { gradientBrush.setStartColor(ColorCreater.toRGB(value)); }

    public Color getEndColor() { return gradientBrush.getEndColor(); }
    public void setEndColor(int value) { gradientBrush.setEndColor(ColorCreater.toRGB(value)); }
}
