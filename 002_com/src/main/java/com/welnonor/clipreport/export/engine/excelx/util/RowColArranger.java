/*
 * Builds a spreadsheet grid from layout coordinates: every left and right edge becomes a column
 * boundary and every top and bottom edge a row boundary, kept sorted and distinct in two TreeSets.
 * A rectangle is turned into an inclusive column and row index range by looking up the rank of its
 * edges. Before the lookup its edges are snapped to multiples of the coordinate error limit,
 * columns are mirrored for right-to-left sheets, and rows are shifted by a running start row.
 * Callers must add coordinates with the same snapping that lookups use, may widen the grid with
 * adjustExcelWidth or adjustExcelHeight, and call cumulateStartRow between stacked blocks.
 */
package com.welnonor.clipreport.export.engine.excelx.util;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.export.option.ExcelXOption;

import java.util.TreeSet;

public class RowColArranger {
	private TreeSet<Integer> xCoordinateList = new TreeSet<Integer>();
	private TreeSet<Integer> yCoordinateList =  new TreeSet<Integer>();
	private ExcelXOption option;
	/**
	 * Set once the gap-filling pass has run, so repeated calls add nothing until the matching
	 * deleteAll method clears it.
	 */
	private boolean adjustedColumn = false;
	private boolean adjustedRow = false;
	/**
	 * Row offset added to every converted rectangle; cumulateStartRow increases it and
	 * setStartRowToZero resets it to 0.
	 */
	private int startRowIndex;
	
	public RowColArranger(ExcelXOption option) {
		this.option = option;
		startRowIndex = 0;		
	}
	
	public Rect adjustError(Rect r) {
		// With a limit of 0 or 1 the rectangle is returned as it is; otherwise each edge is
		// snapped through the int overload.
		if ( option.getCoordinateErrorLimit() > 1 ) {
			Rect newRect = new Rect();
			newRect.left = adjustError(r.left);
			newRect.top = adjustError(r.top);
			newRect.right = adjustError(r.right);
			newRect.bottom = adjustError(r.bottom);
			
			return newRect;
		}
		else {
			return r;
		}
	}
	
	public int adjustError(int coordinate) {
		// Integer division truncates toward zero, so with a limit of 5, 23 becomes 20 and -3
		// becomes 0. The limit must be nonzero, since this overload divides without a check.
		return (coordinate / option.getCoordinateErrorLimit()) * (option.getCoordinateErrorLimit());
	}
	
	public void addCoordinateWithAdjustingError(Rect coordinate) {
		addCoordinate(adjustError(coordinate));
	}
	
	public void addCoordinate(Rect coordinate) {
		addXCoordinate(coordinate);
		addYCoordinate(coordinate);
	}
	
	public void addXCoordinate(Rect coordinate) {
		addXCoordinate(coordinate.left);
		addXCoordinate(coordinate.right);
	}
	
	public void addYCoordinate(Rect coordinate) {
		addYCoordinate(coordinate.top);
		addYCoordinate(coordinate.bottom);
	}
	
	public void addXCoordinateWithAdjustingError(int xCoordinate) {
		addXCoordinate(adjustError(xCoordinate));		
	}
	
	public void addXCoordinate(int xCoordinate) {
		xCoordinateList.add(xCoordinate);
	}
	
	public void addYCoordinateWithAdjustingError(int yCoordinate) {
		addYCoordinate(adjustError(yCoordinate));		
	}
	
	public void addYCoordinate(int yCoordinate) {
		yCoordinateList.add(yCoordinate);
	}
	
	public int getXCoordinateCount() {
		return xCoordinateList.size();
	}
	
	public int getYCoordinateCount() {
		return yCoordinateList.size();
	}
	
	public int getXCoordinate(int index) {
		// Builds a fresh array from the set on each call, so the cost grows with the number of
		// boundaries; the index must be below getXCoordinateCount().
		return (Integer)(xCoordinateList.toArray()[index]);		
	}
	
	public int getYCoordinate(int index) {
		return (Integer)(yCoordinateList.toArray()[index]);		
	}
	
	public int getRowIndex(int yCoordinate) {	
		if ( yCoordinateList.contains(yCoordinate) ) {
			// The index is the count of smaller boundaries: with {0, 100, 250}, 250 gives row 2.
			// Values not in the set give -1.
			return yCoordinateList.headSet(yCoordinate).size();
		}else{
			return -1;
		}
	}
	
	public int getColIndex(int xCoordinate) {		
		if ( xCoordinateList.contains(xCoordinate) ) {
			return xCoordinateList.headSet(xCoordinate).size();
		}else{
			return -1;
		}
	}
	
	public int getRowCount() {
		int count = getYCoordinateCount();
		// n boundaries enclose n - 1 rows; with fewer than two boundaries there are no rows and -1
		// is returned.
		if (count <= 1) {
			return -1;
		} else {
			return count - 1;
		}
	}
	
	public int getColCount() {
		int count = getXCoordinateCount();
		if (count <= 1) {
			return -1;
		} else {
			return count - 1;
		}
	}
	
	public int getRowHeight(int rowIndex) {
		if ( getYCoordinateCount() <= 1 ) {
			return -1;
		}
		else {
			// rowIndex must be below getRowCount(), because the next boundary is read as well.
			return getYCoordinate(rowIndex+1) - getYCoordinate(rowIndex);
		}
	}
	
	public int getColWidth(int colIndex) {
		if ( getXCoordinateCount()  <= 1 ) {
			return -1;
		}
		else {
			return getXCoordinate(colIndex+1) - getXCoordinate(colIndex);
		}
	}
	
	/**
	 * 오차를 보정한 좌표를 col, row로 변환하고 시작 row 만큼 이동한다.
	 */
	public Rect toRowColWithAdjustError(Rect coordinate) {
		Rect rowcol = toRowCol(adjustError(coordinate));
		
		offsetByStartRow(rowcol);
		
		return rowcol;
	}
	
	private void offsetByStartRow(Rect rowcol) {
		rowcol.offset(0, startRowIndex);		
	}
	
	/**
	 * 좌표를 col, row로 변환
	 */
	private Rect toRowCol(Rect coordinate) {
		Rect rowcol = new Rect();
		
		// Example with columns {0, 100, 250, 400}: left 100 and right 400 give columns 1 and 3.
		// Since the right edge is where the next column starts, the range becomes 1 to 2.
		int leftCol = getColIndex(coordinate.left);
		int rightCol = getColIndex(coordinate.right);
		int topRow = getRowIndex(coordinate.top);
		int bottomRow = getRowIndex(coordinate.bottom);
		
		// If any edge is missing from the sets, the Rect stays as its no-argument constructor
		// built it, and the right-to-left step below still runs on it.
		if ( leftCol == -1 || rightCol == -1 || topRow == -1 || bottomRow == -1 )
		{
			// 해당 좌표를 찾을 수 없을 때
		}
		else
		{			
			if (leftCol != rightCol) {
				rowcol.left = Math.min(leftCol, rightCol);
				rowcol.right = Math.max(leftCol, rightCol) - 1;
			} else {
				rowcol.left = Math.min(leftCol, rightCol);
				rowcol.right = Math.max(leftCol, rightCol);
			}

			if (topRow != bottomRow) {
				rowcol.top = topRow;
				rowcol.bottom = bottomRow - 1;
			} else {
				rowcol.top = topRow;
				rowcol.bottom = bottomRow;
			}
		}
		
		adjustRightToLeft(rowcol);
		
		return rowcol;
	}
	
	private void adjustRightToLeft(Rect rowcol) {
		if ( option.isRightToLeft() ) {
			int left = rowcol.left;
			// Mirrors the inclusive range: with 3 columns, 1 to 2 becomes 0 to 1.
			rowcol.left = getColCount() - rowcol.right - 1;
			rowcol.right = getColCount() - left - 1;
		}
	}
	
	public void deleteAllRowCol() {
		deleteAllRow();
		deleteAllCol();
	}
	
	public void deleteAllRow() {
		adjustedRow = false;
		yCoordinateList.clear();
	}

	public void deleteAllCol() {
		adjustedColumn = false;
		xCoordinateList.clear();
	}
	
	public void adjustExcelWidth() {		
		if ( adjustedColumn == false ) {
			int previous = 0;
			int current = 0;

			// Gaps wider than this are split into 2000-unit columns. Boundaries 0 and 4500 gain
			// 2000 and 4000. Boundaries 0 and 4000 gain only 2000, because the loop stops once the
			// next step would reach the boundary.
			int gap = 2000;

			// 추가되는 좌표와 섞이지 않도록 기존 좌표만 순회한다.
			Object[] coordinates = xCoordinateList.toArray();
			int count = coordinates.length;
			for ( int index = 0;  index < count; index++ ) {
				current = (Integer) coordinates[index];

				if ( index > 0 ) {
					if ( (current - previous) > gap ) {
						int addXPosition = previous;
						while ( (addXPosition+gap) < current ) {
							addXPosition += gap;
							addXCoordinate(addXPosition);
						}					
					}
				}

				previous = current;
			}			
			adjustedColumn = true;
		}		
	}
	
	public void adjustExcelHeight() {		
		if ( adjustedRow == false ) {
			int previous = 0;
			int current = 0;
			
			// Rows are split the same way, with a 1000-unit step.
			int gap = 1000;

			// 추가되는 좌표와 섞이지 않도록 기존 좌표만 순회한다.
			Object[] coordinates = yCoordinateList.toArray();
			int count = coordinates.length;
			for ( int index = 0;  index < count; index++ ) {
				current = (Integer) coordinates[index];

				if ( index > 0 ) {
					if ( (current - previous) > gap ) {
						int addYPosition = previous;
						while ( (addYPosition+gap) < current ) {
							addYPosition += gap;
							addYCoordinate(addYPosition);
						}					
					}
				}

				previous = current;
			}			
			adjustedRow = true;
		}		
	}
	
	/**
	 * row, col 이 유효하지 않은지 검사한다.
	 */
	public boolean isInvaildRowCol(Rect rowCol) {
		
		if ( rowCol.left == -1 || rowCol.right == -1 || rowCol.top == -1 || rowCol.bottom == -1 ) {
			return true;
		}
		
		return false;		
	}
	
	/**
	 * Row, Col 좌표 검사
	 */
	public boolean isVaildExcelRowCol(Rect rowcol) {

		if ( rowcol.left >=0 
				&& rowcol.right >= rowcol.left
				&& rowcol.top >= 0 
				&& rowcol.bottom >= rowcol.top )
		{
			return true;
		}		
		return false;
	}
	
	/**
	 * 병합된 Cell 인가
	 */
	public boolean isMergedCell(Rect rowcol) {
		// A valid range counts as merged only when it spans more than one column or more than one
		// row.
		return isVaildExcelRowCol(rowcol) && (rowcol.right > rowcol.left || rowcol.bottom > rowcol.top);
	}
	
	public void setStartRowToZero() {
		startRowIndex = 0;
	}

	public int getStartRow() {		
		return startRowIndex;
	}
	
	/**
	 * startRowIndex 에 현재 row 갯수를 누적한다.
	 */
	public void cumulateStartRow() {
		int rowCount = getRowCount();
		// With fewer than two row boundaries getRowCount() is -1, so the start row stays where it
		// is.
		if ( rowCount > 0 ) {
			startRowIndex += rowCount;
		}			
	}	
	
}
