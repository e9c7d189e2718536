/*
 * Holds one sub-section's list of merged areas plus that sub-section's bounds, and removes any
 * area that overlaps a new one, using java.awt.Rectangle intersection.
 */
package com.welnonor.clipreport.export.engine.excelx.util;

import com.welnonor.clipreport.common.util.Rect;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;

public class MergedAreasForEachSubSection implements Iterable<Rect> {
	
	private Rect subSectionArea = null;
	private ArrayList<Rect> mergedAreaList = new ArrayList<Rect>();

	public void addArea(Rect area) {
		mergedAreaList.add(area);
	}

	public void deleteIntersectedAreas(Rect area) {
		Rectangle rect = area.rectangle();
		int count = mergedAreaList.size();
		
		Rectangle r;
		// Walking from the end means remove(index) only shifts entries that were already checked.
		for ( int index = count-1; index >= 0; index -- ) {
			r = mergedAreaList.get(index).rectangle();
			// Rectangle.intersects is false for areas that only share an edge or that have no
			// width or height, so those entries stay.
			if ( rect.intersects(r) ) {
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

	public Iterator<Rect> iterator() {		
		return mergedAreaList.iterator();
	}

	public Rect getSubSectionArea() {
		return subSectionArea;
	}

	public void setSubSectionArea(Rect subSectionArea) {
		this.subSectionArea = subSectionArea;
	}

	public boolean isIntersectArea(Rect area) {
		// setSubSectionArea must have been called first; with null bounds this line throws
		// NullPointerException.
		return subSectionArea.rectangle().intersects(area.rectangle());
	}

}
