package com.welnonor.clipreport.chart.view.paint.awt.text.renew;

/**
 * Measured text size in float pixels.
 */
public class FloatSize {
	public float width;
	public float height;

	public FloatSize(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
