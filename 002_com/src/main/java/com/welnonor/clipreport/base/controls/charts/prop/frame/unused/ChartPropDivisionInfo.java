/*
 * Plain value holder for one division entry: an index, a division direction, a fixed value, a
 * split direction and size, and a coordinate unit. It has no child objects, so it keeps the base
 * link behaviour and needs no override. getObjectID always reports DivisionInfo, the type that the
 * layout's division list holds. Every setter stores its argument with no checks, so the object
 * never rejects a value.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.unused;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.DivisionDirect;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SplitDirect;

public class ChartPropDivisionInfo extends ChartPropBase {
	// 분할(혼합 차트)
	protected int				divisionIndex;
	// 분할 방향(Chart_DivisionDirect)
	protected DivisionDirect divisionDirect;
	// 고정 값
	protected int				divisionFixValue;
	// 분리 방향
	protected SplitDirect splitDirect;
	// 분리 크기
	protected int				splitSize;
	// 좌표 계산 단위(Chart_CoordinateUnit)
	protected CoordinateUnit coordinateUnit;

	/**
	 * Defaults: index 0, Auto direction, fixed value 0, Horizontal split of size 0, and a
	 * coordinate unit of Coordinate01mm.
	 */
	public ChartPropDivisionInfo() {
		divisionIndex = 0;
		divisionDirect = DivisionDirect.Auto;
		divisionFixValue = 0;
		splitDirect = SplitDirect.Horizontal;
		splitSize = 0;
		coordinateUnit = CoordinateUnit.Coordinate01mm;
	}

	@Override
	public int getObjectID() {
		// Every instance reports the same constant ID, so entries in a list are told apart by
		// their position or divisionIndex, not by this ID.
		return ChartPropObjectID.DivisionInfo;
	}

	public int getDivisionIndex() {
		return divisionIndex;
	}

	public void setDivisionIndex(int divisionIndex) {
		// divisionIndex is stored as given; nothing here keeps indexes unique or in range across
		// the entries of a list.
		this.divisionIndex = divisionIndex;
	}

	public DivisionDirect getDivisionDirect() {
		return divisionDirect;
	}

	public void setDivisionDirect(DivisionDirect divisionDirect) {
		this.divisionDirect = divisionDirect;
	}

	public int getDivisionFixValue() {
		return divisionFixValue;
	}

	public void setDivisionFixValue(int divisionFixValue) {
		// The fixed value is kept even while the direction is Auto; this class does not tie the
		// two together.
		this.divisionFixValue = divisionFixValue;
	}

	public SplitDirect getSplitDirect() {
		return splitDirect;
	}

	public void setSplitDirect(SplitDirect splitDirect) {
		this.splitDirect = splitDirect;
	}

	public int getSplitSize() {
		return splitSize;
	}

	public void setSplitSize(int splitSize) {
		// The size is an int with no lower bound, so 0 and negative values are stored.
		this.splitSize = splitSize;
	}

	public CoordinateUnit getCoordinateUnit() {
		return coordinateUnit;
	}

	public void setCoordinateUnit(CoordinateUnit coordinateUnit) {
		this.coordinateUnit = coordinateUnit;
	}
}
