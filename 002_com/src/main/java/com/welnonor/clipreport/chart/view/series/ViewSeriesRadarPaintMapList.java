/*
 * Holds the point maps built by ViewSeriesRadar, one LinkedHashMap keyed by X for each drawn run,
 * plus a flag that tells the painter whether null gaps split the shape.
 */
package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.chart.view.series.radar.RadarPointPaintInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ViewSeriesRadarPaintMapList
{
	private ArrayList<LinkedHashMap<Double, RadarPointPaintInfo>> paintInfoMapList = new ArrayList<LinkedHashMap<Double, RadarPointPaintInfo>>();
	/**
	 * clear() empties the map list but leaves this flag as it is; only setHasNull changes it.
	 */
	private boolean hasNull = false;

	/**
	 * Appends an empty map and returns it, so the caller fills it in place.
	 */
	public LinkedHashMap<Double, RadarPointPaintInfo> addNew()
	{
		LinkedHashMap<Double, RadarPointPaintInfo> paintMap = new LinkedHashMap<Double, RadarPointPaintInfo>();
		paintInfoMapList.add(paintMap);
		return paintMap;
	}

	public void clear()
	{
		paintInfoMapList.clear();
	}

	public ArrayList<LinkedHashMap<Double, RadarPointPaintInfo>> getMapList()
	{
		return paintInfoMapList;
	}

	public void setHasNull(boolean hasNull)
	{
		this.hasNull = hasNull;
	}

	public boolean getHasNull()
	{
		return hasNull;
	}
}
