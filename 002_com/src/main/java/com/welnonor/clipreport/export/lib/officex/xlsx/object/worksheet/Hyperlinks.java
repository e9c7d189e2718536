/*
 * Collects Hyperlink entries built from a ref and an id, kept in insertion order.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet;

import java.util.ArrayList;
import java.util.Iterator;

public class Hyperlinks implements Iterable<Hyperlink> {
	private ArrayList<Hyperlink> list;
	
	public Hyperlinks(){
		list = new ArrayList<Hyperlink>();
	}
	
	/**
	 * There is no check for a repeated ref or id; each call appends one entry.
	 */
	public void add(String ref, String id){
		Hyperlink hl = new Hyperlink(ref, id);
		list.add(hl);
	}

	public int count() {
		return list.size();
	}

	@Override
	public Iterator<Hyperlink> iterator() {
		return list.iterator();
	}
}
