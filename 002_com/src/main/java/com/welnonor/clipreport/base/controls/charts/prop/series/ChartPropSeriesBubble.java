/*
 * Configures a bubble-layer series whose type comes from the BubbleLayer object ID and whose
 * bubble shape defaults to a circle. Color maps to the background fill. Alpha is copied to the
 * base, the fill and the line. copy fills a new bubble series with this one's settings.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPointShapeStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;

public class ChartPropSeriesBubble extends ChartPropSeries {

	public ChartPropSeriesBubble() {
		// The virtual getObjectID call already returns BubbleLayer here, replacing the base's Bar
		// type.
		type = SeriesType.valueOf((short) getObjectID());
		bubbleShape = SeriesPointShapeStyle.Circle;
	}

	@Override
	public int getObjectID() {
		return ChartPropObjectID.BubbleLayer;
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
		lineInfo.setAlpha(value);
	}

	@Override
	public IPropSeries copy() {
		return copy(new ChartPropSeriesBubble());
	}

	@Override
	public SeriesPointShapeStyle getBubbleShape() {
		return bubbleShape;
	}

	@Override
	public void setBubbleShape(SeriesPointShapeStyle seriesStyle) {
		bubbleShape = seriesStyle;
	}
}
