/*
 * Ordered guideline list backed by an ArrayList: addNew creates a default guideline, appends it
 * and returns it for configuration, and get/delete address entries by zero-based index.
 */
package com.welnonor.clipreport.chart.prop.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisGuideline;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisGuidelineList;

import java.util.ArrayList;

public class PropXYAxisGuidelineList implements IPropXYAxisGuidelineList
{

	private ArrayList<PropXYAxisGuideline> guidelineList = new ArrayList<PropXYAxisGuideline>();
	
	@Override
	public IPropXYAxisGuideline addNew() {
		PropXYAxisGuideline add = new PropXYAxisGuideline();
		guidelineList.add(add);
		return add;
	}

	@Override
	public IPropXYAxisGuideline insert(int index) {
		return null;
	}

	/**
	 * Throws IndexOutOfBoundsException for index below 0 or at or above count().
	 */
	@Override
	public IPropXYAxisGuideline get(int index) {
		return guidelineList.get(index);
	}

	/**
	 * Removal shifts later entries down: with three guidelines, delete(0) moves the old index 2 to
	 * index 1.
	 */
	@Override
	public void delete(int index) {
		guidelineList.remove(index);
	}
	
	@Override
	public void moveUp() {
		
	}

	@Override
	public void moveDown() {
		
	}

	@Override
	public int count() {
		return guidelineList.size();
	}

}
