/*
 * Groups split table fragments into batches by matching a fragment's previous-table ID against the
 * next-table ID of a batch's last fragment. An open batch stays in tableBatchList from its first
 * fragment until its last one arrives. Fragments must therefore be fed after the fragment they
 * continue.
 */
package com.welnonor.clipreport.export.engine.hwp.tablelinker;

import com.welnonor.clipreport.document.control.table.DocumentTable;

import java.util.ArrayList;

public class TableLinker
{
	private ArrayList<TableBatch> tableBatchList;
	
	public TableLinker()
	{
		tableBatchList = new ArrayList<TableBatch>();
	}
	
	/**
	 * For an unsplit table, returns a new one-table batch that is not kept. For a first fragment,
	 * returns a new open batch. For a middle fragment, returns the matching open batch with the
	 * fragment appended, or null if none matches. For a last fragment, returns the completed batch
	 * and removes it from the open list; if no batch matches, it opens a new batch holding only
	 * that fragment.
	 */
	public TableBatch process(DocumentTable table)
	{
		TableBatch tb = null;
		
		if(	noSplit(table))
		{
			tb = new TableBatch(table);
			return tb;
		}
		else if(startSpliting(table))
		{
			tb = addNewBatch(table);
		}
		else if(splitting(table))
		{			
			tb = linkBatch(table);
		}
		else if(endSpliting(table))
		{
			tb = linkBatch(table);
			if(tb == null) 
			{
				tb = addNewBatch(table);
				return tb;
			}
			else
			{
				removeBatch(tb);
				return tb;
			}
		}
		
		return null;		
	}

	private boolean noSplit(DocumentTable table)
	{
		if(		table.getPrevTableID().equals("") && 
				table.getNextTableID().equals(""))
		{
			return true;
		}
		return false;
	}

	private boolean startSpliting(DocumentTable table)
	{
		if(		table.getPrevTableID().equals("") && 
				!table.getNextTableID().equals(""))
		{
			return true;
		}
		return false;
	}
	
	private TableBatch addNewBatch(DocumentTable table)
	{
		TableBatch tb = new TableBatch(table);
		tableBatchList.add(tb);
		return tb;
	}
	
	private boolean splitting(DocumentTable table)
	{
		if(		!table.getPrevTableID().equals("") && 
				!table.getNextTableID().equals(""))
		{
			return true;
		}
		return false;
	}
	
	private TableBatch linkBatch(DocumentTable table)
	{
		TableBatch tb = findBatch(table.getPrevTableID());
		if(tb != null) tb.addTable(table);
		return tb;
	}
	
	private TableBatch findBatch(String tableID)
	{
		for(TableBatch tb : tableBatchList)
		{
			// Each batch is created with a table, so getLastID is not null here; the first match
			// in list order wins.
			if(tb.getLastID().equals(tableID))
			{
				return tb;
			}
		}
		return null;
	}
	
	private boolean endSpliting(DocumentTable table)
	{
		if(		!table.getPrevTableID().equals("") && 
				table.getNextTableID().equals(""))
		{
			return true;
		}
		return false;
	}
	
	private void removeBatch(TableBatch tb)
	{
		tableBatchList.remove(tb);
	}
}
