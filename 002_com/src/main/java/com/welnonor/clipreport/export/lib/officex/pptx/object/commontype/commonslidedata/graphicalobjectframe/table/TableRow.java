/*
 * Models a row as an ordered list of cells plus a height string; cells are appended with addNewTc
 * and read back by zero-based index.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table;

import java.util.ArrayList;

public class TableRow {
	
	private ArrayList<TableCell> tc_list = new ArrayList<TableCell>();
	public int getTcCount()
	{
		return tc_list.size();
	}
	public TableCell getTc(int index)
	{
		return this.tc_list.get(index);
	}
	public TableCell addNewTc()
	{
		TableCell tc = new TableCell();
		tc_list.add(tc);
		return tc;
	}
	private String h = null;

	public String getH() {
		return h;
	}

	public void setH(String h) {
		this.h = h;
	}
	
	/**
	 * Depends only on the cell count, so a row with a height set but no cells reports false.
	 */
	public boolean hasChild()
	{
		if(getTcCount() > 0)
		{
			return true;
		}
		return false;
	}
}
