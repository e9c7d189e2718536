/*
 * Lays out built subsections onto document pages and writes each finished page out. Body
 * subsections grow down from the top with a downward cursor, page-footer subsections grow up from
 * the bottom with a reverse cursor, and a page is full when the two meet. Multi-column flow runs
 * in DownAcross or AcrossDown order with the current/next X and Y fields, and oversized
 * subsections are split with the remainder placed after a page break. Closing a page (endPage,
 * then endDefaultPage) drops blank pages, rebuilds the last page from the recorded body and footer
 * lists, applies conditions, merges tables, orders sections and saves the page. That save goes to
 * a file, to an in-memory document, or only into the page count. A SubSectionKeepManager must be
 * set, and the background/foreground stacks filled, before pages are created or ended.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.base.enums.NewColumnType;
import com.welnonor.clipreport.base.enums.NewPageType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.MultiColumnDirection;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.clipreport.common.util.ByteLib;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.DocumentInputSign;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentVideo;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.io.json.write.DocumentPageWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.style.style.StyleVisibleOption;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.DocumentTOCItem;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.engine.builder.SubSectionBuilder;
import com.welnonor.clipreport.engine.builder.enums.SubSectionKeepType;
import com.welnonor.clipreport.engine.builder.input.InputControlDescCompare;
import com.welnonor.clipreport.engine.builder.manager.pagecondition.PageConditionRun;
import com.welnonor.clipreport.engine.builder.manager.split.CrosstabSpliter;
import com.welnonor.clipreport.engine.builder.setter.OutPutFormatSetter;
import com.welnonor.clipreport.engine.builder.setter.PageImageSetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSectionPF;
import com.welnonor.clipreport.engine.form.section.FormSectionPH;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;
import com.welnonor.clipreport.export.engine.image.EngineForJPGString;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.SyncFailedException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Stack;

public class PageBuilder {
	protected Context context;
	private Document document;
	protected StyleManager styleManager;
	protected String saveFiles;
	private int pageTotalCount;
	/**
	 * Multi-column cursor: currentX/currentY is where the next subsection goes, nextX/nextY is
	 * where the next column or row starts, and downAcrossMaxHeight is the bottom of the tallest
	 * DownAcross column so far.
	 */
	protected int currentX, currentY, nextX, nextY, downAcrossMaxHeight;
	protected MultiColumnDirection multiColumnDirection;
	/**
	 * Downward cursor: the Y, inside the margins, just below the last body subsection placed on
	 * the current page.
	 */
	protected int currentPageSectionPosition;
	/**
	 * Reverse cursor: the top of the lowest-stacked footer; starts at the printable height on each
	 * page and moves up as footers are added.
	 */
	protected int currentPageSectionPositionReverse;
	protected DocumentPage currentPage;
	protected int widthExcludedMargin, heightExcludedMargin;
	protected PageCreater pageCreater;
	protected SubSectionKeepList pageFooterSubSectionKeepList;
	protected int footerHeight;
	protected PrintAtBottomManager printAtBottomManager;
	protected boolean printAtBottom;
	private boolean multiColumn;
	/**
	 * Set by endReport only while the last page is being closed; while true, subsections are not
	 * recorded again and their stored record set views are reused.
	 */
	private boolean m_isLastPage;
	protected boolean isSectionLoopPage;
	protected SubSectionKeepManager subSectionKeepManager;
	private Stack<BackGroundRepeater> backGroundList;
	private Stack<BackGroundRepeater> foreGroundList;
	private DocumentTemplete memoryDoc;
	private boolean followMainReport;
	private boolean continueNumber;
	private boolean endFollowMainReport;
	private int pageCount;
	private ArrayList<DocumentInstance> indexInstanceList;
	private int eFormIndexOrder;
	private ArrayList<String> IDList;
	private DocumentFileManager docFileManager;
	private boolean conditionVisible;
	private boolean conditionPageVisible;
	/**
	 * Becomes true after the first page write, so the file descriptors are synced only until that
	 * write succeeds.
	 */
	private boolean syncWrite;
	/**
	 * Footer buffers placed on the current page, kept so the last page can be rebuilt and so the
	 * last-field refresh can find them.
	 */
	private ArrayList<SubSectionKeepBuffer> pageFooterList;
	/**
	 * Body buffers placed on the current page, in placement order, for the same last-page rebuild
	 * and last-field lookup.
	 */
	private ArrayList<SubSectionKeepBuffer> normalList;
	/**
	 * Record set view that was current when each subsection was placed, so later passes can
	 * evaluate conditions and fields against the right data.
	 */
	private HashMap<DocumentSubSection, RecordSetView> recordSetViewMap;

	/**
	 * Offset in the page data file where the most recent page write started, taken from the file
	 * manager before writing.
	 */
	private long lastPageFilePosition;
	private ImageList lasPageImgList; // 페이지 이미지
	/**
	 * Whether the most recent visible body subsection reported itself as the last one; endReport
	 * uses it to decide whether the page being closed is the last page.
	 */
	private boolean lastSubSection;

	public int getWidthExcludedMargin() {
		// Needs a current page because the width comes from that page's style. Example: width 2100
		// with left and right margins of 100 gives 1900.
		StylePage sp = styleManager.forPage().getStyle(currentPage.getPageStyleKey());
		return sp.getWidth() - sp.getLeftMargin() - sp.getRightMargin();
	}

	public int getHeightExcludedMargin() {
		// Same rule for height: a 2970 high page with top and bottom margins of 150 gives 2670,
		// which setCurrentPage uses as the start of the reverse cursor.
		StylePage sp = styleManager.forPage().getStyle(currentPage.getPageStyleKey());
		return sp.getHeight() - sp.getTopMargin() - sp.getBottomMargin();
	}
    
	/**
	 * Counts newPage calls since the last resetNewPageCount, so callers can tell whether a step
	 * opened any page.
	 */
	private int newPageCount;
	

	
	public void deleteMe(){
		
	}

	public Document getDocument() {
		return document;
	}

	public PageBuilder(Context context, Document document, String saveFiles, DocumentTemplete  memoryDoc,DocumentFileManager docFileManager) {
		this.context = context;
		this.document = document;
		// A null document leaves styleManager null, so every layout method below needs a real
		// document.
		this.styleManager = document != null ? document.getStyleManager() : null;
		this.currentPage = null;
		this.currentPageSectionPosition = 0;
		this.currentPageSectionPositionReverse = 0;
		this.footerHeight = 0;
		this.pageCreater = new PageCreater(context, this);
		this.printAtBottomManager = new PrintAtBottomManager();
		this.multiColumnDirection = MultiColumnDirection.DownAcross;
		this.isSectionLoopPage = false;

		this.currentX = 0;
		this.currentY = 0;
		this.nextX = 0;
		this.nextY = 0;
		this.downAcrossMaxHeight = 0;

		this.saveFiles = saveFiles;
		this.memoryDoc = memoryDoc;	
		this.pageTotalCount = 0;
		this.m_isLastPage = false;
		// Both stacks start empty; startSubReport or a caller using getBackGroundList must push
		// onto them before the first page, because setforeGroundAndbackGround reads their tops
		// with lastElement.
		this.backGroundList = new Stack<BackGroundRepeater>();
		this.foreGroundList = new Stack<BackGroundRepeater>();
		// followMainReport and continueNumber decide in newPage whether page numbering restarts;
		// they start as "follow" and "do not continue".
		this.followMainReport = true;
		this.endFollowMainReport = true;
		this.indexInstanceList = new ArrayList<DocumentInstance>();
		this.eFormIndexOrder = 1;
		this.IDList = new ArrayList<String>();
		this.continueNumber = false;
		this.docFileManager = docFileManager;
		this.conditionVisible = false;
		this.conditionPageVisible = false;
		this.pageFooterList = new ArrayList<SubSectionKeepBuffer>();
		this.normalList = new ArrayList<SubSectionKeepBuffer>();
		this.recordSetViewMap = new HashMap<DocumentSubSection, RecordSetView>();
		this.lastSubSection = false;
		newPageCount = 0;
		this.newPage = false;
		this.firstTable = null;

	}


	public void addPageSectionRepeater(int pageStyleKey) {
		// Switches the layout direction to the one stored in the new section's page style, so
		// multi-column checks follow the innermost report.
		pageCreater.addPageSectionRepeater(pageStyleKey);
		this.multiColumnDirection = styleManager.getMultiColumnDirectionForPage(pageStyleKey);
	}

	public void removePageSectionRepeater() {
		pageCreater.removePageSectionRepeater();
		// Restores the direction of the section that is current again; if no repeater remains, the
		// previous direction is kept.
		if (pageCreater.getCurrentPageSectionRepeater() != null)
			this.multiColumnDirection = styleManager.getMultiColumnDirectionForPage(pageCreater
					.getCurrentPageSectionRepeater().getPageStyleKey());
	}

	public void setPageHeader(FormSectionPH pageHeader) {
		pageCreater.setPageHeader(pageHeader);
	}

	public void setPageFooter(FormSectionPF pageFooter) {
		pageCreater.setPageFooter(pageFooter);
	}

	public void pushRepeatedGroupHeader(FormSection gh) {
		pageCreater.pushRepeatedGroupHeader(gh);
	}

	public void countGroupSubSectionBuild() {
		pageCreater.countGroupSubSectionBuild();
	}

	public void popRepeatedGroupHeader() {
		pageCreater.popRepeatedGroupHeader();
	}

	public void buildPageHeader() {
		if (currentPage == null)
			return;

		// A page that ended with a print-at-bottom subsection is closed and a fresh default page
		// is opened before the header is built, so the header goes on the new page.
		if (printAtBottom) {
			endDefaultPage();
			newDefaultPage();
			printAtBottom = false;
		}

		pageCreater.getCurrentPageSectionRepeater().buildPageHeader();
	}

	public void buildPageFooter() {
		if (currentPage == null)
			return;
		pageCreater.getCurrentPageSectionRepeater().buildPageFooter();
	}

	public boolean isOverflowPageIfAdd(DocumentSubSection documentSubSection) {
		// With no page open, any subsection counts as overflowing, which tells callers to create a
		// page first.
		if (currentPage == null)
			return true;

		if (isFullPage(documentSubSection)) {
			return true;
		} else {
			return false;
		}
	}

	protected boolean isFullPage(DocumentSubSection documentSubSection) {
		int subSectionHeight = documentSubSection.getHeight();
		int pageHeight = currentPageSectionPositionReverse;

		// Fits while the downward cursor plus the height stays at or under the reverse cursor.
		// Example: position 800, reverse 1000: height 200 fits, height 201 overflows.
		if (currentPageSectionPosition + subSectionHeight <= pageHeight)
			return false;
		else
			return true;
	}

	public void setCurrentPage(DocumentPage p) {
		// Pages are added to the document here only when neither file output nor a memory document
		// is used; the other modes hand the page out in savePage.
		if (saveFiles == null && memoryDoc == null)
			document.addPage(p);
		currentPage = p;
		widthExcludedMargin = getWidthExcludedMargin();
		heightExcludedMargin = getHeightExcludedMargin();

		// Resets only the vertical cursors; the multi-column X/Y fields keep their values until
		// endPage or a placement resets them.
		currentPageSectionPosition = 0;
		currentPageSectionPositionReverse = heightExcludedMargin;

	}

	public DocumentPage getCurrentPage() {
		return currentPage;
	}

	public void addSubSectionBuffer(SubSectionKeepBuffer subSectionKeepBuffer) {
		DocumentSubSection subSection = subSectionKeepBuffer.getDocSubSection();
		// Opens a page on demand, so this method can be the first call on an empty builder.
		if (currentPage == null)
			newPage();

		// Always placed at the left edge at the downward cursor, then the cursor moves down by the
		// returned height.
		int subSectionHeight = setDocumentSubSectionPosition(subSection, 0,
				currentPageSectionPosition);

		currentPageSectionPosition += subSectionHeight;
		addSubSecionAndExpandToPage(subSection, subSectionKeepBuffer);
	}

	public void addSubSectionReverse(SubSectionKeepBuffer subSectionKeepBuffer) {
		// On ordinary pages the footer and its record set view are recorded for a later last-page
		// rebuild; during that rebuild the recorded view is put back instead.
		if (!m_isLastPage) {
			pageFooterList.add(subSectionKeepBuffer);
			recordSetViewMap.put(subSectionKeepBuffer.getDocSubSection(), context.getCurrentRecordSetView());

		}

		DocumentSubSection subSection = subSectionKeepBuffer.getDocSubSection();

		RecordSetView recordSetView = context.getCurrentRecordSetView();
		if (m_isLastPage) {
			context.getRecordSetViewManager().setCurrentRecordSetView(recordSetViewMap.get(subSection));
		}
		PageConditionRun.addRecordNodeRow(subSection, context.getCurrentRecordSetView().getCurrentRow());
		// conditionPageVisible forces the footer visible and skips its condition; the flag is
		// cleared at the end so it covers one call only.
		if (conditionPageVisible || PageConditionRun.runSubSectionVisibleConditon(context, subSection)) {

			PageConditionRun.runSubSectionBackStyle(context, styleManager, subSection);
			// Stacks upward from the reverse cursor. Example: reverse 1000 and height 150 give top
			// 850, and 850 becomes the new reverse cursor.
			int position = currentPageSectionPositionReverse - subSection.getHeight();
			setDocumentSubSectionPosition(subSection, 0, position);
			currentPageSectionPositionReverse = position;
			addSubSecionAndExpandToPage(subSection, subSectionKeepBuffer);
		}

		context.getRecordSetViewManager().setCurrentRecordSetView(recordSetView);
		conditionPageVisible = false;
	}

	protected int setDocumentSubSectionPosition(DocumentSubSection documentSubSection, int positionX, int positionY) {
		int height = documentSubSection.getArea().getHeight();
		int width = documentSubSection.getArea().getWidth();
		int x = positionX;
		int y = positionY;

		// Wraps to the start of the next row when the subsection would cross the printable width.
		// Example: width 1900, x 1000 and subsection width 1000 give 2000 > 1900, so x becomes 0
		// and y moves down by the subsection height.
		if (x + width > widthExcludedMargin) {
			x = 0;
			y += height;
		}

		// A zero width is widened to the full printable width after the wrap test, so zero-width
		// subsections never wrap and always span the page.
		if (width == 0)
			width = widthExcludedMargin;

		documentSubSection.getArea().setTop(y);
		documentSubSection.getArea().setBottom(y + height);
		documentSubSection.getArea().setLeft(x);
		documentSubSection.getArea().setRight(x + width);
		// Returns the height even when it wrapped, so callers advance by one subsection height,
		// not by the wrap offset.
		return height;
	}

	public void addDefaultPageSubSection(SubSectionKeepBuffer subSectionKeepBuffer) {
		// Default-page subsections go through the head path and are stacked top-down without
		// multi-column handling.
		addHeadSubsectionKeepBuffer(subSectionKeepBuffer);
		conditionPageVisible = false;
	}

	public void addDefaultPageSubSectionReverse(SubSectionKeepList pageFooterSubSectionKeepList) {
		this.pageFooterSubSectionKeepList = pageFooterSubSectionKeepList;
		// Stores the footer keep list before checking it, because addFooterSubSection and
		// endFooterSectionPage read it from this field.
		checkFootSubSectionKeepList();
	}

	public boolean checkSubSectionKeep(SubSectionKeep subSectionKeep) {
		if (currentPage == null)
			return false;
		
		int subSectionHeight = subSectionKeep.getHeight();
		int pageHeight = currentPageSectionPositionReverse;
		
		// Returns true when the whole keep group does not fit between the two cursors, and false
		// when there is no page yet.
		if (currentPageSectionPosition + subSectionHeight <= pageHeight)
			return false;
		else {
			
			// In AcrossDown or single-column layout the page is ended here; in DownAcross
			// multi-column mode the caller keeps the page and may move to the next column.
			if (MultiColumnDirection.AcrossDown == multiColumnDirection || !multiColumn) {
				endPage();
			}
		}

		return true;
	}

	public void addSubsectionKeepList(SubSectionKeepList subSectionKeepList) {
		// The fit check runs once for the whole group before any member is placed, so a group that
		// overflows starts on a fresh page.
		checkSubSectionKeep(subSectionKeepList);
		this.setIDList(subSectionKeepList);
		for (SubSectionKeep sub : subSectionKeepList.getSubSectionList()) {
			if (sub.getType() == SubSectionKeepType.Buffer)
				addSubsectionKeepBuffer((SubSectionKeepBuffer) sub);
			else
				addSubsectionKeepList((SubSectionKeepList) sub);
		}
	}
	
	private void setIDList(SubSectionKeepList subSectionKeepList) {
		// Walks the nested keep tree and collects non-null subsection IDs; the list is passed to
		// page creation and section repeats and cleared when a page is kept.
		for (SubSectionKeep sub : subSectionKeepList.getSubSectionList()) {
			if (sub.getType() == SubSectionKeepType.Buffer) {
				SubSectionKeepBuffer subSectionKeepBuffer = (SubSectionKeepBuffer) sub;
				if (subSectionKeepBuffer.getDocSubSection().getID() != null)
				this.IDList.add(subSectionKeepBuffer.getDocSubSection().getID());
			}
			else
				setIDList((SubSectionKeepList) sub);
		}
	}

	public void addSubsectionKeepBuffer(SubSectionKeepBuffer subSectionKeepBuffer) {
	
		// Drilling subsections outside multi-column mode skip all flow logic; hidden ones go to a
		// handler with an empty body; the rest take the full visible path.
		if (!subSectionKeepBuffer.isMultiColumn() && subSectionKeepBuffer.isDrilling()) {
			addDrillingSubSecionToPage(subSectionKeepBuffer.getDocSubSection(), subSectionKeepBuffer);
		} else if (subSectionKeepBuffer.isHide()) {
			addSubsectionKeepBufferInvisible(subSectionKeepBuffer);
		} else { 
			addSubsectionKeepBufferVisible(subSectionKeepBuffer);
			// conditionVisible forces a single visible add and is cleared after it.
			conditionVisible = false;
		} 
	}

	private void addSubsectionKeepBufferInvisible(SubSectionKeepBuffer subSectionKeepBuffer) {
	}

	protected void setTOCInfo(DocumentSubSection subSection) {
		String tocTitle =  subSection.getTOCTitle();
		// Skips titles that are empty after trimming; the title itself must not be null. The page
		// number is pageTotalCount + 1 because the current page is only counted in savePage.
		if(!StringLib.isEmpty( tocTitle.trim()))
		{
			// No TOC entry is added while m_isLastPage is set.
			if(!m_isLastPage)
			{
				DocumentTOCItem toc = new DocumentTOCItem();
				toc.setPage(getPageTotalCount() + 1);
				toc.setTitle(subSection.getTOCTitle());
				toc.setDepth(subSection.getTOCDepth());
				document.addTOCItem(toc);
			}
		}		
	}
	/**
	 * Table taken from the body subsections; endDefaultPage compares it with the page's merged
	 * table to carry the split-line style over.
	 */
	private DocumentTable firstTable = null;
	protected void setFirstTable(DocumentSubSection subSection)
	{
		int pageCount = subSection.getPageCount();
		// Keeps the last value found across the control lists; if the subsection has no table, the
		// field keeps its earlier value.
		for(int pageindex =0;pageindex< pageCount;pageindex++)
		{
			DocumentControlList cl = subSection.getControlList(pageindex);
			int count = cl.getControlCount();
			for(int i=0;i<count;i++)
			{
				DocumentControl c = cl.getControl(i);
				if(c.getType() == DocumentControlType.Table)
				{
					firstTable = (DocumentTable)c;
					break;
				}
				
			}
		}
	}
	protected void addSubsectionKeepBufferVisible(SubSectionKeepBuffer subSectionKeepBuffer) {
		DocumentSubSection subSection = subSectionKeepBuffer.getDocSubSection();
		setFirstTable(subSection);
		int height = subSection.getHeight();
		int width = subSection.getWidth();
		boolean multiColumn = subSectionKeepBuffer.isMultiColumn();
		boolean overlay = subSectionKeepBuffer.isOverlay();
		boolean isBlank = subSectionKeepBuffer.isBlank();
		NewColumnType newColumn = subSectionKeepBuffer.getNewColumn();

		SubSectionKeepBuffer splitSubSectionKeepBuffer = null;
	
		boolean printAtBottom = subSection.isPrintAtBottom();

		// A print-at-bottom subsection sets the DownAcross band limit to the reverse cursor, so
		// the later free-space test (reverse minus downAcrossMaxHeight) finds no room below it.
		if (printAtBottom)
			downAcrossMaxHeight = currentPageSectionPositionReverse;

		// Compares this subsection's multi-column and print-at-bottom flags with those of the
		// previous one. When the layout changes from a bottom block to a normal block, the builder
		// moves to the next column or ends the page. If the subsection is blank, it stops after
		// the change.
		if (multiColumn) {
			if (!printAtBottom) {

				if (isPrintAtBottom()) {
					this.setMultiColumnPosition();
					if (!isMultiColumn()) {
						endPage();
						if (checkBlankSubSecton(isBlank))
							return;
					}
				}
			} else {

				// A second bottom block after a single-column bottom block ends the page in
				// AcrossDown order.
				if (isPrintAtBottom() && !isMultiColumn() && multiColumnDirection == MultiColumnDirection.AcrossDown) {
					endPage();
					if (checkBlankSubSecton(isBlank))
						return;
				}
			}
		} else {
			if (!printAtBottom) {

				// A normal single-column subsection after any bottom block always starts a new
				// page.
				if (isPrintAtBottom()) {
					endPage();
					if (checkBlankSubSecton(isBlank))
						return;

				}
			} else {

				// A single-column bottom block after DownAcross multi-column content stays on the
				// page unless it is blank, in which case it is dropped.
				if (isMultiColumn() && multiColumnDirection == MultiColumnDirection.DownAcross
						&& checkBlankSubSecton(isBlank))
					return;
			}
		}
		// Stores the flags now so the next subsection compares against this one.
		setPrintAtBottom(printAtBottom);
		setMultiColumn(multiColumn);

		// NewColumn Before or BeforeAfter moves to the next column before placing.
		if (multiColumn && (newColumn == NewColumnType.Before || newColumn == NewColumnType.BeforeAfter))
			this.setMultiColumnPosition();

		// In AcrossDown order, a subsection that does not fit the rest of the row wraps to the
		// next row first.
		if (this.checkMultiColumnWidth(MultiColumnDirection.AcrossDown, width))
			this.setMultiColumnPosition();

		if (subSectionKeepBuffer.isSubSectionKeepTogether()) {

			// Keep-together subsection that does not fit below currentY: in DownAcross
			// multi-column it moves to a fresh column if one fits beside the widest column, and
			// ends the page only if it still does not fit there. Otherwise the page ends, except
			// during the last-page rebuild.
			if (!this.checkInsertableHeight(height)) {
				if (multiColumn && this.checkMultiColumnDownAcross(width)) {
					this.setMultiColumnPosition();
					if (!this.checkInsertableHeight(height)) {
						endPage();
						if (checkBlankSubSecton(isBlank))
							return;
					}
				} else {
					if (!m_isLastPage) {
						endPage();
					}
					if (checkBlankSubSecton(isBlank))
						return;
				}
			} else {
				// It fits vertically, but DownAcross has no horizontal room. A single-column
				// subsection then goes below the tallest column when there is room. Example:
				// reverse 1000, band bottom 600, height 300: 400 >= 300, so placing resumes at y
				// 600. Otherwise the page ends.
				if (checkMultiColumnWidth(MultiColumnDirection.DownAcross, width)) {
					if (!multiColumn && currentPageSectionPositionReverse - downAcrossMaxHeight >= height) {
						currentPageSectionPosition = downAcrossMaxHeight;
						nextY = currentPageSectionPosition;
						currentY = currentPageSectionPosition;
						currentX = 0;
						nextX = 0;

					} else {
						endPage();
						if (checkBlankSubSecton(isBlank))
							return;
					}
				}
			}
		}
		// Records the current row for page conditions before the page is opened, so conditions run
		// on this subsection see its own row.
		PageConditionRun.addRecordNodeRow(subSection, context.getCurrentRecordSetView().getCurrentRow());
		
		if (currentPage == null)
			newPage();

		RecordSetView recordSetView = context.getCurrentRecordSetView();
		// Ordinary pages record the view for later passes; the last-page rebuild switches to the
		// recorded view, and the view is switched back at the end of the visible branch.
		if (!m_isLastPage) {
			recordSetViewMap.put(subSectionKeepBuffer.getDocSubSection(), recordSetView);
		}
		if (m_isLastPage) {
			context.getRecordSetViewManager().setCurrentRecordSetView(recordSetViewMap.get(subSection));
		}
		this.setPrintAtBottom(printAtBottom);
		// Remembered for endReport, which treats a closed page as the last one when this is set.
		lastSubSection = subSection.isLastSubSection();
		// Recorded before the visibility check, so the last-page rebuild evaluates the condition
		// again itself.
		if (!m_isLastPage) {
			normalList.add(subSectionKeepBuffer);
		}
		if (conditionVisible || PageConditionRun.runSubSectionVisibleConditon(context, subSection)) {

			PageConditionRun.runSubSectionBackStyle(context, styleManager, subSection);

			// Overflowing subsections are split at the room left below currentY, and the remainder
			// keeps the original newPage setting. No split happens during the last-page rebuild.
			if (!m_isLastPage && !this.checkInsertableHeight(height)) {
				splitSubSectionKeepBuffer = this.splitSubSection(subSectionKeepBuffer, currentPageSectionPositionReverse
						- currentY);
				if (splitSubSectionKeepBuffer != null) {
					splitSubSectionKeepBuffer.setNewPage(subSectionKeepBuffer.getNewPage());
				}
			}

			int subSectionHeight = setDocumentSubSectionPosition(subSection, currentX, currentY);
			int subSectionWidth = subSection.getWidth();


			// Multi-column placements move the column cursor; single-column placements advance the
			// downward cursor and reset X so the next subsection starts at the left.
			if (multiColumn) {

				if (!overlay) {
					this.shiftMultiColumnPositon(subSectionWidth, subSectionHeight);
				}
			} else {
				// An overlay does not advance the cursor, so the next subsection is drawn over it.
				if (!overlay)
					currentPageSectionPosition += subSectionHeight;

				downAcrossMaxHeight = currentPageSectionPosition;
				currentY = currentPageSectionPosition;
				nextY = currentPageSectionPosition;
				currentX = 0;
				nextX = 0;
			}

			addSubSecionAndExpandToPage(subSection, subSectionKeepBuffer);

			// Crosstabs whose right edge reaches the subsection width are cut into column slices,
			// walking controls from last to first. Each slice goes into a new subsection with the
			// same background and size and is added through addSubsectionKeepBuffer. The next
			// slice is split off before adding, and the loop ends when splitColumn returns null.
			int pageCount = subSection.getPageCount();
			for (int pageindex = 0; pageindex < pageCount; pageindex++) {
				DocumentControlList cl = subSection.getControlList(pageindex);
				int count = cl.getControlCount();
				for (int i = count - 1; i >= 0; i--) {
					DocumentControl c = cl.getControl(i);
					if (c.getType() == DocumentControlType.Crosstab) {
						if (c.getRect().getRight() >= subSection.getWidth()) {
							DocumentCrosstab crosstab = (DocumentCrosstab) c;
							DocumentCrosstab newCrosstab = CrosstabSpliter.splitColumn(crosstab, subSection.getWidth());
							while (newCrosstab != null) {
								DocumentCrosstab testCrosstab = CrosstabSpliter.splitColumn(newCrosstab,
										subSection.getWidth());
								DocumentSubSection buffSubSection = new DocumentSubSection();

								buffSubSection.setBackgroundStyleKey(subSection.getBackgroundStyleKey());
								buffSubSection.getArea().setWidth(subSection.getArea().getWidth());
								buffSubSection.getArea().setHeight(subSection.getArea().getHeight());
								buffSubSection.addControlList();
								newCrosstab.setParentSubSection(buffSubSection);
								buffSubSection.getControlList(0).addControl(newCrosstab);
								SubSectionKeepBuffer buff = new SubSectionKeepBuffer(subSectionKeepBuffer.getParentSection(), buffSubSection, subSectionKeepBuffer.isSubSectionKeepTogether());
								buff.setMultiColumn(subSectionKeepBuffer.isMultiColumn());
								buff.setOverlay(subSectionKeepBuffer.isOverlay());
								buff.setNewColumn(subSectionKeepBuffer.getNewColumn());
								buff.setSplitSubSection(true);
								buff.setCrossControlTemporaryStorage((subSectionKeepBuffer.getCrossControlTemporaryStorage()));
								NewPageType newPage = subSectionKeepBuffer.getNewPage();
								buff.setNewPage(newPage);
								// Page breaks around each slice follow the subsection's newPage
								// setting; After and BeforeAfter also break after the slice.
								if (newPage == NewPageType.Before || newPage == NewPageType.BeforeAfter
										|| newPage == NewPageType.After || newPage == NewPageType.BeforeAfter) {
									this.endPage();
								}
								this.addSubsectionKeepBuffer(buff);
								newCrosstab = testCrosstab;
								if(newPage == NewPageType.After || newPage == NewPageType.BeforeAfter)
								{
									this.endPage();
								}
							}
						}
					}
				}
			}
			if (splitSubSectionKeepBuffer != null) {
				// Before the split remainder is added, the page ends unless the remainder is
				// multi-column and fits in the next column.
				if (checkMultiColumnSpace(splitSubSectionKeepBuffer)) {
					endPage();
					if (checkBlankSubSecton(isBlank))
						return;
				}

				NewPageType newPage = splitSubSectionKeepBuffer.getNewPage();
				// A newPage setting of Before or After on the remainder tells the keep manager
				// about the page change before the page ends, so its own tracking moves to the new
				// page too.
				if (newPage == NewPageType.Before || newPage == NewPageType.BeforeAfter) {
					subSectionKeepManager.changePage();
					endPage();
				}
				this.addSubsectionKeepBuffer(splitSubSectionKeepBuffer);
				if (newPage == NewPageType.After || newPage == NewPageType.BeforeAfter) {
					subSectionKeepManager.changePage();
					endPage();
				}
			}
			setTOCInfo(subSection);

			// NewColumn After or BeforeAfter moves to the next column once this subsection and its
			// remainders are placed.
			if (multiColumn && (newColumn == NewColumnType.After || newColumn == NewColumnType.BeforeAfter))
				this.setMultiColumnPosition();


			context.getRecordSetViewManager().setCurrentRecordSetView(recordSetView);
		}  
	}

	protected boolean checkBlankSubSecton(boolean isBlank) {
		// A blank subsection is dropped instead of being carried to the new page: pending blank
		// subsections are cleared and the caller returns at once.
		if (isBlank) {
			subSectionKeepManager.clearBkankSubSctionList();
			return true;
		}
		return false;
	}

	protected boolean isChangePosition() {
		// True once a placement has moved the cursor away from the next column or row start, so
		// column moves happen only after something was placed.
		if (currentX == nextX && currentY == nextY)
			return false;

		return true;
	}

	public void setMultiColumnPosition() {
		if (isChangePosition()) {
			// DownAcross jumps to the top of the next column (nextX, nextY); AcrossDown starts a
			// new row at the left at nextY. Example: DownAcross, first column 600 wide at x 0
			// gives nextX 600, so currentX becomes 600.
			switch (multiColumnDirection) {
			case DownAcross:
			
				currentX = nextX;
				currentY = nextY;
			
				
				break;
			case AcrossDown:
				currentY = nextY;
				currentX = 0;
				break;
			}

			// Repeated group headers are rebuilt at each column start; the isChangePosition guard
			// keeps repeated calls from adding duplicate headers.
			pageCreater.getCurrentPageSectionRepeater().buildRepeatedGroupHeader("column", null);
		}
	}

	protected boolean checkMultiColumnSpace(SubSectionKeepBuffer splitSubSectionKeepBuffer) {
		if (splitSubSectionKeepBuffer.isMultiColumn()) {
			// DownAcross measures from the next column (nextX), AcrossDown from the current X.
			// Example: width 1900, nextX 1200 and remainder width 600 give 1800, which fits, so
			// DownAcross moves to that column and no page break is needed.
			int x = multiColumnDirection == MultiColumnDirection.DownAcross ? nextX : currentX;
			int width = splitSubSectionKeepBuffer.getWidth();
			if (widthExcludedMargin >= x + width) {
				if (multiColumnDirection == MultiColumnDirection.DownAcross)
					this.setMultiColumnPosition();
				return false;
			}
		}
		// Single-column remainders and remainders that do not fit return true, meaning the caller
		// must end the page.
		return true;
	}

	protected void shiftMultiColumnPositon(int subSectionWidth, int subSectionHeight) {
		switch (multiColumnDirection) {
		// DownAcross stacks down the column, widens nextX to the widest subsection in it, and
		// raises the band bottom when this column is now the tallest.
		case DownAcross:
			currentY += subSectionHeight;
			currentPageSectionPosition = currentY;
			if (nextX < currentX + subSectionWidth)
				nextX = currentX + subSectionWidth;
			if (downAcrossMaxHeight < currentY) {
				downAcrossMaxHeight = currentY;
			}
			
			break;
		// AcrossDown moves right and drops nextY and the downward cursor to the tallest bottom in
		// the row. Example: currentY 100 with heights 50 then 80 gives nextY 150, then 180.
		case AcrossDown:
			currentX += subSectionWidth;
			if (nextY < currentY + subSectionHeight)
				nextY = currentPageSectionPosition = currentY + subSectionHeight;
			break;
		}
	}

	public void addHeadSubsectionKeepBuffer(SubSectionKeepBuffer subSectionKeepBuffer) {
		// Recorded before the visibility check so the last-page rebuild can replay it; the view
		// recorded is the one current now.
		if (!m_isLastPage) {
			normalList.add(subSectionKeepBuffer);
			recordSetViewMap.put(subSectionKeepBuffer.getDocSubSection(), context.getCurrentRecordSetView()); 
		}
		
		
		
		DocumentSubSection subSection = subSectionKeepBuffer.getDocSubSection();
	
		PageConditionRun.addRecordNodeRow(subSection, context.getCurrentRecordSetView().getCurrentRow());
		if (conditionPageVisible || PageConditionRun.runSubSectionVisibleConditon(context, subSection)) {
			PageConditionRun.runSubSectionBackStyle(context, styleManager, subSection);

			int height = subSection.getHeight();
			SubSectionKeepBuffer splitSubSectionKeepBuffer = null;

			// Splits at the room between the two cursors, not at currentY, because this path
			// always stacks full width from the downward cursor.
			if (!this.checkInsertableHeight(height)) {
				splitSubSectionKeepBuffer = this.splitSubSection(subSectionKeepBuffer, currentPageSectionPositionReverse
						- currentPageSectionPosition);
			}

			int subSectionHeight = setDocumentSubSectionPosition(subSection, 0, currentPageSectionPosition);
			currentPageSectionPosition += subSectionHeight;
			nextY = currentY = currentPageSectionPosition;
			currentX = 0;
			nextX = 0;

			addSubSecionAndExpandToPage(subSection, subSectionKeepBuffer);

			// When the page is exactly full, the default page is closed and a new one opened
			// before the remainder is added, so the recursive call lands on the fresh page.
			if (currentPageSectionPositionReverse == currentPageSectionPosition){
				
				
				
				this.endDefaultPage();
				this.newDefaultPage();
				
			}

			if (splitSubSectionKeepBuffer != null)
				this.addHeadSubsectionKeepBuffer(splitSubSectionKeepBuffer);
		}
	}

	public void addSubSecionAndExpandToPage(DocumentSubSection subSection, SubSectionKeepBuffer subSectionKeepBuffer) {
		// Adds the subsection first, then scans the first control list for special controls so the
		// page carries their flags and rectangles.
		currentPage.addSubSection(subSection);

		int pageCount = subSection.getPageCount();

		for (int pageindex = 0; pageindex < 1; pageindex++) {
			DocumentControlList cl = subSection.getControlList(pageindex);
			int count = cl.getControlCount();
			for (int i = 0; i < count; i++) {
				DocumentControl c = cl.getControl(i);
				if (c.getType() == DocumentControlType.SubReport) {
					findSubSectionMarkAnyBarCode((DocumentReportControl) c);
				}
				else if (c.getType() == DocumentControlType.Ext2DBarcode) {
					currentPage.setMarkAnyControl(true);
					currentPage.setExpandRect(c.getRectInPage());
				}
				else if (c.getType() == DocumentControlType.MarkAnyVoiceEye) {
					currentPage.setMarkAnyVoiceControl(true);
					DocumentMarkAnyVoiceEye voiceEye = (DocumentMarkAnyVoiceEye) c;
					currentPage.setDocumentMarkAnyVoiceEye(voiceEye);
				}
			}
		}
		// Ordinary pages register the buffer with the context; replays during the last-page
		// rebuild are not registered a second time.
		if (!m_isLastPage) {
			context.addSubSection(subSectionKeepBuffer);
		}
		// Page-number stamping must run before the index-order hand-off; both act on the buffer's
		// instance lists.
		setEFormControlPageNum(subSectionKeepBuffer);
		setEFormControlIndexOrder(subSectionKeepBuffer);
	}
	private void findSubSectionMarkAnyBarCode(DocumentReportControl control )
	{
		// Recurses through nested sub-reports, looking at control list 0 of each sub-report
		// subsection, and sets the same page flags as addSubSecionAndExpandToPage.
		int subsectionCount = control.getSubSectionCount();
		for(int index = 0; index<subsectionCount;index++)
		{
			DocumentReportControlSubSection subSection = control.getSubSection(index);
			int controlCount = subSection.getControlList(0).getControlCount();
			for(int controlIndex = 0; controlIndex<controlCount;controlIndex++)
			{
				DocumentControl subInControl = subSection.getControlList(0).getControl(controlIndex);
				if (subInControl.getType() == DocumentControlType.SubReport) {
					findSubSectionMarkAnyBarCode((DocumentReportControl) subInControl);
				}
				else if (subInControl.getType() == DocumentControlType.Ext2DBarcode) {
					currentPage.setMarkAnyControl(true);
					currentPage.setExpandRect(subInControl.getRectInPage());
				}
				else if (subInControl.getType() == DocumentControlType.MarkAnyVoiceEye) {
					currentPage.setMarkAnyVoiceControl(true);
					DocumentMarkAnyVoiceEye voiceEye = (DocumentMarkAnyVoiceEye) subInControl;
					currentPage.setDocumentMarkAnyVoiceEye(voiceEye);
				}
			}
		}
		
	}
	private void setEFormControlIndexOrder(SubSectionKeepBuffer subSectionKeepBuffer) {
		ArrayList<DocumentInstance> indexList = subSectionKeepBuffer.getIndexInstanceList();
		// Moves the buffer's index instances into the page-wide list, which sortEFormInputOrder
		// numbers when the page ends.
		if (indexList.size() > 0) {
			indexInstanceList.addAll(indexList);
			subSectionKeepBuffer.reomveIndexInstanceList();
		}
	}

	private void setEFormControlPageNum(SubSectionKeepBuffer subSectionKeepBuffer) {
		ArrayList<DocumentInstance> instanceList = subSectionKeepBuffer.getInstanceList();
		for (DocumentInstance instance : instanceList) {
			// Stamps the number of pages saved before this one. Example: when two single-section
			// pages are already saved, instances on the third page get 2.
			instance.put("pageNumber", pageTotalCount);
		}
		subSectionKeepBuffer.reomveInstanceList();
	}

	public void addFootubsectionKeepBuffer(SubSectionKeepBuffer subSectionKeepBuffer) {
		DocumentSubSection subSection = subSectionKeepBuffer.getDocSubSection();
		int height = subSection.getHeight();
		SubSectionKeepBuffer splitSubSectionKeepBuffer = null;

		// Uses the same room test as body placement; the split height is the space between the two
		// cursors.
		if (!this.checkInsertableHeight(height)) {
			splitSubSectionKeepBuffer = this.splitSubSection(subSectionKeepBuffer, currentPageSectionPositionReverse
					- currentPageSectionPosition);
		}
		int position = currentPageSectionPositionReverse - height;
		setDocumentSubSectionPosition(subSection, 0, position);
		currentPageSectionPositionReverse = position;
		addSubSecionAndExpandToPage(subSection, subSectionKeepBuffer);

		// When the footer meets the body cursor the page is closed; a new default page is opened
		// only if a remainder still has to be placed.
		if (currentPageSectionPositionReverse == currentPageSectionPosition) {
			this.endDefaultPage();
			if(splitSubSectionKeepBuffer != null)
			{

				this.newDefaultPage();
			}
		}

		if (splitSubSectionKeepBuffer != null)
			this.addFootubsectionKeepBuffer(splitSubSectionKeepBuffer);
	}

	private void checkFootSubSectionKeepList() {
		// Reduces the footer height to what lands on the last page by subtracting whole page
		// heights. Example: page 1000 and footers 2500 give 500; footers of exactly 2000 give
		// 1000, because the loop stops when the height is no longer greater.
		int pageHeight = heightExcludedMargin;
		int height = pageFooterSubSectionKeepList.getHeight();
		
		while (height > pageHeight) {
			height -= pageHeight;
		}

		// A footer that does not fit below currentY is deferred: footerHeight is stored and
		// newPage or endReport places it later.
		if (!this.checkInsertPageFooterHeight(height)) {
			footerHeight = height;
		} else
			addFooterSubSection(height);
	}

	protected void addFooterSubSection(int height) {
		SubSectionKeepList splitSubSectionKeepList = this.splitFooterSubSectionKeepList(height);

		ArrayList<SubSectionKeep> subSectionKeepList = splitSubSectionKeepList.getSubSectionList();
		// The split list holds buffers in reverse of their original order, so walking it backwards
		// hands them to addSubSectionReverse in original order, each stacked above the one before.
		for (int index = subSectionKeepList.size() - 1; index >= 0; index--)
			this.addSubSectionReverse((SubSectionKeepBuffer) subSectionKeepList.get(index));
	}

	private SubSectionKeepList splitFooterSubSectionKeepList(int height) {
		SubSectionKeepList splitSubSectionKeepList = new SubSectionKeepList(null);

		// Returns an empty list for a zero height or when no footer list is set.
		if (height == 0 || pageFooterSubSectionKeepList == null)
			return splitSubSectionKeepList;

		SubSectionKeepBuffer subSectionKeepBuffer;
		SubSectionKeepBuffer splitSubSectionKeepBuffer;

		ArrayList<SubSectionKeep> subSectionKeepList = pageFooterSubSectionKeepList.getSubSectionList();

		int count = subSectionKeepList.size();

		// Takes buffers from the end of the footer list while they fit, removing each one. The
		// first that does not fit is split: the buffer is taken and its remainder takes its slot
		// in the source list. Example: height 300 and footers A 100, B 250, C 150: C is taken (150
		// left), then B is split at 150.
		for (int index = count - 1; index >= 0; index--) {
			subSectionKeepBuffer = (SubSectionKeepBuffer) subSectionKeepList.get(index);
			if (subSectionKeepBuffer.getHeight() <= height) {
				splitSubSectionKeepList.addSubSection(subSectionKeepBuffer);
				subSectionKeepList.remove(index);
				height -= subSectionKeepBuffer.getHeight();
			} else {
				splitSubSectionKeepBuffer = splitSubSection(subSectionKeepBuffer, height);
				// When the split gives nothing usable, this buffer is left in place and the loop
				// goes on to earlier buffers with the same height.
				if (splitSubSectionKeepBuffer != null) {
					splitSubSectionKeepList.addSubSection(subSectionKeepBuffer);
					subSectionKeepList.set(index, splitSubSectionKeepBuffer);
					break;
				}
			}
		}

		return splitSubSectionKeepList;
	}

	protected SubSectionKeepBuffer splitSubSection(SubSectionKeepBuffer subSectionKeepBuffer, int splitHeight) {
		DocumentSubSection subSection = subSectionKeepBuffer.getDocSubSection();
		ArrayList<DocumentInstance> newInstanceList = new ArrayList<DocumentInstance>();
		// SubSectionSplitControls does the cut at splitHeight and collects the instances created
		// for the remainder in newInstanceList.
		DocumentSubSection splitSubSection = SubSectionSplitControls.splitSubSection(subSection,
				subSectionKeepBuffer.isSplitSubSection(), splitHeight, context.getTextBuilder(), newInstanceList);

		// A remainder under 20 high is not returned, and callers then carry on as if no split
		// happened.
		if (splitSubSection.getArea().getHeight() < 20)
			return null;

		// The remainder is never keep-together, so it can be split again; it inherits the layout
		// flags and is marked as split.
		SubSectionKeepBuffer splitSubSectionKeepBuffer = new SubSectionKeepBuffer(
				subSectionKeepBuffer.getParentSection(), splitSubSection, false);

		splitSubSectionKeepBuffer.setMultiColumn(subSectionKeepBuffer.isMultiColumn());
		splitSubSectionKeepBuffer.setOverlay(subSectionKeepBuffer.isOverlay());
		splitSubSectionKeepBuffer.setNewColumn(subSectionKeepBuffer.getNewColumn());
		splitSubSectionKeepBuffer.setSplitSubSection(true);
		splitSubSectionKeepBuffer.setInstanceList(newInstanceList);
		splitSubSectionKeepBuffer.setCrossControlTemporaryStorage((subSectionKeepBuffer.getCrossControlTemporaryStorage()));
		return splitSubSectionKeepBuffer;
	}

	protected boolean checkInsertableHeight(int height) {
		if (currentPage != null) {
			// Room is measured from currentY, the multi-column cursor, up to the reverse cursor.
			// Example: reverse 1000 and currentY 700 give 300, so a height of 300 fits and 301
			// does not. Returns false with no page.
			int insertableHeight = currentPageSectionPositionReverse - currentY;
			if (height > insertableHeight) {
				return false;
			}
			return true;
		}
		return false;
	}

	protected boolean checkInsertPageFooterHeight(int height) {
		if (currentPage != null) {
			// Same test as checkInsertableHeight; checkFootSubSectionKeepList uses it for the
			// footer height left over.
			int insertableHeight = currentPageSectionPositionReverse - currentY;
			if (height > insertableHeight) {
				return false;
			}
			return true;
		}
		return false;
	}

	public boolean checkMultiColumnWidth(MultiColumnDirection multiColumnDirection, int width) {
		// Returns false when no page is open or when the builder's direction differs from the one
		// asked about, so callers can test both directions one after the other.
		if (currentPage == null || this.multiColumnDirection != multiColumnDirection)
			return false;

		switch (multiColumnDirection) {
		case DownAcross:

			// DownAcross: true when the subsection is wider than the rest of the row, or when it
			// is zero-width and not at the left edge. Example: width 1900, currentX 1200 and width
			// 800: 700 < 800, so true.
			if (widthExcludedMargin - currentX < width || (currentX != 0 && width == 0))
				return true;

			return false;

		case AcrossDown:

			// AcrossDown: a zero-width subsection spans the page, so it always counts as not
			// fitting and starts a new row.
			if (widthExcludedMargin - currentX < width || width == 0)
				return true;

			return false;
		}

		return false;
	}

	public boolean checkMultiColumnDownAcross(int width) {
		if (currentPage == null || multiColumnDirection != MultiColumnDirection.DownAcross)
			return false;

		// True when a column of this width still fits to the right of the widest column so far
		// (nextX). Example: 1900 minus 1200 is 700, so width 600 fits.
		if (widthExcludedMargin - nextX >= width)
			return true;

		return false;
	}

	public void resetNewPageCount(){
		newPageCount = 0;
	}
	public int getNewPageCount(){
		return newPageCount;
	}
    public void setforeGroundAndbackGround()
    {
    	if (currentPage == null)
			return ;

		BackGroundRepeater backGround = this.getCurrentBackGround();
		BackGroundRepeater foreGround = this.getCurrentForeGround();
		RecordSetView recordSetView = context.getRecordSetViewManager().getCurrentRecordSetView(); 
		// Background and foreground are built under the record set view that was current when
		// their repeater was pushed, then the caller's view is restored.
		context.getRecordSetViewManager().setCurrentRecordSetView(backGround.getRecordSetView());

		// Built once per page: an existing background or foreground is left alone, and conditions
		// run at once because these subsections are not in the body lists.
		if (backGround.getFormSection() != null && currentPage.getBackground() == null) {
			SubSectionBuilder subSectionBuilder = new SubSectionBuilder(context, styleManager);
			SubSectionKeepBuffer buffer = subSectionBuilder.build(backGround.getFormSection(),(FormSubSectionDefault) backGround.getFormSection().getSubSection(0), 0, false,"", null);
			context.addSubSection(buffer);

			PageConditionRun.runSubSectionBackStyle(context, styleManager, buffer.getDocSubSection());
			PageConditionRun.runControlCondition(context, styleManager, buffer.getDocSubSection());

			currentPage.setBackground(buffer.getDocSubSection());
		}

		if (foreGround.getFormSection() != null && currentPage.getForeground() == null) {
			SubSectionBuilder subSectionBuilder = new SubSectionBuilder(context, styleManager);
			SubSectionKeepBuffer buffer = subSectionBuilder.build(foreGround.getFormSection(),(FormSubSectionDefault) foreGround.getFormSection().getSubSection(0), 0, false, "",null);
			context.addSubSection(buffer);
			PageConditionRun.runSubSectionBackStyle(context, styleManager, buffer.getDocSubSection());
			PageConditionRun.runControlCondition(context, styleManager, buffer.getDocSubSection());
			currentPage.setForeground(buffer.getDocSubSection());
		}
		context.getRecordSetViewManager().setCurrentRecordSetView(recordSetView);
    }

	public void newPage() {	
		newPageCount++;
		// A report that does not follow the main report and does not continue numbering restarts
		// pageCount; both flags are set to true at the end of this method, so only the first page
		// restarts.
		if (!followMainReport && !continueNumber)
			pageCount = 0;

		boolean repeatedSection = context.getRecordSetViewManager().isRepeatedSection();
		// The repeated-section flag is turned off during page creation and restored afterwards, so
		// headers built while creating the page do not count as repeats.
		context.getRecordSetViewManager().setRepeatedSection(false);

		if (pageTotalCount > 1 && !endFollowMainReport)
			endFollowMainReport = true;

		if (context.getSectionBuilder() != null)
			context.getSectionBuilder().checkLoop();

		// The page index given to the record set views is 1-based: pageCount + 1.
		context.getRecordSetViewManager().setPageIndex(pageCount + 1);
		// With no deferred footer, the per-page lists are cleared and the repeater creates a full
		// page with the collected IDs.
		if(footerHeight == 0)
		{	pageFooterList.clear();
			normalList.clear();
			recordSetViewMap.clear();
			context.startPage();
			
			pageCreater.createPage(IDList);
			
		
		
		}
		else{
			
			// A deferred footer gets a default page, is placed at its bottom, and the deferred
			// height is cleared.
			this.newDefaultPage();

			this.addFooterSubSection(footerHeight);
			this.footerHeight = 0;
		}
		
		// A pending newPage request marks the page just created and is then cleared.
		if (newPage) {
			this.getCurrentPage().setNewPage(true);
			newPage = false;
		}
		
		
		

		context.getRecordSetViewManager().setRepeatedSection(repeatedSection);
		followMainReport = true;
		continueNumber = true;
		pageCount++;
		this.setforeGroundAndbackGround();

	}

	protected void newDefaultPage() {
		// Clears the per-page records and the recorded condition rows so the new page starts
		// empty; it does not reset the cursors, which setCurrentPage does.
		pageFooterList.clear();
		normalList.clear();
		recordSetViewMap.clear();
	
		PageConditionRun.reSetRecordNodeRow();
		context.startPage();
		pageCreater.createDefaultPage();
		this.setforeGroundAndbackGround();


	
	}

	public void endPage() {		
		// Cursors are reset before the page is closed, so every path that ends a page starts the
		// next one at the top left.
		currentX = 0;
		currentY = 0;
		nextX = 0;
		nextY = 0;
		currentPageSectionPosition = 0;
		downAcrossMaxHeight = 0;
		if (currentPage != null) {
			endDefaultPage();
			
			// A footer keep list that was not deferred is written on its own default page after
			// the body page closes.
			if (footerHeight == 0 && pageFooterSubSectionKeepList != null)
				endFooterSectionPage();

			PageConditionRun.reSetRecordNodeRow();
			context.getRecordSetViewManager().setFirstPage(false);
		}

		isSectionLoopPage = false;
		// Needs the keep manager set through setSubSectionKeepManager; the multi-column and
		// print-at-bottom flags are cleared for the next page.
		subSectionKeepManager.clearBkankSubSctionList();
		setMultiColumn(false);
		setPrintAtBottom(false);

		
	}

	protected void endFooterSectionPage() {

		// Runs only when the footer list is a keep group; otherwise the list stays set and this
		// returns.
		if (pageFooterSubSectionKeepList.isSubSectionKeep())
			newDefaultPage();
		else
			return;

		SubSectionKeepBuffer subSectionKeepBuffer;
		ArrayList<SubSectionKeep> subSectionKeepList = pageFooterSubSectionKeepList.getSubSectionList();
		for (int index = 0; index < subSectionKeepList.size(); index++) {
			subSectionKeepBuffer = (SubSectionKeepBuffer) subSectionKeepList.get(index);
			this.addFootubsectionKeepBuffer(subSectionKeepBuffer);
		}
		pageFooterSubSectionKeepList = null;
		footerHeight = 0;

	}

	// 페이지 푸터의 마지막 필드 값을 같은 레코드셋을 쓰는 마지막 본문 행의 값으로 다시 설정한다.
	private void buildPageFooterDataFieldandRunntotalField() {
		int pageFooterCount = pageFooterList.size();
		if (pageFooterCount > 0) {
			// Uses the view of the first footer and looks backwards through the body list for the
			// last body subsection with an equal view; nothing changes if none matches or its row
			// is null.
			RecordSetView pageFooterRecordSetView = recordSetViewMap.get(pageFooterList.get(0).getDocSubSection());
			if (pageFooterRecordSetView != null) {
				int subSectionCount = normalList.size();
				int subSectionIndex = -1;
				for (int index = subSectionCount - 1; index >= 0; index--) {
					RecordSetView recordSetView = recordSetViewMap.get(normalList.get(index).getDocSubSection());
					if (pageFooterRecordSetView.equals(recordSetView)) {
						subSectionIndex = index;
						break;
					}
				}

				if (subSectionIndex != -1) {
					RecordNodeRow currentRow = normalList.get(subSectionIndex).getCurrentRow();
					if (currentRow == null)
						return;

					for (int index = 0; index < pageFooterCount; index++) {
						DocumentSubSection subSection = pageFooterList.get(index).getDocSubSection();
						// Only footers flagged to use the last field value are refreshed, and only
						// their first control list; labels and each non-null table cell are
						// refilled and their text rebuilt.
						if (subSection.isUseLastFieldValue()) {
							int controlCount = subSection.getControlList(0).getControlCount();
							for (int i = 0; i < controlCount; i++) {
								DocumentControl control = subSection.getControlList(0).getControl(i);
								if (control.getType() == DocumentControlType.Label) {
									DocumentLabel label = (DocumentLabel) control;
									buildPageFooterDataFieldandRunntotalField(pageFooterRecordSetView, currentRow,
											label.getDetailTextInfo());
									context.getTextBuilder().buildTextLabel(label);
								} else if (control.getType() == DocumentControlType.Table) {
									DocumentTable table = (DocumentTable) control;
									int rowCount = table.getRowCount();
									int columnCount = table.getColumnCount();
									for (int rowindex = 0; rowindex < rowCount; rowindex++) {
										for (int colindex = 0; colindex < columnCount; colindex++) {
											DocumentTableCellNormal cell = table.getTableCellNormal(rowindex, colindex);
											if (cell != null) {
												buildPageFooterDataFieldandRunntotalField(pageFooterRecordSetView,
														currentRow, cell.getDetailTextInfo());
												context.getTextBuilder().buildTableText(cell);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	private void setTextOption(TextInfo textInfo) {
		// Copies the new text into the original-text slot before formatting, so the output format
		// is applied to the new value.
		textInfo.getOriginalTextInfo().setOriginalText(textInfo.getOriginalTextInfo().getText());
		OutPutFormatSetter.setOutputFormat(textInfo.getOriginalTextInfo(), styleManager, context.getLog());
	}

	private void buildPageFooterDataFieldandRunntotalField(RecordSetView recordSetView, RecordNodeRow row,
			TextInfo textInfo) {
		int fieldIndex = textInfo.getFieldIndex();
		int fieldType = textInfo.getFieldType();

		// Field type 0 reads a data value from the row, 1 a running total, and 2 a formula
		// computed for the row's record number; other types leave the text unchanged.
		if (fieldType == 0) {
			String text = row.getDataValue(fieldIndex);
			textInfo.getOriginalTextInfo().setText(text);
			textInfo.getOriginalTextInfo().setOriginalText(text);
			setTextOption(textInfo);
		} else if (fieldType == 1) {
			String text = row.getRunningTotalValue(fieldIndex);
			textInfo.getOriginalTextInfo().setText(text);
			textInfo.getOriginalTextInfo().setOriginalText(text);
			setTextOption(textInfo);
		}

		else if (fieldType == 2) {
			String text = recordSetView.getFormulaFieldValue(fieldIndex, row.getRecordNumber(), context
					.getRecordSetViewManager());
			textInfo.getOriginalTextInfo().setText(text);
			textInfo.getOriginalTextInfo().setOriginalText(text);

			setTextOption(textInfo);
		}
	}

	public void runControlDocumentInstance(Context context, StyleManager styleManager, DocumentSubSection subSection) {
		// Walks every control list, recursing into sub-report subsections, and registers each
		// input-like control's instance in document storage under its primary name.
		int count = subSection.getPageCount();
		for (int index = 0; index < count; index++) {
			int controlCount = subSection.getControlList(index).getControlCount();
			for (int i = 0; i < controlCount; i++) {
				DocumentControl control = subSection.getControlList(index).getControl(i);
				
				if (control.getType() == DocumentControlType.SubReport) {
					DocumentReportControl subReport = (DocumentReportControl) control;
					int subSectionCount = subReport.getSubSectionCount();
					
					for(int SubSubSectionIndex = 0 ; SubSubSectionIndex <subSectionCount;SubSubSectionIndex++){
						runControlDocumentInstance(context,styleManager,subReport.getSubSection(SubSubSectionIndex));
					}
				}
				if (control.getType() == DocumentControlType.Input) {
					DocumentInput input = (DocumentInput) control;
					context.getDocStorage().setInstance(input.getPrimaryName(), input.getInstance());
				} else if (control.getType() == DocumentControlType.InputCheckbox) {
					DocumentInputCheckbox input = (DocumentInputCheckbox) control;
					context.getDocStorage().setInstance(input.getPrimaryName(), input.getInstance());
				} else if (control.getType() == DocumentControlType.InputRadiobox) {
					DocumentInputCheckbox input = (DocumentInputCheckbox) control;
					context.getDocStorage().setInstance(input.getPrimaryName(), input.getInstance());
				} else if (control.getType() == DocumentControlType.InputSign) {
					DocumentInputSign input = (DocumentInputSign) control;
					context.getDocStorage().setInstance(input.getPrimaryName(), input.getInstance());
				} else if (control.getType() == DocumentControlType.InputImage) {
					DocumentInputImage input = (DocumentInputImage) control;
					context.getDocStorage().setInstance(input.getPrimaryName(), input.getInstance());
				}else if (control.getType() == DocumentControlType.Calendar) {
					DocumentCalendar input = (DocumentCalendar) control;
					context.getDocStorage().setInstance(input.getPrimaryName(), input.getInstance());
				}else if (control.getType() == DocumentControlType.InputSelectBox) {
					DocumentInputSelectBox input = (DocumentInputSelectBox) control;
					context.getDocStorage().setInstance(input.getPrimaryName(), input.getInstance());
				} else if (control.getType() == DocumentControlType.Button) {
					DocumentButton input = (DocumentButton) control;
					context.getDocStorage().setInstance(input.getPrimaryName(), input.getInstance());
				} else if (control.getType() == DocumentControlType.Video) {
					DocumentVideo input = (DocumentVideo) control;
					context.getDocStorage().setInstance(input.getPrimaryName(), input.getInstance());
				}
			}
		}
	}

	public void endDefaultPage() {
		// A page with no subsections is left open and not saved.
		if (currentPage != null && currentPage.getSubSectionCount() == 0)
			return;
		
		//빈페이지 처리
		if (this.getPageTotalCount() > 0) {
			boolean isBlankPage = true;
			int cnt = currentPage.getSubSectionCount();
			for (int i = 0; i < cnt; i++) {
				int type = currentPage.getSubSection(i).getSectionType();
				
				if (type != 6 && type != 7){
					isBlankPage = false;
					break;
				}	
			}
			
			if (isBlankPage) {
				for (int i = cnt - 1; i >= 0; i--) {
					currentPage.removeSubSection(currentPage.getSubSection(i));
				}
				// On ordinary pages the per-page records are cleared and the current section is
				// repeated with the collected IDs; on the last page the checked page count drops
				// by one and no page is kept.
				if (m_isLastPage == false) {
					context.getRecordSetViewManager().setRepeatedSection(false);
					pageFooterList.clear();
					normalList.clear();
					recordSetViewMap.clear();
					this.pageCreater.getCurrentPageSectionRepeater().repeatSection(IDList);
					
				} else { //마지막 페이지 빈페이지인 경우는 생성하지 않음.
					context.getPageFieldSetterManager().setCheckedPageCount(context.getPageFieldSetterManager().getCheckedPageCount() -1);
					this.currentPage = null;
				}		
				this.document.removeLastPage();			
				return; 				
			} 			
		}
		
		//빈페이지 삭제 기능 
		this.buildPageFooterDataFieldandRunntotalField();
		// With the blank-page option, a page is kept only if some subsection of type 0 has a
		// control in its first list.
		if (context.getEngineOption().isBlankPage()) {
			int count = currentPage.getSubSectionCount();
			boolean emptyControl = true;
			for (int subindex = 0; subindex < count; subindex++) {
				if (currentPage.getSubSection(subindex).getType() == 0 &&
						currentPage.getSubSection(subindex).getControlList(0).getControlCount() > 0) {
					emptyControl = false;
					break;
				}				
			}
			//컨트롤이 없으면 해당 페이지를 넣지 않는다.
			if (emptyControl) {
				for (int i = count - 1; i >= 0; i--) {
					currentPage.removeSubSection(currentPage.getSubSection(i));
				}
				if (m_isLastPage == false) {
					context.getRecordSetViewManager().setRepeatedSection(false);
					pageFooterList.clear();
					normalList.clear();
					recordSetViewMap.clear();
					this.pageCreater.getCurrentPageSectionRepeater().repeatSection(IDList);
					
				} else { //마지막 페이지 빈페이지인 경우는 생성하지 않음.
					context.getPageFieldSetterManager().setCheckedPageCount(context.getPageFieldSetterManager().getCheckedPageCount() -1);
					this.currentPage = null;
				}				
				return; 
			}	
		}
		
		// Reached only by pages that are kept; the ID list is cleared here so the next page
		// collects its own IDs.
		context.getCrossControlManager().endPage();
		IDList.clear();

		// Last-page rebuild: the page is emptied and the cursors reset, then the recorded footers
		// and body subsections are placed again under their recorded views, with visibility
		// re-evaluated now that the record set views know this is the last page.
		if (m_isLastPage) {

			context.getRecordSetViewManager().setLastPage(true);
			int count = currentPage.getSubSectionCount();
			for (int subindex = count - 1; subindex >= 0; subindex--) {
				DocumentSubSection subSection = currentPage.getSubSection(subindex);

				currentPage.removeSubSection(subSection);

			}

			currentPage.clearVerifyBarcodeValue();

			currentX = 0;
			currentY = 0;
			nextX = 0;
			downAcrossMaxHeight = 0;
			currentPageSectionPosition = 0;
			currentPageSectionPositionReverse = this.heightExcludedMargin;

			isSectionLoopPage = false;

			printAtBottom = false;
			subSectionKeepManager.clearBkankSubSctionList();

			count = pageFooterList.size();
			// Footers are replayed through addSubSectionReverse, which reuses their recorded views
			// because m_isLastPage is set.
			for (int index = 0; index < count; index++)
				this.addSubSectionReverse(pageFooterList.get(index));

			SubSectionKeepBuffer subSectionKeepBuffer;
			count = normalList.size();
			for (int index = 0; index < count; index++) {
				subSectionKeepBuffer = normalList.get(index);
				if (!subSectionKeepBuffer.isMultiColumn() && subSectionKeepBuffer.isDrilling()) {
					this.addDrillingSubSecionToPage(subSectionKeepBuffer.getDocSubSection(), subSectionKeepBuffer);
				} else {
					RecordSetView recordSetView = context.getRecordSetViewManager().getCurrentRecordSetView();
					DocumentSubSection subSection = subSectionKeepBuffer.getDocSubSection();
					context.getRecordSetViewManager().setCurrentRecordSetView(recordSetViewMap.get(subSection));
					PageConditionRun.addRecordNodeRow(subSection, context.getCurrentRecordSetView().getCurrentRow());

					if (PageConditionRun.runSubSectionVisibleConditon(context, subSection)) {
						// Multi-column subsections keep the area they already had and only push
						// the cursor down to their bottom; single-column ones are restacked from
						// currentY, and overlays do not advance it.
						if(subSectionKeepBuffer.isMultiColumn()){
							addSubSecionAndExpandToPage(subSection, subSectionKeepBuffer);
							currentY = Math.max(currentY, subSection.getArea().getBottom());
							currentPageSectionPosition = currentY;
						}else{
							int subSectionHeight = subSection.getArea().getHeight();
							subSection.getArea().setTop(currentY);
							subSection.getArea().setBottom(currentY + subSectionHeight);
							addSubSecionAndExpandToPage(subSection, subSectionKeepBuffer);
							if (!subSection.isOverlay())
								currentY = subSection.getArea().getBottom();
							currentPageSectionPosition = currentY;
						}					
					}

					context.getRecordSetViewManager().setCurrentRecordSetView(recordSetView);
				}
			}

			pageFooterList.clear();
			normalList.clear();
			firstTable = null;
		}

		context.endPage();

		// Each subsection's control conditions and document instances run under the view recorded
		// when it was placed.
		int count = currentPage.getSubSectionCount();
		for (int subindex = 0; subindex < count; subindex++) {
			DocumentSubSection subSection = currentPage.getSubSection(subindex);

			RecordSetView recordSetView = context.getCurrentRecordSetView();
			context.getRecordSetViewManager().setCurrentRecordSetView(recordSetViewMap.get(subSection));
			// document object marking 쓰기
			PageConditionRun.runControlCondition(context, styleManager, subSection);
			// 서브섹션안에 있는 document object 쓰기
			runControlDocumentInstance(context, styleManager, subSection);

			context.getRecordSetViewManager().setCurrentRecordSetView(recordSetView);
		}

		
		//current section direct가 오른쪽방향일경우 좌표 변환시킨다.
		if(this.getStyleManager().forPage().getStyle(currentPage.getPageStyleKey()).getSectionDirection() == 1)
		{
			int sectionCount = currentPage.getSubSectionCount();
			for (int index = 0; index < sectionCount; index ++)
			{
				DocumentSubSection subSection = currentPage.getSubSection(index);				
				int left = subSection.getArea().getLeft();
				int width = subSection.getArea().getWidth();
				subSection.getArea().setLeft( widthExcludedMargin - (left + width ));
				subSection.getArea().setWidth(width);
			}
		}
		
		if (currentPage != null) {
			// The print-at-bottom pass gets the final reverse cursor before blank filling, so
			// bottom blocks are moved before gaps are filled.
			printAtBottomManager.run(currentPage, multiColumnDirection, widthExcludedMargin,
					currentPageSectionPositionReverse);
			SubSectionFillBlank.fillBlank(currentPage, this.heightExcludedMargin);

			int subSectionCount = currentPage.getSubSectionCount();
			int sectionPosition = 0;
			int hiddenTop = 0;
			// Body subsections (type 0) get an order top equal to their page top minus the lowest
			// bottom of the type-1 subsections seen before them. Example: a type-1 bottom of 100
			// and a body top of 150 with height 200 give order top 50 and a running end of 250.
			for (int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {
				DocumentSubSection docSubSection = currentPage.getSubSection(subSectionIndex);
				int orderTop = 0;
				switch (docSubSection.getType()) {
				case 0:
					orderTop = docSubSection.getTopInPage() - hiddenTop;
					docSubSection.setOrderTop(orderTop);
					sectionPosition = Math.max(sectionPosition, orderTop + docSubSection.getHeight());
					break;
				case 1:
					hiddenTop = Math.max(docSubSection.getArea().bottom, hiddenTop);
					break;
				}
			}

			int footerHeight = 0;
			// Type-2 subsections are then ordered after that end, from the last one back. Example:
			// end 250 and heights 40 then 60 give 250 and 290.
			for (int subSectionIndex = subSectionCount - 1; subSectionIndex >= 0; subSectionIndex--) {
				DocumentSubSection docSubSectionFooter = currentPage.getSubSection(subSectionIndex);
				int orderTopFooter = 0;
				switch (docSubSectionFooter.getType()) {
				case 2:
					orderTopFooter = sectionPosition + footerHeight;
					docSubSectionFooter.setOrderTop(orderTopFooter);
					footerHeight += docSubSectionFooter.getHeight();
					break;
				}
			}

			context.getCrossControlManager().adjustCrossControl();
			SubSectionIncreaseTable.increaseTable(currentPage);
			// 표 데이터 셀 병합
			DocumentTable mergeTable = runTableMerge(currentPage);
			if (mergeTable != null)
				mergeTable.setPrevTableID(mergeTable.getName());

			// When the merged table and firstTable both auto-merge, share left and right edges,
			// and firstTable sits at top 0, the split-line style is drawn under the merged table's
			// last row and over firstTable's first row, and firstTable takes the merged table's
			// diagonal and split-line settings.
			if ( firstTable != null && mergeTable != null && mergeTable.isTableUseSplitLine() 
					&& mergeTable.isTableAutoMerge() && firstTable.isTableAutoMerge()
					&& mergeTable.getRect().left == firstTable.getRect().left
					&& mergeTable.getRect().right == firstTable.getRect().right
					&& firstTable.getRect().top == 0 ){
				int columnCount = mergeTable.getColumnCount();
				for (int i = 0; i < columnCount; i++){
			        DocumentTableCellNormal cell = mergeTable.getTableCell(mergeTable.getRowCount() - 1, i);
			        cell.setBottomLineStyleKey( mergeTable.getLineSplitStyleKey());
				}
			    columnCount = firstTable.getColumnCount();
			    for (int i = 0; i < columnCount; i++) {
			        DocumentTableCellNormal cell = firstTable.getTableCell(0, i );
			        cell.setTopLineStyleKey( mergeTable.getLineSplitStyleKey());
			    }
			    
			    firstTable.setLineBDiagonaStyleKey(mergeTable.getLineBDiagonaStyleKey());
			    firstTable.setLineFDiagonaStyleKey(mergeTable.getLineFDiagonaStyleKey());
			    firstTable.setTableUseSplitLine(true);
			    firstTable.setLineSplitStyleKey(mergeTable.getLineSplitStyleKey());		 	
			}
			
			
			TableCellMergeManager cellMergeManger = new TableCellMergeManager(currentPage, context.getTextBuilder(),
					styleManager);
			cellMergeManger.run();

			// Double-line fixes run after cell merging because they read each cell's end row and
			// column.
			resetTableCellLine();
			// 문서 페이지에 추가된 이미지 설정
			PageImageSetter.run(currentPage);
			// X 좌표 설정(엑셀 변환용)
			this.setXPositionList(currentPage);

			// X/Y cursors are reset again because the last-page rebuild moved them.
			currentX = 0;
			currentY = 0;
			nextX = 0;
			nextY = 0;

			if (m_isLastPage)
				pageCreater.getCurrentPageSectionRepeater().setLastPageFooterTypeForExcelExport();

			if (context.getEngineOption().isFitPageSize())
				fitPageSize(currentPage);

			currentPage.checkVerifyBarcodeValue();
			this.savePage();
			this.sortEFormInputOrder();

			// Clearing the page makes the next placement open a new page through newPage.
			currentPage = null;
		} else {
			if (context.getLog() != null) {
				context.getLog().error(
						"페이지 생성이 올바르지 않습니다. 리포트를 확인해주세요.");
			}
		}

	}

	private void fitPageSize(DocumentPage docPage) {
		int maxWidth = 0;
		int maxHeight = 0;

		int subSectionCount = docPage.getSubSectionList().size();

		// Measures the furthest right and bottom edges of the controls in each subsection's first
		// list, in page coordinates.
		for (int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {
			// 첫페이지만 처리한다.
			DocumentSubSection subSection = docPage.getSubSection(subSectionIndex);
			int controlCount = subSection.getControlList(0).getControlCount();
			for (int j = 0; j < controlCount; j++) {
				DocumentControl control = subSection.getControlList(0).getControl(j);
				Rect area = control.getRectInPage();
				maxWidth = Math.max(maxWidth, area.right);
				maxHeight = Math.max(maxHeight, area.bottom);
			}
		}

		for (int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {
			DocumentSubSection subSection = docPage.getSubSection(subSectionIndex);
			subSection.getArea().setRight(maxWidth);
		}

		StylePage stylePage = this.getStyleManager().forPage().getStyle(docPage.getPageStyleKey());
		int leftMargin = stylePage.getLeftMargin();
		int rightMargin = stylePage.getRightMargin();
		int topMargin = stylePage.getTopMargin();
		int bottomMargin = stylePage.getBottomMargin();

		// 페이지 사이즈 변경
		int pageStyleKey = this.getStyleManager().forPage().getStyleKey(PaperType.UserDefine,
				maxWidth + leftMargin + rightMargin, maxHeight + topMargin + bottomMargin, stylePage.getOrientation(),
				leftMargin, rightMargin, topMargin, bottomMargin, stylePage.getPageCount(),
				stylePage.getMultiColumnDirection(), stylePage.getSectionDirection());
		
		docPage.setPageStyleKey(pageStyleKey);
	}

	private DocumentTable runTableMerge(DocumentPage docPage) {
		TableAutoMergeManager tableAutoMergeManager = new TableAutoMergeManager(docPage);
		DocumentTable mergeTable = tableAutoMergeManager.run();

		// Only control list 0 of each subsection is searched for sub-reports.
		int sc = docPage.getSubSectionCount();
		for (int si = 0; si < sc; si++) {
			DocumentSubSection subSection = docPage.getSubSection(si);
			int cc = subSection.getControlList(0).getControlCount();
			for (int ci = 0; ci < cc; ci++) {
				DocumentControl control = subSection.getControlList(0).getControl(ci);
				if (control.getType() == DocumentControlType.SubReport) {
					DocumentReportControl documentReport = (DocumentReportControl) control;
					runTableMerge(documentReport);
				}
			}
		}

		return mergeTable;
	}

	private void runTableMerge(DocumentReportControl docReportControl) {

		// Only sub-reports with grow method 1 merge their own tables and cells, and recursion goes
		// on only inside those; other sub-reports and anything nested in them are skipped.
		if (docReportControl.getGrowMethod() == 1) {
			// table merge
			TableAutoMergeManager tableAutoMergeManager = new TableAutoMergeManager(docReportControl);
			tableAutoMergeManager.run();

			// cell merge
			TableCellMergeManager cellMergeManger = new TableCellMergeManager(docReportControl,
					context.getTextBuilder(), styleManager);
			cellMergeManger.run();

			// recurvice subreport
			int count = docReportControl.getSubSectionCount();
			for (int index = 0; index < count; index++) {
				DocumentSubSection subSection = docReportControl.getSubSection(index);

				int cc = subSection.getControlList(0).getControlCount();
				for (int ci = 0; ci < cc; ci++) {
					DocumentControl control = subSection.getControlList(0).getControl(ci);
					if (control.getType() == DocumentControlType.SubReport) {
						DocumentReportControl documentReport = (DocumentReportControl) control;
						runTableMerge(documentReport);
					}
				}
			}
		}
	}

	private void sortEFormInputOrder() {
		int inputCount = indexInstanceList.size();
		if (inputCount > 0) {
			if (inputCount > 1)
				Collections.sort(indexInstanceList, new InputControlDescCompare());

			DocumentInstance instance = null;
			for (int eformIndex = 0; eformIndex < inputCount; eformIndex++) {
				instance = indexInstanceList.get(eformIndex);
				instance.put("inputOrder", eFormIndexOrder);
				++eFormIndexOrder;
			}
			indexInstanceList.clear();
		}
	}
	
	private void resetTableCellLine() {
		// Walks every control list of every subsection on the page and fixes the lines of each
		// table found.
		int subSectionCount = currentPage.getSubSectionCount();
		for (int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {
			DocumentSubSection subSection = currentPage.getSubSection(subSectionIndex);
			int multiPageCount = subSection.getPageCount();
			for (int pageIndex = 0; pageIndex < multiPageCount; pageIndex++) {
				DocumentControlList controlList = subSection.getControlList(pageIndex);
				int controlCount = controlList.getControlCount();
				for (int i = 0; i < controlCount; i++) {
					DocumentControl control = controlList.getControl(i);
					if (control.getType() == DocumentControlType.Table)
						resetTableCellLine((DocumentTable) control);
				}
			}
		}
	}
	
	private void resetTableCellLine(DocumentTable table) {
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();

		for (int row=0; row<rowCount; row++) {
			for (int col=0; col<colCount; col++) {
				DocumentTableCellNormal cell = table.getTableCellNormal(row, col);
				if (cell != null) {					
					int endRow = cell.getEndRowIndex();
					int endCol = cell.getEndColIndex();
					
					StyleLine leftLine = styleManager.forLine().getStyle(cell.getLeftLineStyleKey());
					StyleLine rightLine = styleManager.forLine().getStyle(cell.getRightLineStyleKey());
					StyleLine topLine = styleManager.forLine().getStyle(cell.getTopLineStyleKey());
					StyleLine bottomLine = styleManager.forLine().getStyle(cell.getBottomLineStyleKey());
							
					// left check
					if (leftLine.getStyle() == LineStyle.DoubleLine && col != 0) {
						DocumentTableCellNormal cellLeft1 = table.getTableCell(row, col-1);
						DocumentTableCellNormal cellLeft2 = table.getTableCell(endRow, col-1);
						
						if (cellLeft1.getRowIndex() == row && cellLeft2.getEndRowIndex() == endRow) {
							int leftLineStyleKey = styleManager.forLine().getStyleKey(LineStyle.InnerLine, leftLine.getWidth(), leftLine.getColor());
							cell.setLeftLineStyleKey(leftLineStyleKey);

							for (int rowIndex=row; rowIndex <= endRow; rowIndex++) {
								DocumentTableCellNormal cellLeft = table.getTableCellNormal(rowIndex, col-1);
								if (cellLeft != null)
									cellLeft.setRightLineStyleKey(leftLineStyleKey);	
							}
						}
					}
					
					// right check
					if (rightLine.getStyle() == LineStyle.DoubleLine && endCol < colCount-1) {
						DocumentTableCellNormal cellRight1 = table.getTableCell(row, endCol+1);
						DocumentTableCellNormal cellRight2 = table.getTableCell(endRow, endCol+1);
						
						if (cellRight1.getRowIndex() == row && cellRight2.getEndRowIndex() == endRow) {
							int rightLineStyleKey = styleManager.forLine().getStyleKey(LineStyle.InnerLine, rightLine.getWidth(), rightLine.getColor());
							
							cell.setRightLineStyleKey(rightLineStyleKey);

							for (int rowIndex=row; rowIndex <= endRow; rowIndex++) {
								DocumentTableCellNormal cellRight = table.getTableCellNormal(rowIndex, endCol+1);
								if (cellRight != null)
									cellRight.setLeftLineStyleKey(rightLineStyleKey);		
							}
						}	
					}
					
					// top check
					if (topLine.getStyle() == LineStyle.DoubleLine) {
						if (row != 0) {
							DocumentTableCellNormal cellTop1 = table.getTableCell(row-1, col);
							DocumentTableCellNormal cellTop2 = table.getTableCell(row-1, endCol);
							
							if (cellTop1.getColIndex() == col && cellTop2.getEndColIndex() == endCol) {
								int topLineStyleKey = styleManager.forLine().getStyleKey(LineStyle.InnerLine, topLine.getWidth(), topLine.getColor());
								cell.setTopLineStyleKey(topLineStyleKey);

								for (int colIndex=col; colIndex <= endCol; colIndex++) {
									DocumentTableCellNormal cellTop = table.getTableCellNormal(row-1, colIndex);
									if (cellTop != null)
										cellTop.setBottomLineStyleKey(topLineStyleKey);
								}
							}
						}
					} else if (topLine.getStyle() == LineStyle.InnerLine && row == 0) { 
						int topLineStyleKey = styleManager.forLine().getStyleKey(LineStyle.DoubleLine, topLine.getWidth(), topLine.getColor());
						cell.setTopLineStyleKey(topLineStyleKey);
					}
					
					// bottom check
					if (bottomLine.getStyle() == LineStyle.DoubleLine) {
						if (endRow < rowCount-1) {
							DocumentTableCellNormal cellBottom1 = table.getTableCell(endRow+1,col);
							DocumentTableCellNormal cellBottom2 = table.getTableCell(endRow+1,endCol);
							
							if (cellBottom1.getColIndex() == col && cellBottom2.getEndColIndex() == endCol) {
								int bottomLineStyleKey = styleManager.forLine().getStyleKey(LineStyle.InnerLine, bottomLine.getWidth(), bottomLine.getColor());
								cell.setBottomLineStyleKey(bottomLineStyleKey);

								for (int colIndex=col; colIndex <= endCol; colIndex++) {
									DocumentTableCellNormal cellBottom = table.getTableCellNormal(endRow+1, colIndex);
									if (cellBottom != null)
										cellBottom.setTopLineStyleKey(bottomLineStyleKey);	
								}
							}
						}
					} else if (bottomLine.getStyle() == LineStyle.InnerLine && endRow == rowCount-1) { 
						int bottomLineStyleKey = styleManager.forLine().getStyleKey(LineStyle.DoubleLine, bottomLine.getWidth(), bottomLine.getColor());
						cell.setBottomLineStyleKey(bottomLineStyleKey);
					}
				}
			}
		}
	}

	
	public void setXPositionList(DocumentPage docPage) {
		// Collects the left and right edges of each subsection, and of the controls inside them,
		// into the document's X position list, including background and foreground.
		int subsectionCount = docPage.getSubSectionCount();
		for (int subsectionIndex = 0; subsectionIndex < subsectionCount; subsectionIndex++) {
			DocumentSubSection docSubSection = docPage.getSubSection(subsectionIndex);

			this.getDocument().addXPosition(docSubSection.getArea().getLeft());
			this.getDocument().addXPosition(docSubSection.getArea().getRight());

			int controlListCount = docSubSection.getPageCount();
			for (int controlListIndex = 0; controlListIndex < controlListCount; controlListIndex++) {
				DocumentControlList docControlList = docSubSection.getControlList(controlListIndex);
				setXPositionList(docControlList);
			}
		}

		DocumentSubSection background = docPage.getBackground();
		setXPositionList(background);

		DocumentSubSection foreground = docPage.getForeground();
		setXPositionList(foreground);
	}

	public void setXPositionList(DocumentSubSection subSection) {
		// Background and foreground can be absent, so a null subsection is skipped.
		if (subSection == null)
			return;

		int controlListCount = subSection.getPageCount();
		for (int controlListIndex = 0; controlListIndex < controlListCount; controlListIndex++) {
			DocumentControlList docControlList = subSection.getControlList(controlListIndex);
			setXPositionList(docControlList);
		}
	}

	public void setXPositionList(DocumentTable docTable) {
		int colCount = docTable.getColumnCount();
		int rowCount = docTable.getRowCount();

		// Each non-null cell adds its left and right edges in page coordinates.
		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < colCount; col++) {
				DocumentTableCellNormal cell = docTable.getTableCellNormal(row, col);
				if (cell != null) {
					Rect cellRect = cell.getRectInPage();
					this.getDocument().addXPosition(cellRect.getLeft());
					this.getDocument().addXPosition(cellRect.getRight());
				}
			}
		}
	}

	public void setXPositionList(DocumentCrosstab docCrosstab) {
		// Adds running column boundaries from the crosstab's left edge. Example: left 100 with
		// column widths 50 and 70 gives 150 and 220; the left edge itself is added by the
		// control-list caller.
		int crosstabX = docCrosstab.getRectInPage().left;

		int colCount = docCrosstab.getColCount();
		for (int colIndex = 0; colIndex < colCount; colIndex++) {
			crosstabX += docCrosstab.getColumnWidth(colIndex);
			this.getDocument().addXPosition(crosstabX);
		}
	}

	public void setXPositionList(DocumentReportControl docReportControl) {
		int subSectionCount = docReportControl.getSubSectionCount();
		for (int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {
			DocumentReportControlSubSection docSubSection = docReportControl.getSubSection(subSectionIndex);

			// Each sub-report subsection adds its edges in page coordinates, then its own controls
			// are walked.
			Rect rect = docSubSection.getControlRectInPage();

			this.getDocument().addXPosition(rect.left);
			this.getDocument().addXPosition(rect.right);

			int controlListCount = docSubSection.getPageCount();
			for (int controlListIndex = 0; controlListIndex < controlListCount; controlListIndex++) {
				DocumentControlList docControlList = docSubSection.getControlList(controlListIndex);
				setXPositionList(docControlList);
			}
		}
	}

	public void setXPositionList(DocumentControlList docControlList) {
		int controlCount = docControlList.getControlCount();
		for (int controlIndex = 0; controlIndex < controlCount; controlIndex++) {
			DocumentControl docControl = docControlList.getControl(controlIndex);

			int visibleOptionKey = docControl.getVisibleOptionStyleKey();
			StyleVisibleOption visibleOption = styleManager.forOuputOption().getStyle(visibleOptionKey);

			// Only controls whose output option includes spreadsheet output add positions; tables,
			// sub-reports and crosstabs then add their inner edges too.
			if (visibleOption.isToXLS()) {
				Rect controlRect = docControl.getRectInPage();
				this.getDocument().addXPosition(controlRect.left);
				this.getDocument().addXPosition(controlRect.right);

				if (docControl.getType() == DocumentControlType.Table) {
					setXPositionList((DocumentTable) docControl);
				} else if (docControl.getType() == DocumentControlType.SubReport) {
					setXPositionList((DocumentReportControl) docControl);
				} else if (docControl.getType() == DocumentControlType.Crosstab) {
					setXPositionList((DocumentCrosstab) docControl);
				}
			}
		}
	}
	
	protected void savePage() {
		// When a TOC key is set, each value the page holds for it is saved as value|*|page with
		// |#| between entries, using the count before this page is added. Example: values A and B
		// with count 4 give A|*|4|#|B|*|4.
		String key = this.context.getMakeKeyTOC();
		
		if (key != ""){
			ArrayList<String> valuelist = this.currentPage.findValues(key);
			
			String data = "";
			if (valuelist.size() > 0) {
				for (int i = 0; i < valuelist.size(); i++) {
					if (i != 0)
						data += "|#|";
					data += valuelist.get(i);
					data += "|*|";
					data += pageTotalCount;
				}
				
				this.document.addData(data);
			}
		}
		
		if (saveFiles == null) { // 기존인 경우
			// A memory document gets one page for each page of the multi-page style, each cut out
			// by divideMultiPage, and the count rises per page.
			if (memoryDoc != null) {
				int multiPageCount = styleManager.forPage().getStyle(currentPage.getPageStyleKey()).getPageCount();
				DocumentPage page = null;
				for (int multiIndex = 0; multiIndex < multiPageCount; multiIndex++) {
					page = divideMultiPage(currentPage, multiIndex);
					memoryDoc.addPageList(page);
					pageTotalCount++;
					memoryDoc.setPageCount(pageTotalCount);
				}
			} else {
				// With no output target the pages are only counted, since setCurrentPage already
				// added the page to the document.
				int multiPageCount = styleManager.forPage().getStyle(currentPage.getPageStyleKey()).getPageCount();
				pageTotalCount += multiPageCount;
			}
		} else { // 파일로 하는 경우
			FileOutputStream fileOutput = null;
			try {
				int multiPageCount = styleManager.forPage().getStyle(currentPage.getPageStyleKey()).getPageCount();
				// Thumbnails are numbered from the count before this page's writes, so their file
				// names match the page indexes just written.
				int thumbnailCount = pageTotalCount;
				// Each page index of a multi-page style is written as its own page record.
				for (int multiIndex = 0; multiIndex < multiPageCount; multiIndex++) {
					currentPage.setPageIndex(multiIndex);
					document.setNecessaryCtrlCheck(true);
					fileWritePage();
					
					pageTotalCount++;

					if(document.isNecessaryCtrlCheck())
						document.setPageNecessaryCtrl(false);
				}
				
				if (context.getEngineOption().isThumbnail()) {
					document.setThumbnail(context.getEngineOption().isThumbnail());
					for (int multiIndex = 0; multiIndex < multiPageCount; multiIndex++) {
						
						currentPage.setPageIndex(multiIndex);
						PageTextBuilder.update(currentPage, document.getStyleManager(), context.getConfig(), document.getUseMultiLanguage());
						
						fileOutput = new FileOutputStream(new File(saveFiles + "thumbnail" + thumbnailCount));

						EngineForJPGString jpg = new EngineForJPGString(72, fileOutput );
						jpg.setEngineConfig(context.getConfig());
						jpg.export(document, currentPage, pageTotalCount);	
						
						fileOutput.close();
						fileOutput = null;
						
						thumbnailCount++;
					}
				}

				// The page count and the serialized document are published in the engine
				// properties under the report key after each page.
				Engine.prop.setProperty(styleManager.getReportKey() + "_count", pageTotalCount + "");
				
				if(context.getConfig().getEngineBaseProperties().isLoadBalancing()){
					docFileManager.createWriteDoc();					
					Engine.documentPageCountWrite(pageTotalCount, false, docFileManager);
					fileWriteDoc();
				}
				Engine.prop.setProperty(styleManager.getReportKey() + "_doc", DocumentWriterToJSON.writeString(document));
				
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fileOutput != null) {
					try {
						fileOutput.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

	}

	private void fileWriteDoc() {
		RandomAccessFile fileDoc = docFileManager.getFileDoc();
		FileChannel fileDocChannel = docFileManager.getFileDocChannel();
		
		try {
			byte[] pageData = DocumentWriterToJSON.writeData(document, saveFiles, context.getLog());
			// The whole document file is truncated and rewritten only while the lock is held; if
			// tryLock returns null, nothing is written this time.
			FileLock lock = fileDocChannel.tryLock();
			if (lock != null) {
				try {
					fileDoc.setLength(0);
					ByteBuffer byteBuffer = ByteBuffer.wrap(pageData);
					fileDoc.seek(0);
					fileDocChannel.write(byteBuffer);
					byteBuffer.clear();
				} finally {
					lock.release();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void fileWritePage()
	{
		FileChannel fileDocPageChannel = docFileManager.getFileDocPageChannel();
		FileChannel fileDocPageIndexChannel = docFileManager.getFileDocPageIndexChannel(); 
		FileChannel fileDocPageSizeChannel = docFileManager.getFileDocPageSizeChannel(); 
		
		// Each page adds two 8-byte big-endian longs to the index file, its start offset and its
		// length, plus the width and height as longs to the size file. Example: a 1200-byte page
		// at offset 4096 gives the index entry 4096, 1200.
		lastPageFilePosition = docFileManager.getFilePointer();
		
		// 현재 페이지의 이미지 목록을 별도로 백업한다.
		this.setLastPageImg();
		byte[] pageData = DocumentPageWriterToJSON.writePageData(currentPage, saveFiles, context.getLog(), document);

		try {
			ByteBuffer byteBuffer = ByteBuffer.wrap(ByteLib.longTobyte(lastPageFilePosition, ByteOrder.BIG_ENDIAN));
			fileDocPageIndexChannel.write(byteBuffer);
			if(!syncWrite){
				try{
					docFileManager.getFileDocPageIndex().getFD().sync();
				} catch (SyncFailedException e) {
					e.printStackTrace();
				}
			}
			
			byteBuffer.clear();
		
			byteBuffer = ByteBuffer.wrap(ByteLib.longTobyte(pageData.length, ByteOrder.BIG_ENDIAN));
			fileDocPageIndexChannel.write(byteBuffer);
			if(!syncWrite){
				try{
					docFileManager.getFileDocPageIndex().getFD().sync();
				} catch (SyncFailedException e) {
					e.printStackTrace();
				}
			}
			byteBuffer.clear();

			byteBuffer = ByteBuffer.wrap(pageData);
			fileDocPageChannel.write(byteBuffer);
			if(!syncWrite){
				try{
					docFileManager.getFileDocPage().getFD().sync();
				} catch (SyncFailedException e) {
					e.printStackTrace();
				}
			}
			
			StylePage pageStyle = document.getStyleManager().forPage().getStyle(currentPage.getPageStyleKey());
			
			byteBuffer.clear();
		
			byteBuffer = ByteBuffer.wrap(ByteLib.longTobyte(pageStyle.getWidth(), ByteOrder.BIG_ENDIAN));
			fileDocPageSizeChannel.write(byteBuffer);

			byteBuffer.clear();
		
			byteBuffer = ByteBuffer.wrap(ByteLib.longTobyte(pageStyle.getHeight(), ByteOrder.BIG_ENDIAN));
			fileDocPageSizeChannel.write(byteBuffer);			
			
			if(!syncWrite){
				try{
					docFileManager.getFileDocPage().getFD().sync();
				} catch (SyncFailedException e) {
					e.printStackTrace();
				}
			}	
		
			byteBuffer.clear();

			// Moves the manager's page offset by the length just written, which becomes the next
			// page's start offset.
			docFileManager.setFilePointer(pageData.length);
			
			// After the first successful write, later writes skip the descriptor syncs.
			this.syncWrite = true;
		} catch (FileNotFoundException fileE) {
			fileE.printStackTrace();
			// If a file is missing, the manager is asked to delete its files.
			if(docFileManager != null){
				docFileManager.deleteMe();
			}
		}catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	private void setLastPageImg() {
		// Keeps a separate copy of the page's image metadata: each ImageData is rebuilt field by
		// field into a new list.
		this.lasPageImgList = new ImageList();
		ArrayList<ImageData> imgList = this.currentPage.getImageList().list();
		for (int i = 0; i < imgList.size(); i++) {
			ImageData imgData = imgList.get(i);
			ImageData tempImgData = new ImageData();
			tempImgData.setDpiX(imgData.getDPIX());
			tempImgData.setDpiY(imgData.getDPIY());
			tempImgData.setFieldData(imgData.isFieldData());
			tempImgData.setFilePath(imgData.getFilePath());
			tempImgData.setFormatType(imgData.getFormatType());
			tempImgData.setImageHeight(imgData.getImageHeight());
			tempImgData.setImageWidth(imgData.getImageWidth());
			tempImgData.setRealImagePath(imgData.getRealImagePath());
			
			this.lasPageImgList.addImageData(tempImgData);
		}
	}
	
	/*** 마지막 페이지 포지션 부터 문서를 다시 쓰기 위해서 ***/
	private void fileWriteReTryLastPage()
	{
		// 마지막 페이지 위치와 페이지 인덱스 위치로 이동한 뒤 다시 쓴다.
		docFileManager.movePagePosition(lastPageFilePosition);
		// Each index entry is two 8-byte longs, 16 bytes in all.
		int validationByte = 8; //8byte
		
		// Points at the length field of the last written entry. Example: count 3 gives 3 × 16 − 8
		// = 40, the second long of the third entry, which starts at 32; the page data is rewritten
		// from its saved start offset.
		long pageIndexPosition = ((pageTotalCount * (validationByte*2)) - validationByte);
		docFileManager.movePageIndexPosition(pageIndexPosition);
		
		FileChannel fileDocPageChannel = docFileManager.getFileDocPageChannel();
		FileChannel fileDocPageIndexChannel = docFileManager.getFileDocPageIndexChannel();
		FileChannel fileDocPageSizeChannel = docFileManager.getFileDocPageSizeChannel();
		byte[] pageData = DocumentPageWriterToJSON.writePageData(currentPage, saveFiles, context.getLog(), document);
		try {
			ByteBuffer byteBuffer = ByteBuffer.wrap(ByteLib.longTobyte( pageData.length, ByteOrder.BIG_ENDIAN));
			fileDocPageIndexChannel.write(byteBuffer);
			if(!syncWrite){
				try{
					docFileManager.getFileDocPageIndex().getFD().sync();
				} catch (SyncFailedException e) {
					e.printStackTrace();
				}
			}
			byteBuffer.clear();
			
			byteBuffer = ByteBuffer.wrap(pageData);
			fileDocPageChannel.write(byteBuffer);
			if(!syncWrite){
				try{
					docFileManager.getFileDocPage().getFD().sync();
				} catch (SyncFailedException e) {
					e.printStackTrace();
				}
			}
	
			StylePage pageStyle = document.getStyleManager().forPage().getStyle(currentPage.getPageStyleKey());
			byteBuffer.clear();
		
			byteBuffer = ByteBuffer.wrap(ByteLib.longTobyte(pageStyle.getWidth(), ByteOrder.BIG_ENDIAN));
			// The size channel is not repositioned here, so width and height are written at its
			// current position.
			fileDocPageSizeChannel.write(byteBuffer);

			byteBuffer.clear();
		
			byteBuffer = ByteBuffer.wrap(ByteLib.longTobyte(pageStyle.getHeight(), ByteOrder.BIG_ENDIAN));
			fileDocPageSizeChannel.write(byteBuffer);
			
			if(!syncWrite){
				try{
					docFileManager.getFileDocPage().getFD().sync();
				} catch (SyncFailedException e) {
					e.printStackTrace();
				}
			}
			byteBuffer.clear();

			
			this.syncWrite = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private DocumentPage divideMultiPage(DocumentPage currentPage, int pageIndex) {
		DocumentPage page = new DocumentPage();

		int subSectionCount = currentPage.getSubSectionCount();
		// Builds a standalone page for one page index: each subsection keeps its area, types,
		// background and order top, but only the controls in list pageIndex.
		for (int index = 0; index < subSectionCount; index++) {
			DocumentSubSection subSection = new DocumentSubSection();
			subSection.addControlList();
			DocumentSubSection currentSubSection = currentPage.getSubSection(index);
			DocumentControlList controlList = currentSubSection.getControlList(pageIndex);
			int controlCount = controlList.getControlCount();

			for (int controlIndex = 0; controlIndex < controlCount; controlIndex++) {
				DocumentControl control = controlList.getControl(controlIndex);
				subSection.getControlList(0).addControl(control);
			}
			subSection.setSectionType(currentSubSection.getSectionType());
			subSection.setType(currentSubSection.getType());
			subSection.getArea().setRect(currentSubSection.getArea());
			subSection.setBackgroundStyleKey(currentSubSection.getBackgroundStyleKey());
			subSection.setOrderTop(currentSubSection.getOrderTop());
			subSection.setRepeatedSectionNumber(currentSubSection.getRepeatedSectionNumber());

			page.addSubSection(subSection);
		}

		page.setPageStyleKey(currentPage.getPageStyleKey());

		// 페이지 이미지 변환
		ImageList imageList = currentPage.getImageList();
		int imageCount = imageList.list().size();

		// Images go through addNewImageKey, so the new page holds the image data under its own
		// keys.
		for (int index = 0; index < imageCount; index++) {
			ImageData imageData = imageList.getImageData(index);
			page.getImageList().addNewImageKey(imageData);
		}
		// Background and foreground always take control list 0, whatever the page index.
		if (currentPage.getBackground() != null) {
			DocumentSubSection backGround = new DocumentSubSection();
			backGround.addControlList();
			DocumentSubSection currentBackgRound = currentPage.getBackground();
			DocumentControlList backGroundcontrolList = currentBackgRound.getControlList(0);
			int controlCount = backGroundcontrolList.getControlCount();
			for (int controlIndex = 0; controlIndex < controlCount; controlIndex++) {
				DocumentControl control = backGroundcontrolList.getControl(controlIndex);
				backGround.getControlList(0).addControl(control);
			}
			backGround.setType(currentBackgRound.getType());
			backGround.getArea().setRect(currentBackgRound.getArea());
			backGround.setBackgroundStyleKey(currentBackgRound.getBackgroundStyleKey());
			backGround.setOrderTop(currentBackgRound.getOrderTop());
			backGround.setRepeatedSectionNumber(currentBackgRound.getRepeatedSectionNumber());
			page.setBackground(backGround);
		}
		if (currentPage.getForeground() != null) {
			DocumentSubSection foreGround = new DocumentSubSection();
			foreGround.addControlList();
			DocumentSubSection currentForeGround = currentPage.getForeground();
			DocumentControlList controlList = currentForeGround.getControlList(0);
			int controlCount = controlList.getControlCount();
			for (int controlIndex = 0; controlIndex < controlCount; controlIndex++) {
				DocumentControl control = controlList.getControl(controlIndex);
				foreGround.getControlList(0).addControl(control);
			}
			foreGround.setType(currentForeGround.getType());
			foreGround.getArea().setRect(currentForeGround.getArea());
			foreGround.setBackgroundStyleKey(currentForeGround.getBackgroundStyleKey());
			foreGround.setOrderTop(currentForeGround.getOrderTop());
			foreGround.setRepeatedSectionNumber(currentForeGround.getRepeatedSectionNumber());
			page.setForeground(foreGround);
		}

		if (currentPage.getExpandRect() != null) {
			Rect expandRect = new Rect(currentPage.getExpandRect());
			page.setExpandRect(expandRect);
		}
		
		//Editable 컨트롤들
		ArrayList<DocumentControlBase> currentEditableControlList = currentPage.getEditableControlList();
		int controlCount = currentEditableControlList.size();
		for(int controlIndex = 0; controlIndex<controlCount; controlIndex++)
		{
			DocumentControlBase controlBase = currentEditableControlList.get(controlIndex);
			page.getEditableControlList().add(controlBase);
		}
		page.setEditabled(currentPage.isEditabled());
		return page;
	}

	public int getPageTotalCount() {
		return pageTotalCount;
	}

	public void startReport(int pageStyleKey) {
		this.addPageSectionRepeater(pageStyleKey);
	}

	public void startSubReport(boolean followMainReport,int pageStyleKey, FormSection backGround, FormSection foreGround) {
		// Only a sub-report that does not follow the main report gets its own page section and its
		// own background and foreground, paired with the current record set view.
		if (!followMainReport ) {
			this.addPageSectionRepeater(pageStyleKey);
			BackGroundRepeater backGroundRepeater = new BackGroundRepeater(backGround,context.getCurrentRecordSetView());
			BackGroundRepeater foreGroundRepeater = new BackGroundRepeater(foreGround,context.getCurrentRecordSetView());
			this.getBackGroundList().push(backGroundRepeater);
			this.getForeGroundList().push(foreGroundRepeater);
		}
	}

	public void endReport(boolean isLastPage, DocumentManager documentManager, boolean endReport) {

		if (isLastPage) {
			// The page closed here is treated as the last page if the final subsection said so,
			// otherwise by the endReport argument. Example: endReport(true, dm, false) with
			// lastSubSection false closes the page normally.
			m_isLastPage = lastSubSection ? lastSubSection : endReport;
			endPage();
			lastSubSection = false;
			m_isLastPage = false;
		} else {
			context.endSubPage();
		}

		// A deferred footer height left after closing gets its own default page at the end of the
		// report.
		if (footerHeight != 0) { 
			if (!isLastPage) {
				endDefaultPage();
			}
			
			newDefaultPage();

			addFooterSubSection(footerHeight);
			footerHeight = 0;

			if (pageFooterSubSectionKeepList != null) {
				endFooterSectionPage();
			}
		}


		if (isLastPage) { 
			// The same last-page flag is set again while the document manager changes page, then
			// cleared.
			m_isLastPage = lastSubSection ? lastSubSection : endReport;
			documentManager.changePage();
			lastSubSection = false;
			m_isLastPage = false;

			// With the reset option, numbering restarts at the next report.
			if (context.getEngineOption().isResetPageNumber())
				pageCount = 0;
		}
	}

	public void endSubReport(boolean followMainReport, DocumentManager documentManager) {
		// The page is closed as a last page only when the sub-report does not follow the main
		// report, and the final-subsection argument is always false; its page section is then
		// removed.
		this.endReport(!followMainReport, documentManager, false);
		endFollowMainReport = followMainReport;
		if (!followMainReport )
			removePageSectionRepeater();
	}

	public boolean isPrintAtBottom() {
		return printAtBottom;
	}

	public void setPrintAtBottom(boolean printAtBottom) {
		this.printAtBottom = printAtBottom;
	}

	public boolean isMultiColumn() {
		return multiColumn;
	}

	public void setMultiColumn(boolean multiColumn) {
		this.multiColumn = multiColumn;
	}

	public void setSubSectionKeepManager(SubSectionKeepManager subSectionKeepManager) {
		this.subSectionKeepManager = subSectionKeepManager;
	}

	public boolean isSectionLoopPage() {
		return isSectionLoopPage;
	}

	public void setSectionLoopPage(boolean isSectionLoopPage) {
		this.isSectionLoopPage = isSectionLoopPage;
	}

	public StyleManager getStyleManager() {
		return styleManager;
	}

	public Stack<BackGroundRepeater> getBackGroundList() {
		return backGroundList;
	}

	public BackGroundRepeater getCurrentBackGround() {
		// Throws on an empty stack, so a background repeater must have been pushed first.
		return backGroundList.lastElement();
	}

	public Stack<BackGroundRepeater> getForeGroundList() {
		return foreGroundList;
	}

	public BackGroundRepeater getCurrentForeGround() {
		return foreGroundList.lastElement();
	}

	public boolean isFollowMainReport() {
		return followMainReport;
	}

	public void setFollowMainReport(boolean followMainReport) {
		this.followMainReport = followMainReport;
	}

	public void addDrillingSubSecionToPage(DocumentSubSection docSubSection, SubSectionKeepBuffer subSectionBuffer) {
		DocumentSubSection subSection = subSectionBuffer.getDocSubSection();
		if (currentPage == null)
			newPage();

		if (!m_isLastPage) {
			normalList.add(subSectionBuffer);
		}

		// The buffer's own subsection is positioned at the downward cursor without advancing it,
		// while the docSubSection argument is what goes onto the page.
		setDocumentSubSectionPosition(subSection, 0, currentPageSectionPosition);
		addSubSecionAndExpandToPage(docSubSection, subSectionBuffer);
	}

	public boolean isContinueNumber() {
		return continueNumber;
	}

	public void setContinueNumber(boolean continueNumber) {
		this.continueNumber = continueNumber;
	}

	public boolean isConditionVisible() {
		return conditionVisible;
	}

	public void setConditionVisible(boolean conditionVisible) {
		this.conditionVisible = conditionVisible;
	}

	public boolean isConditionPageVisible() {
		return conditionPageVisible;
	}

	public void setConditionPageVisible(boolean conditionPageVisible) {
		this.conditionPageVisible = conditionPageVisible;
	}

	public ArrayList<DocumentInstance> getIndexInstanceList() {
		return indexInstanceList;
	}

	public boolean isNewPage() {
		return newPage;
	}

	public void setNewPage(boolean newPage) {
		this.newPage = newPage;
	}
	/**
	 * A pending request set through setNewPage; newPage applies it to the next page it creates and
	 * clears it.
	 */
	private boolean newPage;

}
