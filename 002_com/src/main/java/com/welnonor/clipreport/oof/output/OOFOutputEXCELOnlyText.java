/*
 * Output settings for a text-only Excel export: the inherited path plus a page-section method.
 * toString writes both as params of an output element of type excelonlytext.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExcelOnlyTextOutputPageSectionMethod;
import com.welnonor.clipreport.common.enums.ExportType;

public class OOFOutputEXCELOnlyText extends OOFOutput {

	/**
	 * Stays None, and toString writes None, until setOutputPageSectionMethod is called.
	 */
	private ExcelOnlyTextOutputPageSectionMethod outputPageSectionMethod = ExcelOnlyTextOutputPageSectionMethod.None;

	public ExportType getType() {
		return ExportType.EXCELOnlyText;
	}

	/**
	 * Path is written first, then the page-section method, inside the param-list.
	 */
	public void toString(StringBuffer sb) {
		sb.append("<output type='excelonlytext'>");
		sb.append("<param-list>");

		sb.append("<param name='path'>").append(this.getPath()).append("</param>");
		sb.append("<param name='outputPageSectionMethod'>").append(this.outputPageSectionMethod).append("</param>");

		sb.append("</param-list>");
		sb.append("</output>");
	}

	public ExcelOnlyTextOutputPageSectionMethod getOutputPageSectionMethod() {
		return outputPageSectionMethod;
	}

	public void setOutputPageSectionMethod(ExcelOnlyTextOutputPageSectionMethod outputPageSectionMethod) {
		this.outputPageSectionMethod = outputPageSectionMethod;
	}
}
