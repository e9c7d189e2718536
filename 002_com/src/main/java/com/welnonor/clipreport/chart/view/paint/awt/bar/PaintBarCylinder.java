/*
 * Paints one bar as a flat rectangle or, in 3D, as a cylinder that lies along the bar's direction.
 * The 3D path takes the bar rectangle as the front. It shifts that rectangle by a depth/angle
 * offset to get a back rectangle, and by half the offset to get a middle one. From these it
 * derives two ellipse boxes, one per end. A horizontal or vertical branch picks how those boxes
 * are laid out. Both branches then paint the bottom ellipse, the side path and the top ellipse in
 * that order through the shared shape painter, so each later shape covers the one before.
 */
package com.welnonor.clipreport.chart.view.paint.awt.bar;

import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.tool.RectDirect;
import com.welnonor.clipreport.common.enums.ShapeType;

import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

public class PaintBarCylinder {

	private PaintBarParam param;

	public PaintBarCylinder(PaintBarParam param) {
		this.param = param;
	}

	public void draw(boolean enable3D) {
		if (enable3D) {
			draw3D();
		} else {
			draw2D();
		}
	}

	// 2D
	private void draw2D() {
		param.paintShape.drawShape(param.propBackground, param.propLine, param.barSpace, ShapeType.Rectangle);
	}

	// 3D
	private void draw3D() {
		// Front and offset must come first, because both the back and the middle rectangles are
		// built from them.
		CRect frontSpace = frontSpace();
		CDoubleSize backOffset = backOffset();
		CRect backSpace = backSpace(frontSpace, backOffset);
		CRect midSpace = midSpace(frontSpace, backOffset);

		paint(frontSpace, backOffset, backSpace, midSpace);
	}
	
	// 3D 뒷면 offset
	private CDoubleSize backOffset() {
		
		// The returned width is used as a horizontal shift, and the height as a vertical shift
		// with its sign flipped.
		return Trigonometry.cosSin(param.depth, param.angle);
	}

	// 앞면
	private CRect frontSpace() {
		return param.barSpace.copy();
	}

	// 뒷면
	private CRect backSpace(CRect frontSpace, CDoubleSize backOffset) {

		// Both offset parts are truncated to int before the move; an offset of (7.8, 5.6) moves
		// the rectangle by 7 and -5.
		return new CRect(frontSpace).move((int)backOffset.width, (int)-backOffset.height);

	}
	
	// 중간 
	private CRect midSpace(CRect frontSpace, CDoubleSize backOffset) {

		// This is half of the back shift, using integer division after the cast: a width of 7.8
		// becomes 7 and then 3, and a height of 5.6 is negated to -5 and then halved to -2.
		return new CRect(frontSpace).move(((int)backOffset.width/2), (int)-backOffset.height/2);

	}

	// 그리기
	private void paint(CRect frontSpace, CDoubleSize backOffset, CRect backSpace, CRect midSpace) {

		RectDirect direct = RectDirect.valueOf((short) param.direct);
		
		if (isHorizontal()) {
			paintHorizontal(frontSpace, backOffset, backSpace, midSpace);
		} else {
			paintVertical(frontSpace, backOffset, backSpace, midSpace);
		}
	}

	// 가로 or 세로
	public boolean isHorizontal() {
		RectDirect direct = RectDirect.valueOf((short) param.direct);
		if (direct == RectDirect.LeftToRight || direct == RectDirect.RightToLeft) {
			return true;
		} else {
			return false;
		}
	}

	// 가로
	private void paintHorizontal(CRect frontSpace, CDoubleSize backOffset, CRect backSpace, CRect midSpace) {

		CRect bottomSpace = bottomSpaceHorizontal(frontSpace, backOffset, backSpace);
		CRect topSpace = topSpaceHorizontal(bottomSpace, frontSpace, backSpace);
		// The ellipse boxes must exist before the side path, because the path is built from arcs
		// of both ellipses.
		GeneralPath frontPath = makeFrontPath(90, bottomSpace, topSpace);
		CRect gradientSpace = gradientSpace(bottomSpace, midSpace);

		// The top ellipse is painted last, so its whole outline stays over the edge of the side
		// path.
		paintBottom(bottomSpace);
		paintFront(frontPath, gradientSpace);
		paintTop(topSpace);
		
	}

	// 가로 아랫면 영역
	private CRect bottomSpaceHorizontal(CRect frontSpace, CDoubleSize backOffset, CRect backSpace) {
		// Example: with front (0, 100, 50, 120), back left 10 and offset height 6, this box is (0,
		// 97, 10, 117). The ellipse is as wide as the horizontal gap and is raised by half the
		// vertical offset.
		CRect bottomSpace = new CRect();

		bottomSpace.left = frontSpace.left;
		bottomSpace.top = (int)(frontSpace.top - (backOffset.height / 2));
		bottomSpace.right = backSpace.left;
		bottomSpace.bottom = (int)(frontSpace.bottom - (backOffset.height / 2));

		return bottomSpace;
	}
	
	// 가로 윗면 영역
	private CRect topSpaceHorizontal(CRect bottomSpace, CRect frontSpace, CRect backSpace) {
		// It keeps the bottom box's vertical extent and spans from the front's right edge to the
		// back's right edge. In the example above, with back right 60, it is (50, 97, 60, 117).
		CRect topSpace = new CRect(bottomSpace);

		topSpace.left = frontSpace.right;
		topSpace.right = backSpace.right;

		return topSpace;
	}

	// 옆면 path
	private GeneralPath makeFrontPath(double startAngle, CRect bottomSpace, CRect topSpace) {

		// Arc2D reads its sixth argument as an angular extent. So the bottom arc sweeps 180
		// degrees counterclockwise from startAngle, and the top arc sweeps 180 degrees clockwise
		// from the opposite angle; with 90 that is 90 to 270, then 270 back to 90.
		double bottomStartAngle = startAngle;
		double topStartAngle = bottomStartAngle + 180;
		
		double topEndAngle = -180;
		double bottomEndAngle = 180;
		
		GeneralPath p = new GeneralPath();

		Arc2D.Double bottomArc = new Arc2D.Double(bottomSpace.left, bottomSpace.top, bottomSpace.width(), bottomSpace.height(), bottomStartAngle, bottomEndAngle, Arc2D.OPEN);
		Arc2D.Double topArc = new Arc2D.Double(topSpace.left, topSpace.top, topSpace.width(), topSpace.height(), topStartAngle, topEndAngle,Arc2D.OPEN);
		// The straight edge joins the bottom arc's end to the top arc's start. Appending with
		// connect set to true and then closing gives one outline: arc, line, arc, and a closing
		// line back to the bottom arc's start.
		Line2D.Double lineRight = new Line2D.Double(bottomArc.getEndPoint(), topArc.getStartPoint());

		p.append(bottomArc, true);
		p.append(lineRight, true);
		p.append(topArc, true);

		p.closePath();

		return p;
	}
	
	// 그라디언트 영역
	private CRect gradientSpace(CRect bottomSpace, CRect midSpace) {
		// The box spans from the bottom ellipse to the middle rectangle and is handed to drawPath
		// together with the side path.
		return bottomSpace.union(midSpace);
		
	}

	// 세로
	private void paintVertical(CRect frontSpace, CDoubleSize backOffset, CRect backSpace, CRect midSpace) {

		CRect bottomSpace = bottomSpaceVertical(frontSpace, backOffset, backSpace);
		CRect topSpace = topSpaceVertical(bottomSpace, frontSpace, backSpace);
		// A start angle of 180 makes the bottom arc sweep 180 to 360 and the top arc sweep 360
		// back to 180.
		GeneralPath frontPath = makeFrontPath(180, bottomSpace, topSpace);
		CRect gradientSpace = gradientSpace(bottomSpace, midSpace);

		paintBottom(bottomSpace);
		paintFront(frontPath, gradientSpace);
		paintTop(topSpace);
		
	}
	
	// 세로 아랫면 영역
	private CRect bottomSpaceVertical(CRect frontSpace, CDoubleSize backOffset, CRect backSpace) {
		CRect bottomSpace = new CRect();

		// Example: front (0, 50, 20, 200), back top 44 and bottom 194, and offset width 10 give
		// (5, 194, 25, 200). The ellipse is shifted right by half the horizontal offset and fills
		// the gap between the back and front bottoms.
		bottomSpace.left = (int)(frontSpace.left + (backOffset.width /2));
		bottomSpace.top = backSpace.bottom;
		bottomSpace.right = (int)(frontSpace.right + (backOffset.width /2));
		bottomSpace.bottom = frontSpace.bottom;

		return bottomSpace;
	}
	
	// 세로 윗면 영역
	private CRect topSpaceVertical(CRect bottomSpace, CRect frontSpace, CRect backSpace) {
		CRect topSpace = new CRect(bottomSpace);

		// It has the same horizontal extent as the bottom box and runs from the back top to the
		// front top; the example above gives (5, 44, 25, 50).
		topSpace.top = backSpace.top;
		topSpace.bottom = frontSpace.top;

		return topSpace;
	}
	// 아랫면
	private void paintBottom(CRect bottomSpace) {
		param.paintShape.drawShape(param.propBackground, param.propLine, bottomSpace, ShapeType.Ellipse);
	}

	// 옆면
	private void paintFront(GeneralPath frontPath, CRect gradientSpace) {
		param.paintShape.drawPath(param.propBackground, param.propLine, frontPath, gradientSpace.rectangle());
	}
	// 윗면
	private void paintTop(CRect topSpace) {
		param.paintShape.drawShape(param.propBackground, param.propLine, topSpace, ShapeType.Ellipse);
	}
	

}
