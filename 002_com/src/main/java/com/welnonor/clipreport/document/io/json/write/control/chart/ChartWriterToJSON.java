/*
 * Writes a chart control into a StringBuffer as a JSON-style array by appending text directly.
 * write picks a layout from the data type string: "svg", "png", "doc", or any other value. Every
 * layout starts with the type and a quoted rect/option string, then adds its own fields. String
 * payloads are URL-encoded as UTF-8 and wrapped in quotes. Each helper takes a separator that it
 * appends after its value, so the caller sets the commas and passes "" for the last element.
 */
package com.welnonor.clipreport.document.io.json.write.control.chart;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.io.json.write.control.WebLinkInfoWriterToJSON;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/// <summary>
/// Serializes a DocumentChartControl into JSON form, chosen by its data type.
/// </summary>
public class ChartWriterToJSON {
	
	/**
	 * getDataType must be non-null because equals is called on it. The match is case-sensitive, so
	 * "SVG" falls through to the JSON layout.
	 */
	public static void write(StringBuffer writer, DocumentChartControl propChart)throws IOException {
		if(propChart.getDataType().equals("svg"))
		{
			writeSvg(writer, propChart);
		}
		else if(propChart.getDataType().equals("png"))
		{
			writeImagePNG(writer, propChart);
		}
		else if(propChart.getDataType().equals("doc"))
		{
			writePaintDocument(writer, propChart);
		}
		else{
			writeJson(writer, propChart);
		}
	}
	
	/**
	 * Five elements: type, rect string, web link, the literal data type, and the encoded SVG text.
	 */
	private static void writeSvg(StringBuffer writer, DocumentChartControl propChart) throws UnsupportedEncodingException
	{
		writer.append("[");
		writeType(writer, propChart, ",");
		writeRectOption(writer, propChart, ",");
		writeWebLink(writer, propChart, ",");
		writeDataType(writer, propChart, ",");		
		writeUTF8Encoded(writer, propChart.getSvgData(), "");
		writer.append("]");
	}
	
	/**
	 * Same layout as the SVG form, with the PNG data encoded in the last slot.
	 */
	private static void writeImagePNG(StringBuffer writer, DocumentChartControl propChart) throws UnsupportedEncodingException
	{
		writer.append("[");
		writeType(writer, propChart, ",");
		writeRectOption(writer, propChart, ",");
		writeWebLink(writer, propChart, ",");
		writeDataType(writer, propChart, ",");		
		writeUTF8Encoded(writer, propChart.getImagePNGData(), "");			
		writer.append("]");
	}
	
	/**
	 * The chart document's JSON is appended raw, not quoted. With no document it contributes
	 * nothing, leaving an empty slot between two commas.
	 */
	private static void writePaintDocument(StringBuffer writer, DocumentChartControl propChart) throws UnsupportedEncodingException
	{
		writer.append("[");
		writeType(writer, propChart, ",");
		writeRectOption(writer, propChart, ",");
		writeWebLink(writer, propChart, ",");
		writeDataType(writer, propChart, ",");
		writer.append(jsonDocumentToString(propChart));
		writer.append(",");
		writeAccessibilityString(writer, propChart, "");
		writer.append("]");
	}
	
	/**
	 * Unlike the other layouts, this one writes the image path, the DPI pair and the accessibility
	 * text before the web link, and it leaves out the data type.
	 */
	private static void writeJson(StringBuffer writer, DocumentChartControl propChart) throws UnsupportedEncodingException
	{
		writer.append("[");
		writeType(writer, propChart, ",");
		writeRectOption(writer, propChart, ",");
		writeImageFilePath(writer, propChart, ",");
		writeDpi(writer, propChart, ",");
		writeAccessibilityString(writer, propChart, ",");
		writeWebLink(writer, propChart, ",");
		writer.append(jsonDocumentToString(propChart));
		writer.append(",");
		// The braille type is appended bare, as a number or literal, with no quotes.
		writer.append(propChart.getBrailleControl().getBrailleType());
		writer.append(",");
		writer.append(",\"").append(URLEncoder.encode(propChart.getBrailleControl().getBrailleAlternativeText(), "UTF-8")).append("\"");
		writer.append("]");
	}

	private static void writeType(StringBuffer writer, DocumentChartControl propChart, String comma) {		
		writer.append(propChart.getType().getValue()).append(comma);
	}

	/**
	 * Packs the edges and the style key into one quoted string. For example, left 0, top 0, right
	 * 100, bottom 50 and key k give "0,0,100,50,k".
	 */
	private static void writeRectOption(StringBuffer writer, DocumentChartControl propChart, String comma) {
		Rect rect = propChart.getRect();
		writer.append("\"");
		writer.append(rect.left).append(",");
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");
		writer.append(rect.bottom).append(",");
		writer.append(propChart.getVisibleOptionStyleKey());
		writer.append("\"").append(comma);
	}

	private static void writeImageFilePath(StringBuffer writer, DocumentChartControl propChart, String comma) {
		writer.append("\"").append(propChart.getImageFilePath()).append("\"").append(comma);
	}

	/**
	 * The comma between X and Y is always written; the separator is appended only after Y.
	 */
	private static void writeDpi(StringBuffer writer, DocumentChartControl propChart, String comma) {		
		writer.append(propChart.getDpiX()).append(",");
		writer.append(propChart.getDpiY()).append(comma);
	}
	
	/**
	 * A null accessibility string becomes "", so the output is an empty quoted element rather than
	 * a failed encode.
	 */
	private static void writeAccessibilityString(StringBuffer writer, DocumentChartControl propChart, String comma) throws UnsupportedEncodingException {	    
		writer.append("\"").append(urlEncodeUTF8(accessibilityString(propChart))).append("\"").append(comma);
	}
	
	private static String accessibilityString(DocumentChartControl propChart) {
		return propChart.getAccessibilityString() == null?"":propChart.getAccessibilityString();
	}
	
	private static String urlEncodeUTF8(String string) throws UnsupportedEncodingException
	{		
		return URLEncoder.encode(string , "UTF-8");		
	}
	
	/**
	 * WebLinkInfoWriterToJSON writes its own text for the link info; only the separator is added
	 * here.
	 */
	private static void writeWebLink(StringBuffer writer, DocumentChartControl propChart, String comma)	throws UnsupportedEncodingException {
		WebLinkInfoWriterToJSON.write(writer, propChart.getWebLinkInfo());
		writer.append(comma);
	}
	
	private static void writeDataType(StringBuffer writer, DocumentChartControl propChart, String comma) {
		writer.append("\"").append(propChart.getDataType()).append("\"").append(comma);
	}
	
	private static void writeUTF8Encoded(StringBuffer writer, String data, String comma) throws UnsupportedEncodingException {
		writer.append("\"").append(urlEncodeUTF8(data)).append("\"").append(comma);
	}
	
	/**
	 * A new ChartWriteToJson is built on each call, and its result for the document is turned into
	 * text. A null document gives an empty string.
	 */
	private static String jsonDocumentToString(DocumentChartControl propChart) {
		if(propChart.getDocument() != null) {
			return new ChartWriteToJson().make(propChart.getDocument()).toString();			
		}
		return "";		
	}
}
