/*
 * Serializes report info as a JSON object: the URL-encoded title, the start page, an array of x
 * positions and the quoted report ID.
 */
package com.welnonor.clipreport.document.io.json.write;

import com.welnonor.clipreport.document.DocumentReportInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Set;

public class DocumentReportInfoWriterToJSON {
	
	public static void writeDocumentReportInfo(DocumentReportInfo reportInfo , StringBuffer writer) throws UnsupportedEncodingException{
		
		writer.append("{");
		
		writer.append("\"a\":").append("\"").append(URLEncoder.encode(reportInfo.getTitle(),"UTF-8")).append("\"").append(",");
		writer.append("\"b\":").append(reportInfo.getStartPage()).append(",");
		writer.append("\"c\":").append("[");
		writeXPosition(reportInfo.getXPositionList() , writer);
		writer.append("]").append(",");
		writer.append("\"d\":").append("\"").append( reportInfo.getReportID()).append("\"");
		writer.append("}");
	}
	
	/**
	 * Values follow the set's iteration order, joined by commas with none trailing. For example, a
	 * set iterating 10 then 40 writes "10,40", and an empty set writes nothing.
	 */
	private static void writeXPosition(Set<Integer> xPositionList, StringBuffer writer){
		Object[] positionList = xPositionList.toArray();
		int count = positionList.length;
		if(count>0){
			int data = 0;
			for(int i=0;i<count-1;i++){
				data = (Integer) positionList[i];
				writer.append(data);
				writer.append(",");
			}
			data = (Integer) positionList[count-1];
			writer.append(data);
		}
	}

}
