/*
 * Stamps the core properties part with the current UTC time and streams it to the zip entry
 * already open on zip, writing both dcterms elements with the same timestamp.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.writer;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Writes docProps/core.xml: the package's core properties, with creation and modification time
 * set to the time of writing.
 */
public class ForCoreXML
{
    public static void write(ZipFile zip)
    {
        // The pattern writes a literal 'Z'. That suffix is correct only because the next line
        // switches the formatter to UTC; without it, local time would be labelled as UTC.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Formatted once, so created and modified always carry the identical second.
        String now = f.format(new Date());

        zip.write("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
        zip.write("<cp:coreProperties xmlns:cp=\"http://schemas.openxmlformats.org/package/2006/metadata/core-properties\" ");
        zip.write("xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:dcterms=\"http://purl.org/dc/terms/\" ");
        zip.write("xmlns:dcmitype=\"http://purl.org/dc/dcmitype/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
        zip.write("<dcterms:created xsi:type=\"dcterms:W3CDTF\">" + now + "</dcterms:created>");
        zip.write("<dcterms:modified xsi:type=\"dcterms:W3CDTF\">" + now + "</dcterms:modified>");
        zip.write("</cp:coreProperties>");
    }
}
