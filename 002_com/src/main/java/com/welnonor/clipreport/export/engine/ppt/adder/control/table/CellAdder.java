/*
 * Writes the body of one table cell (rectangle, text, background and optional image, with no
 * border) as a child shape inside a table's group container. setTable must be called first with
 * that container. addWithoutLine then reports the cell to the engine's page count, loads the
 * cell's styles and text into fields inherited from LabelAdder, and builds one shape container
 * holding FSP, option, child anchor and client textbox records. The shape ID is read but never
 * advanced here, so the caller must increase it between cells.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.control.table;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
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
	 * Group container that receives each cell shape; it stays null until setTable, and
	 * addCellWithoutLine would then throw a NullPointerException.
	 */
	private Container officeArtSpgr;
	

	
	public CellAdder(
			StyleManager styleManager, 
			ShapeID shapeID,
			FillStyleBlipAdder fillStyleBlipAdder,
			ImageBlipAdder imageBlipAdder,
			EngineForPPT engine,
			PowerPointerFile powerPointerFile) {
		super(styleManager, shapeID, fillStyleBlipAdder, imageBlipAdder, engine, powerPointerFile);
	}
	
	public void setTable(Container officeArtSpgr){
		this.officeArtSpgr = officeArtSpgr;
	}
	
	/**
	 * Outer Line이 없는 셀을 추가한다.
	 * @param cell
	 */
	public void addWithoutLine(DocumentTableCellNormal cell){
		// The engine builds its page count from the cell before any fields are loaded; the three
		// steps run in this order for every cell.
		buildPageCount(cell);
		setInformation(cell);
		addCellWithoutLine();
	}

	private void buildPageCount(DocumentTableCellNormal cell){

		engine.buildPageCount(cell);
	}
	
	/**
	 * 셀 정보를 설정한다.
	 * @param cell
	 */
	private void setInformation(DocumentTableCellNormal cell){
		area = cell.getRectInPage();
		styleShape = new StyleShape(ShapeType.Rectangle, 0);
		// Cleared per cell so the previous shape's line style never carries over.
		styleLine = null;
		styleBackground = this.styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		textInfo = cell.getDetailTextInfo();
		// The font is the first one TextFirstFontFinder finds in the cell's detail text info.
		styleFont = TextFirstFontFinder.find(cell.getDetailTextInfo(),styleManager);
		styleTextOption =  this.styleManager.forTextOption().getStyle(cell.getTextInfo().getTextOptionStyleKey());
		styleTextMargin = this.styleManager.forTextMargin().getStyle(cell.getTextInfo().getTextMarginStyleKey());
		// Image style and data are fetched only when ExportChecker accepts the cell's image
		// against pageImageList; otherwise includedImage is false and those two fields are not
		// reassigned.
		this.includedImage = ExportChecker.validImage(cell, this.pageImageList);
		if(this.includedImage){
			this.styleBackgroundImage = this.styleManager.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
			this.imageData = this.pageImageList.getImageData(cell.getImageInfo().getImageDataKey());
		}
		this.webLinkInfo = cell.getWebLinkInfo();
	}
	
	/**
	 * Outter Line이 없는 셀을 추가한다. 
	 */
	private void addCellWithoutLine(){
		Container officeArtSp = new Container(15,0,61444);
		// Records are appended in this sequence, and the finished container joins the group last.
		addOfficeArtFSPAtom(officeArtSp);
		addOfficeArtFOPTAtom(officeArtSp);
		addOfficeArtChildAnchorAtom(officeArtSp);
		addOfficeArtClientTextboxContainer(officeArtSp);
		officeArtSpgr.addChildRecord(officeArtSp);
	}
	
	/**
	 * OfficeArtFSP Atom을 추가한다.
	 * @param officeArtSp
	 */
	@Override
	protected void addOfficeArtFSPAtom(Container officeArtSp){
		AtomOfficeArtFSP shapeProp = new AtomOfficeArtFSP();
		shapeProp.setHeaderInstance(1);
		// spid is the current ID, which this class never advances.
		shapeProp.setSpid(this.shapeID.get());
		shapeProp.setChild(true);
		shapeProp.setHaveAnchor(true);
		shapeProp.setHaveSpt(true);
		officeArtSp.addChildRecord(shapeProp);
	}
	
	/**
	 * 옵션 Atom을 추가한다.
	 * @param officeArtSp
	 */
	private void addOfficeArtFOPTAtom(Container officeArtSp){
		AtomOfficeArtFOPT officeArtFOPT = new AtomOfficeArtFOPT();
		
		// Options go in this order: protection, text, text flags, background, then line and
		// shadow; the text and background entries come from LabelAdder.
		addFOPTEForProtectionBoolean(officeArtFOPT);
		addFOPTEForText(officeArtFOPT);
		addFOPTEForTextBoolean(officeArtFOPT);
		addFOPTEForBackground(officeArtFOPT);
		addFOPTEForLineShadow(officeArtFOPT);
		officeArtSp.addChildRecord(officeArtFOPT);
	
	}
	
		
	/**
	 * ProtectionBoolean FOPTE 추가한다.
	 * @param officeArtFOPT
	 */
	private void addFOPTEForProtectionBoolean(AtomOfficeArtFOPT officeArtFOPT){
		officeArtFOPT.addFOPTE(127,262144);
	}
	
	
	

	/**
	 * TextBoolean FOPTE를 추가한다.
	 * @param officeArtFOPT
	 */
	private void addFOPTEForTextBoolean(AtomOfficeArtFOPT officeArtFOPT){
		officeArtFOPT.addFOPTE(191,131072);
	}
	
	/**
	 * LineShadow FOPTE를 추가한다.
	 * @param officeArtFOPT
	 */
	private void addFOPTEForLineShadow(AtomOfficeArtFOPT officeArtFOPT){
		
		// Fixed line and shadow option values, identical for every cell.
		officeArtFOPT.addFOPTE(448,134217729);
		officeArtFOPT.addFOPTE(511,524288);
		officeArtFOPT.addFOPTE(513,134217730);
		officeArtFOPT.addFOPTE(575,131072);

	}
	

	/**
	 * Child Anchor Atom을 추가한다.
	 * @param officeArtSp
	 */
	private void addOfficeArtChildAnchorAtom(Container officeArtSp){
		AtomOfficeArtChildAnchor officeArtChildAnchor = new AtomOfficeArtChildAnchor();
		// The anchor uses the cell rectangle plus the page margins, each edge through rexToPPT; a
		// cell top of 40 with pageTopMargin 15 gives rexToPPT(55).
		officeArtChildAnchor.setXLeft(PPTUtil.rexToPPT(area.left + this.pageLeftMargin));
		officeArtChildAnchor.setYTop(PPTUtil.rexToPPT(area.top + this.pageTopMargin));
		officeArtChildAnchor.setXRight(PPTUtil.rexToPPT(area.right + this.pageLeftMargin));
		officeArtChildAnchor.setYBottom(PPTUtil.rexToPPT(area.bottom + this.pageTopMargin));
		officeArtSp.addChildRecord(officeArtChildAnchor);
	}

}
