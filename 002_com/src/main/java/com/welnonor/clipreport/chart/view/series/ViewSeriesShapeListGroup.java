/*
 * Keeps an ordered group of shape lists. Each addNew call appends a fresh empty list and returns
 * it for the caller to fill, and clear drops every list at once.
 */
package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;

import java.util.ArrayList;

public class ViewSeriesShapeListGroup {

	private ArrayList<ArrayList<ShapeXYAxisDefault>> shapeListArray = new ArrayList<ArrayList<ShapeXYAxisDefault>>();

	/** 새로운 lineArray 추가한다. */
	public ArrayList<ShapeXYAxisDefault> addNew()
	{
		ArrayList<ShapeXYAxisDefault> shapeList = new ArrayList<ShapeXYAxisDefault>();
		shapeListArray.add(shapeList);
		return shapeList;
	}
	
	/** 생성된 lineArray 을 모두 제거한다. */
	public void clear()
	{
		shapeListArray.clear();
	}

	/**
	 * Returns the internal list itself, so later addNew and clear calls show through it.
	 */
	public ArrayList<ArrayList<ShapeXYAxisDefault>> getListGroup() {
		return shapeListArray;
	}

	
}
