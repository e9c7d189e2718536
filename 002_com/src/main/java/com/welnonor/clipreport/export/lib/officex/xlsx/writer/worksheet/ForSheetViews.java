/*
 * Writes the sheetViews element with one self-closing sheetView per entry, or nothing when there
 * are no views. Each view's attributes are emitted in alphabetical order, with most of them routed
 * through optProperty together with a reference value.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.writer.worksheet;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.SheetView;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.SheetViews;

public class ForSheetViews
{
	public static void write(SheetViews sheetViews, ZipFile zip)
	{
		// Skipping the wrapper for zero views means the element is left out rather than written
		// empty.
		if(sheetViews.count() > 0)
		{
			startSheetViews(zip);

			for(SheetView sv : sheetViews)
				sheetView(sv, zip);

			endSheetViews(zip);
		}
	}

	// sheetViews start
	private static void startSheetViews(ZipFile zip)
	{
		zip.write("<sheetViews>");
	}

	// sheetView
	private static void sheetView(SheetView sv, ZipFile zip)
	{
		zip.write("<sheetView ");
		// colorId and the zoom scales below pass -1 as the third optProperty argument, while the
		// show flags pass a boolean, true for most and false for showFormulas, matching the
		// defaults these attributes have in SpreadsheetML.
		zip.write(XMLGen.optProperty("colorId", sv.getColorId(), -1));
		zip.write(XMLGen.optProperty("defaultGridColor", sv.isDefaultGridColor(), true));
		zip.write(XMLGen.optProperty("rightToLeft", sv.isRightToLeft()));
		zip.write(XMLGen.optProperty("showFormulas", sv.isShowFormulas(), false));
		zip.write(XMLGen.optProperty("showGridLines", sv.isShowGridLines(), true));
		zip.write(XMLGen.optProperty("showOutlineSymbols", sv.isShowOutlineSymbow(), true));
		zip.write(XMLGen.optProperty("showRowColHeaders", sv.isShowRowColHeaders(), true));
		zip.write(XMLGen.optProperty("showRuler", sv.isShowRuler(), true));
		zip.write(XMLGen.optProperty("showWhiteSpace", sv.isShowWhiteSpace(), true));
		zip.write(XMLGen.optProperty("showZeros", sv.isShowZeros(), true));
		zip.write(XMLGen.property("tabSelected ", sv.isTabSelected()));
		zip.write(XMLGen.optProperty("topLeftCell", sv.getTopLeftCell()));
		zip.write(XMLGen.optProperty("view", sv.getView()));
		zip.write(XMLGen.optProperty("windowProtection", sv.isWindowProtection()));
		// workbookViewId is required on every sheetView by the schema and is written with
		// property, like tabSelected above.
		zip.write(XMLGen.property("workbookViewId", sv.getWorkbookViewId()));
		zip.write(XMLGen.optProperty("zoomScale", sv.getZoomScale(), -1));
		zip.write(XMLGen.optProperty("zoomScaleNormal", sv.getZoomScaleNormal(), -1));
		zip.write(XMLGen.optProperty("zoomScalePageLayoutView", sv.getZoomScalePageLayoutView(), -1));
		zip.write(XMLGen.optProperty("zoomScaleSheetLayoutView", sv.getZoomScaleSheetLayoutView(), -1));
		zip.write("/>");

	}

	// sheetViews end
	private static void endSheetViews(ZipFile zip)
	{
		zip.write("</sheetViews>");
	}
}
