/*
 * Turns one chart control into a bracketed, comma-separated text array and appends it to a shared
 * StringBuffer, choosing the layout from the chart's data type string. Every layout starts with
 * the control type and a quoted string of rect edges and visibility key. Each small helper appends
 * one value and then the separator it is given, so the caller decides where commas go, and the
 * last field gets an empty separator. Free text is URL-encoded as UTF-8 before it is quoted, while
 * the image file path is escaped for backslashes and quotes instead. Nested chart content comes
 * from ChartWriteToJson, and link data from WebLinkInfoWriterToJSON.
 */
package com.welnonor.clipreport.document.io.json.write.control.chart;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.io.json.write.control.WebLinkInfoWriterToJSON;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ChartWriterToJSON {

	/**
	 * The data type must match exactly, case included: "svg", "png" and "doc" each get their own
	 * layout, and any other value falls through to the json layout.
	 */
	public static void write(StringBuffer writer, DocumentChartControl propChart) throws IOException {
		// svg 타입 일 때
		if(propChart.getDataType().equals("svg")) writeSvg(writer, propChart);

		// image 타입 일 때
		else if(propChart.getDataType().equals("png")) writeImagePNG(writer, propChart);

		// 그리기 타입 일때
		else if(propChart.getDataType().equals("doc")){
			writePaintDocument(writer, propChart);
		}
		// json 타입 일 때
        else writeJson(writer, propChart);
	}

	/**
	 * The SVG text is the last element, so it takes an empty separator before the closing bracket.
	 */
	private static void writeSvg(StringBuffer writer, DocumentChartControl propChart) throws UnsupportedEncodingException {
		writer.append("[");
		writeType(writer, propChart, ",");
		writeRectOption(writer, propChart, ",");
		writeWebLink(writer, propChart, ",");
		writeDataType(writer, propChart, ",");
		writeUTF8Encoded(writer, propChart.getSvgData(), "");
		writer.append("]");
	}

	/**
	 * Has the same layout as writeSvg, with the PNG data string in the final slot.
	 */
	private static void writeImagePNG(StringBuffer writer, DocumentChartControl propChart) throws UnsupportedEncodingException {
		writer.append("[");
		writeType(writer, propChart, ",");
		writeRectOption(writer, propChart, ",");
		writeWebLink(writer, propChart, ",");
		writeDataType(writer, propChart, ",");
		writeUTF8Encoded(writer, propChart.getImagePNGData(), "");
		writer.append("]");
	}

	/**
	 * Unlike the svg and png layouts, the payload here is the nested document text, written
	 * unquoted, and the accessibility string comes after it as the last element.
	 */
	private static void writePaintDocument(StringBuffer writer, DocumentChartControl propChart) throws UnsupportedEncodingException {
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
	 * The json layout has no data type field. It carries the image file path and both DPI values,
	 * then the web link and the unquoted nested document, and ends with the braille type unquoted
	 * and the URL-encoded braille alternative text.
	 */
	private static void writeJson(StringBuffer writer, DocumentChartControl propChart) throws UnsupportedEncodingException {
		writer.append("[");
		writeType(writer, propChart, ",");
		writeRectOption(writer, propChart, ",");
		writeImageFilePath(writer, propChart, ",");
		writeDpi(writer, propChart, ",");
		writeAccessibilityString(writer, propChart, ",");
		writeWebLink(writer, propChart, ",");

		writer.append(jsonDocumentToString(propChart));

		writer.append(",");
		writer.append(propChart.getBrailleControl().getBrailleType());
		writer.append(",");
		writer.append("\"").append(URLEncoder.encode(propChart.getBrailleControl().getBrailleAlternativeText(), "UTF-8")).append("\"");
		writer.append("]");
	}

	private static void writeType(StringBuffer writer, DocumentChartControl propChart, String comma) {
		writer.append(propChart.getType().getValue()).append(comma);
	}

	/**
	 * Packs the four edges and the visibility style key into one quoted string. For example, edges
	 * 10, 20, 110 and 70 with key 3 give "10,20,110,70,3".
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
		writer.append("\"").append(escapeJsonString(propChart.getImageFilePath())).append("\"").append(comma);
	}

	/**
	 * Backslashes are doubled before quotes are escaped, so the backslash added in front of each
	 * quote is not doubled again. For example, a\b"c becomes a\\b\"c.
	 */
	private static String escapeJsonString(String string) {
		if (string == null) return null;
		return string.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	private static void writeDpi(StringBuffer writer, DocumentChartControl propChart, String comma) {
		writer.append(propChart.getDpiX()).append(",");
		writer.append(propChart.getDpiY()).append(comma);
	}

	private static void writeAccessibilityString(StringBuffer writer, DocumentChartControl propChart, String comma) throws UnsupportedEncodingException {
		writer.append("\"").append(urlEncodeUTF8(accessibilityString(propChart))).append("\"").append(comma);
	}

	private static String accessibilityString(DocumentChartControl propChart) {
		return propChart.getAccessibilityString() == null ? "@clipreport@" : propChart.getAccessibilityString();
	}

	/**
	 * URLEncoder keeps only letters, digits and a few symbols. Spaces become '+' and everything
	 * else becomes percent-encoded UTF-8 bytes, so "a b" turns into "a+b" and no raw quote can end
	 * the quoted value early.
	 */
	private static String urlEncodeUTF8(String string) throws UnsupportedEncodingException {
		return URLEncoder.encode(string, "UTF-8");
	}

	private static void writeWebLink(StringBuffer writer, DocumentChartControl propChart, String comma) throws UnsupportedEncodingException {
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
	 * Returns an empty string when the chart has no nested document, and callers still write their
	 * separator after it.
	 */
	private static String jsonDocumentToString(DocumentChartControl propChart) {
        String json = "";
        if (propChart.getDocument() != null) json = new ChartWriteToJson().make(propChart.getDocument()).toString();
        return json;
    }
}
