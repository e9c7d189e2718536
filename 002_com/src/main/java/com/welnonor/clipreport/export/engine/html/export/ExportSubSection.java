/*
 * Paints a document subsection's background as a positioned div covering the subsection's area.
 * The area is converted through the page adjuster's margin step and the HTML value conversion.
 * Transparent backgrounds add nothing, and setExportSubSection must be called before export.
 */
package com.welnonor.clipreport.export.engine.html.export;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.export.engine.html.HTMLExportParameter;
import com.welnonor.clipreport.export.engine.html.HTMLHierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.HTMLPageAdjuster;
import com.welnonor.clipreport.export.engine.html.HierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;

public class ExportSubSection {

    private HTMLPageAdjuster htmlPageAdjuster = null;
    private HTMLHierarchicalTextNode htmlHierarchicalTextNode = null;
    private StyleManager styleManager = null;

    public ExportSubSection() {}

    public void setExportSubSection(HTMLExportParameter htmlExportParameter) {
        this.htmlPageAdjuster = htmlExportParameter.getHTMLPageAdjuster();
        this.htmlHierarchicalTextNode = htmlExportParameter.getHTMLHierarchicalTextNode();
        this.styleManager = htmlExportParameter.getStyleManager();
    }

    public void export(DocumentSubSection subSection) {
        StyleBackground backgroundStyle = styleManager.forBackground().getStyle(subSection.getBackgroundStyleKey());

        // Returning here keeps transparent subsections out of the node tree entirely.
        if (backgroundStyle.getBackStyle() == BackStyleType.Transparent) {
            return;
        }

        // The area is copied into a new Rect before adjustment, and both steps' returned rects are
        // reassigned in turn: the margin step first, then the HTML conversion.
        Rect rect = new Rect(subSection.getArea());
        rect = htmlPageAdjuster.adjustPageMarginConsiderKeepPageHeight(rect);
        rect = ValueConverterForHTML.changeRect(rect, htmlPageAdjuster.getHTMLOption());

        HierarchicalTextNode divNode = htmlHierarchicalTextNode.addNewChild("div");
        // The div is positioned at the converted rect with the z-index the page adjuster reports,
        // then given the background style.
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divNode, rect, htmlPageAdjuster.getZIndexInPage());
        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForBackground(divNode, backgroundStyle);
    }
}
