/*
 * Groups a list of series with two Rects, a front space and a back space. All three fields start
 * null, and each setter replaces its field outright. The getters return the stored objects, so
 * changes made to them show up in the group.
 */
package com.welnonor.clipreport.document.control.chart.series;

import com.welnonor.clipreport.common.util.Rect;

import java.util.ArrayList;

public class DocumentSeriesGroup {
	public ArrayList<DocumentSeries> getSeriesList() {
		return seriesList;
	}
	public void setSeriesList(ArrayList<DocumentSeries> seriesList) {
		this.seriesList = seriesList;
	}
	public Rect getFrontSpace() {
		return frontSpace;
	}
	public void setFrontSpace(Rect frontSpace) {
		this.frontSpace = frontSpace;
	}
	public Rect getBackSpace() {
		return backSpace;
	}
	public void setBackSpace(Rect backSpace) {
		this.backSpace = backSpace;
	}
	
	
	private ArrayList<DocumentSeries> seriesList;
	private Rect frontSpace;
	private Rect backSpace;
}
