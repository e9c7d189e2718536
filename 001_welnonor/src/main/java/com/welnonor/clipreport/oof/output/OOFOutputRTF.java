/*
 * Holds RTF export settings and writes them, with the inherited path, as a JSON parameter object
 * whose path is URL-encoded as UTF-8 or as an XML-like output element with raw values. Besides
 * flags and numbers it keeps two enum settings, equal-alignment handling and the table row height
 * rule, which start as AsLeft and Fix. Several defaults are true and the character space starts at
 * -0.5, so a caller that sets nothing still gets merged tables, text split by line and a table
 * wrapper.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.clipreport.common.enums.RTFProcessEqualAlign;
import com.welnonor.clipreport.common.enums.RTFTableRowHeightSort;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFOutputRTF extends OOFOutput {

	/**
	 * The alignment default goes through its setter while every other field is assigned directly;
	 * that setter only stores the value, so the result is the same.
	 */
	public OOFOutputRTF() {
		this.defaultCharSpace = -0.5F;
		this.setProcessEqualAlign(RTFProcessEqualAlign.AsLeft);

		this.mergeTable = true;
		this.splitTextByLine = true;
		this.processAsUnicode = false;
		this.insertTableWrapper = true;

		this.tableWrapperBottomGap = 0;
		this.fitShapeToText = false;
		this.tableRowHeightSort = RTFTableRowHeightSort.Fix;
	}

	@Override
	public ExportType getType() {
		return ExportType.RTF;
	}

	/**
	 * Starts negative at -0.5; both serializers pass it on unchanged, and the text form renders it
	 * as "-0.5".
	 */
	private float defaultCharSpace;

	public float getDefaultCharSpace() {
		return defaultCharSpace;
	}

	public void setDefaultCharSpace(float defaultCharSpace) {
		this.defaultCharSpace = defaultCharSpace;
	}

	private RTFProcessEqualAlign processEqualAlign;

	public RTFProcessEqualAlign getProcessEqualAlign() {
		return this.processEqualAlign;
	}

	public void setProcessEqualAlign(RTFProcessEqualAlign processEqualAlign) {
		this.processEqualAlign = processEqualAlign;
	}

	private boolean mergeTable;

	public boolean isMergeTable() {
		return mergeTable;
	}

	public void setMergeTable(boolean mergeTable) {
		this.mergeTable = mergeTable;
	}

	private boolean splitTextByLine;

	public boolean isSplitTextByLine() {
		return splitTextByLine;
	}

	public void setSplitTextByLine(boolean splitTextByLine) {
		this.splitTextByLine = splitTextByLine;
	}

	private boolean processAsUnicode;

	public boolean isProcessAsUnicode() {
		return processAsUnicode;
	}

	public void setProcessAsUnicode(boolean processAsUnicode) {
		this.processAsUnicode = processAsUnicode;
	}

	private boolean insertTableWrapper;

	public boolean isInsertTableWrapper() {
		return insertTableWrapper;
	}

	public void setInsertTableWrapper(boolean insertTableWrapper) {
		this.insertTableWrapper = insertTableWrapper;
	}

	private int tableWrapperBottomGap;

	public int getTableWrapperBottomGap() {
		return this.tableWrapperBottomGap;
	}

	public void setTableWrapperBottomGap(int tableWrapperBottomGap) {
		this.tableWrapperBottomGap = tableWrapperBottomGap;
	}

	private boolean fitShapeToText;

	public boolean isFitShapeToText() {
		return fitShapeToText;
	}

	public void setFitShapeToText(boolean fitShapeToText) {
		this.fitShapeToText = fitShapeToText;
	}

	/**
	 * Like processEqualAlign, this is an object reference, so a setter call with null leaves it
	 * null. toJSON then stores a null value and the text form writes the word null.
	 */
	private RTFTableRowHeightSort tableRowHeightSort;

	public RTFTableRowHeightSort getTableRowHeightSort() {
		return tableRowHeightSort;
	}

	public void setTableRowHeightSort(RTFTableRowHeightSort tableRowHeightSort) {
		this.tableRowHeightSort = tableRowHeightSort;
	}

	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException {

		JSONObject parameter = new JSONObject();
		parameter.put("type", "rtf");

		parameter.put("path", URLEncoder.encode(this.getPath(), "UTF-8"));
		parameter.put("defaultCharSpace", this.defaultCharSpace);
		parameter.put("processEqualAlign", this.getProcessEqualAlign());
		parameter.put("mergeTable", this.mergeTable);
		// The key is splitTextLine, not the field name splitTextByLine, and toString uses the same
		// key, so a reader of either form must look for splitTextLine.
		parameter.put("splitTextLine", this.splitTextByLine);
		parameter.put("processAsUnicode", this.processAsUnicode);
		parameter.put("insertTableWrapper", this.insertTableWrapper);
		parameter.put("tableWrapperBottomGap", this.tableWrapperBottomGap);
		parameter.put("fitShapeToText", this.fitShapeToText);
		parameter.put("tableRowHeightSort", this.tableRowHeightSort);

		return parameter;
	}

	@Override
	public void toString(StringBuffer sb) {

		sb.append("<output type='rtf'>");
		sb.append("<param-list>");
		sb.append("<param name='path'>").append(this.getPath()).append("</param>");
		sb.append("<param name='defaultCharSpace'>").append(this.defaultCharSpace).append("</param>");

		// append(Object) goes through String.valueOf, so an enum writes its toString() result,
		// which is the constant name such as AsLeft unless the enum overrides toString.
		sb.append("<param name='processEqualAlign'>").append(this.getProcessEqualAlign()).append("</param>");
		sb.append("<param name='mergeTable'>").append(this.mergeTable).append("</param>");
		sb.append("<param name='splitTextLine'>").append(this.splitTextByLine).append("</param>");
		sb.append("<param name='processAsUnicode'>").append(this.processAsUnicode).append("</param>");

		sb.append("<param name='insertTableWrapper'>").append(this.insertTableWrapper).append("</param>");
		sb.append("<param name='tableWrapperBottomGap'>").append(this.tableWrapperBottomGap).append("</param>");
		sb.append("<param name='fitShapeToText'>").append(this.fitShapeToText).append("</param>");
		sb.append("<param name='tableRowHeightSort'>").append(this.tableRowHeightSort).append("</param>");

		sb.append("</param-list>");
		sb.append("</output>");
	}
}
