/*
 * Holds slide master id entries in insertion order with the same structure as the slide id list.
 * addNew appends an empty element that callers give an id and rId afterwards, and hasChild turns
 * true once any entry exists.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.presentation;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingIdAndRIdElement;

import java.util.ArrayList;
import java.util.Iterator;

public class SlideMasterIdList implements Iterable<HavingIdAndRIdElement>
{
	private ArrayList<HavingIdAndRIdElement> sldMasterId_list = new ArrayList<HavingIdAndRIdElement>();
	
	public Iterator<HavingIdAndRIdElement> iterator()
	{
		return sldMasterId_list.iterator();
	}
	public int getCount()
	{
		return sldMasterId_list.size();
	}
	public HavingIdAndRIdElement get(int i)
	{
		return sldMasterId_list.get(i);
	}
	/**
	 * p:sldMasterId 생성
	 */
	public HavingIdAndRIdElement addNew()
	{
		// The element is added to the list before it is filled, so setters called on the returned
		// reference change the entry that iteration later yields.
		HavingIdAndRIdElement e = new HavingIdAndRIdElement();
		sldMasterId_list.add(e);
		return e;
	}
	
	public boolean hasChild()
	{
		if(getCount() > 0)
			return true;
		return false;
	}
}
