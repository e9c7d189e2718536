/*
 * Buffers one row record together with its cells, keyed by column index in a TreeMap so iteration
 * runs in ascending column order. Looking up a missing column creates the cell on demand, stamps
 * it with the row's current RW and widens the row's column range to include it.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.xls.record.RecordRow;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class TemporaryRowCell {
	
	private RecordRow row; // 버퍼링
	private Map<Integer, RecordGroupCell> cellListInRow; // 버퍼링
	
	public int getCellCountInRow(){ return cellListInRow.size(); }
	public RecordGroupCell getCellByColIndex(int colIndex){
		RecordGroupCell ret = this.cellListInRow.get(colIndex);
		if(ret != null){
			return ret;
		}else{
			return addNewCell(colIndex);
		}
	}
	
	public RecordGroupCell addNewCell(int colIndex){
		RecordGroupCell itemCell = new RecordGroupCell();
		// The row index is copied when the cell is created; a later setRow does not update cells
		// already in the map.
		itemCell.setRowIndex(this.getRow().getRW());
		itemCell.setColIndex(colIndex);
		this.cellListInRow.put(colIndex, itemCell);
		this.setColRangeInRow(colIndex);
		
		return itemCell;
	}
	
	public void setColRangeInRow(int colIndex){
		this.getRow().setColMIC(Math.min(this.getRow().getColMIC(), colIndex));
		// colMAC is kept one past the last used column: adding column 5 makes colMAC at least 6,
		// while colMIC drops to 5 only if it was larger.
		this.getRow().setColMAC(Math.max(this.getRow().getColMAC(), colIndex + 1));
	}
	
	public RecordGroupCell getCellByListIndex(int index){
		Iterator<Integer> itr = this.cellListInRow.keySet().iterator();
		Object findKey = null;
		// Walks the keys in ascending column order, so index 0 is the lowest column present and an
		// index at or past the cell count returns null. With cells at columns 2 and 7, index 1
		// yields the cell at column 7.
		for(int i = 0; i <= index; ++i){
			if(itr.hasNext()){
				findKey = itr.next();
			}else{
				return null;
			}
		}
		
		return this.cellListInRow.get(findKey);
	}
		
	public void removeAllCellInRow(){
		// Only the cells are removed; the row's colMIC and colMAC keep the values they were
		// widened to.
		this.cellListInRow.clear();
	}
	
	public TemporaryRowCell(){
		this.row = new RecordRow();
		this.cellListInRow = new TreeMap<Integer, RecordGroupCell>();
	}

	public RecordRow getRow() {
		return row;
	}
	public void setRow(RecordRow row) {
		this.row = row;
	}
	public Map<Integer, RecordGroupCell> getCellListInRow() {
		return cellListInRow;
	}
	public void setCellListInRow(Map<Integer, RecordGroupCell> cellListInRow) {
		this.cellListInRow = cellListInRow;
	}
}
