/*
 * Collects merged-cell rectangles grouped by subsection index. Before a new rectangle is stored,
 * every stored rectangle in every group that overlaps it is removed, so the newest area wins and
 * stored areas do not overlap across groups. Each group is created the first time its index is
 * used, and it keeps that subsection's bounds, widened to fit the subsection's largest control.
 * Iteration flattens all groups into one snapshot list.
 */
package com.welnonor.clipreport.export.engine.excel.util;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class MergedAreas implements Iterable<Rect>{
	/**
	 * Keyed by subsection index; -1 is the key used for the fore/background subsection.
	 */
	private HashMap<Integer, MergedAreasForEachSubSection> mergedAreaList = new HashMap<Integer, MergedAreasForEachSubSection>();
	
	public void addArea(DocumentSubSection subSection, int subSecitonIndex, Rect area) {
		// A rectangle with no width or no height spans no cells to merge, so it is dropped before
		// anything is removed.
		if (area.getLeft() == area.getRight()) {
			return;
		}
		if (area.getTop() == area.getBottom()) {
			return;
		}
		// Both branches remove overlapping areas from all groups before adding, so the order of
		// calls decides which of two overlapping areas survives.
		if (isForeBackground(subSecitonIndex)) {
			// When ForeBackground SubSection, Delete Merged Areas that intersected in all subsections, and Add Area at its MergedAreasForEachSubSection
			deleteIntersectedAreaAtAllSubSection(area);
			addAreaAtEachSubSection(subSection, subSecitonIndex, area);
		} else {
			// When Normal SubSection, Delete Merged Areas that intersected in all subsections, and Add Area at its MergedAreasForEachSubSection
			deleteIntersectedAreaAtAllSubSection(area);
			addAreaAtEachSubSection(subSection, subSecitonIndex, area);
		}		
	}

	private boolean isForeBackground(int subSecitonIndex) {
		if (subSecitonIndex == -1) {
			return true;
		} else {
			return false;
		}
	}
	
	private void deleteIntersectedAreaAtAllSubSection(Rect area) {
		for (MergedAreasForEachSubSection ma : mergedAreaList.values()) {
			ma.deleteIntersectedAreas(area);
		}
	}

	
	private void addAreaAtEachSubSection(DocumentSubSection subSection, int subSecitonIndex, Rect area) {
		getMergedAreasBy(subSection, subSecitonIndex).addArea(area);
	}

	/**
	 * The subsection bounds are computed only when the group is first created; the subSection
	 * passed on later calls for the same index is not used.
	 */
	private MergedAreasForEachSubSection getMergedAreasBy(DocumentSubSection subSection,int subSecitonIndex) {
		MergedAreasForEachSubSection ma = mergedAreaList.get(subSecitonIndex);
		if (ma == null) {
			ma = new MergedAreasForEachSubSection();
			ma.setSubSectionArea(getRealSubSectionArea(subSection));
			mergedAreaList.put(subSecitonIndex, ma);
		}
		return ma;
	}
	
	/**
	 * The bounds only grow. For example, with top 100, bottom 150 and a tallest control of 80,
	 * bottom becomes 180, while a tallest control of 30 leaves bottom at 150.
	 */
	private Rect getRealSubSectionArea(DocumentSubSection subSection) {
		Rect area = new  Rect(subSection.getArea());
		
		int bottom = area.getTop() + subSection.getMaxControlHeight();
		if (bottom > area.getBottom()) {
			area.setBottom(bottom);
		}
		
		int right = area.getLeft() + subSection.getMaxControlWidth();
		if (right > area.getRight()) {
			area.setRight(right);
		}
		
		return area;
	}	
	
	/**
	 * Dropping the groups as well means the next addArea rebuilds each group and recomputes its
	 * subsection bounds.
	 */
	public void deleteAllArea() {
		for (MergedAreasForEachSubSection ma : mergedAreaList.values()) {
			ma.deleteAllArea();
		}
		mergedAreaList.clear();
	}	
	
	@Override
	public Iterator<Rect> iterator() {
		// Rectangles come out grouped by HashMap order, not in index order or insertion order
		// across groups.
		ArrayList<Rect> allRects = new ArrayList<Rect>();
		for (MergedAreasForEachSubSection ma : mergedAreaList.values()) {
			for (Rect r : ma) {
				allRects.add(r);
			}
		}
		return allRects.iterator();
	}

	
}
