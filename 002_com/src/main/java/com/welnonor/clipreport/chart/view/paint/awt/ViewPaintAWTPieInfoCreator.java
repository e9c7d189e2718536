/*
 * Turns pie slice descriptions into fill paths, split into top faces, bottom faces and
 * depth-sorted side faces. Each call to addSlice reads one PaintPieInfo, builds a pen and brushes,
 * and has drawPie, drawSideFace and drawArcFace produce PieDrawInfo entries. Every entry carries
 * the same shape twice: once in the given coordinates and once with every coordinate passed
 * through the painter's applyScaleRate. Side entries go into a map keyed by screen y, so a
 * renderer reading the getters can paint back pieces before front pieces. The collections build up
 * across calls until release empties them, so the same instance can serve the next set of slices.
 */
package com.welnonor.clipreport.chart.view.paint.awt;

import com.welnonor.clipreport.chart.view.common.type.CFloatPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.info.PaintFillInfo;
import com.welnonor.clipreport.chart.view.paint.awt.info.PaintLineInfo;
import com.welnonor.clipreport.chart.view.paint.awt.info.PaintPieInfo;
import com.welnonor.clipreport.chart.view.paint.awt.info.PieDrawInfo;
import com.welnonor.clipreport.chart.view.paint.awt.tool.ChartBrush;
import com.welnonor.clipreport.chart.view.paint.awt.tool.ChartPen;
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

public class ViewPaintAWTPieInfoCreator {
	/**
	 * Every non-null brush that addSlice creates is appended here, and release drops them all.
	 */
	private Vector<ChartBrush> brushList = new Vector<ChartBrush>();
	private Vector<ChartPen> penList = new Vector<ChartPen>();
	/**
	 * Side faces keyed by a screen y value; the TreeMap iterates keys in ascending order, so
	 * pieces higher on screen come before lower ones, and pieces with an equal key keep the order
	 * they were added in.
	 */
	private SortedMap<Float, ArrayList<PieDrawInfo>> piePathSide = new TreeMap<Float, ArrayList<PieDrawInfo>>();
	/**
	 * Top faces, and also the only face of each slice when the depth is 0.
	 */
	private Vector<PieDrawInfo> piePathTop = new Vector<PieDrawInfo>();
	/**
	 * Bottom faces of 3D slices, in the order addSlice was called.
	 */
	private Vector<PieDrawInfo> piePathBottom = new Vector<PieDrawInfo>();
	/**
	 * Every unscaled path built by this class, the same objects set on the PieDrawInfo entries;
	 * release clears it.
	 */
	private Vector<GeneralPath> pathList = new Vector<GeneralPath>();

	/**
	 * Supplies applyScaleRate, which turns given coordinates into the values used for each entry's
	 * java path.
	 */
	private PainterGraphics painter;

	public ViewPaintAWTPieInfoCreator(PainterGraphics pg) {
		this.painter = pg;
	}

	/**
	 * Adds one slice. A depth of 0 gives a flat slice that goes only into piePathTop. Any other
	 * depth gives a bottom face, an inner wall, two radial side faces, an outer wall and a top
	 * face, each with its own brush. The pen from the slice's line info is shared by all of these
	 * faces.
	 */
	public void addSlice(PaintPieInfo pieInfo) {

		double generalStartAngle = pieInfo.getGeneralStartAngle();
		double generalSweepAngle = pieInfo.getGeneralSweepAngle();
		float sideLightness = pieInfo.getSideLightness();
		int depth = pieInfo.getDepth();
		int holeWidth = pieInfo.getHoleWidth();

		// Top and bottom ellipses are the slice rect shortened by depth from opposite ends, so
		// both have the same height and the bottom one sits depth pixels lower; e.g. rect top 0,
		// bottom 100, depth 20 gives top 0..80 and bottom 20..100.
		CRect rt = new CRect(pieInfo.getRt());
		CRect rtTop = new CRect(pieInfo.getRt());
		rtTop.bottom -= depth;
		CRect rtBottom = new CRect(pieInfo.getRt());
		rtBottom.top += depth;

		// CRect stores edges while Rectangle stores width and height, so width is right minus left
		// and height is bottom minus top.
		Rectangle rect = new Rectangle(rt.left, rt.top, rt.right - rt.left, rt.bottom - rt.top);
		Rectangle rectTop = new Rectangle(rtTop.left, rtTop.top, rtTop.right - rtTop.left, rtTop.bottom - rtTop.top);
		Rectangle rectBottom = new Rectangle(rtBottom.left, rtBottom.top, rtBottom.right - rtBottom.left,
				rtBottom.bottom - rtBottom.top);

		PaintLineInfo paintLineInfo = pieInfo.getLineInfo();
		ChartPen pen = ViewPaintAWTUtil.createPen(paintLineInfo);
		// The pen may be null, and then no pen is stored; a bevel join keeps the sharp corners
		// where arcs meet radial edges from spiking out.
		if (pen != null)
			pen.setLineJoin(LineJoin.Bevel);

		if (depth == 0) // 3D 깊이가 0일 때
		{
			// The flat case uses the full rect and leaves the fill's gradient rect as the clone
			// received it.
			PaintFillInfo paintFillBack = pieInfo.getFillInfo().clone();
			ChartBrush brushBack = ViewPaintAWTUtil.createBrush(paintFillBack);
			drawPie(piePathTop, brushBack, pen, rect, generalStartAngle, generalSweepAngle, holeWidth);
			if (brushBack != null)
				brushList.add(brushBack);
		} else { // 3D 깊이가 0이 아닐 때
			// Three separate clones let each face take its own gradient rect, and the side its own
			// lightness, without changing the slice's fill info.
			PaintFillInfo paintFillTop = pieInfo.getFillInfo().clone();
			PaintFillInfo paintFillBottom = pieInfo.getFillInfo().clone();
			PaintFillInfo paintFillSide = pieInfo.getFillInfo().clone();

			paintFillTop.setGradientRect(new CRect(rtTop));
			paintFillBottom.setGradientRect(new CRect(rtBottom));
			paintFillSide.setGradientRect(new CRect(rt));
			paintFillSide.setLightness(sideLightness);

			ChartBrush brushTop = ViewPaintAWTUtil.createBrush(paintFillTop);
			ChartBrush brushBottom = ViewPaintAWTUtil.createBrush(paintFillBottom);
			GradientType gradientStyle = paintFillSide.getPropBackground().getGradientType();
			// The side face swaps a radial gradient for a vertical linear one: Radial becomes
			// BottomTop and RadialIn becomes TopBottom, while all other types stay as they are.
			// The top and bottom brushes were built before this point, so they keep the radial
			// type.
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
			ChartBrush brushSide = ViewPaintAWTUtil.createBrush(paintFillSide);

			// Hole rects at both heights, used for the inner wall of a donut slice; a hole width
			// of 0 collapses them to the center point.
			Rectangle rtHoleTop = getHoleRect(rectTop, holeWidth);
			Rectangle rtHoleBottom = getHoleRect(rectBottom, holeWidth);

			// 하단, 사이드의 원호, 사이드 그리고 상단 순서로 그려야 한다
			drawPie(piePathBottom, brushBottom, pen, rectBottom, generalStartAngle, generalSweepAngle, holeWidth);
			// This call, made with the hole rects, builds the inner wall, and the call after
			// drawSideFace, made with the full rects, builds the outer wall. Side entries are
			// re-sorted by their y key, so this call order only decides their order among equal
			// keys and the order of the top and bottom vectors.
			drawArcFace(brushSide, pen, rtHoleTop, rtHoleBottom, generalStartAngle, generalSweepAngle);
			drawSideFace(brushSide, pen, rectTop, rectBottom, generalStartAngle, generalSweepAngle, holeWidth);
			drawArcFace(brushSide, pen, rectTop, rectBottom, generalStartAngle, generalSweepAngle);
			drawPie(piePathTop, brushTop, pen, rectTop, generalStartAngle, generalSweepAngle, holeWidth);

			if (brushTop != null)
				brushList.add(brushTop);
			if (brushBottom != null)
				brushList.add(brushBottom);
			if (brushSide != null)
				brushList.add(brushSide);

		}
		// Stored once per slice, even though every face of the slice refers to it.
		if (pen != null)
			penList.add(pen);
	}

	/**
	 * Empties all collections while keeping the painter, so later addSlice calls start from
	 * nothing; entries the getters handed out earlier are the same collections and empty with
	 * them.
	 */
	public void release() {

		piePathSide.clear();
		piePathTop.clear();
		piePathBottom.clear();
		penList.clear();
		brushList.clear();
		pathList.clear();
	}

	/**
	 * Builds the two flat radial faces of a 3D slice, one at the start angle and one at the end
	 * angle, each a quadrilateral from the hole edge to the outer edge spanning both ellipses.
	 * Both faces go into the side map.
	 */
	private void drawSideFace(ChartBrush brush, ChartPen pen, Rectangle rectTop, Rectangle rectBottom,
			double generalStartAngle, double generalSweepAngle, int holeWidth) {
		// A start of 360 is treated as 0, which is the same direction, so every method here sees
		// the angle in the same range.
		double startAngle = generalStartAngle == 360 ? 0 : generalStartAngle;

		// 파이안쪽
		Rectangle rectTopHole = getHoleRect(rectTop, holeWidth);
		Rectangle rectBottomHole = getHoleRect(rectBottom, holeWidth);

		// All four arcs share start and sweep, so their start points lie on one radial direction
		// and their end points on another; only those endpoints are used here.
		Arc2D.Double topHoleArc = new Arc2D.Double(rectTopHole.x, rectTopHole.y, rectTopHole.width, rectTopHole.height,
				startAngle, generalSweepAngle, Arc2D.OPEN);
		Arc2D.Double topArc = new Arc2D.Double(rectTop.x, rectTop.y, rectTop.width, rectTop.height, startAngle,
				generalSweepAngle, Arc2D.OPEN);
		Arc2D.Double bottomHoleArc = new Arc2D.Double(rectBottomHole.x, rectBottomHole.y, rectBottomHole.width,
				rectBottomHole.height, startAngle, generalSweepAngle, Arc2D.OPEN);
		Arc2D.Double bottomArc = new Arc2D.Double(rectBottom.x, rectBottom.y, rectBottom.width, rectBottom.height,
				startAngle, generalSweepAngle, Arc2D.OPEN);

		GeneralPath side = null;
		GeneralPath javaSlice = null;

		// 시작면
		{
			// Corners of the start face, from arc start points: inner and outer on the top
			// ellipse, and inner and outer on the bottom ellipse.
			CFloatPoint innerTop = new CFloatPoint((float) topHoleArc.getStartPoint().getX(),
					(float) topHoleArc.getStartPoint().getY());
			CFloatPoint top = new CFloatPoint((float) topArc.getStartPoint().getX(),
					(float) topArc.getStartPoint().getY());
			CFloatPoint innerBottom = new CFloatPoint((float) bottomHoleArc.getStartPoint().getX(),
					(float) bottomHoleArc.getStartPoint().getY());
			CFloatPoint bottom = new CFloatPoint((float) bottomArc.getStartPoint().getX(),
					(float) bottomArc.getStartPoint().getY());

			ArrayList<CFloatPoint> sideFace = new ArrayList<CFloatPoint>();
			sideFace.add(innerTop);
			sideFace.add(top);
			sideFace.add(bottom);
			sideFace.add(innerBottom);

			// The four connected lines run innerTop, top, bottom, innerBottom and back to
			// innerTop, so the outline is closed without closePath.
			side = new GeneralPath();
			side.append(new Line2D.Double(innerTop.x, innerTop.y, top.x, top.y), true);
			side.append(new Line2D.Double(top.x, top.y, bottom.x, bottom.y), true);
			side.append(new Line2D.Double(bottom.x, bottom.y, innerBottom.x, innerBottom.y), true);
			side.append(new Line2D.Double(innerBottom.x, innerBottom.y, innerTop.x, innerTop.y), true);

			// Each coordinate is truncated to int before scaling, so the java path can differ
			// slightly from the float path; e.g. 10.8 is scaled as 10.
			CFloatPoint javaInnerTop = new CFloatPoint(painter.applyScaleRate((int) innerTop.x),
					painter.applyScaleRate((int) innerTop.y));
			CFloatPoint javaTop = new CFloatPoint(painter.applyScaleRate((int) top.x), painter.applyScaleRate((int) top.y));
			CFloatPoint javaBottom = new CFloatPoint(painter.applyScaleRate((int) bottom.x),
					painter.applyScaleRate((int) bottom.y));
			CFloatPoint javaInnerBottom = new CFloatPoint(painter.applyScaleRate((int) innerBottom.x),
					painter.applyScaleRate((int) innerBottom.y));

			javaSlice = new GeneralPath();
			javaSlice.append(new Line2D.Double(javaInnerTop.x, javaInnerTop.y, javaTop.x, javaTop.y), true);
			javaSlice.append(new Line2D.Double(javaTop.x, javaTop.y, javaBottom.x, javaBottom.y), true);
			javaSlice.append(new Line2D.Double(javaBottom.x, javaBottom.y, javaInnerBottom.x, javaInnerBottom.y), true);
			javaSlice.append(new Line2D.Double(javaInnerBottom.x, javaInnerBottom.y, javaInnerTop.x, javaInnerTop.y),
					true);

			PieDrawInfo pieDrawInfo = new PieDrawInfo();
			pieDrawInfo.setBrush(brush);
			pieDrawInfo.setPen(pen);

			pathList.add(side);
			pieDrawInfo.setPath(side);
			pieDrawInfo.setJavaPath(javaSlice);
			// The key is the smaller y of the two top corners, the point highest on screen, so
			// faces further back sort earlier.
			setPiePathSideItem(top.y < innerTop.y ? top.y : innerTop.y, pieDrawInfo);
		}

		// 종료면
		{
			// Same quadrilateral as the start face, built from arc end points instead.
			CFloatPoint innerTop = new CFloatPoint((float) topHoleArc.getEndPoint().getX(),
					(float) topHoleArc.getEndPoint().getY());
			CFloatPoint top = new CFloatPoint((float) topArc.getEndPoint().getX(), (float) topArc.getEndPoint().getY());
			CFloatPoint innerBottom = new CFloatPoint((float) bottomHoleArc.getEndPoint().getX(),
					(float) bottomHoleArc.getEndPoint().getY());
			CFloatPoint bottom = new CFloatPoint((float) bottomArc.getEndPoint().getX(),
					(float) bottomArc.getEndPoint().getY());

			ArrayList<CFloatPoint> sideFace = new ArrayList<CFloatPoint>();
			sideFace.add(innerTop);
			sideFace.add(top);
			sideFace.add(bottom);
			sideFace.add(innerBottom);

			side = new GeneralPath();
			side.append(new Line2D.Double(innerTop.x, innerTop.y, top.x, top.y), true);
			side.append(new Line2D.Double(top.x, top.y, bottom.x, bottom.y), true);
			side.append(new Line2D.Double(bottom.x, bottom.y, innerBottom.x, innerBottom.y), true);
			side.append(new Line2D.Double(innerBottom.x, innerBottom.y, innerTop.x, innerTop.y), true);

			CFloatPoint javaInnerTop = new CFloatPoint(painter.applyScaleRate((int) innerTop.x),
					painter.applyScaleRate((int) innerTop.y));
			CFloatPoint javaTop = new CFloatPoint(painter.applyScaleRate((int) top.x), painter.applyScaleRate((int) top.y));
			CFloatPoint javaBottom = new CFloatPoint(painter.applyScaleRate((int) bottom.x),
					painter.applyScaleRate((int) bottom.y));
			CFloatPoint javaInnerBottom = new CFloatPoint(painter.applyScaleRate((int) innerBottom.x),
					painter.applyScaleRate((int) innerBottom.y));

			javaSlice = new GeneralPath();
			javaSlice.append(new Line2D.Double(javaInnerTop.x, javaInnerTop.y, javaTop.x, javaTop.y), true);
			javaSlice.append(new Line2D.Double(javaTop.x, javaTop.y, javaBottom.x, javaBottom.y), true);
			javaSlice.append(new Line2D.Double(javaBottom.x, javaBottom.y, javaInnerBottom.x, javaInnerBottom.y), true);
			javaSlice.append(new Line2D.Double(javaInnerBottom.x, javaInnerBottom.y, javaInnerTop.x, javaInnerTop.y),
					true);

			PieDrawInfo pieDrawInfo = new PieDrawInfo();
			pieDrawInfo.setBrush(brush);
			pieDrawInfo.setPen(pen);

			pathList.add(side);
			pieDrawInfo.setPath(side);
			pieDrawInfo.setJavaPath(javaSlice);
			// Same key rule as the start face.
			setPiePathSideItem(top.y < innerTop.y ? top.y : innerTop.y, pieDrawInfo);
		}
	}

	/**
	 * Builds the curved wall between the top and bottom ellipses along the slice's arc. In Arc2D
	 * angles, 0..180 is the upper, back half of the ellipse and 180..360 the lower, front half.
	 * The arc is cut at those boundaries so no single piece lies in both halves. Each piece gets
	 * its own depth key: a piece spanning 90 uses the top rect's top edge, a piece spanning 270
	 * uses the bottom rect's bottom edge, and other pieces use the higher arc endpoint.
	 */
	private void drawArcFace(ChartBrush brush, ChartPen pen, Rectangle rtTop, Rectangle rtBottom,
			double generalStartAngle, double generalSweepAngle) {
		double startAngle = generalStartAngle == 360 ? 0 : generalStartAngle;
		// endAngle may exceed 360, and the branches below split on it; e.g. start 300 with sweep
		// 100 gives 400.
		double endAngle = startAngle + generalSweepAngle;

		GeneralPath arcSide = null;
		GeneralPath arcJavaSide = null;
		float orderKey = (float) 0.0;
		// One object serves every piece, and setPiePathSideItem stores a clone each time, which is
		// why it can take a new path for the next piece.
		PieDrawInfo pieDrawInfo = new PieDrawInfo();
		pieDrawInfo.setBrush(brush);
		pieDrawInfo.setPen(pen);

		// Scaled copies of both rects, with each field scaled separately, for the java path
		// versions of the pieces.
		Rectangle rtJavaTop = new Rectangle();
		rtJavaTop.x = painter.applyScaleRate(rtTop.x);
		rtJavaTop.y = painter.applyScaleRate(rtTop.y);
		rtJavaTop.width = painter.applyScaleRate(rtTop.width);
		rtJavaTop.height = painter.applyScaleRate(rtTop.height);
		Rectangle rtJavaBottom = new Rectangle();
		rtJavaBottom.x = painter.applyScaleRate(rtBottom.x);
		rtJavaBottom.y = painter.applyScaleRate(rtBottom.y);
		rtJavaBottom.width = painter.applyScaleRate(rtBottom.width);
		rtJavaBottom.height = painter.applyScaleRate(rtBottom.height);

		// 시작각도가 180 이상일 때.
		if (180 <= startAngle) {
			// 종료각도가 360 이하일 때
			if (endAngle <= 360) {
				// Whole arc in the front half: the band runs forward along the top ellipse, down a
				// line, and back along the bottom ellipse.
				arcSide = new GeneralPath();
				Arc2D.Double topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, startAngle, generalSweepAngle,
						Arc2D.OPEN);
				// The bottom arc starts at endAngle and sweeps backward, so its start lies
				// straight below the top arc's end and the connecting line is the wall's vertical
				// edge.
				Arc2D.Double bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, endAngle, -generalSweepAngle,
						Arc2D.OPEN);

				arcSide.append(topArc, true);
				arcSide.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(),
						bottomArc.getStartPoint().getY()), true);
				arcSide.append(bottomArc, true);
				arcSide.closePath();

				arcJavaSide = new GeneralPath();
				Arc2D.Double javaTopArc = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, startAngle,
						generalSweepAngle, Arc2D.OPEN);
				Arc2D.Double javaBottomArc = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, endAngle,
						-generalSweepAngle, Arc2D.OPEN);

				arcJavaSide.append(javaTopArc, true);
				arcJavaSide.append(new Line2D.Double(javaTopArc.getEndPoint().getX(), javaTopArc.getEndPoint().getY(),
						javaBottomArc.getStartPoint().getX(), javaBottomArc.getStartPoint().getY()), true);
				arcJavaSide.append(javaBottomArc, true);
				arcJavaSide.closePath();
				// The smaller y of the top arc's two ends, from getDepthOrderKey.
				orderKey = getDepthOrderKey(topArc);

				pathList.add(arcSide);
				pieDrawInfo.setPath(arcSide);
				pieDrawInfo.setJavaPath(arcJavaSide);
				// A piece crossing 270 contains the lowest point of the ellipse, which neither
				// endpoint shows, so it takes the bottom rect's bottom edge and sorts after other
				// side pieces.
				if (startAngle < 270 && 270 < endAngle) {
					setPiePathSideItem(rtBottom.y + rtBottom.height, pieDrawInfo);
				} else {
					setPiePathSideItem(orderKey, pieDrawInfo);
				}
			}
			else {
				// Wrapping past 360: the first piece runs from the start to 360; e.g. start 300,
				// sweep 300 gives end 600 and sweepA 60.
				double sweepA = 360 - startAngle;
				arcSide = new GeneralPath();
				Arc2D.Double topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, startAngle, sweepA,
						Arc2D.OPEN);
				Arc2D.Double bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, 360, -sweepA,
						Arc2D.OPEN);

				arcSide.append(topArc, true);
				arcSide.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(),
						bottomArc.getStartPoint().getY()), true);
				arcSide.append(bottomArc, true);
				arcSide.closePath();

				arcJavaSide = new GeneralPath();
				Arc2D.Double javaTopArc = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, startAngle, sweepA,
						Arc2D.OPEN);
				Arc2D.Double javaBottomArc = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, 360, -sweepA,
						Arc2D.OPEN);

				arcJavaSide.append(javaTopArc, true);
				arcJavaSide.append(new Line2D.Double(javaTopArc.getEndPoint().getX(), javaTopArc.getEndPoint().getY(),
						javaBottomArc.getStartPoint().getX(), javaBottomArc.getStartPoint().getY()), true);
				arcJavaSide.append(javaBottomArc, true);
				arcJavaSide.closePath();
				orderKey = getDepthOrderKey(topArc);

				pathList.add(arcSide);
				pieDrawInfo.setPath(arcSide);
				pieDrawInfo.setJavaPath(arcJavaSide);
				// 90도 보다 작면 윗면 뒤에 그려지도록.
				if (sweepA <= 90)
					setPiePathSideItem(orderKey, pieDrawInfo);
				else
					setPiePathSideItem(rtBottom.y + rtBottom.height, pieDrawInfo);

				// What remains after 360, measured from 0; in the 300/300 example, sweepB is 240.
				double sweepB = endAngle - 360;
				// endAngle이 180도보다 작으면~
				if (sweepB <= 180) {
					// The remainder fits in the back half, so it is one piece from 0 to sweepB.
					arcSide = new GeneralPath();
					Arc2D.Double topArcB = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 0, sweepB,
							Arc2D.OPEN);
					Arc2D.Double bottomArcB = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, sweepB, -sweepB,
							Arc2D.OPEN);

					arcSide.append(topArcB, true);
					arcSide.append(new Line2D.Double(topArcB.getEndPoint().getX(), topArcB.getEndPoint().getY(),
							bottomArcB.getStartPoint().getX(), bottomArcB.getStartPoint().getY()), true);
					arcSide.append(bottomArcB, true);
					arcSide.closePath();

					arcJavaSide = new GeneralPath();
					Arc2D.Double javaTopArcB = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, 0, sweepB,
							Arc2D.OPEN);
					Arc2D.Double javaBottomArcB = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, sweepB,
							-sweepB, Arc2D.OPEN);

					arcJavaSide.append(javaTopArcB, true);
					arcJavaSide.append(new Line2D.Double(javaTopArcB.getEndPoint().getX(), javaTopArcB.getEndPoint().getY(),
							javaBottomArcB.getStartPoint().getX(), javaBottomArcB.getStartPoint().getY()), true);
					arcJavaSide.append(javaBottomArcB, true);
					arcJavaSide.closePath();
					orderKey = getDepthOrderKey(topArcB);

					pathList.add(arcSide);
					pieDrawInfo.setPath(arcSide);
					pieDrawInfo.setJavaPath(arcJavaSide);
					// A remainder above 90 crosses the topmost point at 90, so it takes the top
					// rect's top edge and sorts first.
					if (sweepB <= 90)
						setPiePathSideItem(orderKey, pieDrawInfo);
					else
						setPiePathSideItem(rtTop.y, pieDrawInfo);
				}
				else {
					// The remainder is more than the back half: one piece covers all of 0..180,
					// and a third piece continues into the front half.
					arcSide = new GeneralPath();
					Arc2D.Double topArc180 = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 0, 180,
							Arc2D.OPEN);
					Arc2D.Double bottomArc180 = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, 180, -180,
							Arc2D.OPEN);

					arcSide.append(topArc180, true);
					arcSide.append(new Line2D.Double(topArc180.getEndPoint().getX(), topArc180.getEndPoint().getY(),
							bottomArc180.getStartPoint().getX(), bottomArc180.getStartPoint().getY()), true);
					arcSide.append(bottomArc180, true);
					arcSide.closePath();

					arcJavaSide = new GeneralPath();
					Arc2D.Double javaTopArc180 = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, 0, 180,
							Arc2D.OPEN);
					Arc2D.Double javaBottomArc180 = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, 180,
							-180, Arc2D.OPEN);

					arcJavaSide.append(javaTopArc180, true);
					arcJavaSide.append(new Line2D.Double(javaTopArc180.getEndPoint().getX(), javaTopArc180.getEndPoint().getY(),
							javaBottomArc180.getStartPoint().getX(), javaBottomArc180.getStartPoint().getY()), true);
					arcJavaSide.append(javaBottomArc180, true);
					arcJavaSide.closePath();
					orderKey = getDepthOrderKey(topArc180);

					pathList.add(arcSide);
					pieDrawInfo.setPath(arcSide);
					pieDrawInfo.setJavaPath(arcJavaSide);
					// This piece covers the whole back half, including 90, so it takes the top
					// rect's top edge.
					setPiePathSideItem(rtTop.y, pieDrawInfo);

					// What is left past 540 (360 plus the back half), drawn from 180; in the
					// 300/300 example, 600 - 540 gives sweepC 60, a piece from 180 to 240.
					double sweepC = endAngle - 540;

					arcSide = new GeneralPath();
					Arc2D.Double topArcC = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 180, sweepC,
							Arc2D.OPEN);
					// endAngle names the same direction as 180 + sweepC, one turn later, so the
					// bottom arc still starts under the top arc's end.
					Arc2D.Double bottomArcC = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, endAngle, -sweepC,
							Arc2D.OPEN);

					arcSide.append(topArcC, true);
					arcSide.append(new Line2D.Double(topArcC.getEndPoint().getX(), topArcC.getEndPoint().getY(),
							bottomArcC.getStartPoint().getX(), bottomArcC.getStartPoint().getY()), true);
					arcSide.append(bottomArcC, true);
					arcSide.closePath();

					arcJavaSide = new GeneralPath();
					Arc2D.Double javaTopArcC = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, 180, sweepC,
							Arc2D.OPEN);
					Arc2D.Double javaBottomArcC = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, endAngle,
							-sweepC, Arc2D.OPEN);

					arcJavaSide.append(javaTopArcC, true);
					arcJavaSide.append(new Line2D.Double(javaTopArcC.getEndPoint().getX(), javaTopArcC.getEndPoint().getY(),
							javaBottomArcC.getStartPoint().getX(), javaBottomArcC.getStartPoint().getY()), true);
					arcJavaSide.append(javaBottomArcC, true);
					arcJavaSide.closePath();
					orderKey = getDepthOrderKey(topArcC);

					pathList.add(arcSide);
					pieDrawInfo.setPath(arcSide);
					pieDrawInfo.setJavaPath(arcJavaSide);
					// Above 90 the piece crosses 270, the lowest point, so it takes the bottom
					// edge key.
					if (sweepC <= 90)
						setPiePathSideItem(orderKey, pieDrawInfo);
					else
						setPiePathSideItem(rtBottom.y + rtBottom.height, pieDrawInfo);
				}
			}
		}
		else {
			// Whole arc in the back half; this single piece is the mirror of the front-half case.
			if (endAngle <= 180) {
				arcSide = new GeneralPath();
				Arc2D.Double topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, startAngle, generalSweepAngle,
						Arc2D.OPEN);
				Arc2D.Double bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, endAngle, -generalSweepAngle,
						Arc2D.OPEN);

				arcSide.append(topArc, true);
				arcSide.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(),
						bottomArc.getStartPoint().getY()), true);
				arcSide.append(bottomArc, true);
				arcSide.closePath();

				arcJavaSide = new GeneralPath();
				Arc2D.Double javaTopArc = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, startAngle,
						generalSweepAngle, Arc2D.OPEN);
				Arc2D.Double javaBottomArc = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, endAngle,
						-generalSweepAngle, Arc2D.OPEN);

				arcJavaSide.append(javaTopArc, true);
				arcJavaSide.append(new Line2D.Double(javaTopArc.getEndPoint().getX(), javaTopArc.getEndPoint().getY(),
						javaBottomArc.getStartPoint().getX(), javaBottomArc.getStartPoint().getY()), true);
				arcJavaSide.append(javaBottomArc, true);
				arcJavaSide.closePath();
				orderKey = getDepthOrderKey(topArc);

				pathList.add(arcSide);
				pieDrawInfo.setPath(arcSide);
				pieDrawInfo.setJavaPath(arcJavaSide);
				// Crossing 90 means the piece contains the topmost point, so the top rect's top
				// edge is used.
				if (startAngle < 90 && 90 < endAngle) {
					setPiePathSideItem(rtTop.y, pieDrawInfo);
				} else {
					setPiePathSideItem(orderKey, pieDrawInfo);
				}
			}
			else {
				// The arc crosses 180 into the front half: the first piece runs from the start to
				// 180; e.g. start 45, sweep 300 gives end 345 and sweepA 135, which crosses 90 and
				// so takes the top-edge key.
				double sweepA = 180 - startAngle;
				arcSide = new GeneralPath();
				Arc2D.Double topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, startAngle, sweepA,
						Arc2D.OPEN);
				Arc2D.Double bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, 180, -sweepA,
						Arc2D.OPEN);

				arcSide.append(topArc, true);
				arcSide.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(),
						bottomArc.getStartPoint().getY()), true);
				arcSide.append(bottomArc, true);
				arcSide.closePath();

				arcJavaSide = new GeneralPath();
				Arc2D.Double javaTopArc = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, startAngle, sweepA,
						Arc2D.OPEN);
				Arc2D.Double javaBottomArc = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, 180, -sweepA,
						Arc2D.OPEN);

				arcJavaSide.append(javaTopArc, true);
				arcJavaSide.append(new Line2D.Double(javaTopArc.getEndPoint().getX(), javaTopArc.getEndPoint().getY(),
						javaBottomArc.getStartPoint().getX(), javaBottomArc.getStartPoint().getY()), true);
				arcJavaSide.append(javaBottomArc, true);
				arcJavaSide.closePath();
				orderKey = getDepthOrderKey(topArc);

				pathList.add(arcSide);
				pieDrawInfo.setPath(arcSide);
				pieDrawInfo.setJavaPath(arcJavaSide);
				// 90도 보다 작면 윗면 뒤에 그려지도록.
				if (sweepA <= 90)
					setPiePathSideItem(orderKey, pieDrawInfo);
				else
					setPiePathSideItem(rtTop.y, pieDrawInfo);

				// What remains after 180; in the 45/300 example, sweepB is 165.
				double sweepB = endAngle - 180;
				// endAngle이 360도 이하이면~
				if (sweepB <= 180) {
					arcSide = new GeneralPath();
					Arc2D.Double topArcB = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 180, sweepB,
							Arc2D.OPEN);
					// The bottom arc starts at 180 + sweepB, the same point as endAngle when
					// endAngle is at most 360.
					Arc2D.Double bottomArcB = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, 180 + sweepB, -sweepB,
							Arc2D.OPEN);

					arcSide.append(topArcB, true);
					arcSide.append(new Line2D.Double(topArcB.getEndPoint().getX(), topArcB.getEndPoint().getY(),
							bottomArcB.getStartPoint().getX(), bottomArcB.getStartPoint().getY()), true);
					arcSide.append(bottomArcB, true);
					arcSide.closePath();

					arcJavaSide = new GeneralPath();
					Arc2D.Double javaTopArcB = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, 180, sweepB,
							Arc2D.OPEN);
					Arc2D.Double javaBottomArcB = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height,
							180 + sweepB, -sweepB, Arc2D.OPEN);

					arcJavaSide.append(javaTopArcB, true);
					arcJavaSide.append(new Line2D.Double(javaTopArcB.getEndPoint().getX(), javaTopArcB.getEndPoint().getY(),
							javaBottomArcB.getStartPoint().getX(), javaBottomArcB.getStartPoint().getY()), true);
					arcJavaSide.append(javaBottomArcB, true);
					arcJavaSide.closePath();
					orderKey = getDepthOrderKey(topArcB);

					pathList.add(arcSide);
					pieDrawInfo.setPath(arcSide);
					pieDrawInfo.setJavaPath(arcJavaSide);
					// Above 90 the piece reaches past 270, so the 45/300 example's piece 180..345
					// takes the bottom edge key.
					if (sweepB <= 90)
						setPiePathSideItem(orderKey, pieDrawInfo);
					else
						setPiePathSideItem(rtBottom.y + rtBottom.height, pieDrawInfo);
				}
				else {
					// The remainder goes past 360: one piece covers the whole front half from 180
					// to 360, and a last piece wraps into the back half from 0.
					arcSide = new GeneralPath();
					Arc2D.Double topArc180 = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 180, 180,
							Arc2D.OPEN);
					Arc2D.Double bottomArc180 = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, 360, -180,
							Arc2D.OPEN);

					arcSide.append(topArc180, true);
					arcSide.append(new Line2D.Double(topArc180.getEndPoint().getX(), topArc180.getEndPoint().getY(),
							bottomArc180.getStartPoint().getX(), bottomArc180.getStartPoint().getY()), true);
					arcSide.append(bottomArc180, true);
					arcSide.closePath();

					arcJavaSide = new GeneralPath();
					Arc2D.Double javaTopArc180 = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, 180, 180,
							Arc2D.OPEN);
					Arc2D.Double javaBottomArc180 = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, 360,
							-180, Arc2D.OPEN);

					arcJavaSide.append(javaTopArc180, true);
					arcJavaSide.append(new Line2D.Double(javaTopArc180.getEndPoint().getX(), javaTopArc180.getEndPoint().getY(),
							javaBottomArc180.getStartPoint().getX(), javaBottomArc180.getStartPoint().getY()), true);
					arcJavaSide.append(javaBottomArc180, true);
					arcJavaSide.closePath();
					orderKey = getDepthOrderKey(topArc180);

					pathList.add(arcSide);
					pieDrawInfo.setPath(arcSide);
					pieDrawInfo.setJavaPath(arcJavaSide);
					// The full front half contains 270, so it takes the bottom edge key.
					setPiePathSideItem(rtBottom.y + rtBottom.height, pieDrawInfo);

					// Amount past 360, drawn from 0; e.g. start 100, sweep 350 gives end 450,
					// sweepA 80, and sweepC 90.
					double sweepC = endAngle - 360;

					arcSide = new GeneralPath();
					Arc2D.Double topArcC = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 0, sweepC,
							Arc2D.OPEN);
					Arc2D.Double bottmArcC = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, sweepC, -sweepC,
							Arc2D.OPEN);

					arcSide.append(topArcC, true);
					arcSide.append(new Line2D.Double(topArcC.getEndPoint().getX(), topArcC.getEndPoint().getY(),
							bottmArcC.getStartPoint().getX(), bottmArcC.getStartPoint().getY()), true);
					arcSide.append(bottmArcC, true);
					arcSide.closePath();

					arcJavaSide = new GeneralPath();
					Arc2D.Double javaTopArcC = new Arc2D.Double(rtJavaTop.x, rtJavaTop.y, rtJavaTop.width, rtJavaTop.height, 0, sweepC,
							Arc2D.OPEN);
					Arc2D.Double javaBottmArcC = new Arc2D.Double(rtJavaBottom.x, rtJavaBottom.y, rtJavaBottom.width, rtJavaBottom.height, sweepC,
							-sweepC, Arc2D.OPEN);

					arcJavaSide.append(javaTopArcC, true);
					arcJavaSide.append(new Line2D.Double(javaTopArcC.getEndPoint().getX(), javaTopArcC.getEndPoint().getY(),
							javaBottmArcC.getStartPoint().getX(), javaBottmArcC.getStartPoint().getY()), true);
					arcJavaSide.append(javaBottmArcC, true);
					arcJavaSide.closePath();
					orderKey = getDepthOrderKey(topArcC);

					pathList.add(arcSide);
					pieDrawInfo.setPath(arcSide);
					pieDrawInfo.setJavaPath(arcJavaSide);
					// Above 90 the wrapped piece crosses the topmost point, so it takes the top
					// rect's top edge.
					if (sweepC <= 90)
						setPiePathSideItem(orderKey, pieDrawInfo);
					else
						setPiePathSideItem(rtTop.y, pieDrawInfo);
				}
			}
		}
	}

	/**
	 * Builds one flat slice face, a ring sector between the hole ellipse and the outer ellipse,
	 * and appends it to the given vector rather than the side map. With a hole width of 0 the hole
	 * arc shrinks to the center, and the outline becomes an ordinary wedge.
	 */
	private void drawPie(Vector<PieDrawInfo> piePathSlice, ChartBrush brush, ChartPen pen, Rectangle rect,
			double generalStartAngle, double generalSweepAngle, int holeWidth) {
		double startAngle = generalStartAngle == 360 ? 0 : generalStartAngle;
		double endAngle = startAngle + generalSweepAngle;

		Rectangle holeRect = getHoleRect(rect, holeWidth);

		GeneralPath slice = new GeneralPath();
		Arc2D.Double holeArc = new Arc2D.Double(holeRect.x, holeRect.y, holeRect.width, holeRect.height, startAngle,
				generalSweepAngle, Arc2D.OPEN);
		// The outer arc runs backward from endAngle, so the outline goes forward along the hole,
		// out to the rim, back along the rim, and in again as one continuous loop.
		Arc2D.Double arc = new Arc2D.Double(rect.x, rect.y, rect.width, rect.height, endAngle, -generalSweepAngle,
				Arc2D.OPEN);

		// The last connected line returns to the hole arc's start point, which closes the outline.
		slice.append(holeArc, true);
		slice.append(new Line2D.Double(holeArc.getEndPoint().getX(), holeArc.getEndPoint().getY(),
				arc.getStartPoint().getX(), arc.getStartPoint().getY()), true);
		slice.append(arc, true);
		slice.append(new Line2D.Double(arc.getEndPoint().getX(), arc.getEndPoint().getY(),
				holeArc.getStartPoint().getX(), holeArc.getStartPoint().getY()), true);

		// The java version scales the rect and the hole width separately and then recomputes the
		// hole, so its hole is centered in the scaled rect.
		Rectangle javaRect = new Rectangle();
		javaRect.x = painter.applyScaleRate(rect.x);
		javaRect.y = painter.applyScaleRate(rect.y);
		javaRect.width = painter.applyScaleRate(rect.width);
		javaRect.height = painter.applyScaleRate(rect.height);
		Rectangle javaHoleRect = getHoleRect(javaRect, painter.applyScaleRate(holeWidth));

		GeneralPath javaSlice = new GeneralPath();
		holeArc = new Arc2D.Double(javaHoleRect.x, javaHoleRect.y, javaHoleRect.width, javaHoleRect.height, startAngle,
				generalSweepAngle, Arc2D.OPEN);
		arc = new Arc2D.Double(javaRect.x, javaRect.y, javaRect.width, javaRect.height, endAngle, -generalSweepAngle,
				Arc2D.OPEN);

		javaSlice.append(holeArc, true);
		javaSlice.append(new Line2D.Double(holeArc.getEndPoint().getX(), holeArc.getEndPoint().getY(),
				arc.getStartPoint().getX(), arc.getStartPoint().getY()), true);
		javaSlice.append(arc, true);
		javaSlice.append(new Line2D.Double(arc.getEndPoint().getX(), arc.getEndPoint().getY(),
				holeArc.getStartPoint().getX(), holeArc.getStartPoint().getY()), true);

		PieDrawInfo pieDrawInfo = new PieDrawInfo();
		pieDrawInfo.setBrush(brush);
		pieDrawInfo.setPen(pen);

		pathList.add(slice);
		pieDrawInfo.setPath(slice);
		pieDrawInfo.setJavaPath(javaSlice);

		piePathSlice.add(pieDrawInfo);
	}

	/**
	 * Returns a rect centered in rt whose height keeps rt's aspect ratio; e.g. rt 200 by 100 with
	 * holeWidth 80 gives holeHeight 40 and the rect (cx-40, cy-20, 80, 40).
	 */
	private Rectangle getHoleRect(Rectangle rt, int holeWidth) {
		CFloatPoint ptCenter = ViewPaintAWTUtil.centerPointFRect(rt);

		// The ratio divides by rt's width, so rt needs a nonzero width for a finite height.
		double holeHeight = (float) holeWidth / (float) rt.getWidth() * (float) rt.getHeight();

		int holeWidthHalf = (int) (holeWidth / 2.0);
		int holeHeightHalf = (int) (holeHeight / 2);

		// Half sizes and the center are truncated to int, so for odd sizes the hole can sit up to
		// a pixel off center.
		return new Rectangle((int) (ptCenter.x - holeWidthHalf), (int) (ptCenter.y - holeHeightHalf), holeWidth,
				(int) holeHeight);
	}

	/**
	 * Returns the smaller y of the arc's start and end points, meaning the endpoint highest on
	 * screen. Only the endpoints are read, so an arc crossing 90 or 270 would get a misleading
	 * key; the callers give those pieces fixed rect edges instead.
	 */
	private float getDepthOrderKey(Arc2D.Double topArc) {
		double y = 0;

		y = topArc.getStartPoint().getY();

		y = y > topArc.getEndPoint().getY() ? topArc.getEndPoint().getY() : y;

		return (float) y;
	}

	/**
	 * Groups entries by exact float key: a new key gets a new list, and an equal key appends to
	 * the existing list in call order. Each stored entry is a clone of the argument.
	 */
	private void setPiePathSideItem(float y, PieDrawInfo pieDrawInfo) {
		if (piePathSide.containsKey(y)) {
			ArrayList<PieDrawInfo> list = piePathSide.get(y);
			list.add(pieDrawInfo.clone());
		} else {
			ArrayList<PieDrawInfo> list = new ArrayList<PieDrawInfo>();
			list.add(pieDrawInfo.clone());
			piePathSide.put(y, list);
		}
	}

	/**
	 * Returns the live map, not a copy, so it reflects later addSlice and release calls.
	 */
	public SortedMap<Float, ArrayList<PieDrawInfo>> getPiePathSide() {
		return piePathSide;
	}

	/**
	 * Live vector of top faces, in addSlice call order.
	 */
	public Vector<PieDrawInfo> getPiePathTop() {
		return piePathTop;
	}

	/**
	 * Live vector of bottom faces; it stays empty when every slice had depth 0.
	 */
	public Vector<PieDrawInfo> getPiePathBottom() {
		return piePathBottom;
	}

}
