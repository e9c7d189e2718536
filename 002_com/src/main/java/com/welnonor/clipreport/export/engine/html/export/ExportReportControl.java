/*
 * Paints the background of a report control subsection as a positioned div, skipping subsections
 * whose background is transparent. The box is built from the control's page position, its area
 * width and its own height. It then passes through the page adjuster's margin step and the HTML
 * value conversion before the div is styled. setExportReportControl must be called first to set
 * the adjuster, node tree and style manager.
 */
package com.welnonor.clipreport.export.engine.html.export;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.export.engine.html.HTMLExportParameter;
import com.welnonor.clipreport.export.engine.html.HTMLHierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.HTMLPageAdjuster;
import com.welnonor.clipreport.export.engine.html.HierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;

/**
 * reportcontrol 컨트롤을 export하는 클래스
 */
public class ExportReportControl {

    private HTMLPageAdjuster htmlPageAdjuster;
    private HTMLHierarchicalTextNode htmlHierarchicalTextNode;
    private StyleManager styleManager;

    public ExportReportControl() {
        htmlPageAdjuster = null;
        htmlHierarchicalTextNode = null;
    }

    /**
     * export param 설정
     * 
     * @param param
     * @param exportSubSection
     */
    public void setExportReportControl(HTMLExportParameter param, ExportSubSection exportSubSection) {
        this.htmlPageAdjuster = param.getHTMLPageAdjuster();
        this.htmlHierarchicalTextNode = param.getHTMLHierarchicalTextNode();
        this.styleManager = param.getStyleManager();
    }

    /**
     * Export
     * 
     * @param reportControl
     */
    public void export(DocumentReportControlSubSection reportControl) {

        // A transparent background returns before any node is added, so no div appears for it.
        StyleBackground backgroundStyle = styleManager.forBackground().getStyle(reportControl.getBackgroundStyleKey());

        if (backgroundStyle.getBackStyle() == BackStyleType.Transparent) {
            return;
        }

        int left = reportControl.getLeftInPage();
        int top = reportControl.getTopInPage();
        int width = reportControl.getArea().getWidth();
        int height = reportControl.getHeight();

        // Rect takes left, top, right and bottom, so a control at left 10, top 20 with area width
        // 100 and height 50 yields (10, 20, 110, 70).
        Rect rect = new Rect(left, top, left + width, top + height);
        // The margin adjustment runs on page units before the HTML conversion; swapping the two
        // would apply the margin step to already converted values.
        rect = htmlPageAdjuster.adjustPageMarginConsiderKeepPageHeight(rect);
        rect = ValueConverterForHTML.changeRect(rect, htmlPageAdjuster.getHTMLOption());

        HierarchicalTextNode divNode = htmlHierarchicalTextNode.addNewChild("div");

        int zIndex = htmlPageAdjuster.getZIndexInPage();
        // The div is positioned at the converted rect with the z-index the page adjuster reports,
        // then given the background style.
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divNode, rect, zIndex);
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForBackground(divNode, backgroundStyle);
    }
}
