/*
 * Plain holder for one axis's absolute drawing results: guidelines, tick coordinates, label
 * baseline and title rectangle.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute;

import com.welnonor.clipreport.chart.view.common.type.CLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;

import java.util.ArrayList;

public class Absolute {
	public GuidelineResult guidelineResult;
	public ArrayList<TickCoordinates> tickCoordinatesList;
	public CLine labelBaseLine;
	public CRect titleRect;
}
