/*
 * Holds one item's mark layout: the label rectangle, its bottom anchor point, a rectangle that
 * includes the arrow, the label text and an optional condition style.
 */
package com.welnonor.clipreport.chart.view.series.shape;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;

public class ShapeMark {
	
	public CRect markRect = new CRect();
	public CPoint markBottom = new CPoint();
	
	public CRect markWithArrow = new CRect();
	
	public String text = new String();
	public StyleStore conditionStyle;

}
