/*
 * Wraps a tr node. On construction it collects the node's direct td and th children as HTMLTagTD
 * objects and precomputes the row's summed cell width and its rowspan count. The th flag is stored
 * only when it is set from outside.
 */
package com.welnonor.clipreport.engine.builder.html;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.org.jsoup.nodes.Node;

import java.util.ArrayList;

public class HTMLTagTR {
	private String style;
	private Node nodeRow;
	public int rowCount;
	private boolean thTag;
	public int width;

	public ArrayList<HTMLTagTD> cellList;

	public HTMLTagTR(Node nodeTR) {
		this.nodeRow = nodeTR;
		this.style = nodeTR.attr("style");

		cellList = new ArrayList<HTMLTagTD>();
		int rcCount = nodeTR.childNodes().size();
		for (int i = 0; i < rcCount; i++) {

			if (nodeTR.childNode(i).nodeName().equalsIgnoreCase("td")
					|| nodeTR.childNode(i).nodeName().equalsIgnoreCase("th")) {
				HTMLTagTD td = new HTMLTagTD(this, nodeTR.childNode(i));
				cellList.add(td);
				// Cells are measured against a base of 0, so percentage widths add nothing to the
				// sum.
				width += td.getWidth(0);
				// Only the rowspans of cells without a colspan count, so rowCount ends as the
				// largest such rowspan, or 0 if there is none.
				int rc = td.getRowSpan();
				if (td.getColSpan() != 0)
					rc = 0;
				rowCount = Math.max(rowCount, rc);
			}
		}
	}

	public int getRowCount() {
		return rowCount;
	}

	public int getHeight(int pageHeight) {
		int convertHeight = 0;
		// Reads the row's height attribute or style height, with pageHeight as the base for
		// percentages; the result is 0 when neither is set.
		String getHeight = HTMLTag.getAttrValue(nodeRow, "height");
		if (!StringLib.isEmpty(getHeight)) {
			convertHeight = (int) HTMLTag.getConvertSize(getHeight, pageHeight);
		}

		return convertHeight;
	}

	public int getWidth() {
		// 자식 셀 넓이의 합
		return width;
	}

	public String getStyle() {
		return style;
	}

	public boolean isThTag() {
		return thTag;
	}

	public void setThTag(boolean thTag) {
		this.thTag = thTag;
	}

}
