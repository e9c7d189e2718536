/*
 * Builds the CSS text for one page of a report by walking each subsection of the page and the
 * controls that subsection holds for the given page number. For each control it reads style keys,
 * resolves them to style objects through StyleManager, and asks StyleSheetInfo for the matching
 * rule text. Only rules that are non-empty and begin with ".style" are appended to one shared
 * StringBuffer. buildStyleSheet returns everything in that buffer, so rules from earlier calls
 * stay in it until clearStyleSheet is called. After deleteMe the buffer is null, and any later
 * build or clear call throws NullPointerException.
 */
package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.Style;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;
import com.welnonor.clipreport.export.engine.html.stylesheet.enums.StyleSheetBorderLineType;
import com.welnonor.clipreport.export.option.HTMLOption;

public class StyleSheetBuilder {
    private StyleManager styleManager;
    private StyleSheetInfo styleSheetInfo;

    private HTMLOption htmlOption;

    /**
     * Output buffer shared by every build method. Nothing in buildStyleSheet empties it, so its
     * content grows across pages until clearStyleSheet runs.
     */
    private StringBuffer styleSheet;


    public StyleSheetBuilder(StyleManager styleManager, StyleSheetInfo styleSheetInfo, HTMLOption htmlOption) {
        this.styleManager = styleManager;
        this.styleSheetInfo = styleSheetInfo;
        this.htmlOption = htmlOption;
        styleSheet = new StringBuffer();
    }

    /**
     * Drops the buffer so the builder cannot be used again; getStyleSheet returns null afterwards.
     */
    public void deleteMe()
    {
        styleSheet = null;
    }

    public StyleManager getStyleManager() { return styleManager; }

    public StyleSheetInfo getStyleSheetInfoList(){ return styleSheetInfo; }


    public StringBuffer getStyleSheet() {return styleSheet;}

    /**
     * Empties the buffer but keeps the same StringBuffer object. Call it between pages when each
     * page should return only its own rules.
     */
    public void clearStyleSheet(){ styleSheet.setLength(0); }

    /**
     * pageNo picks which control list of each subsection is read. Rules come out in this order: a
     * subsection's background rule, then one group of rules for each of its controls in list
     * order, then the next subsection.
     */
    public String buildStyleSheet(DocumentPage currentPage, int pageNo){
        DocumentSubSection subsection = null;
        int cnt = 0;
        int count2 = currentPage.getSubSectionCount();
        for (int j=0;j<count2;j++)
        {
            subsection = currentPage.getSubSection(j);

            buildSubSectionStyle(subsection);

            cnt = subsection.getControlList(pageNo).getControlCount();
            DocumentControlList dcl = subsection.getControlList(pageNo);
            for (int i=0;i<cnt;i++)
            {
                DocumentControl control = dcl.getControl(i);
                // The cast in each case relies on the control type matching its class. Any type
                // other than these five adds no rules.
                switch(control.getType())
                {
                    case Label:			buildControlLabelStyle((DocumentLabel) control);			break;
                    case Shape: 		buildControlShapeStyle((DocumentShape) control);			break;
                    case Line: 			buildControlLineStyle((DocumentLine) control);			    break;
                    case Table:			buildControlTableStyle((DocumentTable) control);			break;
                    case Checkbox:		buildControlCheckboxStyle((DocumentCheckbox) control);	    break;
                    default:		break;
                }
            }
        }

        return styleSheet.toString();
    }

    /**
     * Subsection backgrounds go through findStyleSheetBackground, which receives the resolved
     * background style and its key but no control.
     */
    private void buildSubSectionStyle(DocumentSubSection subsection){
        StyleBackground backgroundStyle = forBackground(subsection.getBackgroundStyleKey());
        int styleKey = subsection.getBackgroundStyleKey();
        String styleSheetString = styleSheetInfo.findStyleSheetBackground(backgroundStyle, styleKey);
        if (!StringLib.isEmpty(styleSheetString)){
            if (styleSheetString.startsWith(".style")){
                styleSheet.append(styleSheetString);
            }
        }
    }

    private void buildControlLineStyle(DocumentLine line){
        int key = line.getLineStyleKey();
        buildControlStyleSheet(line, forLine(key),key);
    }

    /**
     * The outline rule is always tried. A shape rule is tried only for non-rectangular shapes.
     * Font, margin and text-option rules are added only when the label's original text is valid,
     * so labels without valid text get no text styling.
     */
    private void buildControlLabelStyle(DocumentLabel label){
        int key = label.getOutterlineStyleKey();
        int shapeStyleKey = label.getShapeStyleKey();
        StyleShape shape = forShape(shapeStyleKey);

        buildControlStyleSheet(label, forLine(key), key);

        if (shape.getShapeType() != ShapeType.Rectangle){
            buildControlStyleSheet(label, shape, shapeStyleKey);
        }

        if (label.getDetailTextInfo().getOriginalTextInfo().isValidText()){
            int fontKey = label.getTextInfo().getFontStyleKey();
            StyleFont font = forFont(fontKey);
            buildControlStyleSheet(label, font, fontKey);

            int marginKey = label.getTextInfo().getTextMarginStyleKey();
            StyleTextMargin margin = forTextMargin(marginKey);
            // The outline width is converted with the HTML options into a plain int and handed to
            // the margin lookup with the margin style, so the margin rule can take the border into
            // account.
            LineWidth lineWidth = forLine(key).getWidth();
            int adaptedLineWidth = ValueConverterForHTML.changeLineWidth(lineWidth, htmlOption);
            buildControlStyleSheet(label, margin, adaptedLineWidth, marginKey);

            int textOptionKey = label.getTextInfo().getTextOptionStyleKey();
            StyleTextOption textOption = forTextOption(textOptionKey);
            // The text-option rule is given the size of the font resolved just above, which ties
            // it to the label's font key.
            buildControlStyleSheet(label, textOption, font.getSize(), textOptionKey);

        }
    }

    /**
     * Shapes always get an outline rule and a background rule. The shape rule is skipped for
     * rectangles, as it is for labels and checkboxes.
     */
    private void buildControlShapeStyle(DocumentShape shape){
        int outLineKey = shape.getOutterlineStyleKey();
        int shapeStyleKey = shape.getShapeStyleKey();
        int backgroundKey = shape.getBackgroundStyleKey();
        StyleShape styleShape = forShape(shapeStyleKey);

        buildControlStyleSheet(shape, forLine(outLineKey), outLineKey);

        if (styleShape.getShapeType() != ShapeType.Rectangle)
            buildControlStyleSheet(shape, styleShape, shapeStyleKey);

        buildControlStyleSheet(shape, forBackground(backgroundKey), backgroundKey);
    }

    /**
     * Checkboxes get only outline and shape rules, with no background or text rules. The same
     * method handles checkboxes nested in table cells.
     */
    private void buildControlCheckboxStyle(DocumentCheckbox checkbox){
        int outLineKey = checkbox.getOutterlineStyleKey();
        int shapeStyleKey = checkbox.getShapeStyleKey();
        StyleShape styleShape = forShape(shapeStyleKey);

        buildControlStyleSheet(checkbox, forLine(outLineKey), outLineKey);

        if (styleShape.getShapeType() != ShapeType.Rectangle) {
            buildControlStyleSheet(checkbox, styleShape, shapeStyleKey);
        }

    }

    /**
     * The table's outer line gets one rule. Every cell in the row-by-column grid then adds its own
     * text, border, background and checkbox rules.
     */
    private void buildControlTableStyle(DocumentTable table){
        DocumentTableCellNormal cell = null;
        int r_cnt = table.getRowCount();
        int c_cnt = table.getColumnCount();
        int outerLineKey = table.getOutterlineStyleKey();

        buildControlStyleSheet(table, forLine(outerLineKey), outerLineKey);

        //셀 정리 할 시간임
        for (int i=0;i<r_cnt;i++)
        {
            for (int j=0;j<c_cnt;j++)
            {
                // A position with no normal cell is skipped whole: it gets no text, border,
                // background or checkbox rules.
                cell = table.getTableCellNormal(i, j);
                if (cell == null)
                    continue;

                if (cell.getDetailTextInfo().getOriginalTextInfo().isValidText()){
                    int fontKey = cell.getTextInfo().getFontStyleKey();
                    StyleFont font = forFont(fontKey);
                    buildControlStyleSheet(cell, font, fontKey);

                    int marginKey = cell.getTextInfo().getTextMarginStyleKey();
                    StyleTextMargin margin = forTextMargin(marginKey);
                    // Widths are gathered in left, top, right, bottom order. Only the widest one
                    // reaches the margin lookup. For example, if the top border is the widest and
                    // the other three are narrower, the margin rule is built from the top width
                    // alone.
                    LineWidth lineWidthList[] = new LineWidth[]
                            {
                                    forLine(cell.getLeftLineStyleKey()).getWidth(),
                                    forLine(cell.getTopLineStyleKey()).getWidth(),
                                    forLine(cell.getRightLineStyleKey()).getWidth(),
                                    forLine(cell.getBottomLineStyleKey()).getWidth()
                            };
                    LineWidth lineMax = ValueConverterForHTML.getMaxLineWidth(lineWidthList);
                    int adaptedLineWidth = ValueConverterForHTML.changeLineWidth(lineMax, htmlOption);
                    buildControlStyleSheet(cell, margin, adaptedLineWidth, marginKey);

                    int textOptionKey = cell.getTextInfo().getTextOptionStyleKey();
                    StyleTextOption textOption = forTextOption(textOptionKey);
                    buildControlStyleSheet(cell, textOption, font.getSize(), textOptionKey);
                }

                // Border rules are built for all four sides even when the text is not valid. Each
                // lookup depends on the side and the resolved line style.
                int key = cell.getLeftLineStyleKey();
                buildControlCellStyleLineSheet(cell, StyleSheetBorderLineType.BorderLeft, forLine(key),key);

                key = cell.getTopLineStyleKey();
                buildControlCellStyleLineSheet(cell, StyleSheetBorderLineType.BorderTop, forLine(key),key);

                key = cell.getRightLineStyleKey();
                buildControlCellStyleLineSheet(cell, StyleSheetBorderLineType.BorderRight, forLine(key),key);
                key = cell.getBottomLineStyleKey();
                buildControlCellStyleLineSheet(cell, StyleSheetBorderLineType.BorderBottom,forLine(key),key);
                key = cell.getBackgroundStyleKey();

                buildControlStyleSheet(cell, forBackground(key), key);

                // A cell checkbox reuses the control checkbox path, so its rules follow the cell's
                // own rules in the output.
                if (cell.isCheckbox()){
                    buildControlCheckboxStyle(cell.getDocumentCheckbox());
                }
            }
        }
    }

    /**
     * Looks up the rule by border side and line style through findStyleSheetLine. Like the other
     * build methods, it appends only non-empty text that starts with ".style".
     */
    public void buildControlCellStyleLineSheet(DocumentTableCellNormal cell, StyleSheetBorderLineType borderLineType, StyleLine styleLine,int styleKey){
        String styleSheetString = styleSheetInfo.findStyleSheetLine(borderLineType,styleLine);

        if (!StringLib.isEmpty(styleSheetString)){
            if (styleSheetString.startsWith(".style")){
                styleSheet.append(styleSheetString);
            }
        }
    }

    /**
     * Java picks the overload at compile time. Font, line, shape and background styles arrive here
     * with only their key. Margins and text options use the four-argument overloads below because
     * those need an extra int.
     */
    public void buildControlStyleSheet(DocumentControlBase control, Style style,  int styleKey){
        String styleSheetString = styleSheetInfo.findStyleSheet(control, style, styleKey);

        if (!StringLib.isEmpty(styleSheetString)){
            if (styleSheetString.startsWith(".style")){
                styleSheet.append(styleSheetString);
            }
        }

    }

    /**
     * fontSize is passed on as given. In this class it always comes from the font style of the
     * same label or cell.
     */
    public void buildControlStyleSheet(DocumentControlBase control, StyleTextOption textOption, int fontSize, int styleKey){
        String styleSheetString = styleSheetInfo.findStyleSheet(control, textOption, fontSize, styleKey);

        if (!StringLib.isEmpty(styleSheetString)){
            if (styleSheetString.startsWith(".style")){
                styleSheet.append(styleSheetString);
            }
        }
    }

    /**
     * lineWidth is the border width already converted with the HTML options, not the raw LineWidth
     * value.
     */
    public void buildControlStyleSheet(DocumentControlBase control, StyleTextMargin margin, int lineWidth, int styleKey){
        String styleSheetString = styleSheetInfo.findStyleSheet(control, margin, lineWidth, styleKey);

        if (!StringLib.isEmpty(styleSheetString)){
            if (styleSheetString.startsWith(".style")){
                styleSheet.append(styleSheetString);
            }
        }

    }

    /**
     * Each lookup returns the style stored under the key in the StyleManager registry for its
     * category. Callers use the result directly, for example reading getShapeType, getWidth or
     * getSize, so every key read from a control must resolve to a style.
     */
    private StyleShape forShape(int styleKey){
        return styleManager.forShape().getStyle(styleKey);
    }

    private StyleBackground forBackground(int styleKey) { return styleManager.forBackground().getStyle(styleKey); }

    private StyleLine forLine(int styleKey) { return styleManager.forLine().getStyle(styleKey); }

    private StyleFont forFont(int styleKey) { return styleManager.forFont().getStyle(styleKey); }

    private StyleTextOption forTextOption(int styleKey){
        return styleManager.forTextOption().getStyle(styleKey);
    }

    private StyleTextMargin forTextMargin(int styleKey){
        return styleManager.forTextMargin().getStyle(styleKey);
    }

}
