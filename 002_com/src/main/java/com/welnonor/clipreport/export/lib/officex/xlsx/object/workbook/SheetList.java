/*
 * Keeps a workbook's sheet entries in insertion order, so the order of add calls is the order that
 * iteration and count report.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook;

import java.util.ArrayList;
import java.util.Iterator;

public class SheetList implements Iterable<Sheet>{

	private ArrayList<Sheet> list;

	public SheetList() {
		list = new ArrayList<Sheet>();
	}

	public void add(String id, String name, int sheetId, String state){
		list.add(new Sheet(id, name, sheetId, state));
	}

	public int count() {
		return list.size();
	}

	public Iterator<Sheet> iterator() {
		return list.iterator();
	}

	/**
	 * Derives the relationship id from the sheet number and leaves state empty; for example,
	 * sheetId 3 gives "rId3".
	 */
	public void add(int sheetId, String name) {
		list.add(new Sheet("rId"+sheetId, name, sheetId, ""));
	}

}
