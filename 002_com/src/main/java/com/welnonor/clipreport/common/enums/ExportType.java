/*
 * Declares nineteen constants with no codes or methods beyond the enum defaults.
 */
package com.welnonor.clipreport.common.enums;

public enum ExportType {
	BMP,EXCEL,EXCELX,EXCELOnlyText,HTML,HTML5,HWP,JPG,PDF,PPT,PS,RTF,SVG,Text,TIF,EFORM,WORDX,PPTX,BRL
}
