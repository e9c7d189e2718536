/*
 * Holds a table grid's columns in order. addNew_GridCol appends a column and get_GridCol reads one
 * back by index.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table;

import java.util.ArrayList;

public class TblGrid
{
	private ArrayList<GridCol> gridCols = new ArrayList<GridCol>();
	public GridCol addNew_GridCol()
	{
		GridCol gc = new GridCol();
		gridCols.add(gc);
		return gc;
	}
	public int getCount_GridCol()
	{
		return gridCols.size();
	}
	/**
	 * The index must be below getCount_GridCol(), or ArrayList throws IndexOutOfBoundsException.
	 */
	public GridCol get_GridCol(int index)
	{
		return gridCols.get(index);
	}
}
