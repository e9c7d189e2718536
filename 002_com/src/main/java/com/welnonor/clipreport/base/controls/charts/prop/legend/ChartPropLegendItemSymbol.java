/*
 * Exposes a legend item's symbol settings as a separate object while storing none of them. Every
 * getter and setter forwards to the ChartPropLegendItem given to the constructor, so a change made
 * here shows at once on that item.
 */
package com.welnonor.clipreport.base.controls.charts.prop.legend;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SymbolPositionType;

public class ChartPropLegendItemSymbol implements IPropLegendItemSymbol {
	/**
	 * Must be non-null, since every method dereferences it without a check.
	 */
	protected ChartPropLegendItem propLegendItem;
	
	public ChartPropLegendItemSymbol(ChartPropLegendItem propLegendItem) {
		this.propLegendItem = propLegendItem;		
	}
	
	@Override
	public boolean getVisible() {
		return propLegendItem.getSymbolVisible();
	}

	@Override
	public void setVisible(boolean value) {
		propLegendItem.setSymbolVisible(value);
	}

	@Override
	public SymbolPositionType getPosition() {
		return propLegendItem.getSymbolPosition();
	}

	@Override
	public void setPosition(SymbolPositionType value) {
		propLegendItem.setSymbolPosition(value);		
	}

	@Override
	public int getSize() {
		return propLegendItem.getSymbolSize();
	}

	@Override
	public void setSize(int value) {
		propLegendItem.setSymbolSize(value);		
	}

	@Override
	public int getWidth() {
		return propLegendItem.getSymbolWidth();
	}

	@Override
	public void setWidth(int value) {
		propLegendItem.setSymbolWidth(value);		
	}

	/**
	 * Reads the field directly rather than through an accessor. This works because both classes
	 * share a package and the field is protected.
	 */
	@Override
	public boolean getUseSeriesBackground() {
		return propLegendItem.symbolUseSeriesBackground;
	}

	@Override
	public void setUseSeriesBackground(boolean value) {
		propLegendItem.symbolUseSeriesBackground = value;		
	}
}
