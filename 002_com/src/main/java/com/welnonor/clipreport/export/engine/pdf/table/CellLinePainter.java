/*
 * Draws the four border lines and two diagonals of one table cell on a PDF page. It handles double
 * and inner line styles and the table's rounded corners. setTable caches table-wide facts: size,
 * outer line style and corner flags. draw, through setInformation, then loads the cell's position,
 * span, rect and six resolved line styles into fields that every helper reads. The instance
 * therefore holds state between calls: setTable must come before the cells of that table, and the
 * fields always describe the last cell loaded. Each edge is drawn as an outer and an inner line,
 * an inner line only, nothing, or a normal line. Its ends are stretched by margins that
 * RectSizeLib derives from the adjoining edges. At a rounded table corner, the half of the edge
 * nearest that corner becomes a 45-degree arc.
 */
package com.welnonor.clipreport.export.engine.pdf.table;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.RectSizeLib;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.common.TableCellLineExtractor;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.export.engine.pdf.ShapePainter;

/**
 * table cell의 line을 paint 한다.
 */
public class CellLinePainter {
	private ShapePainter shapePainter;
	private EngineForPDFIText engine;
	/**
	 * Cached by setTable and shared by every cell drawn afterwards. If setTable is never called,
	 * the corner flags stay false and no arc is ever drawn.
	 */
	private int tableRowCount, tableColumnCount;
	private StyleLine tableOutterLineStyle;
	private boolean tableLeftTopRounded, tableRightTopRounded, tableLeftBottomRounded, tableRightBottomRounded;
	/******************************************************************
	 * The informations of target table cell
	 ******************************************************************/
	private int rowIndex, colIndex, rowSpan, colSpan;
	/**
	 * Rect of the current cell on the page. It is replaced on each setInformation call, so the
	 * helpers must run only after it.
	 */
	private Rect area;
	/**
	 * Resolved styles of the current cell's six lines. The four edge styles also feed the end
	 * margins of the edges that meet them.
	 */
	private StyleLine leftLineStyle, topLineStyle, rightLineStyle, bottomLineStyle, bdiagonalLineStyle, fdiagonalLineStyle;

	public CellLinePainter(ShapePainter shapePainter, EngineForPDFIText engine) {
		this.shapePainter = shapePainter;
		this.engine = engine;
	}

	/**
	 * Must be called before cells of this table are drawn. setInformation passes the cached outer
	 * line style and counts to TableCellLineExtractor, and the rounding checks compare against the
	 * counts.
	 */
	public void setTable(DocumentTable documentTable) {
		tableRowCount = documentTable.getRowCount();
		tableColumnCount = documentTable.getColumnCount();
		tableOutterLineStyle = engine.getLineStyle(documentTable.getOutterlineStyleKey());
		tableLeftTopRounded = documentTable.isRoundLeftTop();
		tableRightTopRounded = documentTable.isRoundRightTop();
		tableLeftBottomRounded = documentTable.isRoundLeftBottom();
		tableRightBottomRounded = documentTable.isRoundRightBottom();
	}

	/**
	 * Edges are drawn in this fixed order: left, top, right, bottom, back diagonal, front
	 * diagonal. The shared painter's style is reset before each edge.
	 */
	public void draw(DocumentTableCellNormal cell) {
		setInformation(cell);
		drawLeftLine();
		drawTopLine();
		drawRightLine();
		drawBottomLine();
		drawBDiagonalLine();
		drawFDiagonalLine();
	}

	/**
	 * Left and top styles are resolved from the cell plus the table's outer line style. Right and
	 * bottom also receive the table's column or row count. The diagonals come straight from the
	 * engine by key, without the outer style.
	 */
	public void setInformation(DocumentTableCellNormal cell) {
		rowIndex = cell.getRowIndex();
		colIndex = cell.getColIndex();
		rowSpan = cell.getRowSpan();
		colSpan = cell.getColSpan();
		area = cell.getRectInPage();
		leftLineStyle = TableCellLineExtractor.getLeftLineStyle(cell, tableOutterLineStyle, engine.getStyleManager());
		topLineStyle = TableCellLineExtractor.getTopLineStyle(cell, tableOutterLineStyle, engine.getStyleManager());
		rightLineStyle = TableCellLineExtractor.getRightLineStyle(cell, tableOutterLineStyle, tableColumnCount, engine.getStyleManager());
		bottomLineStyle = TableCellLineExtractor.getBottomLineStyle(cell, tableOutterLineStyle, tableRowCount, engine.getStyleManager());
		bdiagonalLineStyle = engine.getLineStyle(cell.getBackDiagonalLineStyleKey());
		fdiagonalLineStyle = engine.getLineStyle(cell.getFrontDiagonalLineStyleKey());
	}

	/**
	 * True only when the table's left-top corner is rounded and the cell starts in row 0 and
	 * column 0.
	 */
	public boolean isLeftTopRound() {
		if (tableLeftTopRounded == false) {
			return false;
		}
		if (rowIndex != 0 || colIndex != 0) {
			return false;
		}
		return true;
	}

	/**
	 * A cell reaches the last row when its index plus its span equals the row count. For example,
	 * with 5 rows, a cell at row 3 with rowSpan 2 gives 3 + 2 = 5 and counts as bottom; the same
	 * cell with rowSpan 1 does not.
	 */
	public boolean isLeftBottomRound() {
		if (tableLeftBottomRounded == false) {
			return false;
		}
		if (rowIndex + rowSpan != tableRowCount || colIndex != 0) {
			return false;
		}
		return true;
	}

	/**
	 * Needs row 0 and a column span that ends at the last column, e.g. colIndex 2 with colSpan 2
	 * in a 4-column table.
	 */
	public boolean isRightTopRound() {
		if (tableRightTopRounded == false) {
			return false;
		}
		if (rowIndex != 0 || colIndex + colSpan != tableColumnCount) {
			return false;
		}
		return true;
	}

	/**
	 * Needs both spans to reach the table's last row and last column.
	 */
	public boolean isRightBottomRound() {
		if (tableRightBottomRounded == false) {
			return false;
		}
		if (rowIndex + rowSpan != tableRowCount || colIndex + colSpan != tableColumnCount) {
			return false;
		}
		return true;
	}

	/*
	 * left line
	 */
	private void drawLeftLine() {
		// The drawing style is set (line type, color, width, etc.)
		shapePainter.setStyle(leftLineStyle);
		if (leftLineStyle.getStyle() == LineStyle.DoubleLine) {
			/******************************************************************
			 * double line인 경우 단일선 두개로 처리한다.
			 ******************************************************************/
			// Double line인 경우 두개의 line을 그려야 한다.
			// --------
			// | |
			// | |
			// | |
			// --------
			// 위와 같은 모양임으로 외곽 line과 내부 line을 모두 그려준다.
			leftOuterLine();
			leftInnerLine();
		} else if (leftLineStyle.getStyle() == LineStyle.InnerLine) {
			leftInnerLine();
		} else {
			if (leftLineStyle.getStyle() == LineStyle.None) {
				// line이 없음. 따로 처리 필요 없음
			} else {
				leftNormalLine();
			}
		}
	}

	/*
	 * left 외곽선을 그린다.
	 */
	private void leftOuterLine() {
		// The outer line's ends are stretched by the outer margins of the top and bottom lines. It
		// is moved left, away from the cell, by the left line's cell width.
		int topMargin = RectSizeLib.getWidthMarginOuter(topLineStyle.getWidth(), topLineStyle.getStyle());
		int bottomMargin = RectSizeLib.getWidthMarginOuter(bottomLineStyle.getWidth(), bottomLineStyle.getStyle());
		int xMargin = -RectSizeLib.getCellLineWidth(leftLineStyle.getWidth());
		leftLine(-topMargin, bottomMargin, xMargin);
	}

	/*
	 * left 내부선을 그린다.
	 */
	private void leftInnerLine() {
		// The inner line uses the inner margins of the adjoining lines and moves right, into the
		// cell, by the same width.
		int topMargin = RectSizeLib.getWidthMarginInner(topLineStyle.getWidth(), topLineStyle.getStyle());
		int bottomMargin = RectSizeLib.getWidthMarginInner(bottomLineStyle.getWidth(), bottomLineStyle.getStyle());
		int xMargin = RectSizeLib.getCellLineWidth(leftLineStyle.getWidth());
		leftLine(-topMargin, bottomMargin, xMargin);
	}

	/*
	 * left 일반선을 긋는다.
	 */
	private void leftNormalLine() {
		int topMargin = RectSizeLib.getWidthMarginNormal(topLineStyle.getWidth(), topLineStyle.getStyle());
		int bottomMargin = RectSizeLib.getWidthMarginNormal(bottomLineStyle.getWidth(), bottomLineStyle.getStyle());
		leftLine(-topMargin, bottomMargin, 0);
	}

	/*
	 * left를 그린다
	 * 
	 * @param topMargin 상단 여백
	 * 
	 * @param bottomMargin 하단 여백
	 * 
	 * @param xMargin x축 여백
	 */
	private void leftLine(int topMargin, int bottomMargin, int xMargin) {
		// topMargin arrives negated, so a positive margin from RectSizeLib moves the start above
		// area.top, while bottomMargin moves the end below area.bottom.
		int x = area.left + xMargin;
		int y1 = area.top + topMargin;
		int y2 = area.bottom + bottomMargin;
		if (isLeftTopRound() == false && isLeftBottomRound() == false) {
			shapePainter.line(x, y1, x, y2);
		} else {
			// Only the half of the edge nearest a rounded corner becomes an arc; the other half
			// stays straight from the integer midpoint. For example, top 10 and bottom 25 give
			// middle 17.
			int middle = (area.top + area.bottom) / 2;
			if (isLeftTopRound() == false) {
				shapePainter.line(x, y1, x, middle);
			} else {
				// The arc lies on the ellipse inscribed in the cell rect, grown or shrunk by
				// xMargin so that double lines stay parallel. Left-top covers 135 to 180 degrees;
				// left-bottom below covers 180 to 225.
				shapePainter.arc(area.left + xMargin, area.top + xMargin, area.right - xMargin, area.bottom - xMargin, 135, 45);
			}
			if (isLeftBottomRound() == false) {
				shapePainter.line(x, middle, x, y2);
			} else {
				shapePainter.arc(area.left + xMargin, area.top + xMargin, area.right - xMargin, area.bottom - xMargin, 180, 45);
			}
		}
	}

	/*
	 * top line
	 */
	private void drawTopLine() {
		// The drawing style is set (line type, color, width, etc.)
		shapePainter.setStyle(topLineStyle);
		// Same branching as the left edge: DoubleLine gives outer then inner, InnerLine gives
		// inner only, None draws nothing, and any other style gives a normal line.
		if (topLineStyle.getStyle() == LineStyle.DoubleLine) {
			topOutterLine();
			topInnerLine();
		} else if (topLineStyle.getStyle() == LineStyle.InnerLine) {
			topInnerLine();
		} else {
			if (topLineStyle.getStyle() == LineStyle.None) {
				// none line
			} else {
				topNormalLine();
			}
		}
	}

	/*
	 * top의 외곽선
	 */
	private void topOutterLine() {
		int leftMargin = RectSizeLib.getWidthMarginOuter(leftLineStyle.getWidth(), leftLineStyle.getStyle());
		int rightMargin = RectSizeLib.getWidthMarginOuter(rightLineStyle.getWidth(), rightLineStyle.getStyle());
		// Outer top line is shifted by the negated line width and the inner one by the positive
		// width, mirroring the left edge.
		int yMargin = -RectSizeLib.getCellLineWidth(topLineStyle.getWidth());
		topLine(-leftMargin, rightMargin, yMargin);
	}

	/*
	 * top의 내부선
	 */
	private void topInnerLine() {
		int leftMargin = RectSizeLib.getWidthMarginInner(leftLineStyle.getWidth(), leftLineStyle.getStyle());
		int rightMargin = RectSizeLib.getWidthMarginInner(rightLineStyle.getWidth(), rightLineStyle.getStyle());
		int yMargin = RectSizeLib.getCellLineWidth(topLineStyle.getWidth());
		topLine(-leftMargin, rightMargin, yMargin);
	}

	/*
	 * top의 일반선
	 */
	private void topNormalLine() {
		int leftMargin = RectSizeLib.getWidthMarginNormal(leftLineStyle.getWidth(), leftLineStyle.getStyle());
		int rightMargin = RectSizeLib.getWidthMarginNormal(rightLineStyle.getWidth(), rightLineStyle.getStyle());
		topLine(-leftMargin, rightMargin, 0);
	}

	/*
	 * top을 그린다
	 * 
	 * @param leftMargin 왼쪽 여백
	 * 
	 * @param rightMargin 오른쪽 여백
	 * 
	 * @param yMargin y축 여백
	 */
	private void topLine(int leftMargin, int rightMargin, int yMargin) {
		int x1 = area.left + leftMargin;
		int y = area.top + yMargin;
		int x2 = area.right + rightMargin;
		if (isLeftTopRound() == false && isRightTopRound() == false) {
			shapePainter.line(x1, y, x2, y);
		} else {
			// The split point is the horizontal midpoint of the cell. The top edge's arcs start at
			// 90 degrees (left half) and at 45 degrees (right half), each spanning 45.
			int middle = (area.left + area.right) / 2;
			if (isLeftTopRound() == false) {
				shapePainter.line(x1, y, middle, y);
			} else {
				shapePainter.arc(area.left + yMargin, area.top + yMargin, area.right - yMargin, area.bottom - yMargin, 90, 45);
			}
			if (isRightTopRound() == false) {
				shapePainter.line(middle, y, x2, y);
			} else {
				shapePainter.arc(area.left + yMargin, area.top + yMargin, area.right - yMargin, area.bottom - yMargin, 45, 45);
			}
		}
	}

	/*
	 * to draw right line (not include diagonal line)
	 */
	private void drawRightLine() {
		// The drawing style is set (line type, color, width, etc.)
		shapePainter.setStyle(rightLineStyle);
		if (rightLineStyle.getStyle() == LineStyle.DoubleLine) {
			rightOutterLine();
			rightInnerLine();
		} else if (rightLineStyle.getStyle() == LineStyle.InnerLine) {
			rightInnerLine();
		} else {
			if (rightLineStyle.getStyle() == LineStyle.None) {
				// none line
			} else {
				rightNormalLine();
			}
		}
	}

	/*
	 * right 외곽선
	 */
	private void rightOutterLine() {
		int topMargin = RectSizeLib.getWidthMarginOuter(topLineStyle.getWidth(), topLineStyle.getStyle());
		int bottomMargin = RectSizeLib.getWidthMarginOuter(bottomLineStyle.getWidth(), bottomLineStyle.getStyle());
		// Signs are reversed from the left edge: the outer right line moves by plus the width,
		// away from the cell, and the inner one by minus the width.
		int xMargin = RectSizeLib.getCellLineWidth(rightLineStyle.getWidth());
		rightLine(-topMargin, bottomMargin, xMargin);
	}

	/*
	 * right 내부선
	 */
	private void rightInnerLine() {
		int topMargin = RectSizeLib.getWidthMarginInner(topLineStyle.getWidth(), topLineStyle.getStyle());
		int bottomMargin = RectSizeLib.getWidthMarginInner(bottomLineStyle.getWidth(), bottomLineStyle.getStyle());
		int xMargin = -RectSizeLib.getCellLineWidth(rightLineStyle.getWidth());
		rightLine(-topMargin, bottomMargin, xMargin);
	}

	/*
	 * right 일반선
	 */
	private void rightNormalLine() {
		int topMargin = RectSizeLib.getWidthMarginNormal(topLineStyle.getWidth(), topLineStyle.getStyle());
		int bottomMargin = RectSizeLib.getWidthMarginNormal(bottomLineStyle.getWidth(), bottomLineStyle.getStyle());
		rightLine(-topMargin, bottomMargin, 0);
	}

	/*
	 * right를 그린다
	 * 
	 * @param topMargin 상단 여백
	 * 
	 * @param bottomMargin 하단 여백
	 * 
	 * @param xMargin x축 여백
	 */
	private void rightLine(int topMargin, int bottomMargin, int xMargin) {
		int x = area.right + xMargin;
		int y1 = area.top + topMargin;
		int y2 = area.bottom + bottomMargin;
		if (isRightTopRound() == false && isRightBottomRound() == false) {
			shapePainter.line(x, y1, x, y2);
		} else {
			// Arc boxes use area.left - xMargin and area.right + xMargin, so the positive outer
			// margin grows the ellipse, just as the negative one does on the left. The right-top
			// arc spans 0 to 45 degrees and the right-bottom arc 315 to 360.
			int middle = (area.top + area.bottom) / 2;
			if (isRightTopRound() == false) {
				shapePainter.line(x, y1, x, middle);
			} else {
				shapePainter.arc(area.left - xMargin, area.top - xMargin, area.right + xMargin, area.bottom + xMargin, 0, 45);
			}
			if (isRightBottomRound() == false) {
				shapePainter.line(x, middle, x, y2);
			} else {
				shapePainter.arc(area.left - xMargin, area.top - xMargin, area.right + xMargin, area.bottom + xMargin, 315, 45);
			}
		}
	}

	/*
	 * bottom line을 그린다
	 */
	private void drawBottomLine() {
		// The drawing style is set (line type, color, width, etc.)
		shapePainter.setStyle(bottomLineStyle);
		if (bottomLineStyle.getStyle() == LineStyle.DoubleLine) {
			bottomOutterLine();
			bottomInnerLine();
		} else if (bottomLineStyle.getStyle() == LineStyle.InnerLine) {
			bottomInnerLine();
		} else {
			if (bottomLineStyle.getStyle() == LineStyle.None) {
				// none line
			} else {
				bottomNormalLine();
			}
		}
	}

	/*
	 * bottom의 외곽선
	 */
	private void bottomOutterLine() {
		int leftMargin = RectSizeLib.getWidthMarginOuter(leftLineStyle.getWidth(), leftLineStyle.getStyle());
		int rightMargin = RectSizeLib.getWidthMarginOuter(rightLineStyle.getWidth(), rightLineStyle.getStyle());
		// For the bottom edge the outer line is shifted by plus the width and the inner line by
		// minus it, opposite to the top.
		int yMargin = RectSizeLib.getCellLineWidth(bottomLineStyle.getWidth());
		bottomLine(-leftMargin, rightMargin, yMargin);
	}

	/*
	 * bottom의 내부선
	 */
	private void bottomInnerLine() {
		int leftMargin = RectSizeLib.getWidthMarginInner(leftLineStyle.getWidth(), leftLineStyle.getStyle());
		int rightMargin = RectSizeLib.getWidthMarginInner(rightLineStyle.getWidth(), rightLineStyle.getStyle());
		int yMargin = -RectSizeLib.getCellLineWidth(bottomLineStyle.getWidth());
		bottomLine(-leftMargin, rightMargin, yMargin);
	}

	/*
	 * bottom 일반선
	 */
	private void bottomNormalLine() {
		int leftMargin = RectSizeLib.getWidthMarginNormal(leftLineStyle.getWidth(), leftLineStyle.getStyle());
		int rightMargin = RectSizeLib.getWidthMarginNormal(rightLineStyle.getWidth(), rightLineStyle.getStyle());
		bottomLine(-leftMargin, rightMargin, 0);
	}

	/*
	 * bottom을 그린다
	 * 
	 * @param leftMargin 왼쪽 여백
	 * 
	 * @param rightMargin 오른쪽 여백
	 * 
	 * @param yMargin y축 여백
	 */
	private void bottomLine(int leftMargin, int rightMargin, int yMargin) {
		int x1 = area.left + leftMargin;
		int y = area.bottom + yMargin;
		int x2 = area.right + rightMargin;
		if (isLeftBottomRound() == false && isRightBottomRound() == false) {
			shapePainter.line(x1, y, x2, y);
		} else {
			int middle = (area.left + area.right) / 2;
			if (isLeftBottomRound() == false) {
				shapePainter.line(x1, y, middle, y);
			} else {
				// Bottom arcs cover 225 to 270 degrees on the left and 270 to 315 on the right.
				// Together with the other six arcs, these eight 45-degree pieces make up the full
				// ellipse.
				shapePainter.arc(area.left - yMargin, area.top - yMargin, area.right + yMargin, area.bottom + yMargin, 225, 45);
			}
			if (isRightBottomRound() == false) {
				shapePainter.line(middle, y, x2, y);
			} else {
				shapePainter.arc(area.left - yMargin, area.top - yMargin, area.right + yMargin, area.bottom + yMargin, 270, 45);
			}
		}
	}

	/*
	 * to draw diagonal line that start from right-top to left-bottom
	 */
	private void drawFDiagonalLine() {
		if (fdiagonalLineStyle.getStyle() != LineStyle.None) {
			// 0.7071 is about cos 45°, so the ellipse point at 45° lies (w/2)(1 - 0.7071) in from
			// the corner along x, and likewise for the height. For example, width 100 and height
			// 60 move the end by (int)14.645 = 14 and (int)8.787 = 8, so the diagonal meets the
			// arc instead of the square corner.
			double roundRate = 0.7071;
			int x1 = area.left, y1 = area.bottom;
			int x2 = area.right, y2 = area.top;
			if (isLeftBottomRound()) {
				x1 += (int) (area.getWidth() / 2 * (1 - roundRate));
				y1 -= (int) (area.getHeight() / 2 * (1 - roundRate));
			}
			if (isRightTopRound()) {
				x2 -= (int) (area.getWidth() / 2 * (1 - roundRate));
				y2 += (int) (area.getHeight() / 2 * (1 - roundRate));
			}
			shapePainter.setStyle(fdiagonalLineStyle);
			shapePainter.line(x1, y1, x2, y2);
		}
	}

	/*
	 * to draw diagonal line that start from left-top to right-bottom
	 */
	private void drawBDiagonalLine() {
		// Same shortening as the front diagonal, applied at the left-top and right-bottom corners
		// when those are rounded. The style is set only when the line is actually drawn.
		if (bdiagonalLineStyle.getStyle() != LineStyle.None) {
			double roundRate = 0.7071;
			int x1 = area.left, y1 = area.top;
			int x2 = area.right, y2 = area.bottom;
			if (isLeftTopRound()) {
				x1 += (int) (area.getWidth() / 2 * (1 - roundRate));
				y1 += (int) (area.getHeight() / 2 * (1 - roundRate));
			}
			if (isRightBottomRound()) {
				x2 -= (int) (area.getWidth() / 2 * (1 - roundRate));
				y2 -= (int) (area.getHeight() / 2 * (1 - roundRate));
			}
			shapePainter.setStyle(bdiagonalLineStyle);
			shapePainter.line(x1, y1, x2, y2);
		}
	}

}
