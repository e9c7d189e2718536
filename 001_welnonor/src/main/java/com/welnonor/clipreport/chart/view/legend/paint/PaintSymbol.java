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

/**
 * Draws one legend symbol. Symbol size and alpha come from the legend item; colors come from the
 * series or from the item color.
 */
public class PaintSymbol {
	private final ViewPaint painter;
	private final IPropLegendItem legendItem;

	public PaintSymbol(ViewPaint painter, IPropLegendItem legendItem) {
		this.painter = painter;
		this.legendItem = legendItem;
	}

	/**
	 * 심볼을 출력한다.
	 * 
	 * @param symbol
	 */
	public void draw(ItemSymbol symbol) {
		// With series background on, rectangle symbols take the series fill, auto color and
		// condition style. Otherwise only the item color is used.
		if (legendItem.getSymbol().getUseSeriesBackground()) {
			// 시리즈 색상과 배경정보를 사용한다.
			useSeriesBackground(symbol);
		} else {
			flatBackground(symbol.getViewSeries(), symbol.getSpace(), symbol.getColor());
		}
	}

	/**
	 * 시리즈 색상과 배경정보를 사용한다.
	 * 
	 * @param symbol
	 */
	private void useSeriesBackground(ItemSymbol symbol) {
		ViewSeries viewSeries = symbol.getViewSeries();

		if (viewSeries.isLineAreaPoint()) {
			linePointUseSeriesBackground(viewSeries, symbol.getSpace(), symbol.getColor());
		} else {
			rectUseSeriesBackground(viewSeries, symbol.getSpace(), symbol.getColor(), symbol.getConditionStyleIndex());
		}
	}

	/**
	 * 선형,영역,포인트타입 계열의 심볼을 그린다. 계열 입력정보에 색상과 배경정보를 사용한다.
	 * 
	 * @param viewSeries
	 * @param symbolSpace
	 * @param symbolColor
	 */
	private void linePointUseSeriesBackground(ViewSeries viewSeries, CRect symbolSpace, int symbolColor) {
		drawLinePoint(viewSeries.propPoint(), symbolSpace, symbolColor);
	}

	/**
	 * 사각형심볼을 그린다. 계열 입력정보에 색상과 배경정보를 사용한다.
	 * 
	 * @param viewSeries
	 * @param symbolSpace
	 * @param symbolColor
	 */
	private void rectUseSeriesBackground(ViewSeries viewSeries, CRect symbolSpace, int symbolColor, int conditionStyleIndex) {
		IPropBackground styledBackground = new PropBackground(viewSeries.propSeries().getBackground(), true);
		IPropLine styledLine = new PropLine(viewSeries.propSeries().getOuterLine());

		// 조건스타일
		StyleStore conditionStyle = viewSeries.extractConditionStyleSeries(conditionStyleIndex);

		// Auto color is applied first and the condition style after it, on the same background, so
		// the condition style lands on top.
		viewSeries.applyAutoColor(symbolColor, styledBackground, new PropLine());
		viewSeries.applyConditionStyle(conditionStyle, styledBackground, styledLine);
		// Only the styled background is passed on. The outline always comes from
		// createSymbolOuterLine.
		drawRect(symbolSpace, styledBackground);
	}

	/**
	 * 일괄, 선택한 색상의 심볼을 그린다.
	 * 
	 * @param viewSeries
	 * @param symbolSpace
	 * @param symbolColor
	 */
	private void flatBackground(ViewSeries viewSeries, CRect symbolSpace, int symbolColor) {
		if (viewSeries.isLineAreaPoint()) {
			drawLinePoint(viewSeries.propPoint(), symbolSpace, symbolColor);
		} else {
			drawRect(symbolSpace, symbolColor);
		}
	}

	/**
	 * Line-type symbols are a short horizontal line with the series point marker at its center.
	 */
	private void drawLinePoint(IPropPoint propPoint, CRect symbolArea, int rgbColor) {
		CRect symbolRect = createSymbolRect(symbolArea, legendItem.getSymbol().getSize());

		// +--------------+
		// | → ● → |
		// +--------------+

		drawSymbolLine(symbolRect, rgbColor, legendItem.getBackground().getAlpha());
		// Drawn after the line so the marker sits on top of it.
		drawSymbolPoint(symbolRect, rgbColor, legendItem.getBackground().getAlpha(), propPoint);
	}

	private void drawSymbolLine(CRect symbolRect, int color, int alpha) {
		PropLine line = new PropLine().set(LineStyle.Solid, LineWidth.W150, color, alpha);
		painter.drawLine(line, symbolRect.leftMid().point(), symbolRect.rightMid().point());
	}

	private void drawSymbolPoint(CRect symbolRect, int color, int alpha, IPropPoint propPoint) {

		// With point markers hidden, only the line is shown.
		if (!propPoint.getVisible()) {
			return;
		}

		PropBackground background = new PropBackground(propPoint.getBackgroundInfo(), true);
		PropLine line = PropLine.copy(propPoint.getOuterlineInfo());

		// The legend background alpha replaces the point's own alpha on both fill and outline.
		background.setAlpha(alpha);
		line.setAlpha(alpha);

		AutoColor autoColor = new AutoColor(propPoint.getBackgroundInfo(), propPoint.getOuterlineInfo());
		// Auto color is applied after the alpha has been set.
		autoColor.apply(color, background, line);

		// Marker size equals the symbol rectangle height.
		painter.drawPoint(background, line, propPoint.getPointShape(), symbolRect.height(),
				symbolRect.centerPoint().point());
	}

	/**
	 * 사각형 심볼을 그린다.
	 * 
	 * @param symbolArea
	 * @param rgbColor
	 */
	public void drawRect(CRect symbolArea, int rgbColor) {
		PropBackground background = createSymbolBackground(rgbColor);
		PropLine line = createSymbolOuterLine();
		CRect symbolRect = createSymbolRect(symbolArea, legendItem.getSymbol().getSize());

		painter.drawRectangle(background, line, symbolRect);
	}

	public void drawRect(CRect symbolArea, IPropBackground background) {
		PropLine line = createSymbolOuterLine();
		CRect symbolRect = createSymbolRect(symbolArea, legendItem.getSymbol().getSize());

		painter.drawRectangle(background, line, symbolRect);
	}

	private PropBackground createSymbolBackground(int rgbColor) {
		PropBackground background = new PropBackground();

		background.setBackStyle(BackStyleType.Normal);
		background.setBackColor(rgbColor);
		background.setAlpha(legendItem.getBackground().getAlpha());

		return background;
	}

	/**
	 * A fixed thin solid outline with color value 0, faded with the legend alpha.
	 */
	private PropLine createSymbolOuterLine() {
		return new PropLine(LineStyle.Solid, LineWidth.W050, 0, legendItem.getBackground().getAlpha());
	}

	/**
	 * The symbol height is a percentage of the area height and the margin is the rest of that
	 * height. The center point is inflated by half of what
	 * remains on each side. For example, a 40x20 area with margin 10 gives inflate values 15 and
	 * 5. Odd remainders lose a unit to integer division.
	 */
	private CRect createSymbolRect(CRect symbolArea, int symbolHeight) {
		int rateSymbolHeight = rateSymbolHeight(symbolHeight);
		int margin = symbolArea.height() - (int) Numeric.percentage(symbolArea.height(), rateSymbolHeight);
		int inflateWidth = (symbolArea.width() - margin) / 2;
		int inflateHeight = (symbolArea.height() - margin) / 2;

		return new CRect(symbolArea.centerPoint()).inflate(inflateWidth, inflateHeight);
	}

	/**
	 * 심볼 높이가 유효하지 않은 경우를 대비하여 최대 사각박스의 높이에 퍼센트 값으로 계산하고 반환 한다.
	 * 
	 * @return
	 */
	private int rateSymbolHeight(int symbolHeight) {
		// Keeps the percentage within 1..100. Values below 1 fall back to 50, and values above 100
		// become 100.
		if (100 < symbolHeight) {
			return 100;
		}

		if (symbolHeight < 1) {
			return 50;
		}

		return symbolHeight;
	}
}
