/*
 * Ordered list of slides; addNew both creates and appends a slide, so the returned slide is
 * already in the list at index getCount() - 1.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slide;

import java.util.ArrayList;
import java.util.Iterator;

public class SlideList implements Iterable<Slide> {
	private ArrayList<Slide> list = new ArrayList<Slide>();
	
	@Override
	public Iterator<Slide> iterator() {
		return list.iterator();
	}

	public int getCount(){
		return list.size();
	}
	
	public Slide get(int index){
		return list.get(index);
	}

	public Slide addNew() {
		Slide s = new Slide();
		list.add(s);
		return s;
	}
}
