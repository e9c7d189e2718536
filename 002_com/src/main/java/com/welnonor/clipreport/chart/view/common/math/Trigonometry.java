/*
 * Works in degrees, converting to radians before Math.cos and Math.sin, and scales the results by
 * separate X and Y radii to give offsets on an ellipse from its center.
 */
package com.welnonor.clipreport.chart.view.common.math;

import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;

public class Trigonometry {

	public static CDoubleSize cosSin(double radius, double angle) {

		return cosSin(radius, radius,angle);
	}

	public static CDoubleSize cosSin(double radiusX, double radiusY, double angle) {

		// For radius 10 at angle 90 this gives about (0, 10).
		return new CDoubleSize(
				cos(radiusX,angle),
				sin(radiusY, angle));
	}

	public static double cos(double radiusX, double angle) {
		return radiusX * cos(angle);
	}
	
	public static double sin(double radiusY, double angle) {
		return radiusY * sin(angle);
	}
	
	public static double cos(double angle) {
		return Math.cos(Math.toRadians(angle));	
	}
	
	public static double sin(double angle) {
		return Math.sin(Math.toRadians(angle));
	}
	
}
