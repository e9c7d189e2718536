/*
 * Builds the HWP section and paragraphs for each report page. addSection loads the page's style
 * and opens a new section on the first page, or on every page unless the output-like-word option
 * is set; addPageParagraph then makes either the section's first paragraph, carrying the section
 * and column definitions, or a further empty paragraph. The current paragraph is kept in
 * pageParagraph and returned by getPageParagraph for the controls that follow. addSection must run
 * before the paragraph methods, since they read pageSection and pageStyle.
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
     * Reset on every addSection call, while pageSection is kept; with output-like-word, later
     * pages keep appending to the first page's section.
     */
    private boolean firstPage;
    private StylePage pageStyle;
    /**
     * Set only inside calculateTextWidth, which runs before ControlSecdAdder reads it.
     */
    private Size paperSize;
    private StreamSection pageSection;
    private Paragraph pageParagraph;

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
    }

    private void addSection() {
        // With output-like-word on any page after the first, no section is added and pageSection
        // stays the previous one.
        if (this.firstPage || !this.option.isOutputLikeWord()) {
            this.pageSection = this.hwpFile.addNewSection();
        }
    }

    public void addPageParagraph() {
        // An empty paragraph list means this is the section's first paragraph, which must carry
        // the section definitions.
        if (this.pageSection.getParagraphList().getItemCount() == 0) {
            addFirstPageParagraph();
        } else {
            // In ListTableOnly mode with merge-all-tables on, no paragraph is added and
            // pageParagraph keeps its previous value, so later controls go into the same
            // paragraph.
            if (this.option.getExportMethod() == HWPExportMethod.ListTableOnly && this.option.isMergeAllTablesOnListTableOnly())
                return;

            this.pageParagraph = EmptyParagraphAdder.add(this.pageSection.getParagraphList(), this.pageStyle.getWidth(), this.pageStyle.getLeftMargin(), this.pageStyle.getRightMargin(), this.commonObjectAdder);
            // With the split-page option on in ListTableOnly mode, the new paragraph's
            // column-divide sort is changed to 4.
            if(this.option.getExportMethod() == HWPExportMethod.ListTableOnly && this.option.isSplitPageOnListTableOnly()){
                this.pageParagraph.getParaHeader().setColumnDivideSort((short)4);
            }
        }
    }

    private void addFirstPageParagraph() {
        this.pageParagraph = new Paragraph();
        setParaHeader();
        setParaCharShape();
        // Must run before ControlSecdAdder.add below, because calculateTextWidth inside it sets
        // paperSize.
        setParaLineSeq();

        if (this.firstPage || !this.option.isOutputLikeWord()) {
            ControlSecdAdder.add(this.pageParagraph, this.paperSize, this.pageStyle, this.option);
            ControlColdAdder.add(this.pageParagraph);

            if(this.option.isInsertPageNumber()){
                this.pageParagraph.addControlPgnp();
            }
        }

        this.pageSection.getParagraphList().addItem(this.pageParagraph);
    }

    private void setParaHeader() {
        RecordParaHeader ph = this.pageParagraph.getParaHeader();
        ph.setParaShapeID(1);
        ph.setParaStyleID((short) 0);
        ph.setColumnDivideSort((short) 3);
        ph.setRangeTagCount(0);
        // One line-align entry, matching the single LineSegItem created in setParaLineSeq.
        ph.setLineAlignCount(1);
        ph.setParaInstanceID(0);
    }

    private void setParaCharShape() {
        RecordParaCharShape pcs = this.pageParagraph.getParaCharShape();
        // Applies character shape ID 1 from text position 0.
        pcs.addPositedCharShapeID(0, 1);
    }

    private void setParaLineSeq() {
        RecordParaLineSeg pls = this.pageParagraph.getParaLineSeg();
        LineSegItem lsi = pls.addNewLineSegItem();
        lsi.setTextStartPositon(0);
        lsi.setLineVerticalPosition(0);
        lsi.setLineHeight(ValueConverter.changeFontSize(10));
        lsi.setTextPartHeight(ValueConverter.changeFontSize(10));
        // The baseline distance is 85% and the line space 60% of the converted size-10 height,
        // e.g. 850 and 600 for a height of 1000.
        lsi.setDistanceBaseLineToLineVerticalPosition((ValueConverter.changeFontSize(10) * 85) / 100);
        lsi.setLineSpace((ValueConverter.changeFontSize(10) * 60) / 100);
        lsi.setStartPositionFromColumn(0);
        lsi.setSegmentWidth(calculateTextWidth());
        lsi.getTag().setFirstSegmentAtLine(true);
        lsi.getTag().setLastSegmentAtLine(true);
    }

    /**
     * Subtracts the converted left and right margins from the paper width (portrait) or height
     * (any other orientation), then applies (x / 2 - 1) * 2, which rounds down to even and
     * subtracts 2, e.g. 50000 and 50001 both give 49998.
     */
    private int calculateTextWidth() {
        this.paperSize = ValueConverter.changePaperSize(this.pageStyle);
        if (this.pageStyle.getOrientation() == PaperOrientation.Potrait) {
            return ((this.paperSize.getCX() - ValueConverter.changeCoordinate((this.pageStyle.getLeftMargin())) - ValueConverter.changeCoordinate((this.pageStyle.getRightMargin()))) / 2 - 1) * 2;
        } else {
            return ((this.paperSize.getCY() - ValueConverter.changeCoordinate((this.pageStyle.getLeftMargin())) - ValueConverter.changeCoordinate((this.pageStyle.getRightMargin()))) / 2 - 1) * 2;
        }
    }

    /**
     * Adds an empty paragraph but, unlike addTableParagraph, leaves pageParagraph unchanged.
     */
    public void addEmptyParagraphForPage() {
        EmptyParagraphAdder.add(this.pageSection.getParagraphList(), this.pageStyle.getWidth(), this.pageStyle.getLeftMargin(), this.pageStyle.getRightMargin(), this.commonObjectAdder);
    }

    /**
     * Replaces pageParagraph, so the next control is placed in this new paragraph.
     */
    public void addTableParagraph() {
        this.pageParagraph = EmptyParagraphAdder.add(this.pageSection.getParagraphList(), this.pageStyle.getWidth(), this.pageStyle.getLeftMargin(), this.pageStyle.getRightMargin(), this.commonObjectAdder);
    }

    public ParagraphList getPageParagraphList(){
        return this.pageSection.getParagraphList();
    }
}
