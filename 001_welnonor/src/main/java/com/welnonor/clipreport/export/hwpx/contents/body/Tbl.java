/*
 * Builds an hp:tbl element from values given to the setters and from rows of Tc cells given to
 * addTableRow. create writes the shape attributes through BodyObjectTypeUtil, then the table
 * attributes, then the shape sub-elements and a zero inner margin. Last comes one hp:tr per stored
 * row, with each cell built by its own Tc.create.
 */
package com.welnonor.clipreport.export.hwpx.contents.body;

import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * A table (hp:tbl): the shape attributes, table attributes, size, position and margins, then one
 * hp:tr per row added. The shape object type must be set before create.
 */
public class Tbl implements BodyCtrlIF {
	private ShapeObjectType shapeObjectType;
	private String pageBreak;
	private boolean repeatHeader;
	private int rowCnt;
	private int colCnt;
	private int cellSpacing;
	private int borderFillIDRef;
	/**
	 * Rows are kept in the order added, and each inner list holds that row's cells in output
	 * order.
	 */
	private List<List<Tc>> rows = new ArrayList<List<Tc>>();

	@Override
	public Element create(ElementBuilder eb) {
		Element schema = eb.createElement("hp:tbl");
		schema = BodyObjectTypeUtil.setAttribute(schema, shapeObjectType);
		schema.setAttribute("pageBreak", pageBreak);
		schema.setAttribute("repeatHeader", repeatHeader ? "1" : "0");
		// rowCnt and colCnt are written as set, not counted from the stored rows, so the caller
		// must keep them in step with the cells added.
		schema.setAttribute("rowCnt", Integer.toString(rowCnt));
		schema.setAttribute("colCnt", Integer.toString(colCnt));
		schema.setAttribute("cellSpacing", Integer.toString(cellSpacing));
		schema.setAttribute("borderFillIDRef", Integer.toString(borderFillIDRef));
		schema.setAttribute("noAdjust", "0");
		schema = BodyObjectTypeUtil.setShapeObjectTypeSubElement(eb, schema, shapeObjectType);
		schema.appendChild(eb.createElement("hp:inMargin", "left", "0", "right", "0", "top", "0", "bottom", "0"));
		// A row with no cells still produces an empty hp:tr.
		for (List<Tc> row : rows) {
			Element tr = eb.createElement("hp:tr");
			for (Tc tc : row) {
				tr.appendChild(tc.create(eb));
			}
			schema.appendChild(tr);
		}
		return schema;
	}

	public void setShapeObjectType(ShapeObjectType shapeObjectType) {
		this.shapeObjectType = shapeObjectType;
	}

	public void setPageBreak(String pageBreak) {
		this.pageBreak = pageBreak;
	}

	public void setRepeatHeader(boolean repeatHeader) {
		this.repeatHeader = repeatHeader;
	}

	public void setRowCnt(int rowCnt) {
		this.rowCnt = rowCnt;
	}

	public void setColCnt(int colCnt) {
		this.colCnt = colCnt;
	}

	public void setCellSpacing(int cellSpacing) {
		this.cellSpacing = cellSpacing;
	}

	public void setBorderFillIDRef(int borderFillIDRef) {
		this.borderFillIDRef = borderFillIDRef;
	}

	/**
	 * The list itself is stored, not a copy, so cells added to it later still appear in create.
	 */
	public void addTableRow(List<Tc> row) {
		rows.add(row);
	}
}
