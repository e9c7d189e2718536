/*
 * Configures a line-layer series with stair, bubble, tension and point settings. The point is made
 * by createChartObject and is linked after the base objects. Color maps to the line colour, not a
 * fill. Alpha goes only to the base and the line. copy makes a new line series and fills it.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesLineStairStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;

public class ChartPropSeriesLine extends ChartPropSeries {

	public ChartPropSeriesLine() {
		// getObjectID dispatches to the runtime class. When a curve is built, this line therefore
		// already stores the CurveLayer type before the curve constructor sets it again.
		type = SeriesType.valueOf((short) getObjectID());
		stair = SeriesLineStairStyle.None;
		showBubble = false;
		tension = 0.0f;
		// 50028: point object
		point = (ChartPropPoint) createChartObject(ChartPropObjectID.Point);
	}

	@Override
	public int getObjectID() {
		return ChartPropObjectID.LineLayer;
	}

	@Override
	public void link(RefObjectLinker l) {
		super.link(l);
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
	public boolean getShowBubble() {
		return showBubble;
	}

	@Override
	public void setShowBubble(boolean show) {
		showBubble = show;
	}

	@Override
	public float getTension() {
		return tension;
	}

	@Override
	public void setTension(float value) {
		tension = value;
	}

	@Override
	public IPropPoint getPoint() {
		return point;
	}

	public int getColor() {
		return lineInfo.getColor();
	}

	public void setColor(int color) {
		lineInfo.setColor(color);
	}

	@Override
	public int getAlpha() {
		return super.getAlpha();
	}

	@Override
	public void setAlpha(int value) {
		super.setAlpha(value);
		lineInfo.setAlpha(value);
	}

	@Override
	public IPropSeries copy() {
		return copy(new ChartPropSeriesLine());
	}

}
