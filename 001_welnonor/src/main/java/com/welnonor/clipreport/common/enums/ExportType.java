/*
 * Enumerates export format identifiers as bare constants with no attached data.
 */
package com.welnonor.clipreport.common.enums;

public enum ExportType {
	BMP,
	EXCEL,
	EXCELX,
	EXCELOnlyText,
	HTML,
	HTML5,
	HWP,
	JPG,
	PNG,
	PDF,
	PPT,
	PS,
	RTF,
	SVG,
	Text,
	TIF,
	EFORM,
	WORDX,
	PPTX,
	BRL,
	BTAG
}
