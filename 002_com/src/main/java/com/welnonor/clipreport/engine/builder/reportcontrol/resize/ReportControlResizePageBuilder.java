/*
 * Places sub-sections one after another inside a single report control that grows with its
 * content, not onto fixed-size pages. A running vertical position advances by each sub-section's
 * height; the page builder's endPage sets the control's bottom to its top plus that position.
 * Reverse placement stacks sub-sections upward from a separate reverse position. Crosstabs that
 * reach the sub-section's right edge are cut into column pieces. Each piece goes into its own
 * sub-section and is fed back through the inherited buffer path. Each placed sub-section is
 * registered with both the document control and the context, and its form instances are stamped
 * with a page number.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.resize;

import com.welnonor.clipreport.base.enums.NewPageType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.PageBuilder;
import com.welnonor.clipreport.engine.builder.manager.SubSectionIncreaseTable;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.manager.split.CrosstabSpliter;
import com.welnonor.clipreport.engine.context.Context;

import java.util.ArrayList;

public class ReportControlResizePageBuilder extends PageBuilder {
	private DocumentReportControl documentReport;
	private ReportControlResizeManager reportControlFixedSizeManager;

	/**
	 * The superclass receives nulls for its other collaborators; the style manager and page
	 * creator are assigned here instead, after super returns.
	 */
	public ReportControlResizePageBuilder(Context context, DocumentReportControl documentReport, StyleManager styleManager, ReportControlResizeManager reportControlFixedSizeManager) {
		super(context, null, null, null, null);
		this.documentReport = documentReport;
		this.styleManager = styleManager;
		this.reportControlFixedSizeManager = reportControlFixedSizeManager;
		this.pageCreater = new ReportControlResizePageCreater(context, this, reportControlFixedSizeManager);

	}

	public void startSubReport(boolean followMainReport, int pageStyleKey) {

	}

	public void endSubReport(boolean followMainReport, ReportControlResizeManager reportControlManager) {

		this.endReport(!followMainReport, reportControlManager);

	}

	/**
	 * The usable width is the report control's own width, and vertical placement restarts at zero
	 * for each report.
	 */
	@Override
	public void startReport(int pageStyleKey) {
		super.startReport(pageStyleKey);
		this.widthExcludedMargin = this.documentReport.getRect().getWidth();
		this.currentPageSectionPosition = 0;

	}

	/**
	 * The sub-section is placed at the current x and the running vertical position, which then
	 * advances by the height that setDocumentSubSectionPosition returns. After it is added, each
	 * of its pages is scanned for crosstabs whose right edge reaches or passes the sub-section
	 * width. Controls are scanned from last to first.
	 */
	@Override
	protected void addSubsectionKeepBufferVisible(SubSectionKeepBuffer subSectionKeepBuffer) {
		DocumentReportControlSubSection documentSubSection = (DocumentReportControlSubSection) subSectionKeepBuffer.getDocSubSection();

		int subSectionHeight = setDocumentSubSectionPosition(documentSubSection, this.currentX, this.currentPageSectionPosition);
		this.currentPageSectionPosition += subSectionHeight;

		addSubSecionAndExpandToPage(documentSubSection, subSectionKeepBuffer);

		// CrossCrosstab 분리
		int pageCount = documentSubSection.getPageCount();
		for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
			DocumentControlList controlList = documentSubSection.getControlList(pageIndex);
			int controlCount = controlList.getControlCount();
			for (int controlIndex = controlCount - 1; controlIndex >= 0; controlIndex--) {
				DocumentControl control = controlList.getControl(controlIndex);
				if (control.getType() == DocumentControlType.Crosstab) {
					if (control.getRect().getRight() >= documentSubSection.getWidth()) {
						DocumentCrosstab crosstab = (DocumentCrosstab) control;

						// splitColumn is given the sub-section width. A non-null result is handled
						// as the part left over after the cut, and the loop below repeats until a
						// null result.
						DocumentCrosstab splitCrosstab = CrosstabSpliter.splitColumn(crosstab, documentSubSection.getWidth());

						while (splitCrosstab != null) {
							// The next remainder is taken before the current piece is added, so
							// the loop advances through pieces even though the current piece is
							// handed on.
							DocumentCrosstab tempCrosstab = CrosstabSpliter.splitColumn(splitCrosstab, documentSubSection.getWidth());
							// Each piece gets a new one-page sub-section with the original's
							// background and area size, and becomes the parent of the piece.
							DocumentReportControlSubSection splitDocmentSubSection = new DocumentReportControlSubSection();
							splitDocmentSubSection.setBackgroundStyleKey(documentSubSection.getBackgroundStyleKey());
							splitDocmentSubSection.getArea().setWidth(documentSubSection.getArea().getWidth());
							splitDocmentSubSection.getArea().setHeight(documentSubSection.getArea().getHeight());
							splitDocmentSubSection.addControlList();
							splitCrosstab.setParentSubSection(splitDocmentSubSection);
							splitDocmentSubSection.getControlList(0).addControl(splitCrosstab);

							// The piece's buffer copies keep-together, multi-column, overlay,
							// new-column and cross-control storage from the original and is marked
							// as a split sub-section.
							SubSectionKeepBuffer splitSubSectionKeepBuffer = new SubSectionKeepBuffer(subSectionKeepBuffer.getParentSection(), splitDocmentSubSection,
									subSectionKeepBuffer.isSubSectionKeepTogether());
							splitSubSectionKeepBuffer.setMultiColumn(subSectionKeepBuffer.isMultiColumn());
							splitSubSectionKeepBuffer.setOverlay(subSectionKeepBuffer.isOverlay());
							splitSubSectionKeepBuffer.setNewColumn(subSectionKeepBuffer.getNewColumn());
							splitSubSectionKeepBuffer.setSplitSubSection(true);
							splitSubSectionKeepBuffer.setCrossControlTemporaryStorage(subSectionKeepBuffer.getCrossControlTemporaryStorage());

							NewPageType newPageType = subSectionKeepBuffer.getNewPage();
							splitSubSectionKeepBuffer.setNewPage(newPageType);

							// With Before or BeforeAfter, the page is ended before the piece is
							// added; with After or BeforeAfter, it is ended after, so BeforeAfter
							// gives a page break on both sides of every piece.
							if (newPageType == NewPageType.Before || newPageType == NewPageType.BeforeAfter) {
								subSectionKeepManager.changePage();
								this.endPage();
							}
							// The piece goes back through the inherited addSubsectionKeepBuffer,
							// not straight to the document.
							addSubsectionKeepBuffer(splitSubSectionKeepBuffer);
							splitCrosstab = tempCrosstab;

							if (newPageType == NewPageType.After || newPageType == NewPageType.BeforeAfter) {
								subSectionKeepManager.changePage();
								this.endPage();
							}

						}

					}
				}
			}
		}
	}

	public void endReport(boolean isLastPage, ReportControlResizeManager reportControlManager) {

	}

	@Override
	public void buildPageHeader() {
		this.pageCreater.getCurrentPageSectionRepeater().buildPageHeader();
	}

	@Override
	public void buildPageFooter() {
		this.pageCreater.getCurrentPageSectionRepeater().buildPageFooter();
	}

	/**
	 * Head sub-sections are always placed at x 0. Afterwards currentY and nextY are set to the new
	 * running position and x is reset, so the next content starts below the head at the left edge.
	 */
	@Override
	public void addHeadSubsectionKeepBuffer(SubSectionKeepBuffer subSectionKeepBuffer) {
		DocumentReportControlSubSection documentSubSection = (DocumentReportControlSubSection) subSectionKeepBuffer.getDocSubSection();

		int subSectionHeight = setDocumentSubSectionPosition(documentSubSection, 0, this.currentPageSectionPosition);
		this.currentPageSectionPosition += subSectionHeight;

		this.currentY = this.currentPageSectionPosition;
		this.nextY = this.currentY;

		this.currentX = 0;
		this.nextX = 0;
		addSubSecionAndExpandToPage(documentSubSection, subSectionKeepBuffer);
	}

	/**
	 * Stacks upward: with a reverse position of 500 and a height of 40, the sub-section is placed
	 * at 460, and 460 becomes the new reverse position.
	 */
	@Override
	public void addSubSectionReverse(SubSectionKeepBuffer subSectionKeepBuffer) {
		DocumentReportControlSubSection documentSubSection = (DocumentReportControlSubSection) subSectionKeepBuffer.getDocSubSection();

		int position = this.currentPageSectionPositionReverse - documentSubSection.getHeight();

		setDocumentSubSectionPosition(documentSubSection, 0, position);

		this.currentPageSectionPositionReverse = position;
		addSubSecionAndExpandToPage(documentSubSection, subSectionKeepBuffer);
	}

	/**
	 * The control's height becomes the laid-out content height: with a top of 100 and a running
	 * position of 340, the bottom is set to 440. The context's sub-page is ended first, then the
	 * document report is passed to SubSectionIncreaseTable.increaseTable, before the rect is
	 * changed.
	 */
	@Override
	public void endPage() {
		this.context.endSubPage();

		SubSectionIncreaseTable.increaseTable(this.documentReport);

		Rect documentReportRect = this.documentReport.getRect();
		documentReportRect.bottom = documentReportRect.top + this.currentPageSectionPosition;
	}

	/**
	 * Registration order: document control, then context, then page-number stamping and index
	 * collection from the buffer.
	 */
	public void addSubSecionAndExpandToPage(DocumentReportControlSubSection documentSubSection, SubSectionKeepBuffer subSectionKeepBuffer) {
		this.documentReport.addSubSection(documentSubSection);
		this.context.addSubSection(subSectionKeepBuffer);
		setEFormControlPageNum(subSectionKeepBuffer);
		setEFormControlIndexOrder(subSectionKeepBuffer);
	}

	/**
	 * Each pending instance gets a pageNumber entry equal to the total page count of the context's
	 * page builder at that moment; reomveInstanceList is then called on the buffer.
	 */
	private void setEFormControlPageNum(SubSectionKeepBuffer subSectionKeepBuffer) {
		ArrayList<DocumentInstance> instanceList = subSectionKeepBuffer.getInstanceList();
		for (DocumentInstance instance : instanceList) {
			instance.put("pageNumber", this.context.getPageBuilder().getPageTotalCount());
		}
		subSectionKeepBuffer.reomveInstanceList();
	}

	/**
	 * Index instances are appended to the context page builder's list, and reomveIndexInstanceList
	 * is called, only when the buffer has at least one.
	 */
	private void setEFormControlIndexOrder(SubSectionKeepBuffer subSectionKeepBuffer) {
		ArrayList<DocumentInstance> indexList = subSectionKeepBuffer.getIndexInstanceList();
		if (indexList.size() > 0) {
			this.context.getPageBuilder().getIndexInstanceList().addAll(indexList);
			subSectionKeepBuffer.reomveIndexInstanceList();
		}
	}
}
