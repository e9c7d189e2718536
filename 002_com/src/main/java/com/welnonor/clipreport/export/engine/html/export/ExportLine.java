/*
 * Emits a document line as a positioned div whose top or left border draws the line. The vertical
 * form is chosen when the line's rect has zero width, and the horizontal form when it has zero
 * height. Lines styled None, and lines with neither zero width nor zero height, produce no node.
 * setExportLine must be called first to supply the page adjuster, node tree and style manager.
 */
package com.welnonor.clipreport.export.engine.html.export;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.html.HTMLExportParameter;
import com.welnonor.clipreport.export.engine.html.HTMLHierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.HTMLPageAdjuster;
import com.welnonor.clipreport.export.engine.html.HierarchicalTextNode;

/**
 * Line 컨트롤을 export하는 클래스
 */
public class ExportLine {

    private HTMLPageAdjuster htmlPageAdjuster = null;
    private HTMLHierarchicalTextNode htmlHierarchicalTextNode = null;
    private StyleManager styleManager = null;

    public ExportLine() {}

    /**
     * export param 설정
     * 
     * @param htmlExportParameter
     */
    public void setExportLine(HTMLExportParameter htmlExportParameter) {
        this.htmlPageAdjuster = htmlExportParameter.getHTMLPageAdjuster();
        this.htmlHierarchicalTextNode = htmlExportParameter.getHTMLHierarchicalTextNode();
        this.styleManager = htmlExportParameter.getStyleManager();
    }

    /**
     * 가로선 컨트롤 요소 추가
     * 
     * @param line
     */
    private void addNodeForHorizontalLine(DocumentLine line) {
        StyleLine lineStyle = styleManager.forLine().getStyle(line.getLineStyleKey());
        Rect rect = htmlPageAdjuster.adjustHTMLPageControl(line.getRectInPage());

        HierarchicalTextNode divNode = htmlHierarchicalTextNode.addNewChild("div");

        int zIndex = htmlPageAdjuster.getZIndexInPage();
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divNode, rect, zIndex);
        // The div's top border carries the line style, so a horizontal line is drawn along the top
        // edge of the converted rect.
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForBorderTop(divNode, lineStyle);
    }

    /**
     * 세로선 컨트롤 요소 추가
     * 
     * @param line
     */
    private void addNodeForVerticalLine(DocumentLine line) {
        StyleLine lineStyle = styleManager.forLine().getStyle(line.getLineStyleKey());
        Rect rect = htmlPageAdjuster.adjustHTMLPageControl(line.getRectInPage());

        HierarchicalTextNode divNode = htmlHierarchicalTextNode.addNewChild("div");

        int zIndex = htmlPageAdjuster.getZIndexInPage();
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divNode, rect, zIndex);
        // A vertical line is drawn as the div's left border over the converted rect.
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForBorderLeft(divNode, lineStyle);
    }

    public void export(DocumentLine line) {
        StyleLine lineStyle = styleManager.forLine().getStyle(line.getLineStyleKey());

        // A None style means nothing is drawn, so no div is emitted.
        if (lineStyle.getStyle() != LineStyle.None) {
            // The orientation check uses a copy of the line's own rect, not its page rect.
            Rect rect = new Rect(line.getRect());
            // Only axis-aligned lines pass. For left 10 and right 10 the vertical branch runs; for
            // top 5 and bottom 5 with different left and right, the horizontal one does. A
            // diagonal rect emits nothing, and if both sides are zero the vertical branch wins.
            if (rect.left == rect.right || rect.top == rect.bottom) {
                // A line of zero width adds a vertical div; any other line adds a horizontal div.
                // The node methods re-read the line's page rect.
                if (rect.left == rect.right) {
                    addNodeForVerticalLine(line);
                } else {
                    addNodeForHorizontalLine(line);
                }
            }
        }
    }
}
