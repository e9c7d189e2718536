/*
 * Describes the text-only Excel export, which adds one page-section option to the inherited path.
 * It writes both as a JSON object of type "excelonlytext" or as an output element with a two-entry
 * param-list. The path is URL-encoded only in the JSON form.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExcelOnlyTextOutputPageSectionMethod;
import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFOutputEXCELOnlyText extends OOFOutput {
	/**
	 * Starts at None; only setOutputPageSectionMethod changes it.
	 */
	private ExcelOnlyTextOutputPageSectionMethod outputPageSectionMethod = ExcelOnlyTextOutputPageSectionMethod.None;
	
	@Override
	public ExportType getType() {
		return ExportType.EXCELOnlyText;
	}

	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException{
		JSONObject excelonlytext = new JSONObject();
		excelonlytext.put("type","excelonlytext");
		excelonlytext.put("path", URLEncoder.encode(getPath(), "UTF-8"));
		// The enum is stored as the constant itself. toString instead appends it through
		// String.valueOf.
		excelonlytext.put("outputPageSectionMethod", outputPageSectionMethod);
		
		return excelonlytext;
	}
	
	@Override
	public void toString(StringBuffer sb) {
		sb.append("<output type='excelonlytext'>");
		
		sb.append("<param-list>");
		{
			sb.append("<param name='path'>").append(getPath()).append("</param>");		
			sb.append("<param name='outputPageSectionMethod'>").append(outputPageSectionMethod).append("</param>");	
		}		
		sb.append("</param-list>");

		sb.append("</output>");
	}

	public ExcelOnlyTextOutputPageSectionMethod getOutputPageSectionMethod() {
		return outputPageSectionMethod;
	}

	/**
	 * Stores the value without a null check. A null then appears in the XML as the text "null".
	 */
	public void setOutputPageSectionMethod(
			ExcelOnlyTextOutputPageSectionMethod outputPageSectionMethod) {
		this.outputPageSectionMethod = outputPageSectionMethod;
	}
}
