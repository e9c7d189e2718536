/*
 * Lays out report subsections inside the fixed rectangle of a report control, using a cursor that
 * moves down from the top (currentPageSectionPosition, currentY) and a limit that moves up from
 * the bottom (currentPageSectionPositionReverse). Body subsections go through
 * addSubsectionKeepBufferVisible, which may end the page, move to another multi-column position,
 * split a section that does not fit and queue the remainder, and queue wide crosstab overflow as
 * extra subsections. Head sections stack down from the top; reverse sections stack up from the
 * bottom. endPage runs post-processing over the whole report control. startReport must run first,
 * because it sets the page size and both cursors from the control's rect.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.fixedsize;

import com.welnonor.clipreport.base.enums.NewColumnType;
import com.welnonor.clipreport.base.enums.NewPageType;
import com.welnonor.clipreport.common.enums.MultiColumnDirection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.PageBuilder;
import com.welnonor.clipreport.engine.builder.manager.SubSectionFillBlank;
import com.welnonor.clipreport.engine.builder.manager.SubSectionIncreaseTable;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.manager.SubSectionSplitControls;
import com.welnonor.clipreport.engine.builder.manager.TableAutoMergeManager;
import com.welnonor.clipreport.engine.builder.manager.TableCellMergeManager;
import com.welnonor.clipreport.engine.builder.manager.split.CrosstabSpliter;
import com.welnonor.clipreport.engine.context.Context;

import java.util.ArrayList;

public class ReportControlFixedSizePageBuilder extends PageBuilder {
	/**
	 * Target report control: every placed subsection is added to it, its rect sets the page size,
	 * and endPage post-processes it.
	 */
	private DocumentReportControl documentReport;
    private ReportControlFixedSizeManager reportControlFixedSizeManager;
    
    public ReportControlFixedSizePageBuilder(Context context, DocumentReportControl documentReport, StyleManager styleManager, ReportControlFixedSizeManager reportControlFixedSizeManager) {
    	// The base receives nulls, so styleManager and pageCreater are set here, and the creater
    	// is wired back to this builder.
    	super(context, null, null, null, null);
    	
    	this.documentReport = documentReport;
    	this.styleManager = styleManager;
    	this.reportControlFixedSizeManager = reportControlFixedSizeManager;
    	
    	this.pageCreater = new ReportControlFixedSizePageCreater(context, this, reportControlFixedSizeManager);
    }
    
    public void startSubReport(boolean isMainReport, int pageStyleKey) {
    	// Only a subreport pushes its own page-section repeater; it is popped again in
    	// endSubReport.
    	if(!isMainReport) addPageSectionRepeater(pageStyleKey);
    }
    
    public void endSubReport(boolean isMainReport, ReportControlFixedSizeManager reportControlFixedSizeManager) {
    	// The caller passes followMainReport here; a subreport in its own frame ends as a last page.
    	endReport(!isMainReport, reportControlFixedSizeManager);
    	// The pop comes after endReport, so the subreport's repeater is still current while its
    	// footer and last page are handled.
    	if(!isMainReport) removePageSectionRepeater();
    }
    
    public void startReport(int pageStyleKey) {
    	super.startReport(pageStyleKey);
    	// The usable area is the control's rect. With a height of 500, content fills from y=0
    	// down, and bottom-anchored sections fill from y=500 up.
    	widthExcludedMargin = documentReport.getRect().getWidth();
    	heightExcludedMargin = documentReport.getRect().getHeight();
    	currentPageSectionPosition = 0;
    	currentPageSectionPositionReverse = heightExcludedMargin;
	}
    
	@Override
	protected void addSubsectionKeepBufferVisible(SubSectionKeepBuffer subSectionKeepBuffer) {
		DocumentReportControlSubSection subSection = (DocumentReportControlSubSection) subSectionKeepBuffer.getDocSubSection();
		int subSectionHeight = subSection.getHeight();
		int subSectionWidth = subSection.getWidth();
		boolean isMultiColumn = subSectionKeepBuffer.isMultiColumn();
		boolean isOverlay = subSectionKeepBuffer.isOverlay();
		subSectionKeepBuffer.isBlank();
		NewColumnType newColumn = subSectionKeepBuffer.getNewColumn();
		SubSectionKeepBuffer splitSubSectionKeepBuffer = null;
		
		boolean isPrintAtBottom = subSection.isPrintAtBottom();
		
		if(isPrintAtBottom) {
			// For a bottom-printed section, the down-across row limit becomes the bottom limit
			// itself.
			downAcrossMaxHeight = currentPageSectionPositionReverse;
		}
		
		// A change between bottom-printed and normal content can end the page. A normal section
		// after bottom-printed content first tries the next column in multi-column mode, and ends
		// the page only when that leaves multi-column mode. A bottom-printed section ends the page
		// when the page's multi-column state and direction conflict with its own.
		if(isMultiColumn) {
			if(!isPrintAtBottom && isPrintAtBottom()) {
				setMultiColumnPosition();
				if(!isMultiColumn()) {
					endPage();
					return;
				}
			} else if(isPrintAtBottom && isPrintAtBottom() && !isMultiColumn() && multiColumnDirection == MultiColumnDirection.AcrossDown) {
				endPage();
				return;
			}
		} else {
			if(!isPrintAtBottom && isPrintAtBottom()) {
				endPage();
				return;
			} else if(isPrintAtBottom && isMultiColumn() && multiColumnDirection == MultiColumnDirection.DownAcross) {
				endPage();
				return;
			}
		}
		
		// Stored so the next call can compare its section's flags against these.
		setPrintAtBottom(isPrintAtBottom);
		setMultiColumn(isMultiColumn);
		
		// NewColumn Before or BeforeAfter moves to the next column before placing; After is
		// handled at the end of this method.
		if(isMultiColumn && (newColumn == NewColumnType.Before || newColumn == NewColumnType.BeforeAfter)) {
			setMultiColumnPosition();
		}
		
		// In AcrossDown mode, a section wider than the width left from currentX, or one of zero
		// width, moves to the next position. Example: width 600, currentX 400, section 250 gives
		// 200 < 250, so it moves.
		if(checkMultiColumnWidth(MultiColumnDirection.AcrossDown, subSectionWidth)) setMultiColumnPosition();
		
		// A keep-together section that does not fit vertically may move to the next DownAcross
		// column. If it fits but the DownAcross width is used up, the page ends in multi-column
		// mode or when the gap below downAcrossMaxHeight is too short. Otherwise placement
		// restarts at the left edge, below the tallest row so far.
		if(subSectionKeepBuffer.isSubSectionKeepTogether()) {
			if(!checkInsertableHeight(subSectionHeight)) {
				if(isMultiColumn) {
					if(checkMultiColumnDownAcross(subSectionWidth)) setMultiColumnPosition();
				}
			} else {
				if(checkMultiColumnWidth(MultiColumnDirection.DownAcross, subSectionWidth)) {
					if(isMultiColumn || currentPageSectionPositionReverse - downAcrossMaxHeight < subSectionHeight) {
						endPage();
						return;
					}
						
					currentPageSectionPosition = downAcrossMaxHeight;
					nextY = currentPageSectionPosition;
					currentY = currentPageSectionPosition;
					nextX = 0;
					currentX = 0;
				}
			}
		}
		
        if(!checkInsertableHeight(subSectionHeight)) {
        	// The part that does not fit is cut off and placed after this piece; the cut height is
        	// the gap between currentY and the bottom limit.
        	splitSubSectionKeepBuffer = splitSubSection(subSectionKeepBuffer, currentPageSectionPositionReverse - currentY);
        }
        
        // The returned height is the placed height, which can be smaller than before the split.
        subSectionHeight = setDocumentSubSectionPosition(subSection, currentX, currentY);
        subSectionWidth = subSection.getWidth();
        
        // Overlay sections do not advance the cursor, so the next section is drawn over them.
        // Single-column placement resets X to 0 and moves the row limit down with the cursor.
        if(isMultiColumn) {
        	if(!isOverlay) shiftMultiColumnPositon(subSectionWidth, subSectionHeight);
        } else {
        	if(!isOverlay) currentPageSectionPosition += subSectionHeight;
        	downAcrossMaxHeight = currentPageSectionPosition;
        	currentY = currentPageSectionPosition;
        	nextY = currentPageSectionPosition;
        	currentX = 0;
        	nextX = 0;
        }
        
        addSubSecionAndExpandToPage(subSection, subSectionKeepBuffer);
        
        int pageCount = subSection.getPageCount();
        
        // Controls are scanned from last to first. A crosstab whose right edge reaches the
        // subsection width has its columns split off; splitColumn returns the remainder, or null
        // when nothing is left.
        for(int i = 0; i < pageCount; i++) {
        	DocumentControlList controlList = subSection.getControlList(i);
        	int controlCount = controlList.getControlCount();
        	
        	for(int j = controlCount - 1; j >= 0; j--) {
        		DocumentControl control = controlList.getControl(j);
        		
        		if(control.getType() == DocumentControlType.Crosstab) {
        			if(control.getRect().getRight() >= subSection.getWidth()) {
        				DocumentCrosstab crosstab = (DocumentCrosstab) control;
        				
        				DocumentCrosstab remainCrosstab = CrosstabSpliter.splitColumn(crosstab, subSection.getWidth());
        				
        				while(remainCrosstab != null) {
        					DocumentCrosstab nextCrosstab = CrosstabSpliter.splitColumn(remainCrosstab, subSection.getWidth());
        					
        					DocumentReportControlSubSection crossSubSection = new DocumentReportControlSubSection();
        					crossSubSection.setBackgroundStyleKey(subSection.getBackgroundStyleKey());
        					crossSubSection.getArea().setWidth(subSection.getArea().getWidth());
        					crossSubSection.getArea().setHeight(subSection.getArea().getHeight());
        					
        					// Stops making copies once a subsection of this height no longer fits
        					// below currentY.
        					if(!checkInsertableHeight(crossSubSection.getHeight())) {
        						break;
        					}
        					
							crossSubSection.addControlList();
								
        					remainCrosstab.setParentSubSection(crossSubSection);
							crossSubSection.getControlList(0).addControl(remainCrosstab);
        					
        					// Each overflow piece gets its own subsection, which copies the
        					// background and size, and a keep buffer with the source's flags, so
        					// it is laid out like the original.
        					SubSectionKeepBuffer crossSubSectionKeepBuffer = new SubSectionKeepBuffer(subSectionKeepBuffer.getParentSection(), crossSubSection, subSectionKeepBuffer.isSubSectionKeepTogether());
        					
        					crossSubSectionKeepBuffer.setMultiColumn(subSectionKeepBuffer.isMultiColumn());
        					crossSubSectionKeepBuffer.setOverlay(subSectionKeepBuffer.isOverlay());
        					crossSubSectionKeepBuffer.setNewColumn(subSectionKeepBuffer.getNewColumn());
        					crossSubSectionKeepBuffer.setSplitSubSection(true);
        					crossSubSectionKeepBuffer.setCrossControlTemporaryStorage(subSectionKeepBuffer.getCrossControlTemporaryStorage());
        					
	        				NewPageType newPageType = subSectionKeepBuffer.getNewPage();
	        				crossSubSectionKeepBuffer.setNewPage(newPageType);
	        				
	        				// NewPage Before or After puts a page break around each overflow
	        				// piece, just as for the source section.
	        				if(newPageType == NewPageType.Before || newPageType == NewPageType.BeforeAfter) {
								subSectionKeepManager.changePage();
								endPage();
							}
        					
							addSubsectionKeepBuffer(crossSubSectionKeepBuffer);
        					
							remainCrosstab = nextCrosstab;
							
							if(newPageType == NewPageType.After || newPageType == NewPageType.BeforeAfter) {
								subSectionKeepManager.changePage();
								endPage();
							}
        				}
        			}
        		}
        	}
        }
        
        // The split remainder is queued only after the first piece has been placed; if
        // checkMultiColumnSpace reports true, the page ends at this point.
        if(splitSubSectionKeepBuffer != null) {
        	if(checkMultiColumnSpace(splitSubSectionKeepBuffer)) {
        		endPage();
        		return;
        	}
        	
        	addSubsectionKeepBuffer(splitSubSectionKeepBuffer);
        }
        
        if(isMultiColumn && (newColumn == NewColumnType.After || newColumn == NewColumnType.BeforeAfter)) {
			// NewColumn After or BeforeAfter moves to the next column once the section is placed.
			setMultiColumnPosition();
		}
	}
	
	@Override
	protected SubSectionKeepBuffer splitSubSection(SubSectionKeepBuffer subSectionKeepBuffer, int insertableHeight) {
		DocumentReportControlSubSection reportSubSection = (DocumentReportControlSubSection) subSectionKeepBuffer.getDocSubSection();
		
		ArrayList<DocumentInstance>  newInstanceList = new ArrayList<DocumentInstance>();
		
		DocumentReportControlSubSection newSubSection = SubSectionSplitControls.splitSubSection(reportSubSection, subSectionKeepBuffer.isSplitSubSection(), insertableHeight, context.getTextBuilder(), newInstanceList);
		
		SubSectionKeepBuffer splitSubSectionKeepBuffer = new SubSectionKeepBuffer(subSectionKeepBuffer.getParentSection(), newSubSection, false);
		splitSubSectionKeepBuffer.setMultiColumn(subSectionKeepBuffer.isMultiColumn());
		splitSubSectionKeepBuffer.setOverlay(subSectionKeepBuffer.isOverlay());
		splitSubSectionKeepBuffer.setNewColumn(subSectionKeepBuffer.getNewColumn());
		splitSubSectionKeepBuffer.setSplitSubSection(true);
		splitSubSectionKeepBuffer.setInstanceList(newInstanceList);
		splitSubSectionKeepBuffer.setCrossControlTemporaryStorage(subSectionKeepBuffer.getCrossControlTemporaryStorage());
		return splitSubSectionKeepBuffer;
	}

	@Override
	protected boolean checkInsertableHeight(int height) {
		// A height fits when it is no more than the gap between currentY and the bottom limit.
		// Example: limit 500, currentY 420 gives 80; a height of 80 fits and 81 does not.
		int insertableHeight = currentPageSectionPositionReverse - currentY;
		
		if(height > insertableHeight) {
			return false;
		} else {
			return true;
		}
	}
	
	public void endReport(boolean isLastPage, ReportControlFixedSizeManager reportControlFixedSizeManager) {
		// Only a last page gets the full endPage post-processing; otherwise only the context's
		// sub-page is closed.
		if(isLastPage) {
			endPage();
		} else {
			context.endSubPage();
		}
		
		// A pending footer height is laid out on a fresh default page and then reset to 0, so it
		// is added once.
		if(footerHeight != 0) {
			newDefaultPage();
			addFooterSubSection(footerHeight);
			footerHeight = 0;
			
			if(pageFooterSubSectionKeepList != null) endFooterSectionPage();
		}
		
		if(isLastPage) {
			reportControlFixedSizeManager.changePage();
		}
	}
	
	@Override
	public void buildPageHeader() {
		// If the previous content was printed at the bottom, that page is closed and a new one
		// started before the header, and the flag is cleared.
		if(printAtBottom) {
			endDefaultPage();
			newDefaultPage();
			printAtBottom = false;
		}
		
		pageCreater.getCurrentPageSectionRepeater().buildPageHeader();
	}
	
	@Override
	public void buildPageFooter() {
		pageCreater.getCurrentPageSectionRepeater().buildPageFooter();
	}

	@Override
	public void addHeadSubsectionKeepBuffer(SubSectionKeepBuffer subSectionKeepBuffer) {
		// Head sections always start at the left edge of the top cursor. Any split is measured
		// from currentPageSectionPosition, and the remainder is placed by a recursive call unless
		// the piece exactly filled the page, in which case the page ends.
		DocumentReportControlSubSection docSubSection = (DocumentReportControlSubSection) subSectionKeepBuffer.getDocSubSection();
		int subSectionHeight = docSubSection.getHeight();
		
		 SubSectionKeepBuffer splitSubSEctionKeepBuffer = null;
		
		if(!checkInsertableHeight(subSectionHeight)) {
			splitSubSEctionKeepBuffer = splitSubSection(subSectionKeepBuffer, currentPageSectionPositionReverse - currentPageSectionPosition);
			
		}
		
		subSectionHeight = setDocumentSubSectionPosition(docSubSection, 0, currentPageSectionPosition);

		currentPageSectionPosition += subSectionHeight;
		
		currentY = currentPageSectionPosition;
		nextY = currentPageSectionPosition;
		currentX = 0;
		nextX = 0;
		
		addSubSecionAndExpandToPage(docSubSection, subSectionKeepBuffer);
		
		if(currentPageSectionPositionReverse == currentPageSectionPosition) {
			endPage();
		} else if(splitSubSEctionKeepBuffer != null) {
			addHeadSubsectionKeepBuffer(splitSubSEctionKeepBuffer);
		}
		
	}
	
	@Override
	protected boolean checkInsertPageFooterHeight(int height) {
		// Footers need strictly less than the free gap. With 80 left, a footer of 80 is rejected,
		// while checkInsertableHeight would accept it.
		int insertableHeight = currentPageSectionPositionReverse - currentY;
		
		if(height >= insertableHeight) {
			return false;
		}

		return true;
	}
	
	@Override
	public void addSubSectionReverse(SubSectionKeepBuffer subSectionKeepBuffer) {
		DocumentReportControlSubSection docSubSection = (DocumentReportControlSubSection) subSectionKeepBuffer.getDocSubSection();
		
		// Stacks upward: with the limit at 500 and a height of 60, the section is placed at y=440
		// and the limit becomes 440.
		int subSectionHeight = currentPageSectionPositionReverse - docSubSection.getHeight();
		setDocumentSubSectionPosition(docSubSection, 0, subSectionHeight);
		currentPageSectionPositionReverse = subSectionHeight;
		
		addSubSecionAndExpandToPage(docSubSection, subSectionKeepBuffer);
	}
	
	@Override
	public void endPage() {
		// The order matters. The sub-page closes first. Next, bottom-printed sections are
		// positioned against the bottom limit, blank space is filled to the full height, and table
		// last rows are stretched. The automatic and manual cell merges run last, on the final
		// sizes.
		context.endSubPage();
		printAtBottomManager.run(documentReport, multiColumnDirection, widthExcludedMargin, currentPageSectionPositionReverse);
		//빈공간채우기 실행
		SubSectionFillBlank.fillBlank(documentReport, heightExcludedMargin);
		//테이블 마지막로우 높이 맞추기
		SubSectionIncreaseTable.increaseTable(documentReport);
		//테이블 셀병합
		TableAutoMergeManager tableAutoMergeManager = new TableAutoMergeManager(documentReport);
		tableAutoMergeManager.run();
		//수동 셀병합
		TableCellMergeManager cellMergeManger =  new TableCellMergeManager(documentReport, context.getTextBuilder(), styleManager);
		cellMergeManger.run();
	}

	@Override
	public boolean checkMultiColumnDownAcross(int itemWidth) {
		if(multiColumnDirection == MultiColumnDirection.DownAcross) {
			if(widthExcludedMargin - nextX >= itemWidth) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean checkMultiColumnWidth(MultiColumnDirection multiColumnDirection, int sectionWidth) {
		if(this.multiColumnDirection == multiColumnDirection) {
			switch(multiColumnDirection) {
			case DownAcross:
				if((widthExcludedMargin - currentX >= sectionWidth) && (currentX == 0 || sectionWidth != 0)) {
					return false;
				}else {
					return true;
				}
			case AcrossDown:
				if((widthExcludedMargin - currentX >= sectionWidth) && sectionWidth != 0) {
					return false;
				}else {
					return true;
				}
			default:
				break;
			}
		}
		return false;
	}
	
	public void addSubSecionAndExpandToPage(DocumentReportControlSubSection subSection, SubSectionKeepBuffer subSectionKeepBuffer) {
		// Adds the section to the report control, registers its buffer with the context, then
		// stamps page numbers and passes on index instances.
		documentReport.addSubSection(subSection);
		context.addSubSection(subSectionKeepBuffer);
		setEFormControlPageNum(subSectionKeepBuffer);
		setEFormControlIndexOrder(subSectionKeepBuffer);
	}
	
	private void setEFormControlPageNum(SubSectionKeepBuffer subSectionKeepBuffer) {
		ArrayList<DocumentInstance> instanceList = subSectionKeepBuffer.getInstanceList();
		
		for(DocumentInstance documentInstance : instanceList) {
			// Each instance gets the page builder's total page count at placement time; the list
			// is then cleared, so no instance is stamped twice.
			documentInstance.put("pageNumber", context.getPageBuilder().getPageTotalCount());
		}
		
		subSectionKeepBuffer.reomveInstanceList();
	}
	
	private void setEFormControlIndexOrder(SubSectionKeepBuffer subSectionKeepBuffer) {
		ArrayList<DocumentInstance> instanceList = subSectionKeepBuffer.getIndexInstanceList();
		
		// Index instances move to the page builder's list and are then cleared from the buffer; an
		// empty list leaves both unchanged.
		if(instanceList.size() > 0) {
			context.getPageBuilder().getIndexInstanceList().addAll(instanceList);
			subSectionKeepBuffer.reomveIndexInstanceList();
		}
	}
}
