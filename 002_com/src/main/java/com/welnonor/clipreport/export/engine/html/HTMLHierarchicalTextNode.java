/*
 * Builds one page's markup as a node tree: a tr with top alignment, a td, and a relatively
 * positioned div sized to the page that control output is added to through addNewChild.
 * getHierarchicalText renders the whole row, and deleteTrNodeForPage drops it. Calls must follow
 * that order: createTrNodeForPage first, otherwise the node fields are null.
 */
package com.welnonor.clipreport.export.engine.html;

import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.export.engine.html.stylesheet.StyleSheetManager;
import com.welnonor.clipreport.export.option.HTMLOption;

public class HTMLHierarchicalTextNode {
    /******************************************************************************************
     * Private Field
     *******************************************************************************************/
    private HierarchicalTextNode trNodeForPage;
    private HierarchicalTextNode divNodeForPage = null;
    /**
     * Both adders are built once from the option given here, and the style adder also holds the
     * StyleSheetManager.
     */
    private NodeAttributeAdder nodeAttributeAdder;
    private NodeStyleAttributeAdder nodeStyleAttributeAdder;


    /******************************************************************************************
     * Constructor
     *******************************************************************************************/
    public HTMLHierarchicalTextNode(StyleSheetManager styleSheetManager, HTMLOption htmlOption) {
        trNodeForPage = null;
        this.nodeAttributeAdder = new NodeAttributeAdder(htmlOption);
        this.nodeStyleAttributeAdder = new NodeStyleAttributeAdder(styleSheetManager, htmlOption);
    }

    /******************************************************************************************
     * Public Field
     *******************************************************************************************/
    public HierarchicalTextNode getTrNodePage() {
        return this.trNodeForPage;
    }

    public HierarchicalTextNode getDivNodeForPage() {
        return this.divNodeForPage;
    }

    public NodeAttributeAdder getNodeAttributeAdder() {
        return this.nodeAttributeAdder;
    }

    public NodeStyleAttributeAdder getNodeStyleAttributeAdder() {
        return this.nodeStyleAttributeAdder;
    }

    public String getHierarchicalText() {
        // Renders the tr together with the td, the div and every child added to the div since
        // createTrNodeForPage.
        return this.trNodeForPage.getHierarchicalText(3);
    }

    public HierarchicalTextNode addNewChild(String strName) {
        return this.divNodeForPage.addNewChild(strName);
    }

    public void createTrNodeForPage(Size pageSize, int zIndexInPage) {
        this.trNodeForPage = new HierarchicalTextNode("tr");
        this.trNodeForPage.addAttribute("valign", "top");

        HierarchicalTextNode tdNodeForPage = this.trNodeForPage.addNewChild("td");
        tdNodeForPage.addAttribute("align", "left");

        this.divNodeForPage = tdNodeForPage.addNewChild("div");
        // The increment acts on the parameter copy, so the adjuster's own count is unchanged. An
        // adjuster value of 5 gives the div a z-index of 6.
        this.divNodeForPage.addStyleAttribute("z-index", ++zIndexInPage);
        this.divNodeForPage.addStyleAttribute("position", "relative");
        this.divNodeForPage.addStyleAttributepx("left", 0L);
        this.divNodeForPage.addStyleAttributepx("top", 0L);
        // Width and height come from the page size's CX and CY; a page of 800 by 1100 gives a div
        // of width 800 and height 1100.
        this.divNodeForPage.addStyleAttributepx("width", pageSize.getCX());
        this.divNodeForPage.addStyleAttributepx("height", pageSize.getCY());
    }//page의 사이즈를 확인해서 사이즈대로 HTML을 만들어 주는 함수===========================

    public void deleteTrNodeForPage() {
        // Only the row is cleared, so divNodeForPage still points at the previous page's div until
        // the next createTrNodeForPage replaces it.
        this.trNodeForPage = null;
        //trNodeForPage는 테이블 테그를 가지고 있음..
    }

    public HierarchicalTextNode addNewChild(String strName, String svg) {
        return this.divNodeForPage.addNewChild(strName, svg);
    }
}
