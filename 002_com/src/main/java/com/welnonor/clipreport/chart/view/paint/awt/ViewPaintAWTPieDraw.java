/*
 * Paints the pie paths prepared by ViewPaintAWTPieInfoCreator in layers. Bottoms are drawn first,
 * then sides in ascending key order, then tops, so each later layer covers the earlier ones. Each
 * path is filled with its brush and then outlined with its pen. Alpha is set before each step and
 * reverted after it.
 */
package com.welnonor.clipreport.chart.view.paint.awt;

import com.welnonor.clipreport.chart.view.paint.awt.info.PieDrawInfo;
import com.welnonor.clipreport.chart.view.paint.awt.tool.ChartBrush;
import com.welnonor.clipreport.chart.view.paint.awt.tool.ChartPen;
import com.welnonor.clipreport.paint.FillBrush;
import com.welnonor.clipreport.paint.GradientBrush;
import com.welnonor.clipreport.paint.PainterGraphics;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.SortedMap;
import java.util.Vector;

/**
 * 3D Pie 파트 2D Paint 처리
 */

public class ViewPaintAWTPieDraw
{
    private PainterGraphics painterGraphics;
    
        
    public ViewPaintAWTPieDraw(PainterGraphics painterGraphics)
    {
        this.painterGraphics = painterGraphics;
    }

    /**
     * Pie 그리기
     * @param viewPaintPieInfo
     */
    public void drawPie(ViewPaintAWTPieInfoCreator viewPaintPieInfo)
    {
        Vector<PieDrawInfo> piePathBottom = viewPaintPieInfo.getPiePathBottom();
        for (PieDrawInfo bottomItem : piePathBottom)
        {
            pathDraw(bottomItem);
        }

        // The SortedMap iterates keys in ascending order, so side paths with larger keys are
        // painted later and cover those with smaller keys. A null list for a key is skipped.
        SortedMap<Float, ArrayList<PieDrawInfo>> piePathSide = viewPaintPieInfo.getPiePathSide();
        for(Float key : piePathSide.keySet())
        {
            ArrayList<PieDrawInfo> pathList = piePathSide.get(key);
            if (pathList != null)
            {
                for(PieDrawInfo sideItem : pathList)
                {
                    pathDraw(sideItem);
                }
            }            
        }

        Vector<PieDrawInfo> piePathTop = viewPaintPieInfo.getPiePathTop();
        for(PieDrawInfo topItem : piePathTop)
        {
            pathDraw(topItem);
        }
    }
    
    /**
     * Fill comes before stroke so the outline stays visible. A brush without a back style still
     * sets and reverts alpha but fills nothing. A null brush or a null pen skips its step.
     */
    private void pathDraw(PieDrawInfo pathInfo)
    {
        ChartBrush brush = pathInfo.getBrush();
        ChartPen pen = pathInfo.getPen();
        Graphics2D g2d = (Graphics2D)painterGraphics.getGraphics();
        if (brush != null)
        {
            setAlpha(brush.getAlpha());
            if (brush.isBackStyle())
            {
                if (brush.isGradientStyle())
                {
                    GradientBrush gradientBrush = new GradientBrush();
                    gradientBrush.setGradientType(brush.getGradientType());
                    gradientBrush.setStartColor(brush.getGradientStartColor());
                    gradientBrush.setEndColor(brush.getGradientEndColor());
                    // init is given painterGraphics.getGraphics(), the same call that produced
                    // g2d; the fill on the next line relies on the paint set up here.
                    gradientBrush.init(painterGraphics.getGraphics(), brush.getGradientRectangle());
                    g2d.fill(pathInfo.getPath());
                }
                else
                {
                    FillBrush fillBrush = new FillBrush();
                    fillBrush.setBackColor(brush.getBackColor());
                    fillBrush.setFillColor(brush.getFillColor());
                    fillBrush.setFillStyle(brush.getFillStyle());
                    
                    fillBrush.init(painterGraphics.getGraphics());
                    g2d.fill(pathInfo.getPath());
                }
            }            
            revertTransparentcy();
        }
        if (pen != null)
        {
            settingPen(painterGraphics.getGraphics(), pen);
            setAlpha(pen.getAlpha());
            g2d.draw(pathInfo.getPath());
            revertTransparentcy();
        }
    }
    
    /**
     * Example: a stored width of 100 becomes 1 after the divide and about 3.53 after the 254/72
     * factor. With a scale rate of 0.2 the scaled width would be 0.706, so size is raised to 1 /
     * 0.2 = 5.
     */
    private void settingPen(Graphics g, ChartPen pen)
    {
        float size = pen.getLineWidth().getValue();
        // scale the stored line width to drawing units
        size /= 100;
        size = size * 254.0f / 72;
        float rate = (float) painterGraphics.getScaleRate();

        // Keeps the scaled width at least 1.
        if (size * rate < 1)
        {
            size = 1 / rate;
        }

        // Dash units are at least 2, so patterns stay visible for thin lines. Example: pattern 5
        // gives Dash segments of 15 on and 7.5 off.
        float pattern = Math.max(size, 2);

        Graphics2D g2 = (Graphics2D) g;

        // dash type setting
        switch (pen.getLineStyle())
        {
            case Solid:
                g2.setStroke(new BasicStroke(size, BasicStroke.CAP_BUTT, pen.getLineJoin().getValue()));
                break;
            case Dash:
                g2.setStroke(new BasicStroke(size, BasicStroke.CAP_BUTT, pen.getLineJoin().getValue(), 1.0f, new float[]{pattern * 3, pattern * 1.5f}, 0.0f));
                break;
            case Dot:
                g2.setStroke(new BasicStroke(size, BasicStroke.CAP_BUTT, pen.getLineJoin().getValue(), 1.0f, new float[]{pattern, pattern}, 0.0f));
                break;
            case DashDot:
                g2.setStroke(new BasicStroke(size, BasicStroke.CAP_BUTT, pen.getLineJoin().getValue(), 1.0f, new float[]{pattern * 3, pattern * 1.5f, pattern, pattern * 1.5f}, 0.0f));
                break;
            case DashDotDot:
                g2.setStroke(new BasicStroke(size, BasicStroke.CAP_BUTT, pen.getLineJoin().getValue(), 1.0f, new float[]{pattern * 3, pattern * 1.5f, pattern, pattern * 1.5f, pattern, pattern * 1.5f}, 0.0f));
                break;
            // An unmatched line style leaves the previous stroke in place; only the colour
            // changes.
            default:
                break;
        }
        g.setColor(pen.getLineColor());
    }
    
    /**
     * Both alpha helpers work on getGraphics2D, so every set must be paired with a revert before
     * the next path.
     */
    private void setAlpha(float alpha)
    {
        ViewPaintAWTUtil.setAlpha(painterGraphics.getGraphics2D(), alpha);
    }

    private void revertTransparentcy()
    {
        ViewPaintAWTUtil.revertTransparentcy(painterGraphics.getGraphics2D());
    }

}
