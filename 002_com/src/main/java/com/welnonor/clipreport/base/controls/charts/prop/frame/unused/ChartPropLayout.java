/*
 * Describes how a chart's axes are split into divisions: a split method, a division direction, a
 * fixed value, a flag for using per-division entries, and a list of ChartPropDivisionInfo entries.
 * The constructor obtains the list from createChartObject by the DivisionInfoList ID. link passes
 * the linker to the base class and then to the list. The list has a getter but no setter, so
 * entries are changed through the returned list.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.unused;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.enums.DivisionDirect;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SplitMethod;

public class ChartPropLayout extends ChartPropBase {
	// 축의 분할 방법
	protected SplitMethod splitMethod;
	// 축의 분할 방향(Chart_DivisionDirect)
	protected DivisionDirect divisionDirect;
	// 축의 분할 고정 값
	protected int				divisionFixValue;
	// 축 분할 사용 여부
	protected boolean			useDivisionInfo;
	// 분할 정보 목록
	protected ChartPropObjectList<ChartPropDivisionInfo> divisionInfoList;

	public ChartPropLayout() {
		splitMethod = SplitMethod.None;
		divisionDirect = DivisionDirect.Auto;
		divisionFixValue = 0;
		// Defaults are method None, direction Auto, fixed value 0 and division entries off, so a
		// new layout starts with no splitting set.
		useDivisionInfo = false;

		// 분할 정보 목록 생성
		divisionInfoList = (ChartPropObjectList<ChartPropDivisionInfo>)createChartObject(ChartPropObjectID.DivisionInfoList);
	}

	@Override
	public int getObjectID() {
		return ChartPropObjectID.Layout;
	}

	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
		// Linking the list lets it forward the linker to its entries in turn, if its own link does
		// so.
		divisionInfoList.link(linker);
	}

	public SplitMethod getSplitMethod() {
		return splitMethod;
	}

	public void setSplitMethod(SplitMethod splitMethod) {
		this.splitMethod = splitMethod;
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
		this.divisionFixValue = divisionFixValue;
	}

	public boolean getUseDivisionInfo() {
		return useDivisionInfo;
	}

	public void setUseDivisionInfo(boolean useDivisionInfo) {
		// The flag and the list are independent; turning it on does not fill the list, and turning
		// it off does not clear it.
		this.useDivisionInfo = useDivisionInfo;
	}

	public ChartPropObjectList<ChartPropDivisionInfo> getDivisionInfoList() {
		// Returns the live list created in the constructor, never null, so entries added to it
		// belong to this layout.
		return divisionInfoList;
	}

}
