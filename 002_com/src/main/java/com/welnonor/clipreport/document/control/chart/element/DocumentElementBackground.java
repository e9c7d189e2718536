/*
 * Holds background styling for a chart element: an integer style key, a start and an end lightness
 * for a gradient, and an alpha value. Every field is a primitive, so a new instance reads as zero
 * for all four until the setters run. The class does not check or clamp any value.
 */
package com.welnonor.clipreport.document.control.chart.element;

public class DocumentElementBackground {
	public int getBackgroundStyleKey() {
		return backgroundStyleKey;
	}

	public void setBackgroundStyleKey(int backgroundStyleKey) {
		this.backgroundStyleKey = backgroundStyleKey;
	}

	public float getGradientStartLightness() {
		return gradientStartLightness;
	}

	public void setGradientStartLightness(float gradientStartLightness) {
		this.gradientStartLightness = gradientStartLightness;
	}

	public float getGradientEndLightness() {
		return gradientEndLightness;
	}

	public void setGradientEndLightness(float gradientEndLightness) {
		this.gradientEndLightness = gradientEndLightness;
	}

	public int getAlpha() {
		return alpha;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	private int backgroundStyleKey;
	private float gradientStartLightness;
	private float gradientEndLightness;
	private int alpha;
}
