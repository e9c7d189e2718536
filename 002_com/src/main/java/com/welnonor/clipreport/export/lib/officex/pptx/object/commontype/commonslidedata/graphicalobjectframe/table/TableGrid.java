/*
 * Keeps the table's grid columns in insertion order. It appends new columns through addNew,
 * exposes them by index or by iteration, and reports hasChild as true once any column exists.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table;

import java.util.ArrayList;
import java.util.Iterator;

public class TableGrid implements Iterable<TableCol> {
	
	private ArrayList<TableCol> gridCol_list = new ArrayList<TableCol>();

	@Override
	public Iterator<TableCol> iterator() {
		return gridCol_list.iterator();
	}
	public int getCount()
	{
		return gridCol_list.size();
	}
	/**
	 * The index must lie in 0 to getCount()-1; otherwise the backing ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public TableCol get(int index)
	{
		return gridCol_list.get(index);
	}
	public TableCol addNew()
	{
		TableCol tc = new TableCol();
		gridCol_list.add(tc);
		return tc;
	}
	public boolean hasChild()
	{
		if(getCount() > 0)
		{
			return true;
		}
		return false;
	}
}
