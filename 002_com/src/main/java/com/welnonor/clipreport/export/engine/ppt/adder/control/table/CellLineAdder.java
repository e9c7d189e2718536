/*
 * Emits the four borders of a table cell as separate line shapes in a table's group container.
 * setTable caches the container, the table's outer line style and its row and column counts. add
 * then handles each edge in left, top, right, bottom order: it sets area to a zero-width or
 * zero-height rectangle on that edge, asks TableCellLineExtractor for the edge's style, and writes
 * a shape only when that style is not None. Each written line takes the current shape ID and then
 * advances both shapeID and shapeCount.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.control.table;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.common.TableCellLineExtractor;
import com.welnonor.clipreport.export.engine.ppt.adder.control.LineAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.control.ShapeCount;
import com.welnonor.clipreport.export.engine.ppt.adder.control.ShapeID;
import com.welnonor.clipreport.export.lib.ppt.PPTUtil;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtChildAnchor;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFSP;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;

public class CellLineAdder extends LineAdder{
	
	
	/**
	 * Shared shape counter, advanced once for each line actually written.
	 */
	private ShapeCount shapeCount;
	
	private Container officeArtSpgr;
	
	/**
	 * The table's outer line style, looked up once in setTable and passed to every extractor call.
	 */
	private StyleLine outterStyleLine;
	
	/**
	 * Read only when resolving bottom edges.
	 */
	private int tableRowCount;
	
	/**
	 * Read only when resolving right edges.
	 */
	private int tableColumnCount;
	

	/**
	 * Current cell rectangle; each edge's area is cut from it.
	 */
	private Rect cellArea;
	
	public CellLineAdder(
			StyleManager styleManager, 
			ShapeID shapeID,
			ShapeCount shapeCount) {
		super(styleManager,shapeID);
		this.shapeCount = shapeCount;
	}
	
	public void setTable(Container officeArtSpgr, DocumentTable table){
		this.officeArtSpgr = officeArtSpgr;
		this.outterStyleLine = this.styleManager.forLine().getStyle(table.getOutterlineStyleKey());
		this.tableRowCount = table.getRowCount();
		this.tableColumnCount = table.getColumnCount();
	}
	
	/**
	 * 셀의 Line 정보를 추가한다.
	 */
	public void add(DocumentTableCellNormal cell){
		// cellArea must be set before the edge methods, since all four build their area from it.
		setCellArea(cell);
		addLeftLine(cell);
		addTopLine(cell);
		addRightLine(cell);
		addBottomLine(cell);
	}
	
	private void setCellArea(DocumentTableCellNormal cell){
		this.cellArea = cell.getRectInPage();
	}
	
	/**
	 * Left Line을 추가한다.
	 * @param cell 
	 */
	private void addLeftLine(DocumentTableCellNormal cell){
		setInfomationForLeftLine(cell);
		addCellLine();
	}
	
	
	private void setInfomationForLeftLine(DocumentTableCellNormal cell){
		// The left edge collapses the cell to x = left; a cell (10, 20, 50, 40) gives area (10,
		// 20, 10, 40).
		area = new Rect(this.cellArea.left, this.cellArea.top, this.cellArea.left, this.cellArea.bottom);
		StyleLine style = TableCellLineExtractor.getLeftLineStyle(cell, outterStyleLine, this.styleManager);
		styleLine = style;
	}
	
	private void addCellLine(){
		// styleLine must not be null here. An edge whose style is None writes nothing and consumes
		// no shape ID.
		if(this.styleLine.getStyle() != LineStyle.None){
			addOfficeArtSpContainer();
			shapeID.increase();
			this.shapeCount.increase();
		}
		
	}
	
	private void addOfficeArtSpContainer(){
		Container officeArtSp = new Container(15,0,61444);
		addOfficeArtFSPAtom(officeArtSp);
		// The option atom is inherited from LineAdder and is built while area and styleLine still
		// describe the current edge.
		addOfficeArtFOPTAtom(officeArtSp);
		addOfficeArtChildAnchorArea(officeArtSp);
		this.officeArtSpgr.addChildRecord(officeArtSp);
	}
	
	/**
	 * OfficeArtFSP Atom을 추가한다.
	 * @param officeArtSp
	 */
	@Override
	protected void addOfficeArtFSPAtom(Container officeArtSp){
		AtomOfficeArtFSP shapeProp = new AtomOfficeArtFSP();
		shapeProp.setHeaderInstance(20);
		// spid is the current ID; addCellLine advances it only after the container is added to the
		// group.
		shapeProp.setSpid(this.shapeID.get());
		shapeProp.setChild(true);
		shapeProp.setHaveAnchor(true);
		shapeProp.setHaveSpt(true);
		officeArtSp.addChildRecord(shapeProp);
	}
	
	
	/**
	 * Line Area의 ChildAnchor Atom을 추가한다.
	 * @param officeArtSp
	 */
	private void addOfficeArtChildAnchorArea(Container officeArtSp){
		AtomOfficeArtChildAnchor officeArtChildAnchor = new AtomOfficeArtChildAnchor();
		// Edge coordinates are shifted by the page margins and converted by rexToPPT, like the
		// cell anchors; a zero-width edge keeps equal left and right values.
		officeArtChildAnchor.setXLeft(PPTUtil.rexToPPT(area.left + this.pageLeftMargin));
		officeArtChildAnchor.setYTop(PPTUtil.rexToPPT(area.top + this.pageTopMargin));
		officeArtChildAnchor.setXRight(PPTUtil.rexToPPT(area.right + this.pageLeftMargin));
		officeArtChildAnchor.setYBottom(PPTUtil.rexToPPT(area.bottom + this.pageTopMargin));
		officeArtSp.addChildRecord(officeArtChildAnchor);
	}
	
	/**
	 * Top Line을 추가한다.
	 * @param cell
	 */
	private void addTopLine(DocumentTableCellNormal cell){
		setInfomationForTopLine(cell);
		addCellLine();
	}
	
	private void setInfomationForTopLine(DocumentTableCellNormal cell){
		// The top edge collapses the cell to y = top; (10, 20, 50, 40) gives (10, 20, 50, 20).
		area = new Rect(this.cellArea.left, this.cellArea.top, this.cellArea.right, this.cellArea.top);
		StyleLine style = TableCellLineExtractor.getTopLineStyle(cell, outterStyleLine, this.styleManager);
		styleLine = style;
	}
	
	
	/**
	 * Right Line을 추가한다.
	 * @param cell
	 */
	private void addRightLine(DocumentTableCellNormal cell){
		setInfomationForRightLine(cell);
		addCellLine();
	}
	
	private void setInfomationForRightLine(DocumentTableCellNormal cell){
		area = new Rect(this.cellArea.right, this.cellArea.top, this.cellArea.right, this.cellArea.bottom);
		// The right edge, (50, 20, 50, 40) for the example cell, is the only one that passes the
		// column count to the extractor.
		StyleLine style = TableCellLineExtractor.getRightLineStyle(cell, outterStyleLine, this.tableColumnCount,this.styleManager);
		styleLine = style;
	}
	
	
	
	/**
	 * Bottom Line을 추가한다.
	 * @param cell
	 */
	private void addBottomLine(DocumentTableCellNormal cell){
		setInfomationForBottomLine(cell);
		addCellLine();
	}
	
	private void setInfomationForBottomLine(DocumentTableCellNormal cell){
		area = new Rect(this.cellArea.left, this.cellArea.bottom, this.cellArea.right, this.cellArea.bottom);
		// The bottom edge, (10, 40, 50, 40) for the example cell, is the only one that passes the
		// row count to the extractor.
		StyleLine style = TableCellLineExtractor.getBottomLineStyle(cell, outterStyleLine, this.tableRowCount, this.styleManager);
		styleLine = style;
	}
	
}
