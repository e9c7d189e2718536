/*
 * Turns a report label into a drawing control that carries its own text: an ellipse when the
 * label's shape style is Ellipse, a rectangle otherwise. add first has the engine build the page
 * count for the label. setInfomation then loads the area, styles, background image ID and text
 * settings into fields. The inherited shape code creates the control and calls back into
 * setLineHeader and setParagraphList, because includedText is true. setPageImageList must be
 * called before a label with an image is added, since getImageID reads that list.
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

public class LabelAdder extends ShapeAdder {

    /**
     * Builds the page count and holds the document-wide map from image file path to image ID that
     * lets repeated images share one ID.
     */
    private EngineCommon coreEngine;
    private ParagraphAdder paragraphAdder;
    private TextInfo textInfo;
    /**
     * Page image list read by getImageID; it keeps whatever was last passed to setPageImageList.
     */
    private ImageList pageImageList;
    private StyleFont styleFont;
    private StyleTextOption styleTextOption;
    private StyleTextMargin styleTextMargin;

    public LabelAdder(HWPOption option, ObjectIDZOrder objIDZOrder, StyleManager manager,
            CommonObjectAdder objAdder, ParagraphAdder paraAdder, EngineCommon engine) {
        super(option, objIDZOrder, manager, objAdder);
        this.paragraphAdder = paraAdder;
        this.coreEngine = engine;
    }

    public void setPageImageList(ImageList imageList) {
        this.pageImageList = imageList;
    }

    public void add(DocumentLabel label) {
        // 페이지 수(5.3.13.1)를 빌드합니다.
        buildPageCount(label);

        setInfomation(label);

        // Only Ellipse gets the ellipse control; every other shape type, including RoundRectangle,
        // is written as a rectangle.
        if (styleShape.getShapeType() == ShapeType.Ellipse) { // 5.3.9 Ellipse
            addEllipseContorl();
        } else {
            addRectangleControl();
        }

        // Advancing both counters after the control is written gives the next control a new ID and
        // a higher z-order.
        objectIDZOrder.increaseZOrder();
        objectIDZOrder.increaseID();
    }

    private void setInfomation(DocumentLabel label) {
        area = label.getRectInPage();
        controlType = DocumentControlType.Label;

        styleShape = styleManager.forShape().getStyle(label.getShapeStyleKey());
        styleLine = styleManager.forLine().getStyle(label.getOutterlineStyleKey());
        styleBackground = styleManager.forBackground()
                .getStyle(label.getBackgroundStyleKey());

        // Must come after area, styleShape and styleBackground are set, because getImageID sizes
        // the image to area and passes both styles to the image adder.
        backImageID = getImageID(label);

        // Setting this true is what makes the inherited control code call setLineHeader and
        // setParagraphList below.
        includedText = true;
        textInfo = label.getDetailTextInfo();

        // The font comes from the detail text info, while the text option and margin styles are
        // looked up through the keys of the label's plain text info.
        styleFont = TextFirstFontFinder.find(label.getDetailTextInfo(), styleManager);
        styleTextOption = styleManager.forTextOption()
                .getStyle(label.getTextInfo().getTextOptionStyleKey());
        styleTextMargin = styleManager.forTextMargin()
                .getStyle(label.getTextInfo().getTextMarginStyleKey());
    }

    private void buildPageCount(DocumentLabel label) {
        coreEngine.buildPageCount(label);
    }

    /**
     * Returns -1 when the label has no valid image or its image data holds no image; otherwise it
     * returns an image ID, reusing one already stored for the same file path. Example: two labels
     * with the same file path add the image once, and the second label gets the cached ID.
     */
    private int getImageID(DocumentLabel label) {
        if (!ExportChecker.validImage(label, pageImageList)) {
            return -1;
        }

        StyleBackgroundImage sbi = styleManager.forBackgroundImage()
                .getStyle(label.getImageInfo().getBackgroundImageStyleKey());
        ImageData id = pageImageList.getImageData(label.getImageInfo()
                .getImageDataKey());

        // 이미 추가된 이미지는 기존 ID를 재사용합니다.
        Object image = coreEngine.getDocument().getLoopImgList(id.getFilePath());
        // The map values are the Integer IDs stored by setLoopImgList below, hence the cast.
        if (image != null) {
            return (Integer) image;
        }

        // Checked after the map lookup, so a path that is already mapped returns its ID even if
        // this image data holds no image.
        if (id.getImage() == null) {
            return -1;
        }

        // PageImageList에 있는 ImageData의 Size 대신 컨트롤 영역의 크기를 사용합니다.
        Size size = new Size(area.getWidth(), area.getHeight());
        // 실제 이미지가 추가되는 부분
        Integer imageAddr = commonObjectAdder.forImage().addImage(size, styleShape,
                styleBackground, sbi, id);

        if (!id.isFieldData()) { // 필드 데이터 이미지는 재사용 목록에 등록하지 않습니다.
            coreEngine.getDocument().setLoopImgList(id.getFilePath(), imageAddr);
        }

        return imageAddr;
    }

    /**
     * Called only from the inherited control code when includedText is true; the margins and text
     * width use the same coordinate conversion as the shape geometry.
     */
    @Override
    protected void setLineHeader(RecordListHeaderGso lh) {
        lh.setTextDirection((short) 0); // 텍스트 박스 가로 쓰기 고정됨.

        lh.setLineChange((short) 0); // 일반적으로 0

        lh.setVerticalAlign(ValueConverter.changeVerticalAlign( // 텍스트 박스 텍스트 영역 정렬 방식
                styleTextOption.getVerticalAlignment()));
        lh.setLeftMargin(ValueConverter.changeCoordinate(styleTextMargin.getLeft()));
        lh.setRightMargin(ValueConverter.changeCoordinate(styleTextMargin.getRight()));
        lh.setTopMargin(ValueConverter.changeCoordinate(styleTextMargin.getTop()));
        lh.setBottomMargin(ValueConverter.changeCoordinate(styleTextMargin.getBottom()));

        // The text width is the control's full width; the left and right margins set above are
        // separate fields and are not subtracted here.
        lh.setTextWidth(ValueConverter.changeCoordinate(area.getWidth())); // 텍스트 영역 가로 문단들이들어가는 박스 크기
    }

    /**
     * The export option chooses between paragraphs split by line and paragraphs split by source
     * paragraph; both get the same text, area and styles.
     */
    @Override
    protected void setParagraphList(ParagraphList pl) {
        if (option.isSplitTextByLine()) {
            paragraphAdder.addParagraphsBySplitLine(pl, textInfo, area, styleFont, styleTextOption,
                    styleTextMargin);
        } else {
            paragraphAdder.addParagraphsBySplitParagraph(pl, textInfo, area, styleFont,
                    styleTextOption, styleTextMargin);
        }
    }

    /**
     * 도형 없이 주어진 문단 목록에 레이블의 텍스트 문단만 추가합니다.
     */
    public void addWithParagraph(DocumentLabel label, ParagraphList pageParagraphList) {
        // 페이지 수(5.3.13.1)를 빌드합니다.
        buildPageCount(label);

        // Loads the same fields as add, so the text below gets the same font, option and margin
        // styles.
        setInfomation(label);

        // Always splits by paragraph, whatever the split-by-line option says, and unlike add it
        // leaves the ID and z-order counters unchanged.
        paragraphAdder.addParagraphsBySplitParagraph(pageParagraphList, textInfo, area, styleFont,
                styleTextOption, styleTextMargin);
    }

}
