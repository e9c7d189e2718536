/*
 * Holds SVG export settings, horizontal and vertical DPI plus a 90-degree rotation flag. It
 * serializes them with the inherited path as a JSON parameter object whose path is URL-encoded as
 * UTF-8, or as an XML-like output element with the raw path.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFOutputSVG extends OOFOutput {

	/**
	 * 96 DPI on both axes and no rotation unless a setter changes them.
	 */
	public OOFOutputSVG() {
		this.xDPI = 96;
		this.yDPI = 96;
		this.rotate90 = false;

	}

	@Override
	public ExportType getType() {
		return ExportType.SVG;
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

	private boolean rotate90;

	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException {

		JSONObject parameter = new JSONObject();
		parameter.put("type", "svg");
		// Encoding changes only the path; for example, "out/page 1.svg" becomes
		// "out%2Fpage+1.svg", while the DPI values and the flag stay a number and a boolean.
		parameter.put("path", URLEncoder.encode(this.getPath(), "UTF-8"));
		parameter.put("xDPI", this.xDPI);
		parameter.put("yDPI", this.yDPI);
		parameter.put("rotate90", this.rotate90);

		return parameter;
	}

	@Override
	public void toString(StringBuffer sb) {

		sb.append("<output type='svg'>");
		sb.append("<param-list>");
		sb.append("<param name='path'>").append(this.getPath()).append("</param>");
		sb.append("<param name='xDPI'>").append(this.xDPI).append("</param>");
		sb.append("<param name='yDPI'>").append(this.yDPI).append("</param>");
		sb.append("<param name='rotate90'>").append(this.rotate90).append("</param>");
		sb.append("</param-list>");
		sb.append("</output>");
	}

}
