/*
 * Copies a report page's paper type, orientation and four margins, plus the export option's
 * printing magnification, onto a worksheet's page setup and page margins. setInfo is the only
 * entry point: it fills the PageSetup first, then converts each margin through ValueConverter into
 * the PageMargins of the same sheet.
 */
package com.welnonor.clipreport.export.engine.excelx.file;

import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.excelx.util.ValueConverter;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.PageMargins;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.PageSetup;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.WorkSheet;
import com.welnonor.clipreport.export.option.ExcelXOption;

public class PageSetter {
	public static void setInfo(WorkSheet ws, StylePage sp, ExcelXOption option) {
		setPageSetup(ws.getPageSetup(), sp, option);
		setPageMargin(ws.getPageMargins(), sp);
	}
	
	private static void setPageSetup(PageSetup ps, StylePage sp, ExcelXOption option) {
		ps.setPaperSize(ValueConverter.changePaperSize(sp.getPaperType()));
		// Scale comes from the export option rather than the page style, so every sheet exported
		// with one option gets the same print magnification.
		ps.setScale(option.getPrintingMagnification());
		ps.setOrientation(ValueConverter.changePageOrientation(sp.getOrientation()));
	}
	
	private static void setPageMargin(PageMargins pm, StylePage sp) {
		pm.setLeft(ValueConverter.changePageMargin(sp.getLeftMargin()));
		pm.setRight(ValueConverter.changePageMargin(sp.getRightMargin()));
		pm.setTop(ValueConverter.changePageMargin(sp.getTopMargin()));
		pm.setBottom(ValueConverter.changePageMargin(sp.getBottomMargin()));
	}
}
