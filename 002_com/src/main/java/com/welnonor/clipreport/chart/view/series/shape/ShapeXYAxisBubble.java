package com.welnonor.clipreport.chart.view.series.shape;

import com.welnonor.clipreport.chart.view.common.type.CRect;

/**
 * itemBubble starts as an empty CRect, never null.
 */
public class ShapeXYAxisBubble extends ShapeXYAxisDefault {
	public CRect itemBubble = new CRect(); // 데이터를 Bubble 지름으로 변경해서, 버블이 표시될 영역(셰이프 영역)
}
