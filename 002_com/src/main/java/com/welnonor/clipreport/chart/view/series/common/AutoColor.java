/*
 * Decides, per color property, whether a series keeps its configured color or takes a supplied
 * default. A color counts as automatic when it lies outside 0..0xFFFFFF. apply copies the default
 * onto a target background or line only where the matching origin property is automatic. The
 * origin properties are fixed at construction and targets are passed per call, so one instance can
 * fill many targets.
 */
package com.welnonor.clipreport.chart.view.series.common;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;

public class AutoColor {

	public AutoColor(IPropBackground background, IPropLine line) {
		originBackground = background;
		originLine = line;
	}

	public final static int RGBMAX = 0x00FFFFFF; // 16777215
	/**
	 * As an int this is -1, so isAutoColor reports it as automatic.
	 */
	public final static int AutoColor = 0xFFFFFFFF;

	// Any value outside the plain RGB range means "pick the color automatically".
	public static boolean isAutoColor(int color) {
		boolean ret = true;
		int CalcHTMLColor = color;
		// Example: 0x00FF8000 passes both bounds and is a concrete color, while -1 or 0x01000000
		// fails one bound and is automatic.
		if (CalcHTMLColor >= 0 && RGBMAX >= CalcHTMLColor) {
			ret = false;
		}
		return ret;
	}

	private final IPropBackground originBackground;
	private final IPropLine originLine;

	public void apply(int defaultColor, IPropBackground targetBackground, IPropLine targetLine) {
		apply(defaultColor, targetBackground);
		apply(defaultColor, targetLine);
	}

	public void apply(int defaultColor, IPropBackground targetBackground) {
		if (isAutoColor(originBackground.getBackColor())) {
			targetBackground.setBackColor(defaultColor);
		}
		if (isAutoColor(originBackground.getFillColor())) {
			targetBackground.setFillColor(defaultColor);
		}
		if (isAutoColor(originBackground.getGradientStartColor())) {
			targetBackground.setGradientStartColor(defaultColor);
		}
		if (isAutoColor(originBackground.getGradientEndColor())) {
			targetBackground.setGradientEndColor(defaultColor);
		}
	}

	public void apply(int defaultColor, IPropLine targetLine) {
		if (isAutoColor(originLine.getColor())) {
			targetLine.setColor(defaultColor);
		}
	}
}
