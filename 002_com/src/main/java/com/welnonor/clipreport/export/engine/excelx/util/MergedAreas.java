/*
 * Keeps the merged-cell rectangles of a sheet grouped by sub-section index. A newly added area
 * first removes every earlier area it overlaps, in any group, and then joins its own group. Groups
 * are created on first use and remember their sub-section's bounds, widened to fit the largest
 * control. Iteration flattens all groups into one list, in HashMap order rather than by index.
 */
package com.welnonor.clipreport.export.engine.excelx.util;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class MergedAreas implements Iterable<Rect> {

	private HashMap<Integer, MergedAreasForEachSubSection> mergedAreaList = new HashMap<Integer, MergedAreasForEachSubSection>();

	public void addArea(DocumentSubSection subSection, int subSecitonIndex, Rect area) {
		// Areas with zero width or zero height are dropped before any existing area is touched.
		if ( area.left == area.right || area.top == area.bottom ) return;
		
		// An index of -1 is its own key in the map, alongside the ordinary sub-section indexes.
		if ( isForeBackground(subSecitonIndex) ) {
			deleteIntersectedAreaAtAllSubSection(area);
			addAreaAtEachSubSection(subSection, subSecitonIndex, area);
		} else {
			deleteIntersectedAreaAtAllSubSection(area);
			addAreaAtEachSubSection(subSection, subSecitonIndex, area);
		}		
	}
	
	private boolean isForeBackground(int subSecitonIndex) {		
		if ( subSecitonIndex == -1 ) {
			return true;
		}else{
			return false;
		}
	}

	private void deleteIntersectedAreaAtAllSubSection(Rect area) {
		for ( MergedAreasForEachSubSection ma : mergedAreaList.values() ) {
			ma.deleteIntersectedAreas(area);
		}
	}

	private void addAreaAtEachSubSection(DocumentSubSection subSection, int subSecitonIndex, Rect area) {
		MergedAreasForEachSubSection ma = getMergedAreasBy(subSection, subSecitonIndex);
		ma.addArea(area);
	}

	private MergedAreasForEachSubSection getMergedAreasBy(DocumentSubSection subSection, int subSecitonIndex) {
		// Only the index is the key. The subSection argument is read only when the group is first
		// created, so later calls with another sub-section for the same index keep the first
		// bounds.
		MergedAreasForEachSubSection ma = mergedAreaList.get(subSecitonIndex);
		if ( ma != null ) {
			return ma;
		}
		
		ma = new MergedAreasForEachSubSection();
		ma.setSubSectionArea(getRealSubSectionArea(subSection));
		mergedAreaList.put(subSecitonIndex, ma);
		return ma;
	}

	private Rect getRealSubSectionArea(DocumentSubSection subSection) {
		Rect area = new Rect(subSection.getArea());
		
		// Example: top 100, bottom 150 and max control height 80 give 180, which replaces the
		// bottom; a height of 30 gives 130 and leaves the bottom as it is.
		int bottom = area.getTop() + subSection.getMaxControlHeight();		
		if ( bottom > area.getBottom() ) {
			area.setBottom(bottom);
		}
		
		int right = area.getLeft() + subSection.getMaxControlWidth();
		if ( right > area.getRight() ) {
			area.setRight(right);
		}
		
		return area;
	}

	public void deleteAllArea() {
		for ( MergedAreasForEachSubSection ma : mergedAreaList.values() ) {
			ma.deleteAllArea();
		}
		mergedAreaList.clear();
	}

	public Iterator<Rect> iterator() {		
		ArrayList<Rect> allRects = new ArrayList<Rect>();		
		for ( MergedAreasForEachSubSection ma : mergedAreaList.values() ) {
			for ( Rect r : ma ) {
				allRects.add(r);
			}
		}
		
		return allRects.iterator();
	}
		
}
