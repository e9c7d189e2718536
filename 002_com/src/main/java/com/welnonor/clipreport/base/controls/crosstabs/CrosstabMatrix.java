/*
 * Holds a crosstab region as a grid whose cells are listed both by row and by column. Each row
 * owns its cells in column order, and each column's list is rebuilt from the rows, so after link
 * every cell knows its row and column. Dummy cells hidden by merges are then resolved to the
 * normal cell covering them, and getCellNormal follows that link so callers get a normal cell or
 * null.
 */
package com.welnonor.clipreport.base.controls.crosstabs;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * 교차 테이블의 Matrix 정의 정보.
 */
public class CrosstabMatrix extends RexObject {

	private RexObjectList<CrosstabRow> rowList;
	private RexObjectList<CrosstabColumn> colList;
	/**
	 * Kept from the constructor because the factory builds header, row label, column label and
	 * summarized matrices from this one class.
	 */
	private int objectID;

	@Override
	public int getObjectID() {
		return objectID;
	}

	public CrosstabMatrix(int objectID) {
		this.objectID = objectID;
		this.rowList = (RexObjectList<CrosstabRow>) createObject(ObjectID.OID_CrosstabRowList);
		this.colList = (RexObjectList<CrosstabColumn>) createObject(ObjectID.OID_CrosstabColumnList);
	}

	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
		this.rowList.link(linker);
		this.colList.link(linker);
		// Cells are cross-linked after both lists are linked, and dummy cells are resolved last,
		// over the finished grid.
		addCellRowToColumn();
		linkBaseCell();
	}
	
	/**
	 * 차트 행 공간에 대한 정의 정보.
	 * 
	 * @return CrosstabRow리스트를 반환한다.
	 */
	public RexObjectList<CrosstabRow> getRowList() {
		return this.rowList;
	}

	/**
	 * 차트 열 공간에 대한 정의 정보.
	 * 
	 * @return CrosstabColumn리스트를 반환한다.
	 */
	public RexObjectList<CrosstabColumn> getColumnList() {
		return this.colList;
	}

	public int getRowCount() {
		return this.rowList.size();
	}

	public int getColumnCount() {
		return this.colList.size();
	}

	public CrosstabRow getRow(int rowIndex) {
		return this.rowList.get(rowIndex);
	}

	public CrosstabColumn getColumn(int colIndex) {
		return this.colList.get(colIndex);
	}

	public CrosstabCell getCell(int rowIndex, int colIndex) {
		// Only -1, the unset index a dummy may carry, is mapped to null; other indices go straight
		// to the row's list.
		if (rowIndex == -1 || colIndex == -1)
			return null;

		return getRow(rowIndex).getCellList().get(colIndex);
	}

	public CrosstabCellNormal getCellNormal(int rowIndex, int colIndex) {
		CrosstabCellNormal result = null;

		CrosstabCell baseCell = getCell(rowIndex, colIndex);
		if (baseCell != null) {
			// A dummy yields its base cell, which is null if linkBaseCell has not run or found
			// none; any other cell is cast to CrosstabCellNormal.
			if (baseCell.getObjectID() == ObjectID.OID_CrosstabCellDummy) {
				CrosstabCellDummy dummyCell = (CrosstabCellDummy) baseCell;
				result = dummyCell.getBaseCell();
			} else {
				result = (CrosstabCellNormal) baseCell;
			}
		}

		return result;
	}

	/**
	 * For column c, takes cell c from each row in row order, so with 3 rows column 1 gets cells
	 * (0,1), (1,1), (2,1), and each cell's row and column links are reset; every row needs at
	 * least cntColumn cells.
	 */
	public void addCellRowToColumn() {
		int cntRow = getRowCount();
		int cntColumn = getColumnCount();
		CrosstabColumn column;
		CrosstabRow row;
		CrosstabCell cell;

		for (int colIndex = 0; colIndex < cntColumn; colIndex++) {
			column = getColumn(colIndex);
			column.getCellList().removeAll();

			for (int rowIndex = 0; rowIndex < cntRow; rowIndex++) {
				row = getRow(rowIndex);
				cell = row.getCell(colIndex);
				column.getCellList().add(cell);
				cell.setRow(row);
				cell.setColumn(column);
			}
		}
	}

	/**
	 * Inverse of addCellRowToColumn: rebuilds row lists from column lists, so each column must
	 * already hold one cell per row.
	 */
	public void addCellColumnToRow() {
		int cntRow = getRowCount();
		int cntColumn = getColumnCount();
		CrosstabColumn column;
		CrosstabRow row;
		CrosstabCell cell;

		for (int rowIndex = 0; rowIndex < cntRow; rowIndex++) {
			row = getRow(rowIndex);
			row.getCellList().removeAll();

			for (int colIndex = 0; colIndex < cntColumn; colIndex++) {
				column = getColumn(colIndex);
				// 열의 셀 목록은 행 순서로 들어 있다
				cell = column.getCell(rowIndex);
				row.getCellList().add(cell);
				cell.setRow(row);
				cell.setColumn(column);
			}
		}
	}

	public void linkBaseCell() {
		int cntRow = getRowCount();
		int cntColumn = getColumnCount();
		CrosstabCell baseCell;
		CrosstabCellDummy dummyCell;
		CrosstabCellNormal normalCell;
		int rowIndex;
		int colIndex;
		int cellObjId;

		for (rowIndex = 0; rowIndex < cntRow; rowIndex++) {
			for (colIndex = 0; colIndex < cntColumn; colIndex++) {
				baseCell = getCell(rowIndex, colIndex);
				cellObjId = baseCell.getObjectID();
				if (cellObjId == ObjectID.OID_CrosstabCellDummy) {
					dummyCell = (CrosstabCellDummy) baseCell;
					if (dummyCell != null) {
						// A pair of -1 indices resolves to a null base cell.
						int bcRowIndex = dummyCell.getBaseCellRowIndex();
						int bcColIndex = dummyCell.getBaseCellColIndex();
						normalCell = getCellNormal(bcRowIndex, bcColIndex);
						dummyCell.setBaseCell(normalCell);
					}
				}
			}
		}
	}
}
