package com.welnonor.clipreport.chart.view.paint.awt.curve;

import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.List;

/**
 * Smooth curve through the given points (cardinal spline). Each segment P1-P2 becomes a cubic
 * Bezier whose control points are P1 + tension * (P2 - P0) / 3 and P2 - tension * (P3 - P1) / 3;
 * the end points stand in for their missing neighbours. Tension 0 gives straight lines.
 */
public class CatmullRomSpline {

	private float tension;
	private double[] xs = new double[0];
	private double[] ys = new double[0];

	public CatmullRomSpline(float tension) {
		this(tension, false);
	}

	/**
	 * connect marks curves that are appended into a larger outline (area top and bottom). The
	 * curve is the same either way: GeneralPath.append joins it to what comes before.
	 */
	public CatmullRomSpline(float tension, boolean connect) {
		this.tension = tension;
	}

	public void setPoints(List<? extends Point2D> points) {
		xs = new double[points.size()];
		ys = new double[points.size()];
		for (int i = 0; i < points.size(); i++) {
			xs[i] = points.get(i).getX();
			ys[i] = points.get(i).getY();
		}
	}

	public void setPoints(double[] x, double[] y) {
		int n = Math.min(x.length, y.length);
		xs = new double[n];
		ys = new double[n];
		System.arraycopy(x, 0, xs, 0, n);
		System.arraycopy(y, 0, ys, 0, n);
	}

	public Shape getShape() {
		GeneralPath path = new GeneralPath();
		int n = xs.length;
		if (n == 0) {
			return path;
		}
		path.moveTo(xs[0], ys[0]);
		double t = tension / 3.0;
		for (int i = 0; i < n - 1; i++) {
			int i0 = Math.max(i - 1, 0);
			int i3 = Math.min(i + 2, n - 1);
			double c1x = xs[i] + t * (xs[i + 1] - xs[i0]);
			double c1y = ys[i] + t * (ys[i + 1] - ys[i0]);
			double c2x = xs[i + 1] - t * (xs[i3] - xs[i]);
			double c2y = ys[i + 1] - t * (ys[i3] - ys[i]);
			path.curveTo(c1x, c1y, c2x, c2y, xs[i + 1], ys[i + 1]);
		}
		return path;
	}
}
