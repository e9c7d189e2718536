package com.welnonor.clipreport.export.reportresult.enums;

/**
 * 컨트롤 타입
 * 
 */
public enum ControlType {
	
	/** 선 */
	Line, 
	/** 도형 */
	Shape, 
	/** 이미지 */
	Image, 
	/** 테이블 */
	Table, 
	/** 셀 (테이블의 셀) */
	Cell, 
	/** PDF 폼 */
	PDFForm,
	/** PDF First Object */
	PDFAddData,
	/** Check Box */
	CheckBox
}
