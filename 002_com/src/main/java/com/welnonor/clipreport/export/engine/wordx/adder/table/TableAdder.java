/*
 * Turns a document table into a docx Table. The entry points fill in table properties first, then
 * one grid column per document column from the row/column arranger widths, then the rows and their
 * cells. Each cell's borders, shading and paragraphs are delegated to CellSetter. add places the
 * table in the body with a margin-anchored position. addWithWrapper places it inside the text box
 * of a drawing built by TableWrapperAdder. addWithoutPosition omits the position so it flows with
 * the text. Each entry point first stores the table and passes it to cellSetter, because every
 * helper reads that state. The cell image and checkbox adders share the same DrawingAdder and are
 * exposed for the caller to run separately.
 */
package com.welnonor.clipreport.export.engine.wordx.adder.table;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.export.engine.wordx.ValueConverter;
import com.welnonor.clipreport.export.engine.wordx.adder.DrawingAdder;
import com.welnonor.clipreport.export.engine.wordx.util.TableOutterLineChecker;
import com.welnonor.clipreport.export.lib.officex.docx.object.WordXFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Border;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TblWidth;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr.TblBorders;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr.TblPPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr.TblPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.trpr.Height;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.trpr.TrPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.Body;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Table;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.TblGrid;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Tc;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Tr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.Drawing;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.Txbx;
import com.welnonor.clipreport.export.option.WordXOption;

/**
 * D.O.M 객체의 table 객체 생성<br/>
 * <br/>
 * ClipReport 문서의 table을 D.O.M 객체 table로 생성시킴
 *
 */
public class TableAdder
{
	private StyleManager styleManager;

	private Body body;
	private DocumentTable table;

	private CellSetter cellSetter;
	private CellImageAdder cellImageAdder;
	private CellCheckBoxAdder cellCheckBoxAdder;
	private TableWrapperAdder wrapperAdder;

	private TableOutterLineChecker outterLineChecker;

	/**
	 * When false, each row height is written with hRule exact; when true, only the height value is
	 * written.
	 */
	private boolean expandableRow;

	public TableAdder(WordXFile wordFile, StyleManager styleManager, WordXOption option, DrawingAdder drawingAdder, boolean expandableRow)
	{
		this.styleManager = styleManager;
		this.body = wordFile.getWordDirectory().getDocument().get_body();

		cellSetter = new CellSetter(wordFile, styleManager, option);
		cellImageAdder = new CellImageAdder(drawingAdder, styleManager);
		cellCheckBoxAdder = new CellCheckBoxAdder(drawingAdder, styleManager);
		wrapperAdder = new TableWrapperAdder(drawingAdder, option);

		outterLineChecker = new TableOutterLineChecker();

		this.expandableRow = expandableRow;
	}

	public void setPageImageList(ImageList pageImageList)
	{
		cellSetter.setPageImageList(pageImageList);
	}

	public CellImageAdder getCellImageAdder()
	{
		return cellImageAdder;
	}

	public CellCheckBoxAdder getCellCheckBoxAdder()
	{
		return cellCheckBoxAdder;
	}

	/**
	 * ClipReport 문서의 table을 D.O.M 객체 table로 생성시킴
	 * @param table ClipReport 문서의 table
	 */
	public void add(DocumentTable table)
	{
		this.table = table;
		// cellSetter caches column count, row count and outer line style from this table; it must
		// be refreshed before any cell is set.
		cellSetter.setTable(table);

		Table t = body.addNew_Table();

		// table style 설정
		TblPr tblPr = t.create_tblPr();
		setDefaultStyle(tblPr);
		// Runs after the table style so that an all-none border set can be written when the table
		// has no outer line.
		setTableBordersIfNoOutline(tblPr);
		setPosition(tblPr);
		setTableWidth(tblPr);
		// The grid must exist before addRows, because addCell sums GridCol widths to get each cell
		// width.
		setColumnSize(t.create_tblGrid());

		addRows(t);
	}

	private void setTableBordersIfNoOutline(TblPr tblPr)
	{
		// All six borders, including the inside horizontal and vertical ones, are set to none with
		// zero size and spacing; per-cell borders from CellSetter still apply.
		if(outterLineChecker.noOutter(table, styleManager))
		{
			TblBorders tblBorders = tblPr.create_tblBorders();

			setNoneBorder(tblBorders.create_top());
			setNoneBorder(tblBorders.create_left());
			setNoneBorder(tblBorders.create_bottom());
			setNoneBorder(tblBorders.create_right());
			setNoneBorder(tblBorders.create_insideH());
			setNoneBorder(tblBorders.create_insideV());
			
		}
	}

	private void setNoneBorder(Border border)
	{
		border.setVal("none");
		border.setColor("auto");
		border.setSpace(0);
		border.setSz(0);
	}

	private void setDefaultStyle(TblPr tblPr)
	{
		tblPr.create_tblStyle().setVal("a3");
	}

	private void setPosition(TblPr tblPr)
	{
		Rect area = table.getRectInPage();
		TblPPr tblPPr = tblPr.create_tblpPr();
		tblPPr.setHorzAnchor("margin");
		// Both offsets are measured from the margin; the horizontal one is the converted left edge
		// plus 4, the vertical one is the converted top.
		tblPPr.setTblpX(ValueConverter.changeRex(area.left) + 4);
		tblPPr.setVertAnchor("margin");
		tblPPr.setTblpY(ValueConverter.changeRex(area.top));
	}

	private void setTableWidth(TblPr tblPr)
	{
		TblWidth tw = tblPr.create_tblW();
		// Zero width with type auto leaves the overall width to the grid columns and cell widths.
		tw.setW(0);
		tw.setType("auto");
	}

	private void setColumnSize(TblGrid tblGrid)
	{
		int cc = table.getColumnCount();
		for(int colIndex=0; colIndex<cc; colIndex++)
		{
			setColWidth(tblGrid, colIndex);
		}
	}

	private void setColWidth(TblGrid tblGrid, int colIndex)
	{
		int cw = table.getRowColArranger().getColumnWidth(colIndex);
		// One GridCol is added per document column, in column order, so GridCol index equals
		// column index.
		tblGrid.addNew_GridCol().setW(ValueConverter.changeRex(cw));
	}

	private void addRows(Table t)
	{
		int rc = table.getRowCount();
		for(int rowIndex=0; rowIndex<rc; rowIndex++)
		{
			Tr tr = t.addNew_tr();

			setRowHeight(rowIndex, tr);
			addCellsInRow(t, rowIndex, tr);
		}
	}

	private void setRowHeight(int rowIndex, Tr tr)
	{
		int rh = table.getRowColArranger().getRowHeight(rowIndex);
		// The written height is the row height minus the largest bottom text margin in that row.
		// For example, a row of 100 with cell bottom margins 2 and 5 is written as changeRex(95).
		int adjustValue = getCellHeightAdjustingValue(rowIndex);

		TrPr trPr = tr.create_trPr();

		Height trHeight = trPr.create_trHeight();
		trHeight.setVal(ValueConverter.changeRex(rh-adjustValue));

		// Exact rows keep their height even if text overflows; expandable rows may grow.
		if(!expandableRow)
			trHeight.sethRule("exact");
	}

	private int getCellHeightAdjustingValue(int rowIndex)
	{
		int maxBottomMargin = 0;
		int cc = table.getColumnCount();

		for(int colIndex=0; colIndex<cc; colIndex++)
		{
			DocumentTableCellNormal cell = table.getTableCellNormal(rowIndex, colIndex);
			// Positions without a normal cell add nothing, so a row with none gives an adjustment
			// of 0.
			if(cell != null)
			{
				StyleTextMargin stm = styleManager.forTextMargin().getStyle(cell.getTextInfo().getTextMarginStyleKey());
				maxBottomMargin = Math.max(maxBottomMargin, stm.getBottom());
			}
		}

		return maxBottomMargin;
	}

	private void addCellsInRow(Table t, int rowIndex, Tr tr)
	{
		int cc = table.getColumnCount();
		for(int colIndex=0; colIndex<cc; colIndex++)
		{
			// The base cell is either a normal cell or a dumy cell covering a position spanned by
			// a merged cell.
			DocumentControlBase cell = table.getTableBaseCell(rowIndex, colIndex);
			addCell(t, cell, tr, colIndex);
		}
	}

	private void addCell(Table t, DocumentControlBase cell, Tr tr, int colIndex)
	{
		if(cell.getType() == DocumentControlType.TableCell)
		{
			DocumentTableCellNormal normalCell = (DocumentTableCellNormal)cell;

			Tc tc = tr.addNew_tc();

			TcPr tcpr = tc.create_tcPr();
			long cellWidth = 0;

			for(int i=colIndex; i<colIndex+normalCell.getColSpan(); i++)
			{
				// Width is the sum of the spanned grid columns; a cell at column 1 with colSpan 2
				// gets GridCol 1 plus GridCol 2.
				cellWidth += t.get_tblGrid().get_GridCol(i).getW();
			}

			tcpr.create_tcW().set(cellWidth, "dxa");
			
			
			
			if(normalCell.getColSpan() > 1)
				tcpr.create_gridSpan().setVal(normalCell.getColSpan());

			// A value of restart opens a vertical merge that the dumy cells in lower rows
			// continue.
			if(normalCell.getRowSpan() > 1)
				tcpr.create_vMerge().setVal("restart");

			cellSetter.set(normalCell, tc);
		}
		else
		{
			// Any cell that is not a TableCell is treated as a dumy cell.
			DocumentTableCellDumy dumyCell = (DocumentTableCellDumy)cell;

			// Only the dumy in the merged cell's first column emits a Tc; the other spanned
			// columns are covered by gridSpan. For a base cell at columns 2 to 3 spanning two
			// rows, the next row emits one continuation Tc at column 2 and nothing at column 3.
			if(dumyCell.getBaseCell().getColIndex() == colIndex)
			{
				DocumentTableCellNormal normalCell = dumyCell.getBaseCell();

				Tc tc = tr.addNew_tc();

				TcPr tcpr = tc.create_tcPr();
				long cellWidth = 0;

				for(int i=colIndex; i<colIndex+normalCell.getColSpan(); i++)
				{
					cellWidth += t.get_tblGrid().get_GridCol(i).getW();
				}

				tcpr.create_tcW().set(cellWidth, "dxa");

				if(normalCell.getColSpan() > 1)
					tcpr.create_gridSpan().setVal(normalCell.getColSpan());

				if(normalCell.getRowSpan() > 1)
					tcpr.create_vMerge();

				// setForDumy writes the base cell's borders and one empty run but no shading.
				cellSetter.setForDumy(normalCell, tc);
			}
		}
	}


	/**
	 * 표를 감싸는 drawing을 만들고 그 텍스트 박스 안에 표를 추가한다.
	 * @param table ClipReport 문서의 table 객체
	 */
	public void addWithWrapper(DocumentTable table)
	{
		this.table = table;

		// The wrapper drawing is created first; the table is then added inside its text box rather
		// than the body.
		Drawing d = wrapperAdder.add(table);
		cellSetter.setTable(table);

		Txbx txbx = d.get_anchor().get_graphic().get_graphicData().get_wsp().create_txbx();

		Table t = txbx.addNew_Table();

		// table style 설정
		TblPr tblPr = t.create_tblPr();
		setDefaultStyle(tblPr);
		setTableBordersIfNoOutline(tblPr);
		// Position is still written here, relative to the margin, as in add.
		setPosition(tblPr);
		setTableWidth(tblPr);
		setColumnSize(t.create_tblGrid());

		addRows(t);
	}

	/**
	 * 표의 위치를 지정하지 않은 채로 추가 한다..<br/>
	 * <br/>
	 * 표 형식은 유지하되 위치는 고정하지 않고 쓰여지는 서식에 따라서 그 위치가 결정되도록 한다.
	 * @param table ClipReport 문서의 table 객체
	 */
	public void addWithoutPosition(DocumentTable table)
	{
		this.table = table;
		cellSetter.setTable(table);

		Table t = body.addNew_Table();

		// table style 설정
		TblPr tblPr = t.create_tblPr();
		setDefaultStyle(tblPr);
		setTableBordersIfNoOutline(tblPr);
		// Without setPosition no tblpPr is created, so the table is not floating.
		setTableWidth(tblPr);
		setColumnSize(t.create_tblGrid());

		addRows(t);
	}

	/**
	 * Takes effect on the next add call, changing how later rows get their height rule.
	 */
	public void setExpandableRow(boolean expandableRow)
	{
		this.expandableRow = expandableRow;	
	}


}
