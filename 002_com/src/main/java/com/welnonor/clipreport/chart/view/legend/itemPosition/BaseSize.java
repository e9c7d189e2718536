/*
 * Works out the sizes the legend layout needs: item and symbol size from the item properties and
 * the widest text over all columns, the legend's own size, and the title's measured size. The
 * results land in public fields. itemSize, symbolSize, legendSize and titleSize stay null until
 * calculate has run, so it must be called before any of them are read.
 */
package com.welnonor.clipreport.chart.view.legend.itemPosition;

import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegend;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendTitle;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

public class BaseSize {
	private ViewPaint painter;
	private IPropLegend propLegend;
	private IPropLegendTitle propTitle;
	private CRect panelSpace;
	
	public CSize textSizeInAllColumns;
	public CSize itemSize;
	public CSize symbolSize;
	public CSize legendSize;
	public CSize titleSize;

	
	public BaseSize(ViewPaint painter, IPropLegend propLegend, CRect panelSpace, CSize textSizeInAllColumns) {
		this.painter = painter;
		this.propLegend = propLegend;
		this.propTitle = propLegend.getTitle();
		this.panelSpace = panelSpace;
		this.textSizeInAllColumns = textSizeInAllColumns;
	}

	public void calculate() {
		ItemAndSymbolSize itemAndSymbol = itemAndSymbol();
		itemSize = itemAndSymbol.itemSize;
		symbolSize = itemAndSymbol.symbolSize;
		
		legendSize = legendSize();
		titleSize = titleSize();
	}
	
	private ItemAndSymbolSize itemAndSymbol() {
		ItemAndSymbolSize itemAndSymbol = new ItemAndSymbolSize(propLegend.getItem());
		itemAndSymbol.calculate(textSizeInAllColumns);
		
		return itemAndSymbol;
	}

	/**
	 * With Coordinate01mm the legend's width and height are taken as given; any other unit scales
	 * the panel's width and height by them through Numeric.percentage, truncating each result to
	 * an int.
	 */
	private CSize legendSize() {
		if(propLegend.getCoordinateUnit() == CoordinateUnit.Coordinate01mm) {
			return legendSizeCoordinate01mm();
		} else {
			return legendSizeCoordinatePercent();
		}
	}
	
	private CSize legendSizeCoordinate01mm() {
		return new CSize(propLegend.getWidth(), propLegend.getHeight());
	}
	
	private CSize legendSizeCoordinatePercent() {
		return new CSize((int)Numeric.percentage(panelSpace.width(), propLegend.getWidth()), (int)Numeric.percentage(panelSpace.height(), propLegend.getHeight()));
	}
	
	/**
	 * A null or empty title gets a zero size, so the painter is not asked to measure it.
	 */
	private CSize titleSize() {
		if(isEmpty(propTitle.getText())) {
			return emptyTitleSize();
		}
		
		return measureTitleSize();
	}
	
	private CSize emptyTitleSize() {
		return new CSize(0, 0);
	}
	
	private CSize measureTitleSize() {
		return painter.measureTextNormal(propTitle.getFont(), propTitle.getAlignment(), propTitle.getText());
	}
	
	public boolean isEmpty(String strValue)	{
		if((strValue == null) || strValue.length() == 0) {
			return true;
		} else {
			return false;
		}
	}
}
