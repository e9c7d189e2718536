/*
 * Collects the settings of a rectangular chart frame. These are four axis objects for the left,
 * top, right and bottom edges, one wall object for the plotting plane, the orientation of series,
 * how several bar, line or area series combine, and how bubble and point positions are adjusted.
 * The axis and wall objects are built in the constructor and never reassigned, so their getters
 * return the same objects for the frame's whole life. The enum settings start at
 * VerticalBarLineArea, Overlap and Cut, and accept any value, null included, without checks.
 */
package com.welnonor.clipreport.chart.prop.frame;

import com.welnonor.clipreport.base.controls.charts.prop.enums.AutoAdjust;
import com.welnonor.clipreport.base.controls.charts.prop.enums.ChartType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiAreaType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiBarType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiLineType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisWall;
import com.welnonor.clipreport.chart.prop.frame.xyaxis.PropXYAxis;
import com.welnonor.clipreport.chart.prop.frame.xyaxis.PropXYAxisWall;

/**
 * 직교좌표축 프로퍼티
 */
public class PropFrameXYAxis  extends PropFrameBase implements IPropFrameXYAxis {
	
	/**
	 * 좌측 좌표축 정보
	 */
	private PropXYAxis leftAxis;
	/**
	 * 상단 좌표축 정보
	 */
	private PropXYAxis topAxis;
	/**
	 * 우측 좌표축 정보
	 */
	private PropXYAxis rightAxis;
	/**
	 * 하단 좌표축 정보
	 */
	private PropXYAxis bottomAxis;
	/**
	 * 좌표평면에 대한 정보
	 */
	private PropXYAxisWall wall;
	/**
	 * 좌표축에 배치되는 시리즈차트의 좌표상의 방향
	 */
	private ChartType chartType = ChartType.VerticalBarLineArea;
	/**
	 * 여러개의 막대차트 시리즈가 동시에 존재할때, 막대형태
	 */
	private MultiBarType multiBarType = MultiBarType.Overlap;
	/**
	 * 여러개의 선차트 시리즈가 동시에 존재할때, 선형태
	 */
	private MultiLineType multiLineType = MultiLineType.Overlap;
	/**
	 * 여러개의 영역차트 시리즈가 동시에 존재할때, 영역형태
	 */
	private MultiAreaType multiAreaType = MultiAreaType.Overlap;
	/**
	 * 버블차트 지점 보정 플래그
	 */
	private AutoAdjust autoAdjustBubble = AutoAdjust.Cut;
	/**
	 * 분포차트 자동보정 플래그
	 */
	private AutoAdjust autoAdjustPoint = AutoAdjust.Cut;

	/**
	 * 생성자
	 */
	public PropFrameXYAxis() {
		// Each edge gets its own PropXYAxis instance, so changing the left axis leaves the other
		// three untouched; one shared instance would link all four.
		this.wall = new PropXYAxisWall();
		this.leftAxis = new PropXYAxis();
		this.topAxis = new PropXYAxis();
		this.rightAxis = new PropXYAxis();
		this.bottomAxis = new PropXYAxis();
	}

	@Override
	public ChartType getDirect() {
		// The orientation is kept in the chartType field but exposed under the name Direct, so
		// code must use getDirect and setDirect to reach it.
		return this.chartType;
	}

	@Override
	public void setDirect(ChartType value) {
		this.chartType = value;
	}

	@Override
	public MultiBarType getMultiBarStyle() {
		return this.multiBarType;
	}

	@Override
	public void setMultiBarStyle(MultiBarType value) {
		this.multiBarType = value;
	}

	@Override
	public MultiLineType getMultiLineStyle() {
		return this.multiLineType;
	}

	@Override
	public void setMultiLineStyle(MultiLineType value) {
		this.multiLineType = value;
	}

	@Override
	public MultiAreaType getMultiAreaStyle() {
		return this.multiAreaType;
	}

	@Override
	public void setMultiAreaStyle(MultiAreaType value) {
		this.multiAreaType = value;
	}

	@Override
	public AutoAdjust getAdjustBubble() {
		return this.autoAdjustBubble;
	}

	@Override
	public void setAdjustBubble(AutoAdjust value) {
		this.autoAdjustBubble = value;
	}

	@Override
	public AutoAdjust getAdjustPoint() {
		return this.autoAdjustPoint;
	}

	@Override
	public void setAdjustPoint(AutoAdjust value) {
		this.autoAdjustPoint = value;
	}

	@Override
	public IPropXYAxisWall getWall() {
		// Returns the wall built in the constructor; with no setter, this reference cannot be
		// replaced from outside.
		return wall;
	}

	@Override
	public IPropXYAxis getLeft() {
		return leftAxis;
	}

	@Override
	public IPropXYAxis getTop() {
		return topAxis;
	}

	@Override
	public IPropXYAxis getRight() {
		return rightAxis;
	}

	@Override
	public IPropXYAxis getBottom() {
		return bottomAxis;
	}

}
