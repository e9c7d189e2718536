/*
 * Serializes a text item's laid-out content as a JSON array: a packed flag string, the line list,
 * the original-text object and the URL-encoded script string. writeDRM is a reduced form that
 * passes only the line list and a height limit to TextLineListWriterToJSON.
 */
package com.welnonor.clipreport.document.io.json.write.text;

import com.welnonor.clipreport.document.text.TextInfo;

import java.io.IOException;
import java.net.URLEncoder;

public class TextInfoWriterToJSON 
{
	public static void write(StringBuffer writer, TextInfo detailTextInfo) throws IOException
	{
		// The multi-language flag is written into the header and also passed on, because it
		// decides whether each line carries its own text.
		boolean useMultiLanguage = detailTextInfo.getUseMultiLanguage();
		boolean PageFormula = detailTextInfo.isPageFormula();
		
		writer.append("[");			
		
		writer.append("\"").append(detailTextInfo.isPageCount()?1:0).append(",");
		writer.append(detailTextInfo.isTotalPageCount()?1:0).append(",");
		writer.append(useMultiLanguage?1:0).append(",");
		writer.append(PageFormula?1:0).append("\",");			
		
		writer.append("[");		
		TextLineListWriterToJSON.textLineListWrite(writer, detailTextInfo.getTextLineList(), useMultiLanguage);
		writer.append("],");
		
		OriginalTextInfoWriterToJSON.write(writer, detailTextInfo.getOriginalTextInfo());
		
		writer.append(",\"").append(URLEncoder.encode(detailTextInfo.getScriptString(), "UTF-8")).append("\"");			
		
		writer.append("]");
	}
	
	public static void writeDRM(StringBuffer writer, TextInfo detailTextInfo, int controlHeight) throws IOException
	{		
		
		writer.append("[");	
		TextLineListWriterToJSON.textLineListWriteDRM(writer, detailTextInfo.getTextLineList(), controlHeight);
		writer.append("]");
	}
}
