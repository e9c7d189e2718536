/*
 * Describes a check box control for export: the outline shape and its round rate, the border
 * style, width and color, and the check state with the mark's type and color. Each property is an
 * independent get/set pair whose default comes from its field initializer, so a new box is an
 * unchecked Rectangle with a Solid W050 border and a V mark.
 */
package com.welnonor.clipreport.export.reportresult.control;

import com.welnonor.clipreport.common.enums.CheckType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.export.reportresult.enums.ControlType;

public class CheckBox extends Control
{
	// 컨트롤 종류
	@Override
	public ControlType getType() { return ControlType.CheckBox; }
	
	// 체크 도형 모양
	public ShapeType getShapeType() {return m_eShapeType;}
	public void setShapeType(ShapeType value) { this.m_eShapeType = value; }
	private ShapeType m_eShapeType = ShapeType.Rectangle;
	
	// 라운드 비율
	public int getRoundRate() {return m_nRoundRate;}
	public void setRoundRate(int value) { this.m_nRoundRate = value; }
	/**
	 * The round rate starts at 0, and no range is enforced here.
	 */
	private int m_nRoundRate = 0;
	
	// 테두리 스타일
	public LineStyle getLineStyle() {return m_eLineStyle;}
	public void setLineStyle(LineStyle value) { this.m_eLineStyle = value; }
	private LineStyle m_eLineStyle = LineStyle.Solid;
	
	// 테두리 두께
	public LineWidth getLineWidth() {return m_eLineWidth;}
	public void setLineWidth(LineWidth value) { this.m_eLineWidth = value; }
	private LineWidth m_eLineWidth = LineWidth.W050;
	
	// 테두리 색상
	public int getLineColor() {return m_lLineColor;}
	public void setLineColor(int value) { this.m_lLineColor = value; }
	private int m_lLineColor = 0x00000000;

	
	// 체크 상태
	public boolean isCheckValue() {return m_bCheckValue;}
	public void setCheckValue(boolean value) { this.m_bCheckValue = value; }
	/**
	 * The check state is independent of the mark settings, which keep their values whether the box
	 * is checked or not.
	 */
	private boolean m_bCheckValue = false;

	// 체크 모양
	public CheckType getCheckType() {return m_eCheckType;}
	public void setCheckType(CheckType value) { this.m_eCheckType = value; }
	private CheckType m_eCheckType = CheckType.V;
	
	// 체크 색상
	public int getCheckColor() { return m_lCheckColor; }
	public void setCheckColor(int value) { this.m_lCheckColor = value; }
	private int m_lCheckColor = 0x00000000;

}
