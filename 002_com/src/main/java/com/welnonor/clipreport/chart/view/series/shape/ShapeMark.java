package com.welnonor.clipreport.chart.view.series.shape;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

/**
 * Text and geometry of one value mark. Every field starts non-null, so an unset mark draws as
 * empty rather than failing.
 */
public class ShapeMark {
	public CRect markRect = new CRect(); // 마크 텍스트 사각형 위치
	public CPoint markBottom = new CPoint(); // 마크에서 아래 화살표가 시작할 위치(x, y 좌표)
	public CRect markWithArrow = new CRect(); // 마크와 아래 화살표를 포함하고 있는 사각형
	public String text = new String(); // 마크 텍스트
}
