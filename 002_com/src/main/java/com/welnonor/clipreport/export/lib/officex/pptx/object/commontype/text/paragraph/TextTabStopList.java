/*
 * Keeps tab stops in insertion order: addNew appends a fresh stop for the caller to fill, and get
 * and iteration follow that order.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph;

import java.util.ArrayList;
import java.util.Iterator;

public class TextTabStopList implements Iterable<TextTabStop> {
	private ArrayList<TextTabStop> tab_list= new ArrayList<TextTabStop>();
	
	public Iterator<TextTabStop> iterator(){
		return tab_list.iterator();
	}
	public int getCount(){
		return tab_list.size();
	}
	public TextTabStop get(int index){
		return tab_list.get(index);
	}
	public TextTabStop addNew(){
		TextTabStop t= new TextTabStop();
		tab_list.add(t);
		return t;
	}
	public boolean hasChild(){
		
		// True after any addNew call; an empty list reports no children.
		if( this.getCount() > 0) return true;
		else return false;
	}
}
