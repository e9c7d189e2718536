/*
 * Holds TIFF export settings: horizontal and vertical DPI, a 90-degree rotation flag,
 * black-and-white output and multi-page output. It serializes them with the inherited path either
 * as a JSON parameter object whose path is URL-encoded as UTF-8, or as an XML-like output element
 * with the raw path. The constructor sets both DPI values to 96 and rotation to false, and leaves
 * blackWhite and multiPage at Java's default of false.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFOutputTIF extends OOFOutput {

	public OOFOutputTIF() {

		this.xDPI = 96; // 해상도

		this.yDPI = 96; // 해상도

		this.rotate90 = false;
	}

	@Override
	public ExportType getType() {
		return ExportType.TIF;
	}

	/**
	 * 생성될 tiff 이미지의 수평 해상도 DPI를 지정한다.
	 **/
	private int xDPI;

	public int getxDPI() {
		return xDPI;
	}

	public void setxDPI(int xDPI) {
		this.xDPI = xDPI;
	}

	/**
	 * 생성될 tiff 이미지의 수직 해상도 DPI를 지정한다.
	 */

	private int yDPI;

	public int getyDPI() {
		return yDPI;
	}

	public void setyDPI(int yDPI) {
		this.yDPI = yDPI;
	}

	/**
	 * tiff 이미지 회전 옵션
	 **/

	private boolean rotate90;

	public boolean isRotate90() {
		return rotate90;
	}

	public void setRotate90(boolean rotate90) {
		this.rotate90 = rotate90;
	}

	/**
	 * Not assigned in the constructor, so it starts as false by Java's field default, as multiPage
	 * below does.
	 */
	private boolean blackWhite;

	public boolean isBlackWhite() {
		return blackWhite;
	}

	public void setBlackWhite(boolean blackWhite) {
		this.blackWhite = blackWhite;
	}

	private boolean multiPage;

	public boolean isMultiPage() {
		return multiPage;
	}

	public void setMultiPage(boolean multiPage) {
		this.multiPage = multiPage;
	}

	

	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException {

		JSONObject parameter = new JSONObject();
		parameter.put("type", "tif");
		parameter.put("path", URLEncoder.encode(this.getPath(), "UTF-8"));
		parameter.put("blackWhite", this.blackWhite);
		parameter.put("multiPage", this.multiPage);
		parameter.put("xDPI", this.xDPI);
		parameter.put("yDPI", this.yDPI);
		parameter.put("rotate90", this.rotate90);
		return parameter;
	}

	@Override
	public void toString(StringBuffer sb) {

		// Writes the same six params as toJSON but in a different order, with DPI and rotation
		// first and blackWhite last.
		sb.append("<output type='tif'>");
		sb.append("<param-list>");
		sb.append("<param name='path'>").append(this.getPath()).append("</param>");
		sb.append("<param name='xDPI'>").append(this.xDPI).append("</param>");
		sb.append("<param name='yDPI'>").append(this.yDPI).append("</param>");
		sb.append("<param name='rotate90'>").append(this.rotate90).append("</param>");
		sb.append("<param name='multiPage'>").append(this.multiPage).append("</param>");
		sb.append("<param name='blackWhite'>").append(this.blackWhite).append("</param>");
		sb.append("</param-list>");
		sb.append("</output>");
	}
}
