/*
 * Two-level store: rows are keyed by row number, and each row holds column-keyed styles.
 * getCellStyle creates both levels on demand. Iterating gives rows in ascending row order, and
 * each row iterates its columns in ascending order.
 */
package com.welnonor.clipreport.export.engine.excelx.file.cellstylebuffer;

import java.util.Iterator;
import java.util.TreeMap;

public class SheetCellStyleBuffer implements Iterable<RowCellStyleBuffer>{
	
	private TreeMap<Integer, RowCellStyleBuffer> rows;
	
	public SheetCellStyleBuffer(){
		rows = new TreeMap<>();
	}
	
	public CellStyle getCellStyle(int row, int col){
		return getRow(row).getCellStyle(col);
	}
	
	private RowCellStyleBuffer getRow(int row){
		RowCellStyleBuffer rb = rows.get(row);
		if(rb == null){
			rb = new RowCellStyleBuffer(row);
			rows.put(row, rb);
		}
		return rb;
	}
	
	/**
	 * Each row's map is emptied before the rows are dropped. Any RowCellStyleBuffer still
	 * referenced elsewhere is therefore empty as well.
	 */
	public void deleteAllCellStyle(){
		for(RowCellStyleBuffer row : rows.values()){
			row.deleteAllCellStyle();
		}
		rows.clear();
	}

	@Override
	public Iterator<RowCellStyleBuffer> iterator() {
		return rows.values().iterator();
	}
}
