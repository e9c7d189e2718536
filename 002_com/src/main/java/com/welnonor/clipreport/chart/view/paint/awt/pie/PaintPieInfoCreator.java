/*
 * Converts pie and donut slice geometry into closed AWT paths. Each path is wrapped in a
 * PieDrawInfo along with fill and line settings and stored in one of three collections owned by
 * the instance. A slice with zero depth yields one face in the top list. Any other depth yields a
 * bottom face, a set of wall pieces and a top face; the top and bottom faces come from the slice
 * rectangle with its bottom or top edge shifted by the depth. Wall pieces go into a map sorted by
 * a y key, so iterating it visits them in ascending y. The collections grow across addSlice calls
 * until release empties them, and the getters return those same live collections.
 */
package com.welnonor.clipreport.chart.view.paint.awt.pie;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.chart.view.common.color.ColorCorrection;
import com.welnonor.clipreport.chart.view.common.type.CDoublePoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.info.PaintFillInfo;
import com.welnonor.clipreport.chart.view.paint.awt.info.PaintLineInfo;
import com.welnonor.clipreport.chart.view.paint.awt.info.PaintPieInfo;
import com.welnonor.clipreport.chart.view.paint.awt.info.PieDrawInfo;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;

import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

public class PaintPieInfoCreator {

	/**
	 * Wall pieces keyed by a y coordinate. The TreeMap keeps keys ascending, and pieces whose
	 * float keys are exactly equal share one list in insertion order.
	 */
	private SortedMap<Float, ArrayList<PieDrawInfo>> piePathSide = new TreeMap<Float, ArrayList<PieDrawInfo>>();
    /**
     * Holds the top faces of 3D slices and the only face of each flat slice, in the order the
     * slices were added.
     */
    private Vector<PieDrawInfo> piePathTop = new Vector<PieDrawInfo>();
    /**
     * Only 3D slices add here; flat slices contribute nothing to this list.
     */
    private Vector<PieDrawInfo> piePathBottom = new Vector<PieDrawInfo>();
	
	public PaintPieInfoCreator() {

	}
	
	/**
	 * Only a depth of exactly 0 gives the flat layout; every other value, negative included, takes
	 * the 3D path.
	 */
	public void addSlice(PaintPieInfo pieInfo) {
		if (pieInfo.getDepth() == 0) {
			addFlatSlice(pieInfo);
		} else {
			add3DSlice(pieInfo);
		}
	}
	
	/**
	 * The flat face uses the slice rectangle unchanged, with no depth adjustment.
	 */
	private void addFlatSlice(PaintPieInfo pieInfo) {
		addPieFace(piePathTop, pieInfo.getRect().rectangle(), pieInfo, pieInfo.getFillInfo(), pieInfo.getLineInfo());
	}
	
	/**
	 * Each call appends one bottom face and one top face. It also adds between four and eight wall
	 * entries: two end walls plus one to three pieces from each of the two curved walls.
	 */
	private void add3DSlice(PaintPieInfo pieInfo) {
		addBottomFace(pieInfo);
		addWallFace(pieInfo);
		addTopFace(pieInfo);
	}
	
	private void addBottomFace(PaintPieInfo pieInfo) {
		Rectangle bottomRect = calcBottomRect(pieInfo);
		addPieFace(piePathBottom, bottomRect, pieInfo, pieInfo.getFillInfo(), pieInfo.getLineInfo());
	}
	
	private void addTopFace(PaintPieInfo pieInfo) {
		Rectangle topRect = calcTopRect(pieInfo);
		addPieFace(piePathTop, topRect, pieInfo, pieInfo.getFillInfo(), pieInfo.getLineInfo());
	}
	
	/**
	 * Builds every wall between the top and bottom faces: the curved wall along the hole, the two
	 * straight end walls and the curved outer wall. All of them share one lightness-adjusted fill
	 * and the slice's line settings.
	 */
	private void addWallFace(PaintPieInfo pieInfo) {
		
		
		// Rect
		Rectangle bottomRect = calcBottomRect(pieInfo);
		Rectangle topRect = calcTopRect(pieInfo);
		int holeWidth = pieInfo.getHoleWidth();
		// Hole rectangles are derived from each face rectangle separately, the same way
		// makePiePathOrigin cuts the hole, so the inner wall meets the hole edge of both faces.
		Rectangle topHoleRect = getHoleRect(topRect, holeWidth);
        Rectangle bottomHoleRect = getHoleRect(bottomRect, holeWidth);
		
        double generalStartAngle = pieInfo.getGeneralStartAngle();
        double generalSweepAngle = pieInfo.getGeneralSweepAngle();
        
        // Wall colours are brightened by the slice's side lightness factor, while the faces added
        // by addTopFace and addBottomFace get the unmodified fill.
        PaintFillInfo fillInfo = makeNewFillInfoBySideType(pieInfo.getFillInfo(), pieInfo.getSideLightness());
		PaintLineInfo lineInfo = pieInfo.getLineInfo();
		
		// InnerTop.
		addArcFace(fillInfo, lineInfo, topHoleRect, bottomHoleRect, generalStartAngle, generalSweepAngle);
		// The end walls take the face rectangles, not the hole rectangles, because addSideFace
		// derives the hole rectangles itself from holeWidth.
		addSideFace(fillInfo, lineInfo, topRect, bottomRect, generalStartAngle, generalSweepAngle, holeWidth);
		
		// OuterTop.
		addArcFace(fillInfo, lineInfo, topRect, bottomRect, generalStartAngle, generalSweepAngle);
	}
	
	/**
	 * Returns the input itself when the background is transparent. Otherwise it edits the
	 * background reached through a PaintFillInfo made with the copy constructor and returns that
	 * object. Radial becomes BottomTop and RadialIn becomes TopBottom; other directions are kept.
	 * The colours in use then go through ColorCorrection.bright with sideLightness.
	 */
	private PaintFillInfo makeNewFillInfoBySideType(PaintFillInfo fillInfo, float sideLightness) {
		if (fillInfo.getPropBackground().getBackStyle() == BackStyleType.Transparent) return fillInfo;
		
		PaintFillInfo copyFillInfo = new PaintFillInfo(fillInfo);
		IPropBackground background = copyFillInfo.getPropBackground();
		
		// 백그라운드 채우기 설정.
		if (background.getGradientType() != GradientType.None) {
			// 그라디언트 방향이 있을 경우.
			switch (background.getGradientType()) {
			// Only the two radial types are rewritten here; any other gradient direction reaches
			// the colour step unchanged.
			case Radial:
				background.setGradientType(GradientType.BottomTop);
				break;
			case RadialIn:
				background.setGradientType(GradientType.TopBottom);
				break;
			default:
				break;
			}
			
			// Both gradient ends use the same factor. In this branch the plain back colour is left
			// alone, while the else branch corrects only the back colour.
			int gradientStartColor = colorCorrection(background.getGradientStartColor(), sideLightness);
			int gradientEndColor = colorCorrection(background.getGradientEndColor(), sideLightness);
		
			background.setGradientStartColor(gradientStartColor);
			background.setGradientEndColor(gradientEndColor);
		} else {
			// 단색 채우기 일경우.
			int backColor = colorCorrection(background.getBackColor(), sideLightness);
			background.setBackColor(backColor);
		}
		
		// 채우기 설정.
		if (background.getFillStyle() != FillStyle.None) {
			// This check is independent of the gradient branch, so a gradient background that also
			// has a fill style gets three colours corrected.
			int fillColor = colorCorrection(background.getFillColor(), sideLightness);
			background.setFillColor(fillColor);
		}
		
		return copyFillInfo;
	}
	
	/**
	 * Every wall colour passes through this single call, so all of them are adjusted with the same
	 * factor.
	 */
	private int colorCorrection(int color, float factor) {
		return ColorCorrection.bright(color, factor);
	}
	
	/**
	 * Works on a new CRect built from the slice rect and lowers only its bottom edge by the depth.
	 * The top face therefore keeps the full width and sits depth units above the bottom face.
	 */
	private Rectangle calcTopRect(PaintPieInfo pieInfo) {
		CRect rect = new CRect(pieInfo.getRect());
		rect.bottom -= pieInfo.getDepth();
		
		return rect.rectangle();
	}
	
	/**
	 * Example: a slice rect from y 0 to 200 with depth 20 gives a bottom face spanning 20 to 200,
	 * while calcTopRect gives 0 to 180.
	 */
	private Rectangle calcBottomRect(PaintPieInfo pieInfo) {
		CRect rect = new CRect(pieInfo.getRect());
		rect.top += pieInfo.getDepth();
		
		return rect.rectangle();
	}
	
	// pieInfo관련.
	private void addPieFace(Vector<PieDrawInfo> piePathList, Rectangle rectangle, PaintPieInfo pieInfo, PaintFillInfo paintFillInfo, PaintLineInfo paintLineInfo) {
		
		// Every face of a slice is built by the same path builder, so a non-zero hole width cuts
		// the same opening in the flat face and in both 3D faces. The fill and line objects are
		// attached exactly as passed in.
		GeneralPath path = makePiePathOrigin(rectangle, pieInfo.getGeneralStartAngle(), pieInfo.getGeneralSweepAngle(), pieInfo.getHoleWidth());
		
		PieDrawInfo pieDrawInfo = new PieDrawInfo();
	    pieDrawInfo.setBackground2(paintFillInfo);
	    pieDrawInfo.setLine2(paintLineInfo);
	    pieDrawInfo.setPath(path);
	    	
		piePathList.add(pieDrawInfo);
	}
	
	/**
	 * Builds an annular sector. The hole arc runs counterclockwise from the start angle to the end
	 * angle, then a line goes out to the outer ellipse. The outer arc runs back from the end angle
	 * to the start angle, and a final line returns to the hole arc's start. With a hole width of 0
	 * the hole arc collapses to the centre point and the result is a plain wedge. Example: start
	 * 30 and sweep 60 give a hole arc from 30 to 90 and an outer arc from 90 back to 30.
	 */
	private GeneralPath makePiePathOrigin(Rectangle rectangle, double generalStartAngle, double generalSweepAngle, int holeWidth) {
		// A start of exactly 360 is treated as 0; every other value is used unchanged.
		double startAngle 	= (generalStartAngle == 360) ? 0 : generalStartAngle;
		double endAngle 	= startAngle + generalSweepAngle;
		
		Rectangle holeRect = getHoleRect(rectangle, holeWidth);
		Arc2D.Double holeArc	= new Arc2D.Double(holeRect.x, holeRect.y, holeRect.width, holeRect.height, startAngle, generalSweepAngle, Arc2D.OPEN);
		// The negative sweep from the end angle makes the outer arc start where the hole arc ends,
		// so the outline is traced as one continuous loop.
		Arc2D.Double outerArc 	= new Arc2D.Double(rectangle.x, rectangle.y, rectangle.width, rectangle.height, endAngle, -generalSweepAngle, Arc2D.OPEN);
		
		GeneralPath path = new GeneralPath();
		// Appending with connect set to true joins each part to the current point, so the four
		// parts form a single subpath.
		path.append(holeArc, true);
		path.append(new Line2D.Double(holeArc.getEndPoint().getX(), holeArc.getEndPoint().getY(), outerArc.getStartPoint().getX(), outerArc.getStartPoint().getY()), true);
		path.append(outerArc, true);
		path.append(new Line2D.Double(outerArc.getEndPoint().getX(), outerArc.getEndPoint().getY(), holeArc.getStartPoint().getX(), holeArc.getStartPoint().getY()), true);
		return path;
	}
	
	/**
	 * Empties the three collections in place; because the getters return these same objects, any
	 * collection a caller still holds is emptied too.
	 */
	public void release() {
		piePathSide.clear();
		piePathTop.clear();
		piePathBottom.clear();
	}
	
	
	// side
	private void addSideFace(PaintFillInfo paintFillInfo, PaintLineInfo paintLineInfo, Rectangle topRect, Rectangle bottomRect, double generalStartAngle, double generalSweepAngle, int holeWidth) {
	
		// The four arcs below are built only so their endpoints can be read; they are never drawn
		// themselves.
		double startAngle = (generalStartAngle == 360) ? 0 : generalStartAngle;
		
		// 시작각, 끝각 측면 벽면.
		Rectangle topHoleRect = getHoleRect(topRect, holeWidth);
        Rectangle bottomHoleRect = getHoleRect(bottomRect, holeWidth);
		
        Arc2D.Double topHoleArc = new Arc2D.Double(topHoleRect.x, topHoleRect.y, topHoleRect.width, topHoleRect.height, startAngle, generalSweepAngle, Arc2D.OPEN);
        Arc2D.Double topArc = new Arc2D.Double(topRect.x, topRect.y, topRect.width, topRect.height, startAngle, generalSweepAngle, Arc2D.OPEN);
        
        Arc2D.Double bottomHoleArc = new Arc2D.Double(bottomHoleRect.x, bottomHoleRect.y, bottomHoleRect.width, bottomHoleRect.height, startAngle, generalSweepAngle, Arc2D.OPEN);
		Arc2D.Double bottomArc = new Arc2D.Double(bottomRect.x, bottomRect.y, bottomRect.width, bottomRect.height, startAngle, generalSweepAngle, Arc2D.OPEN);
		
		PieDrawInfo sideDrawStartAngle	 = new PieDrawInfo();
		sideDrawStartAngle.setBackground2(paintFillInfo);
		sideDrawStartAngle.setLine2(paintLineInfo);
		// The start wall runs from the hole point to the outer point on the top face, down to the
		// bottom face, and back along the hole edge.
		GeneralPath sidePathStartAngle = makeSidePathStartAngle(topHoleArc, topArc, bottomHoleArc, bottomArc);
	    sideDrawStartAngle.setPath(sidePathStartAngle);
	    
	    // The key is the smaller y of the two top-face corners at the start angle, that is, the
	    // higher of the two on screen.
	    double sidePositionStartAngle 	 = Math.min(topArc.getStartPoint().getY(), topHoleArc.getStartPoint().getY());
    	addWallDrawInfo((float)sidePositionStartAngle, sideDrawStartAngle);
		
		PieDrawInfo sideDrawEndAngle  = new PieDrawInfo();
		sideDrawEndAngle.setBackground2(paintFillInfo);
		sideDrawEndAngle.setLine2(paintLineInfo);
		GeneralPath sidePathEndAngle = makeSidePathEndAngle(topHoleArc, topArc, bottomHoleArc, bottomArc);
	    sideDrawEndAngle.setPath(sidePathEndAngle);
		
		// The same rule applies at the end angle; if both walls produce an identical float key,
		// they land in the same list in the map.
		double sidePositionEndAngle = Math.min(topArc.getEndPoint().getY(), topHoleArc.getEndPoint().getY());
    	addWallDrawInfo((float)sidePositionEndAngle, sideDrawEndAngle);
	}
		    
	/**
	 * Builds a quad from the arcs' start points in the order hole top, outer top, outer bottom,
	 * hole bottom, then back to hole top.
	 */
	private GeneralPath makeSidePathStartAngle(Arc2D.Double topHoleArc, Arc2D.Double topArc, Arc2D.Double bottomHoleArc, Arc2D.Double bottomArc) {
		CDoublePoint innerTop 		= new CDoublePoint(topHoleArc.getStartPoint().getX(), topHoleArc.getStartPoint().getY());
		CDoublePoint top 			= new CDoublePoint(topArc.getStartPoint().getX(), topArc.getStartPoint().getY());
		CDoublePoint innerBottom 	= new CDoublePoint(bottomHoleArc.getStartPoint().getX(), bottomHoleArc.getStartPoint().getY());
		CDoublePoint bottom 		= new CDoublePoint(bottomArc.getStartPoint().getX(), bottomArc.getStartPoint().getY());
		
		GeneralPath sidePath = new GeneralPath();
		sidePath.append(new Line2D.Double(innerTop.x, innerTop.y, 		 top.x, top.y), 		true);
		sidePath.append(new Line2D.Double(top.x, top.y, 			 	 bottom.x, bottom.y), 	true);	
		sidePath.append(new Line2D.Double(bottom.x, bottom.y, 			 innerBottom.x, innerBottom.y), true);
		sidePath.append(new Line2D.Double(innerBottom.x, innerBottom.y,  innerTop.x, innerTop.y), true);
		return sidePath;
	}
	
	/**
	 * Builds the same quad from the arcs' end points, which gives the wall at the end angle.
	 */
	private GeneralPath makeSidePathEndAngle(Arc2D.Double topHoleArc, Arc2D.Double topArc, Arc2D.Double bottomHoleArc, Arc2D.Double bottomArc) {
		CDoublePoint innerTop 		= new CDoublePoint(topHoleArc.getEndPoint().getX(), topHoleArc.getEndPoint().getY());
		CDoublePoint top 			= new CDoublePoint(topArc.getEndPoint().getX(), topArc.getEndPoint().getY());
		CDoublePoint innerBottom 	= new CDoublePoint(bottomHoleArc.getEndPoint().getX(), bottomHoleArc.getEndPoint().getY());
		CDoublePoint bottom			= new CDoublePoint(bottomArc.getEndPoint().getX(), bottomArc.getEndPoint().getY());
		
		GeneralPath sidePath = new GeneralPath();
		sidePath.append(new Line2D.Double(innerTop.x, innerTop.y, 		 top.x, top.y), 		true);
		sidePath.append(new Line2D.Double(top.x, top.y, 			 	 bottom.x, bottom.y), 	true);	
		sidePath.append(new Line2D.Double(bottom.x, bottom.y, 			 innerBottom.x, innerBottom.y), true);
		sidePath.append(new Line2D.Double(innerBottom.x, innerBottom.y,  innerTop.x, innerTop.y), true);
		
		return sidePath;
	}
	
	/**
	 * Builds the curved wall strip between matching arcs on the top and bottom rectangles, split
	 * so that no piece crosses 180 or 360. In Arc2D angles, 0 to 180 is the half above the centre
	 * and 180 to 360 the half below. Each piece is the top arc forward, a line down to the bottom
	 * arc at the piece's far angle, the bottom arc run backwards, and closePath.
	 */
	private void addArcFace(PaintFillInfo paintFillInfo, PaintLineInfo paintLineInfo, Rectangle rtTop, Rectangle rtBottom, double generalStartAngle, double generalSweepAngle) {
		double startAngle = (generalStartAngle == 360) ? 0 : generalStartAngle;
		double endAngle = startAngle + generalSweepAngle;
		Arc2D.Double topArc, bottomArc;
		GeneralPath arcPath;
		float orderKey;
		
		// This branch handles a start in the lower half of the ellipse.
		if (180 <= startAngle) {
			if (endAngle <= 360) {
				// 180도 ~ 360도 안에 있는 경우.
				topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, startAngle, generalSweepAngle, Arc2D.OPEN);
				bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, endAngle, -generalSweepAngle, Arc2D.OPEN);
				
				arcPath = new GeneralPath();
				arcPath.append(topArc, true);
				arcPath.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(), bottomArc.getStartPoint().getY()), true);
				arcPath.append(bottomArc, true);
				arcPath.closePath();
				
				// A piece crossing 270 contains the lowest point of the ellipse, so its key is the
				// bottom edge of the bottom rectangle. Otherwise the key is the higher endpoint of
				// the top arc. Example: start 200 with sweep 100 crosses 270, so the key is
				// rtBottom.y + rtBottom.height.
				if (startAngle < 270 && 270 < endAngle) {
					orderKey = (float)(rtBottom.y + rtBottom.height);
				} else {
					orderKey = getDepthOrderKey(topArc);
				}
				
				PieDrawInfo pieDrawInfo = new PieDrawInfo();
				pieDrawInfo.setPath(arcPath);
			    pieDrawInfo.setBackground2(paintFillInfo);
			    pieDrawInfo.setLine2(paintLineInfo);
				addWallDrawInfo(orderKey, pieDrawInfo);
			} else {
				// 360도를 넘는 경우, 구간을 나누어 추가.
				double sweepA = 360 - startAngle;
				// The first piece covers the start angle up to 360, which is sweepA degrees; its
				// bottom arc runs back from 360.
				topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, startAngle, sweepA, Arc2D.OPEN);
				bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, 360, -sweepA, Arc2D.OPEN);
				
				arcPath = new GeneralPath();
				arcPath.append(topArc, true);
				arcPath.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(), bottomArc.getStartPoint().getY()), true);
				arcPath.append(bottomArc, true);
				arcPath.closePath();
				
				// A sweepA over 90 means the start is below 270, so this piece holds the lowest
				// point and takes the bottom edge as its key.
				if (sweepA <= 90) {
					orderKey = getDepthOrderKey(topArc);
				} else {
					orderKey = (float)(rtBottom.y + rtBottom.height);
				}
				
				PieDrawInfo pieDrawInfo = new PieDrawInfo();
				pieDrawInfo.setPath(arcPath);
			    pieDrawInfo.setBackground2(paintFillInfo);
			    pieDrawInfo.setLine2(paintLineInfo);
				addWallDrawInfo(orderKey, pieDrawInfo);
				
				// The remaining sweep continues past 360 into the upper half, starting again from
				// 0.
				double sweepB = endAngle - 360;
				if (sweepB <= 180) {
					// 0도 ~ 180도 안에서 끝나는 구간.
					topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 0, sweepB, Arc2D.OPEN);
					bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, sweepB, -sweepB, Arc2D.OPEN);
					
					arcPath = new GeneralPath();
					arcPath.append(topArc, true);
					arcPath.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(), bottomArc.getStartPoint().getY()), true);
					arcPath.append(bottomArc, true);
					arcPath.closePath();
					
					// A piece reaching past 90 contains the topmost point of the ellipse, so it
					// takes the top rectangle's top edge as its key.
					if (sweepB <= 90) {
						orderKey = getDepthOrderKey(topArc);
					} else {
						orderKey = rtTop.y;
					}
					
					pieDrawInfo = new PieDrawInfo();
					pieDrawInfo.setPath(arcPath);
				    pieDrawInfo.setBackground2(paintFillInfo);
				    pieDrawInfo.setLine2(paintLineInfo);
					addWallDrawInfo(orderKey, pieDrawInfo);
				} else {
					// 0도 ~ 180도 전체 구간.
					topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 0, 180, Arc2D.OPEN);
					bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, 180, -180, Arc2D.OPEN);
					
					arcPath = new GeneralPath();
					arcPath.append(topArc, true);
					arcPath.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(), bottomArc.getStartPoint().getY()), true);
					arcPath.append(bottomArc, true);
					arcPath.closePath();
					
					orderKey = rtTop.y;
					
					pieDrawInfo = new PieDrawInfo();
					pieDrawInfo.setPath(arcPath);
				    pieDrawInfo.setBackground2(paintFillInfo);
				    pieDrawInfo.setLine2(paintLineInfo);
					addWallDrawInfo(orderKey, pieDrawInfo);
					
					// Example: start 200 with sweep 350 ends at 550. The pieces are 200 to 360
					// (sweepA 160, keyed by the bottom edge) and 0 to 180 (keyed by the top edge).
					// Then sweepC = 550 - 540 = 10 gives a piece from 180 to 190.
					double sweepC = endAngle - 540;
					// 180도 이후 나머지 구간.
					topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 180, sweepC, Arc2D.OPEN);
					// The bottom arc starts at endAngle, which is beyond 360; Arc2D treats it as
					// the same direction as endAngle minus 360.
					bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, endAngle, -sweepC, Arc2D.OPEN);
					
					arcPath = new GeneralPath();
					arcPath.append(topArc, true);
					arcPath.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(), bottomArc.getStartPoint().getY()), true);
					arcPath.append(bottomArc, true);
					arcPath.closePath();
					
					if (sweepC <= 90) {
						orderKey = getDepthOrderKey(topArc);
					} else {
						orderKey = (float)(rtBottom.y + rtBottom.height);
					}
					
					pieDrawInfo = new PieDrawInfo();
					pieDrawInfo.setPath(arcPath);
				    pieDrawInfo.setBackground2(paintFillInfo);
				    pieDrawInfo.setLine2(paintLineInfo);
					addWallDrawInfo(orderKey, pieDrawInfo);
				}
			}
		}else {
			// This branch handles a start in the upper half, including a start of 360 normalised
			// to 0.
			if (endAngle <= 180) {
				// 0도 ~ 180도 안에 있는 경우.
				topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, startAngle, generalSweepAngle, Arc2D.OPEN);
				bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, endAngle, -generalSweepAngle, Arc2D.OPEN);

				arcPath = new GeneralPath();
				arcPath.append(topArc, true);
				arcPath.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(), bottomArc.getStartPoint().getY()), true);
				arcPath.append(bottomArc, true);
				arcPath.closePath();
				
				// Crossing 90 means the piece holds the topmost point of the ellipse, so it is
				// keyed by rtTop.y.
				if (startAngle < 90 && 90 < endAngle) {
					orderKey = rtTop.y;
				} else {
					orderKey = getDepthOrderKey(topArc);
				}
				
				PieDrawInfo pieDrawInfo = new PieDrawInfo();
				pieDrawInfo.setPath(arcPath);
			    pieDrawInfo.setBackground2(paintFillInfo);
			    pieDrawInfo.setLine2(paintLineInfo);
				addWallDrawInfo(orderKey, pieDrawInfo);
			} else {
				// 180도를 넘는 경우, 구간을 나누어 추가.
				double sweepA = 180 - startAngle;
				// Example: start 120 with sweep 100 ends at 220. The first piece is 120 to 180
				// (sweepA 60) and the second is 180 to 220 (sweepB 40); each is keyed by its own
				// higher endpoint.
				topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, startAngle, sweepA, Arc2D.OPEN);
				bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, 180, -sweepA, Arc2D.OPEN);
				
				arcPath = new GeneralPath();
				arcPath.append(topArc, true);
				arcPath.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(), bottomArc.getStartPoint().getY()), true);
				arcPath.append(bottomArc, true);
				arcPath.closePath();
				
				// A sweepA over 90 means the start is below 90, so this piece holds the topmost
				// point.
				if (sweepA <= 90) {
					orderKey = getDepthOrderKey(topArc);
				} else {
					orderKey = rtTop.y;
				}
				
				PieDrawInfo pieDrawInfo = new PieDrawInfo();
				pieDrawInfo.setPath(arcPath);
			    pieDrawInfo.setBackground2(paintFillInfo);
			    pieDrawInfo.setLine2(paintLineInfo);
				addWallDrawInfo(orderKey, pieDrawInfo);
				
				double sweepB = endAngle - 180;
				// A sweepB up to 180 ends inside the lower half; a larger value spans that whole
				// half and wraps past 360.
				if (sweepB <= 180) {
					// 180도 ~ 360도 안에서 끝나는 구간.
					topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 180, sweepB, Arc2D.OPEN);
					bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, 180 + sweepB, -sweepB, Arc2D.OPEN);
					
					arcPath = new GeneralPath();
					arcPath.append(topArc, true);
					arcPath.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(), bottomArc.getStartPoint().getY()), true);
					arcPath.append(bottomArc, true);
					arcPath.closePath();
					
					if (sweepB <= 90) {
						orderKey = getDepthOrderKey(topArc);
					} else {
						// A sweepB over 90 reaches past 270, the lowest point, so this piece is
						// keyed by the bottom edge.
						orderKey = (float)(rtBottom.y + rtBottom.height);
					}

					pieDrawInfo = new PieDrawInfo();
					pieDrawInfo.setPath(arcPath);
				    pieDrawInfo.setBackground2(paintFillInfo);
				    pieDrawInfo.setLine2(paintLineInfo);
					addWallDrawInfo(orderKey, pieDrawInfo);
				} else {
					// 180도 ~ 360도 전체 구간.
					topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 180, 180, Arc2D.OPEN);
					bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, 360, -180, Arc2D.OPEN);
					
					arcPath = new GeneralPath();
					arcPath.append(topArc, true);
					arcPath.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(), bottomArc.getStartPoint().getY()), true);
					arcPath.append(bottomArc, true);
					arcPath.closePath();
					
					orderKey = (float)(rtBottom.y + rtBottom.height);
					
					pieDrawInfo = new PieDrawInfo();
					pieDrawInfo.setPath(arcPath);
				    pieDrawInfo.setBackground2(paintFillInfo);
				    pieDrawInfo.setLine2(paintLineInfo);
					addWallDrawInfo(orderKey, pieDrawInfo);
					
					// This is the sweep left after the full lower half, continuing from 0 in the
					// upper half.
					double sweepC = endAngle - 360;
					// 0도 이후 나머지 구간.
					topArc = new Arc2D.Double(rtTop.x, rtTop.y, rtTop.width, rtTop.height, 0, sweepC, Arc2D.OPEN);
					bottomArc = new Arc2D.Double(rtBottom.x, rtBottom.y, rtBottom.width, rtBottom.height, sweepC, -sweepC, Arc2D.OPEN);
					
					arcPath = new GeneralPath();
					arcPath.append(topArc, true);
					arcPath.append(new Line2D.Double(topArc.getEndPoint().getX(), topArc.getEndPoint().getY(), bottomArc.getStartPoint().getX(), bottomArc.getStartPoint().getY()), true);
					arcPath.append(bottomArc, true);
					arcPath.closePath();
					
					if (sweepC <= 90) {
						orderKey = getDepthOrderKey(topArc);
					} else {
						orderKey = rtTop.y;
					}
					
					pieDrawInfo = new PieDrawInfo();
					pieDrawInfo.setPath(arcPath);
				    pieDrawInfo.setBackground2(paintFillInfo);
				    pieDrawInfo.setLine2(paintLineInfo);
					addWallDrawInfo(orderKey, pieDrawInfo);
				}
			}
		}
	}
	
	/**
	 * 도넛차트 구멍 Rect.
	 * @param rt			: Rect
	 * @param holeWidth		: 구멍 너비
	 * @return
	 */
	private Rectangle getHoleRect(Rectangle rt, int holeWidth) {
		// Example: a 200 by 100 rectangle with holeWidth 80 gives holeHeight 40, and the hole is
		// placed 60 in from the left and 30 down from the top.
		CDoublePoint ptCenter = centerPointFRect(rt);
		// The hole width is scaled by the rectangle's height-to-width ratio, so the hole keeps the
		// ellipse's proportions.
		double holeHeight = ((((float)holeWidth / (float)rt.getWidth()) * (float)rt.getHeight()));
		int holeWidthHalf = (int)(holeWidth / 2.0);
		int holeHeightHalf = (int)(holeHeight / 2.0);
			
		// The int casts truncate, so for odd sizes the hole can sit up to a pixel off the exact
		// centre.
		return new Rectangle((int)(ptCenter.x - holeWidthHalf), (int)(ptCenter.y - holeHeightHalf), holeWidth, (int)holeHeight);
	}
	
	/**
	 * Rect 중앙 좌표 반환.
	 * @param rt
	 * @return
	 */
	public CDoublePoint centerPointFRect(Rectangle rt) {
		// The centre is x plus half the width and y plus half the height, computed in double and
		// narrowed to float before it is stored.
		CDoublePoint point = new CDoublePoint();
		point.x = (float)(rt.x + (rt.width / 2.0));
		point.y = (float)(rt.y + (rt.height / 2.0));
		return point;
	}
    
    /**
     * Returns the smaller y of the arc's two endpoints, which addArcFace uses for pieces that
     * contain neither the top nor the bottom extreme of the ellipse.
     */
    private float getDepthOrderKey(Arc2D.Double topArc) {
		double y = 0;
    	y = topArc.getStartPoint().getY();
		y = (y > topArc.getEndPoint().getY()) ? topArc.getEndPoint().getY() : y;
		return (float)y;
    }
    
    /**
     * Appends a clone of the draw info to the list under key y and creates the list on first use.
     * Keys match only on exact float equality, so y values that differ even slightly get separate
     * entries.
     */
    private void addWallDrawInfo(float y, PieDrawInfo pieDrawInfo) {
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
	 * Returns the live map, so later addSlice or release calls change what the caller sees.
	 */
	public SortedMap<Float, ArrayList<PieDrawInfo>> getPiePathSide() {
		return piePathSide;
	}
	
	/**
	 * Returns the live list, so it fills and empties along with this creator.
	 */
	public Vector<PieDrawInfo> getPiePathTop() {
		return piePathTop;
	}
	
	/**
	 * Returns the live list, which stays empty while only flat slices are added.
	 */
	public Vector<PieDrawInfo> getPiePathBottom() {
		return piePathBottom;
	}
}
