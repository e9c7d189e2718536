/*
 * Presents a legend's title as one object while storing nothing itself. The position goes to the
 * legend's legendTitlePositionType. The outline, background, font, alignment and text come from
 * the legend's ChartPropLabel. Each call looks the label up again through getLegendTitle, so
 * results always reflect the legend's current label.
 */
package com.welnonor.clipreport.base.controls.charts.prop.legend;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendTitlePositionType;

public class ChartPropLegendTitle implements IPropLegendTitle {

	/**
	 * Must be non-null, since every method dereferences it without a check.
	 */
	protected ChartPropLegend propLegend;
	
	public ChartPropLegendTitle(ChartPropLegend propLegend) {
		this.propLegend = propLegend;		
	}
	
	@Override
	public LegendTitlePositionType getPosition() {
		return propLegend.getLegendTitlePositionType();
	}

	@Override
	public void setPosition(LegendTitlePositionType value) {
		propLegend.setLegendTitlePositionType(value);
	}

	@Override
	public IPropLine getOuterline() {
		// The label's accessor is named getOutterline. Its result is handed back typed as
		// IPropLine.
		return propLegend.getLegendTitle().getOutterline();
	}

	@Override
	public IPropBackground getBackground() {
		return propLegend.getLegendTitle().getBackground();
	}

	@Override
	public IPropFont getFont() {
		return propLegend.getLegendTitle().getFont();
	}

	@Override
	public IPropTextAlignment getAlignment() {
		return propLegend.getLegendTitle().getAlignment();
	}

	@Override
	public String getText() {
		return propLegend.getLegendTitle().getText();
	}
}
