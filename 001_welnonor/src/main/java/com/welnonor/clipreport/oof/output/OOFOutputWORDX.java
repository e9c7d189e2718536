/*
 * Holds the settings of a WORDX export output and writes them out in two forms: a JSON object from
 * toJSON, and an XML output element that toString appends to a caller's StringBuffer. Both forms
 * write the same nine values in the same order, under the same key names. The path comes from the
 * inherited getPath; the other eight values are this class's own fields, which start at the
 * defaults below until a setter changes them.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.clipreport.common.enums.RTFProcessEqualAlign;
import com.welnonor.clipreport.common.enums.WordXExportMethod;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFOutputWORDX extends OOFOutput {

	/**
	 * These initial values are what both serializers emit when no setter is called, so a fresh
	 * instance writes exportMethod Normal, defaultCharSpace -0.5, mergeTable true and
	 * lineSpaceRate 100.
	 */
	private WordXExportMethod exportMethod = WordXExportMethod.Normal;
    private float defaultCharSpace = -0.5f;
    private RTFProcessEqualAlign processEqualAlign = RTFProcessEqualAlign.AsJustify;
    private boolean mergeTable = true;
    private boolean splitTextByLine = true;
    private boolean insertTableWrapper = true;
    private int tableWrapperBottomGap = 0;
    private int lineSpaceRate = 100;
	
	/**
	 * Always returns ExportType.WORDX, whatever the settings below hold.
	 */
	public ExportType getType() {
		return ExportType.WORDX;
	}
	
	public WordXExportMethod getExportMethod() {
		return exportMethod;
	}

	public void setExportMethod(WordXExportMethod exportMethod) {
		this.exportMethod = exportMethod;
	}
	
	public float getDefaultCharSpace() {
		return defaultCharSpace;
	}

	public void setDefaultCharSpace(float defaultCharSpace) {
		this.defaultCharSpace = defaultCharSpace;
	}

	public RTFProcessEqualAlign getProcessEqualAlign() {
		return processEqualAlign;
	}

	public void setProcessEqualAlign(RTFProcessEqualAlign processEqualAlign) {
		this.processEqualAlign = processEqualAlign;
	}

	public boolean isMergeTable() {
		return mergeTable;
	}

	public void setMergeTable(boolean mergeTable) {
		this.mergeTable = mergeTable;
	}

	public boolean isSplitTextByLine() {
		return splitTextByLine;
	}

	public void setSplitTextByLine(boolean splitTextByLine) {
		this.splitTextByLine = splitTextByLine;
	}

	public boolean isInsertTableWrapper() {
		return insertTableWrapper;
	}

	public void setInsertTableWrapper(boolean insertTableWrapper) {
		this.insertTableWrapper = insertTableWrapper;
	}

	public int getTableWrapperBottomGap() {
		return tableWrapperBottomGap;
	}

	public void setTableWrapperBottomGap(int tableWrapperBottomGap) {
		this.tableWrapperBottomGap = tableWrapperBottomGap;
	}

	public int getLineSpaceRate() {
		return lineSpaceRate;
	}

	public void setLineSpaceRate(int lineSpaceRate) {
		this.lineSpaceRate = lineSpaceRate;
	}
	
	/**
	 * Builds a flat JSON object tagged with type wordx. Only the path is URL-encoded with UTF-8,
	 * so a path of out/a b.docx is stored as out%2Fa+b.docx. The enums and primitives are put as
	 * they are. The declared exception comes from URLEncoder.encode with a named charset.
	 */
	public JSONObject toJSON() throws UnsupportedEncodingException {

		JSONObject wordx = new JSONObject();
		wordx.put("type", "wordx");
		wordx.put("path" , URLEncoder.encode(this.getPath(), "UTF-8"));
		wordx.put("exportMethod"        , this.exportMethod        );
    	wordx.put("defaultCharSpace"    , this.defaultCharSpace    );
        wordx.put("processEqualAlign"   , this.processEqualAlign   );
        wordx.put("mergeTable"          , this.mergeTable          );
        // The key is splitTextLine, not the field name splitTextByLine. toString uses the same
        // key, so a rename has to change both places together.
        wordx.put("splitTextLine"       , this.splitTextByLine     );
        wordx.put("insertTableWrapper"  , this.insertTableWrapper  );
        wordx.put("tableWrapperBottomGap",this.tableWrapperBottomGap);
        wordx.put("lineSpaceRate"       , this.lineSpaceRate);
        
		return wordx;
	}
	
	/**
	 * Appends to the given buffer instead of returning a string, so several outputs can be written
	 * into one buffer. Each value goes in through its string form, and the path is written without
	 * the URL encoding that toJSON applies.
	 */
	public void toString(StringBuffer sb) {
		sb.append("<output type='wordx'>");
		sb.append("<param-list>");
		sb.append("<param name='path'>")	            .append(this.getPath())              .append("</param>");
    	sb.append("<param name='exportMethod'>")        .append(this.exportMethod)           .append("</param>");
    	sb.append("<param name='defaultCharSpace'>")    .append(this.defaultCharSpace)       .append("</param>");
    	sb.append("<param name='processEqualAlign'>")   .append(this.processEqualAlign)      .append("</param>");
    	sb.append("<param name='mergeTable'>")          .append(this.mergeTable)             .append("</param>");
    	sb.append("<param name='splitTextLine'>")       .append(this.splitTextByLine)        .append("</param>");
    	sb.append("<param name='insertTableWrapper'>")  .append(this.insertTableWrapper)     .append("</param>");
    	sb.append("<param name='tableWrapperBottomGap'>").append(this.tableWrapperBottomGap)  .append("</param>");
    	sb.append("<param name='lineSpaceRate'>").append(this.lineSpaceRate)                 .append("</param>");
    	sb.append("</param-list>");
        sb.append("</output>");
	}
	
}
