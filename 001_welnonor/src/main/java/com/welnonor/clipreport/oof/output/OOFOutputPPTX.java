/*
 * Holds PPTX export options and serializes them with the inherited path in two forms. One is a
 * JSON parameter object where only the path is URL-encoded as UTF-8. The other is an XML-like
 * output element written straight into a caller's StringBuffer. Beyond the table merge and
 * hyperlink flags, it adds line-by-line text splitting, a float default character gap, an int line
 * space rate, and placing checkboxes into cells. Both serializers write the same keys in the same
 * order.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFOutputPPTX extends OOFOutput {

	/**
	 * Zero for the gap and the rate and false for every flag; both serialized forms carry these
	 * values even when the caller never sets them.
	 */
	public OOFOutputPPTX() {
		this.mergeTable = false;
		this.removeHyperlink = false;
		this.splitTextByLine = false;
		this.defaultCharGap = 0.0F;
		this.lineSpaceRate = 0;
		this.putCheckboxIntoCell = false;
	}

	@Override
	public ExportType getType() {
		return ExportType.PPTX;
	}

	private boolean mergeTable;
	private boolean removeHyperlink;
	private boolean splitTextByLine;
	private float defaultCharGap;
	private int lineSpaceRate;
	private boolean putCheckboxIntoCell;

	public boolean isMergeTable() {
		return mergeTable;
	}

	public void setMergeTable(boolean mergeTable) {
		this.mergeTable = mergeTable;
	}

	public boolean isRemoveHyperlink() {
		return removeHyperlink;
	}

	public void setRemoveHyperlink(boolean removeHyperlink) {
		this.removeHyperlink = removeHyperlink;
	}

	public boolean isSplitTextByLine() {
		return splitTextByLine;
	}

	public void setSplitTextByLine(boolean splitTextByLine) {
		this.splitTextByLine = splitTextByLine;
	}

	public float getDefaultCharGap() {
		return defaultCharGap;
	}

	public void setDefaultCharGap(float defaultCharGap) {
		this.defaultCharGap = defaultCharGap;
	}

	public int getLineSpaceRate() {
		return lineSpaceRate;
	}

	public void setLineSpaceRate(int lineSpaceRate) {
		this.lineSpaceRate = lineSpaceRate;
	}

	public boolean isPutCheckboxIntoCell() {
		return putCheckboxIntoCell;
	}

	public void setPutCheckboxIntoCell(boolean putCheckboxIntoCell) {
		this.putCheckboxIntoCell = putCheckboxIntoCell;
	}

	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException {

		JSONObject parameter = new JSONObject();
		parameter.put("type", "pptx");

		parameter.put("path", URLEncoder.encode(this.getPath(), "UTF-8"));
		parameter.put("mergeTable", this.mergeTable);
		parameter.put("removeHyperlink", this.removeHyperlink);
		parameter.put("splitTextByLine", this.splitTextByLine);
		// The float is stored boxed. In the text form below, StringBuffer renders the default 0.0F
		// as "0.0" and a value such as 1.5F as "1.5".
		parameter.put("defaultCharGap", this.defaultCharGap);
		parameter.put("lineSpaceRate", this.lineSpaceRate);
		parameter.put("putCheckboxIntoCell", this.putCheckboxIntoCell);
		return parameter;
	}

	/**
	 * Values use StringBuffer's own conversions, so with the defaults this writes, for instance,
	 * <param name='lineSpaceRate'>0</param> after the path param.
	 */
	@Override
	public void toString(StringBuffer sb) {

		sb.append("<output type='pptx'>");
		sb.append("<param-list>");
		sb.append("<param name='path'>").append(this.getPath()).append("</param>");
		sb.append("<param name='mergeTable'>").append(this.mergeTable).append("</param>");
		sb.append("<param name='removeHyperlink'>").append(this.removeHyperlink).append("</param>");
		sb.append("<param name='splitTextByLine'>").append(this.splitTextByLine).append("</param>");
		sb.append("<param name='defaultCharGap'>").append(this.defaultCharGap).append("</param>");
		sb.append("<param name='lineSpaceRate'>").append(this.lineSpaceRate).append("</param>");
		sb.append("<param name='putCheckboxIntoCell'>").append(this.putCheckboxIntoCell).append("</param>");
		sb.append("</param-list>");
		sb.append("</output>");
	}
}
