/*
 * Writes a complete worksheet XML part into the zip stream, starting with the XML declaration and
 * the root worksheet element and then each child section in turn. The section writers in this
 * package and in sheetdata all append straight to the same ZipFile, so the call order in write is
 * the element order in the output. sheetPr, sheetViews, cols, mergeCells, hyperlinks and drawing
 * are skipped when their source is empty or switched off, while dimension, sheetData, pageMargins
 * and pageSetup are always written.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.writer.worksheet;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.Dimension;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.Drawing;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.Hyperlink;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.Hyperlinks;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.PageMargins;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.PageSetup;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.WorkSheet;
import com.welnonor.clipreport.export.lib.officex.xlsx.writer.worksheet.sheetdata.ForSheetData;

public class ForWorkSheet
{
	public static void write(WorkSheet ws, ZipFile zip)
	{
		zip.write(XMLGen.startXML());

		// worksheet start
		startWorksheet(zip);
		// sheetPr
		fitToPage(ws.isFitToPageWhenPrinting(), zip);

		// dimension
		dimension(ws.getDimension(), zip);

		// sheetViews
		ForSheetViews.write(ws.getSheetViews(), zip);

		// cols
		ForCols.write(ws.getCols(), zip);

		// sheetData
		ForSheetData.write(ws.getSheetData(), zip);

		// mergeCells
		ForMergeCells.write(ws.getMergeCells(), zip);

		// hyperlinks
		hyperlinks(ws.getHyperLinks(), zip);

		// pageMargins
		pageMargins(ws.getPageMargins(), zip);

		// pageSetup
		pageSetup(ws.getPageSetup(), zip);

		// drawing
		drawing(ws.getDrawing(), zip);

		endWorkSheet(zip);

	}

	// fitToPage
	private static void fitToPage(boolean isFitToPageWhenPrinting, ZipFile zip)
	{
		// sheetPr is only written to carry the fitToPage flag, so a sheet that is not fit to page
		// has no sheetPr at all.
		if(isFitToPageWhenPrinting)
		{
			zip.write("<sheetPr><pageSetUpPr fitToPage=\"1\"/></sheetPr>");
		}
	}

	// worksheet start
	private static void startWorksheet(ZipFile zip)
	{
		zip.write("<worksheet ");
		zip.write("xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" ");
		// The r prefix declared here is what the r:id attributes of hyperlink and drawing rely on;
		// mc:Ignorable lets readers that do not know the x14ac namespace skip its content.
		zip.write("xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" ");
		zip.write("xmlns:mc=\"http://schemas.openxmlformats.org/markup-compatibility/2006\" ");
		zip.write("mc:Ignorable=\"x14ac\" ");
		zip.write("xmlns:x14ac=\"http://schemas.microsoft.com/office/spreadsheetml/2009/9/ac\">");
	}

	// dimension
	private static void dimension(Dimension dim, ZipFile zip)
	{
		zip.write("<dimension ");
		zip.write(XMLGen.property("ref", dim.getRef()));
		zip.write("/>");
	}

	// hyperlinks
	private static void hyperlinks(Hyperlinks hyperLinks, ZipFile zip)
	{
		if(hyperLinks.count() > 0)
		{
			zip.write("<hyperlinks>");

			for(Hyperlink h : hyperLinks)
			{
				zip.write("<hyperlink ");
				zip.write(XMLGen.property("ref", h.getRef()));
				// r:id names a relationship of this sheet part, which is how the hyperlink target
				// is resolved.
				zip.write(XMLGen.property("r:id", h.getId()));
				zip.write("/>");
			}

			zip.write("</hyperlinks>");
		}
	}

	// pageMargins
	private static void pageMargins(PageMargins pm, ZipFile zip)
	{
		zip.write("<pageMargins ");
		// All six margins are written unconditionally since pageMargins requires each of them.
		zip.write(XMLGen.property("bottom", pm.getBottom()));
		zip.write(XMLGen.property("footer", pm.getFooter()));
		zip.write(XMLGen.property("header", pm.getHeader()));
		zip.write(XMLGen.property("left", pm.getLeft()));
		zip.write(XMLGen.property("right", pm.getRight()));
		zip.write(XMLGen.property("top", pm.getTop()));
		zip.write("/>");
	}

	// pageSetup
	private static void pageSetup(PageSetup ps, ZipFile zip)
	{
		zip.write("<pageSetup ");
		zip.write(XMLGen.optProperty("blackAndWhite", ps.isBlackAndWhite()));
		zip.write(XMLGen.optProperty("cellComments", ps.getCellComments()));
		zip.write(XMLGen.optProperty("copies", ps.getCopies()));
		zip.write(XMLGen.optProperty("draft", ps.isDraft()));
		zip.write(XMLGen.optProperty("errors", ps.getErrors()));
		zip.write(XMLGen.optProperty("firstPageNumber", ps.getFirstPageNumber(), -1));
		zip.write(XMLGen.optProperty("fitToHeight", ps.getFitToHeight()));
		zip.write(XMLGen.optProperty("fitToWidth", ps.getFitToWidth()));
		zip.write(XMLGen.optProperty("horizontalDpi", ps.getHorizontalDpi()));
		zip.write(XMLGen.optProperty("id", ps.getId()));
		// orientation and paperSize always appear; firstPageNumber alone passes -1 as the extra
		// optProperty argument.
		zip.write(XMLGen.property("orientation", ps.getOrientation()));
		zip.write(XMLGen.optProperty("pageOrder", ps.getPageOrder()));
		zip.write(XMLGen.property("paperSize", ps.getPaperSize()));
		zip.write(XMLGen.optProperty("scale", ps.getScale()));
		zip.write(XMLGen.optProperty("useFirstPageNumber", ps.isUseFirstPageNumber()));
		zip.write(XMLGen.optProperty("usePrinterDefaults", ps.isUsePrinterDefaults()));
		zip.write(XMLGen.optProperty("verticalDpi", ps.getVerticalDpi()));
		zip.write("/>");
	}

	private static void drawing(Drawing dr, ZipFile zip)
	{
		// getId must not be null; an empty id means the sheet has no drawing and no element is
		// written.
		if(dr.getId().length() > 0)
		{
			zip.write("<drawing ");
			zip.write(XMLGen.property("r:id", dr.getId()));
			zip.write("/>");
		}
	}

	// worksheet end
	private static void endWorkSheet(ZipFile zip)
	{
		zip.write("</worksheet>");
	}

}
