/*
 * Streams the drawing part for d into the open zip entry: the wsDr root with its three namespaces,
 * then one twoCellAnchor per anchor in iteration order. For each anchor, marker writes the from
 * and to cell positions, and the anchor's pic supplies the cNvPr id and name and the blip
 * relationship id. An empty WsDr yields just the root element.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.writer.drawing;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.drawing.WsDr;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.drawing.anchor.Marker;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.drawing.anchor.TwoCellAnchor;
import com.welnonor.lowagie.text.html.HtmlEncoderForExcelX;

/**
 * Writes a drawing part (xl/drawings/drawingN.xml): one two-cell anchored picture per anchor.
 */
public class ForWsDr
{
    public static void write(WsDr d, ZipFile zip)
    {
        zip.write(XMLGen.startXML());
        zip.write("<xdr:wsDr xmlns:xdr=\"http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing\" ");
        zip.write("xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" ");
        zip.write("xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">");
        for (TwoCellAnchor anchor : d)
        {
            // editAs goes through optProperty, while the picture's id, name and embed use
            // property.
            zip.write("<xdr:twoCellAnchor " + XMLGen.optProperty("editAs", anchor.getEditAs()) + ">");
            marker("xdr:from", anchor.getFrom(), zip);
            marker("xdr:to", anchor.getTo(), zip);
            zip.write("<xdr:pic><xdr:nvPicPr>");
            // The picture name is passed through HtmlEncoderForExcelX before it is placed in the
            // attribute; the numeric id is written as is.
            zip.write("<xdr:cNvPr " + XMLGen.property("id", anchor.getPic().getId())
                    + XMLGen.property("name", HtmlEncoderForExcelX.encode(anchor.getPic().getName())) + "/>");
            // noChangeAspect="1" locks the picture's aspect ratio when it is resized in the
            // spreadsheet.
            zip.write("<xdr:cNvPicPr><a:picLocks noChangeAspect=\"1\"/></xdr:cNvPicPr>");
            zip.write("</xdr:nvPicPr>");
            // r:embed names a relationship id, so the blip id must match an image relationship in
            // this drawing's rels part, or the picture has no image.
            zip.write("<xdr:blipFill><a:blip " + XMLGen.property("r:embed", anchor.getPic().getBlipId()) + "/>");
            zip.write("<a:stretch><a:fillRect/></a:stretch></xdr:blipFill>");
            zip.write("<xdr:spPr><a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom></xdr:spPr>");
            zip.write("</xdr:pic><xdr:clientData/>");
            zip.write("</xdr:twoCellAnchor>");
        }
        zip.write("</xdr:wsDr>");
    }

    /**
     * Writes the four children in the order the spreadsheetDrawing schema requires: col, colOff,
     * row, rowOff. Values are written unconverted, so the Marker must already hold zero-based cell
     * indexes and offsets in EMUs.
     */
    private static void marker(String name, Marker m, ZipFile zip)
    {
        zip.write("<" + name + ">");
        zip.write("<xdr:col>" + m.getCol() + "</xdr:col>");
        zip.write("<xdr:colOff>" + m.getColOffset() + "</xdr:colOff>");
        zip.write("<xdr:row>" + m.getRow() + "</xdr:row>");
        zip.write("<xdr:rowOff>" + m.getRowOffset() + "</xdr:rowOff>");
        zip.write("</" + name + ">");
    }
}
