/*
 * Copies a background page's section into the main report, but only when that section has at least
 * one subsection, switching the report's background on first.
 */
package com.welnonor.clipreport.engine.form.creator;

import com.welnonor.clipreport.base.page.BackgroundPage;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.FormReport;

public class BackgroundPageCreator {
	public static void set(FormReport mainReport, StyleManager styleManager, BackgroundPage backgroundPage, String parentFilePath, Log log) {
		if (isPresentBackground(backgroundPage)) {
			// Runs before getBackground so the subsection is added to the background this call
			// enables.
			mainReport.turnOnBackground();
			SubSectionCreator.addSubSection(mainReport.getBackground(), styleManager, backgroundPage.getSectionBackground(), -1, parentFilePath, null, log);
		}
	}
	
	private static boolean isPresentBackground(BackgroundPage backgroundPage) {
		// An empty subsection list leaves the report untouched, so turnOnBackground is never
		// called for it.
		if (backgroundPage.getSectionBackground().getSubSectionList().size() > 0) {
			return true;
		} else {
			return false;
		}
	}
}
