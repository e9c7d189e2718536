/*
 * Stores merge-range reference strings in insertion order and iterates over them.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet;

import java.util.ArrayList;
import java.util.Iterator;

public class MergeCells implements Iterable<String> {
	private ArrayList<String> refList;
	
	public MergeCells(){
		refList = new ArrayList<String>();
	}
	
	/**
	 * The string is stored as given, and duplicates are kept.
	 */
	public void addRef(String ref){
		refList.add(ref);
	}
	
	public int count(){
		return refList.size();
	}

	@Override
	public Iterator<String> iterator() {
		return refList.iterator();
	}
}
