/*
 * Wraps one table row node: the constructor keeps the row's td and th children, in document order,
 * as HTMLTagTD objects and sums their widths.
 */
package com.welnonor.clipreport.engine.builder.html;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.org.jsoup.nodes.Node;

import java.util.ArrayList;

public class HTMLTagTR {
	private Node nodeRow;
	public ArrayList<HTMLTagTD> cellList;
	private String style;
	/**
	 * Not set by the constructor; it stays false until setThTag is called.
	 */
	private boolean thTag;
	public int width;
	
	
	public HTMLTagTR(Node nodeTR){
		this.nodeRow = nodeTR;
		style = nodeTR.attr("style");
		cellList = new ArrayList<HTMLTagTD>();
		int rcCount = nodeTR.childNodes().size();
		for(int i=0;i<rcCount;i++){
			// Only td and th children are kept, so text and other child nodes are skipped.
			if(nodeTR.childNode(i).nodeName().equalsIgnoreCase("td") || nodeTR.childNode(i).nodeName().equalsIgnoreCase("th")){
				HTMLTagTD htmlTagTD = new HTMLTagTD(this, nodeTR.childNode(i));
				cellList.add(htmlTagTD);
				// Widths are computed with a parent size of 0, so percentage widths add nothing to
				// the row total.
				width += htmlTagTD.getWidth(0);
			}
		}
	}
	
	/**
	 * A missing height gives 0; percentages are relative to the passed height.
	 */
	public int getHeight(int height){
		int trHeight = 0;
		String heightS = HTMLTag.getAttrValue(nodeRow, "height");
		if(!StringLib.isEmpty(heightS))
			trHeight = (int) HTMLTag.getConvertSize(heightS, height);
		return trHeight;
	}
	public int getWidth(){
		return width;
	}
	public String getStyle(){
		return style;
	}
	public boolean isThTag() {
		return thTag;
	}
	public void setThTag(boolean thTag) {
		this.thTag = thTag;
	}
}
