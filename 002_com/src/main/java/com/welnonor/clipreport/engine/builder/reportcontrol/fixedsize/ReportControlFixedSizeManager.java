/*
 * Holds the state shared by one fixed-size report control build. It creates the page builder,
 * passing itself, and then a sub-section keep manager that wraps that page builder. Keep-together,
 * blank and hidden sub-section calls are forwarded to the keep manager. The section-loop-page flag
 * and column changes are forwarded to the page builder. The isEndReportControl flag starts true
 * and is read by ReportControlFixedSizeBuilder to decide whether sections are emitted and the page
 * is ended.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.fixedsize;

import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepManager;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.IContextSubReport;

public class ReportControlFixedSizeManager implements IContextSubReport
{
	private Context context;
	private DocumentReportControl documentReport;
	private SubSectionKeepManager subSectionKeepManager;
	private ReportControlFixedSizePageBuilder pageBuilder;
	private StyleManager styleManager;
	private boolean isEndReportControl;

	public ReportControlFixedSizeManager(Context context, DocumentReportControl documentReport, StyleManager styleManager)
	{
		this.context = context;
		this.documentReport = documentReport;
		this.styleManager = styleManager;

		// Defaults to true so a new manager emits all sections until a caller clears the flag.
		isEndReportControl = true;

		// The page builder is created first because the keep manager is constructed on top of it,
		// and it receives this manager as a back-reference.
		pageBuilder = new ReportControlFixedSizePageBuilder(context, documentReport, styleManager, this);
		subSectionKeepManager = new SubSectionKeepManager(pageBuilder);
	}

	public StyleManager getStyleManager()
	{
		return styleManager;
	}

	public void addSubSection(SubSectionKeepBuffer subSectionBuffer) {
		subSectionKeepManager.addSubSection(subSectionBuffer);
	}

	public void startKeepTogether(boolean isSectionLoopPage) {
		subSectionKeepManager.startKeepTogether(isSectionLoopPage);
	}

	public void endKeepTogether() {
		subSectionKeepManager.endKeepTogether();
	}

	public void changePage() {
		// The keep manager is told of the page change before the page builder ends the page; keep
		// this order.
		subSectionKeepManager.changePage();
		pageBuilder.endPage();
	}

	@Override
	public void changeColumn() {
		pageBuilder.setMultiColumnPosition();
	}

	public void addBlankSubSection(SubSectionKeepBuffer subSectionBuffer, boolean isSectionLoopPage) {
		subSectionKeepManager.addBlankSubSection(subSectionBuffer, isSectionLoopPage);
	}

	public void endKeepBlankSubSction() {
		subSectionKeepManager.endKeepBlankSubSction();
	}

	public boolean isSectionLoopPage() {
		return pageBuilder.isSectionLoopPage();
	}

	public void setSectionLoopPage(boolean isSectionLoopPage) {
		pageBuilder.setSectionLoopPage(isSectionLoopPage);
	}

	public void addHideSubSection(SubSectionKeepBuffer subSectionBuffer) {
		subSectionKeepManager.addHideSubSection(subSectionBuffer);
	}

	public ReportControlFixedSizePageBuilder getPageBuilder()
	{
		return  pageBuilder;
	}

	public DocumentReportControl getDocumentReport()
	{
		return documentReport;
	}

	public boolean isEndReportControl()
	{
		return isEndReportControl;
	}

	/**
	 * Setting this to false stops ReportControlFixedSizeBuilder from emitting every section except
	 * the total group and from ending the page.
	 */
	public void setEndReportControl(boolean endReportControl)
	{
		isEndReportControl =endReportControl;
	}

}
