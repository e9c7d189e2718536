/*
 * Holds one property object for each kind of chart frame: rectangular XY axes, pie and radar. All
 * three are created along with the instance, so none of the getters returns null, and each always
 * returns the same object.
 */
package com.welnonor.clipreport.chart.prop.frame;

import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrame;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFramePie;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameRadar;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;

/**
 * 좌표축 프로퍼티
 */
public class PropFrame implements IPropFrame {

	/**
	 * 직교좌표축 프로퍼티
	 */
	private PropFrameXYAxis xyAxis = new PropFrameXYAxis();
	/**
	 * 원형 좌표축의 프로퍼티
	 */
	private PropFramePie pie = new PropFramePie();
	/**
	 * 방사형 좌표축의 프로퍼티
	 */
	private PropFrameRadar radar = new PropFrameRadar();

	@Override
	public IPropFrameXYAxis getXYAxis() {
		// Returns the field itself, not a copy, so callers change this frame's settings through
		// it.
		return this.xyAxis;
	}

	@Override
	public IPropFramePie getPie() {
		return this.pie;
	}

	@Override
	public IPropFrameRadar getRadar() {
		return this.radar;
	}

}
