/*
 * Collects the row and column boundaries and mergeable areas needed to lay a report page onto a
 * spreadsheet grid, as one pass of a two-pass export. The pass framework calls a process method
 * for the current page, each subsection and each control. Each one usually checks exportability
 * first, then feeds the control's page rectangle to the shared RowColArranger. For labels, normal
 * table and crosstab cells, and the input controls, it also records a rectangle in MergedAreas
 * under the current main subsection and subsection index. Both collections accumulate across calls
 * until clear() empties them, and the getters expose them.
 */
package com.welnonor.clipreport.export.engine.excelx.core.cellarranger;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.DocumentInputSign;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.excelx.towpass.OnePassProcessor;
import com.welnonor.clipreport.export.engine.excelx.towpass.TwoPassEngine;
import com.welnonor.clipreport.export.engine.excelx.util.MergedAreas;
import com.welnonor.clipreport.export.engine.excelx.util.RowColArranger;
import com.welnonor.clipreport.export.option.ExcelXOption;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.server.common.utils.NullChecker;

public class CellArranger extends OnePassProcessor {

    /**
     * Accumulates every coordinate fed through addCoordinate; built from the same export options
     * and used directly by subclasses, which change how coordinates are added.
     */
    protected RowColArranger rowcolArranger;
    /**
     * Rectangles to be merged into single cells, each stored with the main subsection and
     * subsection index current when it was added.
     */
    protected MergedAreas mergedAreas;
    protected ExcelXOption option;

    public CellArranger(TwoPassEngine context, ExcelXOption option) {
        super(context);
        rowcolArranger = new RowColArranger(option);
        mergedAreas = new MergedAreas();
        this.option = option;
    }

    /**
     * Runs per page; with the split-at-page-size option on, the page's printable area becomes a
     * set of grid boundaries, so cells also break at the page content edges.
     */
    @Override
    protected void processCurrentPage() {

        // pageSize만큼 넣을 경우
        if (option.isSplitCellAtPageSize()) addCoordinate(getPageArea());
    }

    /**
     * Derives the printable size from the current page's style, for example a page 800 wide with
     * left and right margins of 50 gives 800 - 50 - 50 = 700; height is found the same way, and
     * the area is placed at the origin rather than at the margin offset.
     */
    private Rect getPageArea() {
        StylePage sp = engine.getStyleManager().forPage().getStyle(engine.getCurrentPage().getPageStyleKey());
        int width = sp.getWidth() - sp.getLeftMargin() - sp.getRightMargin();
        int height = sp.getHeight() - sp.getTopMargin() - sp.getBottomMargin();
        return new Rect(0, 0, width, height);
    }

    /**
     * Single entry point for grid coordinates; every process method goes through it, so overriding
     * it changes what every control contributes.
     */
    protected void addCoordinate(Rect r) {
        rowcolArranger.addCoordinateWithAdjustingError(r);
    }


    @Override
    protected void processSubSection(DocumentSubSection subSection) {
        // Subsections contribute their area; the subreport variant below uses the control
        // rectangle in page coordinates instead.
        if (ExportChecker.canExport(subSection, engine.getStyleManager())) addCoordinate(subSection.getArea());
    }

    @Override
    protected void processSubSectionInSubReport(DocumentReportControlSubSection subSection) {
        if (ExportChecker.canExport(subSection, engine.getStyleManager())) addCoordinate(subSection.getControlRectInPage());
    }

    @Override
    protected void processLine(DocumentLine line) {
        if (ExportChecker.canExport(line, engine.getStyleManager())) {

            // Only horizontal or vertical lines, with zero width or zero height, add boundaries; a
            // diagonal line contributes nothing.
            if (line.getRectInPage().getWidth() == 0 || line.getRectInPage().getHeight() == 0) addCoordinate(line.getRectInPage());
        }
    }

    @Override
    protected void processShape(DocumentShape shape) {
        if (ExportChecker.canExport(shape, engine.getStyleManager())) addCoordinate(shape.getRectInPage());
    }

    @Override
    protected void processLabel(DocumentLabel label) {
        if (ExportChecker.canExport(label, engine.getStyleManager())) {
            // The rectangle is adjusted once and the same adjusted value goes to both the grid and
            // the merged area, so the merged area lines up with the boundaries built from it.
            Rect rect = rowcolArranger.adjustError(label.getRectInPage());
            addCoordinate(rect);

            // Merged only when merging is enabled, and then only if empty cells are also merged or
            // the label has valid text.
            if (option.isMergeCell() && (option.isMergeEmptyCell() || label.getTextInfo().isValidText())) mergedAreas.addArea(currentMainSubSection, subsectionIndex, rect);
        }
    }

    @Override
    protected void processTable(DocumentTable table) {
        int rowCount = table.getRowCount();
        int colCount = table.getColumnCount();

        // Visits every row and column position of the table; positions that yield null or a
        // control of another type are skipped.
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            for (int colIndex = 0; colIndex < colCount; colIndex++) {

                DocumentControlBase cell = table.getTableBaseCell(rowIndex, colIndex);
                if (cell != null && cell.getType() == DocumentControlType.TableCell) {
                    DocumentTableCellNormal normalCell = (DocumentTableCellNormal) cell;
                    addCoordinate(normalCell.getRectInPage());
                    // Same merge rule as for labels; the raw rectangle goes to addCoordinate,
                    // while the merged area gets an adjusted copy.
                    if (option.isMergeCell() && (option.isMergeEmptyCell() || normalCell.getTextInfo().isValidText())) mergedAreas.addArea(currentMainSubSection, subsectionIndex, rowcolArranger.adjustError(normalCell.getRectInPage()));
                }
            }
        }
    }

    @Override
    protected void processCrosstab(DocumentCrosstab crosstab) {
        int colCount = crosstab.getColCount();
        int rowCount = crosstab.getRowCount();

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            for (int colIndex = 0; colIndex < colCount; colIndex++) {

                // Same pattern as tables, taking each position's cell from the crosstab; only
                // normal cells contribute.
                DocumentControlBase cell = crosstab.getCrosstabCell(rowIndex, colIndex);
                if (cell.getType() == DocumentControlType.TableCell) {
                    DocumentCrosstabCellNormal normalCell = (DocumentCrosstabCellNormal) cell;
                    addCoordinate(normalCell.getRectInPage());
                    if (option.isMergeCell() && (option.isMergeEmptyCell() || normalCell.getTextInfo().isValidText())) mergedAreas.addArea(currentMainSubSection, subsectionIndex, rowcolArranger.adjustError(normalCell.getRectInPage()));
                }

            }
        }
    }

    @Override
    protected void processBarcode(DocumentBarcode barcode) {
        // Barcodes, checkboxes, charts and the voice controls below are added only when their own
        // rect is non-empty; no exportability check is made and none of them records a merged
        // area.
        if (!barcode.getRect().isEmpty()) addCoordinate(barcode.getRectInPage());
    }

    @Override
    protected void processCheckbox(DocumentCheckbox checkbox) {
        if (!checkbox.getRect().isEmpty()) addCoordinate(checkbox.getRectInPage());
    }

    @Override
    protected void processChart(EngineConfig config, DocumentChartControl chart) {
        if (!chart.getRect().isEmpty()) addCoordinate(chart.getRectInPage());
    }

    @Override
    protected void processVoiceEye(DocumentVoiceEye voiceEye) {
        if (!voiceEye.getRect().isEmpty()) addCoordinate(voiceEye.getRectInPage());
    }

    @Override
    protected void processMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye) {
        if (!voiceEye.getRect().isEmpty()) addCoordinate(voiceEye.getRectInPage());
    }

    @Override
    protected void processSign(DocumentSign sign) {
        // Signs are filtered by exportability like labels and shapes, but never create a merged
        // area.
        if (ExportChecker.canExport(sign, engine.getStyleManager())) addCoordinate(sign.getRectInPage());
    }

    @Override
    public void clear() {
        rowcolArranger.deleteAllRowCol();
        mergedAreas.deleteAllArea();
    }

    public RowColArranger getRowColArranger() {
        return rowcolArranger;
    }

    public MergedAreas getMergingAreas() {
        return mergedAreas;
    }

    /**
     * Input Control
     */
    @Override
    protected void processInput(DocumentInput input) {

        // Looks up the form data instance by the control's primary name; the inherited
        // checkInputInstance decides whether the control is processed at all.
        DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(input.getPrimaryName());
        if (!checkInputInstance(inputInstance)) {
            return;
        }
        Rect rect = rowcolArranger.adjustError(input.getRectInPage());
        addCoordinate(rect);

        // Recorded as a merged area whatever the merge-cell option says, unlike labels and table
        // cells.
        mergedAreas.addArea(currentMainSubSection, subsectionIndex, rect);
    }

    /**
     * Input Control
     */
    @Override
    protected void processInputSign(DocumentInputSign inputSign) {
        // Same lookup, adjustment and unconditional merged area as plain inputs.
        DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(inputSign.getPrimaryName());
        if (!checkInputInstance(inputInstance)) {
            return;
        }
        
        Rect rect = rowcolArranger.adjustError(inputSign.getRectInPage());
        addCoordinate(rect);

        mergedAreas.addArea(currentMainSubSection, subsectionIndex, rect);
    }

    /**
     * Input Control
     */
    @Override
    protected void processInputCheckbox(DocumentInputCheckbox inputCheckbox) {

        // The check box part is added unadjusted, so its edges also become boundaries; the whole
        // control is then adjusted and added as well.
        addCoordinate(inputCheckbox.getCheckRect());

        Rect rect = rowcolArranger.adjustError(inputCheckbox.getRectInPage());
        addCoordinate(rect);

        if (inputCheckbox.isUseText()) {
            Rect checkRect = inputCheckbox.getCheckRect();
            // The text area runs from the check box's right edge to the control's right edge over
            // the control's height; with a check rect whose right is 20 and a control rect of
            // 0,0,100,30 it is 20,0,100,30. Without text nothing is merged.
            Rect textRect = new Rect(checkRect.right, rect.top, rect.right, rect.bottom);
            mergedAreas.addArea(currentMainSubSection, subsectionIndex, textRect);
        }
    }

    /**
     * Input Control
     */
    @Override
    protected void processButton(DocumentButton inputButton) {
        // Buttons, select boxes and calendars follow the plain input path: instance check, adjust,
        // add, and record the merged area.
        DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(inputButton.getPrimaryName());
        if (!checkInputInstance(inputInstance)) {
            return;
        }
        
        Rect rect = rowcolArranger.adjustError(inputButton.getRectInPage());
        addCoordinate(rect);
        mergedAreas.addArea(currentMainSubSection, subsectionIndex, rect);
    }

    @Override
    protected void processInputSelectBox(DocumentInputSelectBox inputSelectBox) {
        DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(inputSelectBox.getPrimaryName());
        if (!checkInputInstance(inputInstance)) {
            return;
        }
        
        Rect rect = rowcolArranger.adjustError(inputSelectBox.getRectInPage());
        addCoordinate(rect);
        mergedAreas.addArea(currentMainSubSection, subsectionIndex, rect);
    }

    @Override
    protected void processCalendar(DocumentCalendar calendar) {
        DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(calendar.getPrimaryName());
        if (!checkInputInstance(inputInstance)) {
            return;
        }
        
        Rect rect = rowcolArranger.adjustError(calendar.getRectInPage());
        addCoordinate(rect);
        mergedAreas.addArea(currentMainSubSection, subsectionIndex, rect);
    }

    @Override
    protected void processInputImage(DocumentInputImage inputImage) {
        DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(inputImage.getPrimaryName());
        if (!checkInputInstance(inputInstance)) {
            return;
        }

        // The image is decoded and attached before the exportability check, so the control carries
        // its data whether or not its coordinates are then added; no merged area is recorded.
        buildInputImage(inputImage);

        if (ExportChecker.canExport(inputImage, engine.getStyleManager())) addCoordinate(inputImage.getRectInPage());
    }

    /**
     * Loads the instance's base64 image value into the control; stops without change when there is
     * no instance, the visible value fails NullChecker's boolean check, or the value is an empty
     * string.
     */
    private void buildInputImage(DocumentInputImage inputImage) {
        DocumentInstance inputInstance = DocumentInstance.getInputInstance(getDocument(), inputImage);

        String base64IamgeData = null;
        if (inputInstance != null) {
            base64IamgeData = inputInstance.getValue("image");
        } else {
            return;
        }

        Object isVisible = inputInstance.get("visible");
        if (!NullChecker.checkBooleanObject(isVisible)) {
            return;
        }
        if ("".equals(base64IamgeData))
            return;

        byte[] imageByte = Base64.decodeBase64(base64IamgeData);

        ImageData data;
        try {
            data = new ImageData();
            data.readFromBinary(imageByte, null);

            inputImage.setImage(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
