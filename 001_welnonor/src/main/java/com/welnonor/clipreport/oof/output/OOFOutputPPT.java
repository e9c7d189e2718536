/*
 * Holds PPT export options for table merging, ignoring line spacing and removing hyperlinks, all
 * false after construction. It emits them with the inherited path either as a JSON parameter
 * object whose path is URL-encoded as UTF-8, or as an XML-like output element with the raw path.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFOutputPPT extends OOFOutput {

	/**
	 * Assigns fields declared further down, which Java allows. These run after the fields' own
	 * default of false, so the explicit false values only state the defaults.
	 */
	public OOFOutputPPT() {
		this.mergeTable = false;
		this.ignoreLineSpace = false;
		this.removeHyperlink = false;		
	}
	
	@Override
	public ExportType getType() {
		return ExportType.PPT;
	}
	
	private boolean mergeTable;
	private boolean ignoreLineSpace;
	private boolean removeHyperlink;
	
	
	
	/**
	 * PPT Merge table
	 */
	public boolean isMergeTable() {
		return mergeTable;
	}
	public void setMergeTable(boolean mergeTable) {
		this.mergeTable = mergeTable;
	}
	
	
	/**
	 * PPT set "Ignore lineSpace" option
	 */
	public boolean isIgnoreLineSpace() {
		return ignoreLineSpace;
	}
	public void setIgnoreLineSpace(boolean ignoreLineSpace) {
		this.ignoreLineSpace = ignoreLineSpace;
	}
	
	
	/**
	 * PPT set "Remove Hyperlink" of Report to export
	 */
	public boolean isRemoveHyperlink() {
		return removeHyperlink;
	}
	public void setRemoveHyperlink(boolean removeHyperlink) {
		this.removeHyperlink = removeHyperlink;
	}
	
	
	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException {
		
		JSONObject parameter = new JSONObject();
		parameter.put("type", "ppt");
		
		// URLEncoder turns a space into '+' and other reserved characters into %XX; for example,
		// "a b/c.ppt" becomes "a+b%2Fc.ppt".
		parameter.put("path", URLEncoder.encode(this.getPath(), "UTF-8"));
		parameter.put("mergeTable", this.mergeTable);
		parameter.put("ignoreLineSpace", this.ignoreLineSpace);
		parameter.put("removeHyperlink", this.removeHyperlink);
		
		return parameter;
	}
	
	@Override
	public void toString(StringBuffer sb) {

		sb.append("<output type='ppt'>");
		sb.append("<param-list>");
		sb.append("<param name='path'>").append(this.getPath()).append("</param>");
		sb.append("<param name='mergeTable'>").append(this.mergeTable).append("</param>");
		sb.append("<param name='ignoreLineSpace'>").append(this.ignoreLineSpace).append("</param>");
		sb.append("<param name='removeHyperlink'>").append(this.removeHyperlink).append("</param>");
		sb.append("</param-list>");
		sb.append("</output>");
	}
}
