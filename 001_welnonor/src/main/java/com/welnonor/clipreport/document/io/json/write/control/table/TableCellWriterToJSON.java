/*
 * Writes one table cell as a bracketed text array, with the layout chosen by control type. A dummy
 * cell only points at the row and column of its base cell. A normal cell writes its style keys and
 * split cell IDs, then image, text, checkbox, name, accessibility, web link, editable flag and
 * export option. Outside DRM mode a normal cell also gets a braille block. In DRM mode the image
 * is dropped, the text goes through a DRM writer, the accessibility and link slots are blanked,
 * and the braille block is left out.
 */
package com.welnonor.clipreport.document.io.json.write.control.table;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.io.json.write.control.CheckboxWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.ImageInfoWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.WebLinkInfoWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.text.TextInfoWriterToJSON;
import com.welnonor.org.apache.commons.codec.binary.Base64;

import java.io.IOException;
import java.net.URLEncoder;

public class TableCellWriterToJSON {

    /**
     * Only TableCellDumy counts as a dummy cell; any other type must really be a
     * DocumentTableCellNormal, because it is cast to that class.
     */
    public static void cellTypeWrite(StringBuffer writer, DocumentControlBase cell, boolean isDRM) throws IOException {
        if (cell.getType() == DocumentControlType.TableCellDumy) writeToDumyCell(writer, (DocumentTableCellDumy) cell);
        else writeToNormalCell(writer, (DocumentTableCellNormal) cell, isDRM);
    }

    private static void writeToDumyCell(StringBuffer writer, DocumentTableCellDumy cell) {
        writer.append("[");
        writer.append(cell.getType().getValue()).append(",");
        writer.append(cell.getBaseCell().getRowIndex()).append(",");
        writer.append(cell.getBaseCell().getColIndex());
        writer.append("]");
    }

    private static void writeToNormalCell(StringBuffer writer, DocumentTableCellNormal cell, boolean isDRM) throws IOException {
        writer.append("[");
        writer.append(cell.getType().getValue()).append(",");

        // Unlike a crosstab cell, the quoted style string here also ends with the two split cell
        // IDs.
        writer.append("\"").append(cell.getBackgroundStyleKey()).append(",");
        writer.append(cell.getRowSpan()).append(",");
        writer.append(cell.getColSpan()).append(",");

        writer.append(cell.getLeftLineStyleKey()).append(",");
        writer.append(cell.getTopLineStyleKey()).append(",");
        writer.append(cell.getRightLineStyleKey()).append(",");
        writer.append(cell.getBottomLineStyleKey()).append(",");
        writer.append(cell.getFrontDiagonalLineStyleKey()).append(",");
        writer.append(cell.getBackDiagonalLineStyleKey()).append(",");
        writer.append(cell.getSplitCellID1()).append(",");
        writer.append(cell.getSplitCellID2()).append("\",");

        // In DRM mode the image slot is null even when the cell has an image.
        if (cell.getImageInfo() == null || isDRM) writer.append("null,");
        else {
            ImageInfoWriterToJSON.write(writer, cell.getImageInfo());
            writer.append(",");
        }

        if (isDRM) TextInfoWriterToJSON.writeDRM(writer, cell.getDetailTextInfo(), cell.getRect().getHeight());
        else TextInfoWriterToJSON.write(writer, cell.getDetailTextInfo());

        writer.append(",");
        // The checkbox flag is written as 1 or 0. It is followed by the checkbox object, or null
        // when there is none, so both slots are always present.
        writer.append(cell.isCheckbox() ? 1 : 0).append(",");
        if (cell.getDocumentCheckbox() == null) writer.append("null");
        else CheckboxWriterToJSON.write(writer, cell.getDocumentCheckbox());

        writer.append(",");
        writer.append("\"").append(cell.getName()).append("\",");

        String accessibilityString =
                cell.getAccessibilityString() == null ? "@clipreport@" : cell.getAccessibilityString();

        // DRM mode keeps two placeholder slots, an empty string and null, where the accessibility
        // string and web link would go. The editable flag and export option follow in both modes.
        if (isDRM) {
            writer.append("\"\"");
            writer.append(",null");
        } else {
            writer.append("\"").append(URLEncoder.encode(accessibilityString, "UTF-8")).append("\"");
            writer.append(",");
            WebLinkInfoWriterToJSON.write(writer, cell.getWebLinkInfo());
        }

        writer.append(",");
        writer.append(cell.isEditable());
        writer.append(",");
        writer.append("\"").append(URLEncoder.encode(cell.getExportOption(), "UTF-8")).append("\"");

        // These eight braille and barcode elements are only written outside DRM mode, so a DRM
        // array is eight elements shorter.
        if (!isDRM) {
            writer.append(",");
            writer.append(cell.getBrailleControl().getBrailleType());
            writer.append(",");
            writer.append("\"").append(URLEncoder.encode(cell.getBrailleControl().getBraillePreTitle(),
                    "UTF-8")).append("\"");
            writer.append(",");
            writer.append("\"").append(URLEncoder.encode(cell.getBrailleControl().getBrailleFooter(),
                    "UTF-8")).append("\"");
            writer.append(",");
            writer.append(cell.getBrailleControl().isBrailleIsPageTitle());
            writer.append(",");
            writer.append("\"").append(URLEncoder.encode(cell.getBrailleControl().getBrailleAlternativeText(),
                    "UTF-8")).append("\"");
            writer.append(",");
            // A null command becomes an empty quoted string. Otherwise the bytes are
            // Base64-encoded; bytes 1, 2, 3 give "AQID".
            byte[] command = cell.getBrailleControl().getBrailleCommand();
            if (command != null) writer.append("\"").append(Base64.encodeBase64String(command)).append("\"");
            else writer.append("\"\"");
            writer.append(",");
            writer.append(cell.isUseVerifyBarcode());
            writer.append(",");
            writer.append(cell.getBrailleControl().isBrailleUseCommand());
        }
        writer.append("]");
    }
}
