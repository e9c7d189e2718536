/*
 * Holds the result of an export: output and data file paths, file name and extension, report key,
 * page count, paper orientation, a barcode rectangle and an error code. Each of these has a getter
 * and a setter, except the rectangle, which is set in one call and read through four edge getters.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.common.util.Rect;

public class ExportInfo {
    private String exportfilePath;
    private String exportDataFilePath;
    private String fileExtension;
    private String fileName;
    private String reportKey;
    /**
     * Created with the object, so the edge getters never read a null rectangle.
     */
    private Rect barcodeRect = new Rect();
    private int paperOrientation = 0;
    private int pageCount;
    /**
     * 0 is the starting value until a setter records another code.
     */
    private int errorCode = 0;

    public ExportInfo() {
    }

    public String getExportfilePath() {
        return this.exportfilePath;
    }

    public void setExportfilePath(String exportfilePath) {
        this.exportfilePath = exportfilePath;
    }

    public String getFileExtension() {
        return this.fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getExportDataFilePath() {
        return this.exportDataFilePath;
    }

    public void setExportDataFilePath(String exportDataFilePath) {
        this.exportDataFilePath = exportDataFilePath;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Parameters come in left, right, top, bottom order but are passed to Rect.set as left, top,
     * right, bottom. Callers must follow this method's order, not Rect's.
     */
    public void setRect(int left, int right, int top, int bottom) {
        this.barcodeRect.set(left, top, right, bottom);
    }

    public int getLeft() {
        return this.barcodeRect.left;
    }

    public int getTop() {
        return this.barcodeRect.top;
    }

    public int getRight() {
        return this.barcodeRect.right;
    }

    public int getBottom() {
        return this.barcodeRect.bottom;
    }

    public int getPaperOrientation() {
        return this.paperOrientation;
    }

    public void setPaperOrientation(int paperOrientation) {
        this.paperOrientation = paperOrientation;
    }

    /**
     * The fileName field is read and written under the name exportfileName.
     */
    public String getExportfileName() {
        return this.fileName;
    }

    public void setExportfileName(String fileName) {
        this.fileName = fileName;
    }

    public String getReportKey() {
        return this.reportKey;
    }

    public void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
