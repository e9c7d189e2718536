/*
 * Converts each report page into native objects of the output document when the Normal export
 * method is chosen. The base engine runs the page cycle and calls the export hooks. This subclass
 * builds one adder per object kind at document start. At each page start it opens a section and a
 * page paragraph, then hands that paragraph, the page style and the page image list to the adders.
 * Each hook filters its object, moves to a fresh page paragraph once more than 240 objects sit in
 * the current one, and delegates to an adder. Input controls are first resolved against their
 * stored instance values and rebuilt as labels, checkboxes, signs or shapes that go through those
 * same hooks.
 */
package com.welnonor.clipreport.export.engine.hwp;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.HWPExportMethod;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.DocumentInputSign;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.DocumentTextBox;
import com.welnonor.clipreport.document.control.InputAble;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.common.CalendarManager;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.SelectBoxManager;
import com.welnonor.clipreport.export.engine.hwp.control.BarcodeAdder;
import com.welnonor.clipreport.export.engine.hwp.control.ChartAdder;
import com.welnonor.clipreport.export.engine.hwp.control.CheckboxAdder;
import com.welnonor.clipreport.export.engine.hwp.control.LabelAdder;
import com.welnonor.clipreport.export.engine.hwp.control.LineAdder;
import com.welnonor.clipreport.export.engine.hwp.control.MarkAnyVoiceAdder;
import com.welnonor.clipreport.export.engine.hwp.control.ShapeAdder;
import com.welnonor.clipreport.export.engine.hwp.control.VoiceEyeAdder;
import com.welnonor.clipreport.export.engine.hwp.control.crosstab.CrosstabAdder;
import com.welnonor.clipreport.export.engine.hwp.control.table.TableAdder;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONArray;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

public class EngineWithNormal extends EngineCommon {
    /**
     * One adder per object kind; all are created in startDocument and receive a new target
     * paragraph from addPageParagraph, so no export hook can run before startDocument and
     * startPage.
     */
    private LineAdder lineAdder;
    private ShapeAdder shapeAdder;
    private LabelAdder labelAdder;
    private BarcodeAdder barcodeAdder;
    private CheckboxAdder checkboxAdder;
    private TableAdder tableAdder;
    private ChartAdder chartAdder;
    private CrosstabAdder crosstabAdder;
    private VoiceEyeAdder voiceEyeAdder;
    private MarkAnyVoiceAdder markAnyVoiceAdder;

    public EngineWithNormal(OutputStream os) {
        super(os);
    }

    @Override
    public void startDocument(Document document) {
        // The base call comes first because it sets up option, objectIDZOrder, the style manager
        // and the shared commonObjectAdder and paragraphAdder that every adder constructor below
        // takes.
        super.startDocument(document);

        this.lineAdder = new LineAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder);
        this.shapeAdder = new ShapeAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder);
        this.labelAdder = new LabelAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder, paragraphAdder, this);
        this.barcodeAdder = new BarcodeAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder);
        this.checkboxAdder = new CheckboxAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder);
        // The table adder is handed the checkbox adder built on the line above, so that line must
        // stay before this one.
        this.tableAdder = new TableAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder, paragraphAdder, checkboxAdder, this);
        this.chartAdder = new ChartAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder);
        this.crosstabAdder = new CrosstabAdder(option, objectIDZOrder, getStyleManager(), paragraphAdder, commonObjectAdder);
        this.voiceEyeAdder = new VoiceEyeAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder);
        this.markAnyVoiceAdder = new MarkAnyVoiceAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder);
    }

    @Override
    protected void startPage() {
        // The counter limits how many objects go into one page paragraph; a new page starts it
        // from zero again.
        objectCountInPageParagraph = 0;
        // The section for the page is opened before its first paragraph so that the paragraph
        // lands inside it.
        pageAdder.addSection(getCurrentPage(), firstPage);
        addPageParagraph();

        setPageStyle();
        setPageImageList();
        // Z-order numbering restarts for every page, after the adders have been pointed at the new
        // page.
        objectIDZOrder.resetZOrder();
    }

    /**
     * Opens a new page paragraph and points the adders at it, so later objects go into it instead
     * of the full one. The counter is cleared here too, because the 240 limit in the export hooks
     * also calls this method in the middle of a page.
     */
    private void addPageParagraph() {
        objectCountInPageParagraph = 0;

        pageAdder.addPageParagraph();
        lineAdder.setPageParagraph(pageAdder.getPageParagraph());
        shapeAdder.setPageParagraph(pageAdder.getPageParagraph());
        labelAdder.setPageParagraph(pageAdder.getPageParagraph());
        barcodeAdder.setPageParagraph(pageAdder.getPageParagraph());
        checkboxAdder.setPageParagraph(pageAdder.getPageParagraph());
        tableAdder.setPageParagraph(pageAdder.getPageParagraph());
        chartAdder.setPageParagraph(pageAdder.getPageParagraph());
        crosstabAdder.setPageParagraph(pageAdder.getPageParagraph());
        voiceEyeAdder.setPageParagraph(pageAdder.getPageParagraph());
    }

    /**
     * Passes the current page to the adders so each can pick up its page-level style before
     * objects are added.
     */
    private void setPageStyle() {
        lineAdder.setPageStyle(getCurrentPage());
        shapeAdder.setPageStyle(getCurrentPage());
        labelAdder.setPageStyle(getCurrentPage());
        barcodeAdder.setPageStyle(getCurrentPage());
        checkboxAdder.setPageStyle(getCurrentPage());
        tableAdder.setPageStyle(getCurrentPage());
        chartAdder.setPageStyle(getCurrentPage());
        crosstabAdder.setPageStyle(getCurrentPage());
        voiceEyeAdder.setPageStyle(getCurrentPage());
    }

    /**
     * Only the label, table and crosstab adders get the page image list.
     */
    private void setPageImageList() {
        labelAdder.setPageImageList(getCurrentPage().getImageList());
        tableAdder.setPageImageList(getCurrentPage().getImageList());
        crosstabAdder.setPageImageList(getCurrentPage().getImageList());
    }

    //region export object

    @Override
    protected void exportSubSection(DocumentSubSection subSection) {
        // Every hook in this region returns at once unless the export method is Normal, so objects
        // are emitted only on that path.
        if (option.getExportMethod() != HWPExportMethod.Normal) {
            return;
        }

        // Objects that ExportChecker rejects for the current styles are dropped without touching
        // the counter.
        if (!ExportChecker.canExport(subSection, getStyleManager())) {
            return;
        }

        // The count goes over 240 after 241 objects, so each page paragraph holds at most 241
        // objects before the next one is opened.
        if (objectCountInPageParagraph > 240) {
            addPageParagraph();
        }

        // Subsections are drawn as shapes through the shape adder.
        shapeAdder.addSubSection(subSection);
        objectCountInPageParagraph++;
    }

    @Override
    protected void exportLine(DocumentLine line) {
        if (option.getExportMethod() != HWPExportMethod.Normal) {
            return;
        }

        if (!ExportChecker.canExport(line, getStyleManager())) {
            return;
        }

        if (objectCountInPageParagraph > 240) {
            addPageParagraph();
        }

        lineAdder.add(line);
        objectCountInPageParagraph++;
    }

    @Override
    protected void exportShape(DocumentShape shape) {
        if (option.getExportMethod() != HWPExportMethod.Normal) {
            return;
        }

        if (!ExportChecker.canExport(shape, getStyleManager())) {
            return;
        }

        if (objectCountInPageParagraph > 240) {
            addPageParagraph();
        }

        shapeAdder.addShape(shape);
        objectCountInPageParagraph++;
    }

    @Override
    protected void exportLabel(DocumentLabel label) {
        if (option.getExportMethod() != HWPExportMethod.Normal) {
            return;
        }

        if (!ExportChecker.canExport(label, getStyleManager())) {
            return;
        }

        if (objectCountInPageParagraph > 240) {
            addPageParagraph();
        }

        labelAdder.add(label);
        objectCountInPageParagraph++;
    }

    @Override
    protected void exportTable(DocumentTable table) {
        // Unlike the other hooks here, this one has no export-method or ExportChecker test. With
        // table merging on, only the merged table is written, and nothing is written when no
        // merged table exists; otherwise the table itself is written.
        if (option.isMergeTable()) {
            if (table.getMergedTableForExport() != null) {
                if (objectCountInPageParagraph > 240) {
                    addPageParagraph();
                }
                // Empty rows are removed from the merged table before the adder lays it out.
                table.getMergedTableForExport().rowEmptyClear();
                tableAdder.add(table.getMergedTableForExport());
                objectCountInPageParagraph++;
            }
        } else {
            if (objectCountInPageParagraph > 240) {
                addPageParagraph();
            }
            // The same empty-row removal runs on the unmerged table.
            table.rowEmptyClear();
            tableAdder.add(table);
            objectCountInPageParagraph++;
        }
    }

    /**
     * Crosstabs skip ExportChecker and go straight to their adder after the method and
     * paragraph-limit checks.
     */
    @Override
    protected void exportCrosstab(DocumentCrosstab crosstab) {
        if (option.getExportMethod() != HWPExportMethod.Normal) {
            return;
        }

        if (objectCountInPageParagraph > 240) {
            addPageParagraph();
        }

        crosstabAdder.add(crosstab);
        objectCountInPageParagraph++;
    }

    //endregion

    //region control object

    @Override
    protected void exportBarcode(DocumentBarcode barcode) {
        // Barcodes, checkboxes, charts and the two voice-code controls below are skipped when
        // their rect is empty, instead of being tested by ExportChecker.
        if (option.getExportMethod() != HWPExportMethod.Normal) {
            return;
        }

        if (barcode.getRect().isEmpty()) {
            return;
        }

        if (objectCountInPageParagraph > 240) {
            addPageParagraph();
        }

        // The barcode and chart adders also take config, which the other adders do not get.
        barcodeAdder.add(barcode, config);
        objectCountInPageParagraph++;
    }

    @Override
    protected void exportCheckbox(DocumentCheckbox checkbox) {
        if (option.getExportMethod() != HWPExportMethod.Normal) {
            return;
        }

        if (checkbox.getRect().isEmpty()) {
            return;
        }

        if (objectCountInPageParagraph > 240) {
            addPageParagraph();
        }

        checkboxAdder.add(checkbox);
        objectCountInPageParagraph++;
    }

    @Override
    protected void exportChart(DocumentChartControl chart) {
        if (option.getExportMethod() != HWPExportMethod.Normal) {
            return;
        }

        if (chart.getRect().isEmpty()) {
            return;
        }

        if (objectCountInPageParagraph > 240) {
            addPageParagraph();
        }

        chartAdder.add(config, chart);
        objectCountInPageParagraph++;
    }

    /**
     * Subreports are written in two passes: first every subsection's own shape, then the controls
     * of every subsection. This way all section shapes are added before any control content, so a
     * later section's shape is never added after an earlier section's controls.
     */
    @Override
    protected void exportSubReport(DocumentReportControl reportControl) {
        int count = reportControl.getSubSectionCount();
        for (int index = 0; index < count; index++) {
            DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
            exportSubReportSection(subSection);
        }

        for (int index = 0; index < count; index++) {
            DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
            // The second argument passed here is 0.
            exportControlsInSubSection(subSection, 0);
        }
    }

    /**
     * Works like exportSubSection, but positions the shape with the rect the subsection occupies
     * on the page.
     */
    private void exportSubReportSection(DocumentReportControlSubSection subSection) {
        if (option.getExportMethod() != HWPExportMethod.Normal) {
            return;
        }

        if (!ExportChecker.canExport(subSection, getStyleManager())) {
            return;
        }

        if (objectCountInPageParagraph > 240) {
            addPageParagraph();
        }
        shapeAdder.addSubSection(subSection, subSection.getControlRectInPage());
        objectCountInPageParagraph++;
    }

    @Override
    protected void exportSign(DocumentSign sign) {
        if (option.getExportMethod() != HWPExportMethod.Normal) {
            return;
        }

        if (!ExportChecker.canExport(sign, getStyleManager())) {
            return;
        }

        if (objectCountInPageParagraph > 240) {
            addPageParagraph();
        }

        // A sign is written through the shape adder, the same way as a plain shape.
        shapeAdder.addShape(sign);
        objectCountInPageParagraph++;
    }

    @Override
    protected void exportVoiceEye(DocumentVoiceEye voiceEye) {
        if (option.getExportMethod() != HWPExportMethod.Normal) {
            return;
        }

        if (voiceEye.getRect().isEmpty()) {
            return;
        }

        if (objectCountInPageParagraph > 240) {
            addPageParagraph();
        }

        voiceEyeAdder.add(voiceEye);
        objectCountInPageParagraph++;
    }

    @Override
    protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye) {
        if (option.getExportMethod() != HWPExportMethod.Normal) {
            return;
        }

        if (voiceEye.getRect().isEmpty()) {
            return;
        }

        if (objectCountInPageParagraph > 240) {
            addPageParagraph();
        }

        markAnyVoiceAdder.add(voiceEye);
        objectCountInPageParagraph++;
    }

    //endregion

    // region input object

    @Override
    protected void exportInput(DocumentInput input) {
        // The instance stored for this input holds its live values. Its value replaces the control
        // text, then the text layout is rebuilt with the autoSizeFont flag before the control is
        // written as a label.
        DocumentInstance inputInstance = getInputInstance(document, input);

        Object objAutoSizeFont = inputInstance.get("autoSizeFont");

        input.getTextInfo().setText(inputInstance.getValue("value"));
        // The autoSizeFont flag counts as set only when it is a Boolean true; a missing or
        // non-Boolean value turns it off.
        PageTextBuilder.update(input, styleManager, config, false, checkBooleanObject(objAutoSizeFont));
        copyAndExportLabel(input);
    }


    @Override
    protected void exportInputCheckbox(DocumentInputCheckbox inputCheckbox) {
        // A checkbox with no stored instance produces nothing.
        DocumentInstance inputInstance = getInputInstance(document, inputCheckbox);
        if (inputInstance == null) {
            return;
        }

        // A hidden checkbox draws no box. If it shows text, both left edges are still moved right
        // by the check size, so the text keeps the place it would have beside a visible box.
        if (checkBooleanObject(inputInstance.get("visible"))) {
            drawVisibleInputCheckbox(inputInstance, inputCheckbox);
        } else {
            if (inputCheckbox.isUseText()) {

                inputCheckbox.getRect().setLeft(inputCheckbox.getRectInPage().left = inputCheckbox.getRectInPage().left + inputCheckbox.getCheckSize());
            }
        }

        // Text is written as a separate label only when the checkbox is set to show text, whether
        // or not the box itself is visible.
        if (inputCheckbox.isUseText()) {
            copyAndExportLabel(inputCheckbox);
        }
    }

    /**
     * Builds a stand-alone DocumentCheckbox for the check area and writes it through
     * exportCheckbox, so the same Normal-method and empty-rect rules apply.
     */
    private void drawVisibleInputCheckbox(DocumentInstance inputInstance, DocumentInputCheckbox inputCheckbox) {

        Rect area = inputCheckbox.getRectInPage();
        int checkSize = inputCheckbox.getCheckSize();
        Rect checkRect = null;

        // With text, the check area is a checkSize square at the left edge, centred vertically,
        // and the control's left edge moves right past it. Without text, the whole control area is
        // the check area.
        if (inputCheckbox.isUseText()) {
            checkRect = new Rect(0, 0, checkSize, checkSize);
            // 체크 영역이 세로 가운데에 위치 할 수 있도록 계산함
            float top = area.top + (float) (area.getHeight() - (int) checkSize) / 2.0F;
            checkRect.offset(area.left, (int) top);
            // control rectInPage 수정
            inputCheckbox.getRectInPage().setLeft(inputCheckbox.getRectInPage().left + inputCheckbox.getCheckSize());
            // 체크박스 생성의 위치 수정
            inputCheckbox.getRect().setLeft(area.left += inputCheckbox.getCheckSize());
        } else {
            checkRect = area;
        }

        // The control's outline is cleared, so only the generated checkbox and label appear.
        inputCheckbox.setOutterlineStyleKey(getNoneutterlineKey());

        String checked = inputInstance.getValue("checked");
        String imageType = inputInstance.getValue("imageType");
        String imagePath = "";

        // The check image is set only when the stored value is exactly "true"; otherwise the path
        // stays empty.
        if ("true".equals(checked)) {
            imagePath = getCheckedImagePath(imageType);
        }

        DocumentCheckbox checkbox = new DocumentCheckbox();
        checkbox.setImageFilePath(imagePath);
        checkbox.setRect(checkRect);
        // The checkbox state uses the same exact "true" test as the image choice above.
        checkbox.setCheckValue(checked.contentEquals("true"));
        exportCheckbox(checkbox);
    }

    /**
     * An imageType of "check" picks the check image and any other value picks the radio image. In
     * both cases the loaded image data's path is preferred over the plain path set on the
     * document.
     */
    private String getCheckedImagePath(String imageType) {
        if ("check".equals(imageType)) {
            if (document.getCheckImageData() != null) {
                return document.getCheckImageData().getRealImagePath();
            } else {
                return document.getCheckImagePath();
            }
        } else {
            if (document.getRadioImageData() != null) {
                return document.getRadioImageData().getRealImagePath();
            } else {
                return document.getRadioImagePath();
            }
        }
    }

    @Override
    protected void exportInputSign(DocumentInputSign inputSign) {
        // A sign can come from two sources. A stored BufferedImage is used directly; otherwise a
        // Base64 string under "image" is decoded. Either way nothing is written unless "visible"
        // is a Boolean true.
        DocumentInstance signInstance = getInputInstance(document, inputSign);
        if (signInstance == null) {
            return;
        }
        Object o = signInstance.get("bufferedimage");
        if (o != null) {
            Object isVisible = signInstance.get("visible");
            if (!checkBooleanObject(isVisible))
                return;

            ImageData data = new ImageData();
            data.setImage((BufferedImage) o);
            inputSign.setImage(data);
            // On this path the background style key is left as it is.
            exportSign(inputSign);
        } else {
            String base64IamgeData = signInstance.getValue("image");

            Object isVisible = signInstance.get("visible");
            if (!checkBooleanObject(isVisible))
                return;

            // An empty string skips decoding, but the sign is still written below with whatever
            // image it already has.
            if (!"".equals(base64IamgeData)) {
                byte[] imageByte = Base64.decodeBase64(base64IamgeData);
                try {
                    ImageData data = new ImageData();
                    data.readFromBinary(imageByte, null);
                    inputSign.setImage(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A transparent background lets the sign image show over what lies underneath.
            inputSign.setBackgroundStyleKey(getTransparentBackgroundKey());
            exportSign(inputSign);
        }
    }

    @Override
    protected void exportInputImage(DocumentInputImage inputImage) {
        // An image input is written only when its instance exists, "visible" is a Boolean true and
        // "image" holds non-empty Base64 data. The control is then written as a shape with a
        // transparent background.
        DocumentInstance inputInstance = getInputInstance(document, inputImage);
        if (inputInstance == null) {
            return;
        }
        String base64IamgeData = inputInstance.getValue("image");

        Object isVisible = inputInstance.get("visible");
        if (!checkBooleanObject(isVisible))
            return;

        if ("".equals(base64IamgeData)) {
            return;
        }

        byte[] imageByte = Base64.decodeBase64(base64IamgeData);
        try {
            ImageData data = new ImageData();
            data.readFromBinary(imageByte, null);
            inputImage.setImage(data);
            inputImage.setBackgroundStyleKey(getTransparentBackgroundKey());
            exportShape(inputImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void exportInputCalendar(DocumentCalendar inputCalender) {
        DocumentInstance inputInstance = getInputInstance(document, inputCalender);
        if (inputInstance == null) {
            return;
        }

        Object isVisible = inputInstance.get("visible");
        // Unlike checkBooleanObject, this cast expects "visible" to be a Boolean whenever it is
        // present; a value of another type throws ClassCastException.
        if (isVisible == null || (boolean) isVisible == false) {
            return;
        }

        String yearValue = inputInstance.getValue("yearValue");
        String monthValue = inputInstance.getValue("monthValue");
        String dayValue = inputInstance.getValue("dayValue");

        // These values are cast to Long, so the instance must store them as Long objects; a
        // missing value throws NullPointerException when unboxed.
        long displayType = (long) inputInstance.get("displayType");
        long formatType = (long) inputInstance.get("formatType");
        String controlID = (String) inputInstance.get("id");

        // CalendarManager formats the stored year, month and day into the text to display, using
        // the display and format types.
        String value = CalendarManager.calculateDay(controlID, yearValue, monthValue, dayValue, (int) displayType, (int) formatType);
        TextInfo textInfo = inputCalender.getDetailTextInfo();

        // The computed date becomes both the original and the current text, and the control's
        // margin, option and font style keys are copied onto it, so the rebuilt layout matches the
        // control's own style.
        textInfo.getOriginalTextInfo().setOriginalText(value);
        textInfo.getOriginalTextInfo().setText(value);
        textInfo.getOriginalTextInfo().setTextMarginStyleKey(inputCalender.getTextMarginStyleKey());
        textInfo.getOriginalTextInfo().setTextOptionStyleKey(inputCalender.getTextOptionStyleKey());
        textInfo.getOriginalTextInfo().setFontStyleKey(inputCalender.getFontStyleKey());
        PageTextBuilder.update(inputCalender, textInfo, styleManager, config, false);
        inputCalender.setDetailTextInfo(textInfo);

        copyAndExportLabel(inputCalender);
    }

    @Override
    protected void exportInputSelectBox(DocumentInputSelectBox inputSelectbox) {
        DocumentInstance inputInstance = getInputInstance(document, inputSelectbox);
        if (inputInstance == null) {
            return;
        }

        Object isVisible = inputInstance.get("visible");
        if (!checkBooleanObject(isVisible)) {
            return;
        }

        // An explicit "label" in the instance wins. Otherwise SelectBoxManager looks up the label
        // that belongs to the stored value in the options array.
        String label = "";
        String value = inputInstance.getValue("value");
        JSONArray options = (JSONArray) inputInstance.get("options");
        Object objLabel = inputInstance.get("label");
        if (objLabel != null) {
            label = (String) objLabel;
        } else {
            label = SelectBoxManager.getLabel(value, options);
        }

        // Escape sequences left in the label text are turned back into plain characters before
        // layout.
        label = processReplaceString(label);

        inputSelectbox.getTextInfo().setOriginalText(label);
        inputSelectbox.getTextInfo().setText(label);
        PageTextBuilder.update(inputSelectbox, styleManager, config, false);
        copyAndExportLabel(inputSelectbox);

    }

    @Override
    protected void exportInputButton(DocumentButton inputButton) {
        DocumentInstance inputInstance = getInputInstance(document, inputButton);
        if (inputInstance == null) {
            return;
        }

        Object isVisible = inputInstance.get("visible");
        if (!checkBooleanObject(isVisible)) {
            return;
        }

        // The button caption comes from the instance's "label" value and is unescaped the same way
        // as select-box labels.
        String label = inputInstance.getValue("label");
        label = processReplaceString(label);
        inputButton.getTextInfo().setOriginalText(label);
        inputButton.getTextInfo().setText(label);
        PageTextBuilder.update(inputButton, styleManager, config, false);
        copyAndExportLabel(inputButton);
    }

    /**
     * Instances are looked up in the document storage by the control's primary name; a control
     * with no stored instance gives null.
     */
    private DocumentInstance getInputInstance(Document document, InputAble input) {
        return document.getDocStorage().getInstance(input.getPrimaryName());
    }

    /**
     * Returns true only for a Boolean true; null or any other type counts as false.
     */
    private boolean checkBooleanObject(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof Boolean)) {
            return false;
        }

        return (Boolean) obj;
    }

    private int getNoneutterlineKey() {
        // Style key for a line with no style and no width, used to hide outlines.
        return this.styleManager.forLine().getStyleKey(LineStyle.None, LineWidth.None, 0);
    }

    private int getTransparentBackgroundKey() {
        // Style key for a transparent background; the colour 0xffffff is stored alongside the
        // transparent type.
        return this.styleManager.forBackground().getStyleKey(BackStyleType.Transparent, 0xffffff);
    }

    /**
     * documentShape의 정보를 복사하여 생성한 텍스트를 Label에 담아준다.
     */
    private void copyAndExportLabel(DocumentShape documentShape) {
        copyAndExportLabel(documentShape, null);
    }

    /**
     * documentShape 의 정보를 복사하여 생성한 텍스트를 Label에 담아준다.
     */
    private void copyAndExportLabel(DocumentShape documentShape, ImageData imageData) {
        // The new label takes the shape's parent subsection and rect. Detail text is copied only
        // from DocumentTextBox controls, so for other shapes the label carries no text from them.
        DocumentLabel label = new DocumentLabel();
        label.setParentSubSection(documentShape.getParentSubSection());
        label.setRect(documentShape.getRect());

        if (documentShape instanceof DocumentTextBox) {
            label.setDetailTextInfo(((DocumentTextBox) documentShape).getDetailTextInfo());
        }

        // The label gets no outline and a transparent background, so only its text, and its image
        // when given, is drawn.
        label.setOutterlineStyleKey(getNoneutterlineKey());
        label.setBackgroundStyleKey(getTransparentBackgroundKey());

        // Only the two-argument form can attach an image. The one-argument form passes null, so
        // that path writes text only.
        if (imageData != null) {
            DocumentImageInfo info = new DocumentImageInfo((DocumentLabel) label);
            // The image is drawn at its original size and centred on both axes.
            info.setBackgroundImageStyleKey(styleManager.forBackgroundImage().getStyleKey(ImageDrawMethod.OriginalSize, (short) 0, HorizontalAlignmentMethod.Middle, VerticalAlignmentMethod.Center, false, (short) 100, (short) 1));
            info.setImageData(imageData);
            label.setImageInfo(info);
        }

        // Going through exportLabel applies the Normal-method test, ExportChecker and the
        // paragraph counter to the generated label as well.
        exportLabel(label);
    }

    /**
     * Turns escape pairs back into characters, in this order: a backslash before a slash becomes a
     * slash, a doubled backslash becomes one, and a backslash before a quote becomes a quote.
     * Last, a literal backslash-n or backslash-r-backslash-n becomes the platform line separator.
     * Example: x\/y\"z followed by a literal \n becomes x/y"z and then a line break.
     */
    private String processReplaceString(String str) {
        return str.replaceAll("\\\\/", "\\/").replaceAll("\\\\\\\\", "\\\\")
                .replaceAll("\\\\\"", "\"")
                .replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));
    }

    //endregion

    @Override
    protected void endPage() {
        // An empty paragraph closes the page, and the page paragraph's level is set to 0 before
        // the base class ends the page.
        pageAdder.addEmptyParagraphForPage();
        pageAdder.getPageParagraph().setLevel(0);
        super.endPage();
    }

}
