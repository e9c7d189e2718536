/*
 * Configures an area-layer series whose type comes from the AreaLayer object ID, using stair,
 * origin and point settings. Its point is built through createChartObject and is linked alongside
 * the base objects. Color maps to the background fill colour. Alpha is pushed to the base, the
 * fill and the line so all three stay equal. copy builds a new area series and fills it from this
 * one.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesLineStairStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;

public class ChartPropSeriesArea extends ChartPropSeries {

	public ChartPropSeriesArea() {
		// getObjectID is dispatched to this class even during construction, so the Bar type the
		// base constructor set is replaced here with the AreaLayer type.
		type = SeriesType.valueOf((short) getObjectID());
		stair = SeriesLineStairStyle.None;
		useOrigin = false;
		origin = 0.0d;
		// 50028: point object
		point = (ChartPropPoint) createChartObject(ChartPropObjectID.Point);
	}

	@Override
	public int getObjectID() {
		return ChartPropObjectID.AreaLayer;
	}

	@Override
	public void link(RefObjectLinker l) {
		super.link(l);
		// Hands the same linker to the point after the base has linked its own objects, because
		// the point is held in a separate field.
		point.link(l);
	}

	@Override
	public SeriesLineStairStyle getStair() {
		return stair;
	}

	@Override
	public void setStair(SeriesLineStairStyle seriesLineStair) {
		stair = seriesLineStair;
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
	public IPropPoint getPoint() {
		return point;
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
		return copy(new ChartPropSeriesArea());
	}

}
