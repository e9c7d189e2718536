/*
 * Opens and closes an absolutely positioned span for a shape. It writes only the shape's rectangle
 * and, unless the back style is Transparent, its background colour. Whatever draws the shape is
 * appended between startControl and endControl.
 */
package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;

public class CreateShapeTag {

    /**
     * Leaves the span open; endControl must be called after the shape's content has been appended.
     */
    public static void startControl(StringBuffer makeTagBuffer, Rect rect, StyleBackground backgroundStyle) {
        makeTagBuffer.append("<span style='");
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

    public static void endControl(StringBuffer makeTagBuffer) {
        makeTagBuffer.append("</span>");
    }

}
