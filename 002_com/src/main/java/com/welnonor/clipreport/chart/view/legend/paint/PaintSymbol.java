/*
 * Draws the small marker shown beside each legend item. draw chooses between a series-styled and a
 * flat rendering. Line, area and point series become a short horizontal line with a point marker,
 * while other series become a filled rectangle. Every shape is sized by createSymbolRect from the
 * legend item's symbol size and takes its transparency from the legend item background alpha.
 */
package com.welnonor.clipreport.chart.view.legend.paint;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendItem;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropPoint;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.legend.item.ItemSymbol;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.ViewSeries;
import com.welnonor.clipreport.chart.view.series.common.AutoColor;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;

public class PaintSymbol {

	private final ViewPaint painter;
	private final IPropLegendItem legendItem;
	
	
	public PaintSymbol(ViewPaint painter, IPropLegendItem legendItem) {
		this.painter = painter;
		this.legendItem = legendItem;
	}
	
	public void draw(ItemSymbol aSymbol) {
		if(legendItem.getSymbol().getUseSeriesBackground() == true) {
			useSeriesBackground(aSymbol);
		}
		else {
			flatBackground(aSymbol.getViewSeries(), aSymbol.getSpace(), aSymbol.getColor());
		}
	}

	private void useSeriesBackground(ItemSymbol aSymbol) {
		ViewSeries viewSeries = aSymbol.getViewSeries();
		// For line, area and point series the series-background flag makes no difference, because
		// both branches call drawLinePoint with the same arguments.
		if(viewSeries.isLineAreaPoint()) {
			linePointUseSeriesBackground(viewSeries, aSymbol.getSpace(), aSymbol.getColor());
		}
		else {
			rectUseSeriesBackground(viewSeries, aSymbol.getSpace(), aSymbol.getColor(), aSymbol.getConditionStyleIndex());
		}
	}

	private void linePointUseSeriesBackground(ViewSeries viewSeries, CRect symbolSpace, int symbolColor) {
		drawLinePoint(viewSeries.propPoint(), symbolSpace, symbolColor);
	}

	private void rectUseSeriesBackground(ViewSeries viewSeries, CRect symbolSpace, int symbolColor, int conditionStyleIndex) {
		// Starts from the series' own background and outline, then applies the automatic symbol
		// color and, after it, the condition style picked by the item's condition index.
		IPropBackground styledBackground = new PropBackground(viewSeries.propSeries().getBackground(), true);
		IPropLine styledLine = new PropLine(viewSeries.propSeries().getOuterLine());
		StyleStore conditionStyle = viewSeries.processConditionStyle(conditionStyleIndex);
		viewSeries.applyAutoColor(symbolColor, styledBackground, new PropLine());
		viewSeries.applyConditionStyle(conditionStyle, styledBackground, styledLine);
		// Only the styled background is passed on; the rectangle's outline comes from
		// createSymbolOuterLine.
		drawRect(symbolSpace, styledBackground);
	}

	private void flatBackground(ViewSeries viewSeries, CRect symbolSpace, int symbolColor) {
		if(viewSeries.isLineAreaPoint()) {
			drawLinePoint(viewSeries.propPoint(), symbolSpace, symbolColor);
		}
		else {
			drawRect(symbolSpace, symbolColor);
		}
	}


	//----------------------------------- point ---------------------------------
	private void drawLinePoint(IPropPoint propPoint, CRect symbolArea, int rgbColor) {
		CRect symbolRect = createSymbolRect(symbolArea, legendItem.getSymbol().getSize());
		// The line is drawn before the point so the marker sits on top of it.
		drawSymbolLine(symbolRect, rgbColor, legendItem.getBackground().getAlpha());
		drawSymbolPoint(symbolRect, rgbColor, legendItem.getBackground().getAlpha(), propPoint);
	}

	private void drawSymbolLine(CRect symbolRect, int color, int alpha) {
		// Solid W150 line across the full symbol width at mid-height.
		PropLine line = new PropLine().set(LineStyle.Solid, LineWidth.W150, color, alpha);
		painter.drawLine(line, symbolRect.leftMid().point(), symbolRect.rightMid().point());
	}

	private void drawSymbolPoint(CRect symbolRect, int color, int alpha, IPropPoint propPoint) {
		// A hidden point still leaves the line that drawLinePoint has already drawn.
		if(propPoint.getVisible() == false) return;
		PropBackground background = new PropBackground(propPoint.getBackgroundInfo(), true);
		PropLine line = PropLine.copy(propPoint.getOuterlineInfo());
		// The point keeps its own fill and outline settings but takes the legend's alpha, set
		// before AutoColor applies the item color.
		background.setAlpha(alpha);
		line.setAlpha(alpha);
		AutoColor autoColor = new AutoColor(propPoint.getBackgroundInfo(), propPoint.getOuterlineInfo());
		autoColor.apply(color, background, line);
		// The marker's size is the symbol rectangle's height, and it is centered in that
		// rectangle.
		painter.drawPoint(background, line, propPoint.getPointShape(), symbolRect.height(), symbolRect.centerPoint().point());
	}


	//--------------------------- rectangle ------------------------
	public void drawRect(CRect symbolArea, int color) {
		// Flat rectangle: a normal fill in the given color, with the thin outline that both
		// drawRect overloads share.
		PropBackground background = createSymbolBackground(color);
		PropLine line = createSymbolOuterLine();
		CRect symbolRect = createSymbolRect(symbolArea, legendItem.getSymbol().getSize());
		painter.drawRectangle(background, line, symbolRect);
	}

	public void drawRect(CRect symbolArea, IPropBackground background) {
		PropLine line = createSymbolOuterLine();
		CRect symbolRect = createSymbolRect(symbolArea, legendItem.getSymbol().getSize());
		painter.drawRectangle(background, line, symbolRect);
	}

	private PropBackground createSymbolBackground(int color) {
		PropBackground background = new PropBackground();
		background.setBackStyle(BackStyleType.Normal);
		background.setBackColor(color);
		background.setAlpha(legendItem.getBackground().getAlpha());
		return background;
	}

	private PropLine createSymbolOuterLine() {
		// Solid W050 outline with color value 0, using the legend item background alpha.
		return new PropLine(LineStyle.Solid, LineWidth.W050, 0, legendItem.getBackground().getAlpha());
	}

	private CRect createSymbolRect(CRect symbolArea, int symbolHeight) {
		// The rate scales the symbol within the area's height. For example, in a 100×20 area at
		// rate 50, if percentage(20, 50) is 10, then margin is 20 - 10 = 10, inflateWidth is 45 and
		// inflateHeight is 5.
		int rateSymbolHeight = rateSymbolHeight(symbolHeight);
		int margin = symbolArea.height() - (int) Numeric.percentage(symbolArea.height(), rateSymbolHeight);
		// Integer arithmetic: halving an odd difference drops the remainder, e.g. (101 - 10) / 2 =
		// 45.
		int inflateWidth = (symbolArea.width() - margin) / 2;
		int inflateHeight = (symbolArea.height() - margin) / 2;
		return new CRect(symbolArea.centerPoint()).inflate(inflateWidth, inflateHeight);
	}

	private int rateSymbolHeight(int symbolHeight) {
		// The symbol size is a rate capped at 100, and values below 1 mean the default 50; e.g.
		// 150 gives 100, 0 gives 50 and 30 stays 30.
		if(100 < symbolHeight) return 100;
		if(symbolHeight < 1) return 50;
		return symbolHeight;
	}
}
