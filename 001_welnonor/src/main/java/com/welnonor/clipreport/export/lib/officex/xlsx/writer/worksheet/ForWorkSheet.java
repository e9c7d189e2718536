/*
 * Writes a complete worksheet XML part into the zip stream from a WorkSheet model. write emits the
 * XML declaration and the root element with its namespaces, then each child section in turn. Sheet
 * views, columns, cell data and merged ranges are delegated to their own writers, and the rest is
 * handled here. Every call appends directly to the stream, so the call order in write is the
 * element order in the file, and the SpreadsheetML schema fixes that order. A new section must
 * have its call placed at the matching schema position.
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

public class ForWorkSheet {
	
	public static void write(WorkSheet ws , ZipFile zip){
		zip.write(XMLGen.startXML());
		startWorksheet(zip);
		// sheetPr must be the first child of worksheet, so it is written right after the opening
		// tag and before dimension.
		fitToPage(ws.isFitToPageWhenPrinting(), zip);
		dimension(ws.getDimension(), zip);
		ForSheetViews.write(ws.getSheetViews(), zip);
		ForCols.write(ws.getCols(), zip);
		ForSheetData.write(ws.getSheetData(), zip);
		ForMergeCells.write(ws.getMergeCells(), zip);
		hyperlinks(ws.getHyperLinks(), zip);
		pageMargins(ws.getPageMargins(), zip);
		pageSetup(ws.getPageSetup(), zip);
		drawing(ws.getDrawing(), zip);
		endWorkSheet(zip);
	}
	private static void fitToPage(boolean isFitToPageWhenPrinting , ZipFile zip){
		if(isFitToPageWhenPrinting)
			zip.write("<sheetPr><pageSetUpPr fitToPage=\"1\"/></sheetPr>");
	}
	
	private static void startWorksheet(ZipFile zip){
		zip.write("<worksheet ");
		zip.write("xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" " );
		// The r prefix declared here is what the r:id attributes in hyperlinks and drawing depend
		// on.
		zip.write("xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" ");
		zip.write("xmlns:mc=\"http://schemas.openxmlformats.org/markup-compatibility/2006\" ");
		// mc:Ignorable lets readers that do not understand the x14ac namespace skip its content
		// instead of rejecting the file.
		zip.write("mc:Ignorable=\"x14ac\" ");
		zip.write("xmlns:x14ac=\"http://schemas.microsoft.com/office/spreadsheetml/2009/9/ac\">");
	}
	
	private static void dimension(Dimension dim, ZipFile zip){
		zip.write("<dimension ");
		zip.write(XMLGen.property("ref", dim.getRef()));
		zip.write("/>");
	}
	private static void hyperlinks(Hyperlinks hyperLinks, ZipFile zip){
		// The wrapper is written only when there is at least one link, so a sheet without links
		// gets no empty hyperlinks element.
		if(hyperLinks.count() > 0){
			zip.write("<hyperlinks>");	
			for(Hyperlink h : hyperLinks){
				zip.write("<hyperlink ");
				zip.write(XMLGen.property("ref", h.getRef()));
				zip.write(XMLGen.property("r:id", h.getId()));
				zip.write("/>");
			}
			
			zip.write("</hyperlinks>");
		}		
	}
	private static void pageMargins(PageMargins pm, ZipFile zip){
		zip.write("<pageMargins ");
		zip.write(XMLGen.property("bottom", pm.getBottom()));
		zip.write(XMLGen.property("footer", pm.getFooter()));
		zip.write(XMLGen.property("header", pm.getHeader()));
		zip.write(XMLGen.property("left", pm.getLeft()));
		zip.write(XMLGen.property("right", pm.getRight()));
		zip.write(XMLGen.property("top", pm.getTop()));
		zip.write("/>");
	}
	
	private static void pageSetup(PageSetup ps, ZipFile zip) {
		zip.write("<pageSetup ");
		
		zip.write(XMLGen.optProperty("blackAndWhite", ps.isBlackAndWhite()));
		zip.write(XMLGen.optProperty("cellComments", ps.getCellComments()));
		zip.write(XMLGen.optProperty("copies", ps.getCopies()));
		zip.write(XMLGen.optProperty("draft", ps.isDraft()));
		zip.write(XMLGen.optProperty("errors", ps.getErrors()));
		zip.write(XMLGen.optProperty("firstPageNumber", ps.getFirstPageNumber() , -1));
		// When fitting to width, fitToHeight is forced to 0 through the zero-writing helper
		// instead of using the model's value. A value of 0 leaves the page count down the sheet
		// unconstrained, so only the width is fitted.
		if(ps.isFitToWidthWhenPrinting()){
			zip.write(XMLGen.optPropertyWriteZeroValue("fitToHeight",0));
		}	
		else{
			zip.write(XMLGen.optProperty("fitToHeight", ps.getFitToHeight()));
		}
		zip.write(XMLGen.optProperty("fitToWidth", ps.getFitToWidth()));
		zip.write(XMLGen.optProperty("horizontalDpi", ps.getHorizontalDpi()));
		zip.write(XMLGen.optProperty("id", ps.getId()));
		
		// orientation and paperSize go through property rather than optProperty, unlike the
		// attributes around them.
		zip.write(XMLGen.property("orientation", ps.getOrientation()));
		zip.write(XMLGen.optProperty("pageOrder", ps.getPageOrder()));
		zip.write(XMLGen.property("paperSize", ps.getPaperSize()));

		zip.write(XMLGen.optProperty("scale", ps.getScale()));
		zip.write(XMLGen.optProperty("useFirstPageNumber", ps.isUseFirstPageNumber()));
		zip.write(XMLGen.optProperty("usePrinterDefaults", ps.isUsePrinterDefaults()));
		zip.write(XMLGen.optProperty("verticalDpi", ps.getVerticalDpi()));		
		zip.write("/>");
	}
	private static void drawing(Drawing dr, ZipFile zip){
		// An empty relationship id means the sheet has no drawing, and the element is then left
		// out.
		if(dr.getId().length() > 0)
		{
			zip.write("<drawing ");
			zip.write(XMLGen.property("r:id", dr.getId()));
			zip.write("/>");
		}
		
	}
	
	
	private static void endWorkSheet(ZipFile zip){
		zip.write("</worksheet>");
	}
	
	
}
