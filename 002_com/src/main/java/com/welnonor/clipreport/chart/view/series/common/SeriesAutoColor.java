/*
 * Resolves a series' fill and edge colors against a default. The background follows AutoColor's
 * rule, while the edge line either follows it or is forced to the default, depending on the edge
 * color style. A nonzero edge lightness then shifts the line color through ColorCorrection. The
 * style and lightness are read once from the series at construction.
 */
package com.welnonor.clipreport.chart.view.series.common;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesEdgeColorStyle;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.color.ColorCorrection;

public class SeriesAutoColor {
	private final AutoColor autoColor;
	private SeriesEdgeColorStyle edgeColorStyle;
	private float edgeLightness;

	public SeriesAutoColor(IPropSeries propSeries) {
		this.autoColor = new AutoColor(propSeries.getBackground(), propSeries.getOuterLine());
		this.edgeColorStyle = propSeries.getEdgeColorType();
		this.edgeLightness = propSeries.getEdgeLightness();
	}

	/**
	 * Lightness runs last so it adjusts whatever color the line holds after the default is
	 * applied; returns this for chaining.
	 */
	public SeriesAutoColor apply(int defaultColor, IPropBackground targetBackground, IPropLine targetLine) {
		applyBackground(defaultColor, targetBackground);
		applyLine(defaultColor, targetLine);
		edgeLightness(targetLine);
		return this;
	}

	public void applyBackground(int defaultColor, IPropBackground targetBackground) {
		autoColor.apply(defaultColor, targetBackground);
	}

	public void applyLine(int defaultColor, IPropLine targetLine) {
		if (edgeColorStyle == SeriesEdgeColorStyle.Custom) {
			autoColor.apply(defaultColor, targetLine);
		} else {
			targetLine.setColor(defaultColor);
		}
	}

	private void edgeLightness(IPropLine targetLine) {
		// Zero means no adjustment, so the line color stays as set.
		if (edgeLightness != 0) {
			int adjustColor = ColorCorrection.bright(targetLine.getColor(), edgeLightness);
			targetLine.setColor(adjustColor);
		}
	}
}
