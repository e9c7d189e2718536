/*
 * Configures a bar-layer series. After the base constructor it restates the bar defaults:
 * rectangle shape, width 70, no origin, origin 0 and stack group 0. Unlike area and line series,
 * it keeps the base's plain ChartPropPoint and links nothing beyond what the base links. Color
 * reads and writes the background fill. Alpha is mirrored into the fill and the line. copy creates
 * a new bar series and copies the settings into it.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesBarShapeStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;

public class ChartPropSeriesBar extends ChartPropSeries {

	public ChartPropSeriesBar() {
		type = SeriesType.valueOf((short) getObjectID());
		barShape = SeriesBarShapeStyle.Rectangle;
		barWidth = 70;
		useOrigin = false;
		origin = 0.0d;
		stackGroupIndex = 0;
	}

	@Override
	public int getObjectID() {
		return ChartPropObjectID.BarLayer;
	}

	@Override
	public void link(RefObjectLinker l) {
		super.link(l);
	}

	@Override
	public SeriesBarShapeStyle getBarShape() {
		return barShape;
	}

	@Override
	public void setBarShape(SeriesBarShapeStyle seriesBarShape) {
		barShape = seriesBarShape;
	}

	@Override
	public int getBarWidth() {
		return barWidth;
	}

	@Override
	public void setBarWidth(int percent) {
		barWidth = percent;
	}

	@Override
	public boolean getUseOrigin() {
		return useOrigin;
	}

	@Override
	public void setUseOrigin(boolean use) {
		useOrigin = use;
	}

	@Override
	public double getOrigin() {
		return origin;
	}

	@Override
	public void setOrigin(double seriesOriginValue) {
		origin = seriesOriginValue;
	}

	@Override
	public int getStackGroupIndex() {
		return stackGroupIndex;
	}

	@Override
	public void setStackGroupIndex(int groupIndex) {
		stackGroupIndex = groupIndex;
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

	/**
	 * Sets the inherited alpha and then the fill and line alpha to the same value. Changing
	 * backgroundInfo or lineInfo alpha directly elsewhere would make getAlpha disagree with what
	 * those parts hold.
	 */
	@Override
	public void setAlpha(int value) {
		super.setAlpha(value);
		backgroundInfo.setAlpha(value);
		lineInfo.setAlpha(value);
	}

	@Override
	public IPropSeries copy() {
		return copy(new ChartPropSeriesBar());
	}
}
