package com.welnonor.clipreport.chart.view.paint.awt.info;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.view.common.type.CRect;

//fill 출력과 연관된 모든 정보를 수용한 클래스 출력대기중인 dictionary에 포함된다.
public class PaintFillInfo implements Cloneable {

	private IPropBackground propBackground;// fill 속성
	private CRect gradientRect; // 그라데이션 반경
	private float lightness; // 출력전 타원의 밝기 조절값

	/**
	 * The background starts null and stays so until setPropBackground is called; the gradient
	 * rectangle starts as an empty CRect rather than null.
	 */
	public PaintFillInfo() {
		gradientRect = new CRect();
		lightness = 0;
	}

	public PaintFillInfo(PaintFillInfo fill) {
		propBackground = new PropBackground(fill.getPropBackground(), true); // 백그라운드값은 클론으로 복제한다.
		gradientRect = new CRect(fill.getGradientRect());
		lightness = fill.lightness;
	}

	/*
	 * getter, setter
	 */
	public CRect getGradientRect() {
		return gradientRect;
	}

	/**
	 * Stores the given rectangle itself, not a copy, so later changes to it show up here.
	 */
	public void setGradientRect(CRect gradientRect) {
		this.gradientRect = gradientRect;
	}

	public IPropBackground getPropBackground() {
		return propBackground;
	}

	public void setPropBackground(IPropBackground propBackground) {
		this.propBackground = propBackground;
	}

	public float getLightness() {
		return lightness;
	} // 출력전 타원의 밝기 조절 값이다. 3차원 효과 만들때 필수

	public void setLightness(float lightness) {
		this.lightness = lightness;
	}

	/**
	 * Shallow copy: the clone shares the same background object and the same gradient CRect as the
	 * original.
	 */
	@Override
	public PaintFillInfo clone() {
		try {
			return (PaintFillInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError();
		}
	}
}
