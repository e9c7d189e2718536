/*
 * Exports a report document as a binary PowerPoint file through the one-pass engine callbacks, in
 * the order startDocument, then startPage and endPage for each page, then endDocument.
 * startDocument creates the file and one adder per kind of control, and all of them share the
 * shapeID and idsForSlide counters and the blip adders. startPage adds a slide and gives every
 * adder that slide's drawing container and the page margin. Each export method checks the control,
 * passes it to an adder and usually increases shapeCount. endPage writes the slide's drawing atoms
 * with that count and advances the IDs, and endDocument writes the closing records and the file.
 */
package com.welnonor.clipreport.export.engine.ppt;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputSign;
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
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.export.engine.OnePassEngine;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.MarkAnyVoiceMaker;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.clipreport.export.engine.ppt.adder.IDsForSlide;
import com.welnonor.clipreport.export.engine.ppt.adder.PageAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.control.CheckboxAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.control.ImageAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.control.LabelAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.control.LineAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.control.ShapeAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.control.ShapeCount;
import com.welnonor.clipreport.export.engine.ppt.adder.control.ShapeID;
import com.welnonor.clipreport.export.engine.ppt.adder.control.crosstab.CrosstabAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.control.table.TableAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.etc.FillStyleBlipAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.etc.ImageBlipAdder;
import com.welnonor.clipreport.export.lib.ppt.PowerPointerFile;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;
import com.welnonor.clipreport.export.option.PPTOption;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class EngineForPPT extends OnePassEngine {
    private PPTOption option;
    private PowerPointerFile pptFile;

    /**
     * True until the first page ends; only the first startPage adds the main master slide.
     */
    private boolean firstPage;

    /**
     * When set, endDocument writes here instead of to the option's output file.
     */
    private OutputStream os;

    /**
     * Counters shared by reference with the page and control adders, so every adder draws IDs from
     * the same sequence.
     */
    private IDsForSlide idsForSlide;
    private ShapeID shapeID;
    /**
     * Counts shapes added to the current slide. It is reset in startPage and written into the
     * drawing atom in endPage.
     */
    private ShapeCount shapeCount;

    /**
     * Drawing container of the slide being built, handed to each adder in startPage.
     */
    private Container officeArtDg;


    /**
     * Blip adders collect fill and image data into the file and are shared by several control
     * adders.
     */
    private FillStyleBlipAdder fillStyleBlipAdder;
    private ImageBlipAdder imageBlipAdder;

    private PageAdder pageAdder;
    private LineAdder lineAdder;
    private ShapeAdder shapeAdder;
    private LabelAdder labelAdder;
    private ImageAdder imageAdder;
    private CheckboxAdder checkboxAdder;
    private TableAdder tableAdder;
    private CrosstabAdder crosstabAdder;

    /**
     * The counters are created once per engine and reset in startDocument and startPage, so one
     * engine can export more than one document.
     */
    public EngineForPPT() {
        super.setVisibleOptionType(VisibleOptionType.PPT);
        option = new PPTOption();
        idsForSlide = new IDsForSlide();
        shapeID = new ShapeID();
        shapeCount = new ShapeCount();
    }

    public EngineForPPT(OutputStream os) {
        this();
        this.os = os;
    }

    @Override
    public void startDocument(Document document) {
        super.startDocument(document);

        // Images are resolved against the report folder from the config when one is present,
        // otherwise with a null folder.
        if(config != null) {
            pptFile = new PowerPointerFile(config.getEngineBaseProperties().getReportFolderPath());
        }
        else {
            pptFile = new PowerPointerFile(null);
        }

        firstPage = true;

        idsForSlide.initialize();
        shapeID.initialize();

        // The blip adders are built first because the control adders take them as constructor
        // arguments.
        fillStyleBlipAdder = new FillStyleBlipAdder(pptFile);
        imageBlipAdder = new ImageBlipAdder(pptFile);

        pageAdder = new PageAdder(pptFile, getStyleManager(), idsForSlide, shapeID);
        lineAdder = new LineAdder(getStyleManager(), shapeID);
        shapeAdder = new ShapeAdder(getStyleManager(), shapeID, fillStyleBlipAdder);
        labelAdder = new LabelAdder(getStyleManager(), shapeID, fillStyleBlipAdder, imageBlipAdder, this, pptFile);
        imageAdder = new ImageAdder(getStyleManager(), shapeID, imageBlipAdder);
        checkboxAdder = new CheckboxAdder(getStyleManager(), shapeID, fillStyleBlipAdder, imageBlipAdder);
        tableAdder = new TableAdder(getStyleManager(), shapeID, shapeCount, fillStyleBlipAdder, imageBlipAdder, this, pptFile, checkboxAdder);
        crosstabAdder = new CrosstabAdder(getStyleManager(), shapeID, shapeCount, fillStyleBlipAdder, imageBlipAdder, this, pptFile);
    }

    @Override
    protected void startPage() {
        // The master slide is built from the first page only.
        if(firstPage) {
            pageAdder.addMainMasterSlide(getCurrentPage());
        }

        pageAdder.addSlideIDAtSlidePersistAtom();

        pageAdder.addSlideContainer();
        // The drawing container only exists after addSlideContainer, so it is fetched here and
        // every adder is pointed at it before any control is exported.
        officeArtDg = pageAdder.getOfficeArtDgContainer();

        lineAdder.setOfficeArtDgContainer(officeArtDg);
        shapeAdder.setOfficeArtDgContainer(officeArtDg);
        labelAdder.setOfficeArtDgContainer(officeArtDg);
        imageAdder.setOfficeArtDgContainer(officeArtDg);
        checkboxAdder.setOfficeArtDgContainer(officeArtDg);
        tableAdder.setOfficeArtDgContainer(officeArtDg);
        crosstabAdder.setOfficeArtDgContainer(officeArtDg);

        lineAdder.setPageLeftTopMargin(getCurrentPage());
        shapeAdder.setPageLeftTopMargin(getCurrentPage());
        labelAdder.setPageLeftTopMargin(getCurrentPage());
        imageAdder.setPageLeftTopMargin(getCurrentPage());
        checkboxAdder.setPageLeftTopMargin(getCurrentPage());
        tableAdder.setPageLeftTopMargin(getCurrentPage());
        crosstabAdder.setPageLeftTopMargin(getCurrentPage());

        // Only label, table and crosstab adders take the page's image list.
        labelAdder.setPageImageList(getCurrentPage());
        tableAdder.setPageImageList(getCurrentPage());
        crosstabAdder.setPageImageList(getCurrentPage());

        shapeCount.initialize();
    }

    @Override
    // sub section for report control
    protected void exportSubSection(DocumentSubSection subSection) {
        // shapeCount grows only when a shape is actually added, keeping it equal to the shapes on
        // the slide.
        if(ExportChecker.canExport(subSection, getStyleManager())) {
            shapeAdder.add(subSection);
            shapeCount.increase();
        }
    }

    @Override
    protected void exportLine(DocumentLine line) {
        if(ExportChecker.canExport(line, getStyleManager())) {
            lineAdder.add(line);
            shapeCount.increase();
        }
    }

    @Override
    protected void exportShape(DocumentShape shape) {
        if(ExportChecker.canExport(shape, getStyleManager())) {
            shapeAdder.add(shape);
            shapeCount.increase();
        }
    }

    @Override
    protected void exportLabel(DocumentLabel label) {
        if(ExportChecker.canExport(label, getStyleManager())) {
            labelAdder.addLabel(label);
            shapeCount.increase();
        }
    }

    @Override
    protected void exportTable(DocumentTable table) {
        // With table merging on, the merged table is exported in place of this one, and nothing is
        // added when there is no merged table.
        if (option.isMergeTable()) {
            if (table.getMergedTableForExport() != null)
                tableAdder.add(((DocumentTable) table.getMergedTableForExport()));
        }
        else {
            tableAdder.add(table);
        }
    }

    @Override
    protected void exportCrosstab(DocumentCrosstab crosstab) {
        crosstabAdder.add(crosstab);
    }

    @Override
    protected void exportBarcode(DocumentBarcode barcode) {
        // Controls with an empty rectangle are skipped. Barcodes, charts and voice images are
        // added as pictures at their page rectangle.
        if(!barcode.getRect().isEmpty()) {
            imageAdder.add(BarcodeImageMaker.createBarCodeImage(barcode, config),
                    barcode.getRectInPage());
        }
    }

    @Override
    protected void exportCheckbox(DocumentCheckbox checkbox) {
        if(!checkbox.getRect().isEmpty()) {
            checkboxAdder.add(checkbox);
        }
    }

    @Override
    protected void exportChart(DocumentChartControl chart) {
        if(!chart.getRect().isEmpty()) {
            imageAdder.add(ChartImageMaker.createPNG(chart, getStyleManager(), config), chart.getRectInPage());
        }
    }

    @Override
    protected void exportSubReport(DocumentReportControl reportControl) {
        // Two passes add every sub-section's shape before any of their controls, so the section
        // backgrounds come first in the slide's shape order.
        int count = reportControl.getSubSectionCount();
        for(int index = 0; index < count; index++) {
            DocumentReportControlSubSection subSection = reportControl.getSubSection(index);

            exportSubReportSection(subSection);
        }

        for(int index = 0; index < count; index++) {
            DocumentReportControlSubSection subSection = reportControl.getSubSection(index);

            exportControlsInSubSection(subSection, 0);
        }
    }

    private void exportSubReportSection(DocumentReportControlSubSection subSection) {
        if (ExportChecker.canExport(subSection, getStyleManager())) {
            shapeAdder.add(subSection, subSection.getControlRectInPage());
            shapeCount.increase();
        }
    }

    @Override
    protected void exportVoiceEye(DocumentVoiceEye voiceEye) {
        if(!voiceEye.getRect().isEmpty()) {
            try {
                // Page numbers passed in are 1-based. Any error, including a missing class, is
                // printed and the control is left out.
                imageAdder.add(VoiceEyeMaker.createVoiceEyeImage(voiceEye, pageIndex + 1, document.getCheckedTotalPageCount()), voiceEye.getRectInPage());
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye) {
        if(!voiceEye.getRect().isEmpty()) {
            try {
                imageAdder.add(MarkAnyVoiceMaker.createVoiceImage(voiceEye), voiceEye.getRectInPage());
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void exportSign(DocumentSign sign) {
        if(ExportChecker.canExport(sign, getStyleManager())) {
            labelAdder.addSign(sign);
            shapeCount.increase();
        }
    }

    @Override
    protected void exportInput(DocumentInput input) {
        // Inputs are drawn from the values held in their runtime instance, found by primary name.
        DocumentInstance inputInstance = this.document.getDocStorage().getInstance(input.getPrimaryName());

        Object isVisible = inputInstance.get("visible");
        // A missing visible flag counts as hidden.
        if(isVisible == null || !(boolean) isVisible) return;

        Object formatData = inputInstance.get("formatData");
        String value = inputInstance.getValue("value");

        // A non-empty formatted value takes priority over the raw value.
        if (formatData != null && !"".equals((String) formatData)) {
            value = inputInstance.getValue("formatData");
        }
        // Turns escaped slash, backslash and quote into the plain character, and a literal \n or
        // \r\n into the platform line separator; for example the text a\nb becomes a, a line
        // break, b. unescapeJava then handles any escapes still left.
        value = value.replaceAll("\\\\/", "\\/").replaceAll("\\\\\\\\", "\\\\").replaceAll("\\\\\"", "\"").replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));

        value = StringEscapeUtils.unescapeJava(value);

        // An empty value adds no shape.
        if (value.length() > 0) {
            input.getTextInfo().setOriginalText(value);
            input.getTextInfo().setText(value);

            boolean autoSizeFont = false;
            Object objAutoSizeFont = inputInstance.get("autoSizeFont");
            if (objAutoSizeFont != null) {
                boolean isAutoSizeFont = (boolean)objAutoSizeFont;
                if (isAutoSizeFont)
                    autoSizeFont = true;
            }

            // The text layout is rebuilt from the new value before the input is added as a label.
            getTextBuilder().buildTextInput(input, autoSizeFont);
            labelAdder.addInput(input);
            shapeCount.increase();
        }
    }

    @Override
    protected void exportInputSign(DocumentInputSign inputSign) {
        DocumentInstance signInstance = document.getDocStorage().getInstance(inputSign.getPrimaryName());

        Object isVisible = signInstance.get("visible");

        if(isVisible == null || !(boolean) isVisible) return;

        // An image already held in the instance is used first; otherwise the base64 "image" value
        // is decoded.
        Object imageObject = signInstance.get("bufferedimage");

        BufferedImage signImg = null;
        if (imageObject != null) {
            signImg = (BufferedImage)imageObject;
        } else {
            String base64IamgeData = null;
            if (signInstance != null) {
                base64IamgeData = signInstance.getValue("image");
            }

            // An empty string skips decoding. A decoding failure is printed and no image is drawn.
            if(!"".equals(base64IamgeData)) {
                byte[] imageByte = Base64.decodeBase64(base64IamgeData);
                try {
                    signImg = ImageIO.read(new ByteArrayInputStream(imageByte));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (signImg != null) {
            imageAdder.add(signImg, inputSign.getRectInPage());
        }
    }

    @Override
    protected void endPage() {
        // After this, startPage stops adding the master slide.
        firstPage = false;

        shapeID.increase();
        // The drawing atom records this page's shape count, and the slide IDs then move on for the
        // next startPage.
        pageAdder.setOfficeArtFDGAtom(shapeCount.get());
        pageAdder.setOfficeArtFSPAtom();
        shapeID.increase();
        idsForSlide.increase();
    }

    @Override
    public void endDocument(Document document) {
        super.endDocument(document);

        // The directory, user edit and current user records are built only after every slide is
        // added.
        pptFile.generateRecordPersistDirectoryAtomUserEditAtomCurrentUserAtom();

        if(os != null) {
            pptFile.writeFile(os);
        }
        else {
            try {
                // If the file cannot be opened, nothing is written and the error is rethrown.
                pptFile.writeFile(new FileOutputStream(option.getOutputFilename()));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    protected boolean shouldMergeTabels() {
        return option.isMergeTable();
    }

    public PPTOption getOption() {
        return option;
    }

    /**
     * The merge flag and output file name are read from whichever option is set when those steps
     * run.
     */
    public void setOption(PPTOption option) {
        this.option = option;
    }
}
