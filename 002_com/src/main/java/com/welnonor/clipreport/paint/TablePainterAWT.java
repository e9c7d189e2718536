/*
 * Paints tables and cells onto the graphics held by a PainterGraphics. For a cell it can fill the
 * background as a path whose corners are either square or quarter-ellipse arcs, and it can draw
 * the four borders in normal, inner or double style plus a front and a back diagonal. For a table
 * it draws diagonals that run from one cell rectangle to another. Each public cell method stores
 * the cell rectangle in the shared rect field and calls cellInfo.checkPositionRound(tableInfo)
 * before the private helpers read the rounding flags. Each line uses the pen initialised on the
 * graphics just before it, so pen state carries over between helpers.
 */
package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.document.control.RectSizeLib;

import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;

public class TablePainterAWT implements TablePainter {

	/**
	 * Table-wide settings; its corner rounding flags decide where the table diagonals start and
	 * end.
	 */
	protected TableInfo			tableInfo;
	/**
	 * Settings of the cell being painted, holding its lines, rounding flags and background fill.
	 */
	protected CellInfo			cellInfo;
	private static int			doubleLineMinWidth			= 2 * 2;
	
	/**
	 * Bounds of the current cell, shared by every path and line helper. fillCell sets it to the
	 * scaled rectangle and drawCell sets it to the rectangle exactly as passed, so each public
	 * method must set it before any helper reads it.
	 */
	private Rectangle			rect;
	private PainterGraphics		pg;

	
	
	/**
	 * Both info objects are built from the same PainterGraphics and viewer flag as this painter.
	 */
	public TablePainterAWT(PainterGraphics p,boolean isViewer) {
		tableInfo = new TableInfo(p,isViewer);
		cellInfo = new CellInfo(p,isViewer);
		pg = p;
		
		
	}

	

	/**
	 * Sets the pen's style on the current graphics; every drawLine or drawArc that follows uses it
	 * until another pen is applied.
	 */
	private void applyPen(Pen pen) {
				
		pen.init(pg.getGraphics());
	}


	/**
	 * The brush receives the bounds of the area about to be filled along with the graphics.
	 */
	private void applyBrush(Brush brush, int x, int y, int width, int height) {		
		
		brush.init(pg.getGraphics(), x, y, width, height);
		
	}
	

	
	public TableInfo getTableInfo() {
		return tableInfo;
	}
	
	/**
	 * Draws the table's front diagonal from the bottom-left corner of startRect to the top-right
	 * corner of endRect, so it may span many cells. If the table corner is rounded, the endpoint
	 * is pulled in by (w/2)*(1-0.7071) horizontally and (h/2)*(1-0.7071) vertically. That moves it
	 * onto the 45-degree point of the ellipse inscribed in that cell, because 0.7071 is cos 45°.
	 * For a 100x60 cell this is (int)(50*0.2929)=14 and (int)(30*0.2929)=8. Half sizes use integer
	 * division.
	 */
	public void drawTableLineFDiagonal(Rectangle startRect, Rectangle endRect) {
		
		Pen pFDiagonaLine = tableInfo.getFDiagonaLine();

		if (pFDiagonaLine.getStyle() != LineStyle.None) {

			this.applyPen(pFDiagonaLine);

			double roundRate = 0.7071;
			
			int x1, y1, x2, y2;
			
			x1 = startRect.x;
			y1 = startRect.y + startRect.height;
			x2 = endRect.x + endRect.width;
			y2 = endRect.y;
			if( tableInfo.getLeftBottomRounded() ) {
				x1 += (int)((startRect.width/2)*(1.0-roundRate));
				y1 -= (int)((startRect.height/2)*(1.0-roundRate));
			}
			
			if( tableInfo.getRightTopRounded() ) {
				x2 -= (int)((endRect.width/2)*(1.0-roundRate));
				y2 += (int)((endRect.height/2)*(1.0-roundRate));
			}
			
			pg.getGraphics().drawLine(x1, y1, x2, y2);
	
		}
	}

	/**
	 * Mirror of drawTableLineFDiagonal: runs from the top-left of startRect to the bottom-right of
	 * endRect, and is trimmed onto the corner arc when the table's left-top or right-bottom corner
	 * is rounded.
	 */
	public void drawTableLineBDiagonal(Rectangle startRect, Rectangle endRect) {

		Pen pBDiagonaLine = tableInfo.getBDiagonaLine();

		if (pBDiagonaLine.getStyle() != LineStyle.None) {

			this.applyPen(pBDiagonaLine);
			
			double roundRate = 0.7071;
			
			int x1, y1, x2, y2;
			
			x1 = startRect.x;
			y1 = startRect.y;
			x2 = endRect.x + endRect.width;
			y2 = endRect.y + endRect.height;
			
			if( tableInfo.getLeftTopRounded() ) {
				x1 += (int)((startRect.width/2)*(1.0-roundRate));
				y1 += (int)((startRect.height/2)*(1.0-roundRate));
			}
			
			if( tableInfo.getRightBottomRounded() ) {
				x2 -= (int)((endRect.width/2)*(1.0-roundRate));
				y2 -= (int)((endRect.height/2)*(1.0-roundRate));
			}
			
			pg.getGraphics().drawLine(x1, y1, x2, y2);
	
		}
	}


	public CellInfo getCellInfo() {
		return cellInfo;
	}
	
	
	/**
	 * Fills only when the background style is Normal; any other style leaves the cell unfilled.
	 */
	public void fillCell(Rectangle rect) {
		
		if (cellInfo.getBackFill().getBackStyle() == BackStyleType.Normal) {
	
			this.cellInfo.checkPositionRound(tableInfo);

			// The scale is switched to Java's default before the rectangle is converted, so the
			// path and brush bounds are in that scale's units. revertRexpertScale must run after
			// the fill, or later drawing would stay in the default scale.
			pg.setJAVADefaultScale();
			
			// Overwrites the shared rect with the scaled copy that the path builders read.
			this.rect = pg.applyScaleRate(rect);
			
			applyBrush(cellInfo.getBackFill(), this.rect.x, this.rect.y, this.rect.width, this.rect.height);
			
			pg.getGraphics2D().fill(createCellPath());
			
			pg.revertRexpertScale();
		}
	}
	
	/**
	 * Builds the outline clockwise in the order left-top, right-top, right-bottom, left-bottom.
	 * Each quadrant ends at the midpoint where the next one starts, which is why a square quadrant
	 * and a rounded one can be mixed freely.
	 */
	private GeneralPath createCellPath() {
		GeneralPath path = new GeneralPath();
		
		appendPathForCellLeftTopQuad(path);		
		
		appendPathForCellRightTopQuad(path);
		
		appendPathForCellRightBottomQuad(path);
		
		appendPathForCellLeftBottomQuad(path);
		
		return path;
	}


	private void appendPathForCellLeftTopQuad(GeneralPath path) {
		if (cellInfo.getRoundLeftTop()) {	
			// Quarter of the ellipse inscribed in rect, from 180° (left middle) clockwise to 90°
			// (top middle). On the still-empty path, connect=true just starts the subpath at the
			// arc's first point.
			Arc2D arc = new Arc2D.Double(rect, 180f, -90f, Arc2D.OPEN);
			path.append(arc, true);
		} else {
			// A square corner starts at the left middle, which is the point a left-bottom quadrant
			// returns to.
			path.moveTo((float)rect.x, (float)rect.getCenterY());
			path.lineTo((float)rect.x, (float)rect.y);
			path.lineTo((float)rect.getCenterX(), (float)rect.y);
		}
	}

	private void appendPathForCellRightTopQuad(GeneralPath path) {
		if (cellInfo.getRoundRightTop()) {
			// Continues from the top middle along the arc down to the right middle (90° to 0°).
			Arc2D arc = new Arc2D.Double(rect, 90f, -90f, Arc2D.OPEN);
			path.append(arc, true);
		} else {
			path.lineTo((float)rect.getMaxX(), (float)rect.y);
			path.lineTo((float)rect.getMaxX(), (float)rect.getCenterY());
		}
	}
	
	private void appendPathForCellLeftBottomQuad(GeneralPath path) {
		if (cellInfo.getRoundLeftBottom()) {
			// From the bottom middle back up to the left middle (270° to 180°). The subpath is
			// left open here, and Graphics2D.fill closes it implicitly.
			Arc2D arc = new Arc2D.Double(rect, 270f, -90f, Arc2D.OPEN);
			path.append(arc, true);
		} else {
			path.lineTo((float)rect.x, (float)rect.getMaxY());
			// Closes back to the left-middle start point after passing through the square
			// bottom-left corner.
			path.closePath();
		}
	}

	private void appendPathForCellRightBottomQuad(GeneralPath path) {
		if (cellInfo.getRoundRightBottom()) {
			// From the right middle to the bottom middle (0° to -90°).
			Arc2D arc = new Arc2D.Double(rect, 0f, -90f, Arc2D.OPEN);
			path.append(arc, true);
		} else {
			path.lineTo((float)rect.getMaxX(), (float)rect.getMaxY());
			path.lineTo((float)rect.getCenterX(), (float)rect.getMaxY());
		}
	}

	
	/**
	 * Draws only the cell's lines, in the current scale; the rectangle is used as passed, with no
	 * applyScaleRate conversion as in fillCell.
	 */
	public void drawCell(Rectangle rect) {	
	
		this.rect = rect;
		
		this.cellInfo.checkPositionRound(tableInfo);
 
		
		this.drawCellLine();
	}

	
	/**
	 * Borders are drawn before the diagonals, so diagonals paint over them. Each line is skipped
	 * when its style is None.
	 */
	private void drawCellLine() {
		
		
		
		Pen p = cellInfo.getLeftLine();
		if (p.getStyle() != LineStyle.None) {
			this.applyPen(p);
			this.drawCellLineLeft();
		}
		p = cellInfo.getTopLine();
		if (p.getStyle() != LineStyle.None) {
			this.applyPen(p);
			this.drawCellLineTop();
		}
		p = cellInfo.getRightLine();
		if (p.getStyle() != LineStyle.None) {
			this.applyPen(p);
			this.drawCellLineRight();
		}
		p = cellInfo.getBottomLine();
		if (p.getStyle() != LineStyle.None) {
			this.applyPen(p);
			this.drawCellLineBottom();
		}
		p = cellInfo.getFrontDiagonalLine();
		if (p.getStyle() != LineStyle.None) {
			this.applyPen(p);
			this.drawCellLineFDiagonal();
		}
		p = cellInfo.getBackDiagonalLine();
		if (p.getStyle() != LineStyle.None) {
			this.applyPen(p);
			this.drawCellLineBDiagonal();
		}
	}

	private void drawCellLineLeft() {
		// A DoubleLine is two strokes of the same pen, one shifted outward and one inward by the
		// line's cell width. InnerLine draws only the inward stroke, and every other style draws a
		// single stroke on the edge.
		if (cellInfo.getLeftLine().getStyle() == LineStyle.DoubleLine) {
			this.drawCellLineLeftOuter();
			this.drawCellLineLeftInner();
		} else if (cellInfo.getLeftLine().getStyle() == LineStyle.InnerLine) {
			this.drawCellLineLeftInner();
		} else {
			this.drawCellLineLeftNormal();
		}
	}

	
	private void drawCellLineLeftNormal() {
		// The line's length is adjusted by the margins of the adjoining top and bottom lines,
		// computed from their width and style.
		int topMargin       = RectSizeLib.getWidthMarginNormal(cellInfo.getTopLine().getWidth(), cellInfo.getTopLine().getStyle());
		int bottomMargin    = RectSizeLib.getWidthMarginNormal(cellInfo.getBottomLine().getWidth(), cellInfo.getBottomLine().getStyle());
		int xMargin			= 0;
		drawCellLineLeft(-topMargin, bottomMargin, xMargin);
	}
	
	private void drawCellLineLeftOuter() {
		int topMargin       = RectSizeLib.getWidthMarginOuter(cellInfo.getTopLine().getWidth(), cellInfo.getTopLine().getStyle());
		int bottomMargin    = RectSizeLib.getWidthMarginOuter(cellInfo.getBottomLine().getWidth(), cellInfo.getBottomLine().getStyle());
		// Negative, so the outer stroke lies left of the cell edge, outside the cell.
		int xMargin			= -RectSizeLib.getCellLineWidth(cellInfo.getLeftLine().getWidth());
		drawCellLineLeft(-topMargin, bottomMargin, xMargin);
	}
	
	private void drawCellLineLeftInner() {
		int topMargin       = RectSizeLib.getWidthMarginInner(cellInfo.getTopLine().getWidth(), cellInfo.getTopLine().getStyle());
		int bottomMargin    = RectSizeLib.getWidthMarginInner(cellInfo.getBottomLine().getWidth(), cellInfo.getBottomLine().getStyle());
		int xMargin			= RectSizeLib.getCellLineWidth(cellInfo.getLeftLine().getWidth());
		drawCellLineLeft(-topMargin, bottomMargin, xMargin);
	}
	
	/**
	 * The top margin is passed negated, so a positive margin starts the line above rect.y. For
	 * example, rect (10,20,100,40) with margins 1 and 2 and xMargin 0 draws x=10 from y=19 to
	 * y=62. When either left corner is rounded, the side is split at middle=(20+60)/2=40. Each
	 * half is then a straight segment or a 45-degree arc of the corner.
	 */
	private void drawCellLineLeft(int topMargin, int bottomMargin, int xMargin) {
		int x = rect.x + xMargin;
		int y1 = rect.y + topMargin;
		int y2 = (rect.y + rect.height) + bottomMargin;
		
		if (!cellInfo.getRoundLeftTop() && !cellInfo.getRoundLeftBottom()) {
			pg.getGraphics().drawLine(x, y1, x, y2);

		} else {
			int middle = ((rect.y + (rect.y + rect.height)) / 2);
			if (!cellInfo.getRoundLeftTop()) {
				pg.getGraphics().drawLine(x, y1, x, middle);

			} else {
				// The left-top corner arc spans 135° to 180°; the other half of that corner, 90°
				// to 135°, belongs to the top line.
				this.drawArc45(rect, 135, xMargin);
			}
			if (!cellInfo.getRoundLeftBottom()) {
				pg.getGraphics().drawLine(x, middle, x, y2);
			} else {
				this.drawArc45(rect, 180, xMargin);
			}
		}
	}
	

	
		
	/**
	 * Same dispatch as the left side, with strokes shifted up (outer) or down (inner).
	 */
	private void drawCellLineTop() {
	
		if (cellInfo.getTopLine().getStyle() == LineStyle.DoubleLine) {
			
			this.drawCellLineTopOuter();
			this.drawCellLineTopInner();
		
		} else if (cellInfo.getTopLine().getStyle() == LineStyle.InnerLine) {
			
			this.drawCellLineTopInner();
		
		} else {
			
			this.drawCellLineTopNormal();
		
		}
	}
	
	private void drawCellLineTopNormal() {
		
		int leftMargin      = RectSizeLib.getWidthMarginNormal(cellInfo.getLeftLine().getWidth(), cellInfo.getLeftLine().getStyle());
		int rightMargin    = RectSizeLib.getWidthMarginNormal(cellInfo.getRightLine().getWidth(), cellInfo.getRightLine().getStyle());
		
		drawCellLineTop(-leftMargin, rightMargin, 0);
	}
	
	private void drawCellLineTopOuter() {
		
		int leftMargin       = RectSizeLib.getWidthMarginOuter(cellInfo.getLeftLine().getWidth(), cellInfo.getLeftLine().getStyle());
		int rightMargin      = RectSizeLib.getWidthMarginOuter(cellInfo.getRightLine().getWidth(), cellInfo.getRightLine().getStyle());
		int yMargin			 = -RectSizeLib.getCellLineWidth(cellInfo.getTopLine().getWidth());
		
		drawCellLineTop(-leftMargin, rightMargin, yMargin);
	}
	
	private void drawCellLineTopInner() {
		
		int leftMargin       = RectSizeLib.getWidthMarginInner(cellInfo.getLeftLine().getWidth(), cellInfo.getLeftLine().getStyle());
		int rightMargin      = RectSizeLib.getWidthMarginInner(cellInfo.getRightLine().getWidth(), cellInfo.getRightLine().getStyle());
		int yMargin			 = RectSizeLib.getCellLineWidth(cellInfo.getTopLine().getWidth());
		
		drawCellLineTop(-leftMargin, rightMargin, yMargin);
	}
	

	
	/**
	 * Horizontal counterpart of the left-side drawing: x1 and x2 are stretched by the neighbouring
	 * side margins, and a rounded top corner replaces that half with a 45-degree arc.
	 */
	private void drawCellLineTop(int leftMargin, int rightMargin, int yMargin) {							
		int x1 = rect.x + leftMargin;
		int y = rect.y + yMargin;
		int x2 = (rect.x + rect.width) + rightMargin;						
		if (!cellInfo.getRoundLeftTop() && !cellInfo.getRoundRightTop()) {		
			pg.getGraphics().drawLine(x1, y, x2, y);
		} else {			
			int middle = ((rect.x + (rect.x + rect.width)) / 2);
			if (!cellInfo.getRoundLeftTop()) {				
				pg.getGraphics().drawLine(x1, y, middle, y);
			} else {				
				this.drawArc45(rect, 90, yMargin);
			}
			if (!cellInfo.getRoundRightTop()) {				
				pg.getGraphics().drawLine(middle, y, x2, y);
			} else {				
				// The right-top corner's upper half, 45° to 90°; the right line draws 0° to 45°.
				this.drawArc45(rect, 45, yMargin);
			}
		}
	}

	

	private void drawCellLineRight() {
		if (cellInfo.getRightLine().getStyle() == LineStyle.DoubleLine) {
			this.drawCellLineRightOuter();
			this.drawCellLineRightInner();
		} else if (cellInfo.getRightLine().getStyle() == LineStyle.InnerLine) {
			this.drawCellLineRightInner();
		} else {
			this.drawCellLineRightNormal();
		}
	}
	
	
	private void drawCellLineRightNormal() {
		int topMargin        = RectSizeLib.getWidthMarginNormal(cellInfo.getTopLine().getWidth(), cellInfo.getTopLine().getStyle());
		int bottomMargin    = RectSizeLib.getWidthMarginNormal(cellInfo.getBottomLine().getWidth(), cellInfo.getBottomLine().getStyle());
		int xMargin			= 0;
		drawCellLineRight(-topMargin, bottomMargin, xMargin);
	}
	
	private void drawCellLineRightOuter() {
		int topMargin        = RectSizeLib.getWidthMarginOuter(cellInfo.getTopLine().getWidth(), cellInfo.getTopLine().getStyle());
		int bottomMargin    = RectSizeLib.getWidthMarginOuter(cellInfo.getBottomLine().getWidth(), cellInfo.getBottomLine().getStyle());
		// On the right side outward is +x, so the outer stroke uses a positive offset, opposite to
		// the left side.
		int xMargin			= RectSizeLib.getCellLineWidth(cellInfo.getRightLine().getWidth());
		drawCellLineRight(-topMargin, bottomMargin, xMargin);
	}
	
	private void drawCellLineRightInner() {
		int topMargin        = RectSizeLib.getWidthMarginInner(cellInfo.getTopLine().getWidth(), cellInfo.getTopLine().getStyle());
		int bottomMargin    = RectSizeLib.getWidthMarginInner(cellInfo.getBottomLine().getWidth(), cellInfo.getBottomLine().getStyle());
		int xMargin			= -RectSizeLib.getCellLineWidth(cellInfo.getRightLine().getWidth());
		drawCellLineRight(-topMargin, bottomMargin, xMargin);
	}
	
	private void drawCellLineRight(int topMargin, int bottomMargin, int xMargin) {
		int x = (rect.x + rect.width) + xMargin;
		int y1 = rect.y + topMargin;
		int y2 = (rect.y + rect.height) + bottomMargin;
		
		if (!cellInfo.getRoundRightTop() && !cellInfo.getRoundRightBottom()) {
			pg.getGraphics().drawLine(x, y1, x, y2);

		} else {
			int middle = ((rect.y + (rect.y + rect.height)) / 2);
			if (!cellInfo.getRoundRightTop()) {
				pg.getGraphics().drawLine(x, y1, x, middle);
			} else {
				// xMargin is negated because drawArc45 shrinks the ellipse for a positive value.
				// An outer right stroke (positive xMargin) must enlarge it, and an inner one must
				// shrink it.
				this.drawArc45(rect, 0, -xMargin);
			}
			if (!cellInfo.getRoundRightBottom()) {
				pg.getGraphics().drawLine(x, middle, x, y2);
			} else {
				this.drawArc45(rect, 315, -xMargin);
			}
		}
	}
		

	
	private void drawCellLineBottom() {
		if (cellInfo.getBottomLine().getStyle() == LineStyle.DoubleLine) {
			this.drawCellLineBottomOuter();
			this.drawCellLineBottomInner();
		} else if (cellInfo.getBottomLine().getStyle() == LineStyle.InnerLine) {
			this.drawCellLineBottomInner();
		} else {
			this.drawCellLineBottomNormal();
		}
	}

	private void drawCellLineBottomNormal() {
		int leftMargin    	= RectSizeLib.getWidthMarginNormal(cellInfo.getLeftLine().getWidth(), cellInfo.getLeftLine().getStyle());
		int rightMargin    	= RectSizeLib.getWidthMarginNormal(cellInfo.getRightLine().getWidth(), cellInfo.getRightLine().getStyle());
		int yMargin			= 0;
		drawCellLineBottom(-leftMargin, rightMargin, yMargin);
	}
	
	private void drawCellLineBottomOuter() {
		int leftMargin      = RectSizeLib.getWidthMarginOuter(cellInfo.getLeftLine().getWidth(), cellInfo.getLeftLine().getStyle());
		int rightMargin     = RectSizeLib.getWidthMarginOuter(cellInfo.getRightLine().getWidth(), cellInfo.getRightLine().getStyle());
		// On the bottom side outward is +y, so the outer stroke is shifted down.
		int yMargin			= RectSizeLib.getCellLineWidth(cellInfo.getBottomLine().getWidth());
		drawCellLineBottom(-leftMargin, rightMargin, yMargin);
	}
	
	private void drawCellLineBottomInner() {
		int leftMargin      = RectSizeLib.getWidthMarginInner(cellInfo.getLeftLine().getWidth(), cellInfo.getLeftLine().getStyle());
		int rightMargin     = RectSizeLib.getWidthMarginInner(cellInfo.getRightLine().getWidth(), cellInfo.getRightLine().getStyle());
		int yMargin			= -RectSizeLib.getCellLineWidth(cellInfo.getBottomLine().getWidth());
		drawCellLineBottom(-leftMargin, rightMargin, yMargin);
	}
	
	private void drawCellLineBottom(int leftMargin, int rightMargin, int yMargin) {
		int x1 = rect.x + leftMargin;
		int y = (rect.y + rect.height) + yMargin;
		int x2 = (rect.x + rect.width) + rightMargin;
		
		if (!cellInfo.getRoundLeftBottom() && !cellInfo.getRoundRightBottom()) {
			pg.getGraphics().drawLine(x1, y, x2, y);

		} else {
			int middle = ((rect.x + (rect.x + rect.width)) / 2);
			if (!cellInfo.getRoundLeftBottom()) {
				pg.getGraphics().drawLine(x1, y, middle, y);
			} else {
				// Negated for the same reason as the right side. 225° to 270° is the bottom half
				// of the left-bottom corner, and 270° to 315° is the bottom half of the
				// right-bottom corner.
				this.drawArc45(rect, 225, -yMargin);
			}
			if (!cellInfo.getRoundRightBottom()) {
				pg.getGraphics().drawLine(middle, y, x2, y);

			} else {
				this.drawArc45(rect, 270, -yMargin);
			}
		}
	}
		
	/**
	 * Cell front diagonal, bottom-left to top-right. A rounded end is pulled onto the corner arc
	 * at 45° using the same (half size)*(1-0.7071) offset as the table diagonals.
	 */
	private void drawCellLineFDiagonal() {

		double roundRate = 0.7071;
		
		int x1, y1, x2, y2;
		
		x1 = rect.x;
		y1 = (rect.y + rect.height);
		x2 = (rect.x + rect.width);
		y2 = rect.y;
		
		if( this.cellInfo.getRoundLeftBottom() ) {
			x1 += (int)((rect.width/2)*(1.0-roundRate));
			y1 -= (int)((rect.height/2)*(1.0-roundRate));
		}
		
		if(this.cellInfo.getRoundRightTop()  ) {
			x2 -= (int)((rect.width/2)*(1.0-roundRate));
			y2 += (int)((rect.height/2)*(1.0-roundRate));
		}
		
		pg.getGraphics().drawLine(x1, y1, x2, y2);
		
	}

	/**
	 * Cell back diagonal, top-left to bottom-right, trimmed onto the arc at a rounded left-top or
	 * right-bottom corner.
	 */
	private void drawCellLineBDiagonal() {

		double roundRate = 0.7071;
		
		int x1, y1, x2, y2;
		
		x1 = rect.x;
		y1 = rect.y;
		x2 = (rect.x + rect.width);
		y2 = rect.y + rect.height;
		
		if( this.cellInfo.getRoundLeftTop() ) {
			x1 += (int)((rect.width/2)*(1.0-roundRate));
			y1 += (int)((rect.height/2)*(1.0-roundRate));
		}
		
		if(this.cellInfo.getRoundRightBottom()  ) {
			x2 -= (int)((rect.width/2)*(1.0-roundRate));
			y2 -= (int)((rect.height/2)*(1.0-roundRate));
		}
		
		pg.getGraphics().drawLine(x1, y1, x2, y2);
		

	}
	
	
	/**
	 * Draws a 45-degree arc counter-clockwise from startAngle on the ellipse inscribed in rc,
	 * inset by modify on every side; a negative modify grows the ellipse instead. For example, rc
	 * (0,0,100,60) with modify 2 uses the box (2,2,96,56).
	 */
	private void drawArc45(Rectangle rc, int startAngle, int modify)
	{
		pg.getGraphics().drawArc(rc.x + modify, rc.y + modify, rc.width - modify *2, rc.height - modify * 2, startAngle, 45);
		
	}





}
