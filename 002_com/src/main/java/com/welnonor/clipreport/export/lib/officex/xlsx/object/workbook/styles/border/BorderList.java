/*
 * Keeps distinct borders and gives each a stable index, starting with an empty default border at
 * 0.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.border;

import java.util.ArrayList;
import java.util.Iterator;

public class BorderList implements Iterable<Border>{

	private ArrayList<Border> list;
	private int nextId;
	
	public BorderList() {
		list = new ArrayList<Border>();
		nextId = 0;
		makeDefault();
	}

	private void makeDefault() {
		Border b = new Border();
		b.setId(0);
		this.add(b);
	}

	/**
	 * Searches linearly by content; on a miss the given object itself is stored and gets the next
	 * index, so the first non-default border gets 1.
	 */
	public int getId(Border b) {
		int id = this.find(b);
		if(id ==-1) id = this.add(b);
		return id;
	}

	private int find(Border b){
		for(Border tmp : list){
			if(tmp.equal(b)) return tmp.getId();
		}
		return -1;
	}
	
	private int add(Border b){
		// Overwrites any id the caller set, so makeDefault's setId(0) holds only because nextId is
		// 0 at that point.
		b.setId(this.nextId++);
		list.add(b);
		return b.getId();
	}

	public int count() {
		return list.size();
	}

	public Iterator<Border> iterator() {
		return list.iterator();
	}

}
