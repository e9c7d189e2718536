package com.welnonor.clipreport.chart.view.series.shape;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;

public class ShapeXYAxisDefault {
	public CPoint itemTop = new CPoint(); // 데이터가 표시될 위 좌표
	public CPoint itemBottom = new CPoint(); // 데이터가 표시될 아래 좌표

	public int color; // 마커(또는 막대) 색상
	public StyleStore conditionStyle;
	public ShapeMark itemMark; // 값 표시 마크 영역
	
	/**
	 * These casts throw ClassCastException unless this object is that subclass, so check the
	 * series type before calling.
	 */
	public ShapeXYAxisBubble bubble() {
		return (ShapeXYAxisBubble) this;
	}
	
	public ShapeXYAxisBar bar() {
		return (ShapeXYAxisBar) this;
	}
}
