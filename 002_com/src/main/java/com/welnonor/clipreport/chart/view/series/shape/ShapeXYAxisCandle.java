package com.welnonor.clipreport.chart.view.series.shape;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

/**
 * Candle body and high-low line geometry. The three property fields start null until assigned.
 */
public class ShapeXYAxisCandle extends ShapeXYAxisDefault {
	
	public CRect itemBar = new CRect(); // 위치 : Open/Close 위치, 모양 : 캔들의 몸통 사각형 영역(셰이프 영역)
	public CPoint itemLineStart = new CPoint(); // 위치 : Low/High 위치, 모양 : 캔들의 몸통 시작 부분의 선 좌표(셰이프 영역)
	public CPoint itemLineEnd = new CPoint(); // 위치 : Low/High 위치, 모양 : 캔들의 몸통 끝 부분의 선 좌표(셰이프 영역)
	
	public int itemOrigin; // 원점 y좌표
	public IPropBackground backgroundBar; // (프로퍼티) 캔들의 배경색
	public IPropLine lineBar; // (프로퍼티) 캔들 사각형 영역의 테두리 선 스타일
	public IPropLine lineLowHigh; // (프로퍼티) Low/High 영역의 선 스타일

}
