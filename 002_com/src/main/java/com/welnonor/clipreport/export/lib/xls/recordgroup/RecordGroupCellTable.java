package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordRow;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * 셀 테이블 레코드 그룹을 정의한다.
 */
public class RecordGroupCellTable extends RecordGroup{
	/**
	 * The TreeMaps iterate in ascending key order. processRowCell relies on this, taking rows from
	 * the lowest row index and expecting the first remaining cell to belong to the current row.
	 */
	private Vector<RecordGroupRowCellDBCell> rowCellDbCellList = new Vector<RecordGroupRowCellDBCell>();
	private Map<Integer, RecordRow> rowList = new TreeMap<Integer, RecordRow>();
	private Map<Long, RecordGroupCell> cellList = new TreeMap<Long, RecordGroupCell>();

	/**
	 * getSize computes its total once and then returns the cached value. Adding pairs or running
	 * processRowCell does not clear the cache, so call setIsCalculatedSize(false) after changing
	 * rowCellDbCellList.
	 */
	private boolean isCalculatedSize = false;
	private long calculatedSize = 0;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public long write(Writer writer) throws IOException {
		long ret =0;
		Iterator<RecordGroupRowCellDBCell> iterRowCellDbCell = rowCellDbCellList.iterator();
		while (iterRowCellDbCell.hasNext()) {
			ret += iterRowCellDbCell.next().write(writer);
		}
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public long getSize() {
		long ret =0;
		if (isCalculatedSize == false) {
			Iterator<RecordGroupRowCellDBCell> iterRowCellDbCell = rowCellDbCellList.iterator();
			while (iterRowCellDbCell.hasNext()) {
				ret += iterRowCellDbCell.next().getSize();
			}
			calculatedSize = ret;
			isCalculatedSize = true;
		}
		else {
			ret = calculatedSize;
		}
		return ret;
	}

	/**
	 * GET : RowCell 쌍 레코드 그룹의 아이템 개수를 반환한다.
	 */
	public int getItemCountRowCellDBCell() {
		return rowCellDbCellList.size();
	}
	
	/**
	 * GET : RowCell 쌍 레코드 그룹의 아이템을 반환한다.
	 */
	public RecordGroupRowCellDBCell getItemRowCellDBCell(int index) {
		return rowCellDbCellList.get(index);
	}

	/**
	 * ADD : RowCell 쌍 레코드 그룹의 아이템을 추가한다.
	 */
	public RecordGroupRowCellDBCell addNewItemRowCellDBCell() {	
		RecordGroupRowCellDBCell newRowCellDbCell = new RecordGroupRowCellDBCell();
		rowCellDbCellList.add(newRowCellDbCell);
		return newRowCellDbCell;
	}
	
	/**
	 * DELETE : RowCell 쌍 레코드 그룹의 아이템 전체를 삭제한다.
	 */
	public void deleteAllItemRowCellDBCell() {
		rowCellDbCellList.clear();
	}
	

	/**
	 * GET : 행 레코드 그룹의 아이템 개수를 반환한다.
	 */
	public int getItemCountRow() {
		return rowList.size();
	}

	/**
	 * DELETE : 행 레코드 그룹의 아이템을 전부 삭제한다.
	 */
	public void deleteAllItemRow() {
		rowList.clear();
	}
	
	/**
	 * REMOVE : 첫번째 행 레코드 그룹의 아이템을 삭제하고 반환한다.
	 */
	public RecordRow removeFirstItemRow() {
		RecordRow ret = null;
		
		Iterator<Integer> iter = rowList.keySet().iterator();
		if (iter.hasNext()) {
			Object firstKey = iter.next();
			ret = rowList.get(firstKey);
			rowList.remove(firstKey);
		}
		else {
			ret = null;
		}
		return ret;
	}
	
	/**
	 * GET : 셀 레코드 그룹의 아이템 개수를 반환한다.
	 */
	public int getItemCountCell() {
		return cellList.size();
	}

	/**
	 * DELETE : 셀 레코드 그룹의 아이템을 전부 삭제한다.
	 */
	public void deleteAllItemCell() {
		cellList.clear();
	}
	

	/**
	 * GET : 첫번째 셀 레코드 그룹의 아이템을 반환한다.
	 */
	public RecordGroupCell getFirstItemCell() {
		RecordGroupCell ret = null;
		
		Iterator<Long> iter = cellList.keySet().iterator();
		if (iter.hasNext()) {
			Object firstKey = iter.next();
			ret = cellList.get(firstKey);
		}
		else {
			ret = null;
		}
		return ret;
	}
		
	/**
	 * REMOVE : 첫번째 셀 레코드 그룹의 아이템을 삭제하고 반환한다.
	 */
	public RecordGroupCell removeFirstItemCell() {
		RecordGroupCell ret = null;
		
		Iterator<Long> iter = cellList.keySet().iterator();
		if (iter.hasNext()) {
			Object firstKey = iter.next();
			ret = cellList.get(firstKey);
			cellList.remove(firstKey);
		}
		else {
			ret = null;
		}
		return ret;
	}
	
	/**
	 * 행과 셀 레코드 쌍을 생성한다.
	 */
	public void processRowCell() {
		// 행과 셀 레코드가 없다
		if (getItemCountRow() == 0 && getItemCountCell() == 0) {
			return;
		}
		
		// 시작하기 전에 모든 아이템 쌍을 지운다
		deleteAllItemRowCellDBCell();
		
		// Each pass builds one block of at most 64 rows with their cells. For example, 150 rows
		// give blocks of 64, 64 and 22.
		while (this.getItemCountRow() > 0) {
			// 새로운 행과 셀 쌍을 생성한다.
			RecordGroupRowCellDBCell recordGroupRowCellDbCell = this.addNewItemRowCellDBCell();
			// 블록에 포함할 행 개수를 확인한다 (블록의 행 개수는 최대 64개이다.)
			int rowCountInBlock = Math.min(this.getItemCountRow(), 64);
			for (int indexRowInRowCellDbCell=0; indexRowInRowCellDbCell<rowCountInBlock; indexRowInRowCellDbCell++) {
				// 처음부터 차례대로 행 레코드 목록에서 삭제하면서 (셀과 쌍으로 만들기 위해서) 반환받는다
				RecordRow recordRow = this.removeFirstItemRow();
				
				// 행을 추가한다.
				recordGroupRowCellDbCell.addRow(recordRow);
				
				// 해당 행에 대한 셀을 찾아서 추가한다.
				int rowIndex = recordRow.getRW();
				int countCell = this.getItemCountCell();
				boolean isEndRow = false;
				// The sentinels mic 256 and mac 0 survive only when the row has no cells. In that
				// case MIC and MAC are both written as 0.
				int mic = 256;
				int mac = 0;
				// The scan stops at the first cell whose row differs from this one. Cells
				// therefore have to be consumed in the same order as the rows.
				for (int indexCell=0; indexCell< countCell && false == isEndRow; indexCell++) {
					RecordGroupCell cell = this.getFirstItemCell();
					if (cell.getRowIndex() == rowIndex) {
						mic = Math.min(cell.getColIndex(), mic);
						mac = Math.max(cell.getColIndex(), mac);
						// 추가한 셀은 목록에서 제거한다
						this.removeFirstItemCell();
						recordGroupRowCellDbCell.addCell(cell);
					}
					else {
						isEndRow = true;
					}
				}

				if (mic == 256 && mac == 0) {
					recordRow.setColMIC(0);
					recordRow.setColMAC(0);
				}
				else {
					recordRow.setColMIC(mic);
					// MAC is one past the last column. Cells in columns 2 and 5 give MIC 2 and MAC
					// 6.
					recordRow.setColMAC(mac+1);
				}
			}
		}
	}
	
	
	/**
	 * 해당 행의 행 높이를 API에서 설정한 값으로 한다
	 * @param rowIndex 해당 행의 인덱스
	 * @param rowHeight 설정할 행 높이
	 */
	public void setRowHeight(int rowIndex, int rowHeight) {
		// A row record is created on demand, so setting a height alone is enough to give that row
		// a ROW record.
		RecordRow row = null;
		row = rowList.get(rowIndex);
		if (row == null) {
			row = new RecordRow();
			row.setRW(rowIndex);
			rowList.put(rowIndex, row);
		}
		
		row.setMIYRW(rowHeight);
	}
	
	
	
	
	/**
	 * Row/Col 영역을 반환한다.
	 */
	public Rect getRowColArea() {
		Rect retArea = new Rect();
		
		int rowMic = 65535;
		int rowMac = 0;
		int colMic = 255;
		int colMac = 0;
		
		int countRowCellDbCell = this.getItemCountRowCellDBCell();
		if (countRowCellDbCell > 0) {
			for (int indexRowCellDbCell=0; indexRowCellDbCell<countRowCellDbCell; indexRowCellDbCell++) {
				RecordGroupRowCellDBCell rowCellDbCell = this.getItemRowCellDBCell(indexRowCellDbCell);
				int countRow = rowCellDbCell.getRowCount();
				if (countRow > 0) {			
					for (int indexRow=0; indexRow<countRow; indexRow++) {
						RecordRow row = rowCellDbCell.getRow(indexRow);
						// Top comes from the first row of the first block and bottom from the last
						// row of the last block. This relies on rows being in ascending order. For
						// rows 3 to 10, top is 3 and bottom is 11.
						if ( indexRowCellDbCell == 0 && indexRow ==0 ) {
							rowMic = row.getRW();
						}
						if (indexRowCellDbCell == countRowCellDbCell-1 && indexRow == countRow-1) {
							rowMac = row.getRW();
						}
						colMic = Math.min(row.getColMIC(), colMic);
						colMac = Math.max(row.getColMAC(), colMac);
					}
				}
			}
		}
		
		retArea.setLeft(colMic);
		retArea.setTop(rowMic);
		retArea.setRight(colMac);
		retArea.setBottom(rowMac + 1);
		
		// If the sentinels are unchanged, no data was seen, so the width is reported as 0 instead
		// of 255..0.
		if (colMac == 0 && colMic == 255) { // 데이터 행 자체가 없을 때
			retArea.setLeft(0);
			retArea.setRight(0);
		}
		
		if (rowMac == 0 && rowMic == 65535) { // 데이터 셀 자체가 없을 때
			retArea.setTop(0);
			retArea.setBottom(0);
		}
		
		return retArea;
	}

	
	/**
	 * DBCell 레코드의 오프셋 목록을 만든다
	 */
	public Vector<Long> getFileOffsetListDBCell() {
		// Offsets are counted from the start of the first block, not from the start of the file.
		// Each entry is the position of a block's DBCell. For example, rows totalling 40 bytes and
		// cells totalling 100 bytes give 140, and that DBCell's own size is added before the next
		// block is counted.
		Vector<Long> ret = new Vector<Long>();
		
		long fileIndex = 0;
		int index = 0;
		int count = getItemCountRowCellDBCell();
		for (index=0; index<count; index++) {
			RecordGroupRowCellDBCell rowCellDbCell = getItemRowCellDBCell(index);
			// 행 길이 만큼 더한다
			int rowCount = rowCellDbCell.getRowCount();
			int rowIndex = 0; 
			for (rowIndex=0; rowIndex<rowCount; rowIndex++) {
				RecordRow row = rowCellDbCell.getRow(rowIndex);
				fileIndex += row.getSize();
			}
			// 셀 길이 만큼 더한다
			int cellCount = rowCellDbCell.getCellCount();
			int cellIndex = 0;
			for (cellIndex=0; cellIndex<cellCount; cellIndex++) {
				RecordGroupCell cell = rowCellDbCell.getCell(cellIndex);
				fileIndex += cell.getSize();
			}
			ret.add(fileIndex);
			fileIndex += rowCellDbCell.getDBCell().getSize();
		}

		return ret;
	}

	
	/**
	 * rowCellDBCellList을 반환한다.
	 */ 
	public Vector<RecordGroupRowCellDBCell> getRowCellDBCellList() {
		// The getters return the live collections, so changes made through them affect write and
		// getSize directly.
		return rowCellDbCellList;
	}

	/**
	 * rowCellDBCellList를 설정한다.
	 */ 
	public void setRowCellDBCellList(Vector<RecordGroupRowCellDBCell> rowCellDBCellList) {
		this.rowCellDbCellList = rowCellDBCellList;
	}
	
	/**
	 * rowList을 반환한다.
	 */ 
	public Map<Integer, RecordRow> getRowList() {
		return rowList;
	}

	/**
	 * rowList를 설정한다.
	 */ 
	public void setRowList(Map<Integer, RecordRow> rowList) {
		this.rowList = rowList;
	}

	
	/**
	 * cellList을 반환한다.
	 */ 
	public Map<Long, RecordGroupCell> getCellList() {
		return cellList;
	}

	/**
	 * cellList를 설정한다.
	 */ 
	public void setCellList(Map<Long, RecordGroupCell> cellList) {
		this.cellList = cellList;
	}
	
	/**
	 * isCalculatedSize을 반환한다.
	 */
	public boolean getIsCalculatedSize() {
		return isCalculatedSize;
	}
	
	/**
	 * isCalculatedSize를 설정한다.
	 */
	public void setIsCalculatedSize(boolean isCalculatedSize) {
		this.isCalculatedSize = isCalculatedSize;
	}
	
	/**
	 * calculatedSize을 반환한다.
	 */
	public long getCalculatedSize() {
		return this.calculatedSize;
	}

	/**
	 * calculatedSize을 설정한다.
	 */
	public void setCalculatedSize(long calculatedSize) {
		this.calculatedSize = calculatedSize;
	}
	
}
