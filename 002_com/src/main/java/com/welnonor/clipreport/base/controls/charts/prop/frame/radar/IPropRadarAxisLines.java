package com.welnonor.clipreport.base.controls.charts.prop.frame.radar;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.RadarGridType;

/**
 * Contract for radar axis lines. getAxisLine and getGridLine return objects owned by the
 * implementation.
 */
public interface IPropRadarAxisLines {
	// 축 선 정보 얻기
	public IPropLine		getAxisLine();
	// 그리드 선 정보 얻기
	public IPropLine		getGridLine();
	// 표시 길이
	public int			getTickLineLength();
	// 표시 길이 설정
	public void				setTickLineLength(int tickLineLength);
	// 레이더 그리드 유형
	public RadarGridType getGridType();
	// 레이더 그리드 유형 설정
	public void				setGridType(RadarGridType gridType);
}
