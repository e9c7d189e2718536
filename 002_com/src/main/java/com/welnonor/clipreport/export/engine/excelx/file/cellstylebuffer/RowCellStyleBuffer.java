/*
 * Keeps one row's cell styles keyed by column. A style is created on its first lookup. Iteration
 * yields styles in ascending column order, because the map is a TreeMap.
 */
package com.welnonor.clipreport.export.engine.excelx.file.cellstylebuffer;

import java.util.Iterator;
import java.util.TreeMap;

public class RowCellStyleBuffer implements Iterable<CellStyle>{
	private TreeMap<Integer, CellStyle> cells;
	private int row;
	
	public RowCellStyleBuffer(int row){
		cells = new TreeMap<>();
		this.row = row;
	}
	
	/**
	 * Never returns null. A missing column gets a new CellStyle stored under it, so repeated calls
	 * for one column share the same object.
	 */
	public CellStyle getCellStyle(int col){
		CellStyle cs = cells.get(col);
		if(cs == null){
			cs = new CellStyle(col);
			cells.put(col, cs);
		}
		return cs;
	}
	
	public void deleteAllCellStyle(){
		cells.clear();
	}
	
	public int getRow(){
		return row;
	}
	

	@Override
	public Iterator<CellStyle> iterator() {
		return cells.values().iterator();
	}
}
