/*
 * Converts one report label into an HWP drawing object. add first updates the page count, then
 * loads the label's area, outline, background, text styles and background image into fields. It
 * then draws the label as an ellipse or a rectangle according to its shape style, and advances the
 * shared Z-order and object ID. The setLineHeader and setParagraphList overrides read the same
 * fields, so their output is only correct after setInfomation has run for the current label.
 * addWithParagraph instead writes the label's text straight into a given paragraph list and draws
 * no shape.
 */
package com.welnonor.clipreport.export.engine.hwp.control;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;
import com.welnonor.clipreport.export.engine.hwp.EngineCommon;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.engine.hwp.text.ParagraphAdder;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ParagraphList;
import com.welnonor.clipreport.export.lib.hwp.records.RecordListHeaderGso;
import com.welnonor.clipreport.export.option.HWPOption;

/**
 * HWP Label(Control) 정보를 추가하는 클래스
 */
public class LabelAdder extends ShapeAdder {
    /**
     * Set through setPageImageList and read by getImageID, so it must be set before a label with a
     * background image is added.
     */
    private ImageList pageImageList;
    private EngineCommon coreEngine;
    private ParagraphAdder paragraphAdder;
    /**
     * These text fields are overwritten by each setInfomation call and hold the current label's
     * text and styles for setLineHeader and setParagraphList.
     */
    private TextInfo textInfo;
    private StyleFont styleFont;
    private StyleTextOption styleTextOption;
    private StyleTextMargin styleTextMargin;


    /**
     * 생성자
     * @param option HWP 설정 정보
     * @param objectIDZOrder Object ID, Z-Order 생성 class
     * @param styleManager style 을 추출할 때 사용하는 class
     * @param commonObjectAdder 공통 개체(graphic object)를 추가하는 class
     * @param paragraphAdder 문단을 추가하는 class
     * @param coreEngine Export Engine
     */
    public LabelAdder(HWPOption option, ObjectIDZOrder objectIDZOrder, StyleManager styleManager,
                      CommonObjectAdder commonObjectAdder, ParagraphAdder paragraphAdder, EngineCommon coreEngine) {
        super(option, objectIDZOrder, styleManager, commonObjectAdder);
        this.paragraphAdder = paragraphAdder;
        this.coreEngine = coreEngine;
    }

    /**
     * 페이지 이미지 정보 리스트 설정
     * @param pageImageList 페이지 이미지 정보 리스트
     */
    public void setPageImageList(ImageList pageImageList){
        this.pageImageList = pageImageList;
    }


    /**
     * Label 정보 추가
     * @param label Document Label 정보
     */
    public void add(DocumentLabel label) {
        buildPageCount(label);
        setInfomation(label);

        // Every shape type other than Ellipse falls back to the rectangle control.
        if (styleShape.getShapeType() == ShapeType.Ellipse) {
            addEllipseContorl();
        } else {
            addRectangleControl();
        }

        // Z-order and ID advance only after the control is written, so the next object gets the
        // next pair; addWithParagraph does not advance them.
        objectIDZOrder.increaseZOrder();
        objectIDZOrder.increaseID();
    }


    /**
     * Label 에 필요한 정보를 설정
     * @param label Document Label 정보
     */
    private void setInfomation(DocumentLabel label){
        // area, styleShape and styleBackground are all set before getImageID runs below, because
        // it sizes the image from area and passes both styles to the image adder.
        area = label.getRectInPage();
        controlType = DocumentControlType.Label;

        // 외곽선, 배경
        styleShape = styleManager.forShape().getStyle(label.getShapeStyleKey());
        styleLine = styleManager.forLine().getStyle(label.getOutterlineStyleKey());
        styleBackground = styleManager.forBackground()
                .getStyle(label.getBackgroundStyleKey(), option.isTransparentMode());

        // -1 means the label has no background image.
        backImageID = getImageID(label);

        // Set true for every label, whatever its text.
        includedText = true;
        textInfo = label.getDetailTextInfo();
        // The font comes from TextFirstFontFinder over the detailed text info, while the option
        // and margin styles come from the style keys of the label's plain text info.
        styleFont = TextFirstFontFinder.find(label.getDetailTextInfo(), styleManager);
        styleTextOption = styleManager.forTextOption().getStyle(label.getTextInfo().getTextOptionStyleKey());
        styleTextMargin = styleManager.forTextMargin().getStyle(label.getTextInfo().getTextMarginStyleKey());
    }

    private void buildPageCount(DocumentLabel label){
        coreEngine.buildPageCount(label);
    }

    /**
     * ImageData 정보를 이용하여 ImageID 추출
     * @param label Document Label 정보
     * @return Image ID
     */
    private int getImageID(DocumentLabel label) {
        // Returns -1 when ExportChecker rejects the label's image against the page image list.
        if(!ExportChecker.validImage(label, pageImageList)) return -1;

        StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(label.getImageInfo().getBackgroundImageStyleKey());
        ImageData id = pageImageList.getImageData(label.getImageInfo().getImageDataKey());

        // The document keeps a cache from image file path to image ID, and a hit returns the
        // stored ID so the same file is not added again.
        Object image = coreEngine.getDocument().getLoopImgList(id.getFilePath());
        if (image != null) {
            return (Integer) image;
        }

        // Returns -1 when the image data holds no loaded image.
        if (id.getImage() == null) return -1;

        // The image is added at the label's own width and height, together with its shape and
        // background styles.
        Size size = new Size(area.getWidth(), area.getHeight());
        Integer imageAddr = commonObjectAdder.forImage().addImage(size, styleShape, styleBackground, sbi, id);
        // Field-bound image data is not cached under its path, so each field-bound label adds its
        // own image, while other images are reused by later labels with the same path.
        if(!id.isFieldData()) {
            coreEngine.getDocument().setLoopImgList(id.getFilePath(), imageAddr);
        }
        return imageAddr;
    }

    /**
     * Control Text 의 ListHeader 정보 설정
     * @param lh RecordListHeaderGso 정보
     */
    @Override
    protected void setLineHeader(RecordListHeaderGso lh) {
        lh.setTextDirection((short) 0);	// ltr
        lh.setLineChange((short)0);
        lh.setVerticalAlign(ValueConverter.changeVerticalAlign(styleTextOption.getVerticalAlignment()));
        lh.setLeftMargin(ValueConverter.changeCoordinate(styleTextMargin.getLeft()));
        lh.setRightMargin(ValueConverter.changeCoordinate(styleTextMargin.getRight()));
        lh.setTopMargin(ValueConverter.changeCoordinate(styleTextMargin.getTop()));
        lh.setBottomMargin(ValueConverter.changeCoordinate(styleTextMargin.getBottom()));
        // The text width is the full area width; the left and right margins are set as separate
        // values above and are not subtracted here.
        lh.setTextWidth(ValueConverter.changeCoordinate(area.getWidth()));
    }

    /**
     * Control Text 의 ParagraphList(Text) 정보 설정
     * @param pl ParagraphList 정보
     */
    @Override
    protected void setParagraphList(ParagraphList pl) {
        // The HWPOption split setting chooses whether the text is split line by line or paragraph
        // by paragraph.
        if(option.isSplitTextByLine()) {
            paragraphAdder.addParagraphsBySplitLine(pl, textInfo, area, styleFont, styleTextOption, styleTextMargin);
        } else {
            paragraphAdder.addParagraphsBySplitParagraph(pl, textInfo, area, styleFont, styleTextOption, styleTextMargin);
        }
    }

    /**
     * Label 에 소속되는 문단 정보 추가
     * @param label Document Label 정보
     * @param pageParagraphList 문단 정보
     */
    public void addWithParagraph(DocumentLabel label, ParagraphList pageParagraphList) {
        buildPageCount(label);
        setInfomation(label);
        // Registers the label as the paragraph adder's parent control before its paragraphs are
        // added.
        paragraphAdder.setParentControl(label);
        // Always splits by paragraph, regardless of isSplitTextByLine, and neither draws a shape
        // nor advances the Z-order or ID.
        paragraphAdder.addParagraphsBySplitParagraph(pageParagraphList, textInfo, area, styleFont, styleTextOption, styleTextMargin);
    }


}
