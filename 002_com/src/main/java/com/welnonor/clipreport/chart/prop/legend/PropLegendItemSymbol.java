/*
 * Holds the symbol settings of a legend item behind IPropLegendItemSymbol: visibility, side, size,
 * width and whether to take the series background. Each is a plain field with a getter and setter,
 * and no setter checks its value.
 */
package com.welnonor.clipreport.chart.prop.legend;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SymbolPositionType;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendItemSymbol;

/**
 * Symbol settings of a legend item; defaults as in the report form's legend item.
 */
public class PropLegendItemSymbol implements IPropLegendItemSymbol {

	/**
	 * Starts hidden, with size and width both 0.
	 */
	private boolean visible = false;
	private SymbolPositionType position = SymbolPositionType.Left;
	/**
	 * The setters store any int, negatives included.
	 */
	private int size = 0;
	private int width = 0;
	/**
	 * False until set, so the series background is not taken by default.
	 */
	private boolean useSeriesBackground = false;

	public PropLegendItemSymbol() {
	}

	@Override
	public boolean getVisible() { return visible; }
	@Override
	public void setVisible(boolean value) { visible = value; }
	@Override
	public SymbolPositionType getPosition() { return position; }
	@Override
	public void setPosition(SymbolPositionType value) { position = value; }
	@Override
	public int getSize() { return size; }
	@Override
	public void setSize(int value) { size = value; }
	@Override
	public int getWidth() { return width; }
	@Override
	public void setWidth(int value) { width = value; }
	@Override
	public boolean getUseSeriesBackground() { return useSeriesBackground; }
	@Override
	public void setUseSeriesBackground(boolean value) { useSeriesBackground = value; }
}
