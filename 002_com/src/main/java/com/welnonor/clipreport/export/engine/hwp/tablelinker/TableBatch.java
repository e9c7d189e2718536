/*
 * Holds the fragments of one table that is split across pages, in the order TableLinker adds them.
 */
package com.welnonor.clipreport.export.engine.hwp.tablelinker;

import com.welnonor.clipreport.document.control.table.DocumentTable;

import java.util.ArrayList;

public class TableBatch
{
	private ArrayList<DocumentTable> tableList;
	
	public TableBatch()
	{
		tableList = new ArrayList<DocumentTable>();
	}
	
	public TableBatch(DocumentTable table)
	{
		tableList = new ArrayList<DocumentTable>();
		tableList.add(table);
	}
	
	public void addTable(DocumentTable table)
	{
		tableList.add(table);
	}
	
	/**
	 * Returns the next-table ID of the last fragment, which is the previous-table ID the following
	 * fragment will carry; returns null when the batch is empty.
	 */
	public String getLastID()
	{
		if(tableList.size() > 0)
		{
			return tableList.get(tableList.size() - 1).getNextTableID();
		}
		return null;
	}
	
	public int getTableCount()
	{
		return tableList.size();
	}

	public DocumentTable getTable(int index)
	{
		return tableList.get(index);
	}

	public ArrayList<DocumentTable> getList()
	{
		// Returns the internal list itself, so changes made through it change the batch.
		return tableList;
	}	
}
