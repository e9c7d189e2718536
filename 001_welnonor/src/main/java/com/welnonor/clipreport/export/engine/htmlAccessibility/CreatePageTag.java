/*
 * Opens page and sub-section containers as absolutely positioned divs and builds the shared CSS
 * rules used by text spans. newPage and newPageInStyle split a page div across two buffers:
 * totalTagBuffer gets the style attribute up to height:, and makeTagBuffer gets the unit and the
 * tag's closing. newPage puts its CSS at the front of totalTagBuffer followed by a separator
 * marker, while newPageInStyle wraps it in a style element inside the page. Each sub-section div
 * opened here must be closed with endSubSection.
 */
package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;

public class CreatePageTag {
    public static void newPage(StringBuffer totalTagBuffer, StringBuffer makeTagBuffer, StylePage pageStyle, StyleManager styleManager, String reportKey) {
        totalTagBuffer.append("<div style='position:relative;background-color:white;display:inline-block;");
        // The width is divided by 100 and written in cm, e.g. 2100 becomes 21.0cm.
        totalTagBuffer.append("width:" + pageStyle.getWidth() / 100D + "cm;");
        totalTagBuffer.append("height:");
        // No height number is written here; whatever joins the end of totalTagBuffer to the start
        // of makeTagBuffer must place it between height: and cm.
        makeTagBuffer.append("cm;");

        makeTagBuffer.append("'>");

        StringBuffer stringCss = new StringBuffer();
        stringCss.append(".r_F_S{");
        stringCss.append("position:absolute;");
        stringCss.append("border:0px solid black !important;");
        stringCss.append("padding:0 0 0 0 !important;");
        stringCss.append("margin:0 0 0 0 !important;");
        stringCss.append("}");
        MakerCSSTag.createFontCss(stringCss, styleManager.forFont(), styleManager.forFontName() ,reportKey);
        stringCss.append("{clipreport_separator}");
        // Inserting at index 0 puts the CSS, then the separator marker, ahead of all markup
        // already in totalTagBuffer.
        totalTagBuffer.insert(0, stringCss.toString());

    }

    public static void newPageInStyle(StringBuffer totalTagBuffer, StringBuffer makeTagBuffer, StylePage pageStyle, StyleManager styleManager, String reportKey) {
        totalTagBuffer.append("<div style='position:relative;background-color:white;");
        totalTagBuffer.append("width:" + pageStyle.getWidth() / 100D + "cm;");
        totalTagBuffer.append("height:");
        makeTagBuffer.append("cm;");

        makeTagBuffer.append("'>");

        StringBuffer stringCss = new StringBuffer();
        stringCss.append("<style type='text/css'>");
        stringCss.append(".r_F_S{");
        stringCss.append("position:absolute;");
        stringCss.append("border:0px solid black !important;");
        stringCss.append("padding:0 0 0 0 !important;");
        stringCss.append("margin:0 0 0 0 !important;");
        stringCss.append("}");
        MakerCSSTag.createFontCss(stringCss, styleManager.forFont(), styleManager.forFontName(), reportKey);
        stringCss.append("</style>");
        // Unlike newPage, the CSS goes into makeTagBuffer in its own style element, right after
        // the page div's start tag is closed.
        makeTagBuffer.append(stringCss.toString());
    }

    public static void startSubSection(StringBuffer makeTagBuffer, Rect rect, StyleBackground back) {
        makeTagBuffer.append("<div style='position:absolute;");
        MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());

        BackStyleType backStyleType = back.getBackStyle();
        int backColorRGB = back.getBackColor();
        // Transparent sub-sections get no background-color; startBlankSubSection never writes one.
        if(backStyleType != BackStyleType.Transparent) {
            makeTagBuffer.append("background-color:").append(ValueConverterForHTML.changeColor(backColorRGB)).append(";");
        }
        makeTagBuffer.append("'>");
    }

    public static void startBlankSubSection(StringBuffer makeTagBuffer, Rect rect) {
        makeTagBuffer.append("<div style='position:absolute;");
        MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
        makeTagBuffer.append("'>");
    }

    public static void endSubSection(StringBuffer makeTagBuffer) {
        makeTagBuffer.append("</div>");
    }
}
