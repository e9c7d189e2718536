/*
 * Holds the properties of one radar axis label: visibility, a format string, a margin and a
 * text-info child. The object ID is passed in at construction and returned by getObjectID, so a
 * single class serves both the X and Y label slots. link forwards the linker to the base class and
 * then to the text child.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.radar;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropTextInfo;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;

public class ChartPropRadarAxisLabel extends ChartPropBase implements IPropRadarAxisLabel {

	// 보이기 여부
	protected boolean			visible;
	// 형식 문자열
	protected String				outputFormat;
	// TextInfo
	protected ChartPropTextInfo	textInfo;
	// 라벨 여백
	protected int margin;

	// 오브젝트 아이디
	protected int objectID;

	public ChartPropRadarAxisLabel(int objectID) {
		// The stored ID is what getObjectID reports, so a label built with the wrong ID identifies
		// itself as the wrong slot.
		this.objectID = objectID;

		// 기본값 설정
		visible = true;
		// The format starts as an empty string rather than null; setFormat stores whatever it
		// gets, including null.
		outputFormat = "";

		// 축 Text 정보 생성
		textInfo = (ChartPropTextInfo)createChartObject(ChartPropObjectID.TextInfo);

		// 라벨 여백
		margin = 20;
	}

	@Override
	public int getObjectID() {
		return objectID;
	}

	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);

		// textInfo is the only child, so it is the only object linked after the base.
		textInfo.link(linker);
	}

	@Override
	public boolean getVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public String getFormat() {
		return outputFormat;
	}

	@Override
	public void setFormat(String outputFormat) {
		this.outputFormat = outputFormat;
	}

	@Override
	public IPropFont getFont() {
		// getFont and getTextAlignment both return the same textInfo object, so font and alignment
		// edits land on one shared instance.
		return textInfo;
	}

	@Override
	public IPropTextAlignment getTextAlignment() {
		return textInfo;
	}

	@Override
	public int getMargin() {
		return margin;
	}

	@Override
	public void setMargin(int margin) {
		// The margin starts at 20 and is stored without a range check, so negative values are
		// kept.
		this.margin = margin;
	}

}
