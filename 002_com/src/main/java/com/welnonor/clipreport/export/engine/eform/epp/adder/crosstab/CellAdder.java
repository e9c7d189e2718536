/*
 * Writes one crosstab cell as a <cell> element into the shared body buffer, then hands the cell's
 * content to CellContentAdder. Callers set the image list and the crosstab before calling add. For
 * each cell, add first gathers its rectangle, spans, line and background styles, and whether it
 * has text or an image, then writes the opening tag. A cell with neither text nor image becomes a
 * self-closing element with no content and no end tag. The same instance is reused, and each add
 * overwrites the per-cell fields.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.crosstab;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.eform.epp.adder.Adder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ControlID;
import com.welnonor.clipreport.export.engine.eform.epp.adder.LabelAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ValueConverter;
import com.welnonor.clipreport.export.engine.eform.epp.adder.image.ImageAdder;

public class CellAdder extends Adder {
	private ImageList imageList;
	/**
	 * The crosstab's rectangle serves as the origin, so cell areas are written relative to the
	 * crosstab. add throws NullPointerException if setCrosstabInfo has not been called.
	 */
	private Rect crosstabArea;
	private DocumentCrosstabCellNormal cell;
	private String id;
	private int rowSpan;
	private int colSpan;
	private StyleLine leftLineStyle;
	private StyleLine topLineStyle;
	private StyleLine rightLineStyle;
	private StyleLine bottomLineStyle;
	/**
	 * The front and back diagonal styles are written as diagonal-right-line and diagonal-left-line
	 * respectively.
	 */
	private StyleLine fdLineStyle;
	private StyleLine bdLineStyle;
	/**
	 * Both flags are computed once per cell in setInformation. When both are false the cell counts
	 * as empty.
	 */
	private boolean includeText;
	private boolean includeImage;
	private CellContentAdder cellContentAdder;

	public CellAdder(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody, LabelAdder labelAdder, ImageAdder imageAdder) {
		super(controlID, styleManager, sbForBody);
		// The content adder shares the same buffer, label adder and image adder, so its output
		// lands inside this cell's element.
		this.cellContentAdder = new CellContentAdder(controlID, styleManager, sbForBody, labelAdder, imageAdder);
	}

	public void setImageList(ImageList imageList) {
		this.imageList = imageList;
	}

	public void setCrosstabInfo(DocumentCrosstab crosstab) {
		this.crosstabArea = crosstab.getRect();
	}

	public void add(DocumentCrosstabCellNormal cell, String cellID) {
		setInformation(cell, cellID);
		addCell();
	}

	private void setInformation(DocumentCrosstabCellNormal cell, String cellID) {
		this.cell = cell;
		this.area = cell.getRect();
		// Shifts the cell rect by the crosstab's top-left, e.g. a cell at (120,50) in a crosstab
		// at (100,30) becomes (20,20). This changes the Rect object that getRect returned.
		this.area.offset(-crosstabArea.left, -crosstabArea.top);
		this.id = cellID;
		// area and styleBackground are inherited fields. They are filled here so they are set
		// before startCell writes the cell's attributes.
		this.styleBackground = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());

		this.rowSpan = cell.getRowSpan();
		this.colSpan = cell.getColSpan();

		leftLineStyle = styleManager.forLine().getStyle(cell.getLeftLineStyleKey());
		topLineStyle = styleManager.forLine().getStyle(cell.getTopLineStyleKey());
		rightLineStyle = styleManager.forLine().getStyle(cell.getRightLineStyleKey());
		bottomLineStyle = styleManager.forLine().getStyle(cell.getBottomLineStyleKey());
		fdLineStyle = styleManager.forLine().getStyle(cell.getFrontDiagonalLineStyleKey());
		bdLineStyle = styleManager.forLine().getStyle(cell.getBackDiagonalLineStyleKey());

		// Text counts only when it is non-empty, so an empty string leaves includeText false.
		includeText = cell.getTextInfo().getText().length() > 0;
		includeImage = ExportChecker.validImage(cell, imageList);
	}

	private void addCell() {
		startCell();

		// startCell has already closed an empty cell with "/>". Returning here skips both the
		// content and an unmatched </cell>.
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
		propertyLine("left-line", leftLineStyle);
		propertyLine("right-line", rightLineStyle);
		propertyLine("top-line", topLineStyle);
		propertyLine("bottom-line", bottomLineStyle);
		propertyLine("diagonal-right-line", fdLineStyle);
		propertyLine("diagonal-left-line", bdLineStyle);

		sbForBody.append("cell-type=\"Cell\" ");
		// The same emptiness test decides the tag form here and lets addCell skip endCell, so the
		// two stay in step.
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
		sbForBody.append("colspan=\"").append(colSpan).append("\" ");
		sbForBody.append("rowspan=\"").append(rowSpan).append("\" ");
	}

	private void propertyLine(String type, StyleLine styleLine) {
		// A missing style or LineStyle.None writes a hidden line (transparent black, Solid, width
		// 0.75). Either way, all four attributes are present for every side.
		if(styleLine == null || styleLine.getStyle()==LineStyle.None) {
			sbForBody.append(type).append("-color=\"{a=0,r=0,g=0,b=0}\" ");
			sbForBody.append(type).append("-dash-style=\"Solid\" ");
			sbForBody.append(type).append("-width=\"0.75\" ");
			sbForBody.append(type).append("-visible=\"False\" ");
		} else {
			sbForBody.append(type).append("-color=\"").append(ValueConverter.changeColor(styleLine.getColor())).append("\" ");
			sbForBody.append(type).append("-dash-style=\"").append(ValueConverter.changeLineStyle(styleLine.getStyle())).append("\" ");
			sbForBody.append(type).append("-width=\"").append(ValueConverter.changeLineWidth(styleLine.getWidth())).append("\" ");
			sbForBody.append(type).append("-visible=\"True\" ");
		}
	}
}
