/*
 * Builds one hp:tc element of a table row. The setters fill the cell's flags, border fill, grid
 * address, span, size and margins. create writes each flag as a "1" or "0" attribute, then the
 * text when there is one, then the address, span, size and margin children in that order.
 */
package com.welnonor.clipreport.export.hwpx.contents.body;

import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;
import org.w3c.dom.Element;

/**
 * One table cell (hp:tc): its text (subList), grid address, span, size and inner margins.
 */
public class Tc {
	private boolean header;
	private boolean hasMargin;
	private boolean protect;
	private boolean editable;
	private boolean dirty;
	private int borderFillIDRef;
	private int colAddr;
	private int rowAddr;
	/**
	 * Spans default to 1, so a cell whose setSpan is never called covers exactly one column and
	 * one row; every other number defaults to 0.
	 */
	private int colSpan = 1;
	private int rowSpan = 1;
	private int width;
	private int height;
	private int leftMargin;
	private int rightMargin;
	private int topMargin;
	private int bottomMargin;
	private SubList subList;

	/**
	 * The name attribute is always written empty.
	 */
	public Element create(ElementBuilder eb) {
		Element schema = eb.createElement("hp:tc",
				"name", "",
				"header", header ? "1" : "0",
				"hasMargin", hasMargin ? "1" : "0",
				"protect", protect ? "1" : "0",
				"editable", editable ? "1" : "0",
				"dirty", dirty ? "1" : "0",
				"borderFillIDRef", Integer.toString(borderFillIDRef));
		// Without a subList the cell has no text child, and its first child is hp:cellAddr.
		if (subList != null) {
			schema.appendChild(BodyObjectTypeUtil.createSubListElement(eb, subList));
		}
		schema.appendChild(eb.createElement("hp:cellAddr",
				"colAddr", Integer.toString(colAddr), "rowAddr", Integer.toString(rowAddr)));
		schema.appendChild(eb.createElement("hp:cellSpan",
				"colSpan", Integer.toString(colSpan), "rowSpan", Integer.toString(rowSpan)));
		schema.appendChild(eb.createElement("hp:cellSz",
				"width", Integer.toString(width), "height", Integer.toString(height)));
		schema.appendChild(eb.createElement("hp:cellMargin",
				"left", Integer.toString(leftMargin), "right", Integer.toString(rightMargin),
				"top", Integer.toString(topMargin), "bottom", Integer.toString(bottomMargin)));
		return schema;
	}

	public void setHeader(boolean header) {
		this.header = header;
	}

	public void setHasMargin(boolean hasMargin) {
		this.hasMargin = hasMargin;
	}

	public void setProtect(boolean protect) {
		this.protect = protect;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public void setBorderFillIDRef(int borderFillIDRef) {
		this.borderFillIDRef = borderFillIDRef;
	}

	/**
	 * The column comes before the row in the arguments; for example, setAddr(2, 0) writes colAddr
	 * 2 and rowAddr 0.
	 */
	public void setAddr(int colAddr, int rowAddr) {
		this.colAddr = colAddr;
		this.rowAddr = rowAddr;
	}

	public void setSpan(int colSpan, int rowSpan) {
		this.colSpan = colSpan;
		this.rowSpan = rowSpan;
	}

	public void setSz(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setMargin(int left, int right, int top, int bottom) {
		this.leftMargin = left;
		this.rightMargin = right;
		this.topMargin = top;
		this.bottomMargin = bottom;
	}

	public void setSubList(SubList subList) {
		this.subList = subList;
	}
}
