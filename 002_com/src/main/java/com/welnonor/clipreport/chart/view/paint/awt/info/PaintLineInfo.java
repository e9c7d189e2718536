package com.welnonor.clipreport.chart.view.paint.awt.info;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;

public class PaintLineInfo {

	private IPropLine propLine;// line 속성
	private float lightness; // 출력전 타원의 밝기 조절값

	/**
	 * propLine is null until set, and readers pass it on unchanged.
	 */
	public PaintLineInfo() {
		propLine = null;
		lightness = 0;
	}

	public float getLightness() {
		return lightness;
	} // 출력전 타원의 밝기 조절 값이다. 3차원 효과 만들때 필수

	public void setLightness(float lightness) {
		this.lightness = lightness;
	}

	public IPropLine getPropLine() {
		return propLine;
	}

	public void setPropLine(IPropLine propLine) {
		this.propLine = propLine;
	}
}
