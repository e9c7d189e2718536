/*
 * Keeps slide id entries in insertion order. addNew appends an empty HavingIdAndRIdElement and
 * returns it for the caller to fill, while get, getCount and the iterator read the same list.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.presentation;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingIdAndRIdElement;

import java.util.ArrayList;
import java.util.Iterator;

public class SlideIdList implements Iterable<HavingIdAndRIdElement>
{
	private ArrayList<HavingIdAndRIdElement> sldId_list = new ArrayList<HavingIdAndRIdElement>();
	
	public Iterator<HavingIdAndRIdElement> iterator()
	{
		return sldId_list.iterator();
	}
	public int getCount()
	{
		return sldId_list.size();
	}
	public HavingIdAndRIdElement get(int i)
	{
		// Throws IndexOutOfBoundsException for any i outside 0 to getCount() - 1.
		return sldId_list.get(i);
	}
	/**
	 * p:sldId 생성
	 */
	public HavingIdAndRIdElement addNew()
	{
		HavingIdAndRIdElement e = new HavingIdAndRIdElement();
		sldId_list.add(e);
		return e;
	}
	
	public boolean hasChild()
	{
		if(getCount() > 0)
			return true;
		return false;
	}
}
