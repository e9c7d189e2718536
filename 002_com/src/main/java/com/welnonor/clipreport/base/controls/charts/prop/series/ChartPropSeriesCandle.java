/*
 * Configures a candle-layer series and exposes the stock-price colour switch. Setting alpha
 * reaches the base value plus five style holders, two background and three line infos, so every
 * drawn part of the candle shares one transparency. Color reads and writes only the first
 * background fill. copy returns a new candle series carrying these settings.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;

public class ChartPropSeriesCandle extends ChartPropSeries {

	public ChartPropSeriesCandle() {
		type = SeriesType.valueOf((short) getObjectID());
	}

	@Override
	public int getObjectID() {
		return ChartPropObjectID.CandleLayer;
	}

	@Override
	public boolean getUseHighLowColorByStockPriceChange() {
		return useHighLowColorByStockPriceChange;
	}

	@Override
	public void setUseHighLowColorByStockPriceChange(boolean value) {
		useHighLowColorByStockPriceChange = value;
	}

	public int getColor() {
		return backgroundInfo.getBackColor();
	}

	public void setColor(int color) {
		backgroundInfo.setBackColor(color);
	}

	@Override
	public int getAlpha() {
		return super.getAlpha();
	}

	@Override
	public void setAlpha(int value) {
		super.setAlpha(value);
		backgroundInfo.setAlpha(value);
		backgroundInfo2.setAlpha(value);
		lineInfo.setAlpha(value);
		lineInfo2.setAlpha(value);
		lineInfo3.setAlpha(value);
	}

	@Override
	public IPropSeries copy() {
		return copy(new ChartPropSeriesCandle());
	}

}
