/*
 * Writes a table control as a bracketed array with four parts. First come the type and one quoted
 * string of rect edges, style keys, corner flags, linked table IDs and diagonal line keys. Next
 * come two bracketed lists, one filled by TableRowWriterToJSON from the table's rows and one by
 * RowColArrangerWriterToJSON. Outside DRM mode the braille settings, table title and accessibility
 * string are added last.
 */
package com.welnonor.clipreport.document.io.json.write.control.table;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.org.apache.commons.codec.binary.Base64;

import java.io.IOException;
import java.net.URLEncoder;

public class TableWriterToJSON {

    public static void write(StringBuffer writer, DocumentTable control, boolean isDRM) throws IOException {
        Rect rect = control.getRect();

        writer.append("[");
        writer.append(control.getType().getValue()).append(",");
        writer.append("\"").append(rect.left).append(",");
        writer.append(rect.top).append(",");
        writer.append(rect.right).append(",");
        writer.append(rect.bottom).append(",");
        writer.append(control.getOutterlineStyleKey()).append(",");
        writer.append(control.getVisibleOptionStyleKey()).append(",");
        // Each corner rounding flag becomes 1 or 0 inside the quoted string; for example, only the
        // top-left corner rounded gives 1,0,0,0.
        writer.append(control.isRoundLeftTop() ? 1 : 0).append(",");
        writer.append(control.isRoundRightTop() ? 1 : 0).append(",");
        writer.append(control.isRoundLeftBottom() ? 1 : 0).append(",");
        writer.append(control.isRoundRightBottom() ? 1 : 0).append(",");
        writer.append(control.getNextTableID()).append(",");
        writer.append(control.getPrevTableID()).append(",");
        writer.append(control.getLineFDiagonaStyleKey()).append(",");
        writer.append(control.getLineBDiagonaStyleKey()).append("\",");

        // This method writes the surrounding brackets, so the row writer only fills in the
        // contents; the arranger list below works the same way.
        writer.append("[");
        TableRowWriterToJSON.listWrite(writer, control, isDRM);
        writer.append("],");

        writer.append("[");
        RowColArrangerWriterToJSON.write(writer, control.getRowColArranger());
        writer.append("]");

        // The seven trailing elements are braille type, upper caption, bottom caption, repeat row
        // count, command, title and accessibility string. DRM output omits all seven.
        if (!isDRM) {
            writer.append(",");
            writer.append(control.getBrailleTableControl().getBrailleType()).append(",");
            writer.append("\"").append(URLEncoder.encode(
                    control.getBrailleTableControl().getBrailleTableUpperCaption(), "UTF-8")).append("\",");
            writer.append("\"").append(URLEncoder.encode(
                    control.getBrailleTableControl().getBrailleTableBottomCaption(), "UTF-8")).append("\",");
            writer.append(control.getBrailleTableControl().getBrailleTableRepeatPartRowCount());
            writer.append(",");
            byte[] command = control.getBrailleTableControl().getBrailleCommand();
            if (command != null) writer.append("\"").append(Base64.encodeBase64String(command)).append("\"");
            else writer.append("\"\"");
            writer.append(",");

            writer.append("\"").append(URLEncoder.encode(
                    control.getBrailleTableControl().getBrailleTableTitle(),"UTF-8")).append("\"");
            writer.append(",");

            // A null accessibility string becomes the fixed marker "@clipreport@" before URL
            // encoding.
            String accessibilityString = control.getAccessibilityString() == null ?
                    "@clipreport@" : control.getAccessibilityString();

            writer.append("\"").append(URLEncoder.encode(accessibilityString,"UTF-8")).append("\"");
        }

        writer.append("]");
    }
}
