/*
 * Walks every control of a DocumentPage (each sub-section, then the background and the foreground)
 * and registers the image of each label and table cell with the page's ImageList. The key that
 * addNewImageKey returns is stored back on the same DocumentImageInfo. Sub-report controls are
 * searched recursively through their own sub-sections, so nested images get keys from the same
 * page-level list. A null page, sub-section, cell or image info is skipped.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;

public class PageImageSetter {
    public static void run(DocumentPage documentPage) {
        if (documentPage != null) {
            ImageList imageList = documentPage.getImageList();

            int subSectionCount = documentPage.getSubSectionCount();
            for (int i = 0; i < subSectionCount; i++) {
                DocumentSubSection subSection = documentPage.getSubSection(i);
                SearchSubSection(imageList, subSection);
            }

            // Background and foreground go through the same search as the regular sub-sections; a
            // null one is ignored there.
            SearchSubSection(imageList, documentPage.getBackground());
            SearchSubSection(imageList, documentPage.getForeground());
        }
    }

    private static void SearchSubSection(ImageList imageList, DocumentSubSection subSection) {
        if (subSection != null) {
            // The number of control lists to walk comes from getPageCount, and each index is used
            // with getControlList.
            int controlListCount = subSection.getPageCount();
            for (int i = 0; i < controlListCount; i++) {
                DocumentControlList controlList = subSection.getControlList(i);
                int controlCount = controlList.getControlCount();
                for (int j = 0; j < controlCount; j++) {
                    DocumentControl control = controlList.getControl(j);
                    // Only Label, Table and SubReport controls are examined; other control types
                    // carry no image handled here.
                    switch (control.getType()) {
                        case Label:
                            setImageLabel(imageList, (DocumentLabel) control);
                            break;
                        case Table:
                            setImageTable(imageList, (DocumentTable) control);
                            break;
                        // Each sub-section of a sub-report goes through the same search again, so
                        // sub-reports nested at any depth are covered.
                        case SubReport: {
                            DocumentReportControl ReportControl = (DocumentReportControl) control;
                            int count = ReportControl.getSubSectionCount();
                            for (int k = 0; k < count; k++) {
                                DocumentSubSection ReportControlSection = ReportControl.getSubSection(k);
                                SearchSubSection(imageList, ReportControlSection);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
    }

    private static void setImageTable(ImageList imageList, DocumentTable control) {
        int rowCount = control.getRowCount();
        int colCount = control.getColumnCount();

        // Every row and column position is visited, and positions where getTableCellNormal returns
        // null are passed over.
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < colCount; j++) {
                DocumentTableCellNormal cell = control.getTableCellNormal(i, j);
                if (cell != null) {
                    DocumentImageInfo imageInfo = cell.getImageInfo();
                    if (imageInfo != null) {
                        imageInfo.setImageDataKey(imageList.addNewImageKey(imageInfo.getImageData()));
                    }
                }
            }
        }
    }

    private static void setImageLabel(ImageList imageList, DocumentLabel control) {
        // A label without image info is left untouched and gets no key.
        DocumentImageInfo imageInfo = control.getImageInfo();
        if (imageInfo != null) {
            imageInfo.setImageDataKey(imageList.addNewImageKey(imageInfo.getImageData()));
        }
    }
}
