/*
 * Collects the grid an Excel sheet is cut into. As a one-pass processor visits a page's
 * subsections and controls, each exportable control's rectangle goes into a RowColArranger as row
 * and column boundaries, and the areas to merge go into MergedAreas, keyed by the current main
 * subsection and subsection index. Each coordinate goes through addCoordinate, so a subclass can
 * change which axis is used. After the pass, the exporter reads the results through
 * getRowColArranger and getMergingAreas, and clear resets both for the next run.
 */
package com.welnonor.clipreport.export.engine.excel.core.cellarranger;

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
import com.welnonor.clipreport.export.engine.excel.towpass.OnePassProcessor;
import com.welnonor.clipreport.export.engine.excel.towpass.TwoPassEngine;
import com.welnonor.clipreport.export.engine.excel.util.MergedAreas;
import com.welnonor.clipreport.export.engine.excel.util.RowColArranger;
import com.welnonor.clipreport.export.option.ExcelOption;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.server.common.utils.NullChecker;

public class CellArranger extends OnePassProcessor
{
    /**
     * Receives every boundary coordinate; the same arranger also snaps rectangles with
     * adjustError, so merge areas line up with the grid it builds.
     */
    protected RowColArranger rowcolArranger;

    /**
     * Areas to merge, each tagged with currentMainSubSection and subsectionIndex from the base
     * processor.
     */
    protected MergedAreas mergedAreas;

    protected ExcelOption option;

    public CellArranger(TwoPassEngine engine, ExcelOption option)
    {
        super(engine);
        rowcolArranger = new RowColArranger(option);
        mergedAreas = new MergedAreas();
        this.option = option;
    }

    @Override
    protected void processCurrentPage()
    {
        // Adding the page's content rectangle puts boundaries at the printable width and height,
        // so cells split at the page edge.
        if (option.isSplitCellAtPageSize())
        {
            addCoordinate(getPageArea());
        }
    }

    /**
     * Content size is the page size minus margins, with the origin at 0,0. For example, width 800
     * with left margin 50 and right margin 30 gives a width of 720.
     */
    private Rect getPageArea()
    {
        StylePage sp = engine.getStyleManager().forPage().getStyle(engine.getCurrentPage().getPageStyleKey());

        int width = sp.getWidth() - sp.getLeftMargin() - sp.getRightMargin();
        int height = sp.getHeight() - sp.getTopMargin() - sp.getBottomMargin();

        return new Rect(0, 0, width, height);
    }

    /**
     * Single entry point for coordinates; CellArrangerForAllPage overrides it to keep only
     * vertical boundaries.
     */
    protected void addCoordinate(Rect r)
    {
        rowcolArranger.addCoordinateWithAdjustingError(r);
    }

    @Override
    protected void processSubSection(DocumentSubSection subSection)
    {
        if (!ExportChecker.canExport(subSection, engine.getStyleManager()))
        {
            return;
        }

        addCoordinate(subSection.getArea());
    }

    @Override
    protected void processSubSectionInSubReport(DocumentReportControlSubSection subSection)
    {
        if (!ExportChecker.canExport(subSection, engine.getStyleManager()))
        {
            return;
        }

        // Subreport subsections use their rectangle within the page, not their own area.
        addCoordinate(subSection.getControlRectInPage());
    }

    @Override
    protected void processLine(DocumentLine line)
    {
        if (!ExportChecker.canExport(line, engine.getStyleManager()))
        {
            return;
        }

        // Only horizontal or vertical lines add boundaries. A rectangle 0 wide or 0 tall
        // qualifies, while a diagonal line with both sides nonzero adds nothing.
        if (line.getRectInPage().getWidth() == 0 || line.getRectInPage().getHeight() == 0)
        {
            addCoordinate(line.getRectInPage());
        }
    }

    @Override
    protected void processShape(DocumentShape shape)
    {
        if (!ExportChecker.canExport(shape, engine.getStyleManager()))
        {
            return;
        }

        addCoordinate(shape.getRectInPage());
    }

    @Override
    protected void processLabel(DocumentLabel label)
    {
        if (!ExportChecker.canExport(label, engine.getStyleManager()))
        {
            return;
        }

        // The rectangle is snapped once, and that same snapped value feeds both the grid and the
        // merge area, so their edges match exactly.
        Rect rect = rowcolArranger.adjustError(label.getRectInPage());
        addCoordinate(rect);
        // A merge needs the merge option, and also either the empty-cell option or text that
        // isValidText accepts.
        if (option.isMergeCell() && (option.isMergeEmptyCell() || label.getTextInfo().isValidText()))
        {
            mergedAreas.addArea(currentMainSubSection, subsectionIndex, rect);
        }
    }

    @Override
    protected void processInputImage(DocumentInputImage inputImage)
    {
        // Input controls are looked up by primary name in the document storage; the inherited
        // checkInputInstance decides whether they are handled at all.
        DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(inputImage.getPrimaryName());
        if (!checkInputInstance(inputInstance))
        {
            return;
        }

        // The image is attached before the export check, so a control that passes the instance
        // check gets its image even when its coordinates are not added.
        buildInputImage(inputImage);

        if (ExportChecker.canExport(inputImage, engine.getStyleManager()))
        {
            addCoordinate(inputImage.getRectInPage());
        }
    }

    @Override
    protected void processInput(DocumentInput input)
    {
        DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(input.getPrimaryName());
        if (!checkInputInstance(inputInstance))
        {
            return;
        }
        Rect rect = rowcolArranger.adjustError(input.getRectInPage());
        addCoordinate(rect);
        // Unlike labels, this merge area is added without consulting the merge options.
        mergedAreas.addArea(currentMainSubSection, subsectionIndex, rect);
    }

    @Override
    protected void processInputSign(DocumentInputSign inputSign)
    {
        DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(inputSign.getPrimaryName());
        if (!checkInputInstance(inputInstance))
        {
            return;
        }

        Rect rect = rowcolArranger.adjustError(inputSign.getRectInPage());
        addCoordinate(rect);
        mergedAreas.addArea(currentMainSubSection, subsectionIndex, rect);
    }

    @Override
    protected void processCalendar(DocumentCalendar calendar)
    {
        DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(calendar.getPrimaryName());
        if (!checkInputInstance(inputInstance))
        {
            return;
        }

        Rect rect = rowcolArranger.adjustError(calendar.getRectInPage());
        addCoordinate(rect);
        mergedAreas.addArea(currentMainSubSection, subsectionIndex, rect);

    }

    @Override
    protected void processInputSelectBox(DocumentInputSelectBox inputSelectBox)
    {
        DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(inputSelectBox.getPrimaryName());
        if (!checkInputInstance(inputInstance))
        {
            return;
        }

        Rect rect = rowcolArranger.adjustError(inputSelectBox.getRectInPage());
        addCoordinate(rect);
        mergedAreas.addArea(currentMainSubSection, subsectionIndex, rect);
    }

    @Override
    protected void processButton(DocumentButton button)
    {
        DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(button.getPrimaryName());
        if (!checkInputInstance(inputInstance))
        {
            return;
        }

        Rect rect = rowcolArranger.adjustError(button.getRectInPage());
        addCoordinate(rect);
        mergedAreas.addArea(currentMainSubSection, subsectionIndex, rect);
    }

    @Override
    protected void processInputCheckbox(DocumentInputCheckbox inputCheckbox)
    {
        // Checkboxes skip the export and instance checks. The check box's own rectangle is added
        // unsnapped, and the whole control snapped.
        Rect rect = rowcolArranger.adjustError(inputCheckbox.getRectInPage());
        addCoordinate(inputCheckbox.getCheckRect());
        addCoordinate(rect);

        if (inputCheckbox.isUseText())
        {
            Rect checkRect = inputCheckbox.getCheckRect();
            // The text area runs from the check box's right edge to the control's right edge over
            // the control's full height. For example, a control spanning 0 to 100 with the check
            // ending at 15 gives text from 15 to 100.
            Rect textRect = new Rect(checkRect.right, rect.top, rect.right, rect.bottom);
            mergedAreas.addArea(currentMainSubSection, subsectionIndex, textRect);
        }

    }

    @Override
    protected void processTable(DocumentTable table)
    {
        int rowCount = table.getRowCount();
        int colCount = table.getColumnCount();

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
        {
            for (int colIndex = 0; colIndex < colCount; colIndex++)
            {
                DocumentControlBase cell = table.getTableBaseCell(rowIndex, colIndex);
                // Only cells of type TableCell are used; cells of other types add neither
                // coordinates nor merge areas.
                if (cell.getType() == DocumentControlType.TableCell)
                {
                    DocumentTableCellNormal normalCell = (DocumentTableCellNormal) cell;
                    // The grid gets the raw cell rectangle, while the merge area below is snapped
                    // through adjustError.
                    addCoordinate(normalCell.getRectInPage());
                    if (option.isMergeCell() && (option.isMergeEmptyCell() || normalCell.getTextInfo().isValidText()))
                    {
                        mergedAreas.addArea(currentMainSubSection, subsectionIndex, rowcolArranger.adjustError(normalCell.getRectInPage()));
                    }
                }
            }
        }

    }

    @Override
    protected void processCrosstab(DocumentCrosstab crosstab)
    {
        int rowCount = crosstab.getRowCount();
        int colCount = crosstab.getColCount();

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
        {
            for (int colIndex = 0; colIndex < colCount; colIndex++)
            {
                DocumentControlBase cell = crosstab.getCrosstabCell(rowIndex, colIndex);
                // Same rule as tables: only TableCell-typed crosstab cells count, with raw
                // coordinates and snapped merge areas.
                if (cell.getType() == DocumentControlType.TableCell)
                {
                    DocumentCrosstabCellNormal normalCell = (DocumentCrosstabCellNormal) cell;
                    addCoordinate(normalCell.getRectInPage());
                    if (option.isMergeCell() && (option.isMergeEmptyCell() || normalCell.getTextInfo().isValidText()))
                    {
                        mergedAreas.addArea(currentMainSubSection, subsectionIndex, rowcolArranger.adjustError(normalCell.getRectInPage()));
                    }
                }
            }
        }

    }

    @Override
    protected void processBarcode(DocumentBarcode barcode)
    {
        // Emptiness is tested on the control's own rectangle, but the boundaries come from its
        // rectangle within the page.
        if (!barcode.getRect().isEmpty())
        {
            addCoordinate(barcode.getRectInPage());
        }

    }

    @Override
    protected void processCheckbox(DocumentCheckbox checkbox)
    {
        if (!checkbox.getRect().isEmpty())
        {
            addCoordinate(checkbox.getRectInPage());
        }

    }

    @Override
    protected void processChart(EngineConfig config, DocumentChartControl chart)
    {
        if (!chart.getRect().isEmpty())
        {
            addCoordinate(chart.getRectInPage());
        }
    }

    @Override
    protected void processVoiceEye(DocumentVoiceEye voiceEye)
    {
        if (!voiceEye.getRect().isEmpty())
        {
            addCoordinate(voiceEye.getRectInPage());
        }

    }

    @Override
    protected void processMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye)
    {
        if (!voiceEye.getRect().isEmpty())
        {
            addCoordinate(voiceEye.getRectInPage());
        }

    }

    @Override
    protected void processSign(DocumentSign sign)
    {
        if (!ExportChecker.canExport(sign, engine.getStyleManager()))
        {
            return;
        }

        addCoordinate(sign.getRectInPage());
    }

    /**
     * Drops all rows, columns and merge areas.
     */
    @Override
    public void clear()
    {
        rowcolArranger.deleteAllRowCol();
        mergedAreas.deleteAllArea();
    }

    public RowColArranger getRowColArranger()
    {
        return rowcolArranger;
    }

    public MergedAreas getMergingAreas()
    {
        return mergedAreas;
    }

    /**
     * Decodes the instance's "image" value as Base64 and attaches it to the control as ImageData.
     */
    private void buildInputImage(DocumentInputImage inputImage)
    {
        // This lookup goes through DocumentInstance.getInputInstance rather than the storage
        // lookup the caller used.
        DocumentInstance inputInstance = DocumentInstance.getInputInstance(getDocument(), inputImage);
        String base64IamgeData = null;
        if (inputInstance != null)
        {
            base64IamgeData = inputInstance.getValue("image");
        }

        if (inputInstance == null)
        {
            return;
        }

        Object isVisible = inputInstance.get("visible");

        // Stops when NullChecker.checkBooleanObject rejects the "visible" value, so the control
        // keeps whatever image it already had.
        if (!NullChecker.checkBooleanObject(isVisible))
        {
            return;
        }

        // An empty string stops here.
        if ("".equals(base64IamgeData))
        {
            return;
        }

        byte[] imageByte = Base64.decodeBase64(base64IamgeData);

        try
        {
            ImageData data;
            data = new ImageData();

            data.readFromBinary(imageByte, null);
            inputImage.setImage(data);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
