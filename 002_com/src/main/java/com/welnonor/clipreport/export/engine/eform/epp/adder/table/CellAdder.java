/*
 * Writes one table cell element into the shared body buffer. The element carries the cell's id,
 * its position relative to the table, its spans and six border lines. A cell with neither text nor
 * a valid image becomes a self-closing element. Any other cell becomes an open element wrapping
 * content that CellContentAdder writes. setTableInfo must run before add, because setInformation
 * subtracts the table's left and top. Per-cell state lives in fields that each add call
 * overwrites.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.table;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.eform.epp.adder.Adder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ControlID;
import com.welnonor.clipreport.export.engine.eform.epp.adder.LabelAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ValueConverter;
import com.welnonor.clipreport.export.engine.eform.epp.adder.image.ImageAdder;

public class CellAdder extends Adder {

	private CellContentAdder cellContentAdder;

	private DocumentTableCellNormal cell;

	/**
	 * Feeds the image check in setInformation; an image is judged against this list.
	 */
	private ImageList imageList;
	private Rect tableArea;
	
	private String id;
	private int rowSpan, colSpan;
	private StyleLine leftLineStyle, topLineStyle, rightLineStyle, bottomLineStyle;
	private StyleLine fdLineStyle, bdLineStyle;
	private boolean includeText, includeImage;

	public CellAdder(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody, LabelAdder labelAdder, ImageAdder imageAdder) {
		super(controlID, styleManager, sbForBody);
		cellContentAdder = new CellContentAdder(controlID, styleManager, sbForBody, labelAdder, imageAdder);
	}

	public void setImageList(ImageList imageList){
		this.imageList = imageList;
	}
	
	public void setTableInfo(DocumentTable table){
		this.tableArea = table.getRect();
	}

	/**
	 * Sets every per-cell field first, so that addCell and its helpers read this cell's values
	 * rather than those of the previous cell.
	 */
	public void add(DocumentTableCellNormal cell, String cellID) {
		setInformation(cell, cellID);
		addCell();
	}

	private void setInformation(DocumentTableCellNormal cell, String cellID) {
		this.cell = cell;
		area = cell.getRect();
		// Passing the negated table origin moves the cell into table coordinates. For example, a
		// cell at left 120, top 40 in a table at left 100, top 30 ends up at 20, 10.
		area.offset(-tableArea.left, -tableArea.top);
		this .id = cellID;
		styleBackground = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		rowSpan = cell.getRowSpan();
		colSpan = cell.getColSpan();
		leftLineStyle = styleManager.forLine().getStyle(cell.getLeftLineStyleKey());
		topLineStyle = styleManager.forLine().getStyle(cell.getTopLineStyleKey());
		rightLineStyle = styleManager.forLine().getStyle(cell.getRightLineStyleKey());
		bottomLineStyle = styleManager.forLine().getStyle(cell.getBottomLineStyleKey());
		fdLineStyle = styleManager.forLine().getStyle(cell.getFrontDiagonalLineStyleKey());
		bdLineStyle = styleManager.forLine().getStyle(cell.getBackDiagonalLineStyleKey());
		// Text counts only when it is non-empty. A null text or text info throws a
		// NullPointerException here.
		includeText = cell.getTextInfo().getText().length() > 0;
		includeImage = ExportChecker.validImage(cell, imageList);
	}

	private void addCell() {
		startCell();
		// startCell has already closed an empty cell with "/>", so returning here skips both
		// content and endCell. Both steps test the same two flags, which keeps the tags balanced.
		if (emptyCell()) {
			return;
		}
		cellContentAdder.add(cell, includeText, includeImage);
		endCell();
	}

	private void startCell() {
		sbForBody.append("<cell ");
		propertyBackgound();
		propertyCellID();
		propertyArea();
		propertySpan();
		// The front diagonal style is written as diagonal-right-line and the back diagonal style
		// as diagonal-left-line.
		propertyLine("left-line", leftLineStyle);
		propertyLine("right-line", rightLineStyle);
		propertyLine("top-line", topLineStyle);
		propertyLine("bottom-line", bottomLineStyle);
		propertyLine("diagonal-right-line", fdLineStyle);
		propertyLine("diagonal-left-line", bdLineStyle);

		sbForBody.append("cell-type=\"Cell\" ");
		// The same emptyCell test as in addCell picks self-closing or open, and the two choices
		// must agree.
		if (emptyCell()) {
			sbForBody.append("/>");
		} else {
			sbForBody.append(">");
		}
	}

	private void endCell() {
		sbForBody.append("</cell>");
	}

	private boolean emptyCell() {
		if (!includeText && !includeImage) {
			return true;
		}
		return false;
	}

	private void propertyCellID() {
		sbForBody.append("id=\"").append(id).append("\" ");
	}

	private void propertySpan() {
		sbForBody.append("colspan=\"").append(colSpan).append("\" ").append("rowspan=\"").append(rowSpan).append("\" ");
	}

	/**
	 * Each side always gets four attributes: color, dash style, width and visible. For type
	 * "left-line", these are left-line-color, left-line-dash-style, left-line-width and
	 * left-line-visible.
	 */
	private void propertyLine(String type, StyleLine styleLine) {
		// A missing style or a None line still writes fixed placeholder values, with visible set
		// to False. That way the attribute set is the same for every side.
		if (styleLine == null || styleLine.getStyle() == LineStyle.None) {
			sbForBody.append(type + "-color=\"{a=0,r=0,g=0,b=0}\" ").append(type + "-dash-style=\"Solid\" ").append(type + "-width=\"0.75\" ").append(type + "-visible=\"False\" ");
		} else {
			sbForBody.append(type + "-color=\"").append(ValueConverter.changeColor(styleLine.getColor())).append("\" ").
						append(type + "-dash-style=\"").append(ValueConverter.changeLineStyle(styleLine.getStyle())).append("\" ").
						append(type + "-width=\"").append(ValueConverter.changeLineWidth(styleLine.getWidth())).append("\" ").
						append(type + "-visible=\"True\" ");
		}
	}

}
