/*
 * Thin wrapper that forwards the gradient type, the start and end colors and the init calls to a
 * GradientBrush, which does the actual painting. The inner brush is also a public field, so
 * changes made through it show up in these getters.
 */
package com.welnonor.clipreport.chart.view.paint.awt.core;

import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.paint.GradientBrush;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class ChartGradientBrush {
    public GradientBrush gradientBrush;

    public ChartGradientBrush()
    {
        gradientBrush = new GradientBrush();
    }

    public void init(Graphics g, Rectangle rect , Size offset)
    {
        gradientBrush.init( g, rect, offset);
    }
    /**
     * Overload without a page-margin offset; ChartBrush uses the three-argument form.
     */
    public void init(Graphics g, Rectangle rect)
    {
        gradientBrush.init( g, rect);
    }

    public GradientType getGradientType() {
        return gradientBrush.getGradientType();
    }

    public void setGradientType(GradientType gradientType) {
        gradientBrush.setGradientType(gradientType);
    }

    public Color getStartColor() {
        return gradientBrush.getStartColor();
    }

    public void setStartColor(Color startColor) {
        gradientBrush.setStartColor(startColor);
    }

    public Color getEndColor() {
        return gradientBrush.getEndColor();
    }

    public void setEndColor(Color endColor) {
        gradientBrush.setEndColor(endColor);
    }
}
