/*
 * Writes one report table into the page's OfficeArt drawing as a shape group: a group shape
 * carrying the table's bounds and row heights, then one shape per non-null cell for its fill and
 * content, then the cell lines, and last any cell checkboxes through the shared CheckboxAdder.
 * CellAdder and CellLineAdder are built with the same StyleManager and ShapeID as this adder, and
 * the ShapeCount is shared with CellLineAdder. All three hold their own page margins, so
 * setPageLeftTopMargin (and setPageImageList for cell images) is called for a page before add. The
 * group shape and each non-null cell advance shapeID and shapeCount by one each.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.control.table;

import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.ppt.EngineForPPT;
import com.welnonor.clipreport.export.engine.ppt.adder.control.CheckboxAdder;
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

public class TableAdder extends ControlAdder {
    /**
     * Table being exported; set by setInformation at the start of each add and read by every later
     * step of that call.
     */
    private DocumentTable table;
    /**
     * Counter shared with CellLineAdder and the caller; bumped here once for the group shape and
     * once per non-null cell.
     */
    private ShapeCount shapeCount;
    private CheckboxAdder checkboxAdder;

    private CellAdder cellAdder;
    private CellLineAdder cellLineAdder;

    /**
     * The child adders get this adder's ShapeID, so the IDs they assign follow the sequence
     * advanced here.
     */
    public TableAdder(StyleManager styleManager, ShapeID shapeID, ShapeCount shapeCount, FillStyleBlipAdder fillStyleBlipAdder, ImageBlipAdder imageBlipAdder, EngineForPPT engine, PowerPointerFile pptFile, CheckboxAdder checkboxAdder) {
        super(styleManager, shapeID);

        this.shapeCount = shapeCount;
        this.checkboxAdder = checkboxAdder;

        cellAdder = new CellAdder(styleManager, shapeID, fillStyleBlipAdder, imageBlipAdder, engine, pptFile);
        cellLineAdder = new CellLineAdder(styleManager, shapeID, shapeCount);
    }

    // @override ControlAdder
    @Override
    public void setPageLeftTopMargin(DocumentPage page) {
        // The inherited margins feed the group's bounds here while the child adders keep their own
        // copies, so all three are updated together.
        super.setPageLeftTopMargin(page);

        cellAdder.setPageLeftTopMargin(page);
        cellLineAdder.setPageLeftTopMargin(page);
    }

    /**
     * Only cell content uses the page's image list; the group shape and the lines do not.
     */
    public void setPageImageList(DocumentPage page) {
        cellAdder.setPageImageList(page);
    }

    /**
     * setInformation runs first because addTable reads area and table; checkboxes are added only
     * after the whole table group is attached to the page.
     */
    public void add(DocumentTable table) {
        setInformation(table);
        addTable();

        addCheckboxInCell();
    }

    private void setInformation(DocumentTable table) {
        this.area = table.getRectInPage();
        // Clears the inherited styleLine so a value left from an earlier control is not carried
        // into this table.
        styleLine = null;
        this.table = table;
    }

    private void addTable() {
        // Group container whose children are, in order, the table-info shape, the cell shapes and
        // the line shapes; it joins the page's group only after all three are in place.
        Container officeArtSpgr = new Container(0x000F, 0, 0xF003);
        addOfficeArtSpForTableInfo(officeArtSpgr);
        addOfficeArtSpForCellWithoutLine(officeArtSpgr);
        addOfficeArtSpForCellLine(officeArtSpgr);
        getOfficeArtSpgrForPage().addChildRecord(officeArtSpgr);
    }

    private void addOfficeArtSpForTableInfo(Container officeArtSpgr) {
        Container officeArtSp = new Container(0x000F, 0, 0xF004);
        addOfficeArtFSPGRAtom(officeArtSp);
        addOfficeArtFSPAtom(officeArtSp);
        addOfficeArtFOPTAtom(officeArtSp);
        addOfficeArtTertiaryFOPTAtom(officeArtSp);
        addOfficeArtClientAnchorAtom(officeArtSp);
        officeArtSpgr.addChildRecord(officeArtSp);

        // Increased only after the FSP atom has read the current ID, so the group shape owns that
        // ID and the first cell gets the next one.
        shapeID.increase();
        shapeCount.increase();
    }

    private void addOfficeArtFSPGRAtom(Container officeArtSp) {
        AtomOfficeArtFSPGR officeArtFSPGR = new AtomOfficeArtFSPGR();
        // Page margins shift the page-relative rectangle before PPTUtil.rexToPPT converts units;
        // e.g. area.left 100 with pageLeftMargin 20 becomes rexToPPT(120).
        officeArtFSPGR.setxLeft(PPTUtil.rexToPPT(area.left + pageLeftMargin));
        officeArtFSPGR.setyTop(PPTUtil.rexToPPT(area.top + pageTopMargin));
        officeArtFSPGR.setxRight(PPTUtil.rexToPPT(area.right + pageLeftMargin));
        officeArtFSPGR.setyBottom(PPTUtil.rexToPPT(area.bottom + pageTopMargin));
        officeArtSp.addChildRecord(officeArtFSPGR);
    }

    private void addOfficeArtFSPAtom(Container officeArtSp) {
        AtomOfficeArtFSP shapeProp = new AtomOfficeArtFSP();
        shapeProp.setHeaderInstance(0);
        shapeProp.setSpid(shapeID.get());
        shapeProp.setHaveAnchor(true);
        // Flagged as a group shape that has an anchor, matching the FSPGR bounds and the client
        // anchor added in the same container.
        shapeProp.setGroup(true);
        officeArtSp.addChildRecord(shapeProp);
    }

    private void addOfficeArtFOPTAtom(Container officeArtSp) {
        AtomOfficeArtFOPT officeArtFOPT = new AtomOfficeArtFOPT();
        officeArtFOPT.addFOPTE(127, 0x01000100);
        officeArtSp.addChildRecord(officeArtFOPT);
    }

    private void addOfficeArtTertiaryFOPTAtom(Container officeArtSp) {
        AtomOfficeArtTertiaryFOPT officeArtTertiaryFOPT = new AtomOfficeArtTertiaryFOPT();
        officeArtTertiaryFOPT.addFOPTE(927, 0x00000001);
        // The complex property carries the row-height array built by getRowSizeBinaryData.
        officeArtTertiaryFOPT.addFOPTEWithComplexData(928, getRowSizeBinaryData(), true);
        officeArtSp.addChildRecord(officeArtTertiaryFOPT);
    }

    /**
     * Builds one 4-byte item per row, in row order; e.g. a 3-row table gives three items, each the
     * arranger's row height passed through PPTUtil.rexToPPT. A table with no rows gives an empty
     * array.
     */
    private byte[] getRowSizeBinaryData() {
        IMsoArray4Byte msoArray = new IMsoArray4Byte();
        int rowCount = table.getRowCount();
        for(int rowIndex = 0 ; rowIndex < rowCount ; rowIndex++)
            msoArray.addItem(PPTUtil.rexToPPT(table.getRowColArranger().getRowHeight(rowIndex)));
        return msoArray.transformBinary();
    }

    private void addOfficeArtSpForCellWithoutLine(Container officeArtSpgr) {

        // Cell shapes are added as children of this table's group container, not of the page.
        cellAdder.setTable(officeArtSpgr);

        int rowCount = table.getRowCount();
        int colCount = table.getColumnCount();

        DocumentTableCellNormal cell;
        for(int rowIndex = 0 ; rowIndex < rowCount ; rowIndex++) {
            for(int colIndex = 0 ; colIndex < colCount ; colIndex++) {
                cell = table.getTableCellNormal(rowIndex, colIndex);
                // Grid positions with no normal cell are skipped and use no shape ID.
                if(cell != null) {

                    cellAdder.addWithoutLine(cell);

                    // Each written cell takes exactly one ID, keeping the ID sequence in step with
                    // the cells actually added.
                    shapeID.increase();
                    shapeCount.increase();
                }
            }
        }
    }

    private void addOfficeArtSpForCellLine(Container officeArtSpgr) {

        // Runs after every cell fill shape has been added, so the line shapes come after all of
        // them in the group; this method itself changes neither shapeID nor shapeCount.
        cellLineAdder.setTable(officeArtSpgr, table);

        int rowCount = table.getRowCount();
        int colCount = table.getColumnCount();

        DocumentTableCellNormal cell;
        for(int rowIndex = 0 ; rowIndex < rowCount ; rowIndex++) {
            for(int colIndex = 0 ; colIndex < colCount ; colIndex++) {
                cell = table.getTableCellNormal(rowIndex, colIndex);
                if(cell != null) {

                    cellLineAdder.add(cell);
                }
            }
        }

    }

    private void addCheckboxInCell() {
        int rowCount = table.getRowCount();
        int colCount = table.getColumnCount();

        DocumentTableCellNormal cell;
        for(int rowIndex = 0 ; rowIndex < rowCount ; rowIndex++) {
            for(int colIndex = 0 ; colIndex < colCount ; colIndex++) {
                cell = table.getTableCellNormal(rowIndex, colIndex);
                // Only cells flagged as checkboxes are passed on, with the checkbox and the area
                // the cell reports for it.
                if(cell != null && cell.isCheckbox()) {

                    checkboxAdder.addForCell(cell.getDocumentCheckbox(), cell.getCheckboxArea());
                }
            }
        }
    }

}
