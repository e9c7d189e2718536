/*
 * Builds a WordprocessingML table from a crosstab. It writes the table properties, one grid column
 * per crosstab column, then one row per crosstab row. Each row holds a cell for each normal cell
 * and a merge continuation for positions covered by a span. add places a floating table in the
 * document body at the crosstab's page position, addWithWrapper puts the same table inside the
 * text box of a drawing made by TableWrapperAdder, and addWithoutPosition adds a body table with
 * no positioning. Each entry point stores the crosstab in a field that the helpers read, and
 * primes CellSetter with it before rows are built. setPageImageList should be called before any
 * add so CellSetter's image check sees the current page's images.
 */
package com.welnonor.clipreport.export.engine.wordx.adder.crosstab;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellDumy;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.export.engine.wordx.ValueConverter;
import com.welnonor.clipreport.export.engine.wordx.adder.DrawingAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.table.TableWrapperAdder;
import com.welnonor.clipreport.export.lib.officex.docx.object.WordXFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TblWidth;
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

public class CrosstabAdder {

    private StyleManager styleManager;

    private Body body;
    private DocumentCrosstab crosstab;

    private CellSetter cellSetter;
    private CellImageAdder cellImageAdder;
    private TableWrapperAdder wrapperAdder;

    private boolean expandableRow;

    /**
     * The same DrawingAdder is shared by the cell image adder and the wrapper adder; callers reach
     * the former through getCellImageAdder.
     */
    public CrosstabAdder(WordXFile wordFile, StyleManager styleManager, WordXOption option, DrawingAdder drawingAdder, boolean expandableRow) {
        this.styleManager = styleManager;

        body = wordFile.getWordDirectory().getDocument().get_body();

        cellSetter = new CellSetter(wordFile, styleManager, option);
        cellImageAdder = new CellImageAdder(drawingAdder, styleManager);
        wrapperAdder = new TableWrapperAdder(drawingAdder, option);

        this.expandableRow = expandableRow;
    }

    public void setPageImageList(ImageList imageList) {
        cellSetter.setPageImageList(imageList);
    }

    public CellImageAdder getCellImageAdder() {
        return cellImageAdder;
    }

    public void add(DocumentCrosstab crosstab) {
        this.crosstab = crosstab;
        cellSetter.setCrosstab(crosstab);

        // Adds a new table to the body fetched once at construction.
        Table t = body.addNew_Table();

        TblPr tblPr = t.create_tblPr();
        setDefaultStyle(tblPr);
        setPosition(tblPr);
        setTableWidth(tblPr);
        setColumnSize(t.create_tblGrid());
        addRows(t);
    }

    private void setDefaultStyle(TblPr tblPr) {
        tblPr.create_tblStyle().setVal("a3");
    }

    /**
     * Anchors the table to the margins in both directions. X is the converted left edge plus a
     * fixed 4, and Y is the converted top edge.
     */
    private void setPosition(TblPr tblPr) {
        Rect area = crosstab.getRectInPage();

        TblPPr tblPPr = tblPr.create_tblpPr();
        tblPPr.setHorzAnchor("margin");
        tblPPr.setTblpX((ValueConverter.changeRex(area.left)) + 4L);
        tblPPr.setVertAnchor("margin");
        tblPPr.setTblpY(ValueConverter.changeRex(area.top));
    }

    /**
     * A zero width of type auto leaves the table width to its grid columns and cells rather than a
     * preset total.
     */
    private void setTableWidth(TblPr tblPr) {
        TblWidth tw = tblPr.create_tblW();
        tw.setW(0L);
        tw.setType("auto");
    }

    /**
     * Grid columns follow crosstab column order, so the gridSpan values written on cells count
     * these columns.
     */
    private void setColumnSize(TblGrid tblGrid) {
        int cc = crosstab.getColCount();

        for (int colIndex = 0; colIndex < cc; colIndex++) {
            setColWidth(tblGrid, colIndex);
        }
    }

    private void setColWidth(TblGrid tblGrid, int colIndex) {
        int cw = crosstab.getColumnWidth(colIndex);

        tblGrid.addNew_GridCol().setW(ValueConverter.changeRex(cw));
    }

    private void addRows(Table t) {
        int rc = crosstab.getRowCount();

        for (int rowIndex = 0; rowIndex < rc; rowIndex++) {

            Tr tr = t.addNew_tr();
            setRowHeight(rowIndex, tr);
            addCellsInRow(rowIndex, tr);
        }
    }

    /**
     * The written height is the crosstab row height minus the largest bottom text margin among the
     * row's normal cells. For a 300-unit row whose cells have bottom margins of 10 and 25,
     * changeRex receives 275.
     */
    private void setRowHeight(int rowIndex, Tr tr) {
        int rh = crosstab.getRowHeight(rowIndex);
        int adjustValue = getCellHeightAdjustingValue(rowIndex);

        TrPr trPr = tr.create_trPr();
        Height trHeight = trPr.create_trHeight();

        trHeight.setVal(ValueConverter.changeRex(rh - adjustValue));

        // 확장 가능한 행이 아니면 높이를 고정한다.
        if (!expandableRow) {
            trHeight.sethRule("exact");
            // If this attribute is omitted, then the highest content cell in the
            // current row is used as the height for all cells
        }
    }

    // 행에 있는 셀들의 하단 텍스트 여백 중 가장 큰 값. 행 높이에서 빼는 데 쓰인다.
    private int getCellHeightAdjustingValue(int rowIndex) {

        // Starting at 0 means a row with no normal cells, or only zero margins, keeps its full
        // height.
        int maxBottomMargin = 0;

        int cc = crosstab.getColCount();

        for (int colIndex = 0; colIndex < cc; colIndex++) {
            DocumentCrosstabCellNormal cell = crosstab.getCrosstabCellNormal(rowIndex, colIndex);

            if (cell != null) {
                StyleTextMargin stm = styleManager.forTextMargin().getStyle(cell.getTextInfo().getTextMarginStyleKey());
                maxBottomMargin = Math.max(maxBottomMargin, stm.getBottom());
            }
        }

        return maxBottomMargin;
    }

    /**
     * Every column index is visited, including positions covered by spans; addCell decides which
     * of them produce a tc.
     */
    private void addCellsInRow(int rowIndex, Tr tr) {
        int cc = crosstab.getColCount();

        for (int colIndex = 0; colIndex < cc; colIndex++) {

            DocumentControlBase cell = crosstab.getCrosstabCell(rowIndex, colIndex);
            addCell(cell, tr, colIndex);
        }
    }

    private void addCell(DocumentControlBase cell, Tr tr, int colIndex) {

        // A normal cell starts a new tc with its own width. It gets gridSpan only when it spans
        // more than one column and vMerge restart only when it spans more than one row. CellSetter
        // then adds the borders, shading and text.
        if (cell.getType() == DocumentControlType.TableCell) {

            DocumentCrosstabCellNormal normalCell = (DocumentCrosstabCellNormal) cell;

            Tc tc = tr.addNew_tc();
            TcPr tcpr = tc.create_tcPr();
            tcpr.create_tcW().set(ValueConverter.changeRex(normalCell.getWidth()), "dxa");

            if (normalCell.getColSpan() > 1) {
                tcpr.create_gridSpan().setVal(normalCell.getColSpan());
            }
            if (normalCell.getRowSpan() > 1) {
                tcpr.create_vMerge().setVal("restart");
            }

            cellSetter.set(normalCell, tc);

        } else {

            // Other positions are dummy cells covered by a span, and only the dummy in its base
            // cell's starting column emits a tc, since gridSpan already covers the rest. That tc
            // copies the base width and span and gets a vMerge with no value, which continues the
            // merge. For example, a base at column 1 spanning 2 columns and 3 rows yields a
            // restart cell in row 0. It also yields continuation cells at column 1 in rows 1 and
            // 2, while column 2 yields nothing in any row.
            DocumentCrosstabCellDumy dumyCell = (DocumentCrosstabCellDumy) cell;
            if (dumyCell.getBaseCell().getCrosstabColIndex() == colIndex) {

                DocumentCrosstabCellNormal normalCell = dumyCell.getBaseCell();

                Tc tc = tr.addNew_tc();
                TcPr tcpr = tc.create_tcPr();
                tcpr.create_tcW().set(ValueConverter.changeRex(normalCell.getWidth()), "dxa");

                if (normalCell.getColSpan() > 1) {
                    tcpr.create_gridSpan().setVal(normalCell.getColSpan());
                }
                if (normalCell.getRowSpan() > 1) {
                    tcpr.create_vMerge();
                }

                // A tc must contain at least one paragraph, so the continuation cell gets one
                // holding a single run.
                tc.addNew_paragraph().add_TextRun();
            }
        }
    }

    /**
     * cellSetter.setCrosstab runs after the wrapper drawing is made and before rows are built. The
     * table's own tblpPr is still written inside the text box.
     */
    public void addWithWrapper(DocumentCrosstab crosstab) {
        this.crosstab = crosstab;

        Drawing d = wrapperAdder.add(crosstab);
        cellSetter.setCrosstab(crosstab);

        Txbx txbx = d.get_anchor().get_graphic().get_graphicData().get_wsp().create_txbx();

        Table t = txbx.addNew_Table();

        TblPr tblPr = t.create_tblPr();
        setDefaultStyle(tblPr);
        setPosition(tblPr);
        setTableWidth(tblPr);
        setColumnSize(t.create_tblGrid());
        addRows(t);

    }

    /**
     * Same as add but with no tblpPr, so the table is not floated at the crosstab's page position.
     */
    public void addWithoutPosition(DocumentCrosstab crosstab) {
        this.crosstab = crosstab;

        cellSetter.setCrosstab(crosstab);

        Table t = body.addNew_Table();

        TblPr tblPr = t.create_tblPr();
        setDefaultStyle(tblPr);
        setTableWidth(tblPr);
        setColumnSize(t.create_tblGrid());
        addRows(t);
    }
}
