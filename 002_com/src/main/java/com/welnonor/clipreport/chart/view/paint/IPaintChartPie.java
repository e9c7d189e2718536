package com.welnonor.clipreport.chart.view.paint;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;

/**
 * Obtained from IPaintChart.createPie. Slices are added one by one through addSlice, each with its
 * own fill, border, 3D depth and lightness.
 */
public interface IPaintChartPie {
	/*
	 * slice 하나하나 지정
	 */
	public void addSlice(CRect rectChartPie //0. 그려질 조각이 그려질 chartPie영역 rect
			                , double dStartAngle //1.그려질 조각의 각도
			                , double dSweepAngle //2.그려질 조각의 각도
			                , int direct //3.애니메이션 방향
							, IPropBackground propBackGround //4.fill 정보
							, IPropLine propBorder //5.line정보
							
							//3D정보
							, int Depth3D //6.3D 깊이
							, float fLightness //7. 3D 밝기 조절정보
			);
	public void paint();
	public void release();
}
