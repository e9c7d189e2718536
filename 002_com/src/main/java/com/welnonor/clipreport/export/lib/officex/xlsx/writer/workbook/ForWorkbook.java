/*
 * Streams the workbook part into the open zip entry: the workbook root, then one sheet element per
 * entry of wb.getSheets() in list order, which is the tab order.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.writer.workbook;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.Sheet;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.WorkBook;
import com.welnonor.lowagie.text.html.HtmlEncoderForExcelX;

/**
 * Writes xl/workbook.xml: the sheet list, each sheet pointing at its relationship id.
 */
public class ForWorkbook
{
    public static void write(WorkBook wb, ZipFile zip)
    {
        zip.write(XMLGen.startXML());
        zip.write("<workbook xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" ");
        zip.write("xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">");
        zip.write("<sheets>");
        for (Sheet s : wb.getSheets())
        {
            zip.write("<sheet ");
            // The sheet name is encoded before it goes into the attribute, so characters such as &
            // and quotes do not break the XML.
            zip.write(XMLGen.property("name", HtmlEncoderForExcelX.encode(s.getName())));
            zip.write(XMLGen.property("sheetId", s.getSheetId()));
            // state goes through optProperty, while name, sheetId and r:id use property.
            zip.write(XMLGen.optProperty("state", s.getState()));
            // r:id must match a relationship id in the workbook's rels part, or the sheet cannot
            // be resolved.
            zip.write(XMLGen.property("r:id", s.getId()));
            zip.write("/>");
        }
        zip.write("</sheets>");
        zip.write("</workbook>");
    }
}
