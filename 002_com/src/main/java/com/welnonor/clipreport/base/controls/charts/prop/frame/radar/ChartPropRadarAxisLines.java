/*
 * Holds the line styling for a radar chart's axes: an axis line, a grid line, a tick length and a
 * grid type. Both line children have the same class but are created under different object IDs,
 * LineInfo and LineInfo2. The two IDs are what tell them apart. link forwards the linker to the
 * base class and then to both lines, axis first.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.radar;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.RadarGridType;

public class ChartPropRadarAxisLines extends ChartPropBase implements IPropRadarAxisLines {

	// 표시 길이
	protected int				tickLineLength;
	// 레이더 그리드 유형
	protected RadarGridType radarGridType;

	// 축 선 정보
	protected ChartPropLine axisLineInfo;
	// 그리드 선 정보
	protected ChartPropLine	gridLineInfo;

	public ChartPropRadarAxisLines() {
		// 기본값 설정
		tickLineLength = 0;
		// The tick length starts at 0 and the grid type starts as Line.
		radarGridType = RadarGridType.Line;

		// 축 선 정보 생성
		axisLineInfo = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo);

		// 그리드 선 정보 선 생성
		gridLineInfo = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo2);
	}

	@Override
	public int getObjectID() {
		return ChartPropObjectID.RadarLines;
	}

	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);

		axisLineInfo.link(linker);
		// The grid line links after the axis line, following the order of creation in the
		// constructor.
		gridLineInfo.link(linker);
	}

	@Override
	public int getTickLineLength() {
		return tickLineLength;
	}

	@Override
	public void setTickLineLength(int tickLineLength) {
		this.tickLineLength = tickLineLength;
	}

	@Override
	public RadarGridType getGridType() {
		return radarGridType;
	}

	@Override
	public void setGridType(RadarGridType radaGridType) {
		// Stores the given value as is; a null passes through unchecked.
		this.radarGridType = radaGridType;
	}

	@Override
	public IPropLine getAxisLine() {
		// Returns the held line object, not a copy, so edits through IPropLine change this object.
		return axisLineInfo;
	}

	@Override
	public IPropLine getGridLine() {
		return gridLineInfo;
	}

}
