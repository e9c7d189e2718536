/*
 * Builds the hp:secPr element of an HWPX section. init stores the paper size and four margins, and
 * create writes them into the hp:pagePr and hp:margin attributes; every other attribute and child
 * is a fixed literal. init must run before create, or the size and margins are written as 0, the
 * int default.
 */
package com.welnonor.clipreport.export.hwpx.contents.body;

import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;
import org.w3c.dom.Element;

/**
 * Section properties (hp:secPr): the paper size and margins given to init, with fixed defaults
 * for everything else (no header or footer space, page border fill 1 on every page).
 */
public class SecPr implements BodyCtrlIF {
	private int width;
	private int height;
	private int leftMargin;
	private int rightMargin;
	private int topMargin;
	private int bottomMargin;

	/**
	 * Stores the values exactly as given; nothing here checks or scales them.
	 */
	public void init(int width, int height, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
		this.width = width;
		this.height = height;
		this.leftMargin = leftMargin;
		this.rightMargin = rightMargin;
		this.topMargin = topMargin;
		this.bottomMargin = bottomMargin;
	}

	@Override
	public Element create(ElementBuilder eb) {
		// Children are appended in the order written below, from hp:grid through the page border
		// fills, and that is their element order in the output.
		Element schema = eb.createElement("hp:secPr",
				"id", "",
				"textDirection", "HORIZONTAL",
				"spaceColumns", "1134",
				"tabStop", "8000",
				"tabStopVal", "4000",
				"tabStopUnit", "HWPUNIT",
				"outlineShapeIDRef", "0",
				"memoShapeIDRef", "0",
				"textVerticalWidthHead", "0",
				"masterPageCnt", "0");
		schema.appendChild(eb.createElement("hp:grid", "lineGrid", "0", "charGrid", "0", "wonggojiFormat", "0"));
		schema.appendChild(eb.createElement("hp:startNum",
				"pageStartsOn", "BOTH", "page", "0", "pic", "0", "tbl", "0", "equation", "0"));
		schema.appendChild(eb.createElement("hp:visibility",
				"hideFirstHeader", "0", "hideFirstFooter", "0", "hideFirstMasterPage", "0",
				"border", "SHOW_ALL", "fill", "SHOW_ALL", "hideFirstPageNum", "0",
				"hideFirstEmptyLine", "0", "showLineNumber", "0"));
		schema.appendChild(eb.createElement("hp:lineNumberShape",
				"restartType", "0", "countBy", "0", "distance", "0", "startNumber", "0"));

		Element pagePr = eb.createElement("hp:pagePr",
				"landscape", "WIDELY",
				"width", Integer.toString(width),
				"height", Integer.toString(height),
				"gutterType", "LEFT_ONLY");
		// Only the four margins vary; header, footer and gutter space are fixed at 0.
		pagePr.appendChild(eb.createElement("hp:margin",
				"header", "0", "footer", "0", "gutter", "0",
				"left", Integer.toString(leftMargin),
				"right", Integer.toString(rightMargin),
				"top", Integer.toString(topMargin),
				"bottom", Integer.toString(bottomMargin)));
		schema.appendChild(pagePr);

		// Writes three hp:pageBorderFill children for BOTH, EVEN and ODD pages. They differ only
		// in type, and each points at border fill 1 with zero offsets.
		for (String type : new String[] { "BOTH", "EVEN", "ODD" }) {
			Element pageBorderFill = eb.createElement("hp:pageBorderFill",
					"type", type, "borderFillIDRef", "1", "textBorder", "PAPER",
					"headerInside", "0", "footerInside", "0", "fillArea", "PAPER");
			pageBorderFill.appendChild(eb.createElement("hp:offset",
					"left", "0", "right", "0", "top", "0", "bottom", "0"));
			schema.appendChild(pageBorderFill);
		}
		return schema;
	}
}
