/*
 * Collects the X and Y grid entries with the radar's bounding rectangle and center in public,
 * mutable fields that start empty or zero.
 */
package com.welnonor.clipreport.chart.view.frame.radar;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

import java.util.ArrayList;

public class RadarAxisPaintInfo {
	public ArrayList<RadarAxisGridXPaintInfo> gridPaintInfoX = new ArrayList<>();
	public ArrayList<RadarAxisGridYPaintInfo> gridPaintInfoY = new ArrayList<>();
	public CRect rtRadarAxis = new CRect(0, 0, 0, 0);
	public CPoint ptCenter = new CPoint(0, 0);

}
