/*
 * Holds the groups of radar shapes. Each group is an ordered map keyed by X value. A flag records
 * whether the series was split at null values, and Paint reads it to choose an open line or a
 * filled polygon.
 */
package com.welnonor.clipreport.chart.view.series.radar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShapeRadarGroupList{

	private List<Map<Double, ShapeRadar>> shapeGroupList;
	private boolean hasNull;

	public ShapeRadarGroupList(){
		shapeGroupList = new ArrayList<Map<Double, ShapeRadar>>();
		hasNull = false;
	}

	public Map<Double, ShapeRadar> addNew(){
		// LinkedHashMap keeps insertion order, and the paint point order depends on it.
		final LinkedHashMap<Double, ShapeRadar> element = new LinkedHashMap<Double, ShapeRadar>();
		shapeGroupList.add(element);
		return element;
	}

	public void clear(){
		shapeGroupList.clear();
	}

	public List<Map<Double, ShapeRadar>> getList(){
		return shapeGroupList;
	}

	public boolean getHasNull(){
		return hasNull;
	}

	public void setHasNull(final boolean pHasNull){
		hasNull = pHasNull;
	}

}
