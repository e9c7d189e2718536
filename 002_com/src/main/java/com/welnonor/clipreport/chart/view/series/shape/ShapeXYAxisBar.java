package com.welnonor.clipreport.chart.view.series.shape;

import com.welnonor.clipreport.chart.view.common.type.CRect;

public class ShapeXYAxisBar extends ShapeXYAxisDefault {
	public CRect itemRect = new CRect(); // Bar 셰이프 표시 영역
	
	public boolean inverted; // 역순 여부
	/**
	 * Stays null until assigned, unlike itemRect.
	 */
	public ShapeMark itemInnerMark; // 막대 내부에 표시될 마크 영역
	public int itemOrigin; // 원점
}
