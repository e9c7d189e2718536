/*
 * Keeps slide masters in insertion order. addNew appends an empty master and returns it for
 * filling. makeDefault appends a master and hands it to SettingDefaultSlideMaster1.set.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slideMaster;

import java.util.ArrayList;
import java.util.Iterator;

public class SlideMasterList implements Iterable<SlideMaster>{
	private ArrayList<SlideMaster> list = new ArrayList<SlideMaster>();
	
	@Override
	public Iterator<SlideMaster> iterator() {
		return this.list.iterator();
	}
	
	public int getCount() {
		return this.list.size();
	}

	public SlideMaster get(int index) {
		return this.list.get(index);
	}
	
	public SlideMaster addNew() {
		SlideMaster sm = new SlideMaster();
		this.list.add(sm);
		
		return sm;
	}

	/**
	 * Each call appends one more master, so calling this twice leaves two default masters in the
	 * list.
	 */
	public void makeDefault() {
		SettingDefaultSlideMaster1.set(addNew());
	}
}
