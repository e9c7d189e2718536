/*
 * Draws a crosstab cell's four borders as separate child line shapes inside the crosstab's group
 * container. setCrosstab must run first: it stores the container, the crosstab's outer line style,
 * and the row and column counts the extractor needs for the right and bottom edges. add(cell)
 * records the cell rectangle, then for left, top, right and bottom in turn sets area to a
 * degenerate rectangle on that edge and looks up its style from CrosstabCellLineExtractor. An edge
 * whose style is LineStyle.None writes nothing and uses no id. Each line written advances both
 * shapeID and shapeCount.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.control.crosstab;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.common.CrosstabCellLineExtractor;
import com.welnonor.clipreport.export.engine.ppt.adder.control.LineAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.control.ShapeCount;
import com.welnonor.clipreport.export.engine.ppt.adder.control.ShapeID;
import com.welnonor.clipreport.export.lib.ppt.PPTUtil;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtChildAnchor;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFSP;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;

public class CellLineAdder extends LineAdder {
	/**
	 * Shared counter incremented once for every border line actually written, in step with
	 * shapeID.
	 */
	private ShapeCount shapeCount;

	private Container officeArtSpgr;
	/**
	 * Outer line style of the whole crosstab, passed to the extractor for every edge.
	 */
	private StyleLine outterStyleLine;
	/**
	 * Only the right and bottom edge lookups use these counts.
	 */
	private int crosstabRowCount;
	private int crosstabColumnCount;

	/**
	 * Rectangle of the cell currently being processed; every edge rectangle is derived from it.
	 */
	private Rect cellArea;

	public CellLineAdder(StyleManager styleManager, ShapeID shapeID, ShapeCount shapeCount) {
		super(styleManager, shapeID);
		this.shapeCount = shapeCount;
	}

	public void setCrosstab(Container officeArtSpgr, DocumentCrosstab crosstab) {
		this.officeArtSpgr = officeArtSpgr;
		this.outterStyleLine = styleManager.forLine().getStyle(crosstab.getOutterlineStyleKey());
		this.crosstabRowCount = crosstab.getRowCount();
		this.crosstabColumnCount = crosstab.getColCount();
	}

	/**
	 * The edge order left, top, right, bottom fixes the order in which ids are handed out.
	 */
	public void add(DocumentCrosstabCellNormal cell) {
		// setCellArea
		setCellArea(cell);

		// add left
		addLeftLine(cell);

		// add top
		addTopLine(cell);

		// add right
		addRightLine(cell);

		// add bottom
		addBottomLine(cell);
	}

	private void setCellArea(DocumentCrosstabCellNormal cell) {
		this.cellArea = cell.getRectInPage();
	}

	private void addLeftLine(DocumentCrosstabCellNormal cell) {
		setInfomationForLeftLine(cell);
		addCellLine();
	}

	/**
	 * The rectangle is built from the cell's left, top, left and bottom coordinates; for a cell
	 * (10, 20, 110, 60) the left edge is (10, 20, 10, 60), a vertical line.
	 */
	private void setInfomationForLeftLine(DocumentCrosstabCellNormal cell) {
		// area
		this.area = new Rect(
				cellArea.left,
				cellArea.top,
				cellArea.left,
				cellArea.bottom);

		this.styleLine = CrosstabCellLineExtractor.getLeftLineStyle(cell, this.outterStyleLine, styleManager);
	}

	/**
	 * styleLine is dereferenced, so the extractor must return a non-null style; skipped edges
	 * consume neither an id nor a count.
	 */
	private void addCellLine() {
		if (styleLine.getStyle() != LineStyle.None) {
			addOfficeArtSpContainer();
			shapeID.increase();
			shapeCount.increase();
		}
	}

	/**
	 * Child records go in the order: shape properties, the inherited property table, then the
	 * child anchor.
	 */
	private void addOfficeArtSpContainer() {
		Container officeArtSp = new Container(15, 0, 0xF004);

		addOfficeArtFSPAtom(officeArtSp);
		addOfficeArtFOPTAtom(officeArtSp);
		addOfficeArtChildAnchorArea(officeArtSp);

		officeArtSpgr.addChildRecord(officeArtSp);
	}

	/**
	 * Uses the fixed header instance 20 and the child flag, since the line lives inside the
	 * crosstab group.
	 */
	protected void addOfficeArtFSPAtom(Container officeArtSp) {
		AtomOfficeArtFSP shapeProp = new AtomOfficeArtFSP();
		shapeProp.setHeaderInstance(20);
		shapeProp.setSpid(shapeID.get());
		shapeProp.setChild(true);
		shapeProp.setHaveAnchor(true);
		shapeProp.setHaveSpt(true);
		officeArtSp.addChildRecord(shapeProp);
	}

	/**
	 * Applies the same margin offset as cell shapes, so borders line up with their cell.
	 */
	private void addOfficeArtChildAnchorArea(Container officeArtSp) {
		AtomOfficeArtChildAnchor officeArtChildAnchor = new AtomOfficeArtChildAnchor();
		officeArtChildAnchor.setXLeft(PPTUtil.rexToPPT(area.left + pageLeftMargin)); 
		officeArtChildAnchor.setYTop(PPTUtil.rexToPPT(area.top + pageTopMargin));
		officeArtChildAnchor.setXRight(PPTUtil.rexToPPT(area.right + pageLeftMargin));
		officeArtChildAnchor.setYBottom(PPTUtil.rexToPPT(area.bottom + pageTopMargin));
		officeArtSp.addChildRecord(officeArtChildAnchor);
	}

	private void addTopLine(DocumentCrosstabCellNormal cell) {
		setInfomationForTopLine(cell);
		addCellLine();
	}

	/**
	 * The top edge keeps top for both y values; cell (10, 20, 110, 60) gives (10, 20, 110, 20).
	 */
	private void setInfomationForTopLine(DocumentCrosstabCellNormal cell) {
		// area
		this.area = new Rect(
				cellArea.left,
				cellArea.top,
				cellArea.right,
				cellArea.top);

		this.styleLine = CrosstabCellLineExtractor.getTopLineStyle(cell, outterStyleLine, styleManager);
	}

	private void addRightLine(DocumentCrosstabCellNormal cell) {
		setInfomationForRightLine(cell);
		addCellLine();
	}

	/**
	 * The right edge needs crosstabColumnCount so the extractor can treat the last column
	 * differently.
	 */
	private void setInfomationForRightLine(DocumentCrosstabCellNormal cell) {
		// area
		this.area = new Rect(
				cellArea.right,
				cellArea.top,
				cellArea.right,
				cellArea.bottom);

		this.styleLine = CrosstabCellLineExtractor.getRightLineStyle(
				cell, 
				crosstabColumnCount, 
				this.outterStyleLine, 
				styleManager);
	}

	private void addBottomLine(DocumentCrosstabCellNormal cell) {
		setInfomationForBottomLine(cell);
		addCellLine();
	}

	/**
	 * The bottom edge needs crosstabRowCount so the extractor can treat the last row differently.
	 */
	private void setInfomationForBottomLine(DocumentCrosstabCellNormal cell) {
		// area
		this.area = new Rect(
				cellArea.left,
				cellArea.bottom,
				cellArea.right,
				cellArea.bottom);

		this.styleLine = CrosstabCellLineExtractor.getBottomLineStyle(
				cell, 
				crosstabRowCount, 
				this.outterStyleLine, 
				styleManager);
	}
}
