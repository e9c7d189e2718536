/*
 * Pairs a subreport sub-section with a CreateReport built over its inner report, so the inner
 * report can be edited with the same API as a top-level one.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.base.sections.SubSectionSubreport;

public class ReportSubSection {

	private SubSectionSubreport subReport;
	private CreateReport report;
	
	
	public ReportSubSection(CreateReport parentReport) {
		this(parentReport, new SubSectionSubreport());
	}

	protected ReportSubSection(CreateReport parentReport, SubSectionSubreport subReport) {
		this.subReport = subReport;
		// When the subreport follows the main report frame, it inherits the parent's horizontal
		// paper count; otherwise it keeps its own.
		report = new CreateReport(parentReport.getReportFile(), subReport.getSubreport());
		if(subReport.getFollowMainReportFrame())
			report.setPaperHorizontalCount(parentReport.getPaperHorizontalCount());
	}
	
	protected ReportSubSection(SubSectionSubreport subReport, TheReportFile rf) {
		this.subReport = subReport;
		report = new CreateReport(rf, subReport.getSubreport());
	}

	public CreateReport getReport() {
		return report;
	}
	
	public SubSectionSubreport getReportSubSection() {
		return subReport;
	}
}
