/*
 * Declares the settings contract for a legend entry. Callers can read and write size, progressing
 * direction, display type, format and a follow-series-color flag. Getters return the outline,
 * background, font, alignment and symbol objects.
 */
package com.welnonor.clipreport.base.controls.charts.prop.legend;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendItemProgressingDirection;
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendItemType;

/**
 * Silences deprecation warnings raised inside this interface's declaration.
 */
@SuppressWarnings("deprecation")
public interface IPropLegendItem {

	int getWidth();
	void setWidth(int value);

	int getHeight();
	void setHeight(int value);

	LegendItemProgressingDirection getProgress();
	void setProgress(LegendItemProgressingDirection value);

	LegendItemType getDisplay();

	void setDisplay(LegendItemType value);
	
	String getFormat();

	void setFormat(String value);
	
	boolean getFollowSeriesColor();

	void setFollowSeriesColor(boolean value);

	IPropLine getOuterline();

	IPropBackground getBackground();

	/**
	 * Font and alignment are separate getters, but ChartPropLegendItem returns one shared object
	 * for both.
	 */
	IPropFont getFont();

	IPropTextAlignment getAlignment();

	IPropLegendItemSymbol getSymbol();
}
