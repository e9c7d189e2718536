/*
 * Works out where the X and Y axes start for one series group, shifting the axis margins
 * diagonally by the group's 3D depth position. The constructor must compute diagonal3D and the
 * directions before setupStartAxis, which reads both.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.seriesgroup.ViewSeriesGroup;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxis;

public class AxisSpace {
	
	private int direction3DWidth;
	private int direction3DHeight;
	private CSize diagonal3D;

	private double startAxisX;
	private double startAxisY;
	
	public AxisSpace(RelativePosition relative, 
			ViewSeriesGroup seriesGroup, ViewAxis axisX, ViewAxis axisY) {
		diagonal3D = diagonal3D(relative, seriesGroup);
		setupDirect(relative);
		int diagonal3DPosition = diagonal3DPosition(seriesGroup);
		setupStartAxis(diagonal3DPosition, axisX, axisY);
	}

	/**
	 * A horizontal Y axis shifts Y forward and X backward; otherwise the signs are swapped.
	 */
	private void setupDirect(RelativePosition relative) {
		if (relative.isHorizontalYAxis()) {
			this.direction3DHeight = 1;
			this.direction3DWidth = -1;
		} else {
			this.direction3DHeight = -1;
			this.direction3DWidth = 1;
		}
	}
	
	private CSize diagonal3D(RelativePosition relative, ViewSeriesGroup seriesGroup) {
		return relative.size().relative((int)
					seriesGroup.position3D().size().width,
					(int) seriesGroup.position3D().size().height).absolute();
	}
	
	/**
	 * Example: margin 10, diagonal width 5, position 2 and X direction 1 give startAxisX 20.
	 */
	private void setupStartAxis(int diagonal3DPosition, ViewAxis axisX,
			ViewAxis axisY) {
		startAxisX = axisX.getMarginWidth() + diagonal3D.width * diagonal3DPosition * this.direction3DWidth;
		startAxisY = axisY.getMarginWidth() + diagonal3D.height * diagonal3DPosition * this.direction3DHeight;
	}
	
	/**
	 * Counts the depth steps from this group's index to the group count: count 3 with index 0
	 * gives 3, and index 2 gives 1.
	 */
	private int diagonal3DPosition(ViewSeriesGroup seriesGroup) {
		return seriesGroup.position3D().count() - seriesGroup.position3D().index();
	}

	public double startAxisX() {
		return startAxisX;
	}
	
	public double startAxisY() {
		return startAxisY;
	}
}
