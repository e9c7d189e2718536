/*
 * Keeps cell styles in insertion order for iteration, and adds one default style when it is
 * constructed.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.cellstyle;

import java.util.ArrayList;
import java.util.Iterator;

public class CellStyleList implements Iterable<CellStyle>
{
	private ArrayList<CellStyle> list = new ArrayList<CellStyle>();
	
	public CellStyleList()
	{
		makeDefault();
	}
	
	/**
	 * Runs from the constructor, so count() is at least 1 and the first style iterated has xfId 0
	 * and builtinId 0.
	 */
	private void makeDefault()
	{
		CellStyle cs = new CellStyle();
		cs.setXfId(0);
		cs.setBuiltinId(0);
		cs.setName("표준");
		
		add(cs);		
	}
	
	/**
	 * Appends without a duplicate check, unlike the other style lists, so adding an equal style
	 * twice stores it twice.
	 */
	public void add(CellStyle cs)
	{
		list.add(cs);
	}

	public int count()
	{
		return list.size();
	}

	@Override
	public Iterator<CellStyle> iterator() 
	{
		return list.iterator();
	} 
}
