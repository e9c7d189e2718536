/*
 * Lays out report subsections inside one repeated report-control box at a time, not across whole
 * pages. Each "page" is a DocumentReportControl sized by the document report's rect, filled
 * between a top cursor (currentPageSectionPosition, growing down) and a bottom cursor
 * (currentPageSectionPositionReverse, growing up for footers), with currentX/currentY/nextX/nextY
 * and downAcrossMaxHeight tracking multi-column placement. Page headers, footers and repeated
 * group headers are handed to a ReportControlRepeatPageCreater. A subsection goes through
 * addSubsectionKeepBufferVisible, which decides page and column breaks, positions it, splits what
 * is too tall or too wide, then registers it. endPage finishes the control and clears
 * currentReportControl, so the next add opens a fresh one.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.repeatsection;

import com.welnonor.clipreport.base.enums.NewColumnType;
import com.welnonor.clipreport.base.enums.NewPageType;
import com.welnonor.clipreport.common.enums.MultiColumnDirection;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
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
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeep;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.manager.SubSectionSplitControls;
import com.welnonor.clipreport.engine.builder.manager.TableAutoMergeManager;
import com.welnonor.clipreport.engine.builder.manager.TableCellMergeManager;
import com.welnonor.clipreport.engine.builder.manager.split.CrosstabSpliter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSectionPF;
import com.welnonor.clipreport.engine.form.section.FormSectionPH;

import java.util.ArrayList;

/**
 * PageBuilder variant whose page area is the rect of a report control rather than a full sheet;
 * almost every check treats a null currentReportControl as "no page open".
 */
public class ReportControlRepeatPageBuilder extends PageBuilder {

    /**
     * Supplies the rect for every control and, when saveFiles is null, receives each control
     * installed by setCurrentPage.
     */
    private ReportControlRepeatDocumnet documentReport;
    /**
     * Only passed on to the page creater built in the constructor.
     */
    private ReportControlRepeatManager reportControlFixedSizeManager;
    /**
     * Control being filled now; null between endDefaultPage and the next installed control.
     */
    private DocumentReportControl currentReportControl;
    /**
     * Holds the page section repeaters and builds headers, footers and repeated group headers for
     * this builder.
     */
    private ReportControlRepeatPageCreater reportControlCreater;

    public ReportControlRepeatPageBuilder(Context context, ReportControlRepeatDocumnet documentReport,
                                          StyleManager styleManager, ReportControlRepeatManager reportControlRepeatManager) {
        // The superclass gets nulls here, so styleManager is assigned directly on the next line
        // instead of through super.
        super(context, null, null, null, null);
        this.documentReport = documentReport;
        this.styleManager = styleManager;
        this.reportControlFixedSizeManager = reportControlRepeatManager;
        // Built last because it takes this builder and the manager, which must already be set.
        this.reportControlCreater = new ReportControlRepeatPageCreater(context, this, reportControlFixedSizeManager);
    }

    @Override
    public void addPageSectionRepeater(int pageStyleKey) {
        reportControlCreater.addPageSectionRepeater(pageStyleKey);
        // Refreshing the direction makes setMultiColumnPosition and the width checks follow the
        // newly pushed page style.
        this.multiColumnDirection = styleManager.getMultiColumnDirectionForPage(pageStyleKey);
    }

    @Override
    public void removePageSectionRepeater() {
        reportControlCreater.removePageSectionRepeater();
        // The direction is only restored when both creaters still have a current repeater; the
        // style key is read from the inherited pageCreater, not from reportControlCreater.
        if (reportControlCreater.getCurrentPageSectionRepeater() != null && pageCreater != null && pageCreater.getCurrentPageSectionRepeater() != null) {
            this.multiColumnDirection = styleManager.getMultiColumnDirectionForPage(pageCreater.getCurrentPageSectionRepeater().getPageStyleKey());
        }
    }

    @Override
    public void setPageHeader(FormSectionPH pageHeader) {
        reportControlCreater.setPageHeader(pageHeader);
    }

    @Override
    public void setPageFooter(FormSectionPF pageFooter) {
        reportControlCreater.setPageFooter(pageFooter);
    }

    @Override
    public void pushRepeatedGroupHeader(FormSection formSection) {
        reportControlCreater.pushRepeatedGroupHeader(formSection);
    }

    @Override
    public void popRepeatedGroupHeader() {
        reportControlCreater.popRepeatedGroupHeader();
    }

    @Override
    public void countGroupSubSectionBuild() {
        reportControlCreater.countGroupSubSectionBuild();
    }

    @Override
    public void buildPageHeader() {
        // Nothing is built while no control is open.
        if (currentReportControl != null) {
            // After bottom-aligned content the current control is closed and a fresh default one
            // opened, so the header starts on an empty control; the flag is cleared so this
            // happens only once.
            if (printAtBottom) {
                endDefaultPage();
                newDefaultPage();
                printAtBottom = false;
            }
            reportControlCreater.getCurrentPageSectionRepeater().buildPageHeader();
        }
    }

    @Override
    public void buildPageFooter() {
        if (currentReportControl != null) {
            reportControlCreater.getCurrentPageSectionRepeater().buildPageFooter();
        }
    }

    @Override
    public boolean isOverflowPageIfAdd(DocumentSubSection documentSubSection) {
        // Returns false only when a control is open and isFullPage says the subsection still fits;
        // with no control open it always reports overflow.
        if (currentReportControl != null) {
            if (!isFullPage(documentSubSection)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void addSubSectionBuffer(SubSectionKeepBuffer sskeepBuffer) {
        // Opens a control first, because addSubSecionAndExpandToPage needs currentReportControl.
        if (currentReportControl == null) {
            newPage();
        }

        DocumentReportControlSubSection ssection = (DocumentReportControlSubSection) sskeepBuffer.getDocSubSection();

        // Stacks at x = 0 on the top cursor and advances it by the height
        // setDocumentSubSectionPosition returns; no break, split or column checks happen here.
        int height = setDocumentSubSectionPosition(ssection, 0, currentPageSectionPosition);
        currentPageSectionPosition += height;

        addSubSecionAndExpandToPage(ssection, sskeepBuffer);
    }

    @Override
    public void addSubSectionReverse(SubSectionKeepBuffer sskeepBuffer) {
        DocumentReportControlSubSection ssection = (DocumentReportControlSubSection) sskeepBuffer.getDocSubSection();

        // Bottom-up placement uses the height before positioning: with the bottom cursor at 500
        // and height 40, the subsection goes to y = 460 and the cursor becomes 460.
        int height = ssection.getHeight();
        int tempCurrentPageSetionPosition = currentPageSectionPositionReverse - height;
        setDocumentSubSectionPosition(ssection, 0, tempCurrentPageSetionPosition);
        currentPageSectionPositionReverse = tempCurrentPageSetionPosition;

        addSubSecionAndExpandToPage(ssection, sskeepBuffer);
    }

    @Override
    public boolean checkSubSectionKeep(SubSectionKeep subSectionKeep) {
        if (currentReportControl != null) {
            // Fits when the top cursor plus the kept height stays within the bottom cursor; e.g.
            // 300 + 150 against 400 does not fit, so the page is ended and true is returned.
            if (currentPageSectionPosition + subSectionKeep.getHeight() <= currentPageSectionPositionReverse) {
                return false;
            }
            endPage();
        }
        // Also true when no control is open.
        return true;
    }

    /**
     * Main placement path: compares the incoming subsection's print-at-bottom and multi-column
     * flags with the state left by the previous one and ends the page or column on a mode change,
     * applies new-column and keep-together rules, opens a control if needed, splits what is too
     * tall, positions and registers it, cuts oversized crosstabs into extra subsections, then
     * places any height remainder.
     */
    @Override
    protected void addSubsectionKeepBufferVisible(SubSectionKeepBuffer sskeepBuffer) {
        DocumentReportControlSubSection ssection = (DocumentReportControlSubSection) sskeepBuffer.getDocSubSection();
        int height = ssection.getHeight();
        int width = ssection.getWidth();
        boolean isMultiColumn = sskeepBuffer.isMultiColumn();
        boolean isOverlay = sskeepBuffer.isOverlay();
        boolean isBlank = sskeepBuffer.isBlank();
        NewColumnType newColumnType = sskeepBuffer.getNewColumn();


        boolean isPrintAtBottom = ssection.isPrintAtBottom();
        SubSectionKeepBuffer split = null;

        if (isPrintAtBottom) {
            // A bottom-printed subsection caps the down-across band at the bottom cursor.
            downAcrossMaxHeight = currentPageSectionPositionReverse;
        }

        // The local flags describe the incoming subsection while isMultiColumn() and
        // isPrintAtBottom() still hold the previous one's state; each mode switch listed below
        // ends the page, and checkBlankSubSecton returning true stops without placing anything.
        if (isMultiColumn) {
            if (!isPrintAtBottom) {
                // Normal multi-column after bottom-printed content: move to the next column, and
                // end the page if the previous content was not multi-column.
                if (isPrintAtBottom()) {
                    setMultiColumnPosition();
                    if (!isMultiColumn()) {
                        endPage();
                        if (checkBlankSubSecton(isBlank)) {
                            return;
                        }
                    }
                }
            } else {
                if (isPrintAtBottom()) {
                    // Bottom-printed multi-column after bottom-printed single-column content ends
                    // the page only in AcrossDown order.
                    if (!isMultiColumn() && multiColumnDirection == MultiColumnDirection.AcrossDown) {
                        endPage();
                        if (checkBlankSubSecton(isBlank)) {
                            return;
                        }
                    }
                }
            }
        } else {
            if (!isPrintAtBottom) {
                // Single-column content after bottom-printed content always starts a new page.
                if (isPrintAtBottom()) {
                    endPage();
                    if (checkBlankSubSecton(isBlank)) {
                        return;
                    }
                }
            } else {
                // Bottom-printed single-column content after DownAcross columns starts a new page.
                if (isMultiColumn() && multiColumnDirection == MultiColumnDirection.DownAcross) {
                    endPage();
                    if (checkBlankSubSecton(isBlank)) {
                        return;
                    }
                }
            }
        }


        // Stored so the next call can compare against this subsection's mode.
        setPrintAtBottom(isPrintAtBottom);
        setMultiColumn(isMultiColumn);

        // NewColumn Before or BeforeAfter moves to the next column before placing.
        if (isMultiColumn && (newColumnType == NewColumnType.Before || newColumnType == NewColumnType.BeforeAfter)) {
            setMultiColumnPosition();
        }

        // In AcrossDown order a too-narrow remaining row, or a zero width, wraps to the next row;
        // e.g. row width 600, currentX 450, width 200 gives 150 < 200, so it wraps.
        if (checkMultiColumnWidth(MultiColumnDirection.AcrossDown, width)) {
            setMultiColumnPosition();
        }

        // SubSectionKeepTogether true이면
        if (sskeepBuffer.isSubSectionKeepTogether()) {
            // A kept-together subsection never starts where it cannot fit whole.
            if (!checkInsertableHeight(height)) {
                // 문서 구조를 배열된 컬럼에따라 리포트콘트롤 넓이하고 비교해서 넘기면 다음컬럼인지 체크해서 넘어갈지 체크
                if (isMultiColumn && checkMultiColumnDownAcross(width)) {
                    // 다음 컬럼으로 넘어간다.
                    setMultiColumnPosition();
                } else {
                    // 높이가 현재 페이지길이보다 기본적으로 크기 때문에.
                    endPage();
                    if (checkBlankSubSecton(isBlank)) {
                        return;
                    }
                }
            } else {
                // 위아래 배열이 되어있는데 남은 높이가 부족하면 페이지를 넘긴다.
                if (checkMultiColumnWidth(MultiColumnDirection.DownAcross, width)) {
                    // The DownAcross row is full: multi-column content, or too little space under
                    // the tallest column, ends the page; otherwise the cursors drop to
                    // downAcrossMaxHeight as a new band, e.g. bottom 800, band 620, height 150
                    // leaves 180 ≥ 150.
                    if (isMultiColumn || currentPageSectionPositionReverse - downAcrossMaxHeight < height) {
                        endPage();
                        if (checkBlankSubSecton(isBlank)) {
                            return;
                        }
                    } else {
                        currentPageSectionPosition = downAcrossMaxHeight;
                        currentX = 0;
                        currentY = downAcrossMaxHeight;
                        nextX = 0;
                        nextY = downAcrossMaxHeight;
                    }
                }
            }
        }


        // A page break above may have cleared the control.
        if (currentReportControl == null) {
            newPage();
        }


        if (!checkInsertableHeight(height)) {
            // The available height is measured from currentY, not from the top cursor, so it also
            // holds inside a column; the returned buffer carries the part placed at the end of
            // this method.
            split = splitSubSection(sskeepBuffer, currentPageSectionPositionReverse - currentY);
        }


        // Height comes from setDocumentSubSectionPosition's return and width is re-read, not the
        // values captured at entry.
        height = setDocumentSubSectionPosition(ssection, currentX, currentY);
        width = ssection.getWidth();

        // MultiColumn경우에는 페이지poistion 길이를 다음 컬럼으로 설정해준다.

        if (isMultiColumn) {
            if (!isOverlay) {
                // Overlay content leaves the cursors where they are, so the next subsection draws
                // over it.
                shiftMultiColumnPositon(width, height);
            }
        } else {
            if (!isOverlay) {
                currentPageSectionPosition += height;
            }
            // Single-column placement resets all column cursors and the band height to the new top
            // cursor, so later multi-column content starts beneath it.
            downAcrossMaxHeight = currentPageSectionPosition;
            currentX = 0;
            currentY = currentPageSectionPosition;
            nextX = 0;
            nextY = currentPageSectionPosition;
        }

        // The original subsection is registered before its crosstabs are cut, so it stays on this
        // control.
        addSubSecionAndExpandToPage(ssection, sskeepBuffer);

        // Each crosstab whose right edge reaches the subsection width is cut at that width by
        // CrosstabSpliter.splitColumn; every further piece gets its own subsection with the same
        // background and area size and is placed recursively until splitColumn returns null.
        // Controls are walked from last to first.
        int pageCount = ssection.getPageCount();
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            DocumentControlList controlList = ssection.getControlList(pageIndex);

            int count = controlList.getControlCount();


            for (int i = count - 1; i >= 0; i--) {
                DocumentControl control = controlList.getControl(i);
                if (control.getType() == DocumentControlType.Crosstab) {
                    Rect rect = control.getRect();
                    // The crosstab fits the width, so nothing is cut.
                    if (rect.getRight() < ssection.getWidth()) {
                        //페이지 경우 안넘었을 경우.
                    } else {
                        DocumentCrosstab corsstab = (DocumentCrosstab) control;
                        DocumentCrosstab next = CrosstabSpliter.splitColumn(corsstab, ssection.getWidth());
                        while (next != null) {
                            // The next piece is cut before the current one is placed, and it
                            // becomes current at the end of the loop.
                            DocumentCrosstab newNext = CrosstabSpliter.splitColumn(next, ssection.getWidth());

                            DocumentReportControlSubSection newssection = new DocumentReportControlSubSection();
                            newssection.setBackgroundStyleKey(ssection.getBackgroundStyleKey());
                            newssection.getArea().setWidth(ssection.getArea().getWidth());
                            newssection.getArea().setHeight(ssection.getArea().getHeight());
                            newssection.addControlList();
                            next.setParentSubSection(newssection);
                            newssection.getControlList(pageIndex).addControl(next);


                            // The piece keeps the source's keep-together, multi-column, overlay
                            // and new-column settings and is marked as a split.
                            SubSectionKeepBuffer newSskeepBuffer = new SubSectionKeepBuffer(sskeepBuffer.getParentSection(), newssection, sskeepBuffer.isSubSectionKeepTogether());
                            newSskeepBuffer.setMultiColumn(sskeepBuffer.isMultiColumn());
                            newSskeepBuffer.setOverlay(sskeepBuffer.isOverlay());
                            newSskeepBuffer.setNewColumn(sskeepBuffer.getNewColumn());
                            newSskeepBuffer.setSplitSubSection(true);


                            newSskeepBuffer.setCrossControlTemporaryStorage(sskeepBuffer.getCrossControlTemporaryStorage());

                            NewPageType newPageType = sskeepBuffer.getNewPage();
                            newSskeepBuffer.setNewPage(newPageType);
                            // A NewPage setting applies to every piece: Before and BeforeAfter end
                            // the page ahead of it, After and BeforeAfter end it behind it, each
                            // time after telling the keep manager.
                            if (newPageType == NewPageType.Before || newPageType == NewPageType.BeforeAfter) {
                                subSectionKeepManager.changePage();
                                endPage();
                            }
                            addSubsectionKeepBuffer(newSskeepBuffer);
                            next = newNext;
                            if (newPageType == NewPageType.After || newPageType == NewPageType.BeforeAfter) {
                                subSectionKeepManager.changePage();
                                endPage();
                            }
                        }
                    }
                }
            }
        }


        if (split != null) {
            // When checkMultiColumnSpace reports the remainder needs a break, the page ends first;
            // the remainder then goes through the normal path again and may be split further.
            if (checkMultiColumnSpace(split)) {
                endPage();
                if (checkBlankSubSecton(isBlank)) {
                    return;
                }
            }
            addSubsectionKeepBuffer(split);
        }
        // NewColumn After or BeforeAfter leaves the next subsection in a fresh column.
        if (isMultiColumn && (newColumnType == NewColumnType.After || newColumnType == NewColumnType.BeforeAfter)) {
            setMultiColumnPosition();
        }
    }


    /**
     * height is the space still available. The remainder buffer is never keep-together, so it can
     * be split again instead of forcing a page; it copies the source's layout flags and split
     * state and carries the instances collected during the split, which get page numbers when
     * placed.
     */
    @Override
    protected SubSectionKeepBuffer splitSubSection(SubSectionKeepBuffer sskeepBuffer, int height) {
        DocumentReportControlSubSection ssection = (DocumentReportControlSubSection) sskeepBuffer.getDocSubSection();
        ArrayList<DocumentInstance> instanceList = new ArrayList<>();
        DocumentReportControlSubSection split = SubSectionSplitControls.splitSubSection(ssection, sskeepBuffer.isSplitSubSection(), height, context.getTextBuilder(), instanceList);
        SubSectionKeepBuffer newSKKeepBuffer = new SubSectionKeepBuffer(sskeepBuffer.getParentSection(), split, false);
        newSKKeepBuffer.setMultiColumn(sskeepBuffer.isMultiColumn());
        newSKKeepBuffer.setOverlay(sskeepBuffer.isOverlay());
        newSKKeepBuffer.setNewColumn(sskeepBuffer.getNewColumn());
        newSKKeepBuffer.setSplitSubSection(true);
        newSKKeepBuffer.setInstanceList(instanceList);

        newSKKeepBuffer.setCrossControlTemporaryStorage(sskeepBuffer.getCrossControlTemporaryStorage());

        return newSKKeepBuffer;
    }

    @Override
    public void setMultiColumnPosition() {
        // Does nothing unless isChangePosition() allows it; DownAcross jumps to the next column's
        // top, AcrossDown to the next row at x = 0, and the repeated group headers are then built
        // again for that column.
        if (isChangePosition()) {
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
            reportControlCreater.getCurrentPageSectionRepeater().buildRepeatedGroupHeader("column", null);
        }
    }


    /**
     * Headers stack from the top at x = 0 and reset all column cursors under them. A header taller
     * than the space between both cursors is split and the rest is placed by recursion.
     */
    @Override
    public void addHeadSubsectionKeepBuffer(SubSectionKeepBuffer sskeepBuffer) {
        DocumentReportControlSubSection ssection = (DocumentReportControlSubSection) sskeepBuffer.getDocSubSection();
        int height = ssection.getHeight();
        SubSectionKeepBuffer split = null;

        if (!checkInsertableHeight(height)) {
            split = splitSubSection(sskeepBuffer, currentPageSectionPositionReverse - currentPageSectionPosition);
        }

        height = setDocumentSubSectionPosition(ssection, 0, currentPageSectionPosition);
        currentPageSectionPosition += height;
        currentX = 0;
        currentY = currentPageSectionPosition;
        nextX = 0;
        nextY = currentPageSectionPosition;

        addSubSecionAndExpandToPage(ssection, sskeepBuffer);

        // 만약 스페이스가 없으면 다음컨트롤에 재생성해준다.
        if (currentPageSectionPositionReverse == currentPageSectionPosition) {
            endDefaultPage();
            newDefaultPage();
        }

        if (split != null) {
            addHeadSubsectionKeepBuffer(split);
        }
    }

    /**
     * Footers stack upward from the bottom cursor; e.g. bottom 700 and height 60 place the footer
     * at 640 and move the cursor to 640.
     */
    @Override
    public void addFootubsectionKeepBuffer(SubSectionKeepBuffer sskeepBuffer) {
        DocumentReportControlSubSection ssection = (DocumentReportControlSubSection) sskeepBuffer.getDocSubSection();
        int height = ssection.getHeight();
        SubSectionKeepBuffer split = null;

        if (!checkInsertableHeight(height)) {
            split = splitSubSection(sskeepBuffer, currentPageSectionPositionReverse - currentPageSectionPosition);
            // Re-read because the height is read again after splitting rather than reusing the
            // earlier value.
            height = ssection.getHeight();
        }

        int currentPageSetionPositionReverse = currentPageSectionPositionReverse - height;
        setDocumentSubSectionPosition(ssection, 0, currentPageSetionPositionReverse);
        currentPageSectionPositionReverse = currentPageSetionPositionReverse;
        addSubSecionAndExpandToPage(ssection, sskeepBuffer);

        // When the cursors meet, the control is finished, and a new one is opened only if a
        // remainder still needs placing.
        if (currentPageSectionPositionReverse == currentPageSectionPosition) {
            endDefaultPage();
            if (split != null) {
                newDefaultPage();
            }
        }

        if (split != null) {
            addFootubsectionKeepBuffer(split);
        }
    }

    @Override
    protected boolean checkInsertableHeight(int height) {
        if (currentReportControl != null) {
            // Fits when height ≤ remain: bottom cursor 500 and currentY 460 leave 40, so a 40-high
            // subsection fits; with no control open nothing fits.
            int remain = currentPageSectionPositionReverse - currentY; // 현재 페이지에서 리포트 컨트롤이 차지하는 높이만큼 빼서 남은 위치를 구한다.
            if (height > remain) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean checkInsertPageFooterHeight(int height) {
        if (currentReportControl != null) {
            int remain = currentPageSectionPositionReverse - currentY; // 현재 페이지에서 리포트 컨트롤이 차지하는 높이만큼 빼서 남은 위치를 구한다.
            // Stricter than checkInsertableHeight: the same 40 against 40 remaining does not fit
            // here.
            if (height >= remain) {
                return false;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean checkMultiColumnWidth(MultiColumnDirection multiColumnDirection, int width) {
        boolean result = false;
        // True only when a control is open and the asked direction matches the builder's current
        // direction.
        if (currentReportControl != null && this.multiColumnDirection == multiColumnDirection) {
            switch (multiColumnDirection) {
                case DownAcross:
                    // DownAcross: not enough width left, or zero width outside the first column.
                    if (widthExcludedMargin - currentX < width || currentX != 0 && width == 0) {
                        result = true;
                    }
                    break;

                case AcrossDown:
                    // AcrossDown: not enough width left, or zero width anywhere.
                    if (widthExcludedMargin - currentX < width || width == 0) {
                        result = true;
                    }
                    break;
            }
        }
        return result;
    }


    @Override
    public boolean checkMultiColumnDownAcross(int width) {
        boolean result = false;
        if (currentReportControl != null && multiColumnDirection == MultiColumnDirection.DownAcross) {
            // Room for another column to the right: width 600 with nextX 400 leaves 200, enough
            // for width 150.
            if (widthExcludedMargin - nextX >= width) {
                result = true;
            }
        }
        return result;
    }


    @Override
    public void newPage() {
        // A pending footer height means a default control is opened to hold that footer, and the
        // height is then cleared.
        if (footerHeight == 0) {
            context.startPage();
            reportControlCreater.createReportControl();
        } else {
            newDefaultPage();
            addFooterSubSection(footerHeight);
            footerHeight = 0;
        }
    }

    @Override
    protected void newDefaultPage() {
        context.startPage();
        reportControlCreater.createDefaultReportControl();
    }

    @Override
    public void endPage() {
        if (currentReportControl != null) {
            // Finishes the open control; the footer section is closed only when no footer height
            // is pending and a footer list exists.
            endDefaultPage();

            if (footerHeight == 0) {
                if (pageFooterSubSectionKeepList != null)
                    endFooterSectionPage();
            }
        }

        // Cursors, band height, loop flag and blank list are reset even when no control was open.
        currentX = 0;
        currentY = 0;
        nextX = 0;
        nextY = 0;
        downAcrossMaxHeight = 0;
        isSectionLoopPage = false;
        subSectionKeepManager.clearBkankSubSctionList();
    }


    /**
     * Finalizes the open control: links each subsection to its parent control, ends the sub-page,
     * then runs print-at-bottom placement, blank filling to the full height, table growth,
     * automatic merging and cell merging in that order. Clearing currentReportControl afterwards
     * makes the next add open a new control.
     */
    @Override
    public void endDefaultPage() {
        if (currentReportControl != null) {
            ArrayList<DocumentReportControlSubSection> list = currentReportControl.getSubSectionList();
            for (DocumentReportControlSubSection ssection : list) {
                ssection.setParentControl(currentReportControl);
            }
            context.endSubPage();
            printAtBottomManager.run(currentReportControl, multiColumnDirection, widthExcludedMargin, currentPageSectionPositionReverse);

            SubSectionFillBlank.fillBlank(currentReportControl, heightExcludedMargin); // 빈값 채우기.
            SubSectionIncreaseTable.increaseTable(currentReportControl); // 테이블 늘리기.

            final TableAutoMergeManager tableAutoMergemanager = new TableAutoMergeManager(currentReportControl);
            tableAutoMergemanager.run(); // 테이블 병합.

            final TableCellMergeManager cellMergeManger = new TableCellMergeManager(currentReportControl, context.getTextBuilder(), styleManager);
            cellMergeManger.run(); // 테이블 병합.
        }
        currentX = 0;
        currentY = 0;
        nextX = 0;
        nextY = 0;
        currentReportControl = null;
    }

    /**
     * Same finalization as endDefaultPage, but the control and the cursors stay as they are.
     */
    public void endReportPage() {
        if (currentReportControl != null) {
            ArrayList<DocumentReportControlSubSection> list = currentReportControl.getSubSectionList();
            for (DocumentReportControlSubSection ssection : list) {
                ssection.setParentControl(currentReportControl);
            }
            context.endSubPage();
            printAtBottomManager.run(currentReportControl, multiColumnDirection, widthExcludedMargin, currentPageSectionPositionReverse);

            SubSectionFillBlank.fillBlank(currentReportControl, heightExcludedMargin); // 빈값 채우기.
            SubSectionIncreaseTable.increaseTable(currentReportControl); // 테이블 늘리기.

            final TableAutoMergeManager tableAutoMergemanager = new TableAutoMergeManager(currentReportControl);
            tableAutoMergemanager.run(); // 테이블 병합.

            final TableCellMergeManager cellMergeManger = new TableCellMergeManager(currentReportControl, context.getTextBuilder(), styleManager);
            cellMergeManger.run(); // 테이블 병합.
        }
    }

    /**
     * Like endPage, but currentReportControl is left set, because endDefaultPageForEndReport does
     * not clear it.
     */
    public void endPageForEndReport() {
        if (currentReportControl != null) {
            endDefaultPageForEndReport();

            if (footerHeight == 0) {
                if (pageFooterSubSectionKeepList != null)
                    endFooterSectionPage();
            }
        }

        currentX = 0;
        currentY = 0;
        nextX = 0;
        nextY = 0;
        downAcrossMaxHeight = 0;
        isSectionLoopPage = false;
        subSectionKeepManager.clearBkankSubSctionList();
    }

    /**
     * Same finalization steps as endDefaultPage, without resetting cursors or clearing
     * currentReportControl.
     */
    public void endDefaultPageForEndReport() {
        if (currentReportControl != null) {
            ArrayList<DocumentReportControlSubSection> list = currentReportControl.getSubSectionList();
            for (DocumentReportControlSubSection ssection : list) {
                ssection.setParentControl(currentReportControl);
            }
            context.endSubPage();
            printAtBottomManager.run(currentReportControl, multiColumnDirection, widthExcludedMargin, currentPageSectionPositionReverse);
            SubSectionFillBlank.fillBlank(currentReportControl, heightExcludedMargin); // 빈값 채우기.
            SubSectionIncreaseTable.increaseTable(currentReportControl); // 테이블 늘리기.

            final TableAutoMergeManager tableAutoMergemanager = new TableAutoMergeManager(currentReportControl);
            tableAutoMergemanager.run(); // 테이블 병합.

            final TableCellMergeManager cellMergeManger = new TableCellMergeManager(currentReportControl, context.getTextBuilder(), styleManager);
            cellMergeManger.run(); // 테이블 병합.
        }
    }

    public void setCurrentPage(DocumentReportControl documentReportcontrol) {
        // The control is added to documentReport only when saveFiles is null.
        if (saveFiles == null) {
            documentReport.addDocumentReportControl(documentReportcontrol);
        }
        // Every control gets the document report's rect, and its width and height become the page
        // bounds, with the top cursor at 0 and the bottom cursor at the full height.
        Rect rect = documentReport.getRect();
        documentReportcontrol.setRect(rect);
        this.currentReportControl = documentReportcontrol;
        this.widthExcludedMargin = rect.getWidth();
        this.heightExcludedMargin = rect.getHeight();
        this.currentPageSectionPosition = 0;
        this.currentPageSectionPositionReverse = heightExcludedMargin;
    }

    public void endSubReport(boolean addPage, ReportControlRepeatManager reportControlManager) {
        // addPage false fully ends the page and pops the page section repeater; addPage true only
        // ends the context sub-page and keeps the control open.
        endReport(!addPage, reportControlManager);
        if (!addPage) {
            removePageSectionRepeater();
        }
    }

    /**
     * With page true, the page is finished and the manager is told to change page only after any
     * pending footer has been placed.
     */
    public void endReport(boolean page, ReportControlRepeatManager reportControlManager) {
        if (page) {
            endPageForEndReport();
        } else {
            context.endSubPage();
        }
        // A pending footer height gets its own default control holding that footer, after which
        // the footer section is closed.
        if (footerHeight != 0) {
            newDefaultPage();
            addFooterSubSection(footerHeight);
            footerHeight = 0;

            if (pageFooterSubSectionKeepList != null) {
                endFooterSectionPage();
            }
        }
        if (page) {
            reportControlManager.changePage();
        }
    }

    /**
     * Requires an open control. Adds the subsection to it and to the context, then applies the
     * buffer's page-number and index instances.
     */
    public void addSubSecionAndExpandToPage(DocumentReportControlSubSection ssection, SubSectionKeepBuffer sskeepBuffer) {
        currentReportControl.addSubSection(ssection);
        context.addSubSection(sskeepBuffer);


        setEFormControlPageNum(sskeepBuffer);
        setEFormControlIndexOrder(sskeepBuffer);
    }


    private void setEFormControlPageNum(SubSectionKeepBuffer sskeepBuffer) {
        ArrayList<DocumentInstance> instanceList = sskeepBuffer.getInstanceList();
        for (DocumentInstance instance : instanceList) {
            // Each instance is stamped with the page builder's total page count at placement time.
            instance.put("pageNumber", context.getPageBuilder().getPageTotalCount());
        }
        // The buffer's instance list is removed once stamped.
        sskeepBuffer.reomveInstanceList();
    }

    private void setEFormControlIndexOrder(SubSectionKeepBuffer sskeepBuffer) {
        ArrayList<DocumentInstance> indexInstanceList = sskeepBuffer.getIndexInstanceList();
        // Index instances are appended to the page builder's list only when present, then removed
        // from the buffer.
        if (indexInstanceList.size() > 0) {
            context.getPageBuilder().getIndexInstanceList().addAll(indexInstanceList);
            sskeepBuffer.reomveIndexInstanceList();
        }
    }


}
