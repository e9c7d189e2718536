/*
 * Fills the shared DrawingAdder with one label's state: area, shape, line and background styles,
 * text with its first font, text options and margins, and a background image when the image check
 * passes. It then asks the DrawingAdder to emit either a standalone drawing or a paragraph inside
 * the page. setInfomation must run before each emit call, because the DrawingAdder carries the
 * label state between the two steps. A non-empty hyperlink id selects the link variants, and an
 * empty one selects the plain variants.
 */
package com.welnonor.clipreport.export.engine.wordx.adder;

import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;
import com.welnonor.server.common.utils.NullChecker;

public class LabelAdder {

    private DrawingAdder drawingAdder;
    private StyleManager styleManager;

    public LabelAdder(DrawingAdder drawingAdder, StyleManager styleManager) {

        this.drawingAdder = drawingAdder;
        this.styleManager = styleManager;

    }

    /**
     * Emits the label as a drawing. When setInfomation found a relationship id, the drawing call
     * receives the label's link URL rather than that id.
     */
    public void add(DocumentLabel labelInfo) {

        String hyperlinkId = this.setInfomation(labelInfo);

        if (hyperlinkId.equalsIgnoreCase("")) {
            this.drawingAdder.add();
        }
        else {
            this.drawingAdder.add(labelInfo.getWebLinkInfo().getLinkUrl());
        }

    }

    /**
     * Returns the relationship id found for the label's link URL, or an empty string when the URL
     * is null. Both callers branch on that empty string.
     */
    private String setInfomation(DocumentLabel labelInfo) {

        this.drawingAdder.setControlType(DocumentControlType.Label);
        this.drawingAdder.setArea(labelInfo.getRectInPage());
        this.drawingAdder.setStyleShape(this.styleManager.forShape().getStyle(labelInfo.getShapeStyleKey()));
        this.drawingAdder.setStyleLine(this.styleManager.forLine().getStyle(labelInfo.getOutterlineStyleKey()));
        this.drawingAdder.setStyleBackground(this.styleManager.forBackground().getStyle(labelInfo.getBackgroundStyleKey()));

        this.drawingAdder.setHasText(true);

        TextInfo textInfo = labelInfo.getDetailTextInfo();
        // The font comes from the detail text info, while the option and margin keys below come
        // from getTextInfo. All of these are passed along with the detail text.
        StyleFont styleFont = TextFirstFontFinder.find(labelInfo.getDetailTextInfo(), this.styleManager);
        StyleTextOption styleTextOption = this.styleManager.forTextOption().getStyle(labelInfo.getTextInfo().getTextOptionStyleKey());
        StyleTextMargin styleTextMargin = this.styleManager.forTextMargin().getStyle(labelInfo.getTextInfo().getTextMarginStyleKey());
        this.drawingAdder.getTextAdder().setTextInfo(labelInfo.getRectInPage(), textInfo, styleFont, styleTextOption, styleTextMargin);

        if (ExportChecker.validImage(labelInfo, this.drawingAdder.getPageImageList()) == true) {

            ImageData imageData = this.drawingAdder.getPageImageList().getImageData(labelInfo.getImageInfo().getImageDataKey());
            StyleBackgroundImage styleBackgroundImage = this.styleManager.forBackgroundImage().getStyle(labelInfo.getImageInfo().getBackgroundImageStyleKey());
            this.drawingAdder.setRidForMakingImage(imageData, styleBackgroundImage);
        }
        else {
            // When the image check fails, null is passed as the image relationship for this label.
            this.drawingAdder.setRidForImage(null);
        }

        DocumentWebLinkInfo linkInfo = labelInfo.getWebLinkInfo();

        if (NullChecker.isNull(linkInfo.getLinkUrl()) == false) {

            return this.drawingAdder.getWordXFile().getWordDirectory().getRels().findHyperlink(linkInfo.getLinkUrl());
        }

        return "";
    }

    /**
     * Emits the label as paragraph text in the page. Here the hyperlink id itself, not the URL, is
     * handed on.
     */
    public void addToPageParagraph(DocumentLabel labelInfo) {

        String hyperlinkId = this.setInfomation(labelInfo);

        if (hyperlinkId.equalsIgnoreCase("")) {
            this.drawingAdder.addOnlyParaText();
        }
        else {
            this.drawingAdder.addParaTextWithHyperlink(hyperlinkId);
        }

    }
}
