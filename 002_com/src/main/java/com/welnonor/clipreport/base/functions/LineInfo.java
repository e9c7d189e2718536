package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;

/**
 * 선 속성 정보 객체
 * 
 */
public class LineInfo extends RexObject {

	/**
	 * 생성 시 지정되는 객체 ID
	 */
	private int objectID;

	/**
	 * @param objectID 이 객체가 사용할 고유 ID
	 */
	public LineInfo(int objectID) {
		// The ID comes from the creator rather than a constant, so this one class can stand for
		// several object IDs.
		this.objectID = objectID;
		// These defaults hold until the setters run: Solid style, W075 width and color value 0.
		lineStyle = LineStyle.Solid; // 선 패턴
		lineWidth = LineWidth.W075; // 선 굵기
		lineColor = 0x000000; // 선 색상
	}
	@Override
	public int getObjectID() {
		return objectID;
	}

	protected LineStyle lineStyle;
	protected LineWidth lineWidth;
	protected int lineColor;

	public LineStyle getLineStyle() {
		return lineStyle;
	}
	public void setLineStyle(LineStyle lineStyle) {
		this.lineStyle = lineStyle;
	}
	public LineWidth getLineWidth() {
		return lineWidth;
	}
	public void setLineWidth(LineWidth lineWidth) {
		this.lineWidth = lineWidth;
	}
	public int getLineColor() {
		return lineColor;
	}
	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
	}

}
