/*
 * Holds a table as an optional property block, a column grid that always exists, and an ordered
 * list of rows. Callers build it by asking for or appending child objects, then read them back by
 * zero-based index.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties.TableProperties;

import java.util.ArrayList;

public class Table {
	
	private TableProperties tblPr = null;
	private TableGrid tblGrid = new TableGrid();
	private ArrayList<TableRow> tr_list = new ArrayList<TableRow>();

	/**
	 * Creates the properties on the first call and returns that same instance afterward, so
	 * repeated calls never discard earlier settings; getTblPr stays null until this runs.
	 */
	public TableProperties createTblPr()
	{
		if(tblPr == null)
		{
			tblPr = new TableProperties();
		}
		return tblPr;
	}
	public TableProperties getTblPr()
	{
		return tblPr;
	}
	public TableGrid getTblGrid()
	{
		return tblGrid;
	}
	public int getTrCount()
	{
		return tr_list.size();
	}
	public TableRow getTr(int index)
	{
		return tr_list.get(index);
	}
	public TableRow addNewTr()
	{
		TableRow tr = new TableRow();
		tr_list.add(tr);
		return tr;
	}
}
