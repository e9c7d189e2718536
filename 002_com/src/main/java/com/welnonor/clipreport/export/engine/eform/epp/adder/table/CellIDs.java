/*
 * Records the generated id of each normal cell by row and column, so that dummy cells can name
 * their base cell.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.table;

import java.util.ArrayList;

public class CellIDs {
	private ArrayList<CellID> cellIDList = new ArrayList<CellID>();

	public void add(int row, int col, String id) {
		cellIDList.add(new CellID(row, col, id));
	}
	
	/**
	 * Searches the list in a linear pass, so the first match wins if there are duplicates. Returns
	 * "" when no cell was recorded.
	 */
	public String getID(int row, int col) {
		for(CellID cid : cellIDList){
			if(cid.row == row && cid.col == col){
				return cid.id;
			}
		}
		return "";
	}

	public void clear() {
		cellIDList.clear();
	}

}
