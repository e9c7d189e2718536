/*
 * Builds the HWP section and paragraph structure for each report page. A caller first invokes
 * addSection for a page, which selects the page style and may open a new section. It then calls
 * addPageParagraph or the other add methods to append paragraphs to the current section. The first
 * paragraph of an empty section carries the page setup controls, and its line segment width is
 * derived from the paper size minus the margins. The current section, style, paper size and latest
 * paragraph are kept in fields that these calls share.
 */
package com.welnonor.clipreport.export.engine.hwp.page;

import com.welnonor.clipreport.common.enums.HWPExportMethod;
import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.engine.hwp.text.EmptyParagraphAdder;
import com.welnonor.clipreport.export.lib.hwp.HWPFile;
import com.welnonor.clipreport.export.lib.hwp.objectlist.Paragraph;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ParagraphList;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaCharShape;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaHeader;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaLineSeg;
import com.welnonor.clipreport.export.lib.hwp.stream.StreamSection;
import com.welnonor.clipreport.export.lib.hwp.struct.LineSegItem;
import com.welnonor.clipreport.export.option.HWPOption;

public class PageAdder {
    private HWPFile hwpFile;
    private HWPOption option;
    private StyleManager styleManager;
    private CommonObjectAdder commonObjectAdder;

    /**
     * Replaced on every addSection call, as are pageStyle and currentPage; pageSection is replaced
     * only when a new section is opened, so in word-like output later pages keep writing into the
     * first section.
     */
    private boolean firstPage;
    private StylePage pageStyle;
    /**
     * Set only by calculateTextWidth while the first paragraph of a section is built, and read
     * immediately afterwards by ControlSecdAdder.
     */
    private Size paperSize;
    private StreamSection pageSection;
    /**
     * The paragraph returned by getPageParagraph; addEmptyParagraphForPage and the merged
     * list-table case leave it unchanged.
     */
    private Paragraph pageParagraph;
    private DocumentPage currentPage;

    public PageAdder(HWPFile hwpFile, HWPOption option, StyleManager styleManager, CommonObjectAdder commonObjectAdder) {
        this.hwpFile = hwpFile;
        this.option = option;
        this.styleManager = styleManager;
        this.commonObjectAdder = commonObjectAdder;
    }

    public void addSection(DocumentPage currentPage, boolean firstPage) {
        setCurrentPage(currentPage, firstPage);
        addSection();
    }

    public Paragraph getPageParagraph() {
        return this.pageParagraph;
    }

    private void setCurrentPage(DocumentPage currentPage, boolean firstPage) {
        this.firstPage = firstPage;
        this.pageStyle = this.styleManager.forPage().getStyle(currentPage.getPageStyleKey());
        this.currentPage = currentPage;
    }
    // 첫 페이지이거나 워드처럼 출력하지 않는 경우에만 새 섹션을 추가한다.
    private void addSection() {
        // In word-like output only the first page opens a section, so every page after it appends
        // to the same paragraph list.
        if (this.firstPage || option.isOutputLikeWord() == false) {
            this.pageSection = hwpFile.addNewSection();     //섹션 설정
        }
    }

    public void addPageParagraph() {
        // An empty section gets the paragraph that holds the page setup; any later call appends an
        // ordinary empty paragraph instead.
        if (this.pageSection.getParagraphList().getItemCount() == 0) {
            addFirstParagraphInPage();
        } else {
            // When all tables are merged, no paragraph is added, so pageParagraph still points at
            // the previous one and new content is placed there.
            if (option.getExportMethod() == HWPExportMethod.ListTableOnly && option.isMergeAllTablesOnListTableOnly()) {
                return;
            } else {
                this.pageParagraph = EmptyParagraphAdder.add(this.pageSection.getParagraphList(), pageStyle.getWidth(), pageStyle.getLeftMargin(), pageStyle.getRightMargin(), commonObjectAdder);
                // Replaces the column divide value 0 that EmptyParagraphAdder set with 4.
                if (option.getExportMethod() == HWPExportMethod.ListTableOnly && option.isSplitPageOnListTableOnly()) {
                    this.pageParagraph.getParaHeader().setColumnDivideSort((short) 4);
                }
            }
        }
    }
    //페이지를 단락 그룹으로 처리하고 단락의 첫번째에만 페이지 스타일 정보를 적용한다.
    private void addFirstParagraphInPage() {
        this.pageParagraph = new Paragraph();
        setParaHeader();
        setParaCharShape();
        // setParaLineSeq must run before the control block below, because its width calculation is
        // what fills paperSize for ControlSecdAdder.
        setParaLineSeq();

        if (checkNewPage()) {
            ControlSecdAdder.add(this.pageParagraph, paperSize, pageStyle, option);
            ControlColdAdder.add(this.pageParagraph);
            if (option.isInsertPageNumber()) {
                this.pageParagraph.addControlPgnp();
            }
        }
        this.pageSection.getParagraphList().addItem(this.pageParagraph);
    }

    private boolean checkNewPage() {
        // The checks run in order: the first page always gets setup controls, word-like output
        // never does after that, the page-skip default forces them, and otherwise the page's own
        // new-page flag decides.
        if (firstPage) {
            return true;
        }

        if(option.isOutputLikeWord()) {
            return false;
        }

        if(option.isPageSkipDefault()) {
            return true;
        }

        return currentPage.isNewPage();
    }

    //문단 헤더
    private void setParaHeader() {
        RecordParaHeader ph = this.pageParagraph.getParaHeader();
        ph.setParaShapeID(1);  //문단 모양 아이디
        ph.setParaStyleID((short) 0);      //문단 스타일 아이디
        ph.setColumnDivideSort((short) 3);  //단 나누기 종류
        ph.setRangeTagCount(0);     //범위 태그 개수
        ph.setLineAlignCount(1);    //등록된 줄 정렬 개수
        ph.setParaInstanceID(0);    //문단 id 0
    }

    //문단 글자 모양
    private void setParaCharShape() {
        RecordParaCharShape pcs = this.pageParagraph.getParaCharShape();
        pcs.addPositedCharShapeID(0, 1);
    }
    //문단 줄 세그먼트
    private void setParaLineSeq() {
        RecordParaLineSeg pls = this.pageParagraph.getParaLineSeg();
        LineSegItem lsi = pls.addNewLineSegItem();
        lsi.setTextStartPositon(0);     //텍스트 시작 위치
        lsi.setLineVerticalPosition(0);     //줄의 세로 위치
        lsi.setLineHeight(ValueConverter.changeFontSize(10));       //줄의 높이
        lsi.setTextPartHeight(ValueConverter.changeFontSize(10));   //텍스트 부분의 높이
        // Integer math: if the converted height were 1000, the baseline distance would be 850 and
        // the line spacing 600.
        lsi.setDistanceBaseLineToLineVerticalPosition(ValueConverter.changeFontSize(10) * 85 / 100);   //줄의 세로 위치에서 baseline까지 거리
        lsi.setLineSpace(ValueConverter.changeFontSize(10) * 60 / 100);           //줄간격
        lsi.setStartPositionFromColumn(0);         //컬럼의 시작 위치
        lsi.setSegmentWidth(calculateTextWidth());   //세그먼트 폭
        lsi.getTag().setFirstSegmentAtLine(true);
        lsi.getTag().setLastSegmentAtLine(true);
    }

    private int calculateTextWidth() {
        paperSize = ValueConverter.changePaperSize(pageStyle);
        if (pageStyle.getOrientation() == PaperOrientation.Potrait) {    //세로
            // Usable width rounded down to an even value, minus 2. For example, 59528 - 5669 -
            // 5669 = 48190, and 48190 / 2 - 1 = 24094, times 2 gives 48188. An odd 48191 also
            // gives 48188.
            return ((paperSize.getCX() - ValueConverter.changeCoordinate(pageStyle.getLeftMargin()) - ValueConverter.changeCoordinate(pageStyle.getRightMargin())) / 2 - 1) * 2;
        } else {                                                      //가로
            // Landscape pages take CY instead of CX as the width across which the text runs.
            return ((paperSize.getCY() - ValueConverter.changeCoordinate(pageStyle.getLeftMargin()) - ValueConverter.changeCoordinate(pageStyle.getRightMargin())) / 2 - 1) * 2;
        }
    }
    // 현재 섹션의 끝에 빈 단락을 추가한다.
    public void addEmptyParagraphForPage() {
        // Unlike addTableParagraph, this does not update pageParagraph, so getPageParagraph still
        // returns the earlier paragraph.
        EmptyParagraphAdder.add(this.pageSection.getParagraphList(), pageStyle.getWidth(), pageStyle.getLeftMargin(), pageStyle.getRightMargin(), commonObjectAdder);
    }

    public void addTableParagraph() {
        this.pageParagraph = EmptyParagraphAdder.add(this.pageSection.getParagraphList(), pageStyle.getWidth(), pageStyle.getLeftMargin(), pageStyle.getRightMargin(), commonObjectAdder);
    }

    public ParagraphList getPageParagraphList() {
        // pageSection stays null until the first addSection call, so calling this earlier throws a
        // NullPointerException.
        return this.pageSection.getParagraphList();
    }
}
