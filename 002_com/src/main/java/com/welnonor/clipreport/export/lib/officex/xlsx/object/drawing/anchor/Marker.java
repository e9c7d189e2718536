/*
 * One corner of an image anchor, given as a column and a row index, each with an offset within
 * that cell. All four start at zero, and the setters store values as given with no range checks.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.drawing.anchor;

public class Marker {
	private int col;
	private int colOffset;
	private int row;
	private int rowOffset;
	
	public Marker() {
		this.col = 0;
		this.colOffset = 0;
		this.row = 0;
		this.rowOffset = 0;		
	}
	
	public int getCol(){
		return col;
	}

	public void setCol(int col){
		this.col = col;
	}

	public int getColOffset(){
		return this.colOffset;
	}
	public void setColOffset(int colOffset){
		this.colOffset = colOffset;
	}

	public int getRow(){
		return row;
	}
	public void setRow(int row){
		this.row = row;
	}

	public int getRowOffset(){
		return rowOffset;
	}
	
	public void setRowOffset(int rowOffset){
		this.rowOffset = rowOffset;
	}
}
