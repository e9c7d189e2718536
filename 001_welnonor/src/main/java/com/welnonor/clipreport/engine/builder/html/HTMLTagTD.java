/*
 * Wraps one td or th node of an HTML table row and reads its span and size attributes on demand,
 * each read going back to the node.
 */
package com.welnonor.clipreport.engine.builder.html;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.org.jsoup.nodes.Node;

public class HTMLTagTD {
	private HTMLTagTR tr;
	public Node nodeCell;

	public HTMLTagTD(HTMLTagTR parents, Node node_cell) {
		this.tr = parents;
		this.nodeCell = node_cell;
	}

	public Node getNode() {
		return nodeCell;
	}

	public int getColSpan() {
		// Returns 0, not 1, when colspan is absent, so callers must treat 0 as no span; rowspan
		// below behaves the same. A non-numeric value throws NumberFormatException.
		int intColSpan = 0;
		String colSpan = nodeCell.attr("colspan");
		if (!StringLib.isEmpty(colSpan)) {
			intColSpan = Integer.parseInt(colSpan);
		}
		return intColSpan;

	}

	public int getRowSpan() {
		int intRowSpan = 0;
		String rowSpan = nodeCell.attr("rowspan");
		if (!StringLib.isEmpty(rowSpan)) {
			intRowSpan = Integer.parseInt(rowSpan);
		}
		return intRowSpan;
	}

	public String getStyle() {
		return nodeCell.attr("style");
	}

	public int getWidth(int width) {
		// Width comes from the width attribute or the style declaration, with the argument as the
		// base for percentages; an absent width gives 0.
		int tdWidth = 0;
		String getWidth = HTMLTag.getAttrValue(nodeCell, "width");
		if (!StringLib.isEmpty(getWidth)) {
			tdWidth = (int) HTMLTag.getConvertSize(getWidth, width); // % 계산을 위해 width 넣어줌
		}
		return tdWidth;
	}

	public int getHeight(int height) {
		int tdHeight = 0;
		String getHeight = HTMLTag.getAttrValue(nodeCell, "height");
		if (!StringLib.isEmpty(getHeight)) {
			tdHeight = (int) HTMLTag.getConvertSize(getHeight, height);
		}
		return tdHeight;
	}
}
