/*
 * Writes one crosstab cell as a bracketed text array, with the layout chosen by control type. A
 * dummy cell only points at the row and column of its base cell. A normal cell carries its style
 * keys, image, text, name, accessibility string, web link and braille type. The isDRM flag
 * switches text output to a DRM writer and blanks out the trailing accessibility, web link and
 * braille slots, while keeping the same number of elements.
 */
package com.welnonor.clipreport.document.io.json.write.control.crosstab;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellDumy;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.io.json.write.control.ImageInfoWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.WebLinkInfoWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.text.TextInfoWriterToJSON;

import java.io.IOException;
import java.net.URLEncoder;

public class CrosstabCellWriterToJSON {

    /**
     * Only the TableCellDumy type is treated as a dummy cell. Every other type is cast to
     * DocumentCrosstabCellNormal, so callers must pass that class for any other type.
     */
    public static void cellTypeWrite(StringBuffer writer, DocumentControlBase cell, boolean isDRM) throws IOException {
        if (cell.getType() == DocumentControlType.TableCellDumy) writeToDumyCell(writer, (DocumentCrosstabCellDumy) cell);
        else writeToNormalCell(writer, (DocumentCrosstabCellNormal) cell, isDRM);
    }

    /**
     * Holds just the type and the base cell's indexes; a base cell at row 2, column 3 gives
     * [type,2,3].
     */
    private static void writeToDumyCell(StringBuffer writer, DocumentCrosstabCellDumy cell) {
        writer.append("[");
        writer.append(cell.getType().getValue()).append(",");
        writer.append(cell.getBaseCell().getRowIndex());
        writer.append(",");
        writer.append(cell.getBaseCell().getColIndex());
        writer.append("]");
    }

    private static void writeToNormalCell(StringBuffer writer, DocumentCrosstabCellNormal cell, boolean isDRM) throws IOException {
        writer.append("[");
        writer.append(cell.getType().getValue()).append(",");

        String cellData = "";
        // The background key, both spans and the six line style keys share one quoted string,
        // which is closed after the back diagonal key.
        writer.append("\"").append(cell.getBackgroundStyleKey()).append(",");
        writer.append(cell.getRowSpan()).append(",");
        writer.append(cell.getColSpan()).append(",");
        writer.append(cell.getLeftLineStyleKey()).append(",");
        writer.append(cell.getTopLineStyleKey()).append(",");
        writer.append(cell.getRightLineStyleKey()).append(",");
        writer.append(cell.getBottomLineStyleKey()).append(",");
        writer.append(cell.getFrontDiagonalLineStyleKey()).append(",");
        writer.append(cell.getBackDiagonalLineStyleKey()).append("\",");

        // A missing image is written as the literal null, so the text info still lands in the next
        // position.
        if (cell.getImageInfo() == null) {
            cellData = "null";
            writer.append(cellData).append(",");
        } else {
            ImageInfoWriterToJSON.write(writer, cell.getImageInfo());
            writer.append(",");
        }

        // In DRM mode the text goes through writeDRM, which also receives the cell's rect height.
        if (isDRM) TextInfoWriterToJSON.writeDRM(writer, cell.getDetailTextInfo(), cell.getRect().getHeight());
        else TextInfoWriterToJSON.write(writer, cell.getDetailTextInfo());

        writer.append(",");
        writer.append("\"").append(cell.getName()).append("\",");

        String accessibilityString =
                cell.getAccessibilityString() == null ? "@clipreport@" : cell.getAccessibilityString();

        // DRM output fills the three trailing slots with an empty string and two nulls. These
        // stand in for the accessibility, web link and braille type slots of the normal layout, so
        // both modes give the same element count.
        if (isDRM) {
            writer.append("\"\"");
            writer.append(",null");
            writer.append(",null");
        } else {
            writer.append("\"").append(URLEncoder.encode(accessibilityString, "UTF-8")).append("\"");
            writer.append(",");
            WebLinkInfoWriterToJSON.write(writer, cell.getWebLinkInfo());
            writer.append(",");
            writer.append(cell.getBrailleControl().getBrailleType());
        }

        writer.append("]");
    }
}
