/*
 * Models one paragraph holding an ordered list of runs and renders it as an hp:p element with the
 * runs as children. The id is fixed at construction. The two reference ids default to 0 and the
 * three flags to false until set.
 */
package com.welnonor.clipreport.export.hwpx.contents.body;

import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class PType{
	private List<Run> runList;
	
	private int id;
	private int paraPrIDRef;
	private int styleIDRef;
	private boolean pageBreak;
	private boolean columnBreak;
	private boolean merged;
	
	public PType(int id) {
		this.id = id;
		this.runList = new ArrayList<Run>();
	}
	
	/**
	 * Runs render in the order they were added; adding the same run twice makes it appear twice.
	 */
	public void addRun(Run run){
		runList.add(run);
	}
	
	/**
	 * Flags become "1" or "0"; pageBreak true with the other flags false gives pageBreak="1",
	 * columnBreak="0" and merged="0".
	 */
	public Element create(ElementBuilder eb){
		Element schema = eb.createElement("hp:p", 
				"id", Integer.toString(id), 
				"paraPrIDRef", Integer.toString(paraPrIDRef), 
				"styleIDRef", Integer.toString(styleIDRef), 
				"pageBreak", pageBreak?"1":"0", 
				"columnBreak", columnBreak?"1":"0", 
				"merged", merged?"1":"0");
		for(Run run : runList){
			schema.appendChild(run.create(eb));
		}
		return schema;
	}
	
	public int getParaPrIDRef() {
		return paraPrIDRef;
	}
	public void setParaPrIDRef(int paraPrIDRef) {
		this.paraPrIDRef = paraPrIDRef;
	}
	public int getStyleIDRef() {
		return styleIDRef;
	}
	public void setStyleIDRef(int styleIDRef) {
		this.styleIDRef = styleIDRef;
	}
	public boolean isPageBreak() {
		return pageBreak;
	}
	public void setPageBreak(boolean pageBreak) {
		this.pageBreak = pageBreak;
	}
	public boolean isColumnBreak() {
		return columnBreak;
	}
	public void setColumnBreak(boolean columnBreak) {
		this.columnBreak = columnBreak;
	}
	public boolean isMerged() {
		return merged;
	}
	public void setMerged(boolean merged) {
		this.merged = merged;
	}
}
