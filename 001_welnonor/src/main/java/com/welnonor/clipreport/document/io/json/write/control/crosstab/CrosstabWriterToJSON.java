/*
 * Writes a crosstab control as a bracketed array: the type, then a quoted string of rect edges and
 * two style keys, then four matrices. The matrices are written by CrosstabMatrixWriterToJSON in a
 * fixed order (header, row, column, summarized) with the same DRM flag. Outside DRM mode the table
 * braille settings follow. In DRM mode they are left out entirely, so the array ends after the
 * summarized matrix.
 */
package com.welnonor.clipreport.document.io.json.write.control.crosstab;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.org.apache.commons.codec.binary.Base64;

import java.io.IOException;
import java.net.URLEncoder;

public class CrosstabWriterToJSON {

    public static void write(StringBuffer writer, DocumentCrosstab control, boolean isDRM) throws IOException {
        Rect rect = control.getRect();
        writer.append("[");
        writer.append(control.getType().getValue()).append(",");
        writer.append("\"").append(rect.left).append(",");
        writer.append(rect.top).append(",");
        writer.append(rect.right).append(",");
        writer.append(rect.bottom).append(",");
        writer.append(control.getOutterlineStyleKey()).append(",");
        writer.append(control.getVisibleOptionStyleKey()).append("\",");

        // The matrix writer appends each matrix's content, and this method only adds the commas
        // between them. The comma after the summarized matrix is written only when the braille
        // block follows.
        CrosstabMatrixWriterToJSON.write(writer, control.getMatrixHeader(), isDRM);
        writer.append(",");
        CrosstabMatrixWriterToJSON.write(writer, control.getMatrixRow(), isDRM);
        writer.append(",");
        CrosstabMatrixWriterToJSON.write(writer, control.getMatrixColumn(), isDRM);
        writer.append(",");
        CrosstabMatrixWriterToJSON.write(writer, control.getMatrixSummarized(), isDRM);

        if (!isDRM) {
            writer.append(",");
            writer.append(control.getBrailleTableControl().getBrailleType()).append(",");
            writer.append("\"").append(URLEncoder.encode(
                    control.getBrailleTableControl().getBrailleTableUpperCaption(), "UTF-8")).append("\",");
            writer.append("\"").append(URLEncoder.encode(
                    control.getBrailleTableControl().getBrailleTableBottomCaption(), "UTF-8")).append("\",");
            writer.append(control.getBrailleTableControl().getBrailleTableRepeatPartRowCount());
            writer.append(",");
            // A null braille command is written as an empty quoted string rather than null;
            // otherwise its bytes are Base64-encoded.
            byte[] command = control.getBrailleTableControl().getBrailleCommand();
            if (command != null) writer.append("\"").append(Base64.encodeBase64String(command)).append("\"");
            else writer.append("\"\"");
        }
        writer.append("]");
    }
}
