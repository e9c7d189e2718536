/*
 * Keeps a slide master's layout id entries as an ordered list. Callers append an empty
 * HavingIdAndRIdElement with addNew and fill in the entry it returns. Iteration and index access
 * return entries in the order they were added.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slideMaster;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingIdAndRIdElement;

import java.util.ArrayList;
import java.util.Iterator;

public class SlideLayoutIdList implements Iterable<HavingIdAndRIdElement>{
	private ArrayList<HavingIdAndRIdElement> list = new ArrayList<HavingIdAndRIdElement>();
	
	@Override
	public Iterator<HavingIdAndRIdElement> iterator() {
		return this.list.iterator();
	}
	
	public int getCount() {
		return this.list.size();
	}

	public HavingIdAndRIdElement get(int index) {
		return this.list.get(index);
	}
	
	public HavingIdAndRIdElement addNew() {
		HavingIdAndRIdElement sli = new HavingIdAndRIdElement();
		this.list.add(sli);
		
		return sli;
	}

	/**
	 * Returns true once addNew has been called at least once. A fresh list returns false.
	 */
	public boolean hasChild() {
		if(getCount() > 0)
			return true;
		else
			return false;
	}
}
