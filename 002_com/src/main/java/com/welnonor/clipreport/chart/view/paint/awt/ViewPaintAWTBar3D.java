/*
 * Draws one bar of a bar chart. In flat mode it hands the bar to PaintShape. In 3D mode it builds
 * a box from the front rectangle and a back rectangle shifted by depth along angle. The 3D draw
 * fills the back3DSpace and barGradientSpace fields first and reads them in every later step. All
 * fills and strokes go to the shape painter reached through paintGraphics, and each group sets its
 * alpha before drawing and reverts it afterwards.
 */
package com.welnonor.clipreport.chart.view.paint.awt;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesBarShapeStyle;
import com.welnonor.clipreport.chart.view.common.ViewUtil;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintShape;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class ViewPaintAWTBar3D
{    
    protected PaintGraphics paintGraphics;
    
    protected PaintShape paintShape;
    
    protected IPropBackground propBackground;
    
    protected IPropLine propLine;
    
    /**
     * Lightness correction used for the side and roof colours only; 0 leaves them unchanged.
     */
    protected float sideLightness;
    
    protected float edgeLightness;
    
    /**
     * Depth and angle give the diagonal offset of the back face; angle also picks the visible
     * side: the right side at or below 90, the left side above 90.
     */
    protected double depth;
    
    protected double angle;
    
    protected boolean enable3D;
    
    /**
     * Front face of the bar; every 3D shape is derived from it.
     */
    protected CRect barSpace;
    
    /**
     * Null until calculateBackSpace runs at the start of each 3D draw.
     */
    protected CRect back3DSpace;
    
    /**
     * Gradient bounds for the side and roof fills, covering the front and back faces together.
     */
    protected CRect barGradientSpace;
    
    public ViewPaintAWTBar3D(PaintGraphics paintGraphics, PaintShape paintShape, IPropBackground propBackground, IPropLine propLine, float sideLightness, float edgeLightness, double depth, double angle, boolean enable3D, CRect barSpace)
    {
        this.paintGraphics = paintGraphics;
        this.paintShape = paintShape;
        this.propBackground = propBackground;
        this.propLine = propLine;
        this.sideLightness = sideLightness;
        this.edgeLightness = edgeLightness;
        this.depth = depth;
        this.angle = angle;
        this.enable3D = enable3D;
        this.barSpace = barSpace;
    }

    /**
     * Only SeriesBarShapeStyle.Rectangle is handled; any other value falls through the switch and
     * draws nothing.
     */
    public void drawBar(SeriesBarShapeStyle barShape)
    {
        switch (barShape)
        {
            case Rectangle :
            {
                drawRectangleBar();
                break;
            }
        }
    }

    private void drawRectangleBar()
    {
        if (enable3D == true)
        {
            draw3DRectangleBar();
        }
        else
        {
            draw2DRectangleBar();
        }
    }

    private void draw3DRectangleBar()
    {
        calculateBackSpace();
        calculateGradientSpace();
        // Hidden edges are stroked before any fill, so the side, roof and front fills paint over
        // the parts that lie behind the box.
        drawInvisibleLine();
        fillSide();
        fillRoof();
        fillFront();
        drawVisibleLine();
    }

    private void calculateBackSpace()
    {
        // Example: if getDiagonalPos returns (10.7, 5.2), the int casts truncate this to a shift
        // of 10 right and 5 up. The cy value is negated because screen y grows downward, so the
        // back face rises.
        CDoubleSize offset3D = ViewUtil.getDiagonalPos(depth, angle);
        // The offset is applied to a new CRect built from barSpace, not to barSpace itself, so the
        // front face stays where it is.
        back3DSpace = new CRect(barSpace);
        back3DSpace.offset((int) offset3D.cx, (int) -offset3D.cy);
    }

    /**
     * Example: front (left 0, top 20, right 40, bottom 100) with a shift of (10, 5) gives back
     * (10, 15, 50, 95). The gradient rectangle is then (0, 15, 50, 100), so one gradient runs
     * across the roof and side together.
     */
    private void calculateGradientSpace()
    {
        barGradientSpace = new CRect();
        barGradientSpace.left = barSpace.left;
        barGradientSpace.top = back3DSpace.top;
        barGradientSpace.right = back3DSpace.right;
        barGradientSpace.bottom = barSpace.bottom;
    }

    private void drawInvisibleLine()
    {
        if (isNull(propLine))
        {
            return ;
        }

        setAlpha(propLine.getAlpha());
        setLineInfo();
        // At or below 90 the back face sits up and to the right, so its left edge, its bottom edge
        // and the floor diagonal from the front-left corner lie behind the box. Above 90 the
        // mirrored edges on the right are hidden instead.
        if (angle <= 90.0)
        {    
            drawLine(back3DSpace.left, back3DSpace.top,
                                back3DSpace.left, back3DSpace.bottom);
            drawLine(barSpace.left, barSpace.bottom,
                                back3DSpace.left, back3DSpace.bottom);
            drawLine(back3DSpace.right, back3DSpace.bottom,
                                back3DSpace.left, back3DSpace.bottom);

        }
        else
        {        
            drawLine(back3DSpace.right, back3DSpace.top,
                            back3DSpace.right, back3DSpace.bottom);
            drawLine(barSpace.right, barSpace.bottom,
                            back3DSpace.right, back3DSpace.bottom);
            drawLine(back3DSpace.left, back3DSpace.bottom,
                            back3DSpace.right, back3DSpace.bottom);
        }
        revertTransparentcy();
    }

    private void setLineInfo()
    {
        // The line colour is used as is; no lightness correction is applied to it.
        int correctedLineColor = propLine.getColor();
        setPen(propLine.getStyle(), propLine.getWidth(),
                                 correctedLineColor);
    }

    private void fillSide()
    {
        fillSideOrRoof(makeSidePath());
    }

    /**
     * Shared by the side and the roof. First sideLightness is applied to all four colours. Then
     * the gradient start and end lightness are applied on top of that result, so both corrections
     * add up for gradient colours. The polygon is filled against barGradientSpace so the gradient
     * lines up across both faces.
     */
    private void fillSideOrRoof(Vector<Point> path)
    {
        if (isNull(propBackground))
        {
            return ;
        }
        int backColor = propBackground.getBackColor();
        int fillColor = propBackground.getFillColor();
        int gradientStartColor = propBackground.getGradientStartColor();
        int gradientEndColor = propBackground.getGradientEndColor();
        if (sideLightness != 0.0)
        {
            backColor = createColorWithCorrectedLightness(propBackground.getBackColor(),
                                                                     sideLightness);
            fillColor = createColorWithCorrectedLightness(propBackground.getFillColor(),
                                                                     sideLightness);
            gradientStartColor = createColorWithCorrectedLightness(
                    propBackground.getGradientStartColor(),
                    sideLightness);
            gradientEndColor = createColorWithCorrectedLightness(
                    propBackground.getGradientEndColor(),
                    sideLightness);
        }
        if ((propBackground.getGradientStartLightness()) != 0)
        {
            gradientStartColor = createColorWithCorrectedLightness(gradientStartColor,
                                 propBackground.getGradientStartLightness());
        }
        if ((propBackground.getGradientEndLightness()) != 0)
        {
            gradientEndColor = createColorWithCorrectedLightness(gradientEndColor,
                               propBackground.getGradientEndLightness());
        }
        setAlpha(propBackground.getAlpha());
        setBrush(propBackground.getBackStyle(), backColor,
                              propBackground.getFillStyle(), fillColor,
                              propBackground.getGradientType(),
                             gradientStartColor, gradientEndColor);
        fillPolygon(path, barGradientSpace.rectangle());
        revertTransparentcy();
    }

    /**
     * Corner order: top of the front edge, top of the back edge, bottom of the back edge, bottom
     * of the front edge. This gives a closed quad for the right face (angle at or below 90) or the
     * left face (above 90).
     */
    private Vector<Point> makeSidePath()
    {
        Vector<Point> pointList = new Vector<Point>();
        if (angle <= 90.0)
        {
            pointList.add(new Point(barSpace.right, barSpace.top));
            pointList.add(new Point(back3DSpace.right, back3DSpace.top));
            pointList.add(new Point(back3DSpace.right, back3DSpace.bottom));
            pointList.add(new Point(barSpace.right, barSpace.bottom));
        }
        else
        {
            pointList.add(new Point(back3DSpace.left, back3DSpace.top));
            pointList.add(new Point(barSpace.left, barSpace.top));
            pointList.add(new Point(barSpace.left, barSpace.bottom));
            pointList.add(new Point(back3DSpace.left, back3DSpace.bottom));
        }
        return pointList;
    }

    private void fillRoof()
    {
        fillSideOrRoof(makeRoofPath());
    }

    /**
     * A quad joining the back top edge to the front top edge, walked back-left, back-right,
     * front-right, front-left.
     */
    private Vector<Point> makeRoofPath()
    {
        Vector<Point> pointList = new Vector<Point>();
        pointList.add(new Point(back3DSpace.left, back3DSpace.top));
        pointList.add(new Point(back3DSpace.right, back3DSpace.top));
        pointList.add(new Point(barSpace.right, barSpace.top));
        pointList.add(new Point(barSpace.left, barSpace.top));
        return pointList;
    }

    private void fillFront()
    {
        fillFront(makeFrontPath());
    }

    /**
     * The front face keeps the plain back and fill colours without sideLightness. Gradient colours
     * always go through the lightness correction, even when the factor is 0. Gradient bounds are
     * barSpace alone, unlike the side and roof.
     */
    private void fillFront(Vector<Point> path)
    {
        if (isNull(propBackground))
        {
            return ;
        }
        int gradientStartColor = createColorWithCorrectedLightness(
                propBackground.getGradientStartColor(),
                propBackground.getGradientStartLightness());
        int gradientEndColor = createColorWithCorrectedLightness(
                propBackground.getGradientEndColor(),
                propBackground.getGradientEndLightness());
        setAlpha(propBackground.getAlpha());
        setBrush(propBackground.getBackStyle(), propBackground.getBackColor(),
                              propBackground.getFillStyle(),
                    propBackground.getFillColor(),
                              propBackground.getGradientType(), 
                             gradientStartColor, gradientEndColor);
        fillPolygon(path, barSpace.rectangle());
        revertTransparentcy();
    }

    private Vector<Point> makeFrontPath()
    {
        Vector<Point> pointList = new Vector<Point>();
        pointList.add(new Point(barSpace.left, barSpace.top));
        pointList.add(new Point(barSpace.right, barSpace.top));
        pointList.add(new Point(barSpace.right, barSpace.bottom));
        pointList.add(new Point(barSpace.left, barSpace.bottom));
        return pointList;
    }

    /**
     * Runs after all fills, so these outline edges stay on top. It strokes the roof outline, three
     * vertical edges and two floor edges, all with the current pen.
     */
    private void drawVisibleLine()
    {
        if (isNull(propLine))
        {
            return ;
        }
        
        setAlpha(propLine.getAlpha());
        setLineInfo();
        drawRoofLine();
        drawSideLine();
        drawFloorLine();
        revertTransparentcy();
    }

    private void drawRoofLine()
    {
        drawLine(back3DSpace.left, back3DSpace.top,
                            back3DSpace.right, back3DSpace.top);
        drawLine(back3DSpace.right, back3DSpace.top,
                            barSpace.right, barSpace.top);
        drawLine(barSpace.right, barSpace.top,
                            barSpace.left, barSpace.top);
        drawLine(barSpace.left, barSpace.top,
                            back3DSpace.left, back3DSpace.top);
    }

    /**
     * At or below 90: both front verticals and the back-right vertical. Above 90: the back-left
     * vertical and both front verticals.
     */
    private void drawSideLine()
    {
        if (angle <= 90.0)
        {
            drawLine(barSpace.left, barSpace.top,
                                barSpace.left, barSpace.bottom);
            drawLine(barSpace.right, barSpace.top,
                                barSpace.right, barSpace.bottom);
            drawLine(back3DSpace.right, back3DSpace.top,
                                back3DSpace.right, back3DSpace.bottom);
        }
        else
        {
            drawLine(back3DSpace.left, back3DSpace.top,
                                back3DSpace.left, back3DSpace.bottom);
            drawLine(barSpace.left, barSpace.top,
                                barSpace.left, barSpace.bottom);
            drawLine(barSpace.right, barSpace.top,
                                barSpace.right, barSpace.bottom);
        }
    }

    /**
     * The front bottom edge plus the floor diagonal on the visible side: to the back-right corner
     * at or below 90, from the back-left corner above 90.
     */
    private void drawFloorLine()
    {
        if (angle <= 90.0)
        {
            drawLine(barSpace.left, barSpace.bottom,
                                barSpace.right, barSpace.bottom);
            drawLine(barSpace.right, barSpace.bottom,
                                back3DSpace.right, back3DSpace.bottom);
        }
        else
        {
            drawLine(back3DSpace.left, back3DSpace.bottom,
                                barSpace.left, barSpace.bottom);
            drawLine(barSpace.left, barSpace.bottom,
                                barSpace.right, barSpace.bottom);
        }
    }

    /**
     * The flat path uses none of the 3D fields; the properties and barSpace go straight to
     * paintShape as a rectangle.
     */
    protected void draw2DRectangleBar()
    {
        paintShape.drawShape(propBackground, propLine, barSpace,
                                         ShapeType.Rectangle);
    }

    private void setAlpha(float alpha)
    {
        paintGraphics.setAlpha(alpha);
    }

    private void revertTransparentcy()
    {
        paintGraphics.revertTransparentcy();
    }

    private int createColorWithCorrectedLightness(int color, float correctionFactor)
    {
        return ViewPaintAWTUtil.createColorWithCorrectedLightness(
                                                     color, correctionFactor);

    }

    /**
     * Sets the brush on the shared shape painter; the next fillPolygon uses it.
     */
    private void setBrush(BackStyleType backStyle, int backColor, FillStyle fillStyle,
                                             int fillColor, GradientType gradientType,
                                             int gradientStartColor, int gradientEndColor)
    {
        paintGraphics.paintAWT.getShapePainter().setBrush(backStyle, backColor, fillStyle, fillColor,
            gradientType, gradientStartColor,
            gradientEndColor);
    }

    private void setPen(LineStyle style, LineWidth width, int color)
    {
        paintGraphics.paintAWT.getShapePainter().setPen(style, width, color);;
    }

    /**
     * Uses the pen last set by setPen through setLineInfo.
     */
    private void drawLine(int x1, int y1, int x2, int y2)
    {
        paintGraphics.paintAWT.getShapePainter().drawLine(x1, y1, x2, y2);
    }

    /**
     * The rectangle is passed with the points as the bounds for gradient fills.
     */
    private void fillPolygon(Vector<Point> points, Rectangle rect)
    {
        paintGraphics.paintAWT.getShapePainter().fillPolygon(points, rect);
    }

    /**
     * Same as obj == null.
     */
    private boolean isNull(Object obj)
    {
        if(obj == null)
        {
            return true;
        }

        // 생성된 obj가 null값이 아닌 경우 false
        return false;	
    }
}
