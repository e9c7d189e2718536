/*
 * Keeps an ordered collection of form controls backed by an ArrayList, with index access, counting
 * and iteration. deleteMe first calls deleteMe on every held control and then empties the list;
 * clear only empties it.
 */
package com.welnonor.clipreport.engine.form.control;

import java.util.ArrayList;
import java.util.Iterator;

public class FormControlList implements Iterable<FormControl>{
	
	private ArrayList<FormControl> controlList;

	public FormControlList() {
		controlList  = new ArrayList<FormControl>();
	}
	
	public void deleteMe() {
		for (FormControl formControl : controlList) {
			formControl.deleteMe();
		}
		controlList.clear();
	}
	
	public void add(FormControl formControl) {
		controlList.add(formControl);
	}
	
	/**
	 * Every later control shifts down one index.
	 */
	public void remove(int index) {
		controlList.remove(index);

	}
	
	public void	clear() {
		controlList.clear();
	}
	
	public FormControl get(int index) {		
		return controlList.get(index);
	}
	
	public int count() {	
		return controlList.size();
	}

	public Iterator<FormControl> iterator() {
		return this.controlList.iterator();
	}
}
