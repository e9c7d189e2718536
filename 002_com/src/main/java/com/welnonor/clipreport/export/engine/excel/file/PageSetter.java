/*
 * Copies a report page's paper size, orientation and margins into a worksheet page-setup record
 * group, taking the print scale from the export option.
 */
package com.welnonor.clipreport.export.engine.excel.file;

import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.excel.util.ValueConverter;
import com.welnonor.clipreport.export.lib.xls.record.RecordSetup;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupPageSetup;
import com.welnonor.clipreport.export.option.ExcelOption;

public class PageSetter 
{
	public static void setInfo(RecordGroupPageSetup pageSetup, StylePage sp, ExcelOption option)
	{
		setSetupRecord(pageSetup.getSetup(), sp, option);
		setPageMargin(pageSetup, sp);
	}
	private static void setSetupRecord(RecordSetup setup, StylePage sp, ExcelOption option)
	{
		setup.setPaperSize(ValueConverter.changePaperSize(sp.getPaperType()));
		setup.setScale(option.getPrintingMagnification());
		setup.setNoPls(false);
		// User-defined paper is always set to portrait whatever its orientation, and every other
		// paper follows the page style's orientation.
		if(sp.getPaperType() == PaperType.UserDefine ||
				sp.getOrientation() == PaperOrientation.Potrait)
			setup.setPortrait(true);
		else
			setup.setPortrait(false);
		// Resolution, header and footer margins and the copy count are fixed here rather than
		// taken from the page style.
		setup.setRes(300);
		setup.setvRes(300);
		setup.setNumHdr(0d);
		setup.setNumFtr(0d);
		setup.setCopies(1);
	}
	private static void setPageMargin(RecordGroupPageSetup pageSetup, StylePage sp)
	{
		
		// Each of the four margins is converted by ValueConverter.changePageMargin and then stored
		// in its own margin record of the group.
		pageSetup.getLeftMargin().setNum(ValueConverter.changePageMargin(sp.getLeftMargin()));
		pageSetup.getRightMargin().setNum(ValueConverter.changePageMargin(sp.getRightMargin()));
		pageSetup.getTopMargin().setNum(ValueConverter.changePageMargin(sp.getTopMargin()));
		pageSetup.getBottomMargin().setNum(ValueConverter.changePageMargin(sp.getBottomMargin()));
	}
}
