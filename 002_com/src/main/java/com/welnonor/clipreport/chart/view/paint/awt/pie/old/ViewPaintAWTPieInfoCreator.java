/*
 * Turns pie slice descriptions into outline paths for a flat or extruded pie, sorted by kind of
 * face. Each addSlice call builds brushes and a bevel-joined pen from the slice's fill and line
 * settings. It then makes a top face and, when the slice has depth, also a bottom face, two flat
 * cut walls and the curved inner and outer walls. Every face is stored twice: once in chart
 * coordinates and once in coordinates passed through the painter's scale rate. Flat faces go into
 * the top and bottom lists in call order, and walls go into a map sorted by a screen y key.
 * Callers read the three collections through the getters, and release empties everything so the
 * instance can be filled again.
 */
package com.welnonor.clipreport.chart.view.paint.awt.pie.old;

import com.welnonor.clipreport.chart.view.common.type.CFloatPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.ViewPaintAWTUtil;
import com.welnonor.clipreport.chart.view.paint.awt.info.PaintFillInfo;
import com.welnonor.clipreport.chart.view.paint.awt.info.PaintLineInfo;
import com.welnonor.clipreport.chart.view.paint.awt.info.PaintPieInfo;
import com.welnonor.clipreport.chart.view.paint.awt.info.PieDrawInfo;
import com.welnonor.clipreport.chart.view.paint.awt.tool.ChartBackgroundInfo;
import com.welnonor.clipreport.chart.view.paint.awt.tool.ChartLineInfo;
import com.welnonor.clipreport.chart.view.paint.awt.tool.LineJoin;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.paint.PainterGraphics;

import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * 원형 차트 생성을 위한 클래스
 */
public class ViewPaintAWTPieInfoCreator {
    /**
     * The painter is used only for applyScaleRate, which turns chart coordinates into the scaled
     * coordinates of the second copy of every path.
     */
    public ViewPaintAWTPieInfoCreator(PainterGraphics pg) {
        painter = pg;
    }

////////////////////////////////////////////////////////////////////////////////
//
// Private Member Variables

    private PainterGraphics painter;

    /**
     * Every non-null brush and pen created by addSlice is kept in these lists until release clears
     * them.
     */
    private Vector<ChartBackgroundInfo> brushList = new Vector<ChartBackgroundInfo>();
    private Vector<ChartLineInfo> penList = new Vector<ChartLineInfo>();

    /**
     * Wall faces (flat cut walls and curved walls), keyed by a screen y value. The TreeMap keeps
     * keys ascending, so a face whose key lies higher on the screen comes first. Faces with an
     * equal key share one list in insertion order.
     */
    private SortedMap<Float, ArrayList<PieDrawInfo>> piePathSide = new TreeMap<Float, ArrayList<PieDrawInfo>>();
    /**
     * Top faces of all slices, which for a slice without depth is its only face, in addSlice call
     * order.
     */
    private Vector<PieDrawInfo> piePathTop = new Vector<PieDrawInfo>();
    /**
     * Bottom faces of slices with depth, in addSlice call order.
     */
    private Vector<PieDrawInfo> piePathBottom = new Vector<PieDrawInfo>();

    /**
     * Unscaled outline of every face built so far, added alongside the matching PieDrawInfo entry.
     */
    private Vector<GeneralPath> pathList = new Vector<GeneralPath>();

////////////////////////////////////////////////////////////////////////////////
//
// Public Methods

    /**
     * 파이 조각 추가.<br>
     *
     * @param pieInfo 정보
     */
    public void addSlice(PaintPieInfo pieInfo) {
        // Angles are Arc2D degrees, counted counterclockwise from the 3 o'clock direction. Because
        // screen y grows downward, 0..180 is the upper half of the ellipse and 180..360 the lower
        // half.
        double generalStartAngle = pieInfo.getGeneralStartAngle();
        double generalSweepAngle = pieInfo.getGeneralSweepAngle();
        float sideLightness = pieInfo.getSideLightness();
        int depth = pieInfo.getDepth();
        int holeWidth = pieInfo.getHoleWidth();

        // The slice rectangle is split into two ellipses offset by depth. The top face uses the
        // rectangle with its bottom raised by depth, and the bottom face uses it with its top
        // lowered by depth. Example: top 0, bottom 100, depth 20 gives a top face over 0..80 and a
        // bottom face over 20..100, each 80 high.
        CRect rt = new CRect(pieInfo.getRect());
        CRect rtTop = new CRect(pieInfo.getRect());
        rtTop.bottom -= depth;
        CRect rtBottom = new CRect(pieInfo.getRect());
        rtBottom.top += depth;

        // CRect holds edges while Rectangle holds origin and size, so width is right minus left
        // and height is bottom minus top.
        Rectangle rect = new Rectangle(rt.left, rt.top, (rt.right - rt.left), (rt.bottom - rt.top));
        Rectangle rectTop = new Rectangle(rtTop.left, rtTop.top, (rtTop.right - rtTop.left), (rtTop.bottom - rtTop.top));
        Rectangle rectBottom = new Rectangle(rtBottom.left, rtBottom.top, (rtBottom.right - rtBottom.left), (rtBottom.bottom - rtBottom.top));

        PaintLineInfo paintLineInfo = pieInfo.getLineInfo();
        ChartLineInfo pen = ViewPaintAWTUtil.createPen(paintLineInfo);

        // A bevel join cuts off the corner where two outline segments meet at an angle, instead of
        // extending it into a miter point.
        if (pen != null) pen.setLineJoin(LineJoin.Bevel);

        // A slice with no depth becomes a single flat face in the top list, using the fill
        // unchanged. No bottom face and no walls are made for it.
        if (depth == 0) {
            PaintFillInfo paintFillBack = pieInfo.getFillInfo().clone();
            ChartBackgroundInfo brushBack = ViewPaintAWTUtil.createBrush(paintFillBack);
            drawPie(this.piePathTop, brushBack, pen, rect, generalStartAngle, generalSweepAngle, holeWidth);

            if (brushBack != null) brushList.add(brushBack);
        } else {
            // Each face gets its own clone of the fill so gradient rectangle and lightness can
            // differ per face. Top and bottom gradients span their own ellipse rectangle. The side
            // gradient spans the full rectangle and takes the side lightness.
            PaintFillInfo paintFillTop = pieInfo.getFillInfo().clone();
            PaintFillInfo paintFillBottom = pieInfo.getFillInfo().clone();
            PaintFillInfo paintFillSide = pieInfo.getFillInfo().clone();

            paintFillTop.setGradientRect(new CRect(rtTop));
            paintFillBottom.setGradientRect(new CRect(rtBottom));
            paintFillSide.setGradientRect(new CRect(rt));
            paintFillSide.setLightness(sideLightness);

            ChartBackgroundInfo brushTop = ViewPaintAWTUtil.createBrush(paintFillTop);
            ChartBackgroundInfo brushBottom = ViewPaintAWTUtil.createBrush(paintFillBottom);

            // On the side fill only, radial gradient types are replaced by vertical ones: Radial
            // becomes BottomTop and RadialIn becomes TopBottom, and other types are left as they
            // are. The top and bottom brushes were already created above.
            GradientType gradientStyle = paintFillSide.getPropBackground().getGradientType();

            switch (gradientStyle) {
                case Radial:
                    paintFillSide.getPropBackground().setGradientType(GradientType.BottomTop);
                    break;
                case RadialIn:
                    paintFillSide.getPropBackground().setGradientType(GradientType.TopBottom);
                    break;
                default:
                    break;
            }

            ChartBackgroundInfo brushSide = ViewPaintAWTUtil.createBrush(paintFillSide);

            // Hole ellipses of the top and bottom faces; they bound the inner curved wall.
            Rectangle rtHoleTop = getHoleRect(rectTop, holeWidth);
            Rectangle rtHoleBottom = getHoleRect(rectBottom, holeWidth);

            // Faces are built in this order: bottom face, inner curved wall, the two cut walls,
            // outer curved wall, top face. The flat-face lists keep this order, and walls that get
            // the same y key keep it inside their shared list.
            drawPie(this.piePathBottom, brushBottom, pen, rectBottom, generalStartAngle, generalSweepAngle, holeWidth);
            drawArcFace(brushSide, pen, rtHoleTop, rtHoleBottom, generalStartAngle, generalSweepAngle);
            drawSideFace(brushSide, pen, rectTop, rectBottom, generalStartAngle, generalSweepAngle, holeWidth);
            drawArcFace(brushSide, pen, rectTop, rectBottom, generalStartAngle, generalSweepAngle);
            drawPie(this.piePathTop, brushTop, pen, rectTop, generalStartAngle, generalSweepAngle, holeWidth);

            if (brushTop != null) brushList.add(brushTop);
            if (brushBottom != null) brushList.add(brushBottom);
            if (brushSide != null) brushList.add(brushSide);
        }

        // The pen is shared by every face of this slice and is stored once.
        if (pen != null) penList.add(pen);
    }

    /**
     * 조각의 정보들을 릴리즈한다
     */
    public void release() {
        // Clears every collection, including the map and vectors handed out by the getters, so a
        // caller still holding one sees it emptied.
        this.piePathSide.clear();
        this.piePathTop.clear();
        this.piePathBottom.clear();

        this.penList.clear();
        this.brushList.clear();

        this.pathList.clear();
    }

    /********************************************************************************************************
     * Pie 옆면을 그린다..
     ********************************************************************************************************/
    private void drawSideFace(ChartBackgroundInfo brush, ChartLineInfo pen, Rectangle rectTop, Rectangle rectBottom, double generalStartAngle, double generalSweepAngle, int holeWidth) {
        // A start angle of exactly 360 is treated as 0, which names the same point on the ellipse.
        double startAngle = generalStartAngle == 360 ? 0 : generalStartAngle;
        // A slice has two flat cut walls, one at the start angle and one at the end angle. Each
        // wall is a quadrilateral from the hole edge out to the top face's rim, down to the bottom
        // face's rim, and back in to the hole.
        Rectangle rectTopHole = getHoleRect(rectTop, holeWidth);
        Rectangle rectBottomHole = getHoleRect(rectBottom, holeWidth);

        // Only the start and end points of these four arcs are used, as the corners of the two
        // walls.
        Arc2D.Double topHoleArc = new Arc2D.Double(rectTopHole.x, rectTopHole.y, rectTopHole.width, rectTopHole.height, startAngle, generalSweepAngle, Arc2D.OPEN);
        Arc2D.Double topArc = new Arc2D.Double(rectTop.x, rectTop.y, rectTop.width, rectTop.height, startAngle, generalSweepAngle, Arc2D.OPEN);
        Arc2D.Double bottomHoleArc = new Arc2D.Double(rectBottomHole.x, rectBottomHole.y, rectBottomHole.width, rectBottomHole.height, startAngle, generalSweepAngle, Arc2D.OPEN);
        Arc2D.Double bottomArc = new Arc2D.Double(rectBottom.x, rectBottom.y, rectBottom.width, rectBottom.height, startAngle, generalSweepAngle, Arc2D.OPEN);

        // Corners of the wall at the start angle.
        CFloatPoint innerTop = new CFloatPoint((float) topHoleArc.getStartPoint().getX(), (float) topHoleArc.getStartPoint().getY());
        CFloatPoint top = new CFloatPoint((float) topArc.getStartPoint().getX(), (float) topArc.getStartPoint().getY());
        CFloatPoint innerBottom = new CFloatPoint((float) bottomHoleArc.getStartPoint().getX(), (float) bottomHoleArc.getStartPoint().getY());
        CFloatPoint bottom = new CFloatPoint((float) bottomArc.getStartPoint().getX(), (float) bottomArc.getStartPoint().getY());
        ArrayList<CFloatPoint> sideFace = new ArrayList<CFloatPoint>();

        sideFace.add(innerTop);
        sideFace.add(top);
        sideFace.add(bottom);
        sideFace.add(innerBottom);

        GeneralPath side = new GeneralPath();

        // Segments appended with connect set to true join into one outline: inner top, outer top,
        // outer bottom, inner bottom, and back to inner top.
        side.append(new Line2D.Double(innerTop.x, innerTop.y, top.x, top.y), true);
        side.append(new Line2D.Double(top.x, top.y, bottom.x, bottom.y), true);
        side.append(new Line2D.Double(bottom.x, bottom.y, innerBottom.x, innerBottom.y), true);
        side.append(new Line2D.Double(innerBottom.x, innerBottom.y, innerTop.x, innerTop.y), true);

        // The scaled copy truncates each corner to int before applying the scale rate, so it
        // starts from whole chart units.
        CFloatPoint javaInnerTop = new CFloatPoint(painter.applyScaleRate((int) innerTop.x), painter.applyScaleRate((int) innerTop.y));
        CFloatPoint javaTop = new CFloatPoint(painter.applyScaleRate((int) top.x), painter.applyScaleRate((int) top.y));
        CFloatPoint javaBottom = new CFloatPoint(painter.applyScaleRate((int) bottom.x), painter.applyScaleRate((int) bottom.y));
        CFloatPoint javaInnerBottom = new CFloatPoint(painter.applyScaleRate((int) innerBottom.x), painter.applyScaleRate((int) innerBottom.y));

        GeneralPath javaSlice = new GeneralPath();

        javaSlice.append(new Line2D.Double(javaInnerTop.x, javaInnerTop.y, javaTop.x, javaTop.y), true);
        javaSlice.append(new Line2D.Double(javaTop.x, javaTop.y, javaBottom.x, javaBottom.y), true);
        javaSlice.append(new Line2D.Double(javaBottom.x, javaBottom.y, javaInnerBottom.x, javaInnerBottom.y), true);
        javaSlice.append(new Line2D.Double(javaInnerBottom.x, javaInnerBottom.y, javaInnerTop.x, javaInnerTop.y), true);

        PieDrawInfo pieDrawInfo = new PieDrawInfo();

        pieDrawInfo.setBackground(brush);
        pieDrawInfo.setLine(pen);
        pathList.add(side);
        pieDrawInfo.setPath(side);
        pieDrawInfo.setJavaPath(javaSlice);

        // The wall is keyed by the higher of its two top corners, that is, the one with the
        // smaller y.
        setPiePathSideItem((top.y < innerTop.y ? top.y : innerTop.y), pieDrawInfo);

        // Same construction for the wall at the end angle, start plus sweep.
        innerTop = new CFloatPoint((float) topHoleArc.getEndPoint().getX(), (float) topHoleArc.getEndPoint().getY());
        top = new CFloatPoint((float) topArc.getEndPoint().getX(), (float) topArc.getEndPoint().getY());
        innerBottom = new CFloatPoint((float) bottomHoleArc.getEndPoint().getX(), (float) bottomHoleArc.getEndPoint().getY());
        bottom = new CFloatPoint((float) bottomArc.getEndPoint().getX(), (float) bottomArc.getEndPoint().getY());
        sideFace = new ArrayList<CFloatPoint>();

        sideFace.add(innerTop);
        sideFace.add(top);
        sideFace.add(bottom);
        sideFace.add(innerBottom);

        side = new GeneralPath();

        side.append(new Line2D.Double(innerTop.x, innerTop.y, top.x, top.y), true);
        side.append(new Line2D.Double(top.x, top.y, bottom.x, bottom.y), true);
        side.append(new Line2D.Double(bottom.x, bottom.y, innerBottom.x, innerBottom.y), true);
        side.append(new Line2D.Double(innerBottom.x, innerBottom.y, innerTop.x, innerTop.y), true);

        javaInnerTop = new CFloatPoint(painter.applyScaleRate((int) innerTop.x), painter.applyScaleRate((int) innerTop.y));
        javaTop = new CFloatPoint(painter.applyScaleRate((int) top.x), painter.applyScaleRate((int) top.y));
        javaBottom = new CFloatPoint(painter.applyScaleRate((int) bottom.x), painter.applyScaleRate((int) bottom.y));
        javaInnerBottom = new CFloatPoint(painter.applyScaleRate((int) innerBottom.x), painter.applyScaleRate((int) innerBottom.y));

        javaSlice = new GeneralPath();

        javaSlice.append(new Line2D.Double(javaInnerTop.x, javaInnerTop.y, javaTop.x, javaTop.y), true);
        javaSlice.append(new Line2D.Double(javaTop.x, javaTop.y, javaBottom.x, javaBottom.y), true);
        javaSlice.append(new Line2D.Double(javaBottom.x, javaBottom.y, javaInnerBottom.x, javaInnerBottom.y), true);
        javaSlice.append(new Line2D.Double(javaInnerBottom.x, javaInnerBottom.y, javaInnerTop.x, javaInnerTop.y), true);

        pieDrawInfo = new PieDrawInfo();

        pieDrawInfo.setBackground(brush);
        pieDrawInfo.setLine(pen);
        pathList.add(side);
        pieDrawInfo.setPath(side);
        pieDrawInfo.setJavaPath(javaSlice);

        setPiePathSideItem((top.y < innerTop.y ? top.y : innerTop.y), pieDrawInfo);
    }

    /********************************************************************************************************
     * Pie 호(Arc) 부분을 그린다.
     ********************************************************************************************************/
    private void drawArcFace(ChartBackgroundInfo brush, ChartLineInfo pen, Rectangle rtTop, Rectangle rtBottom, double generalStartAngle, double generalSweepAngle) {
        // Builds the curved wall between a top arc and a bottom arc, for either the outer rim or
        // the hole. Each piece runs along the top arc forward, down a line to the bottom arc, back
        // along the bottom arc, and then closes. The sweep is cut at 180 and 360 so every piece
        // lies within one half of the ellipse, which lets each piece get its own y key.
        double startAngle = generalStartAngle == 360 ? 0 : generalStartAngle;
        double endAngle = startAngle + generalSweepAngle;

        GeneralPath arcSide = null;
        GeneralPath arcJavaSide = null;
        float orderKey = 0;
        // One PieDrawInfo is reused for every piece. setPiePathSideItem stores a clone, so setting
        // new paths for the next piece does not change pieces already stored.
        PieDrawInfo pieDrawInfo = new PieDrawInfo();

        pieDrawInfo.setBackground(brush);
        pieDrawInfo.setLine(pen);

        // Java 실제 출력 정보
        Rectangle rtJavaTop = new Rectangle();

        // Scaled copies of both rectangles, used to build the second outline of each piece.
        rtJavaTop.x = painter.applyScaleRate(rtTop.x);
        rtJavaTop.y = painter.applyScaleRate(rtTop.y);
        rtJavaTop.width = painter.applyScaleRate(rtTop.width);
        rtJavaTop.height = painter.applyScaleRate(rtTop.height);

        Rectangle rtJavaBottom = new Rectangle();

        rtJavaBottom.x = painter.applyScaleRate(rtBottom.x);
        rtJavaBottom.y = painter.applyScaleRate(rtBottom.y);
        rtJavaBottom.width = painter.applyScaleRate(rtBottom.width);
        rtJavaBottom.height = painter.applyScaleRate(rtBottom.height);

        // The slice starts in the lower half of the ellipse.
        if (180 <= startAngle) {
            // The whole sweep stays in the lower half, so a single piece is enough.
            if (endAngle <= 360) {

                arcSide = new GeneralPath();

                Arc2D.Double topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, startAngle, generalSweepAngle, Arc2D.OPEN);
                Arc2D.Double bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, endAngle, -generalSweepAngle, Arc2D.OPEN);

                arcSide.append(topArc, true);
                arcSide.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(), bottomArc.getStartPoint().getY()), true);
                arcSide.append(bottomArc, true);
                arcSide.closePath();

                arcJavaSide = new GeneralPath();

                Arc2D.Double javaTopArc = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, startAngle, generalSweepAngle, Arc2D.OPEN);
                Arc2D.Double javaBottomArc = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, endAngle, -generalSweepAngle, Arc2D.OPEN);

                arcJavaSide.append(javaTopArc, true);
                arcJavaSide.append(new Line2D.Double(javaTopArc.getEndPoint().getX(), javaTopArc.getEndPoint().getY(), javaBottomArc.getStartPoint().getX(), javaBottomArc.getStartPoint().getY()), true);
                arcJavaSide.append(javaBottomArc, true);
                arcJavaSide.closePath();

                orderKey = this.getDepthOrderKey(topArc);

                pathList.add(arcSide);
                pieDrawInfo.setPath(arcSide);
                pieDrawInfo.setJavaPath(arcJavaSide);

                // A piece crossing 270 passes the lowest point of the ellipse, so it is keyed by
                // the bottom edge of the bottom rectangle. That is the largest y any piece can
                // get. Otherwise the key is the higher of the top arc's end points. Example: start
                // 200, sweep 100 ends at 300 and crosses 270.
                if (startAngle < 270 && 270 < endAngle) {
                    setPiePathSideItem(rtBottom.y + rtBottom.height, pieDrawInfo);
                } else {
                    setPiePathSideItem(orderKey, pieDrawInfo);
                }
            } else {
                // The sweep wraps past 360, so piece A runs from the start to 360. Example: start
                // 300, sweep 150 gives end 450, sweepA 60 and sweepB 90.
                double sweepA = 360 - startAngle;

                arcSide = new GeneralPath();

                Arc2D.Double topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, startAngle, sweepA, Arc2D.OPEN);
                Arc2D.Double bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, 360, -sweepA, Arc2D.OPEN);

                arcSide.append(topArc, true);
                arcSide.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(), bottomArc.getStartPoint().getY()), true);
                arcSide.append(bottomArc, true);
                arcSide.closePath();

                arcJavaSide = new GeneralPath();

                Arc2D.Double javaTopArc = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, startAngle, sweepA, Arc2D.OPEN);
                Arc2D.Double javaBottomArc = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, 360, -sweepA, Arc2D.OPEN);

                arcJavaSide.append(javaTopArc, true);
                arcJavaSide.append(new Line2D.Double(javaTopArc.getEndPoint().getX(), javaTopArc.getEndPoint().getY(), javaBottomArc.getStartPoint().getX(), javaBottomArc.getStartPoint().getY()), true);
                arcJavaSide.append(javaBottomArc, true);
                arcJavaSide.closePath();

                orderKey = this.getDepthOrderKey(topArc);

                pathList.add(arcSide);
                pieDrawInfo.setPath(arcSide);
                pieDrawInfo.setJavaPath(arcJavaSide);

                // A piece of more than 90 degrees that ends at 360 must start before 270, so it
                // contains the lowest point and gets the bottom key.
                if (sweepA <= 90) {
                    setPiePathSideItem(orderKey, pieDrawInfo);
                } else {
                    setPiePathSideItem(rtBottom.y + rtBottom.height, pieDrawInfo);
                }

                // What is left continues in the upper half, starting at 0.
                double sweepB = endAngle - 360;

                // The rest fits in the upper half as one piece from 0 to sweepB.
                if (sweepB <= 180) {
                    arcSide = new GeneralPath();

                    Arc2D.Double topArcB = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 0, sweepB, Arc2D.OPEN);
                    Arc2D.Double bottomArcB = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, sweepB, -sweepB, Arc2D.OPEN);

                    arcSide.append(topArcB, true);
                    arcSide.append(new Line2D.Double(topArcB.getEndPoint().getX(), topArcB.getEndPoint().getY(), bottomArcB.getStartPoint().getX(), bottomArcB.getStartPoint().getY()), true);
                    arcSide.append(bottomArcB, true);
                    arcSide.closePath();

                    arcJavaSide = new GeneralPath();

                    Arc2D.Double javaTopArcB = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, 0, sweepB, Arc2D.OPEN);
                    Arc2D.Double javaBottomArcB = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, sweepB, -sweepB, Arc2D.OPEN);

                    arcJavaSide.append(javaTopArcB, true);
                    arcJavaSide.append(new Line2D.Double(javaTopArcB.getEndPoint().getX(), javaTopArcB.getEndPoint().getY(), javaBottomArcB.getStartPoint().getX(), javaBottomArcB.getStartPoint().getY()), true);
                    arcJavaSide.append(javaBottomArcB, true);
                    arcJavaSide.closePath();

                    orderKey = this.getDepthOrderKey(topArcB);

                    pathList.add(arcSide);
                    pieDrawInfo.setPath(arcSide);
                    pieDrawInfo.setJavaPath(arcJavaSide);

                    // More than 90 degrees from 0 passes 90, the topmost point, so the piece is
                    // keyed by the top edge, the smallest y a piece can get.
                    if (sweepB <= 90) {
                        setPiePathSideItem(orderKey, pieDrawInfo);
                    } else {
                        setPiePathSideItem(rtTop.y, pieDrawInfo);
                    }
                } else {
                    // The rest runs beyond the upper half, so a full 0..180 piece is made and
                    // keyed by the top edge, followed by piece C.
                    arcSide = new GeneralPath();

                    Arc2D.Double topArc180 = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 0, 180, Arc2D.OPEN);
                    Arc2D.Double bottomArc180 = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, 180, -180, Arc2D.OPEN);

                    arcSide.append(topArc180, true);
                    arcSide.append(new Line2D.Double(topArc180.getEndPoint().getX(), topArc180.getEndPoint().getY(), bottomArc180.getStartPoint().getX(), bottomArc180.getStartPoint().getY()), true);
                    arcSide.append(bottomArc180, true);
                    arcSide.closePath();

                    arcJavaSide = new GeneralPath();

                    Arc2D.Double javaTopArc180 = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, 0, 180, Arc2D.OPEN);
                    Arc2D.Double javaBottomArc180 = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, 180, -180, Arc2D.OPEN);

                    arcJavaSide.append(javaTopArc180, true);
                    arcJavaSide.append(new Line2D.Double(javaTopArc180.getEndPoint().getX(), javaTopArc180.getEndPoint().getY(), javaBottomArc180.getStartPoint().getX(), javaBottomArc180.getStartPoint().getY()), true);
                    arcJavaSide.append(javaBottomArc180, true);
                    arcJavaSide.closePath();

                    orderKey = this.getDepthOrderKey(topArc180);

                    pathList.add(arcSide);
                    pieDrawInfo.setPath(arcSide);
                    pieDrawInfo.setJavaPath(arcJavaSide);

                    setPiePathSideItem(rtTop.y, pieDrawInfo);

                    // sweepC is what remains past 360 plus 180. Example: start 190, sweep 355
                    // gives end 545, sweepA 170, sweepB 185 and sweepC 5. C's bottom arc starts at
                    // 545, which Arc2D places at the same point as 185 because it computes points
                    // with cosine and sine.
                    double sweepC = endAngle - 540;
                    arcSide = new GeneralPath();

                    Arc2D.Double topArcC = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 180, sweepC, Arc2D.OPEN);
                    Arc2D.Double bottomArcC = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, endAngle, -sweepC, Arc2D.OPEN);

                    arcSide.append(topArcC, true);
                    arcSide.append(new Line2D.Double(topArcC.getEndPoint().getX(), topArcC.getEndPoint().getY(), bottomArcC.getStartPoint().getX(), bottomArcC.getStartPoint().getY()), true);
                    arcSide.append(bottomArcC, true);
                    arcSide.closePath();

                    arcJavaSide = new GeneralPath();

                    Arc2D.Double javaTopArcC = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, 180, sweepC, Arc2D.OPEN);
                    Arc2D.Double javaBottomArcC = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, endAngle, -sweepC, Arc2D.OPEN);

                    arcJavaSide.append(javaTopArcC, true);
                    arcJavaSide.append(new Line2D.Double(javaTopArcC.getEndPoint().getX(), javaTopArcC.getEndPoint().getY(), javaBottomArcC.getStartPoint().getX(), javaBottomArcC.getStartPoint().getY()), true);
                    arcJavaSide.append(javaBottomArcC, true);
                    arcJavaSide.closePath();

                    orderKey = this.getDepthOrderKey(topArcC);

                    pathList.add(arcSide);
                    pieDrawInfo.setPath(arcSide);
                    pieDrawInfo.setJavaPath(arcJavaSide);

                    // More than 90 degrees from 180 passes 270, the lowest point, so the piece
                    // takes the bottom key.
                    if (sweepC <= 90) {
                        setPiePathSideItem(orderKey, pieDrawInfo);
                    } else {
                        setPiePathSideItem(rtBottom.y + rtBottom.height, pieDrawInfo);
                    }
                }
            }
        } else {
            // The slice starts in the upper half. When the end does not pass 180, one piece is
            // enough.
            if (endAngle <= 180) {
                arcSide = new GeneralPath();

                Arc2D.Double topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, startAngle, generalSweepAngle, Arc2D.OPEN);
                Arc2D.Double bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, endAngle, -generalSweepAngle, Arc2D.OPEN);

                arcSide.append(topArc, true);
                arcSide.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(), bottomArc.getStartPoint().getY()), true);
                arcSide.append(bottomArc, true);
                arcSide.closePath();

                arcJavaSide = new GeneralPath();

                Arc2D.Double javaTopArc = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, startAngle, generalSweepAngle, Arc2D.OPEN);
                Arc2D.Double javaBottomArc = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, endAngle, -generalSweepAngle, Arc2D.OPEN);

                arcJavaSide.append(javaTopArc, true);
                arcJavaSide.append(new Line2D.Double(javaTopArc.getEndPoint().getX(), javaTopArc.getEndPoint().getY(), javaBottomArc.getStartPoint().getX(), javaBottomArc.getStartPoint().getY()), true);
                arcJavaSide.append(javaBottomArc, true);
                arcJavaSide.closePath();

                orderKey = this.getDepthOrderKey(topArc);

                pathList.add(arcSide);
                pieDrawInfo.setPath(arcSide);
                pieDrawInfo.setJavaPath(arcJavaSide);

                // Crossing 90 passes the topmost point of the ellipse, so the piece is keyed by
                // the top edge of the top rectangle.
                if (startAngle < 90 && 90 < endAngle) {
                    setPiePathSideItem(rtTop.y, pieDrawInfo);
                } else {
                    setPiePathSideItem(orderKey, pieDrawInfo);
                }
            } else {
                // The sweep wraps past 180, so piece A runs from the start to 180. Example: start
                // 100, sweep 300 gives end 400, sweepA 80 and sweepB 220.
                double sweepA = 180 - startAngle;

                arcSide = new GeneralPath();

                Arc2D.Double topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, startAngle, sweepA, Arc2D.OPEN);
                Arc2D.Double bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, 180, -sweepA, Arc2D.OPEN);

                arcSide.append(topArc, true);
                arcSide.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(), bottomArc.getStartPoint().getY()), true);
                arcSide.append(bottomArc, true);
                arcSide.closePath();

                arcJavaSide = new GeneralPath();

                Arc2D.Double javaTopArc = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, startAngle, sweepA, Arc2D.OPEN);
                Arc2D.Double javaBottomArc = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, 180, -sweepA, Arc2D.OPEN);

                arcJavaSide.append(javaTopArc, true);
                arcJavaSide.append(new Line2D.Double(javaTopArc.getEndPoint().getX(), javaTopArc.getEndPoint().getY(), javaBottomArc.getStartPoint().getX(), javaBottomArc.getStartPoint().getY()), true);
                arcJavaSide.append(javaBottomArc, true);
                arcJavaSide.closePath();

                orderKey = this.getDepthOrderKey(topArc);

                pathList.add(arcSide);
                pieDrawInfo.setPath(arcSide);
                pieDrawInfo.setJavaPath(arcJavaSide);

                // A piece of more than 90 degrees that ends at 180 must start before 90, so it
                // contains the topmost point.
                if (sweepA <= 90) {
                    setPiePathSideItem(orderKey, pieDrawInfo);
                } else {
                    setPiePathSideItem(rtTop.y, pieDrawInfo);
                }

                // What is left continues in the lower half, starting at 180.
                double sweepB = endAngle - 180;

                if (sweepB <= 180) {
                    arcSide = new GeneralPath();

                    Arc2D.Double topArcB = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 180, sweepB, Arc2D.OPEN);
                    Arc2D.Double bottomArcB = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, 180 + sweepB, -sweepB, Arc2D.OPEN);

                    arcSide.append(topArcB, true);
                    arcSide.append(new Line2D.Double(topArcB.getEndPoint().getX(), topArcB.getEndPoint().getY(), bottomArcB.getStartPoint().getX(), bottomArcB.getStartPoint().getY()), true);
                    arcSide.append(bottomArcB, true);
                    arcSide.closePath();

                    arcJavaSide = new GeneralPath();

                    Arc2D.Double javaTopArcB = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, 180, sweepB, Arc2D.OPEN);
                    Arc2D.Double javaBottomArcB = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, 180 + sweepB, -sweepB, Arc2D.OPEN);

                    arcJavaSide.append(javaTopArcB, true);
                    arcJavaSide.append(new Line2D.Double(javaTopArcB.getEndPoint().getX(), javaTopArcB.getEndPoint().getY(), javaBottomArcB.getStartPoint().getX(), javaBottomArcB.getStartPoint().getY()), true);
                    arcJavaSide.append(javaBottomArcB, true);
                    arcJavaSide.closePath();

                    orderKey = this.getDepthOrderKey(topArcB);

                    pathList.add(arcSide);
                    pieDrawInfo.setPath(arcSide);
                    pieDrawInfo.setJavaPath(arcJavaSide);

                    // More than 90 degrees from 180 passes 270, so the piece takes the bottom key.
                    if (sweepB <= 90) {
                        setPiePathSideItem(orderKey, pieDrawInfo);
                    } else {
                        setPiePathSideItem(rtBottom.y + rtBottom.height, pieDrawInfo);
                    }
                } else {
                    // The rest runs beyond the lower half, so a full 180..360 piece is keyed by
                    // the bottom edge. Piece C then starts at 0 with sweepC equal to end minus
                    // 360; the example above gives sweepC 40.
                    arcSide = new GeneralPath();

                    Arc2D.Double topArc180 = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 180, 180, Arc2D.OPEN);
                    Arc2D.Double bottomArc180 = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, 360, -180, Arc2D.OPEN);

                    arcSide.append(topArc180, true);
                    arcSide.append(new Line2D.Double(topArc180.getEndPoint().getX(), topArc180.getEndPoint().getY(), bottomArc180.getStartPoint().getX(), bottomArc180.getStartPoint().getY()), true);
                    arcSide.append(bottomArc180, true);
                    arcSide.closePath();

                    arcJavaSide = new GeneralPath();

                    Arc2D.Double javaTopArc180 = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, 180, 180, Arc2D.OPEN);
                    Arc2D.Double javaBottomArc180 = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, 360, -180, Arc2D.OPEN);

                    arcJavaSide.append(javaTopArc180, true);
                    arcJavaSide.append(new Line2D.Double(javaTopArc180.getEndPoint().getX(), javaTopArc180.getEndPoint().getY(), javaBottomArc180.getStartPoint().getX(), javaBottomArc180.getStartPoint().getY()), true);
                    arcJavaSide.append(javaBottomArc180, true);
                    arcJavaSide.closePath();

                    orderKey = this.getDepthOrderKey(topArc180);

                    pathList.add(arcSide);
                    pieDrawInfo.setPath(arcSide);
                    pieDrawInfo.setJavaPath(arcJavaSide);

                    setPiePathSideItem(rtBottom.y + rtBottom.height, pieDrawInfo);

                    double sweepC = endAngle - 360;
                    arcSide = new GeneralPath();

                    Arc2D.Double topArcC = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 0, sweepC, Arc2D.OPEN);
                    Arc2D.Double bottmArcC = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, sweepC, -sweepC, Arc2D.OPEN);

                    arcSide.append(topArcC, true);
                    arcSide.append(new Line2D.Double(topArcC.getEndPoint().getX(), topArcC.getEndPoint().getY(), bottmArcC.getStartPoint().getX(), bottmArcC.getStartPoint().getY()), true);
                    arcSide.append(bottmArcC, true);
                    arcSide.closePath();

                    arcJavaSide = new GeneralPath();

                    Arc2D.Double javaTopArcC = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, 0, sweepC, Arc2D.OPEN);
                    Arc2D.Double javaBottmArcC = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, sweepC, -sweepC, Arc2D.OPEN);

                    arcJavaSide.append(javaTopArcC, true);
                    arcJavaSide.append(new Line2D.Double(javaTopArcC.getEndPoint().getX(), javaTopArcC.getEndPoint().getY(), javaBottmArcC.getStartPoint().getX(), javaBottmArcC.getStartPoint().getY()), true);
                    arcJavaSide.append(javaBottmArcC, true);
                    arcJavaSide.closePath();

                    orderKey = this.getDepthOrderKey(topArcC);

                    pathList.add(arcSide);
                    pieDrawInfo.setPath(arcSide);
                    pieDrawInfo.setJavaPath(arcJavaSide);

                    // More than 90 degrees from 0 passes the topmost point, so the piece takes the
                    // top key.
                    if (sweepC <= 90) {
                        setPiePathSideItem(orderKey, pieDrawInfo);
                    } else {
                        setPiePathSideItem(rtTop.y, pieDrawInfo);
                    }
                }
            }
        }
    }

    /********************************************************************************************************
     * Pie 윗면, 밑면의 모양 설정
     ********************************************************************************************************/
    private void drawPie(Vector<PieDrawInfo> piePathSlice, ChartBackgroundInfo brush, ChartLineInfo pen, Rectangle rect, double generalStartAngle, double generalSweepAngle, int holeWidth) {
        // Builds one flat face outline in four steps: the hole arc forward from the start angle, a
        // line to the outer arc at the end angle, the outer arc backward, and a line back to the
        // hole arc's start. With holeWidth 0 the hole rectangle has zero size, the hole arc
        // shrinks to one point at the centre, and the face is a plain wedge.
        double startAngle = generalStartAngle == 360 ? 0 : generalStartAngle;
        double endAngle = startAngle + generalSweepAngle;
        Rectangle holeRect = getHoleRect(rect, holeWidth);
        GeneralPath slice = new GeneralPath();
        Arc2D.Double holeArc = new Arc2D.Double(holeRect.x, holeRect.y, holeRect.width, holeRect.height, startAngle, generalSweepAngle, Arc2D.OPEN);
        Arc2D.Double arc = new Arc2D.Double(rect.x, rect.y, rect.width, rect.height, endAngle, -generalSweepAngle, Arc2D.OPEN);

        slice.append(holeArc, true);
        slice.append(new Line2D.Double(holeArc.getEndPoint().getX(), holeArc.getEndPoint().getY(), arc.getStartPoint().getX(), arc.getStartPoint().getY()), true);
        slice.append(arc, true);
        slice.append(new Line2D.Double(arc.getEndPoint().getX(), arc.getEndPoint().getY(), holeArc.getStartPoint().getX(), holeArc.getStartPoint().getY()), true);

        // Java 실제 출력 정보
        Rectangle javaRect = new Rectangle();

        // The scaled copy scales the rectangle and the hole width separately and recomputes the
        // hole rectangle from them. It does not scale the unscaled hole rectangle.
        javaRect.x = painter.applyScaleRate(rect.x);
        javaRect.y = painter.applyScaleRate(rect.y);
        javaRect.width = painter.applyScaleRate(rect.width);
        javaRect.height = painter.applyScaleRate(rect.height);

        Rectangle javaHoleRect = getHoleRect(javaRect, painter.applyScaleRate(holeWidth));
        GeneralPath javaSlice = new GeneralPath();

        holeArc = new Arc2D.Double(javaHoleRect.x, javaHoleRect.y, javaHoleRect.width, javaHoleRect.height, startAngle, generalSweepAngle, Arc2D.OPEN);
        arc = new Arc2D.Double(javaRect.x, javaRect.y, javaRect.width, javaRect.height, endAngle, -generalSweepAngle, Arc2D.OPEN);

        javaSlice.append(holeArc, true);
        javaSlice.append(new Line2D.Double(holeArc.getEndPoint().getX(), holeArc.getEndPoint().getY(), arc.getStartPoint().getX(), arc.getStartPoint().getY()), true);
        javaSlice.append(arc, true);
        javaSlice.append(new Line2D.Double(arc.getEndPoint().getX(), arc.getEndPoint().getY(), holeArc.getStartPoint().getX(), holeArc.getStartPoint().getY()), true);

        PieDrawInfo pieDrawInfo = new PieDrawInfo();

        pieDrawInfo.setBackground(brush);
        pieDrawInfo.setLine(pen);
        pathList.add(slice);
        pieDrawInfo.setPath(slice);
        pieDrawInfo.setJavaPath(javaSlice);

        // The face goes into whichever list the caller passed, top or bottom.
        piePathSlice.add(pieDrawInfo);
    }

    /********************************************************************************************************
     * 비율 값으로 Pie 속이 비어있는 사각형을 구한다. ( 이 사각형을 사용해서 속이 비어있는 원을 만든다. )
     ********************************************************************************************************/
    private Rectangle getHoleRect(Rectangle rt, int holeWidth) {
        // The hole keeps the ellipse's aspect ratio: its height is holeWidth times height over
        // width. Example: a 200 x 100 rectangle with holeWidth 80 gives an 80 x 40 hole placed 40
        // left of and 20 above the centre. The halves and the resulting origin and height are
        // truncated to int.
        CFloatPoint ptCenter = ViewPaintAWTUtil.centerPointFRect(rt);
        double holeHeight = ((float) holeWidth / (float) rt.getWidth()) * ((float) rt.getHeight());

        int holeWidthHalf = (int) (holeWidth / 2d);
        int holeHeightHalf = (int) (holeHeight / 2d);

        return new Rectangle((int) (ptCenter.x - holeWidthHalf), (int) (ptCenter.y - holeHeightHalf), holeWidth, (int) holeHeight);
    }

    /**
     * Returns the smaller y of the arc's two end points, which is the end higher on screen. Points
     * between the ends are not checked, which is why callers use a rectangle edge when a piece
     * contains the topmost or lowest point.
     */
    private float getDepthOrderKey(Arc2D.Double topArc) {
        double y = 0d;

        y = topArc.getStartPoint().getY();
        y = y > topArc.getEndPoint().getY() ? topArc.getEndPoint().getY() : y;
        return (float) y;
    }

    /**
     * Groups entries by exact float key, and equal keys accumulate in one list in insertion order.
     * A clone is stored so that later changes to the passed object do not reach the map.
     */
    private void setPiePathSideItem(float y, PieDrawInfo pieDrawInfo) {
        if (this.piePathSide.containsKey(y)) {
            ArrayList<PieDrawInfo> list = this.piePathSide.get(y);
            list.add(pieDrawInfo.clone());
        } else {
            ArrayList<PieDrawInfo> list = new ArrayList<PieDrawInfo>();
            list.add(pieDrawInfo.clone());
            this.piePathSide.put(y, list);
        }
    }

    /**
     * Returns the live map, not a copy, so later addSlice and release calls change what the caller
     * holds.
     */
    public SortedMap<Float, ArrayList<PieDrawInfo>> getPiePathSide() {
        return this.piePathSide;
    }

    /**
     * Returns the live vector of top faces, in the order the slices were added.
     */
    public Vector<PieDrawInfo> getPiePathTop() {
        return this.piePathTop;
    }

    /**
     * Returns the live vector of bottom faces, which is empty when every slice had no depth.
     */
    public Vector<PieDrawInfo> getPiePathBottom() {
        return this.piePathBottom;
    }
}
