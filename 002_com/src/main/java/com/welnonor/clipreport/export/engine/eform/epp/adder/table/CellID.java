package com.welnonor.clipreport.export.engine.eform.epp.adder.table;

/**
 * The id written for the cell at (row, col).
 */
class CellID {
	final int row;
	final int col;
	final String id;

	CellID(int row, int col, String id) {
		this.row = row;
		this.col = col;
		this.id = id;
	}
}
