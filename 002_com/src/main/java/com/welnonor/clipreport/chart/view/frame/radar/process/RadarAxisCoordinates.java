/*
 * Holds the laid-out radar axis geometry: the axis rectangle and its center, plus per-spoke X and
 * per-tick Y coordinates, with package-private fields filled by ProcessAxis.
 */
package com.welnonor.clipreport.chart.view.frame.radar.process;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

import java.util.ArrayList;

public class RadarAxisCoordinates {

	ArrayList<RadarAxisXCoordinates> axisX;
	ArrayList<RadarAxisYCoordinates> axisY;
	CRect rect;
	CPoint centerPoint;

	public CRect rect() {return rect;}
	public CPoint centerPoint() { return centerPoint; }

	public ArrayList<RadarAxisXCoordinates> axisX() {
		return axisX;
	}

	public ArrayList<RadarAxisYCoordinates> axisY() {
		return axisY;
	}

}
