/*
 * Builds the reusable chart style elements (fill background, image and line) from nested JSON
 * objects whose fields are stored under numeric string keys. Each public make method takes the
 * sub-object named by the caller's key and returns null when the common builder reports it as
 * null. Otherwise it fills a new element field by field, with every value conversion delegated to
 * the common builder given at construction.
 */
package com.welnonor.clipreport.document.io.json.read.control.chart;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementBackground;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementImage;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;
import com.welnonor.org.json.simple.JSONObject;

public class ChartReadFromJsonElement {
	/**
	 * Shared helper that performs every typed lookup and null test; each private method below only
	 * forwards to it.
	 */
	private ChartReadFromJsonCommon commonBuilder;
	public ChartReadFromJsonElement(ChartReadFromJsonCommon commonBuilder) {
		this.commonBuilder = commonBuilder;
	}

	public DocumentElementBackground makeBackground(JSONObject jsonChart, String key) {
		// The value under the key must be a JSON object or absent; any other JSON type makes this
		// cast throw ClassCastException.
		JSONObject jsonObj = (JSONObject) jsonChart.get(key);
		if(isNull(jsonObj)) return null;

		DocumentElementBackground background = new DocumentElementBackground();
		// Fields use positional keys starting at "1": style key, gradient start and end lightness,
		// then alpha.
		background.setBackgroundStyleKey(getInt(jsonObj,"1"));
		background.setGradientStartLightness(getFloat(jsonObj,"2"));
		background.setGradientEndLightness(getFloat(jsonObj,"3"));
		background.setAlpha(getInt(jsonObj,"4"));
		return background;
	}
	public DocumentElementImage makeImage(JSONObject jsonChart, String key) {
		JSONObject jsonObj = (JSONObject)jsonChart.get(key);
		if(isNull(jsonObj)) return null;
		
		DocumentElementImage image = new DocumentElementImage();
		image.setDataType(getInt(jsonObj,"1"));
		image.setDataPath(getString(jsonObj,"2"));
		// Key "3" holds the image bytes as Base64 text, which the common builder turns into raw
		// bytes; key "2" keeps a path string alongside it.
		image.setDataBinary(getBinaryFromBase64String(jsonObj,"3"));
		image.setDrawMethod(getInt(jsonObj,"4"));
		image.setFrameIndex(getInt(jsonObj,"5"));
		return image;
	}
	
	public DocumentElementLine makeLine(JSONObject jsonChart,String key) {
		JSONObject jsonObj = (JSONObject)jsonChart.get(key);
		if(isNull(jsonObj)) return null;
		
		DocumentElementLine line = new DocumentElementLine();
		line.setLineStyleKey(getInt(jsonObj,"1"));
		line.setAlpha(getInt(jsonObj,"2"));
		return line;
	}
	

	private Rect makeRect(JSONObject jsonObj, String key) {
		return commonBuilder.makeRect(jsonObj, key);
	}
	
	
	private int getInt(JSONObject value, String key) {
		return commonBuilder.getInt(value, key);
	}
	
	private double getDouble(JSONObject value, String key) {
		return commonBuilder.getDouble(value, key);
	}
	
	private short getShort(JSONObject value, String key) {
		return commonBuilder.getShort(value, key);
	}
	
	
	private float getFloat(JSONObject value, String key) {
		return commonBuilder.getFloat(value, key);
	}
	
	private String getString(JSONObject value, String key) {
		return commonBuilder.getString(value, key);
	}
	
	private byte[] getBinaryFromBase64String(JSONObject value, String key) {
		return commonBuilder.getBinaryFromBase64String(value, key);
	}
	
	
	private boolean isNull(Object obj) {
		return commonBuilder.isNull(obj);
	}

	
}
