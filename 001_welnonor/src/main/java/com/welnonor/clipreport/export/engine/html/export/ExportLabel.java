/*
 * Turns a report label control into HTML nodes. export always appends a positioned div that
 * carries border, background, overflow and optional shape styling, plus a text table built by the
 * shared ExportTextAdjuster when there is text or the option asks for one. When images are being
 * exported and the label's image passes ExportChecker, a second div holding an img is appended
 * after it. Page geometry, z-index, the node tree and the style lookups all come from the
 * HTMLExportParameter captured in setExportLabel, so that method must run before export.
 */
package com.welnonor.clipreport.export.engine.html.export;

import com.welnonor.clipreport.common.enums.HTMLImageExportMethod;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.html.HTMLExportParameter;
import com.welnonor.clipreport.export.engine.html.HTMLHierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.HTMLPageAdjuster;
import com.welnonor.clipreport.export.engine.html.HierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;

public class ExportLabel
{
    /**
     * These stay null until setExportLabel fills them from the export parameter.
     */
    private HTMLPageAdjuster           htmlPageAdjuster               = null;
    private HTMLHierarchicalTextNode   htmlHierarchicalTextNode       = null;
    private StyleManager               styleManager                   = null;

    private ExportTextAdjuster         exportTextAdjuster             = null;

    public ExportLabel()
    {
    }

    public void setExportLabel(HTMLExportParameter htmlExportParameter, ExportTextAdjuster exportTextAdjuster)
    {
        htmlPageAdjuster = htmlExportParameter.getHTMLPageAdjuster();
        htmlHierarchicalTextNode = htmlExportParameter.getHTMLHierarchicalTextNode();
        styleManager = htmlExportParameter.getStyleManager();

        this.exportTextAdjuster = exportTextAdjuster;
    }

    private void addNodeForLabel(DocumentLabel label)
    {
        Rect rectArea = htmlPageAdjuster.adjustHTMLPageControl(label.getRectInPage());
        HierarchicalTextNode divNode = htmlHierarchicalTextNode.addNewChild("div");

        StyleLine styleLine = styleManager.forLine().getStyle(label.getOutterlineStyleKey());

        // The label rect is shifted and shrunk by the converted border width: with a width of 2 it
        // is offset by -2 on both axes and then deflated by 1.
        int lineWidth = ValueConverterForHTML.changeLineWidth(styleLine.getWidth(), htmlPageAdjuster.getHTMLOption());
        rectArea.offset(-lineWidth, -lineWidth);
        rectArea.deflateRect(lineWidth / 2, lineWidth / 2);

        StyleBackground styleBackground = styleManager.forBackground().getStyle(label.getBackgroundStyleKey());
        StyleShape styleShape = styleManager.forShape().getStyle(label.getShapeStyleKey());

        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divNode, rectArea, htmlPageAdjuster.getZIndexInPage());
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForBorder(divNode, styleLine);
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForBackground(divNode, styleBackground);

        // The HTML option chooses whether text that does not fit is clipped or made scrollable.
        if (htmlPageAdjuster.getHTMLOption().isTextOverflowHidden()) {
            htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForOverflowHidden(divNode);
        }
        else {
            htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForOverflowAuto(divNode);
        }

        ShapeType shapeType = styleShape.getShapeType();

        // Rectangles need no extra shape styling; any other shape type gets its shape styles from
        // the node style adder.
        if (shapeType != ShapeType.Rectangle) {
            htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForShape(divNode, styleShape);
        }

        OriginalTextInfo documentTextInfo = label.getTextInfo();

        // A text table is added when the text is valid, when it is non-null, or when the option
        // asks for text properties on empty cells.
        if (documentTextInfo.isValidText() | documentTextInfo.getText() != null || htmlPageAdjuster.getHTMLOption().isSetTextProperiesToEmptyCell()) {
            // The raw style line width is passed here, not the converted lineWidth used for the
            // rect.
            exportTextAdjuster.addTableNodeForText(label, divNode, styleLine.getWidth(), label.getDetailTextInfo(), rectArea);
        }
    }

    /**
     * Builds the image layer as its own positioned div, placed from the adjusted page rect before
     * the rect is shrunk for the img.
     */
    private void addNodeForLabelImage(DocumentLabel label)
    {
        Rect rectArea = htmlPageAdjuster.adjustHTMLPageControl(label.getRectInPage());

        HierarchicalTextNode divNode = htmlHierarchicalTextNode.addNewChild("div");
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divNode, rectArea, htmlPageAdjuster.getZIndexInPage());

        int lineWidth = ValueConverterForHTML.changeLineWidth(styleManager.forLine().getStyle(label.getOutterlineStyleKey()).getWidth(), htmlPageAdjuster.getHTMLOption());
        rectArea.offset(-lineWidth, -lineWidth);
        // The img area is deflated by the full line width, where the text div deflates by half.
        rectArea.deflateRect(lineWidth, lineWidth);

        HierarchicalTextNode imgNode = divNode.addNewChild("img");
        // The img gets explicit width and height from the shrunk rect, and its src is resolved
        // against the current page's image list.
        htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth(imgNode, rectArea.getWidth());
        htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight(imgNode, rectArea.getHeight());
        htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForSrc(imgNode, htmlPageAdjuster.getCurrentPage().getImageList(), label.getImageInfo());
    }

    public void export(DocumentLabel label)
    {
        addNodeForLabel(label);

        // The image layer is skipped when the image export method is Not, or when ExportChecker
        // rejects the label's image for this page.
        if (htmlPageAdjuster.getHTMLOption().getImageExportMethod() != HTMLImageExportMethod.Not && ExportChecker.validImage(label, htmlPageAdjuster.getCurrentPage().getImageList())) {
            addNodeForLabelImage(label);
        }
    }
}
