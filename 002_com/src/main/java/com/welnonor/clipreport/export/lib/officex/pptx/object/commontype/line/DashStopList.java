/*
 * Keeps dash stops in insertion order; addNew appends a new stop and returns it, and hasChild is
 * true once at least one stop has been added.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.line;

import java.util.ArrayList;
import java.util.Iterator;

public class DashStopList implements Iterable<DashStop> {
	private ArrayList<DashStop> ds_list = new ArrayList<DashStop>();
	
	public Iterator<DashStop> iterator() {
		return ds_list.iterator();
	}
	
	public int getCount() {
		return ds_list.size();
	}
	
	public DashStop get(int index) {
		return ds_list.get(index);
	}
	
	public DashStop addNew() {
		DashStop ds = new DashStop();
		ds_list.add(ds);
		return ds;
	}
	
	public boolean hasChild() {
		if(getCount() > 0) {
			return true;
		}
		return false;
	}
}
