/*
 * Holds the series' rotation, total angle and rotation direction value. They are read once in the
 * constructor, so later property changes are not seen.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;

public class SeriesAngle{

	private double start;
	private double sweep;
	private short direct;

	public SeriesAngle(final IPropSeries pPropSeries){
		start = pPropSeries.getRotation();
		sweep = pPropSeries.getTotalAngle();
		direct = pPropSeries.getDirectionOfRotation().getValue();
	}

	public double start(){
		return start;
	}

	public double sweep(){
		return sweep;
	}

	public short direct(){
		return direct;
	}

}
