/*
 * Turns one crosstab control into a table graphic frame on the current slide. Before calling add,
 * the caller supplies the slide, the page margins and the page image list, and each setter also
 * forwards what the cell adder needs. add stores the crosstab and its page rectangle shifted by
 * the margins, then builds the frame, its position and size, and the table. It writes one grid
 * column per crosstab column and one table row per crosstab row, and gives every grid position to
 * the cell adder. The shared shape ID names the frame and moves forward only once the whole table
 * is written.
 */
package com.welnonor.clipreport.export.engine.pptx.adder.crosstab;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellDumy;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.pptx.ValueConverter;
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

public class CrosstabAdder {
	/**
	 * Counter shared with the other adders; its current value becomes both the frame's name suffix
	 * and its id.
	 */
	private ShapeID shapeID;
	private CellAdder cellAdder;
	private int pageLeftMargin;
	private int pageTopMargin;
	private Slide activeSlide;
	private DocumentCrosstab crosstab;
	/**
	 * Crosstab rectangle in slide coordinates, set anew by each add call.
	 */
	private Rect area;
	/**
	 * Table being filled by the current add call; addGraphicalObjectFrame creates it, then
	 * setTblGrid and setTableRows write into it.
	 */
	private Table activeTable;
	
	public CrosstabAdder(StyleManager styleManager, Document document, ShapeID shapeID, TextAdder textAdder, ImageAdder imageAdder, PPTXOption option)
	{
		this.shapeID = shapeID;
		// One cell adder is reused for every crosstab, so the slide and image list reach it
		// through the setters below, not through this constructor.
		cellAdder = new CellAdder(styleManager, document, textAdder, imageAdder, option);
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
	 * The order matters: the frame step creates activeTable, which the grid and row steps then
	 * fill, and the ID only advances after the table is finished.
	 */
	public void add(DocumentCrosstab in_crosstab)
	{
		setInfomation(in_crosstab);
		addGraphicalObjectFrame();
		setTblGrid();
		setTableRows();
		shapeID.increase();
	}
	private void setInfomation(DocumentCrosstab in_table)
	{
		crosstab = in_table;
		area = crosstab.getRectInPage();
		// offset changes area in place, e.g. a rectangle starting at left 100 with a left margin
		// of 20 now starts at 120.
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
			// min and max keep the offset and size right even if left/right or top/bottom are
			// swapped, e.g. left 300 and right 100 give x 100 and width 200 before conversion.
			off.setX(ValueConverter.changeCoordinate(Math.min(area.left, area.right)));
			off.setY(ValueConverter.changeCoordinate(Math.min(area.top, area.bottom)));
			PositiveSize2D ext = xfrm.createExt();
			ext.setCx(ValueConverter.changeCoordinate(Math.max(area.left, area.right) - Math.min(area.left, area.right)));
			ext.setCy(ValueConverter.changeCoordinate(Math.max(area.top, area.bottom) - Math.min(area.top, area.bottom)));
		}
		// Marks the graphic data as a DrawingML table, so the table element created next is read
		// as one.
		gof.getGraphic_graphicData().setUri("http://schemas.openxmlformats.org/drawingml/2006/table");
		activeTable = gof.getGraphic_graphicData().createTbl();
		// Table properties are created empty here; all styling is set per cell.
		activeTable.createTblPr();
	}
	private void setTblGrid()
	{
		TableGrid tblGrid = activeTable.getTblGrid();
		// One grid column per crosstab column, each as wide as that crosstab column after unit
		// conversion.
		for (int i=0, colCount = crosstab.getColCount();i<colCount;i++)
		{
			int width = crosstab.getColumnWidth(i);
			tblGrid.addNew().setW(ValueConverter.changeCoordinate(width));
		}
	}
	private void setTableRows()
	{
		int rowCount = crosstab.getRowCount();
		int colCount = crosstab.getColCount();
		// Gives the cell adder this crosstab before any cell is added.
		cellAdder.setCrosstabInfo(crosstab);
		for (int i=0;i<rowCount;i++)
		{
			int height = crosstab.getRowHeight(i);
			TableRow tr = activeTable.addNewTr();
			tr.setH(ValueConverter.changeCoordinate(height));
			// Cells added next go into this row until the next row is set.
			cellAdder.setActiveTableRow(tr);
			for (int k=0;k<colCount;k++)
			{
				// Every grid position adds a cell. TableCell types are real cells; any other type
				// is treated as a dummy covered by a merged cell, and its row and column index are
				// passed with it.
				DocumentControlBase con = crosstab.getCrosstabCell(i,k);
				if (con.getType() == DocumentControlType.TableCell)
					cellAdder.addNormalCell((DocumentCrosstabCellNormal) con);
				else 
					cellAdder.addDumyCell((DocumentCrosstabCellDumy) con, i, k);
			}
		}
	}
}
