/*
 * Stores a table's horizontal layout in its page (left edge, total width and each column's width)
 * and later tests another table for an exact match. setInfo must run before equalInfo can return
 * true.
 */
package com.welnonor.clipreport.export.engine.hwp.tableattacher;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.table.DocumentTable;

public class TableColumnInfo
{
	/**
	 * Stays false until setInfo runs, and equalInfo returns false while it is false, so a null
	 * columnWidths is never read.
	 */
	private boolean used;
	private int left;
	private int width;
	private int[] columnWidths;
	
	public TableColumnInfo()
	{
		used = false;
		left = 0;
		width = 0;
		columnWidths = null;
	}
	
	public void setInfo(DocumentTable table)
	{
		used = true;
		
		Rect rect = table.getRectInPage();
		left = rect.getLeft();
		width = rect.getWidth();
	
		int columnCount = table.getColumnCount();
		columnWidths = new int[columnCount];
		for(int i = 0;i < columnCount;++i)
			columnWidths[i] = table.getRowColArranger().getColumnWidth(i);	
	}
	
	public boolean equalInfo(DocumentTable table)
	{
		if(!used) return false;
		
		Rect rect = table.getRectInPage();
		if(		left  == rect.getLeft() && 
				width == rect.getWidth())
		{
			int columnCount = table.getColumnCount();
			// A different column count fails before the loop, so every index stays within both the
			// array and the table.
			if(columnCount != columnWidths.length) return false;
			
			for(int i = 0;i < columnCount;++i)
				if(columnWidths[i] != table.getRowColArranger().getColumnWidth(i)) return false;	
			
			return true;
		}
		
		return false;
	}
}
