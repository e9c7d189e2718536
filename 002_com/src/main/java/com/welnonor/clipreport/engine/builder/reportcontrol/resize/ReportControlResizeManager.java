/*
 * Holds the shared state for building one resizable report control and passes keep-together, blank
 * and hidden sub-section requests to a SubSectionKeepManager. The manager creates its page
 * builder, passing itself in, and then builds the keep manager around that page builder, so
 * buffered sub-sections end up placed by the same page builder. Section-loop state is kept on the
 * page builder.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.resize;

import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepManager;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.IContextSubReport;

public class ReportControlResizeManager implements IContextSubReport {
	private Context context;
	private DocumentReportControl documentReport;
	private SubSectionKeepManager subSectionKeepManager;
	private ReportControlResizePageBuilder pageBuilder;
	private StyleManager styleManager;

	/**
	 * The page builder must exist before the keep manager, because the keep manager is constructed
	 * with it.
	 */
	public ReportControlResizeManager(Context context, DocumentReportControl documentReport, StyleManager styleManager) {
		this.context = context;
		this.documentReport = documentReport;
		this.styleManager = styleManager;

		this.pageBuilder = new ReportControlResizePageBuilder(context, documentReport, styleManager, this);
		this.subSectionKeepManager = new SubSectionKeepManager(this.pageBuilder);
	}

	public StyleManager getStyleManager() {
		return this.styleManager;
	}

	public void addSubSection(SubSectionKeepBuffer subSectionBuffer) {
		this.subSectionKeepManager.addSubSection(subSectionBuffer);
	}

	public void startKeepTogether(boolean isSectionLoopPage) {
		this.subSectionKeepManager.startKeepTogether(isSectionLoopPage);
	}

	public void endKeepTogether() {
		this.subSectionKeepManager.endKeepTogether();
	}

	public void changePage() {

	}

	/**
	 * A column change only moves the page builder to its next multi-column position; no page
	 * change is done here.
	 */
	public void changeColumn() {
		this.pageBuilder.setMultiColumnPosition();

	}

	public void addBlankSubSection(SubSectionKeepBuffer subSectionBuffer, boolean isFirst) {
		this.subSectionKeepManager.addBlankSubSection(subSectionBuffer, isFirst);
	}

	public void endKeepBlankSubSction() {
		this.subSectionKeepManager.endKeepBlankSubSction();
	}

	/**
	 * Reads and writes go to the page builder's flag, so the manager keeps no copy of its own.
	 */
	public boolean isSectionLoopPage() {
		return this.pageBuilder.isSectionLoopPage();
	}

	public void setSectionLoopPage(boolean isSectionLoopPage) {
		this.pageBuilder.setSectionLoopPage(isSectionLoopPage);
	}

	public void addHideSubSection(SubSectionKeepBuffer subSectionBuffer) {
		this.subSectionKeepManager.addHideSubSection(subSectionBuffer);
	}

	public ReportControlResizePageBuilder getPageBuilder() {
		return this.pageBuilder;
	}

	public DocumentReportControl getDocumentReport() {
		return this.documentReport;
	}
}
