/*
 * Reads one chart control from a positional JSON array and appends it to the given control list
 * under the given parent section. Entries 1 to 9 are read in a fixed order: bounds, image path,
 * DPI, accessibility text, web links, chart document, then braille. A parse or cast failure throws
 * before addControl, so a malformed entry adds nothing.
 */
package com.welnonor.clipreport.document.io.json.read.control.chart;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.chart.DocumentChart;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.io.json.read.control.WebLinkInfoReaderToJSON;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ChartReaderToJSON {
	public static void read(JSONArray json, DocumentControlList controlList, DocumentSubSection parent) throws UnsupportedEncodingException {
		DocumentChartControl chart = new DocumentChartControl();
		chart.setParentSubSection(parent);
		
		// Entry 1 holds at least five comma-separated integers; "10,20,300,200,1" gives the rect
		// 10, 20, 300, 200 and sets the visibility style key to 1.
		String str [] = ((String)json.get(1)).split(","); 
		chart.getRect().set(Integer.parseInt(str[0]), Integer.parseInt(str[1]), Integer.parseInt(str[2]), Integer.parseInt(str[3]));
		chart.setVisibleOptionStyleKey(Short.parseShort(str[4]));
		
		String imageFilePath = (String)json.get(2);
		chart.setImageFilePath(imageFilePath);
		
		// JSON integers arrive boxed as longs, so this cast needs a Long and then narrows it to
		// int.
		long dpiX = (long)json.get(3);
		chart.setDpiX((int)dpiX);
		
		long dpiY = (long)json.get(4);
		chart.setDpiY((int)dpiY);
		
		String accessibilityString = (String)json.get(5);
		chart.setAccessibilityString(URLDecoder.decode(accessibilityString, "UTF-8"));
		
		WebLinkInfoReaderToJSON.read((JSONObject) json.get(6), chart.getWebLinkInfo());

		JSONObject jsonChart = (JSONObject) json.get(7);
		// A null chart object leaves the control without a chart document instead of failing.
		if(jsonChart != null) {
			ChartReadFromJson docBuilder = new ChartReadFromJson();
			DocumentChart docChart = docBuilder.make(jsonChart);
			chart.setDocument(docChart);
		}

		long brailleType = (long)json.get(8);
		String brailleDescription = (String)json.get(9);
		brailleDescription= URLDecoder.decode(brailleDescription, "UTF-8");
		chart.getBrailleControl().setBrailleType((int)brailleType);
		chart.getBrailleControl().setBrailleAlternativeText(brailleDescription);
		
		controlList.addControl(chart);
	}

}
