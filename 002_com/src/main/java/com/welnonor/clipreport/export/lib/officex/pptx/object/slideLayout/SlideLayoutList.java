/*
 * An ordered, growable list of slide layouts. addNew both creates and appends a layout, so the
 * index that get uses follows creation order.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout;

import java.util.ArrayList;
import java.util.Iterator;

public class SlideLayoutList implements Iterable<SlideLayout>{

	private ArrayList<SlideLayout> list = new ArrayList<SlideLayout>();
	

	public Iterator<SlideLayout> iterator() {
		
		return list.iterator();
	}
	
	public int getCount(){
		return list.size();
	}
	
	public SlideLayout get(int index){
		
		return list.get(index);
	}
	
	public SlideLayout addNew(){
		SlideLayout sl = new SlideLayout();
		list.add(sl);
		return sl;
	}
	
	/**
	 * Appends eleven layouts in a fixed order, filled by SettingDefaultSlideLayout1 through 11, so
	 * on an empty list default layout n ends up at index n - 1; calling it again appends another
	 * eleven.
	 */
	public void makeDefault(){
		
		SettingDefaultSlideLayout1.set(addNew());
		SettingDefaultSlideLayout2.set(addNew());
		SettingDefaultSlideLayout3.set(addNew());
		SettingDefaultSlideLayout4.set(addNew());
		SettingDefaultSlideLayout5.set(addNew());
		SettingDefaultSlideLayout6.set(addNew());
		SettingDefaultSlideLayout7.set(addNew());
		SettingDefaultSlideLayout8.set(addNew());
		SettingDefaultSlideLayout9.set(addNew());
		SettingDefaultSlideLayout10.set(addNew());
		SettingDefaultSlideLayout11.set(addNew());
		
	}

}
