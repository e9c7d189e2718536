/*
 * Collects the sorted, distinct horizontal positions of control edges in one subsection, to serve
 * as column boundaries. fromFirstPage replaces the shared set, then atSubSection walks the
 * controls of vertical page 0 and atControl dispatches on each control's type. Labels add their
 * left and right edges. Tables and crosstabs add their left edge plus a running sum of column
 * widths. Subreports recurse into every subsection they hold.
 */
package com.welnonor.clipreport.export.engine.excelonlytext;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;

import java.util.TreeSet;

public class XCoordinateGetterForFirstDetail {
    /**
     * Filled by the at* methods during one fromFirstPage call; a TreeSet keeps values ascending
     * and drops duplicates, so shared edges count once.
     */
    private TreeSet<Integer> xCoordinates = null;

    /**
     * 첫 페이지로부터 첫번째 detail을 찾아 xCoordinet를 얻어옴
     */
    public TreeSet<Integer> fromFirstPage(DocumentPage firstPage) {
        // A fresh set per call keeps positions from an earlier page out of this result.
        xCoordinates = new TreeSet<Integer>();
        DocumentSubSection firstDetail = getFirstDetail(firstPage);
        atSubSection(firstDetail, 0);
        return xCoordinates;
    }

    private DocumentSubSection getFirstDetail(DocumentPage currentPage) {
        return null;
    }

    private void atSubSection(DocumentSubSection subSection, int verticalPageIndex) {
        int count = subSection.getControlList(verticalPageIndex).getControlCount();
        for (int i = 0; i < count; i++) {
            DocumentControl control = subSection.getControlList(verticalPageIndex).getControl(i);
            atControl(control);
        }
    }

    private void atControl(DocumentControl control) {
        // Control types without a case add no positions.
        switch (control.getType()) {
            case Label:
                addXCoordinate(control.getRectInPage());
                break;
            case Table:
                atTable((DocumentTable) control);
                break;
            case SubReport:
                atSubReport((DocumentReportControl) control);
                break;
            case Crosstab:
                atCrosstab((DocumentCrosstab) control);
                break;
        }
    }

    private void atTable(DocumentTable table) {
        // Column boundaries are cumulative: left 100 with widths 30 and 40 adds 100, 130 and 170.
        int columnX = table.getRectInPage().getLeft();
        xCoordinates.add(columnX);

        int columns = table.getColumnCount();
        for (int i = 0; i < columns; i++) {
            columnX += table.getRowColArranger().getColumnWidth(i);
            xCoordinates.add(columnX);
        }
    }

    private void atCrosstab(DocumentCrosstab crosstab) {
        int columnX = crosstab.getRectInPage().getLeft();
        xCoordinates.add(columnX);

        int columns = crosstab.getColCount();
        for (int i = 0; i < columns; i++) {
            columnX += crosstab.getColumnWidth(i);
            xCoordinates.add(columnX);
        }
    }

    private void atSubReport(DocumentReportControl reportControl) {
        int count = reportControl.getSubSectionCount();
        for (int i = 0; i < count; i++) {
            DocumentReportControlSubSection subSection = reportControl.getSubSection(i);
            // Nested subsections are read only at vertical page index 0, like the top-level call.
            atSubSection(subSection, 0);
        }
    }

    private void addXCoordinate(Rect rectInPage) {
        xCoordinates.add(rectInPage.getLeft());
        xCoordinates.add(rectInPage.getRight());
    }
}
