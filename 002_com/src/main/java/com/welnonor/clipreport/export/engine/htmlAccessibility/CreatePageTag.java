/*
 * Writes page and sub-section containers as HTML. Both newPage variants open a relatively
 * positioned white div sized from the page style, and build a CSS block holding the shared .r_F_S
 * rule plus the font rules from createFontCss for the report key. newPage puts that CSS, followed
 * by a separator marker, at the very start of the buffer, while newPageInStyle appends it inside a
 * style element after the opening div. endPage and endSubSection each write a bare closing div, so
 * every opening call needs exactly one matching close.
 */
package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;

public class CreatePageTag {

    public static void newPage(StringBuffer makeTagBuffer, StylePage pageStyle, StyleManager styleManager, String reportKey) {
        makeTagBuffer.append("<div style='");
        makeTagBuffer.append("position:relative;");
        makeTagBuffer.append("background-color:white;");
        makeTagBuffer.append("display:inline-block;");

        // Page dimensions are in hundredths of a centimetre; a width of 2100 becomes 21.0cm.
        makeTagBuffer.append("width:").append((pageStyle.getWidth() / 100.0D)).append("cm;");
        makeTagBuffer.append("height:").append((pageStyle.getHeight() / 100.0D)).append("cm;");
        makeTagBuffer.append("'>");

        StringBuffer stringCss = new StringBuffer();

        // Font
        stringCss.append(".r_F_S");
        stringCss.append("{");
        stringCss.append("position:absolute;");
        stringCss.append("border:0px solid black !important;");
        stringCss.append("padding:0 0 0 0 !important;");
        stringCss.append("margin:0 0 0 0 !important;");
        stringCss.append("}");

        MakerCSSTag.createFontCss(stringCss, styleManager.forFont(), styleManager.forFontName(), reportKey);
        // The literal {clipreport_separator} marks, inside the buffer, where the CSS ends and the
        // markup that follows begins.
        stringCss.append("{clipreport_separator}");

        // Inserting at index 0 puts the CSS before everything already in the buffer, including any
        // earlier output, not just before this page's div.
        makeTagBuffer.insert(0, stringCss.toString());
    }


    /**
     * Builds the same container as newPage, but the CSS is appended after the opening div inside a
     * style element. No separator is written, and earlier buffer content stays in place.
     */
    public static void newPageInStyle(StringBuffer makeTagBuffer, StylePage pageStyle, StyleManager styleManager, String reportKey) {
        makeTagBuffer.append("<div style='");
        makeTagBuffer.append("position:relative;");
        makeTagBuffer.append("background-color:white;");
        makeTagBuffer.append("display:inline-block;");

        makeTagBuffer.append("width:").append((pageStyle.getWidth() / 100.0D)).append("cm;");
        makeTagBuffer.append("height:").append((pageStyle.getHeight() / 100.0D)).append("cm;");
        makeTagBuffer.append("'>");


        StringBuffer stringCss = new StringBuffer();

        // Font
        stringCss.append("<style type='text/css'>");
        stringCss.append(".r_F_S");
        stringCss.append("{");
        stringCss.append("position:absolute;");
        stringCss.append("border:0px solid black !important;");
        stringCss.append("padding:0 0 0 0 !important;");
        stringCss.append("margin:0 0 0 0 !important;");
        stringCss.append("}");

        MakerCSSTag.createFontCss(stringCss, styleManager.forFont(), styleManager.forFontName(), reportKey);
        stringCss.append("</style>");

        makeTagBuffer.append(stringCss.toString());
    }

    public static void endPage(StringBuffer makeTagBuffer) {
        makeTagBuffer.append("</div>");
    }

    /**
     * The background follows the same rule as the label span: no background-color for Transparent,
     * and the converted back colour for any other style. The div is left open until endSubSection.
     */
    public static void startSubSection(StringBuffer makeTagBuffer, Rect rect, StyleBackground backgroundStyle) {
        makeTagBuffer.append("<div style='");
        makeTagBuffer.append("position:absolute;");

        MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());

        /** Background */
        BackStyleType backStyleType = backgroundStyle.getBackStyle();
        int rgbBackColor = backgroundStyle.getBackColor();
        if (backStyleType != ((BackStyleType.Transparent))) {
            makeTagBuffer.append("background-color:").append(ValueConverterForHTML.changeColor(rgbBackColor)).append(";");
        }

        makeTagBuffer.append("'>");
    }


    /**
     * A variant for sub-sections without a background style, where only position and size are
     * written.
     */
    public static void startBlankSubSection(StringBuffer makeTagBuffer, Rect rect) {
        makeTagBuffer.append("<div style='");
        makeTagBuffer.append("position:absolute;");

        MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
        makeTagBuffer.append("'>");
    }


    public static void endSubSection(StringBuffer makeTagBuffer) {
        makeTagBuffer.append("</div>");
    }
}
