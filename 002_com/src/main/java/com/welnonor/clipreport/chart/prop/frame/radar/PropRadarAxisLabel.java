/*
 * Holds radar axis label settings behind IPropRadarAxisLabel. Visibility, format and margin have
 * getters and setters. The font and text alignment are created with the label and exposed only
 * through getters, so callers change them through the returned objects.
 */
package com.welnonor.clipreport.chart.prop.frame.radar;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxisLabel;
import com.welnonor.clipreport.chart.prop.element.PropFont;
import com.welnonor.clipreport.chart.prop.element.PropTextAlignment;

/**
 * One radar axis label; defaults as in the report form (visible, no format, margin 20).
 */
public class PropRadarAxisLabel implements IPropRadarAxisLabel {

	private boolean visible = true;
	private String format = "";
	/**
	 * Each label gets its own PropFont, with that class's defaults, so no two labels share a font.
	 */
	private PropFont font = new PropFont();
	private PropTextAlignment textAlignment = new PropTextAlignment();
	/**
	 * Stored as given; the setter accepts any int.
	 */
	private int margin = 20;

	public PropRadarAxisLabel() {
	}

	@Override
	public boolean getVisible() { return visible; }
	@Override
	public void setVisible(boolean visible) { this.visible = visible; }
	@Override
	public String getFormat() { return format; }
	@Override
	public void setFormat(String format) { this.format = format; }
	@Override
	public IPropFont getFont() { return font; }
	@Override
	public IPropTextAlignment getTextAlignment() { return textAlignment; }
	@Override
	public int getMargin() { return margin; }
	@Override
	public void setMargin(int margin) { this.margin = margin; }
}
