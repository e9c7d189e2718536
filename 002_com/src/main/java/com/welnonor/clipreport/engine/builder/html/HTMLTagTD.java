/*
 * Wraps one td or th node and reads its span and size attributes each time they are requested.
 */
package com.welnonor.clipreport.engine.builder.html;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.org.jsoup.nodes.Node;

public class HTMLTagTD {
	public Node nodeCell;
	private HTMLTagTR tr;
	public HTMLTagTD(HTMLTagTR tr, Node node){
		this.tr = tr;
		this.nodeCell = node;
	}
	public Node getNode(){
		return nodeCell;
	}
	
	public int getColSpan(){
		// A missing colspan gives 1; non-numeric text throws NumberFormatException.
		int colspan = 1;
		String colspanS = nodeCell.attr("colspan");
		if(!StringLib.isEmpty(colspanS))
			colspan = Integer.parseInt(colspanS);
		return colspan;
	}
	
	public int getRowSpan(){
		int rowspan = 1;
		String rowspanS = nodeCell.attr("rowspan");
		if(!StringLib.isEmpty(rowspanS))
			rowspan = Integer.parseInt(rowspanS);
		return rowspan;
	}
	public String getStyle(){
		return nodeCell.attr("style");
	}
	/**
	 * Width comes from the width attribute or the inline style; percentages are relative to
	 * tableWidth, and a missing value gives 0.
	 */
	public int getWidth(int tableWidth){
		int width = 0;
		String widthS = HTMLTag.getAttrValue(nodeCell, "width");
		if(!StringLib.isEmpty(widthS))
			width = (int) HTMLTag.getConvertSize(widthS, tableWidth);
		return width;
	}
	/**
	 * Same lookup as getWidth, applied to height; percentages are relative to the passed height.
	 */
	public int getHeight(int height){
		int retHeight = 0;
		String heightS = HTMLTag.getAttrValue(nodeCell, "height");
		if(!StringLib.isEmpty(heightS))
			retHeight = (int) HTMLTag.getConvertSize(heightS, height);
		return retHeight;
	}
}
