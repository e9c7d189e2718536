/*
 * Emits a document shape as an absolutely positioned div with border, background and, for
 * non-rectangle shape types, extra shape style attributes. export first checks whether the shape
 * would show anything: a shape with a None outline and a transparent background adds no node. The
 * page adjuster converts the geometry, which is then shifted and shrunk by the converted outline
 * width. setExportShape must be called before either public method, since both dereference its
 * fields.
 */
package com.welnonor.clipreport.export.engine.html.export;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.html.HTMLExportParameter;
import com.welnonor.clipreport.export.engine.html.HTMLHierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.HTMLPageAdjuster;
import com.welnonor.clipreport.export.engine.html.HierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;

/**
 * Shape 컨트롤을 export하는 클래스
 */
public class ExportShape {

    private HTMLPageAdjuster htmlPageAdjuster = null;
    private HTMLHierarchicalTextNode htmlHierarchicalTextNode = null;
    private StyleManager styleManager = null;

    public ExportShape() {}

    /**
     * export param 설정
     * 
     * @param htmlExportParameter
     */
    public void setExportShape(HTMLExportParameter htmlExportParameter) {
        this.htmlPageAdjuster = htmlExportParameter.getHTMLPageAdjuster();
        this.htmlHierarchicalTextNode = htmlExportParameter.getHTMLHierarchicalTextNode();
        this.styleManager = htmlExportParameter.getStyleManager();
    }

    /**
     * 컨트롤요소 추가
     * 
     * @param shape
     */
    public void addNodeForShape(DocumentShape shape) {
        // addNodeForShape is public and adds the div without the visibility check that export
        // applies.
        Rect rect = htmlPageAdjuster.adjustHTMLPageControl(shape.getRectInPage());

        HierarchicalTextNode divNode = htmlHierarchicalTextNode.addNewChild("div");

        // outterline style
        StyleLine outterLineStyle = styleManager.forLine().getStyle(shape.getOutterlineStyleKey());
        int outterlineWidth = ValueConverterForHTML.changeLineWidth(outterLineStyle.getWidth(), htmlPageAdjuster.getHTMLOption());
        // For a converted outline width of 4, the rect moves by -4 on both axes and shrinks by 2.
        // A width of 1 moves it by -1 and shrinks it by 0 because of integer division.
        rect.offset(-outterlineWidth, -outterlineWidth);
        rect.deflateRect(outterlineWidth / 2, outterlineWidth / 2);

        // background style
        StyleBackground backgroundStyle = styleManager.forBackground().getStyle(shape.getBackgroundStyleKey());

        // shape style
        StyleShape shapeStyle = styleManager.forShape().getStyle(shape.getShapeStyleKey());

        // set style attribute
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divNode, rect, htmlPageAdjuster.getZIndexInPage());
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForBorder(divNode, outterLineStyle);
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForBackground(divNode, backgroundStyle);

        ShapeType shapeType = shapeStyle.getShapeType();
        // Rectangle is left as a plain bordered div; other types get shape attributes on top.
        if (shapeType != ShapeType.Rectangle) {
            htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForShape(divNode, shapeStyle);
        }
    }

    /**
     * export
     * 
     * @param shape
     */
    public void export(DocumentShape shape) {
        StyleLine outterLineStyle = styleManager.forLine().getStyle(shape.getOutterlineStyleKey());
        StyleBackground backgroundStyle = styleManager.forBackground().getStyle(shape.getBackgroundStyleKey());

        // Either a visible outline or a non-transparent background is enough to emit the div; for
        // example, a None outline with a non-transparent background still draws.
        if (outterLineStyle.getStyle() != LineStyle.None || backgroundStyle.getBackStyle() != BackStyleType.Transparent) {
            addNodeForShape(shape);
        }
    }
}
