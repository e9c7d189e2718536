/*
 * Holds a shape control for export: the outline shape type and round rate, the border style, width
 * and color, background and fill settings, and an owned text block. Every property is a get/set
 * pair with a declared default except the text, which is created per instance and has no setter.
 * Callers change it through the object that getText returns. isValidText reports whether that text
 * has output.
 */
package com.welnonor.clipreport.export.reportresult.control;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.export.reportresult.enums.ControlType;
import com.welnonor.clipreport.export.reportresult.text.Text;

public class Shape extends Control
{

	// 컨트롤 종류
	@Override
	public ControlType getType(){return ControlType.Shape;}
	
	// 도형 스타일
	public ShapeType getShapeType() {return m_eShapeType;}
	public void setShapeType(ShapeType value) { this.m_eShapeType = value; }
	/**
	 * The shape type and the border style below both default to None, unlike CheckBox, whose
	 * defaults are Rectangle and Solid.
	 */
	private ShapeType m_eShapeType = ShapeType.None;
	
	// 라운드 비율
	public int getRoundRate() {return m_nRoundRate;}
	public void setRoundRate(int value) { this.m_nRoundRate = value; }
	private int m_nRoundRate = 0;
	
	// 테두리 스타일
	public LineStyle getLineStyle() {return m_eLineStyle;}
	public void setLineStyle(LineStyle value) { this.m_eLineStyle = value; }
	private LineStyle m_eLineStyle = LineStyle.None;
	
	// 테두리 두께
	public LineWidth getLineWidth() {return m_eLineWidth;}
	public void setLineWidth(LineWidth value) { this.m_eLineWidth = value; }
	private LineWidth m_eLineWidth = LineWidth.W050;
	
	// 테두리 색상
	public int getLineColor() {return m_lLineColor;}
	public void setLineColor(int value) { this.m_lLineColor = value; }
	private int m_lLineColor = 0x00000000;
	
	// 배경스타일
	public BackStyleType getBackStyle() {return m_eBackStyle;}
	public void setBackStyle(BackStyleType value) { this.m_eBackStyle = value; }
	private BackStyleType m_eBackStyle = BackStyleType.Transparent;
	
	// 배경 색상
	public int getBackColor()	{ return m_lBackColor; }
	public void setBackColor(int value)	{ this.m_lBackColor = value;}
	private int m_lBackColor = 0x00FFFFFF;
	
	// 채움 스타일
	public FillStyle getFiilStyle() {return m_eFiilStyle;}
	public void setFillStyle(FillStyle value) {this.m_eFiilStyle = value;}
	private FillStyle m_eFiilStyle = FillStyle.None;
	
	// 채움 패턴 색상
	public int getFillColor()	{ return m_lFillColor ; }
	public void setFillColor(int value)	{ this.m_lFillColor = value;}
	private int m_lFillColor = 0x00000000;
		
	// 텍스트
	public Text getText() { return m_Text; }
	/**
	 * With no setter, every caller of getText receives this same Text instance, so edits made
	 * through one caller are seen by all.
	 */
	private Text m_Text = new Text();
	
	public boolean isValidText()
	{
		// Returns true only when StringLib.isEmpty reports the text's adjusted output format as
		// not empty, the same check that Cell.isValidText makes.
		if(StringLib.isEmpty(m_Text.getTextAdjustedOutputFormat()) == false)
			return true;
		else
			return false;
	}

}
