/*
 * Copies a foreground page's section into the main report, but only when that section has at least
 * one subsection, switching the report's foreground on first.
 */
package com.welnonor.clipreport.engine.form.creator;

import com.welnonor.clipreport.base.page.ForegroundPage;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.FormReport;

public class ForegroundPageCreator {
	public static void set(FormReport mainReport, StyleManager styleManager, ForegroundPage foregroundPage, String parentFilePath, Log log) {
		if (isPresentForeground(foregroundPage)) {
			// Runs before getForeground so the subsection is added to the foreground this call
			// enables.
			mainReport.turnOnForeground();
			SubSectionCreator.addSubSection(mainReport.getForeground(), styleManager, foregroundPage.getSectionBackground(), -1, parentFilePath, null, log);
		}
	}
	
	private static boolean isPresentForeground(ForegroundPage foregroundPage) {
		// An empty subsection list leaves the report untouched, so turnOnForeground is never
		// called for it.
		if (foregroundPage.getSectionBackground().getSubSectionList().size() > 0) {
			return true;
		} else {
			return false;
		}
	}
}
