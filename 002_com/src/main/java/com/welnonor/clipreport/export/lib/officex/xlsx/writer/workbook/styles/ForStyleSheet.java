/*
 * Streams the styles part into the open zip entry section by section. Number formats are written
 * inline, fonts and borders go to ForFont and ForBorder, fills to fill, and both XF lists to xfs.
 * Each section's count attribute is taken from the same list that is then iterated. XF entries
 * refer to fonts, fills, borders and formats by id, so those ids must match positions in the lists
 * written here.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.writer.workbook.styles;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.StringUtil;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.StyleSheet;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.border.Border;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.cellstyle.CellStyle;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.fill.Fill;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.fill.PatternFill;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.font.Font;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.numfmt.NumFmt;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.xf.Alignment;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.xf.XF;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.xf.XFList;
import com.welnonor.lowagie.text.html.HtmlEncoderForExcelX;

/**
 * Writes xl/styles.xml in the schema's order: numFmts, fonts, fills, borders, cellStyleXfs,
 * cellXfs, cellStyles.
 */
public class ForStyleSheet
{
    public static void write(StyleSheet ss, ZipFile zip)
    {
        zip.write(XMLGen.startXML());
        zip.write("<styleSheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\">");

        // numFmts is left out entirely when there are no custom formats, while fonts, fills and
        // borders are always written, even with a count of 0.
        if (ss.getNumFmts().count() > 0)
        {
            zip.write("<numFmts " + XMLGen.property("count", ss.getNumFmts().count()) + ">");
            for (NumFmt nf : ss.getNumFmts())
            {
                zip.write("<numFmt ");
                zip.write(XMLGen.property("numFmtId", nf.getNumFmtId()));
                // The format code is encoded because format strings can contain quotes and other
                // characters that are special in XML.
                zip.write(XMLGen.property("formatCode", HtmlEncoderForExcelX.encode(nf.getFormatCode())));
                zip.write("/>");
            }
            zip.write("</numFmts>");
        }

        zip.write("<fonts " + XMLGen.property("count", ss.getFonts().count()) + ">");
        for (Font f : ss.getFonts())
            ForFont.write(f, zip);
        zip.write("</fonts>");

        zip.write("<fills " + XMLGen.property("count", ss.getFills().count()) + ">");
        for (Fill f : ss.getFills())
            fill(f, zip);
        zip.write("</fills>");

        zip.write("<borders " + XMLGen.property("count", ss.getBorders().count()) + ">");
        for (Border b : ss.getBorders())
            ForBorder.write(b, zip);
        zip.write("</borders>");

        // cellStyleXfs must precede cellXfs in the schema order. The flag makes only cellXfs
        // entries carry xfId, which points into the cellStyleXfs list written just before.
        xfs("cellStyleXfs", ss.getCellStyleXFList(), false, zip);
        xfs("cellXfs", ss.getCellXFList(), true, zip);

        zip.write("<cellStyles " + XMLGen.property("count", ss.getCellStyleList().count()) + ">");
        for (CellStyle cs : ss.getCellStyleList())
        {
            zip.write("<cellStyle ");
            zip.write(XMLGen.property("name", HtmlEncoderForExcelX.encode(cs.getName())));
            zip.write(XMLGen.property("xfId", cs.getXfId()));
            zip.write(XMLGen.property("builtinId", cs.getBuiltinId()));
            // customBuiltin and hidden go through optProperty, while name, xfId and builtinId use
            // property.
            zip.write(XMLGen.optProperty("customBuiltin", cs.isCustomBuiltin()));
            zip.write(XMLGen.optProperty("hidden", cs.isHidden()));
            zip.write("/>");
        }
        zip.write("</cellStyles>");

        zip.write("</styleSheet>");
    }

    private static void fill(Fill f, ZipFile zip)
    {
        zip.write("<fill>");
        PatternFill p = f.getPattern();
        // A fill without a pattern is still written as a fill element, with patternType "none", so
        // the fill ids of later entries keep their positions.
        if (p == null)
        {
            zip.write("<patternFill patternType=\"none\"/>");
        }
        else
        {
            zip.write("<patternFill ");
            // The pattern type goes through optProperty, and the colors below are written only
            // when they differ from -1.
            zip.write(XMLGen.optProperty("patternType", p.getPatternType()));
            zip.write(">");
            // -1 means no color
            if (p.getFgColor() != -1)
                zip.write(XMLGen.colorTag("fgColor", p.getFgColor()));
            if (p.getBgColor() != -1)
                zip.write(XMLGen.colorTag("bgColor", p.getBgColor()));
            zip.write("</patternFill>");
        }
        zip.write("</fill>");
    }

    /** cellXfs entries refer to a cell style XF (xfId); cellStyleXfs entries do not */
    private static void xfs(String name, XFList list, boolean withXfId, ZipFile zip)
    {
        // Writes one xf per list entry. A self-closing xf is used when there is nothing to nest,
        // otherwise an alignment and/or protection child inside an open xf.
        zip.write("<" + name + " " + XMLGen.property("count", list.count()) + ">");
        for (XF xf : list)
        {
            zip.write("<xf ");
            zip.write(XMLGen.property("numFmtId", xf.getNumFmtId()));
            zip.write(XMLGen.property("fontId", xf.getFontId()));
            zip.write(XMLGen.property("fillId", xf.getFillId()));
            zip.write(XMLGen.property("borderId", xf.getBorderId()));
            if (withXfId)
                zip.write(XMLGen.property("xfId", xf.getXfId()));
            zip.write(XMLGen.optProperty("quotePrefix", xf.isQuotePrefix()));
            zip.write(XMLGen.optProperty("pivotButton", xf.isPivotButton()));
            // The attribute name is applyNumberFormat, while the getter is isApplyNumberForm.
            zip.write(XMLGen.optProperty("applyNumberFormat", xf.isApplyNumberForm()));
            zip.write(XMLGen.optProperty("applyFont", xf.isApplyFont()));
            zip.write(XMLGen.optProperty("applyFill", xf.isApplyFill()));
            zip.write(XMLGen.optProperty("applyBorder", xf.isApplyBorder()));
            zip.write(XMLGen.optProperty("applyAlignment", xf.isApplyAlignment()));
            zip.write(XMLGen.optProperty("applyProtection", xf.isApplyProtection()));

            Alignment a = xf.getAlignment();
            // An Alignment object counts only when applied() returns true; a non-null alignment
            // that reports not applied is skipped as if absent.
            boolean hasAlignment = a != null && a.applied();
            boolean hasProtection = xf.getProtection() != null;
            // With neither child, the xf is closed inline and continue skips the '>' and '</xf>'
            // below; removing the continue would write a second closing tag.
            if (!hasAlignment && !hasProtection)
            {
                zip.write("/>");
                continue;
            }
            zip.write(">");
            if (hasAlignment)
            {
                zip.write("<alignment ");
                zip.write(XMLGen.optProperty("horizontal", a.getHorizontal()));
                zip.write(XMLGen.optProperty("vertical", a.getVertical()));
                zip.write(XMLGen.optProperty("textRotation", a.getTextRotation()));
                zip.write(XMLGen.optProperty("wrapText", a.isWrapText()));
                zip.write(XMLGen.optProperty("indent", a.getIndent()));
                zip.write(XMLGen.optProperty("relativeIndent", a.getRelativeIndent()));
                zip.write(XMLGen.optProperty("justifyLastLine", a.isJustifyLastLine()));
                zip.write(XMLGen.optProperty("shrinkToFit", a.isShrinkToFit()));
                zip.write(XMLGen.optProperty("readingOrder", a.getReadingOrder()));
                zip.write("/>");
            }
            // Protection is written whenever the object exists, even if it holds the defaults.
            if (hasProtection)
            {
                zip.write("<protection ");
                // The third argument is the default for each attribute: locked true and hidden
                // false, the same values Protection starts with.
                zip.write(XMLGen.optProperty("locked", xf.getProtection().isLocked(), true));
                zip.write(XMLGen.optProperty("hidden", xf.getProtection().isHidden(), false));
                zip.write("/>");
            }
            zip.write("</xf>");
        }
        zip.write("</" + name + ">");
    }
}
