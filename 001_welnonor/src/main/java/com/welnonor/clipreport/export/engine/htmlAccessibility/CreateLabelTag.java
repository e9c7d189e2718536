/*
 * Writes the HTML for one report label into a shared StringBuffer for the accessible HTML export.
 * startControl may first emit an invisible editable textarea, then always opens an absolutely
 * positioned span carrying the label's aria-label, style class, size and background. endControl
 * must be called afterwards to close that span, with the label's content written in between.
 * makeLabelImage writes an image that fills its container as a base64 data URI.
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
import java.util.regex.Matcher;

public class CreateLabelTag {
    public static void startControl(StringBuffer makeTagBuffer, Rect rect, DocumentLabel control, StyleBackground back, int styleKey, StyleManager styleManager, String reportKey) {

        // The textarea is written only when the label is editable and reportKey is non-empty,
        // because its handlers call into m_reportHashMap under that key. It stays at opacity 0 and
        // z-index 0 until focused, then jumps to z-index 101 at full opacity, and hides again on
        // blur.
        if(control.isEditable() && !reportKey.equals("")) {

            makeTagBuffer.append("<TEXTAREA tabIndex='-1' ");
            makeTagBuffer.append("class='mRe_focus' ");
            makeTagBuffer.append("type='text' ");
            makeTagBuffer.append("controlIndex='").append(control.getEditableIndex()).append("' ");
            makeTagBuffer.append("onfocus=\"this.style.zIndex='101';this.style.filter='alpha(opacity=" + 100 + ")';this.style.opacity='1';\" ");
            makeTagBuffer.append("onblur=\"this.style.zIndex='0';this.style.filter='alpha(opacity=" + 0 + ")';this.style.opacity='0';\" ");
            makeTagBuffer.append("onchange=\"").append("m_reportHashMap['").append(reportKey).append("'].editableControl(this);").append("\" ");
            makeTagBuffer.append("onkeydown=\"").append("m_reportHashMap['").append(reportKey).append("'].editableKeyEvent(this, event);").append("\" ");
            makeTagBuffer.append("style='position:absolute;border:0.75pt solid !important; ");
            makeTagBuffer.append("padding: 0px " + "0px " + "0px " + "0px !important;margin-top: 0 !important;margin-bottom: 0 !important;");
            makeTagBuffer.append("filter:alpha(opacity=" + 0 + "); opacity:" + 0 + ";");
            makeTagBuffer.append("resize: none;");

            MakerCSSTag.createStyleTagFont(makeTagBuffer, styleManager, control.getTextInfo());
            MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
            makeTagBuffer.append("'>");

            // Only &, < and > are escaped; the text is textarea content, not an attribute value,
            // so quotes pass through unchanged.
            makeTagBuffer.append(escapeText(control.getTextInfo().getText()));

            makeTagBuffer.append("</TEXTAREA>");
        }

        // The span must be appended directly after the textarea, since its double-click handler
        // reaches the textarea through previousSibling. Without an accessibility string the span
        // leaves the tab order and is hidden from assistive technology.
        if (control.getAccessibilityString() != null) {
            makeTagBuffer.append("<span tabIndex='0' ");
            String acc_string = control.getAccessibilityString();
            // Both @pc@ and @pn@ become the label text; quoteReplacement keeps any $ or backslash
            // in that text literal instead of being read as a group reference.
            acc_string = acc_string.replaceAll("\\@pc\\@|\\@pn\\@", Matcher.quoteReplacement(control.getTextInfo().getText()));
            // The label goes into a single-quoted attribute, so quote characters are swapped for
            // words rather than left to end it.
            acc_string = acc_string.replaceAll("\'", "작은따옴표");
            acc_string = acc_string.replaceAll("\\\"", "큰따옴표");
            acc_string = acc_string.replaceAll("\\<\\/?(b|B|i|I|u|U|s|S|c|C|o|O|r|R|p|P|d|D|br|BR|Font|size|SIZE|FONT)\\>",""); // 문제되는 테그 삭제
            makeTagBuffer.append("aria-label='" + acc_string + "' ");

        } else {
            makeTagBuffer.append("<span tabIndex='-1' aria-hidden='true' ");
        }

        // Double-click brings the hidden textarea in front and focuses it
        if(control.isEditable() && !reportKey.equals("")) {
            makeTagBuffer.append("ondblclick=\"this.previousSibling.style.zIndex='101';this.previousSibling.focus();\" ");
        }

        // Prefix, report key and style key are joined with no separator, e.g. reportKey "ab" and
        // styleKey 3 give s_ab3.
        makeTagBuffer.append("class='s_" + reportKey + styleKey + "' ");
        makeTagBuffer.append("style='position:absolute;overflow-x:hidden;overflow-y:auto;");
        MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());

        BackStyleType backStyleType = back.getBackStyle();
        int backColorRGB = back.getBackColor();
        // A transparent background writes no background-color at all.
        if(backStyleType != BackStyleType.Transparent) {
            makeTagBuffer.append("background-color:").append(ValueConverterForHTML.changeColor(backColorRGB)).append(";");
        }
        makeTagBuffer.append("'>");
    }

    /**
     * Closes the span left open by startControl; each startControl needs exactly one matching
     * call.
     */
    public static void endControl(StringBuffer makeTagBuffer) {
        makeTagBuffer.append("</span>");
    }

    private static String escapeText(String text) {
        // Null text yields an empty string, so an editable label without text still gets an empty
        // textarea.
        if (text == null) return "";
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

    public static void makeLabelImage(StringBuffer makeTagBuffer, BufferedImage image, DocumentLabel control, String viewerForm) {
        makeTagBuffer.append("<img style='position:absolute;left:0cm;top:0cm;' width='100%' height='100%' ");
        makeTagBuffer.append("src='data:image/").append(viewerForm).append(";base64,");

        String imageStr = ImageMake.getBinaryImageData(image, viewerForm);
        // If no data comes back, src ends right after base64, with an empty payload, and the img
        // tag is still closed.
        if(imageStr != null) makeTagBuffer.append(imageStr);
        makeTagBuffer.append("'></img>");
    }
}
