/*
 * Holds PNG export settings, namely image quality, horizontal and vertical DPI, and a 90-degree
 * rotation flag. It writes them either as a JSON parameter object with a UTF-8 URL-encoded path or
 * as an XML-like output element with the path as is. Defaults are 100 quality, 96 DPI on both axes
 * and no rotation.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFOutputPNG extends OOFOutput {

	@Override
	public ExportType getType() {
		return ExportType.PNG;
	}

	private int quality;
	
	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	private int xDPI;
	
	
	public int getxDPI() {
		return xDPI;
	}

	public void setxDPI(int xDPI) {
		this.xDPI = xDPI;
	}

	private int yDPI;
	
	
	public int getyDPI() {
		return yDPI;
	}

	public void setyDPI(int yDPI) {
		this.yDPI = yDPI;
	}

	public boolean isRotate90() {
		return rotate90;
	}

	public void setRotate90(boolean rotate90) {
		this.rotate90 = rotate90;
	}

	/**
	 * Declared after its accessors, which Java allows because fields are visible throughout the
	 * class body; like every field here it is set in the constructor.
	 */
	private boolean rotate90;
	
	public OOFOutputPNG() {
		this.quality = 100;
		this.xDPI = 96;
		this.yDPI = 96;
		this.rotate90 = false;
	}
	
	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException {
		
		JSONObject parameter = new JSONObject();
		parameter.put("type", "png");
		// Only the path is encoded; quality, DPI and rotation are stored as boxed numbers and a
		// boolean.
		parameter.put("path", URLEncoder.encode(this.getPath(), "UTF-8"));
		parameter.put("quality", this.quality);
		parameter.put("xDPI", this.xDPI);
		parameter.put("yDPI", this.yDPI);
		parameter.put("rotate90", this.rotate90);
		
		return parameter;
	}

	@Override
	public void toString(StringBuffer sb) {

		sb.append("<output type='png'>");
		sb.append("<param-list>");
		sb.append("<param name='path'>").append(this.getPath()).append("</param>");
		sb.append("<param name='quality'>").append(this.quality).append("</param>");
		sb.append("<param name='xDPI'>").append(this.xDPI).append("</param>");
		sb.append("<param name='yDPI'>").append(this.yDPI).append("</param>");
		sb.append("<param name='rotate90'>").append(this.rotate90).append("</param>");
		sb.append("</param-list>");
		sb.append("</output>");
	}
}
