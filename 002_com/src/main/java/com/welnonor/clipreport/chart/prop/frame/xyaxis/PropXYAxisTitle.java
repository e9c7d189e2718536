/*
 * Title settings for one axis: the text, a position, a pivot type, and four owned sub-objects for
 * the background, outline, font and alignment. Position and pivot type have getters and setters.
 * The sub-objects are created in the constructor and returned by reference, so their settings are
 * edited in place. The text starts as an empty string, never null.
 */
package com.welnonor.clipreport.chart.prop.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.AxisTitlePositionType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisTitle;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropFont;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.prop.element.PropTextAlignment;

public class PropXYAxisTitle implements IPropXYAxisTitle
{
	private String text;//좌표축의 사용자 정의 제목
	private AxisTitlePositionType axisTitlePositionType;//차트의 축과 관련된 속성의 일부를 나타낸다.
	private TextPivotType titlePivotType;//수직축에 해당 제목을 피봇 할 것인지 여부에 대해 정의한다.
	private PropBackground background;//제목의 배경색을 선언한다.
	private PropLine outerline;//제목 주위의 상자에 외곽선 속성을 기술한다.
	private PropFont font;//제목 텍스트의 글꼴 속성을 기술한다
	private PropTextAlignment textAlignment;//제목의 텍스트 정렬을 기술한다.

	/**
	 * Defaults: empty text, Center position, PivotNone pivot, and fresh background, outline, font
	 * and alignment objects per title.
	 */
	public PropXYAxisTitle() {
		text = "";
		axisTitlePositionType = AxisTitlePositionType.Center;
		titlePivotType = TextPivotType.PivotNone;
		background = new PropBackground();
		outerline = new PropLine();
		font = new PropFont();
		textAlignment = new PropTextAlignment();
	}
		
	/**
	 * This pivot setting is separate from the label's labelPivotType, so titles and labels pivot
	 * independently.
	 */
	@Override
	public TextPivotType getPivotType() {
		return titlePivotType;
	}

	@Override
	public void setPivotType(TextPivotType value) {
		this.titlePivotType = value;
	}

	@Override
	public AxisTitlePositionType getPositionType() {
		return axisTitlePositionType;
	}

	@Override
	public void setPositionType(AxisTitlePositionType type) {
		this.axisTitlePositionType = type;
	}


	/**
	 * Returns the title's own background instance, so changes made through the interface apply to
	 * this title.
	 */
	@Override
	public IPropBackground getBackground() {
		return background;
	}

	@Override
	public IPropLine getOuterline() {
		return outerline;
	}

	@Override
	public IPropFont getFont() {
		return font;
	}

	@Override
	public IPropTextAlignment getAlignment() {
		return textAlignment;
	}

	/**
	 * Returns the stored text, which is "" on a newly built title.
	 */
	@Override
	public String getText() {
		return text;
	}
}
