/*
 * Describes one data series as its ChartSeriesType and the list of its items. Both fields are null
 * until set, so getType can return null even though valueOf never does.
 */
package com.welnonor.clipreport.document.control.chart.series;

import java.util.ArrayList;

public class DocumentSeries {
	public ChartSeriesType getType() {
		return type;
	}
	public void setType(ChartSeriesType type) {
		this.type = type;
	}

	public ArrayList<DocumentSeriesItem> getSeriesItemList() {
		return seriesItemList;
	}
	public void setSeriesItemList(ArrayList<DocumentSeriesItem> seriesItemList) {
		this.seriesItemList = seriesItemList;
	}
	
	private ChartSeriesType type;
	private ArrayList<DocumentSeriesItem> seriesItemList;
}
