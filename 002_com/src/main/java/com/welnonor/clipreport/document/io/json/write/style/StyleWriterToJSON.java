/*
 * Builds one JSON object from every style table of a report. Each style kind's list writer is
 * called in turn inside its own bracketed array, and the report key is added last. The list
 * writers emit only comma-separated elements, so this method owns the brackets, the keys and the
 * commas between members.
 */
package com.welnonor.clipreport.document.io.json.write.style;

import com.welnonor.clipreport.document.style.StyleManager;

import java.io.IOException;

/**
 * 스타일을 JSON으로 출력하는 class
 *
 */
public class StyleWriterToJSON 
{	
	public static void write(StringBuffer writer, StyleManager styleManager) throws IOException
	{
		// The keys a through k carry no other label, so the order of the calls below is the only
		// thing that pairs each letter with its style kind.
		writer.append("{");
		
		writer.append("\"a\":[");
		StylePageWriterToJSON.pageListWrite(writer, styleManager.forPage());
		writer.append("],");
		
		writer.append("\"b\":[");
		StyleShapeWriterToJSON.shapeListWrite(writer, styleManager.forShape());
		writer.append("],");
		
		writer.append("\"c\":[");
		StyleBackgroundWriterToJSON.backgroundListWrite(writer, styleManager.forBackground());
		writer.append("],");
		
		writer.append("\"d\":[");
		StyleLineWriterToJSON.lineListWrite(writer, styleManager.forLine());
		writer.append("],");

		writer.append("\"e\":[");
		StyleFontWriterToJSON.fontListWrite(writer, styleManager.forFont());
		writer.append("],");
		
		writer.append("\"f\":[");
		StyleTextOptionWriterToJSON.textOptionListWrite(writer, styleManager.forTextOption());
		writer.append("],");
		
		writer.append("\"g\":[");
		StyleTextTagWriterToJSON.textTegListWrite(writer, styleManager.forTextTag());
		writer.append("],");

		writer.append("\"h\":[");
		StyleTextMarginWriterToJSON.textMarginListWrite(writer, styleManager.forTextMargin());
		writer.append("],");
		
		writer.append("\"i\":[");
		StyleVisibleOptionWriterToJSON.visibleOptionListWrite(writer, styleManager.forOuputOption());
		writer.append("],");
		
		writer.append("\"j\":[");
		StyleBackgroundImageWriterToJSON.backgroundImageListWrite(writer, styleManager.forBackgroundImage());
		writer.append("],");
		
		writer.append("\"k\":[");
		StyleFontNameWriterToJSON.fontNameListWrite(writer, styleManager.forFontName());
		writer.append("],");
		
		// The report key is the last member, so no comma follows it. It is written between quotes
		// as it stands, without URL encoding.
		writer.append("\"l\":").append("\"").append(styleManager.getReportKey()).append("\"");
		
		writer.append("}");
	}	
}
