/*
 * Decides whether a table can be merged onto the HWP table emitted just before it, and if so
 * passes the merge to TableAdder. The caller records each emitted table with setPreviousTable,
 * which also stores that table's column layout in TableColumnInfo. canAttach compares a later
 * table with the stored layout, and attach merges into the recorded table.
 */
package com.welnonor.clipreport.export.engine.hwp.tableattacher;

import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.export.engine.hwp.control.table.TableAdder;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlTbl;

public class TableAttacher
{
	private TableAdder tableAdder;
	private ControlTbl previousTable;
	private TableColumnInfo columnInfo;
	
	public TableAttacher(TableAdder tableAdder)
	{
		this.tableAdder = tableAdder;
		previousTable = null;
		columnInfo = new TableColumnInfo();
	}
	
	/**
	 * Returns true only when a previous table is recorded and its left edge, width and every
	 * column width match this table's.
	 */
	public boolean canAttach(DocumentTable table)
	{
		if(previousTable != null)
		{
			if(columnInfo.equalInfo(table))
			{
				return true;				
			}			
		}		
		
		return false;
	}

	public void setPreviousTable(ControlTbl previousTable, DocumentTable table)
	{
		this.previousTable = previousTable;
		columnInfo.setInfo(table);
	}

	public void attach(DocumentTable table)
	{		
		// Uses whatever previousTable holds, which may be null after setNoPreviousTable, so
		// callers check canAttach first.
		tableAdder.attach(previousTable, table);
	}
	
	public void setNoPreviousTable()
	{
		previousTable = null;
	}
}
