/*
 * Declares the settings contract for a legend item's symbol: read-write visibility, position,
 * size, width and a use-series-background flag.
 */
package com.welnonor.clipreport.base.controls.charts.prop.legend;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SymbolPositionType;

public interface IPropLegendItemSymbol {
	boolean getVisible();

	void setVisible(boolean value);

	SymbolPositionType getPosition();

	void setPosition(SymbolPositionType value);

	int getSize();

	void setSize(int value);

	int getWidth();

	void setWidth(int value);

	boolean getUseSeriesBackground();

	void setUseSeriesBackground(boolean value);
}
