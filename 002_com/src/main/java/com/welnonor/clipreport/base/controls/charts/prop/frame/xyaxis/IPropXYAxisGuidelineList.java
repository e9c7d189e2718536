/*
 * Declares list operations over an axis's guidelines; ChartPropXYAxis implements it over its own
 * guideline list.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis;

public interface IPropXYAxisGuidelineList {

	public IPropXYAxisGuideline addNew();
	public IPropXYAxisGuideline insert(int index);
	public IPropXYAxisGuideline get(int index);
	public void delete(int index);
	public void moveUp();
	public void moveDown();
	public int count();
	
}
