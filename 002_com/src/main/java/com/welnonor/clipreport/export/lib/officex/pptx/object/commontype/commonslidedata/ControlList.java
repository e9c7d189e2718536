/*
 * Keeps an ordered list of Control objects that callers can iterate, count, index or extend.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Control목록
 * 
 * 
 */
public class ControlList implements Iterable<Control> {

	private ArrayList<Control> control_list = new ArrayList<Control>();

	@Override
	public Iterator<Control> iterator() {
		return control_list.iterator();
	}

	public int getCount() {
		return control_list.size();
	}

	/**
	 * Throws IndexOutOfBoundsException for an index below zero or not below getCount.
	 */
	public Control get(int index) {
		return control_list.get(index);
	}

	/**
	 * Appends a fresh Control at the end and returns it, so the caller fills it in after it is
	 * already in the list.
	 */
	public Control addNew() {
		Control c = new Control();
		control_list.add(c);
		return c;
	}
	
	public boolean hasChild(){
		if(getCount()>0)
			return true;	
		
		return false;
	}
}
