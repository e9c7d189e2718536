/*
 * Serializes an ExcelXFile model into a zip package. After the model's postSetting step, it writes
 * the root relationships, the two docProps parts, the content-types part and then everything under
 * xl/. The zip field is shared by all private helpers; each opens one entry, hands it to a
 * dedicated writer class, and closes it before the next entry starts. Sheets, their relationships
 * and drawings are numbered from 1 in the order of getSheetInfoList, so part names line up across
 * directories.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.writer;

import com.welnonor.clipreport.export.lib.officex.common.object.contenttypes.ContentTypes;
import com.welnonor.clipreport.export.lib.officex.common.object.mediafile.MediaFile;
import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;
import com.welnonor.clipreport.export.lib.officex.common.writer.contenttypes.ForContentTypes;
import com.welnonor.clipreport.export.lib.officex.common.writer.relationship.ForRelationships;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.ExcelXFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.common.SheetInfo;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.drawing.WsDr;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.WorkBook;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.SharedStringTable;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.StyleSheet;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.WorkSheet;
import com.welnonor.clipreport.export.lib.officex.xlsx.writer.drawing.ForWsDr;
import com.welnonor.clipreport.export.lib.officex.xlsx.writer.workbook.ForSharedStringTable;
import com.welnonor.clipreport.export.lib.officex.xlsx.writer.workbook.ForWorkbook;
import com.welnonor.clipreport.export.lib.officex.xlsx.writer.workbook.styles.ForStyleSheet;
import com.welnonor.clipreport.export.lib.officex.xlsx.writer.worksheet.ForWorkSheet;

import java.io.IOException;
import java.io.OutputStream;

public class FileWriter
{
    private ExcelXFile xlsxFile;

    /**
     * Created anew by each write call and used by every helper until that call closes it.
     */
    private ZipFile zip;

    public FileWriter(ExcelXFile xlsxFile)
    {
        this.xlsxFile = xlsxFile;
    }

    public void write(OutputStream os) throws IOException
    {
        // postSetting runs before the zip is opened, so any changes it makes to the model are in
        // place before the first part is written.
        xlsxFile.postSetting();
        zip = new ZipFile();
        zip.open(os);

        writeRootRels();
        writeDocPropsDirectory();
        writeContentTypes();
        writeXLDirectory();
        
        zip.close();

    }

    /**
     * Same sequence as the stream variant, but the finally block closes the zip even when a part
     * fails to write.
     */
    public void write(String path) throws IOException
    {
        xlsxFile.postSetting();
        zip = new ZipFile();
        zip.open(path);

        try {
            writeRootRels();
            writeDocPropsDirectory();
            writeContentTypes();
            writeXLDirectory();
        } finally {
            zip.close();
        }
    }

    private void writeRootRels() throws IOException
    {
        Relationships rels = xlsxFile.getRels();

        zip.openEntry("_rels/.rels");
        ForRelationships.write(rels,zip);
        zip.closeEntry();
    }

    private void writeDocPropsDirectory() throws IOException
    {
        writeAppXML();
        writeCoreXML();
    }

    private void writeAppXML() throws IOException
    {
        zip.openEntry("docProps/app.xml");
        ForAppXML.write(zip);
        zip.closeEntry();
    }

    private void writeCoreXML() throws IOException
    {
        zip.openEntry("docProps/core.xml");
        ForCoreXML.write(zip);
        zip.closeEntry();
    }

    private void writeContentTypes() throws IOException
    {
        ContentTypes ct = xlsxFile.getContentTypes();
        // The bracketed entry name is the fixed name the Open Packaging Conventions require for
        // the content-types part.
        zip.openEntry("[Content_Types].xml");
        ForContentTypes.write(ct,zip);
        zip.closeEntry();
    }

    private void writeXLDirectory() throws IOException
    {
        writeXLRels();
        writeWorkBookXML();
        writeStylesXML();
        writeSharedStringsXML();
        writeWorksheetDirectory();
        writeDrawingsDirectory();
        writeMediaDirectory();
    }

    private void writeXLRels() throws IOException
    {
        // Workbook-level relationships come from the workbook directory, not from the package root
        // rels that writeRootRels writes.
        Relationships rels = xlsxFile.getWorkBookDirectory().getRels();

        zip.openEntry("xl/_rels/workbook.xml.rels");
        ForRelationships.write(rels,zip);
        zip.closeEntry();
    }

    private void writeWorkBookXML() throws IOException
    {
        WorkBook wb = xlsxFile.getWorkBookDirectory().getWorkbook();

        zip.openEntry("xl/workbook.xml");
        ForWorkbook.write(wb,zip);
        zip.closeEntry();
    }

    private void writeStylesXML() throws IOException
    {
        StyleSheet ss = xlsxFile.getWorkBookDirectory().getStyles();

        zip.openEntry("xl/styles.xml");
        ForStyleSheet.write(ss,zip);
        zip.closeEntry();
    }

    private void writeSharedStringsXML() throws IOException
    {
        SharedStringTable sst = xlsxFile.getWorkBookDirectory().getSst();

        zip.openEntry("xl/sharedStrings.xml");
        ForSharedStringTable.write(sst,zip);
        zip.closeEntry();
    }

    private void writeWorksheetDirectory() throws IOException
    {
        // Numbering starts at 1 and advances once per SheetInfo, so the third entry in the list
        // yields sheet3.xml and its rels part sheet3.xml.rels.
        int sheetIndex = 1;

        for(SheetInfo si : xlsxFile.getSheetInfoList()) {
            writeSheetRels(si,sheetIndex);
            writeSheet(si,sheetIndex);
            sheetIndex++;
        }
    }

    private void writeSheetRels(SheetInfo si,int sheetIndex) throws IOException
    {
        Relationships rels = si.getSheetRels().getRels();

        // The rels part for sheet N sits under worksheets/_rels and takes the name of the sheet
        // part it belongs to, sheetN.xml, plus .rels.
        zip.openEntry("xl/worksheets/_rels/sheet" + sheetIndex + ".xml.rels");
        ForRelationships.write(rels,zip);
        zip.closeEntry();
    }

    private void writeSheet(SheetInfo si,int sheetIndex) throws IOException
    {
        WorkSheet s = si.getSheetRels().getSheet();

        zip.openEntry("xl/worksheets/sheet" + sheetIndex + ".xml");
        ForWorkSheet.write(s,zip);
        zip.closeEntry();
    }

    private void writeDrawingsDirectory() throws IOException
    {
        // The counter advances for every sheet, drawing or not, so a drawing keeps its sheet's
        // number. If only the first and third sheets have drawings, the parts are drawing1.xml and
        // drawing3.xml, with no drawing2.xml.
        int sheetIndex = 1;

        for(SheetInfo si : xlsxFile.getSheetInfoList()) {
            if(si.hasDrawing()) {
                writeDrawingRels(si,sheetIndex);
                writeDrawing(si,sheetIndex);
            }
            sheetIndex++;
        }
    }

    private void writeDrawingRels(SheetInfo si, int sheetIndex) throws IOException
    {
        Relationships rels = si.getWsDrRels().getRels();

        zip.openEntry("xl/drawings/_rels/drawing" + sheetIndex + ".xml.rels");
        ForRelationships.write(rels,zip);
        zip.closeEntry();
    }

    private void writeDrawing(SheetInfo si, int sheetIndex) throws IOException
    {
        WsDr d = si.getWsDrRels().getDrawing();

        zip.openEntry("xl/drawings/drawing" + sheetIndex + ".xml");
        ForWsDr.write(d,zip);
        zip.closeEntry();
    }

    private void writeMediaDirectory() throws IOException
    {
        for( MediaFile mf : xlsxFile.getMediaFileList()) {
            zip.openEntry("xl/media/" + mf.getName());
            // The temp file is handed to the open entry and then deleted through TempFile.delete
            // before the entry is closed, so this loop consumes the model's media temp files.
            mf.getTempFile().moveTo(zip);
            mf.getTempFile().delete();
            zip.closeEntry();
        }
    }

}
