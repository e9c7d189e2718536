/*
 * Writes the HTML markup for a report label into a shared StringBuffer. startControl opens an
 * absolutely positioned span carrying the label's font class, size, optional aria-label and
 * background, and endControl closes it, so callers must append the label's content between those
 * two calls. When the label is editable and a report key is present, a hidden TEXTAREA is written
 * immediately before the span, so the span's double-click handler can reach it as its previous
 * sibling. makeLabelImage writes an img element that fills its container, with the image embedded
 * as a base64 data URI.
 */
package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;
import com.welnonor.clipreport.export.engine.htmlAccessibility.image.ImageMake;

import java.awt.image.BufferedImage;

public class CreateLabelTag {

    /**
     * Appends without closing the span, so a matching endControl must follow. reportKey is
     * compared with the empty string, so it must not be null; an empty key turns off all editing
     * markup.
     */
    public static void startControl(StringBuffer makeTagBuffer, Rect rect, DocumentLabel label, StyleBackground backgroundStyle, int fontStyleKey, StyleManager styleManager, String reportKey) {
        // The textarea starts fully transparent at z-index 0. Focus raises it to 101 and makes it
        // opaque, and blur hides it again, so the span below shows the value until the user edits
        // it. Change and keydown events go to the object stored under this key in the page's
        // m_reportHashMap.
        if (label.isEditable() && !reportKey.equals("")) {
            makeTagBuffer.append("<TEXTAREA tabIndex='-1' ");
            makeTagBuffer.append("class='mRe_focus' ");
            makeTagBuffer.append("type='text' ");
            makeTagBuffer.append("controlIndex='").append(label.getEditableIndex()).append("' ");
            makeTagBuffer.append("onfocus=\"this.style.zIndex='101';this.style.filter='alpha(opacity=100)';this.style.opacity='1';\" ");
            makeTagBuffer.append("onblur=\"this.style.zIndex='0';this.style.filter='alpha(opacity=0)';this.style.opacity='0';\" ");
            makeTagBuffer.append("onchange=\"").append("m_reportHashMap['").append(reportKey).append("'].editableControl(this);").append("\" ");
            makeTagBuffer.append("onkeydown=\"").append("m_reportHashMap['").append(reportKey).append("'].editableKeyEvent(this, event);").append("\" ");
            makeTagBuffer.append("style='position:absolute;");
            makeTagBuffer.append("border:0.75pt solid !important; ");
            makeTagBuffer.append("padding: 0px 0px 0px 0px !important;");
            makeTagBuffer.append("margin-top: 0 !important;");
            makeTagBuffer.append("margin-bottom: 0 !important;");
            makeTagBuffer.append("filter:alpha(opacity=0); ");
            makeTagBuffer.append("opacity:0;");
            makeTagBuffer.append("resize: none;");
            // Font and size are applied to the textarea so that, when it is shown, it covers the
            // span's rectangle exactly.
            MakerCSSTag.createStyleTagFont(makeTagBuffer, styleManager, label.getTextInfo());
            MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
            makeTagBuffer.append("'>");
            // The text becomes element content, so only &, < and > need escaping.
            makeTagBuffer.append(escapeText(label.getTextInfo().getText()));
            makeTagBuffer.append("</TEXTAREA>");
        }

        makeTagBuffer.append("<span ");
        makeTagBuffer.append("tabIndex='0' ");
        if(label.getAccessibilityString() != null) {
        	String acc_string;
        	acc_string = label.getAccessibilityString();
        	// Single and double quotes are removed so the value cannot close the single-quoted
        	// attribute early; for example, It's "ok" becomes Its ok.
        	acc_string = acc_string.replaceAll("'|\\\"", "");
        	makeTagBuffer.append("aria-label='" + acc_string + "' ");
        }
        // This must use the same condition as the textarea block above, or previousSibling would
        // point at some other element.
        if (label.isEditable() && !reportKey.equals("")) {
            makeTagBuffer.append("ondblclick=\"this.previousSibling.style.zIndex='101';this.previousSibling.focus();\" ");
        }
        makeTagBuffer.append("class='");
        // The report key and the font style key are joined with no separator; for example, key r1
        // and font style 2 give class s_r12.
        makeTagBuffer.append("s_").append(reportKey).append(fontStyleKey);

        makeTagBuffer.append("' style='");
        makeTagBuffer.append("position:absolute;");

        MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());

        /** Background */
        BackStyleType backStyleType = backgroundStyle.getBackStyle();
        int rgbBackColor = backgroundStyle.getBackColor();
        // A Transparent back style writes no background-color, so whatever lies beneath stays
        // visible. Any other back style writes the back colour converted by changeColor.
        if (backStyleType != ((BackStyleType.Transparent))) {
            makeTagBuffer.append("background-color:").append(ValueConverterForHTML.changeColor(rgbBackColor)).append(";");
        }

        makeTagBuffer.append("'>");
    }

    /**
     * Closes the span opened by startControl.
     */
    public static void endControl(StringBuffer makeTagBuffer) {
        makeTagBuffer.append("</span>");
    }

    /**
     * Escapes only &, < and >. Quotes pass through unchanged, and null text returns an empty string.
     */
    private static String escapeText(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The image is placed at the top-left of the enclosing positioned element and sized to 100% of
     * it. formatType serves both as the MIME subtype and as the format passed to
     * getBinaryImageData.
     */
    public static void makeLabelImage(StringBuffer makeTagBuffer, BufferedImage image, DocumentLabel label, String formatType) {
        makeTagBuffer.append("<img style='");
        makeTagBuffer.append("position:absolute;");
        makeTagBuffer.append("left:0cm;");
        makeTagBuffer.append("top:0cm;");

        makeTagBuffer.append("'");
        makeTagBuffer.append(" width='100%'");
        makeTagBuffer.append(" height='100%'");

        makeTagBuffer.append(" ");
        makeTagBuffer.append("src='");
        makeTagBuffer.append("data:image/").append(formatType).append(";base64,");

        String base64Data = ImageMake.getBinaryImageData(image, formatType);
        // If encoding yields null, src keeps only the data URI prefix and the tag is still closed.
        if (base64Data != null) {
            makeTagBuffer.append(base64Data);
        }

        makeTagBuffer.append("'></img>");
    }
}
