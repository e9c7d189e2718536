/*
 * Static helpers that decide which subsections and controls are exported when all sections go into
 * one sheet, and trim control rectangles accordingly. A subsection is exported if its type is 0 or
 * the repeat-page-section option is on. For controls, the height of non-exported subsections on
 * the page decides whether the control is kept regardless of its subsection and how much to cut
 * from its bottom.
 */
package com.welnonor.clipreport.export.engine.excelx.core;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.export.option.ExcelXOption;

import java.util.ArrayList;

public class UtilsForAllSection {
    public static boolean checkExportSubSection(ExcelXOption option, DocumentSubSection subSection) {
        // Type 0, labelled report header in convertSectionType, is always exported; other types
        // only when the repeat option is on.
        if (!option.isRepeatPageSectionWhenAllSectionInOneSheet() && subSection.getType() != 0) {
            return false;
        }
        return true;
    }

    public static boolean checkExportControlInSubSection(ExcelXOption option, DocumentControl control, DocumentSubSection subSection) {
        int invisibleSubSectionHeight = getInvisibleSubSectionHeight(option, control, subSection);
        int controlBottom = control.getRectInPage().bottom;
        // A control reaching below the hidden height is kept even in a hidden subsection.
        if (invisibleSubSectionHeight < controlBottom)
            return true;

        return checkExportSubSection(option, subSection);
    }

    private static int getInvisibleSubSectionHeight(ExcelXOption option, DocumentControl control, DocumentSubSection subSection) {
        int invisibleSubSectionHeight = 0;
        int visibleSubSectionHeight = 0;

        // Every subsection of the control's page is counted, not just its own.
        ArrayList<DocumentSubSection> subSectionList = subSection.getDocPage().getSubSectionList();
        int pageBottom = 0;

        for (DocumentSubSection sub : subSectionList) {
            if (pageBottom < sub.getArea().bottom)
                pageBottom = sub.getArea().bottom;
            if (!checkExportSubSection(option, sub)) {
                invisibleSubSectionHeight += sub.getArea().getHeight();
            } else {
                visibleSubSectionHeight += sub.getArea().getHeight();
            }
        }

        // Example: hidden 100, shown 300, control height 450 gives 350 > 300, so with page bottom
        // 400 the result is 100.
        if (control.getRect().getHeight() - invisibleSubSectionHeight > visibleSubSectionHeight) {
            return pageBottom - visibleSubSectionHeight;
        }

        return invisibleSubSectionHeight;
    }


    public static String convertSectionType(int sectionType) {
        switch (sectionType) {
            case 0: return "보고서 머리글";
            case 1: return "보고서 바닥글";
            case 2: return "데이터 머리글";
            case 3: return "데이터 바닥글";
            case 4: return "그룹 머리글";
            case 5: return "그룹 바닥글";
            case 6: return "페이지 머리글";
            case 7: return "페이지 바닥글";
            case 8: return "본문";
        }
        // Type codes outside 0 to 8 give an empty label.
        return "";
    }

    public static Rect fixControlRect(ExcelXOption option, DocumentControl control, DocumentSubSection subSection, Rect orderedControlRect) {
        int invisibleSubSectionHeight = getInvisibleSubSectionHeight(option, control, subSection);
        int controlTop = orderedControlRect.top;
        int controlBottom = orderedControlRect.bottom;
        // Example: hidden height 50 with top 20 and bottom 200 gives bottom 150; the full hidden
        // height is cut, not just the overlap.
        if (invisibleSubSectionHeight > controlTop) {
            int cutLength = invisibleSubSectionHeight;
            return new Rect(orderedControlRect.left, controlTop, orderedControlRect.right, controlBottom - cutLength);
        }else {
            return orderedControlRect;
        }
    }
}
