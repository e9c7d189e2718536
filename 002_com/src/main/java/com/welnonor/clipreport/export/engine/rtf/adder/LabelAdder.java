/*
 * Writes a label or a sign as an RTF shape with an outline and either a background fill or a
 * rendered image fill. For labels it also writes a text box holding the label's lines.
 * add(DocumentLabel) first lets the engine process the label, then loads the area, styles and text
 * into fields, writes the shape groups and advances the z-order. Text is written by a TextAdder
 * that shares this buffer, so its output lands inside the shape group that is still open.
 * setPageImageList must be called before labels with images, because both the image check and the
 * image lookup use that list.
 */
package com.welnonor.clipreport.export.engine.rtf.adder;

import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;
import com.welnonor.clipreport.export.engine.rtf.EngineForRTF;
import com.welnonor.clipreport.export.engine.rtf.ValueConverter;
import com.welnonor.clipreport.export.engine.rtf.filestruct.RTFHeader;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;
import com.welnonor.clipreport.export.engine.rtf.util.PictureBlockCreator;
import com.welnonor.clipreport.export.option.RTFOption;

import java.awt.image.BufferedImage;

public class LabelAdder extends ControlAdder {
    private EngineForRTF engine;
    private RTFOption option;
    private ImageList pageImageList;
    private TextInfo textInfo;
    private StyleFont styleFont;
    private StyleTextOption styleTextOption;
    private StyleTextMargin styleTextMargin;
    private boolean includedImage;
    private ImageData imageData;
    private StyleBackgroundImage styleBackgroundImage;
    private StyleBackgroundImage stretchStyleBackgroundImage;
    private TextAdder textAdder;

    /**
     * The stretch background style is built once and reused for every sign image.
     */
    public LabelAdder(StringBuffer tags, StyleManager styleManager, ObjectZOrder zorder, RTFOption option, EngineForRTF engine, RTFHeader header) {
        super(tags, styleManager, zorder);
        this.option = option;
        this.engine = engine;
        // Shares tags and zorder with this adder, so text runs are appended at the current point
        // of the shape.
        textAdder = new TextAdder(tags, styleManager, zorder, option, header);
        stretchStyleBackgroundImage = new StyleBackgroundImage();
        stretchStyleBackgroundImage.setImageDrawMethod(ImageDrawMethod.Stretch);
    }

    public void setPageImageList(ImageList pageImageList) {
        this.pageImageList = pageImageList;
    }

    public void add(DocumentLabel label) {
        // Runs before setInformation, so the text info read there is taken after the engine has
        // processed the label.
        buildPageCount(label);
        setInformation(label);
        addLabel();
        zorder.increase();
    }

    private void buildPageCount(DocumentLabel label) {
        engine.buildPageCount(label);
    }

    private void setInformation(DocumentLabel label) {
        area = label.getRectInPage();
        styleShape = styleManager.forShape().getStyle(label.getShapeStyleKey());
        styleLine = styleManager.forLine().getStyle(label.getOutterlineStyleKey());
        styleBackground = styleManager.forBackground().getStyle(label.getBackgroundStyleKey());
        // The text comes from the detail text info, while the option and margin styles use the
        // keys of getTextInfo().
        textInfo = label.getDetailTextInfo();
        styleFont = TextFirstFontFinder.find(label.getDetailTextInfo(), styleManager);
        styleTextOption = styleManager.forTextOption().getStyle(label.getTextInfo().getTextOptionStyleKey());
        styleTextMargin = styleManager.forTextMargin().getStyle(label.getTextInfo().getTextMarginStyleKey());
        // imageData and styleBackgroundImage are refreshed only when this is true, and they are
        // read only by addBackFillForImage under the same condition.
        includedImage = ExportChecker.validImage(label, pageImageList);

        if (includedImage) {
            imageData = pageImageList.getImageData(label.getImageInfo().getImageDataKey());
            styleBackgroundImage = styleManager.forBackgroundImage().getStyle(label.getImageInfo().getBackgroundImageStyleKey());
        }
    }

    private void addLabel() {
        start_shp_shpinst();
        addPosition();
        addZOrder();
        add_fhdr0_wr3_wrk0_fblwtxt0();
        add_shapeType_adjustValue();
        addOutterLine();
        addBackFill();
        addTextInfo();
        end_shp_shpinst();
    }

    @Override
    protected void addBackFill() {
        // An image replaces the normal background fill; the background style is drawn into the
        // picture instead.
        if (includedImage) {
            addBackFillForImage();
        } else {
            super.addBackFill();
        }
    }

    private void addBackFillForImage() {
        addProperty("fillType", 3);
        addProperty("fillColor", -1);
        addProperty("fillBlip", get_pictBlock_forImage());
    }

    /**
     * The text box properties come before the text group, which is the last thing written inside
     * the shape.
     */
    private void addTextInfo() {
        addTextMargin();
        add_anchorText();
        add_fFitShapeToText();
        add_txflTextFlow();
        add_WrapText0();
        addTextBlock();
    }

    private void addTextMargin() {
        addProperty("dxTextLeft", ValueConverter.changeTextMargin(styleTextMargin.getLeft()));
        addProperty("dyTextTop", ValueConverter.changeTextMargin(styleTextMargin.getTop()));
        addProperty("dxTextRight", ValueConverter.changeTextMargin(styleTextMargin.getRight()));
        addProperty("dyTextBottom", ValueConverter.changeTextMargin(styleTextMargin.getBottom()));
    }

    private void add_anchorText() {
        addProperty("anchorText", ValueConverter.changeVerticalAlignment(styleTextOption.getVerticalAlignment()));
    }

    private void add_fFitShapeToText() {
        // Written only when the option is on; otherwise the property is left out entirely.
        if (option.isFitShapeToText()) {
            addProperty("fFitShapeToText", 1);
        }
    }

    private void add_txflTextFlow() {
        // Rotation comes from the original text info, not from the detail one.
        addProperty("txflTextFlow", ValueConverter.changeTextRotation(textInfo.getOriginalTextInfo().getTextRotation()));
    }

    private void add_WrapText0() {
        addProperty("WrapText", 0);
    }

    private void addTextBlock() {
        start_shptext();

        // Line-split output makes one paragraph per painted line; otherwise all the text goes into
        // a single paragraph.
        if (option.isSplitTextByLine()) {
            addTextBlockWithMultiParagraph(textInfo.usedMultiFont());
        } else {
            addTextBlockWithSingleParagraph(textInfo.usedMultiFont());
        }

        end_shptxt();
    }

    private void addTextBlockWithMultiParagraph(boolean usedMultiFont) {
        textAdder.add_pard();

        int textAreaHeight = 0;

        // At 90 or 270 degrees the text runs along the height, so the width limits how many lines
        // fit; e.g. a 300 by 80 area rotated 90 gives 300.
        if (textInfo.getOriginalTextInfo().getTextRotation() == 90 || textInfo.getOriginalTextInfo().getTextRotation() == 270) {
            textAreaHeight = area.getWidth();
        } else {
            textAreaHeight = area.getHeight();
        }

        int count = textInfo.getTextLineCount();

        for (int index = 0; index < count; index++) {
            // The first line gets paragraph formatting without line spacing, and the second line
            // adds formatting with spacing, which then holds for the lines after it. Nothing
            // changes from the third line on.
            if (index == 0) {
                textAdder.addParagraphInfoWithoutLineSpace(styleTextOption, styleFont);
            } else if (index == 1) {
                textAdder.addParagraphInfo(styleTextOption, styleFont);
            }

            textAdder.addBlank();

            TextLine tl = textInfo.getTextLine(index);

            // isPaint decides from the available height and the line index whether the line is
            // written at all.
            if (tl.isPaint(textAreaHeight, index)) {
                if (usedMultiFont) {
                    addTextLine(tl);
                } else {
                    textAdder.addText(tl.getText());
                }

                if (index < count - 1) {
                    if (textInfo.getTextLine(index + 1).isPaint(textAreaHeight, index + 1)) {
                        textAdder.add_par();
                    }
                }
            }
        }

        // Closes the last written paragraph.
        textAdder.add_par();
    }

    /**
     * Each character batch is written with its own font style, so mixed fonts within a line are
     * kept.
     */
    private void addTextLine(TextLine tl) {
        int count = tl.getCharacterBatchCount();

        for (int index = 0; index < count; index++) {
            TextCharacterBatch tcb = tl.getCharacterBatch(index);
            StyleFont sf = styleManager.forFont().getStyle(tcb.getFontStyleKey());
            textAdder.addTextRun(tcb.getText(), sf);
        }
    }

    private void addTextBlockWithSingleParagraph(boolean usedMultiFont) {
        textAdder.add_pard();

        textAdder.addParagraphInfo(styleTextOption, styleFont);
        textAdder.addBlank();

        // Multi-font text writes every line's batches back to back with no breaks between lines;
        // single-font text writes the whole text at once.
        if (usedMultiFont) {
            int count = textInfo.getTextLineCount();

            for (int index = 0; index < count; index++) {
                TextLine tl = textInfo.getTextLine(index);
                addTextLine(tl);
            }
        } else {
            textAdder.addText(textInfo.getText());
        }

        textAdder.add_par();
    }

    private StringBuffer get_pictBlock_forImage() {
        // Renders the shape, background, background image and image data into one bitmap the size
        // of the area, so the picture fill carries the label's whole look.
        BufferedImage bi = ImageMaker.createImage(new Size(area.getWidth(), area.getHeight()), styleShape, styleBackground, styleBackgroundImage, imageData);

        return PictureBlockCreator.create(bi, area);
    }

    /**
     * Unlike the label path, this does not call buildPageCount.
     */
    public void add(DocumentSign sign) {
        setInformation(sign);
        addSign();
        zorder.increase();
    }

    /**
     * Signs have no text: the text fields are cleared, and addSign never writes a text group.
     */
    private void setInformation(DocumentSign sign) {
        area = sign.getRectInPage();
        styleShape = styleManager.forShape().getStyle(sign.getShapeStyleKey());
        styleLine = styleManager.forLine().getStyle(sign.getOutterlineStyleKey());
        styleBackground = styleManager.forBackground().getStyle(sign.getBackgroundStyleKey());
        textInfo = null;
        styleFont = null;
        styleTextOption = null;
        styleTextMargin = null;
        // A sign has an image only when its real image path is non-null and non-empty. The image
        // data comes from the sign itself rather than from the page image list, and it is
        // stretched over the area.
        includedImage = sign.getImage().getRealImagePath() != null && sign.getImage().getRealImagePath().length() > 0;

        if (includedImage) {
            imageData = sign.getImage();
            styleBackgroundImage = stretchStyleBackgroundImage;
        }
    }

    private void addSign() {
        start_shp_shpinst();
        addPosition();
        addZOrder();
        add_fhdr0_wr3_wrk0_fblwtxt0();
        add_shapeType_adjustValue();
        addOutterLine();
        addBackFill();
        end_shp_shpinst();
    }
}
