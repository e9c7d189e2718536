/*
 * Holds the per-series color state: a palette and an auto-color helper, each built by its
 * argument-taking overload and returned by the no-argument one, plus a single color value.
 */
package com.welnonor.clipreport.chart.view.series.common;

import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropPalette;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;

public class SeriesColor {

	private SeriesColorPalette palette;
	private SeriesAutoColor autoColor;
	/**
	 * Starts as the automatic marker, which AutoColor.isAutoColor reports as true.
	 */
	private int color = AutoColor.AutoColor;

	public SeriesColorPalette palette(IPropSeries propSeries, IPropPalette propPalette, int defaultColor) {
		palette = new SeriesColorPalette(propSeries, propPalette, defaultColor);
		return palette;
	}

	/**
	 * Returns null until the three-argument overload has run.
	 */
	public SeriesColorPalette palette() {
		return palette;
	}

	public SeriesAutoColor autoColor(IPropSeries propSeries) {
		autoColor = new SeriesAutoColor(propSeries);
		return autoColor;
	}

	/**
	 * Null until autoColor(IPropSeries) has been called.
	 */
	public SeriesAutoColor autoColor() {
		return autoColor;
	}

	public int color() {
		return color;
	}

	public void color(int color) {
		this.color = color;
	}
}
