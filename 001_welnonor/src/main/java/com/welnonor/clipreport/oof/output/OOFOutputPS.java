/*
 * Holds PostScript export settings: horizontal and vertical DPI and a 90-degree rotation flag,
 * defaulting to 96, 96 and false. It emits them with the inherited path either as a JSON parameter
 * object whose path is URL-encoded as UTF-8 or as an XML-like output element with the path as is.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFOutputPS extends OOFOutput {

	public OOFOutputPS() {
		this.xDPI = 96;
		this.yDPI = 96;
		this.rotate90 = false;		
	}
	
	@Override
	public ExportType getType() {
		return ExportType.PS;
	}


	private int xDPI;

	public int getxDPI() {
		return xDPI;
	}

	/**
	 * The parameter is spelled xDpi here, but it assigns the same xDPI field that both serializers
	 * write.
	 */
	public void setxDPI(int xDpi) {
		this.xDPI = xDpi;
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

	private boolean rotate90;

	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException {

		JSONObject parameter = new JSONObject();
		// The "ps" type string marks this object's format in the JSON; the remaining keys match
		// the param names in the text form below.
		parameter.put("type", "ps");
		parameter.put("path", URLEncoder.encode(this.getPath(), "UTF-8"));
		parameter.put("xDPI", this.xDPI);
		parameter.put("yDPI", this.yDPI);
		parameter.put("rotate90", this.rotate90);

		return parameter;
	}

	@Override
	public void toString(StringBuffer sb) {

		sb.append("<output type='ps'>");
		sb.append("<param-list>");
		sb.append("<param name='path'>").append(this.getPath()).append("</param>");
		sb.append("<param name='xDPI'>").append(this.xDPI).append("</param>");
		sb.append("<param name='yDPI'>").append(this.yDPI).append("</param>");
		sb.append("<param name='rotate90'>").append(this.rotate90).append("</param>");
		sb.append("</param-list>");
		sb.append("</output>");
	}
}
