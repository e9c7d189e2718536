/*
 * Chooses the color of a data point for a series: palette colors per point when the series asks
 * for a color per item, otherwise one default color.
 */
package com.welnonor.clipreport.chart.view.series.common;

import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropPalette;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.color.ColorPalette;

public class SeriesColorPalette {
	private final IPropSeries propSeries;
	private final ColorPalette palette;
	private final int defaultColor;

	public SeriesColorPalette(IPropSeries propSeries, IPropPalette propPalette, int defaultColor) {
		this.propSeries = propSeries;
		this.palette = new ColorPalette(propPalette);
		this.defaultColor = defaultColor;
	}

	public int pick(int index) {
		// When per-item coloring is off, the index is ignored and every point gets defaultColor;
		// otherwise the palette is asked with the index and defaultColor.
		if (propSeries.getColorEach()) {
			return palette.pick(index, defaultColor);
		} else {
			return defaultColor;
		}
	}

}
