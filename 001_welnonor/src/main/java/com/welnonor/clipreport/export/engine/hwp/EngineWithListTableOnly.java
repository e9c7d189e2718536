/*
 * Exports a report to HWP keeping only tables and, when an option allows, text labels; every other
 * control type exports nothing. startDocument swaps in a fixed option set and builds the adders
 * that write HWP objects. Without merge mode, each page's controls are queued, sorted
 * top-to-bottom then left-to-right at endPage and written into page paragraphs, with a new section
 * only when paper size or orientation changes. In merge mode, pages are held until endDocument,
 * which first aligns the column boundaries of tables sharing the same left and right edges, then
 * writes every page, joining consecutive tables where TableAttacher accepts them.
 */
package com.welnonor.clipreport.export.engine.hwp;

import com.welnonor.clipreport.common.enums.HWPPositionRelTo;
import com.welnonor.clipreport.common.enums.HWPTableSplitMethod;
import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.hwp.control.CheckboxAdder;
import com.welnonor.clipreport.export.engine.hwp.control.LabelAdder;
import com.welnonor.clipreport.export.engine.hwp.control.table.TableAdder;
import com.welnonor.clipreport.export.engine.hwp.tableattacher.TableAttacher;
import com.welnonor.clipreport.export.engine.hwp.tablelinker.TableBatch;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlTbl;
import com.welnonor.clipreport.export.option.HWPOption;

import java.io.OutputStream;
import java.util.ArrayList;

public class EngineWithListTableOnly extends EngineCommon {

    public EngineWithListTableOnly(OutputStream os) {
        super(os);
    }

    @Override
    public void startDocument(Document document) {
        // setDefaultOption runs first so super.startDocument already sees the replaced option; the
        // adders are built afterwards because they take objectIDZOrder, the style manager and the
        // common and paragraph adders set up by the base.
        setDefaultOption();
        super.startDocument(document);
        // checkboxAdder must exist before tableAdder, which receives it, and tableAdder before
        // tableAttacher, which wraps it.
        checkboxAdder = new CheckboxAdder(option, this.objectIDZOrder, getStyleManager(), commonObjectAdder);
        tableAdder = new TableAdder(option, this.objectIDZOrder, getStyleManager(), commonObjectAdder, paragraphAdder, checkboxAdder, this);
        controlListInPage = new ArrayList<>();
        pageList = new ArrayList<>();
        tableAdjuster = new TableAdjuster(getStyleManager());
        tableAttacher = new TableAttacher(tableAdder);
        labelAdder = new LabelAdder(option, this.objectIDZOrder, getStyleManager(), commonObjectAdder, paragraphAdder, this);
        firstAdd = true;
    }

    private void setDefaultOption() {
        // Output name, export method, char gap, margin rate, char ratio, line split, line spacing
        // and the list-table-only flags are copied; the rest are forced: no fixed size, overlay
        // allowed, no table merge, split tables, checkboxes in cells and positions relative to the
        // paragraph.
        HWPOption newOption = new HWPOption();

        newOption.setOutputFilename(option.getOutputFilename());
        newOption.setExportMethod(option.getExportMethod());
        newOption.setFixSize(false);
        newOption.setAllowOverlay(true);
        newOption.setDefaultCharGap(option.getDefaultCharGap());
        newOption.setMergeTable(false);
        newOption.setSetPageBottomMarginToZero(false);
        newOption.setPageBottomMarginApplicationRate(option.getPageBottomMarginApplicationRate());
        newOption.setCharRatio(option.getCharRatio());
        newOption.setOutputLikeWord(false);
        newOption.setTableSplitMethod(HWPTableSplitMethod.split);
        newOption.setPutCheckboxIntoCell(true);
        newOption.setSplitTextByLine(option.isSplitTextByLine());
        newOption.setLineSpaceRate(option.getLineSpaceRate());
        newOption.setPositionRelTo(HWPPositionRelTo.PARAGRAPH);
        newOption.setSplitPageOnListTableOnly(option.isSplitPageOnListTableOnly());
        newOption.setInsertPageNumber(option.isInsertPageNumber());
        newOption.setMergeAllTablesOnListTableOnly(option.isMergeAllTablesOnListTableOnly());
        newOption.setInsertLabelWithTextOnListTableOnly(option.isInsertLabelWithTextOnListTableOnly());

        setOption(newOption);
    }

    @Override
    protected void startPage() {
        // In merge mode nothing is written yet; the page is remembered and gets its section and
        // paragraph in endDocument.
        if(option.isMergeAllTablesOnListTableOnly()) {
            pageList.add(getCurrentPage());
        } else {
            DocumentPage page = getCurrentPage();

            // The first page always opens a section, and the z-order counter is reset once its
            // paragraph exists.
            if (firstPage == true) {
                pageAdder.addSection(page, firstPage);
                addPageParagraph();
                this.objectIDZOrder.resetZOrder();
            } else {
                // A later page opens a new section only when its orientation, width or height
                // differs from the previous page; otherwise it continues the same section with
                // just a new page paragraph.
                if (checkLastPageSize(page) == false) {
                    pageAdder.addSection(page, false);
                }
                addPageParagraph();
            }

            // Style, image list and saved size are refreshed on every page, so the adders place
            // objects against this page and the next page compares against it.
            setPageStyle(page);
            setPageImageList(page);
            setLastPageSize(page);
        }
    }

    private StylePage getLastPageStyle(DocumentPage page) {
        return styleManager.forPage().getStyle(page.getPageStyleKey());
    }

    private void setLastPageSize(DocumentPage page) {
        lastPageOrientation = getLastPageStyle(page).getOrientation();
        lastPageWidth = getLastPageStyle(page).getWidth();
        lastPageHeight = getLastPageStyle(page).getHeight();
    }

    private boolean checkLastPageSize(DocumentPage page) {
        // True only when orientation, width and height all equal the values saved by
        // setLastPageSize; a page with one differing dimension returns false and forces a section
        // break.
        if(lastPageOrientation == getLastPageStyle(page).getOrientation()
                && lastPageWidth == getLastPageStyle(page).getWidth()
                && lastPageHeight == getLastPageStyle(page).getHeight()) {
            return true;
        }
        return false;
    }

    private void addPageParagraph() {
        // Both adders are pointed at the new paragraph so the next table or checkbox lands in it.
        pageAdder.addPageParagraph();
        checkboxAdder.setPageParagraph(pageAdder.getPageParagraph());
        tableAdder.setPageParagraph(pageAdder.getPageParagraph());
    }

    private void setPageStyle(DocumentPage page) {
        checkboxAdder.setPageStyle(page);
        tableAdder.setPageStyle(page);
        tableAdjuster.setPageStyle(page);
    }

    private void setPageImageList(DocumentPage page) {
        tableAdder.setPageImageList(page.getImageList());
    }

    @Override
    protected void exportSubSection(DocumentSubSection subSection) {

    }

    @Override
    protected void exportLine(DocumentLine line) {

    }

    @Override
    protected void exportShape(DocumentShape shape) {

    }

    @Override
    protected void exportSign(DocumentSign sign) {

    }

    @Override
    protected void exportLabel(DocumentLabel label) {
        // Labels are kept only with the text-label option; in merge mode they join the page's
        // table list so they keep their place among tables until endDocument.
        if(option.isInsertLabelWithTextOnListTableOnly()) {
            if(option.isMergeAllTablesOnListTableOnly()) {
                getCurrentPage().getTableList().add(label);
            } else {
                controlListInPage.add(label);
            }
        }
    }

    @Override
    protected void exportTable(DocumentTable table) {
        // Empty rows are cleared before queuing. In merge mode controlListInPage is never cleared
        // between pages, so it gathers every table in the document for column alignment; without
        // merge mode it is emptied at each endPage.
        table.rowEmptyClear();
        controlListInPage.add(table);
        getCurrentPage().getTableList().add(table);
    }

    private void addTableParagraph() {
        pageAdder.addTableParagraph();
        checkboxAdder.setPageParagraph(pageAdder.getPageParagraph());
        tableAdder.setPageParagraph(pageAdder.getPageParagraph());
    }

    @Override
    protected void exportBarcode(DocumentBarcode barcode) {

    }

    @Override
    protected void exportCheckbox(DocumentCheckbox checkbox) {

    }

    @Override
    protected void exportSubReport(DocumentReportControl reportControl) {
        // A subreport adds no object of its own; each subsection's controls go through the normal
        // export path, so its tables and labels join the current page's lists.
        int count = reportControl.getSubSectionCount();
        for(int index = 0; index < count; index++) {
            DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
            exportControlsInSubSection(subSection, 0);
        }
    }

    @Override
    protected void exportChart(DocumentChartControl chart) {

    }

    @Override
    protected void exportCrosstab(DocumentCrosstab crosstab) {

    }

    @Override
    protected void exportVoiceEye(DocumentVoiceEye voiceeEye) {

    }

    @Override
    protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye markAnyVoice) {

    }

    @Override
    protected void endPage() {
        // Merge mode only sorts the page's collected controls; otherwise the page is sorted,
        // written and emptied before the base page end.
        if(option.isMergeAllTablesOnListTableOnly()) {
            sortTableWithPosition(getCurrentPage().getTableList());
        } else {
            sortTableWithPosition(controlListInPage);
            // Reset so the first control of each page goes into the page paragraph rather than a
            // new table paragraph.
            firstAdd = true;
            addAllControlInPage();
            clearControlListInPage();
            super.endPage();
        }
    }

    private void sortTableWithPosition(ArrayList<DocumentControl> controlList) {
        // Sorts in place by ascending top, then left, by comparing slot i with every later slot j
        // and swapping when j comes first. Example with tops 30, 10, 20: i=0 swaps in the 10,
        // giving 10, 30, 20; i=1 swaps in the 20, giving 10, 20, 30.
        int count = controlList.size();

        for(int i = 0; i < count - 1; i++) {
            for(int j = i; j < count; j++) {
                if(isSwapPosition(controlList, i, j)) {
                    swapControl(controlList, i, j);
                }
            }
        }
    }

    private boolean isSwapPosition(ArrayList<DocumentControl> controlList, int i, int j) {
        Rect control_i_position = controlList.get(i).getRectInPage();
        Rect control_j_position = controlList.get(j).getRectInPage();

        // True when control j lies higher than control i, or at the same top but further left;
        // equal rectangles return false and stay put.
        if(control_i_position.top > control_j_position.top) {
            return true;
        } else if(control_i_position.top == control_j_position.top) {
            if(control_i_position.left > control_j_position.left) {
                return true;
            }
        }

        return false;
    }

    private void swapControl(ArrayList<DocumentControl> controlList, int i, int j) {
        DocumentControl control_i = controlList.get(i);
        DocumentControl control_j = controlList.get(j);

        controlList.set(i, control_j);
        controlList.set(j, control_i);
    }

    private void addAllControlInPage() {
        // Controls are written in their sorted order; null entries and types other than table or
        // label are skipped.
        for(DocumentControl control : controlListInPage) {
            if (control != null) {
                if (control.getType() == DocumentControlType.Table) {
                    addTable((DocumentTable) control);
                } else if (control.getType() == DocumentControlType.Label) {
                    addLabelWithParagraph((DocumentLabel) control);
                }
            }
        }
    }

    private void addTable(DocumentTable table) {
        // A batch of one table is written as is; several are joined with mergeTable and, when that
        // returns null, each is written separately.
        TableBatch tb = new TableBatch(table);
        if(tb != null) {
            // Each table after the first on a page gets a new table paragraph, so tables never
            // share a paragraph.
            if (firstAdd == false) {
                addTableParagraph();
            }

            if(tb.getTableCount() == 1) {
                tableAdder.add(tb.getTable(0));
            } else {
                DocumentTable mergedTable = DocumentTable.mergeTable(tb.getList());
                if (mergedTable == null) {
                    for (DocumentTable singleTable : tb.getList()) {
                        tableAdder.add(singleTable);
                    }
                } else {
                    tableAdder.add(DocumentTable.mergeTable(tb.getList()));
                }
            }

            firstAdd = false;
        }
    }

    private void addLabelWithParagraph(DocumentLabel label) {
        // Clearing the attacher's previous table means a table after a label is never joined to
        // the table before it.
        labelAdder.addWithParagraph(label, pageAdder.getPageParagraphList());
        tableAttacher.setNoPreviousTable();
    }

    private void addTableWithAttachingNextTable(DocumentTable table) {
        // When the attacher accepts this table as a continuation of the previous one, it is joined
        // into that HWP table and no paragraph is opened; otherwise it is written fresh and
        // becomes the table the next one may attach to.
        if(tableAttacher.canAttach(table)) {
            tableAttacher.attach(table);
        } else {
            if (firstAdd == false) {
                addTableParagraph();
            }

            ControlTbl hwpTable = tableAdder.add(table);
            tableAttacher.setPreviousTable(hwpTable, table);
        }
        // Set after either branch, so a table following a joined one still gets a new paragraph if
        // it cannot attach.
        firstAdd = false;
    }

    private void clearControlListInPage() {
        controlListInPage.clear();
    }

    @Override
    public void endDocument(Document document) {
        if(option.isMergeAllTablesOnListTableOnly()) {
            int count = controlListInPage.size();

            // 좌우 위치가 같은 테이블끼리 컬럼 경계를 서로 맞춘다.
            for (int i = 0; i < count - 1; i++) {
                DocumentTable baseTable = (DocumentTable) controlListInPage.get(i);
                for (int j = i; j < count; j++) {
                    DocumentTable table = (DocumentTable) controlListInPage.get(j);
                    // Only left and right edges are compared, and j starts at i, so each table is
                    // also matched with itself, which splits at its own boundaries and changes
                    // nothing. The casts hold because in merge mode labels go to page lists, never
                    // to controlListInPage.
                    if (baseTable.getRectInPage().left == table.getRectInPage().left && baseTable.getRectInPage().right == table.getRectInPage().right) {
                        sameColumnCount(baseTable, table);
                    }
                }
            }

            // Cleared once aligned, since the tables are reached through each page's list from
            // here on.
            clearControlListInPage();

            int pageCount = pageList.size();

            for (int index = 0; index < pageCount; index++) {
                DocumentPage page = pageList.get(index);

                // Same section logic as startPage, applied to the stored pages in order; firstPage
                // turns false after each page is written.
                if (firstPage == true) {
                    pageAdder.addSection(page, firstPage);
                    addPageParagraph();
                    this.objectIDZOrder.resetZOrder();
                } else {
                    if (checkLastPageSize(page) == false) {
                        pageAdder.addSection(page, false);
                    }
                    addPageParagraph();
                }

                setPageStyle(page);
                setPageImageList(page);
                setLastPageSize(page);
                firstAdd = true;

                for (DocumentControl control : page.getTableList()) {
                    if (control != null) {
                        if (control.getType() == DocumentControlType.Table) {
                            addTableWithAttachingNextTable((DocumentTable) control);
                        } else if (control.getType() == DocumentControlType.Label) {
                            addLabelWithParagraph((DocumentLabel) control);
                        }
                    }
                }

                // Emptied once written, so a page holds no controls after export.
                page.getTableList().clear();

                firstPage = false;
            }
        }

        // Emptied in both modes; without merge mode it was never filled.
        pageList.clear();
        super.endDocument(document);
    }

    // 두 테이블이 같은 컬럼 경계를 갖도록 서로의 컬럼 위치로 분할한다.
    protected void sameColumnCount(DocumentTable baseTable, DocumentTable table) {

        // Example: base widths 100,100 and other widths 50,150. The first loop splits base at 50
        // and 200, giving 50,50,100 (200 is the right end, so nothing splits). The second loop
        // reads base after that split and cuts the other at 100, giving 50,50,100 too.
        int basePos = 0;
        int pos = 0;

        // 다른 테이블을 기준으로 분할
        for (int index = 0; index < table.getColumnCount(); index++) {
            pos += table.getRowColArranger().getColumnWidth(index);
            splitColumn(baseTable, pos);
        }
        // 기준 테이블을 기준으로 다시 분할
        for (int index = 0; index < baseTable.getColumnCount(); index++) {
            basePos += baseTable.getRowColArranger().getColumnWidth(index);
            splitColumn(table, basePos);
        }
    }

    // 파라미터로 받은 position으로 해당 테이블을 분할하는 함수
    // 반환값은 position 바로 뒤에 오는 컬럼 인덱스이며, 찾지 못하면 -1
    int splitColumn(DocumentTable table, int pos) {
        int splitIndex = -1;
        int width = 0;
        int count = table.getColumnCount();

        for (int index = 0; index < count; index++) {

            // pos already sits on a boundary, so the column starting there is returned unsplit;
            // pos 0 returns 0.
            if (pos == width) {
                splitIndex = index;
                break;
            }

            int size = table.getRowColArranger().getColumnWidth(index);

            width += size;
            // pos falls inside this column, so it is cut where pos lies. Example: widths 50,150
            // and pos 100: at index 1 width is 200, newSize = 150 - (200 - 100) = 50, leaving
            // 50,50,100 and returning 2.
            if (pos < width) {
                int newSize = size - (width - pos);
                divideColumn(table, index, newSize);
                splitIndex = index + 1;
                break;
            }
        }

        // Stays -1 when pos is at or past the total width, such as the table's right edge.
        return splitIndex;
    }
    // 테이블의 한 컬럼을 분리하는 알고리즘
    boolean divideColumn(DocumentTable table, int index, int size) {

        // Column index shrinks to size and a new column with the remaining width is inserted after
        // it, e.g. 150 cut at 50 becomes 50 and 100; each row then gets one cell at index+1 so all
        // rows keep the same column count.
        int colSize = table.getRowColArranger().getColumnWidth(index);

        table.getRowColArranger().setColumnWidth(index, size);
        table.getRowColArranger().addColumnWidth(index+1, colSize - size);

        int rowIndex;
        for (rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
            DocumentTableCellDumy newDummy = new DocumentTableCellDumy();
            DocumentTableCellNormal baseCell = table.getTableCell(rowIndex, index);

            // The new slot is a dummy tied to the normal cell covering (row, index), so that cell
            // now extends over both halves.
            newDummy.setBaseCell(baseCell);
            // The span grows only on the row where the base cell starts, so a cell spanning
            // several rows, which is the base for each of them, is widened once rather than once
            // per row.
            if (baseCell.getRowIndex() == rowIndex)
                baseCell.setColSpan(baseCell.getColSpan() + 1);

            table.getTableRow(rowIndex).addTableCell(index + 1, newDummy);
        }
        return true;
    }

    private CheckboxAdder checkboxAdder;
    private TableAdder tableAdder;

    /**
     * Pages held for endDocument in merge mode.
     */
    private ArrayList<DocumentPage> pageList;
    /**
     * Per-page queue of tables and labels without merge mode; in merge mode the document-wide list
     * of tables used for column alignment.
     */
    private ArrayList<DocumentControl> controlListInPage;

    private TableAdjuster tableAdjuster;
    private TableAttacher tableAttacher;
    private LabelAdder labelAdder;

    /**
     * True while no table has been written on the current page; tables open a new table paragraph
     * only when it is false, and labels leave it unchanged.
     */
    private boolean firstAdd;
    /**
     * Orientation and size of the previous page's style, which checkLastPageSize compares against
     * to decide on a section break.
     */
    private PaperOrientation lastPageOrientation;
    private int lastPageWidth;
    private int lastPageHeight;
}
