/*
 * Carries the symbol drawn beside one legend row: its color, the rectangle reserved for it, the
 * series it belongs to and a condition style index.
 */
package com.welnonor.clipreport.chart.view.legend.item;

import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.ViewSeries;

public class ItemSymbol {

	private int color;
	private CRect symbolSpace;
	private ViewSeries viewSeries;
	private int conditionStyleIndex;

	/**
	 * Color and condition style index start at -1; ItemTable.getSymbolColor returns the same -1
	 * for an unknown row, so callers can't tell the two apart.
	 */
	public ItemSymbol() {
		color = -1;
		symbolSpace = new CRect();
		viewSeries = null;
		conditionStyleIndex = -1;
	}
	
	public int getColor() {
		return this.color;
	}
	
	public void setColor(int color) {
		this.color = color;
	}
	
	public CRect getSpace() {
		return this.symbolSpace;
	}
	
	public void setSpace(CRect symbolSpace) {
		this.symbolSpace = symbolSpace;
	}

	public ViewSeries getViewSeries() {
		return viewSeries;
	}

	public void setViewSeries(ViewSeries viewSeries) {
		this.viewSeries = viewSeries;
	}
	
	public void setConditionStyleIndex(int conditionStyleIndex) {
		this.conditionStyleIndex = conditionStyleIndex;
	}
	
	public int getConditionStyleIndex() {
		return this.conditionStyleIndex;
	}
}
