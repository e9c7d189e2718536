/*
 * Declares the settings contract for a legend title: a read-write position plus getters for its
 * outline, background, font, alignment and text.
 */
package com.welnonor.clipreport.base.controls.charts.prop.legend;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendTitlePositionType;

public interface IPropLegendTitle {

	LegendTitlePositionType getPosition();
	void setPosition(LegendTitlePositionType value);

	IPropLine getOuterline();

	IPropBackground getBackground();

	IPropFont getFont();

	IPropTextAlignment getAlignment();

	/**
	 * Text is read-only here, since this interface has no setter for it.
	 */
	String getText();
}
