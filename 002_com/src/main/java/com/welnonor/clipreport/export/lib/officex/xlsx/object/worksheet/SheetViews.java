/*
 * Keeps SheetView objects in the order addNew created them.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet;

import java.util.ArrayList;
import java.util.Iterator;

public class SheetViews implements Iterable<SheetView> {
	private ArrayList<SheetView> list;
	
	public SheetViews(){
		list = new ArrayList<SheetView>();
	}
	
	/**
	 * Returns the same instance it stores, so settings applied to it appear when iterating.
	 */
	public SheetView addNew(){
		SheetView sv = new SheetView();
		list.add(sv);
		return sv;
	}

	public int count() {
		return list.size();
	}
	
	@Override
	public Iterator<SheetView> iterator() {
		return list.iterator();
	}
}
