/*
 * Writes a fixed extended-properties document for docProps/app.xml. It takes no input besides the
 * zip, so its contents never vary with the workbook being exported.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.writer;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;

public class ForAppXML
{
    public static void write(ZipFile zip)
    {
        zip.write("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
        zip.write("<Properties xmlns=\"http://schemas.openxmlformats.org/officeDocument/2006/extended-properties\" xmlns:vt=\"http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes\">");
        zip.write("<Application>Microsoft Excel</Application>");
        zip.write("<DocSecurity>0</DocSecurity>");
        zip.write("<ScaleCrop>false</ScaleCrop>");
        zip.write("<HeadingPairs>");
        // The size attribute must match the child count: size 2 here covers one variant holding a
        // heading name and one holding its part count of 1.
        zip.write("<vt:vector size=\"2\" baseType=\"variant\">");
        zip.write("<vt:variant>");
        zip.write("<vt:lpstr>워크시트</vt:lpstr>");
        zip.write("</vt:variant>");
        zip.write("<vt:variant>");
        zip.write("<vt:i4>1</vt:i4>");
        zip.write("</vt:variant>");
        zip.write("</vt:vector>");
        zip.write("</HeadingPairs>");
        zip.write("<TitlesOfParts>");
        // One title entry to match the single count above. Both are literal, so they stay the same
        // however many sheets the workbook holds.
        zip.write("<vt:vector size=\"1\" baseType=\"lpstr\">");
        zip.write("<vt:lpstr>Page 1</vt:lpstr>");
        zip.write("</vt:vector>");
        zip.write("</TitlesOfParts>");
        zip.write("<LinksUpToDate>false</LinksUpToDate>");
        zip.write("<SharedDoc>false</SharedDoc>");
        zip.write("<HyperlinksChanged>false</HyperlinksChanged>");
        zip.write("<AppVersion>15.0300</AppVersion>");
        zip.write("</Properties>");
    }
}
