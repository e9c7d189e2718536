/*
 * Writes a document label into the HTML page tree as an absolutely positioned div. The div carries
 * the label's border, background, optional shape styling and text. When image export is enabled
 * and the label has a valid image, a second positioned div holding an img is added. setExportLabel
 * must run first: it copies the page adjuster, node tree and style manager out of the export
 * parameter, and every other method dereferences those fields. The page adjuster supplies the
 * converted geometry and the z-index for each div, and text layout is handed to the shared
 * ExportTextAdjuster.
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

/**
 * Label 컨트롤을 export하는 클래스
 */
public class ExportLabel {

    /**
     * Set only by setExportLabel; until then export throws a NullPointerException on its first
     * call through these fields.
     */
    private HTMLPageAdjuster htmlPageAdjuster = null;
    private HTMLHierarchicalTextNode htmlHierarchicalTextNode = null;
    private StyleManager styleManager = null;

    private ExportTextAdjuster exportTextAdjuster = null;

    public ExportLabel() {}

    /**
     * export param 설정
     * 
     * @param param
     * @param exportTextAdjuster
     */
    public void setExportLabel(HTMLExportParameter param, ExportTextAdjuster exportTextAdjuster) {
        this.htmlPageAdjuster = param.getHTMLPageAdjuster();
        this.htmlHierarchicalTextNode = param.getHTMLHierarchicalTextNode();
        this.styleManager = param.getStyleManager();
        this.exportTextAdjuster = exportTextAdjuster;
    }

    /**
     * 컨트롤요소 추가
     * 
     * @param label
     */
    private void addNodeForLabel(DocumentLabel label) {
        // The page adjuster converts the label's page rect before any node is created; the same
        // rect object is then shifted and shrunk below and finally passed on to the text table.
        Rect rect = htmlPageAdjuster.adjustHTMLPageControl(label.getRectInPage());

        HierarchicalTextNode divNode = htmlHierarchicalTextNode.addNewChild("div");

        // outterline style
        StyleLine outterLineStyle = styleManager.forLine().getStyle(label.getOutterlineStyleKey());
        int outterlineWidth = ValueConverterForHTML.changeLineWidth(outterLineStyle.getWidth(), htmlPageAdjuster.getHTMLOption());
        // Shifts the box up and left by the converted border width, then shrinks it by half that
        // width. For a width of 2 the rect moves by -2 and shrinks by 1; for an odd width of 3,
        // integer division still shrinks it by 1.
        rect.offset(-outterlineWidth, -outterlineWidth);
        rect.deflateRect(outterlineWidth / 2, outterlineWidth / 2);

        // background style
        StyleBackground backgroundStyle = styleManager.forBackground().getStyle(label.getBackgroundStyleKey());

        // shape style
        StyleShape shapeStyle = styleManager.forShape().getStyle(label.getShapeStyleKey());

        // set style attribute
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divNode, rect, htmlPageAdjuster.getZIndexInPage());
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForBorder(divNode, outterLineStyle);
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForBackground(divNode, backgroundStyle);

        ShapeType shapeType = shapeStyle.getShapeType();
        // Rectangle is the plain div case, so only other shape types get the extra shape style
        // attributes.
        if (shapeType != ShapeType.Rectangle) {
            htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForShape(divNode, shapeStyle);
        }

        OriginalTextInfo textInfo = label.getTextInfo();

        // text
        if (textInfo.isValidText() | textInfo.getText() != null || htmlPageAdjuster.getHTMLOption().isSetTextProperiesToEmptyCell()) {
            // Text cells are emitted when the text info reports valid text, when a text object
            // exists, or when the HTML option asks for text properties on empty cells. The raw
            // line width, not the converted one, is passed along with the adjusted rect.
            exportTextAdjuster.addTableNodeForText(label, divNode, outterLineStyle.getWidth(), label.getDetailTextInfo(), rect);
        }
    }

    /**
     * Image로 Export 된 이미지 추가
     * 
     * @param label
     */
    private void addNodeForLabelImage(DocumentLabel label) {
        // The image div is positioned from the unshrunk converted rect; only the inner img size
        // uses the shifted rect.
        Rect rect = htmlPageAdjuster.adjustHTMLPageControl(label.getRectInPage());
        HierarchicalTextNode imgNodeParent = htmlHierarchicalTextNode.addNewChild("div");
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(imgNodeParent, rect, htmlPageAdjuster.getZIndexInPage());

        StyleLine lineStyle = styleManager.forLine().getStyle(label.getOutterlineStyleKey());
        int outterlineWidth = ValueConverterForHTML.changeLineWidth(lineStyle.getWidth(), htmlPageAdjuster.getHTMLOption());
        rect.offset(-outterlineWidth, -outterlineWidth);
        // Unlike the label div, the image rect shrinks by the full border width; with a width of 2
        // the img is offset by -2 and shrunk by 2.
        rect.deflateRect(outterlineWidth, outterlineWidth);

        HierarchicalTextNode imgNode = imgNodeParent.addNewChild("img");
        htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth(imgNode, rect.getWidth());
        htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight(imgNode, rect.getHeight());
        // The src is resolved against the current page's image list together with the label's
        // image info.
        htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForSrc(imgNode, htmlPageAdjuster.getCurrentPage().getImageList(), label.getImageInfo());
    }

    /**
     * Export
     * 
     * @param label
     */
    public void export(DocumentLabel label) {
        // The label div is always added first, so any image div lands after it in the node tree
        // and requests its own z-index from the adjuster.
        addNodeForLabel(label);

        // Image export is skipped when the HTML option's method is Not or when ExportChecker
        // rejects the label's image against the current page's image list.
        if (htmlPageAdjuster.getHTMLOption().getImageExportMethod() != HTMLImageExportMethod.Not &&
                ExportChecker.validImage(label, htmlPageAdjuster.getCurrentPage().getImageList())) {
            addNodeForLabelImage(label);
        }
    }
}
