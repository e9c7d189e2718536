/*
 * Builds the slide records for one crosstab as a group. add() records the crosstab's page
 * rectangle, then addTable fills a new group container in a fixed order: a table-information
 * shape, one shape per non-null cell from the cell adder, then the line shapes from the cell line
 * adder, and finally attaches the group to the page's group. setPageLeftTopMargin must run before
 * add so this class and both helper adders shift coordinates by the same page margins. shapeID and
 * shapeCount are shared counters: each shape reads the current ID and the counters advance
 * afterwards, so shapes never share a spid.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.control.crosstab;

import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.ppt.EngineForPPT;
import com.welnonor.clipreport.export.engine.ppt.adder.control.ControlAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.control.ShapeCount;
import com.welnonor.clipreport.export.engine.ppt.adder.control.ShapeID;
import com.welnonor.clipreport.export.engine.ppt.adder.etc.FillStyleBlipAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.etc.ImageBlipAdder;
import com.welnonor.clipreport.export.lib.ppt.PPTUtil;
import com.welnonor.clipreport.export.lib.ppt.PowerPointerFile;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFOPT;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFSP;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFSPGR;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtTertiaryFOPT;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;
import com.welnonor.clipreport.export.lib.ppt.struct.IMsoArray4Byte;

public class CrosstabAdder extends ControlAdder {
	

	/**
	 * Shared count of emitted shapes, also handed to the line adder; advanced here after the table
	 * shape and after each cell shape.
	 */
	private ShapeCount shapeCount;
	
	/**
	 * Built once in the constructor from the same style manager, shape ID and blip adders, and
	 * given each crosstab's group container through setCrosstab.
	 */
	private CellAdder cellAdder;
	
	private CellLineAdder cellLineAdder;
	
	/**
	 * Crosstab currently being exported; set by setInformation and read for row and column counts,
	 * row heights and cells.
	 */
	private DocumentCrosstab crosstab;

	public CrosstabAdder(
			StyleManager styleManager, 
			ShapeID shapeID,
			ShapeCount shapeCount,
			FillStyleBlipAdder fillStyleBlipAdder,
			ImageBlipAdder imageBlipAdder,
			EngineForPPT engine,
			PowerPointerFile powerPointerFile) {
		super(styleManager,shapeID);
		this.shapeCount = shapeCount;

		this.cellAdder = new CellAdder(styleManager, shapeID,  fillStyleBlipAdder, imageBlipAdder, engine, powerPointerFile);
		this.cellLineAdder = new CellLineAdder(styleManager, shapeID, shapeCount);
	}

	

	@Override
	public void setPageLeftTopMargin(DocumentPage page) {
		// Forwarding keeps the table bounds, cell shapes and line shapes offset by the same page
		// margins; each page must pass through here before add.
		super.setPageLeftTopMargin(page);
		this.cellAdder.setPageLeftTopMargin(page);
		this.cellLineAdder.setPageLeftTopMargin(page);
	}
	
	
	public void setPageImageList(DocumentPage page){
		// Only the cell adder receives the page's image list; the table shape and the line adder
		// take none.
		this.cellAdder.setPageImageList(page);
	}

	public void add(DocumentCrosstab crosstab) {
		// setInformation must fill area and crosstab before addTable reads them.
		setInformation(crosstab);
		addTable();
	}


	private void setInformation(DocumentCrosstab crosstab) {
		area = crosstab.getRectInPage();
		// styleLine is cleared so no line style from an earlier control carries over to the table
		// shape.
		styleLine = null;
		this.crosstab = crosstab;
	}

	/**
	 * 테이블을 추가한다.
	 */
	private void addTable(){
		// Children go in as the table shape, then all cell bodies, then all lines, so every line
		// follows every cell in the group; the group joins the page only once complete.
		Container officeArtSpgr = new Container(15,0,61443);
		addOfficeArtSpForTableInfo(officeArtSpgr);
		addOfficeArtSpForCellWithoutLine(officeArtSpgr);
		addOfficeArtSpForCellLine(officeArtSpgr);
		getOfficeArtSpgrForPage().addChildRecord(officeArtSpgr);
	}
	
	/**
	 * 테이블 정보를 추가한다.
	 * @param officeArtSpgr
	 */
	private void addOfficeArtSpForTableInfo(Container officeArtSpgr){
		Container officeArtSp = new Container(15,0,61444);
		addOfficeArtFSPGRAtom(officeArtSp);
		addOfficeArtFSPAtom(officeArtSp);
		addOfficeArtFOPTAtom(officeArtSp);
		addOfficeArtTertiaryFOPTAtom(officeArtSp);
		addOfficeArtClientAnchorAtom(officeArtSp);
		officeArtSpgr.addChildRecord(officeArtSp);
		
		// The FSP atom already used the current ID, so both counters advance only now; the first
		// cell then gets the next ID.
		this.shapeID.increase();
		this.shapeCount.increase();
	}
	
	/**
	 * OfficeArtFSPGR Atom을 추가한다.
	 * @param officeArtSp
	 */
	private void addOfficeArtFSPGRAtom(Container officeArtSp){
		AtomOfficeArtFSPGR officeArtFSPGR = new AtomOfficeArtFSPGR();
		
		// Bounds are the crosstab rectangle shifted by the page margins and converted by rexToPPT,
		// e.g. area.left 100 with pageLeftMargin 20 gives rexToPPT(120).
		officeArtFSPGR.setxLeft(PPTUtil.rexToPPT(area.left + this.pageLeftMargin));
		officeArtFSPGR.setyTop(PPTUtil.rexToPPT(area.top + this.pageTopMargin));
		officeArtFSPGR.setxRight(PPTUtil.rexToPPT(area.right + this.pageLeftMargin));
		officeArtFSPGR.setyBottom(PPTUtil.rexToPPT(area.bottom + this.pageTopMargin));
		
		officeArtSp.addChildRecord(officeArtFSPGR);

	}
	
	/**
	 * OfficeArtFSP Atom을 추가한다.
	 * @param officeArtSp
	 */
	private void addOfficeArtFSPAtom(Container officeArtSp){
		AtomOfficeArtFSP shapeProp = new AtomOfficeArtFSP();
		
		shapeProp.setHeaderInstance(0);
		// spid is the current ID; the caller advances it after the shape is complete.
		shapeProp.setSpid(this.shapeID.get());
		shapeProp.setHaveAnchor(true);
		shapeProp.setGroup(true);
		
		officeArtSp.addChildRecord(shapeProp);

	}
	

	/**
	 * OfficeArtFOPT Atom을 추가한다.
	 * @param officeArtSp
	 */
	private void addOfficeArtFOPTAtom(Container officeArtSp){
		AtomOfficeArtFOPT officeArtFOPT = new AtomOfficeArtFOPT();
		officeArtFOPT.addFOPTE(127, 16777472);
		officeArtSp.addChildRecord(officeArtFOPT);

	}
	
	/**
	 * OfficeArtTertiaryFOPT Atom을 추가한다.
	 * @param officeArtSp
	 */
	private void addOfficeArtTertiaryFOPTAtom(Container officeArtSp){
		AtomOfficeArtTertiaryFOPT officeArtTertiaryFOPT = new AtomOfficeArtTertiaryFOPT();
		
		officeArtTertiaryFOPT.addFOPTE(927, 1);
		// Complex property whose data is one 4-byte entry per row height, built by
		// getRowSizeBinaryData.
		officeArtTertiaryFOPT.addFOPTEWithComplexData(928, this.getRowSizeBinaryData(), true);
		
		officeArtSp.addChildRecord(officeArtTertiaryFOPT);
	}
	
	/**
	 * row size Binary를 반환한다.
	 * @return
	 */
	private byte[] getRowSizeBinaryData(){
		// Heights are stored in row order, each converted by rexToPPT; rows of 20, 30 and 20 give
		// rexToPPT(20), rexToPPT(30), rexToPPT(20). With zero rows the array has no items.
		IMsoArray4Byte imsoArray = new IMsoArray4Byte();
		int rowCount = this.crosstab.getRowCount();
		for(int rowIndex=0; rowIndex < rowCount; rowIndex++){
			imsoArray.addItem(PPTUtil.rexToPPT(this.crosstab.getRowHeight(rowIndex)));
		}
		return imsoArray.transformBinary();
	}
	
	
	/**
	 * 셀 정보를 추가한다.
	 * @param officeArtSpgr
	 */
	private void addOfficeArtSpForCellWithoutLine(Container officeArtSpgr){
		// The cell adder receives the group container before any cell is added, so every cell
		// shape lands in this group.
		this.cellAdder.setCrosstab(officeArtSpgr);
		
		int rowCount = this.crosstab.getRowCount();
		int colCount = this.crosstab.getColCount();
		for(int rowIndex = 0; rowIndex < rowCount; rowIndex++){
			for(int colIndex = 0; colIndex < colCount; colIndex++){
				DocumentCrosstabCellNormal cell = this.crosstab.getCrosstabCellNormal(rowIndex, colIndex);
				// Positions without a normal cell produce no shape and consume no shape ID.
				if(cell != null){
					this.cellAdder.addWithoutLine(cell);
					// Advanced after each cell so the next cell's shape gets a new spid.
					this.shapeID.increase();
					this.shapeCount.increase();
				}
			}
		}
	}
	
	
	/**
	 * 셀 라인정보를 추가한다.
	 * @param officeArtSpgr
	 */
	private void addOfficeArtSpForCellLine(Container officeArtSpgr){
		// The line adder already holds shapeCount from the constructor, and this loop advances
		// neither counter.
		this.cellLineAdder.setCrosstab(officeArtSpgr, this.crosstab);
		int rowCount = this.crosstab.getRowCount();
		int colCount = this.crosstab.getColCount();
		for(int rowIndex = 0; rowIndex < rowCount; rowIndex++){
			for(int colIndex = 0; colIndex < colCount; colIndex++){
				DocumentCrosstabCellNormal cell = this.crosstab.getCrosstabCellNormal(rowIndex, colIndex);
				// Null positions get no lines, the same cells skipped by the cell loop.
				if(cell != null){
					this.cellLineAdder.add(cell);
				}
			}
		}
	}
	
}
