/*
 * Finds points on the ellipse inscribed in a rectangle for a given angle. cosSin passes the
 * half-width and half-height to Trigonometry as radii; hypotenuse takes the length of that offset,
 * and point and pointMargin add it to the centre to get screen coordinates.
 */
package com.welnonor.clipreport.chart.view.common.rect;

import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

public class RectAngle {

	// 중심에서 각도 방향 지점까지의 거리
	public static double hypotenuse(CRect src, double angle) {
		CDoubleSize pixel = cosSin(src, angle);

		return Math.sqrt(pixel.width * pixel.width + pixel.height * pixel.height);
	}

	public static CPoint point(CRect src, double angle) {
		CDoubleSize pixel = cosSin(src, angle);

		// The vertical offset is negated because screen y grows downward, so a positive sine
		// component moves the point up; both offsets are cut toward zero by the int cast.
		return src.centerPoint().moveX((int)pixel.width).moveY((int)-pixel.height);
	}

	public static CPoint pointMargin(CRect src, double angle, double margin) {
		double hypotenuse = hypotenuse(src, angle);
		CDoubleSize pixel = cosSin(src, angle);

		// The offset vector is scaled by margin divided by its own length, so the returned point
		// lies margin pixels further out along the same ray; a margin of 0 gives the same point as
		// point().
		double width = (margin / hypotenuse) * pixel.width;
		double height = (margin / hypotenuse) * pixel.height;
		double cosWithMargin = pixel.width + width;
		double sinWithMargin = pixel.height + height;

		return src.centerPoint().moveX((int)(cosWithMargin)).moveY((int)-(sinWithMargin));
	}

	public static CDoubleSize cosSin(CRect src, double angle) {
		// Odd sides lose half a pixel here, since width() / 2 and height() / 2 are integer
		// divisions done before the call.
		return Trigonometry.cosSin(src.width() / 2, src.height() / 2, angle);
	}
}
