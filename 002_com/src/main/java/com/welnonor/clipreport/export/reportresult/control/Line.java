/*
 * Holds the stroke settings of a line control for export: style, width and color, each a plain
 * get/set pair. The style defaults to None, unlike the Solid borders of Cell and CheckBox, so a
 * new Line keeps style None until setLineStyle is called.
 */
package com.welnonor.clipreport.export.reportresult.control;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.export.reportresult.enums.ControlType;

public class Line extends Control
{
	
	// 컨트롤 종류
	@Override
	public ControlType getType(){return ControlType.Line;}
	
	// 라인 스타일
	public LineStyle getLineStyle() { return this.m_eLineStyle; }
	public void setLineStyle(LineStyle value) { this.m_eLineStyle = value; }
	private LineStyle m_eLineStyle = LineStyle.None;
	
	// 라인 두께
	public LineWidth getLineWidth() { return this.m_eLineWidth; }
	public void setLineWidth(LineWidth value) { this.m_eLineWidth = value; }
	private LineWidth m_eLineWidth = LineWidth.W050;
	
	// 라인 색상
	public int getLineColor() { return m_lLineColor; }
	public void setLineColor(int value) { this.m_lLineColor = value; }
	private int m_lLineColor = 0x00000000;
}
