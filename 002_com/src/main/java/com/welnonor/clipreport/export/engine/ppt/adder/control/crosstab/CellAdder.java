/*
 * Writes one crosstab cell as a child rectangle shape carrying its background, text and optional
 * image into the crosstab's group container. setCrosstab must be called first, because
 * addCellWithoutLine appends to the container it stores. addWithoutLine loads the cell's styles,
 * text and image into inherited fields, then builds a container with a shape-property atom marked
 * as a child, a property table, a child anchor and a client textbox. The line entries in the
 * property table are fixed and never read from a cell style. shapeID is read here but never
 * advanced.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.control.crosstab;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;
import com.welnonor.clipreport.export.engine.ppt.EngineForPPT;
import com.welnonor.clipreport.export.engine.ppt.adder.control.LabelAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.control.ShapeID;
import com.welnonor.clipreport.export.engine.ppt.adder.etc.FillStyleBlipAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.etc.ImageBlipAdder;
import com.welnonor.clipreport.export.lib.ppt.PPTUtil;
import com.welnonor.clipreport.export.lib.ppt.PowerPointerFile;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtChildAnchor;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFOPT;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFSP;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;

public class CellAdder extends LabelAdder {
	/**
	 * Group container that receives each cell shape; it stays null until setCrosstab runs.
	 */
	private Container officeArtSpgr;

	public CellAdder(
			StyleManager styleManager,
			ShapeID shapeID, 
			FillStyleBlipAdder fillStyleBlipAdder, 
			ImageBlipAdder imageBlipAdder,
			EngineForPPT engine,
			PowerPointerFile pptFile
			) {
		super(styleManager, shapeID, fillStyleBlipAdder, imageBlipAdder, engine, pptFile);
	}

	public void setCrosstab(Container officeArtSpgr) {
		this.officeArtSpgr = officeArtSpgr;
	}

	/**
	 * Requires setCrosstab to have been called, since the shape is appended to officeArtSpgr.
	 */
	public void addWithoutLine(DocumentCrosstabCellNormal cell) {
		// setInformation
		setInformation(cell);

		// adder
		addCellWithoutLine();
	}

	/**
	 * The font is found from the cell's detail text info, while the text option and margin styles
	 * come from the keys in getTextInfo(). When validImage returns false, styleBackgroundImage and
	 * imageData are left unchanged.
	 */
	private void setInformation(DocumentCrosstabCellNormal cell) {
		this.area = cell.getRectInPage();	
		this.styleShape = new StyleShape(ShapeType.Rectangle, 0);
		this.styleLine = null;
		this.styleBackground = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		// label
		this.textInfo = cell.getDetailTextInfo();
		this.styleFont = TextFirstFontFinder.find(cell.getDetailTextInfo(), styleManager);
		this.styleTextOption = styleManager.forTextOption().getStyle(cell.getTextInfo().getTextOptionStyleKey());
		this.styleTextMargin = styleManager.forTextMargin().getStyle(cell.getTextInfo().getTextMarginStyleKey());
		// image
		this.includedImage = ExportChecker.validImage(cell, pageImageList);
		if (includedImage) {
			this.styleBackgroundImage = styleManager.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
			this.imageData = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());
		}
	}

	private void addCellWithoutLine() {
		// Child records go in the order: shape properties, property table, child anchor, client
		// textbox.
		Container officeArtSp = new Container(15, 0, 0xF004);

		addOfficeArtFSPAtom(officeArtSp);
		addOfficeArtFOPTAtom(officeArtSp);
		addOfficeArtChildAnchorAtom(officeArtSp);
		addOfficeArtClientTextboxContainer(officeArtSp);

		officeArtSpgr.addChildRecord(officeArtSp);
	}

	/**
	 * Overrides the inherited atom with a fixed header instance of 1 instead of converting the
	 * shape type, and marks the shape as a child of the group.
	 */
	protected void addOfficeArtFSPAtom(Container officeArtSp) {
		AtomOfficeArtFSP shapeProp = new AtomOfficeArtFSP();
		shapeProp.setHeaderInstance(1);
		shapeProp.setSpid(shapeID.get());
		shapeProp.setChild(true);
		shapeProp.setHaveAnchor(true);
		shapeProp.setHaveSpt(true);
		officeArtSp.addChildRecord(shapeProp);
	}

	/**
	 * Property groups are written in a fixed order; the background entries reuse the inherited
	 * addFOPTEForBackground driven by the cell's background style.
	 */
	private void addOfficeArtFOPTAtom(Container officeArtSp) {
		AtomOfficeArtFOPT officeArtFOPT = new AtomOfficeArtFOPT();

		addFOPTEForProtectionBoolean(officeArtFOPT);
		addFOPTEForText(officeArtFOPT);
		// fopte 191, word wrap
		addFOPTEForTextBoolean(officeArtFOPT);
		addFOPTEForBackground(officeArtFOPT);
		addFOPTEForLineShadow(officeArtFOPT);

		officeArtSp.addChildRecord(officeArtFOPT);
	}

	private void addFOPTEForProtectionBoolean(AtomOfficeArtFOPT officeArtFOPT) {
		officeArtFOPT.addFOPTE(127, 0x40000);
	}

	private void addFOPTEForTextBoolean(AtomOfficeArtFOPT officeArtFOPT) {
		officeArtFOPT.addFOPTE(191, 0x20000);
	}

	/**
	 * Fixed line and shadow entries that do not depend on any cell style.
	 */
	private void addFOPTEForLineShadow(AtomOfficeArtFOPT officeArtFOPT) {
		officeArtFOPT.addFOPTE(448, 0x08000001);
		officeArtFOPT.addFOPTE(511, 0x80000);
		officeArtFOPT.addFOPTE(513, 0x08000002);
		officeArtFOPT.addFOPTE(575, 0x20000);
	}

	/**
	 * Each side is offset by the page margin before conversion; for example, area.left 100 with
	 * pageLeftMargin 20 gives rexToPPT(120).
	 */
	private void addOfficeArtChildAnchorAtom(Container officeArtSp) {
		AtomOfficeArtChildAnchor officeArtChildAnchor = new AtomOfficeArtChildAnchor();
		officeArtChildAnchor.setXLeft(PPTUtil.rexToPPT(area.left + pageLeftMargin)); 
		officeArtChildAnchor.setYTop(PPTUtil.rexToPPT(area.top + pageTopMargin));
		officeArtChildAnchor.setXRight(PPTUtil.rexToPPT(area.right + pageLeftMargin));
		officeArtChildAnchor.setYBottom(PPTUtil.rexToPPT(area.bottom + pageTopMargin));
		officeArtSp.addChildRecord(officeArtChildAnchor);
	}
}
