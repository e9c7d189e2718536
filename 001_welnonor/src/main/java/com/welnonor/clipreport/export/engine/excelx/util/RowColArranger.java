/*
 * Collects the x and y edges of rectangles into sorted, duplicate-free sets and turns a
 * rectangle's pixel edges into spreadsheet row and column indices by ranking each edge within
 * those sets. Callers add coordinates first, optionally snapped down to a multiple of the error
 * limit. They may then split wide gaps with adjustExcelWidth and adjustExcelHeight, and convert
 * rectangles only afterwards, because each index depends on the full set. A separate pair of
 * unfixed sets is filled and queried the same way but never snapped or split. startRowIndex shifts
 * every converted row so that successive blocks stack downward.
 */
package com.welnonor.clipreport.export.engine.excelx.util;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.export.option.ExcelXOption;

import java.util.TreeSet;

/**
 * 좌표의 중복을 제거하고 row와 col 계산에 대한 정보를 담당하는 클래스
 * 
 */
public class RowColArranger {

	/**
	 * A value's rank in this set is its column boundary index, so column i spans from the i-th to
	 * the (i+1)-th stored x value.
	 */
	private TreeSet<Integer> xCoordinateList = new TreeSet<Integer>();

	private TreeSet<Integer> yCoordinateList = new TreeSet<Integer>();
	
	/**
	 * Only addUnfixedCoordinate and toUnfixedRowColWithoutAdjustError use these sets, and
	 * deleteAllRowCol does not clear them.
	 */
	private TreeSet<Integer> xUnfixedCoordinateList = new TreeSet<Integer>(); 

	private TreeSet<Integer> yUnfixedCoordinateList = new TreeSet<Integer>();

	private ExcelXOption option;
	
	/**
	 * Makes adjustExcelWidth and adjustExcelHeight insert split points once per fill; deleteAllCol
	 * and deleteAllRow reset them.
	 */
	private boolean adjustedColumn = false;  // Row, Col, 각각 좌표를 조정했는지 여부
	
	private boolean adjustedRow = false;     // true: 이미 조정했음.

	/**
	 * Added to every converted row index; cumulateStartRow raises it and setStartRowToZero resets
	 * it.
	 */
	private int startRowIndex;

	public RowColArranger(ExcelXOption option){
		this.option = option;
		this.startRowIndex = 0;
	}

	// 오차 조정
	public Rect adjustError(Rect r){
		// A limit of 0 or 1 returns the same Rect object, not a copy, which also avoids division
		// by zero.
		if(option.getCoordinateErrorLimit() > 1) {
			Rect newRect = new Rect();
			newRect.left = adjustError(r.left);  
			newRect.top = adjustError(r.top);
			newRect.right = adjustError(r.right);
			newRect.bottom = adjustError(r.bottom);
			return newRect;
		} else {
			return r;
		}		
	}

	private int adjustError(int coordinate){
		// Integer division truncates toward zero, e.g. with limit 5, 17 becomes 15 and -7 becomes
		// -5.
		return (coordinate/option.getCoordinateErrorLimit()) * option.getCoordinateErrorLimit();
	}

	/**
	 * 오차 조정한 후, 좌표 추가
	 * @param coordinate
	 */
	public void addCoordinateWithAdjustingError(Rect coordinate) {
		addCoordinate(adjustError(coordinate));
	}
	
	public void addUnfixedCoordinate(Rect coordinate) {
		xUnfixedCoordinateList.add(coordinate.left);
		xUnfixedCoordinateList.add(coordinate.right);
		yUnfixedCoordinateList.add(coordinate.top);
		yUnfixedCoordinateList.add(coordinate.bottom);
	}
	/**
	 * 좌표 추가
	 * @param coordinate
	 */
	public void addCoordinate(Rect coordinate) {
		addXCoordinate(coordinate);
		addYCoordinate(coordinate);
	}

	// x좌표리스트
	public void addXCoordinate(Rect coordinate) {
		addXCoordinate(coordinate.left);
		addXCoordinate(coordinate.right);
	}

	// y좌표리스트
	public void addYCoordinate(Rect coordinate) {
		addYCoordinate(coordinate.top);
		addYCoordinate(coordinate.bottom);
	}
	
	// x좌표리스트 추가 전 오차 처리
	public void addXCoordinateWithAdjustingError(int xCoordinate) {
		addXCoordinate(adjustError(xCoordinate));
	}

	// x좌표리스트
	private void addXCoordinate(int xCoordinate) {
		xCoordinateList.add(xCoordinate);
	}
	
	// y좌표리스트 추가 전 오차 처리
	public void addYCoordinateWithAdjustingError(int yCoordinate) {
		addYCoordinate(adjustError(yCoordinate));
	}
	
	// y좌표리스트
	private void addYCoordinate(int yCoordinate) {
		yCoordinateList.add(yCoordinate);
	}

	public int getXCoordinateCount(){
		return this.xCoordinateList.size();
	}
	public int getYCoordinateCount(){
		return this.yCoordinateList.size();
	}

	public int getXCoordinate(int index){
		// Copies the whole set to an array on each call, and an index outside 0..count-1 throws
		// ArrayIndexOutOfBoundsException.
		return (Integer)this.xCoordinateList.toArray()[index];
	}

	public int getYCoordinate(int index){
		return (Integer)this.yCoordinateList.toArray()[index];
	}
		
	private int getUnfixedRowIndex(int yCoordinate) {
		if (yUnfixedCoordinateList.contains(yCoordinate)) {
			return yUnfixedCoordinateList.headSet(yCoordinate).size();
		}
		return -1;
	}
	
	private int getUnfixedColIndex(int xCoordinate) {
		if (xUnfixedCoordinateList.contains(xCoordinate)) {
			return xUnfixedCoordinateList.headSet(xCoordinate).size();
		}
		return -1;
	}

	public int getRowIndex(int yCoordinate){
		if(this.yCoordinateList.contains(yCoordinate)){
			// headSet excludes the value itself, so its size is the zero-based rank, e.g. in
			// {0,100,250} the value 250 gives 2.
			return this.yCoordinateList.headSet(yCoordinate).size();
		}
		return -1;
	}

	public int getColIndex(int xCoordinate){
		if(xCoordinateList.contains(xCoordinate)){
			return xCoordinateList.headSet(xCoordinate).size();
		}
		return -1;
	}

	/**
	 * 행의 개수
	 * @return
	 */
	public int getRowCount(){
		// n boundaries bound n-1 rows, and fewer than two boundaries give -1 rather than 0.
		int count = this.getYCoordinateCount();
		if(count <= 1)
			return -1;
		else
			return count-1;
	}

	/**
	 * 열의 개수
	 * @return
	 */
	public int getColCount(){
		int count = this.getXCoordinateCount();
		if(count <= 1)
			return -1;
		else
			return count-1;
	}

	/**
	 * 행의 높이
	 * @param rowIndex
	 * @return
	 */
	public int getRowHeight(int rowIndex){
		// rowIndex must be below getRowCount(), or rowIndex+1 runs past the array.
		if(this.getYCoordinateCount() <= 1)
			return -1;
		else
			return this.getYCoordinate(rowIndex+1) - this.getYCoordinate(rowIndex);
	}

	/**
	 * 열의 너비
	 * @param colIndex
	 * @return
	 */
	public int getColWidth(int colIndex){
		if(this.getXCoordinateCount() <= 1)
			return -1;
		else
			return this.getXCoordinate(colIndex+1) - this.getXCoordinate(colIndex);
	}

	/**
	 * 좌표에 해당하는 순번을 반환
	 * @param coordinate 좌표
	 * @return
	 */
	public Rect toRowColWithAdjustError(Rect coordinate){
		// Edges are snapped here the same way as in addCoordinateWithAdjustingError, so they match
		// the stored values only if they were added that way.
		Rect rowcol = toRowCol(adjustError(coordinate));
		offsetByStartRow(rowcol);
		return rowcol;
	}

	public Rect toUnfixedRowColWithoutAdjustError(Rect coordinate) {
		Rect rowcol = toUnfixedRowCol(coordinate);
		offsetByStartRow(rowcol);
		return rowcol;
	}

	private void offsetByStartRow(Rect rowcol) {
		rowcol.offset(0, this.startRowIndex);
	}

	private Rect toUnfixedRowCol(Rect coordinate) {
		int leftCol = getUnfixedColIndex(coordinate.left);
		int rightCol = getUnfixedColIndex(coordinate.right);
		int topRow = getUnfixedRowIndex(coordinate.top);
		int bottomRow = getUnfixedRowIndex(coordinate.bottom);
		return calculateRowCol(leftCol, rightCol, topRow, bottomRow);
	}
		
	private Rect toRowCol(Rect coordinate){
		int leftCol = getColIndex(coordinate.left);
		int rightCol = getColIndex(coordinate.right);
		int topRow = getRowIndex(coordinate.top);
		int bottomRow = getRowIndex(coordinate.bottom);
		return calculateRowCol(leftCol, rightCol, topRow, bottomRow);
	}
	
	private Rect calculateRowCol(int leftCol, int rightCol, int topRow, int bottomRow) {
		
		Rect rowcol = new Rect();
		
		// If any edge is not in the sets, the Rect keeps its freshly constructed values but is
		// still mirrored and offset.
		if(leftCol != -1 && rightCol != -1 && topRow != -1 && bottomRow != -1) {
			
			rowcol.left = Math.min(leftCol, rightCol);
			rowcol.right = Math.max(leftCol, rightCol);
			// The right edge's rank is the boundary after the last covered column, so one is
			// subtracted to make it inclusive, e.g. in {0,100,250,400} edges 100 and 400 give
			// columns 1 to 2.
			if(leftCol != rightCol){
				//병합된 셀 같은 경우를 위해...
				rowcol.right -= 1;
			}

			rowcol.top = topRow;
			rowcol.bottom = bottomRow;
			if(topRow != bottomRow){
				//병합된 셀 같은 경우를 위해...
				rowcol.bottom -= 1;
			}
			
		}
		
		adjustRightToLeft(rowcol);
		
		return rowcol;
	}

	/**
	 * 방향이 우측에서 좌측일 경우, 값을 보정한다.
	 * @param rowcol
	 */
	private void adjustRightToLeft(Rect rowcol) {
		if(option.isRightToLeft()){
			int left = rowcol.left;
			// Mirrors the column range within getColCount(), e.g. with 5 columns the range 0..1
			// becomes 3..4; left is saved first because it is overwritten.
			rowcol.left = getColCount() - rowcol.right - 1;
			rowcol.right = getColCount() - left - 1;
		}
	}

	/**
	 * 모두 지우기
	 */
	public void deleteAllRowCol() {
		deleteAllRow();
		deleteAllCol();
	}

	public void deleteAllRow() {
		this.adjustedRow = false;
		this.yCoordinateList.clear();
	}

	public void deleteAllCol() {
		this.adjustedColumn = false;
		this.xCoordinateList.clear();
	}

	// 간격이 2000을 넘는 열은 2000 단위로 좌표를 추가해 나눈다.
	public void adjustExcelWidth() {
		int prevXPosition = 0;
		int curXPosition = 0;
		if (!adjustedColumn) {
			int count = getXCoordinateCount();
			// The loop reads a snapshot because it adds new values to the set it walks.
			Integer[] xPositions = xCoordinateList.toArray(new Integer[count]);
			for (int i = 0; i < count; i++) {
				curXPosition = xPositions[i];
				// With prev 0 and cur 4500, split points 2000 and 4000 are added; a gap of exactly
				// 2000 adds nothing.
				if (i > 0 && (curXPosition - prevXPosition) > 2000) {
					int addXPosition = prevXPosition;
					while (addXPosition + 2000 < curXPosition) {
						addXPosition += 2000;
						addXCoordinate(addXPosition);
					}
				}
				prevXPosition = curXPosition;
			}
			this.adjustedColumn = true;
		}
	}

	// 간격이 1000을 넘는 행은 1000 단위로 좌표를 추가해 나눈다.
    public void adjustExcelHeight() {
		int prevYPosition = 0;
		int curYPosition = 0;
        if (!adjustedRow) {
			int count = getYCoordinateCount();
			Integer[] yPositions = yCoordinateList.toArray(new Integer[count]);
			for (int i = 0; i < count; i++) {
				curYPosition = yPositions[i];
				// Rows use the same splitting with a step of 1000, e.g. a gap from 0 to 2500 adds
				// 1000 and 2000.
				if (i > 0 && (curYPosition - prevYPosition) > 1000) {
					int addYPosition = prevYPosition;
					while (addYPosition + 1000 < curYPosition) {
						addYPosition += 1000;
						addYCoordinate(addYPosition);
					}
				}
				prevYPosition = curYPosition;
			}
            this.adjustedRow = true;
		}
    }
	public boolean isInvaildRowCol(Rect rowCol) {
		// -1 is the not-found marker from the index lookups, so any edge equal to -1 makes the
		// result invalid.
		if ((rowCol.left != -1) && (rowCol.right != -1) && (rowCol.top != -1) && (rowCol.bottom != -1)) {
			return false;
		}
		return true;
	}

	public boolean isVaildExcelRowCol(Rect rowcol) {
		boolean isVaild = false;
		// Requires non-negative indices and right not before left, bottom not above top.
		if (rowcol.left >= 0 && rowcol.right >= rowcol.left && rowcol.top >= 0 && rowcol.bottom >= rowcol.top) {
			isVaild = true;
		}
		return isVaild;
	}

	public boolean isMergedCell(Rect rowcol) {
		boolean isMergedCell = false;

		if (this.isVaildExcelRowCol(rowcol)) {
			// A valid range covering more than one column or more than one row spans several
			// cells.
			if (rowcol.right > rowcol.left || rowcol.bottom > rowcol.top) {
				isMergedCell = true;
			}
		}
		return isMergedCell;
	}

	public void setStartRowToZero() {
		this.startRowIndex = 0;
	}

	public int getStartRow() {
		return startRowIndex;
	}

	/**
	 * 지금까지 쌓인 row수만큼 누적시켜둔다.
	 */
	public void cumulateStartRow() {
		int rowCount = this.getRowCount();
		// getRowCount returns -1 for fewer than two y boundaries, and this check keeps that value
		// from lowering startRowIndex.
		if (rowCount > 0) {
			this.startRowIndex += rowCount;
		}
	}
}
