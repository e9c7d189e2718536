/*
 * Ordered, growable list of geometry guides that callers extend through addNew and can iterate
 * directly in insertion order.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape;

import java.util.ArrayList;
import java.util.Iterator;

public class GeomGuideList implements Iterable<GeomGuide>
{
	private ArrayList<GeomGuide>		gd_list=new ArrayList<GeomGuide>();
	@Override
	public Iterator<GeomGuide> iterator() {		
		return gd_list.iterator();
	}
	public int getCount() { return gd_list.size(); }
	/**
	 * Indexes in insertion order; ArrayList throws for an index below zero or at or past getCount.
	 */
	public GeomGuide get(int index)
	{
		return gd_list.get(index);
	}
	public GeomGuide addNew()
	{
		GeomGuide gg = new GeomGuide();
		gd_list.add(gg);
		return gg;		
	} 
	/**
	 * False for an empty list, so a list that was made but never filled reports no children.
	 */
	public  boolean hasChild()
	{
		if (getCount()>0) return true;
		return false;
	}

}
