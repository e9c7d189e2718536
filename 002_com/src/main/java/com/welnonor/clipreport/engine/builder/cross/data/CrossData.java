/*
 * Bundles the state of a cross build: page data, the hidden-section list and one control stack per
 * multi-page index. init must run before the stack accessors, since the list starts empty and get
 * or set on a missing index throws; calling init again appends further stacks, which
 * getMultiPageCount counts.
 */
package com.welnonor.clipreport.engine.builder.cross.data;

import java.util.ArrayList;

public class CrossData {
	private CrossPageData pageData = new CrossPageData();
	private ArrayList<CrossControlStack> controlData = new ArrayList<CrossControlStack>();
	
	private CrossHideSectionData hideSectionData = new CrossHideSectionData();
	
	public void init(int multiPageCount) {
		for (int x=0; x<multiPageCount; x++) {
			this.controlData.add(new CrossControlStack());
		}
	}

	public CrossPageData getPageData() {
		return pageData;
	}

	public CrossControlStack getCrossControlData(int multiPageIndex) {
		return controlData.get(multiPageIndex);
	}
	
	public void setCrossControlData(CrossControlStack controlStack, int multiPageIndex) {
		controlData.set(multiPageIndex, controlStack);
	}
	
	public int getMultiPageCount() {
		return controlData.size();
	}
	public CrossHideSectionData getHideSectionData() {
		return hideSectionData;
	}
}
