/*
 * Holds the merged rectangles for one subsection in insertion order, together with that
 * subsection's bounds. Overlap tests go through java.awt.Rectangle.intersects on each Rect's
 * rectangle() form.
 */
package com.welnonor.clipreport.export.engine.excel.util;

import com.welnonor.clipreport.common.util.Rect;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;

public class MergedAreasForEachSubSection implements Iterable<Rect>{
	private Rect subSectionArea = null;
	private ArrayList<Rect> mergedAreaList = new ArrayList<Rect>();
	
	public MergedAreasForEachSubSection() {}
			
	public void addArea(Rect area) {
		mergedAreaList.add(area);
	}


	/**
	 * The loop walks backwards so that removing an entry does not shift the positions of entries
	 * it has not yet checked.
	 */
	public void deleteIntersectedAreas(Rect area) {
		Rectangle rect = area.rectangle();
		
		int count = mergedAreaList.size();
		for (int index = count - 1; index >= 0; index--) {
			if (rect.intersects(mergedAreaList.get(index).rectangle())) {
				mergedAreaList.remove(index);
			}
		}
	}

	public int getCount() {
		return mergedAreaList.size();
	}
	
	public Rect getMergedArea(int index) {
		return mergedAreaList.get(index);
	}

	public void deleteAllArea() {
		mergedAreaList.clear();
	}	

	@Override
	public Iterator<Rect> iterator() {
		return mergedAreaList.iterator();
	}

	public Rect getSubSectionArea() {
		return subSectionArea;
	}

	public void setSubSectionArea(Rect subSectionArea) {
		this.subSectionArea = subSectionArea;
	}
	
	/**
	 * subSectionArea must be set first; MergedAreas does this when it creates the group.
	 */
	public boolean isIntersectArea(Rect area) {
		return (subSectionArea.rectangle().intersects(area.rectangle()));
	}
}
