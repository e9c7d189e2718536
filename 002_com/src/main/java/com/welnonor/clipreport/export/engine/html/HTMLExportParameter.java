/*
 * Carries the objects one HTML export shares, namely the document, style manager, text builder,
 * page adjuster, image manager and node tree, from the engine to the subsection and control
 * exporters in a single holder. Each getter returns whatever its setter last stored, with nothing
 * copied or checked, and returns null until set.
 */
package com.welnonor.clipreport.export.engine.html;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;

public class HTMLExportParameter {
    private Document document;
    private StyleManager styleManager;
    private TextBuilder textBuilder;
    /**
     * EngineForHTML fills all six fields once, at startDocument, so an adjuster that setOption
     * replaces later is not seen here.
     */
    private HTMLPageAdjuster htmlPageAdjuster;
    private HTMLImageManager htmlImageManager;
    private HTMLHierarchicalTextNode htmlHierarchicalTextNode;

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }

    public StyleManager getStyleManager() {
        return styleManager;
    }

    public void setStyleManager(StyleManager styleManager) {
        this.styleManager = styleManager;
    }

    public TextBuilder getTextBuilder() {
        return textBuilder;
    }

    public void setTextBuilder(TextBuilder textBuilder) {
        this.textBuilder = textBuilder;
    }

    public HTMLPageAdjuster getHTMLPageAdjuster() {
        return htmlPageAdjuster;
    }

    public void setHTMLPageAdjuster(HTMLPageAdjuster htmlPageAdjuster) {
        this.htmlPageAdjuster = htmlPageAdjuster;
    }

    public HTMLImageManager getHTMLImageManager() {
        return htmlImageManager;
    }

    public void setHTMLImageManager(HTMLImageManager htmlImageManager) {
        this.htmlImageManager = htmlImageManager;
    }

    public HTMLHierarchicalTextNode getHTMLHierarchicalTextNode() {
        return htmlHierarchicalTextNode;
    }

    public void setHTMLHierarchicalTextNode(HTMLHierarchicalTextNode htmlHierarchicalTextNode) {
        this.htmlHierarchicalTextNode = htmlHierarchicalTextNode;
    }

}
