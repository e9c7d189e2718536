/*
 * Keeps gradient stops in insertion order; addNew appends a new stop and returns it for the caller
 * to fill in.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill;

import java.util.ArrayList;
import java.util.Iterator;

public class GradientStopList implements Iterable<GradientStop> {

	private ArrayList<GradientStop> gs_list = new ArrayList<GradientStop>();
	
	public Iterator<GradientStop> iterator() {
		return gs_list.iterator();
	}
	
	public int getCount() {
		return gs_list.size();
	}
	
	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to getCount() minus one.
	 */
	public GradientStop get(int index) {
		return gs_list.get(index);
	}
	
	public GradientStop addNew() {
		GradientStop gs = new GradientStop();
		gs_list.add(gs);
		return gs;
	}
	
	public boolean hasChild() {
		if(getCount() > 0) {
			return true;
		}
		return false;
	}

}
