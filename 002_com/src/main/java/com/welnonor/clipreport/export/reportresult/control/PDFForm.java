/*
 * Carries the settings of a form field control for export as plain values: name, text value, guide
 * text, and integer codes for alignment, size, form type, option, read-only and required. Each is
 * a get/set pair with a default of an empty string or 0, and no code is checked or translated
 * here.
 */
package com.welnonor.clipreport.export.reportresult.control;

import com.welnonor.clipreport.export.reportresult.enums.ControlType;

public class PDFForm extends Control
{
	
	// 컨트롤 종류
	@Override
	public ControlType getType(){return ControlType.PDFForm;}
	
	// 컨트롤 속성
	public String getName() { return m_strName; }
	public void setName(String value) { this.m_strName = value; }
	private String m_strName = "";
	
	// 컨트롤 텍스트 value
	public String getValue() { return m_strValue; }
	public void setValue(String value) { this.m_strValue = value; }
	private String m_strValue = "";
	
	// 컨트롤 정렬
	public int getAlign() { return m_nAlign; }
	public void setAlign(int value) { this.m_nAlign = value; }
	private int m_nAlign = 0;
	// 사이즈
	public int getSize() { return m_nSize; }
	public void setSize(int value) { this.m_nSize = value; }
	private int m_nSize = 0;
	// 폼 종류
	public int getFormType() { return m_nFormType; }
	public void setFormType(int value) { this.m_nFormType = value; }
	private int m_nFormType = 0;
	// 옵션
	public int getOption() { return m_nOption; }
	public void setOption(int value) { this.m_nOption = value; }
	private int m_nOption = 0;
	// 읽기전용 설정 값
	public int getReadOnly() { return m_nReadOnly; }
	/**
	 * Read-only and required are stored as int rather than boolean, so whatever value the caller
	 * passes is kept unchanged.
	 */
	public void setReadOnly(int value) { this.m_nReadOnly = value; }
	private int m_nReadOnly = 0;
	// 필수 설정 값
	public int getRequire() { return m_nRequire; }
	public void setRequire(int value) { this.m_nRequire = value; }
	private int m_nRequire = 0;
	// 가이드
	public String getGuide() { return m_strGuide; }
	public void setGuide(String value) { this.m_strGuide = value; }
	private String m_strGuide = "";	
}
