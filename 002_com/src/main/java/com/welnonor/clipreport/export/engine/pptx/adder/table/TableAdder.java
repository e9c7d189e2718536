/*
 * Turns one table control into a table graphic frame on the current slide. The caller first sets
 * the slide, the page margins and the page image list, and these are passed on to the single cell
 * adder this class owns. Each add call stores the table and its margin-shifted page rectangle,
 * then creates the frame, its offset and size, and an empty table. It fills one grid column per
 * table column, with widths from the row and column arranger. It then adds one row per table row,
 * feeding each grid position to the cell adder as a normal or a dummy cell. The shared shape ID is
 * advanced once the table is done.
 */
package com.welnonor.clipreport.export.engine.pptx.adder.table;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.pptx.ValueConverter;
import com.welnonor.clipreport.export.engine.pptx.adder.CheckboxAdder;
import com.welnonor.clipreport.export.engine.pptx.adder.ImageAdder;
import com.welnonor.clipreport.export.engine.pptx.adder.ShapeID;
import com.welnonor.clipreport.export.engine.pptx.adder.TextAdder;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Point2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.PositiveSize2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Transform2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.GraphicalObjectFrame;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.GraphicalObjectFrameNonVisual;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.Table;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.TableGrid;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.TableRow;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slide.Slide;
import com.welnonor.clipreport.export.option.PPTXOption;

public class TableAdder {
	/**
	 * Shared with the other adders; the same value is used as the frame id and in its name.
	 */
	private ShapeID shapeID;
	private CellAdder cellAdder;
	private int pageLeftMargin;
	private int pageTopMargin;
	private Slide activeSlide;
	private DocumentTable table;
	/**
	 * The table rectangle shifted by the page margins; it is replaced on every add.
	 */
	private Rect area;
	/**
	 * Created in addGraphicalObjectFrame and filled by the grid and row steps of the same add
	 * call.
	 */
	private Table activeTable;
	
	public TableAdder(StyleManager styleManager, Document document, ShapeID shapeID, TextAdder textAdder, ImageAdder imageAdder, CheckboxAdder checkboxAdder, PPTXOption option)
	{
		this.shapeID = shapeID;
		// The cell adder gets the checkbox adder, so it can place a checkbox as its own shape
		// after a cell.
		cellAdder = new CellAdder(styleManager, document, textAdder, imageAdder, checkboxAdder, option);
	}
	public void setActiveSlide(Slide in_activeSlide)
	{
		activeSlide = in_activeSlide;
		cellAdder.setActiveSlide(in_activeSlide);
	}
	public void setPageLeftTopMargin(int in_pageLeftMargin, int in_pageTopMargin)
	{
		pageLeftMargin = in_pageLeftMargin;
		pageTopMargin = in_pageTopMargin;
	}
	public void setPageImageList(ImageList in_pageImageList)
	{
		cellAdder.setPageImageList(in_pageImageList);
	}
	/**
	 * activeTable only exists once the frame step has run, so the grid and row steps must follow
	 * it; the ID is increased last, so the frame keeps the value it was named with.
	 */
	public void add(DocumentTable in_table)
	{
		setInfomation(in_table);
		addGraphicalObjectFrame();
		setTblGrid();
		setTableRows();
		shapeID.increase();
	}
	private void setInfomation(DocumentTable in_table)
	{
		table = in_table;
		area = table.getRectInPage();
		// Moves the rectangle by the page margins in place, e.g. a top of 50 with a top margin of
		// 30 becomes 80.
		area.offset(pageLeftMargin, pageTopMargin);
	}
	private void addGraphicalObjectFrame()
	{
		GraphicalObjectFrame gof = activeSlide.getcSld().getSpTree().addNewGraphicalObjectFrame();
		GraphicalObjectFrameNonVisual nvGraphicFramePr = gof.getNvGraphicFramePr();
		nvGraphicFramePr.getcNvPr().setName("Group "+shapeID.get());
		nvGraphicFramePr.getcNvPr().setId(String.valueOf(shapeID.get()));
		nvGraphicFramePr.getcNvGraphicFramePr().createGraphicFrameLocks().setNoGrp("1");
		{
			Transform2D xfrm = gof.getXfrm();
			Point2D off = xfrm.createOff();
			// The offset takes the smaller edge and the size takes the difference of the edges, so
			// swapped edges still give a position and a size that is not negative.
			off.setX(ValueConverter.changeCoordinate(Math.min(area.left, area.right)));
			off.setY(ValueConverter.changeCoordinate(Math.min(area.top, area.bottom)));
			PositiveSize2D ext = xfrm.createExt();
			ext.setCx(ValueConverter.changeCoordinate(Math.max(area.left, area.right) - Math.min(area.left, area.right)));
			ext.setCy(ValueConverter.changeCoordinate(Math.max(area.top, area.bottom) - Math.min(area.top, area.bottom)));
		}
		// This URI tells readers that the graphic data holds a DrawingML table.
		gof.getGraphic_graphicData().setUri("http://schemas.openxmlformats.org/drawingml/2006/table");
		activeTable = gof.getGraphic_graphicData().createTbl();
		activeTable.createTblPr();
	}
	private void setTblGrid()
	{
		TableGrid tblGrid = activeTable.getTblGrid();
		for (int i=0, colCount = table.getColumnCount();i<colCount;i++)
		{
			// Column widths come from the table's row and column arranger and are converted to
			// slide units.
			int width = table.getRowColArranger().getColumnWidth(i);
			tblGrid.addNew().setW(ValueConverter.changeCoordinate(width));
		}
	}
	private void setTableRows()
	{
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();
		// Passes the outline style and the row and column counts to the cell adder before the
		// first cell, since it uses them to pick border lines.
		cellAdder.setTableInfo(table);
		for (int i=0;i<rowCount;i++)
		{
			// Row heights also come from the arranger, in the same units as the widths.
			int height = table.getRowColArranger().getRowHeight(i);
			TableRow tr = activeTable.addNewTr();
			tr.setH(ValueConverter.changeCoordinate(height));
			// Every cell added in the inner loop is appended to this row.
			cellAdder.setActiveTableRow(tr);
			for (int k=0;k<colCount;k++)
			{
				// Each position adds exactly one cell: TableCell types are written as real cells,
				// and all other types are cast to dummies that get merge flags from their row and
				// column index.
				DocumentControlBase con = table.getTableBaseCell(i,k);
				if (con.getType() == DocumentControlType.TableCell)
					cellAdder.addNormalCell((DocumentTableCellNormal) con);
				else 
					cellAdder.addDumyCell((DocumentTableCellDumy) con, i, k);
			}
		}
	}
	
}
