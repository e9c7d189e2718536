/*
 * Builds the si elements of shared strings and wraps them into the shared strings part. The getXML
 * overloads turn a table's entries into si markup, plain text or rich-text runs. write then emits
 * the sst root and copies the table's temp file into the zip between the opening and closing tags.
 * The temp file must already hold every entry when write runs, because write deletes it
 * afterwards.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.writer.workbook;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.StringUtil;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.SharedString;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.SharedStringMultiRun;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.SharedStringSimple;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.SharedStringTable;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.SharedStringType;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.TextRun;

/**
 * Writes xl/sharedStrings.xml. The tables keep their entries (already encoded) in a temp file in
 * pieces made by getXML; write wraps that file in the sst element.
 */
public class ForSharedStringTable
{
    public static void write(SharedStringTable sst, ZipFile zip)
    {
        zip.write(XMLGen.startXML());
        zip.write("<sst xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" ");
        // count and uniqueCount both take the same sst.count() value.
        zip.write(XMLGen.property("count", sst.count()));
        zip.write(XMLGen.property("uniqueCount", sst.count()));
        zip.write(">");
        // The stored si elements are copied into the zip here. The order matters: this must come
        // after the '>' that closes the sst start tag and before '</sst>'.
        sst.getTempFile().moveTo(zip);
        // The temp file is deleted only after its contents have been moved.
        sst.getTempFile().delete();
        zip.write("</sst>");
    }

    /** the si elements of the entries not yet stored */
    public static String getXML(SharedStringTable sst)
    {
        StringBuilder sb = new StringBuilder();
        for (SharedString ss : sst)
        {
            sb.append("<si>");
            // A MultiRun entry becomes one r element per TextRun, and any other type is cast to
            // SharedStringSimple and written as a single t element. A new SharedStringType value
            // would therefore hit that cast.
            if (ss.getType() == SharedStringType.MultiRun)
            {
                for (TextRun tr : (SharedStringMultiRun) ss)
                    run(tr, sb);
            }
            else
            {
                text(((SharedStringSimple) ss).getText(), sb);
            }
            sb.append("</si>");
        }
        return sb.toString();
    }

    /** the si elements of the plain-string table's pending entries */
    public static String getXML(com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.SharedStringTable sst)
    {
        StringBuilder sb = new StringBuilder();
        // Each plain string becomes one si holding a single t element, with no run formatting.
        for (String s : sst)
        {
            sb.append("<si>");
            text(s, sb);
            sb.append("</si>");
        }
        return sb.toString();
    }

    /**
     * rPr children are written in the order b, i, strike, u, sz, color, rFont. The flags are
     * emitted only when set, while size, color and font name are always present. The font name is
     * inserted as is, and the run text is expected to be encoded already.
     */
    private static void run(TextRun tr, StringBuilder sb)
    {
        sb.append("<r><rPr>");
        if (tr.isFontBold()) sb.append("<b/>");
        if (tr.isFontItalic()) sb.append("<i/>");
        if (tr.isFontStrike()) sb.append("<strike/>");
        if (tr.isFontUnderline()) sb.append("<u/>");
        sb.append("<sz val=\"").append(tr.getFontSize()).append("\"/>");
        // The run's fore color is turned into the rgb attribute's string by
        // StringUtil.toRGBString.
        sb.append("<color rgb=\"").append(StringUtil.toRGBString(tr.getForeColor())).append("\"/>");
        sb.append("<rFont val=\"").append(tr.getFontName()).append("\"/>");
        sb.append("</rPr>");
        text(tr.getText(), sb);
        sb.append("</r>");
    }

    private static void text(String encoded, StringBuilder sb)
    {
        // xml:space="preserve" keeps leading, trailing and repeated spaces in the cell text. The
        // text is appended unescaped, so it must arrive already XML-encoded.
        sb.append("<t xml:space=\"preserve\">").append(encoded).append("</t>");
    }
}
