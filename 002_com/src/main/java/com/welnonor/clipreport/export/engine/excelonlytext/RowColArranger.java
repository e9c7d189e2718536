/*
 * Hands out sheet coordinates: nextCol gives consecutive columns within a row, starting at 0, and
 * nextRow starts a new row. It can also hold x positions collected by
 * XCoordinateGetterForFirstDetail.
 */
package com.welnonor.clipreport.export.engine.excelonlytext;

import com.welnonor.clipreport.document.DocumentPage;

import java.util.ArrayList;

public class RowColArranger {
	private int row;
	private int col;
	private ArrayList<Integer> xCoordinates;
	
	public RowColArranger()
	{
		this.row=0;
		this.col=-1;
		this.xCoordinates=null;		
	}
	
	public void getXCoordinatesAtFirstDetailSection(DocumentPage firstPage) {
		XCoordinateGetterForFirstDetail xcoordinateGetter = new XCoordinateGetterForFirstDetail();
		xCoordinates=new ArrayList<Integer>(xcoordinateGetter.fromFirstPage(firstPage));
	}
	
	public int nextCol(){
		col++;
		return col;
	}

	/**
	 * Moves down only when the current row has a cell, so empty rows are never skipped over.
	 */
	public int nextRow(){
		if (col>-1) {
			col = -1;
			row++;
		}
		return row;
	}
	
	public ArrayList<Integer> getxCoordinates() {
		return xCoordinates;
	}

}
