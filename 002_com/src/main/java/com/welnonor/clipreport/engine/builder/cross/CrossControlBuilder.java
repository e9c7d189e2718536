/*
 * Drives the cross-control processing for one report. The first startReport on a report that has
 * cross controls sets up the data, the section index and the context once. If the report has no
 * cross controls, both context and index are set to null. Every page call then does nothing, and
 * findSubSection answers false.
 */
package com.welnonor.clipreport.engine.builder.cross;

import com.welnonor.clipreport.engine.builder.cross.context.CrossContext;
import com.welnonor.clipreport.engine.builder.cross.data.CrossData;
import com.welnonor.clipreport.engine.builder.cross.index.CrossSectionIndex;
import com.welnonor.clipreport.engine.builder.manager.temporarystorage.CrossControlTemporaryStorage;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.section.FormSubSection;

public class CrossControlBuilder {

	private CrossData data = new CrossData();
	private CrossSectionIndex sectionIndex = new CrossSectionIndex();
	private CrossContext context = new CrossContext();
	/**
	 * This flag keeps the setup to one run, even when startReport is called again for the same
	 * report, such as at each subreport start.
	 */
	private boolean init = false;

	public CrossControlBuilder() {

	}

	public void startReport(FormReport formReport) {

		// Setting these to null turns every later call on this builder into a no-op.
		if (formReport.getCrossControlCount() == 0) {
			context = null;
			sectionIndex = null;
		} else {
			if (init == false) {
				// The data is sized by the report's multi-page count. The index is built before
				// the context because context.init takes both of them.
				data.init(formReport.getMultiPageCount());
				sectionIndex.init(formReport);
				context.init(sectionIndex, data);
				init = true;
			}
		}
	}

	public void newPage() {
		if (context != null) {
			context.newPage();
		}
	}

	public void addSection(CrossControlTemporaryStorage crossControlTemporaryStorage) {

		if (context != null) {
			context.addSection(crossControlTemporaryStorage);
		}
	}

	public void endPage() {
		if (context != null) {
			context.endPage();
		}
	}

	public void adjustCrossControl() {
		if (context != null) {
			context.adjustCrossControl();
		}
	}

	public void endReport() {

	}

	public boolean findSubSection(FormSubSection formSubSection) {
		// Without an index, the answer is false, so the manager never routes sections to this
		// builder.
		if (sectionIndex != null) {
			return sectionIndex.findSubSection(formSubSection);
		}
		return false;
	}

}
