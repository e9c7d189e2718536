/*
 * Holds export settings as fields with defaults behind getters and setters that keep values as
 * given. It has the same settings as ExcelOption plus a user password. Its string and index
 * setters for the export method recognize only four methods, so AllPageInOneSheetForEachReport can
 * be set only through the enum setter. Unrecognized names or indexes leave the previous value, and
 * isSerialExport derives its answer from the export method.
 */
package com.welnonor.clipreport.export.option;

import com.welnonor.clipreport.common.enums.ExcelExportMethod;
import com.welnonor.clipreport.common.enums.ExcelProcessGeneralFormat;

public class ExcelXOption extends Option {

    /**
     * Defaults to PagePerSheet, so isSerialExport returns false until another method is chosen.
     */
    private ExcelExportMethod exportMethod = ExcelExportMethod.PagePerSheet;

	/**
	 * 셀을 하나로 병합
	 */
	private boolean mergeCell = true;
	/**
	 * 빈셀 병합 여부
	 */
	private boolean mergeEmptyCell = false;

	/**
	 * 좌표 오차범위 한계
	 */
	private int coordinateErrorLimit = 10;

    /**
     * Magnification, width rate and height rate all default to 100 and are returned exactly as
     * set, with no bounds applied.
     */
    private int printingMagnification = 100;
    private boolean splitCellAtPageSize = true;
	
    private ExcelProcessGeneralFormat processGeneralFormat = ExcelProcessGeneralFormat.AsText;
	//General포맷을 Text로 처리할가 숫자로 처리할까? 
    private int widthRate = 100;
    private int heightRate = 100;
    private boolean rightToLeft = false;
    private boolean insertBackgroundImage = false;
    //하이퍼링크 제거
    private boolean removeHyperlink = false;
    //Image DPI 설정
    private int imageDPI = 150;

    //AllSectionInOneSheet 형식에서 Page 관련 섹션을 반복할지 여부
    private boolean repeatPageSectionWhenAllSectionInOneSheet = false;

    /**
     * Stored and returned exactly as set, with no check on its length or content.
     */
    private String userPassword = "";

    private boolean isLargeNumberToText = true;

    // 페이지 맞춤 기능 사용 여부
    private boolean fitToPageWhenPrinting = false;
	/**
	 * Defaults to false; like the other setters, this has no side effects beyond storing the
	 * value.
	 */
	public void setFitToPageWhenPrinting(boolean fitToPageWhenPrinting) {
		this.fitToPageWhenPrinting = fitToPageWhenPrinting;
	}

	public boolean isFitToPageWhenPrinting() {
		return fitToPageWhenPrinting;
	}

	public void setLargeNumberToText(boolean isLargeNumberToText) {
        this.isLargeNumberToText = isLargeNumberToText;
    }

    public boolean isLargeNumberToText() {
        return isLargeNumberToText;
    }

    public ExcelExportMethod getExportMethod() {
        return exportMethod;
    }

    public void setExportMethod(ExcelExportMethod exportMethod) {
        this.exportMethod = exportMethod;
    }

    /**
     * Only four names are matched, exactly and case-sensitively; "AllPageInOneSheetForEachReport"
     * is not among them here, so passing it, null or any unknown name leaves the current method
     * unchanged.
     */
    public void setExportMethod(String exportMethod) {
        if("PagePerSheet".equals(exportMethod)) {
            this.exportMethod = ExcelExportMethod.PagePerSheet;
        }
        else if("AllPageInOneSheet".equals(exportMethod)) {
            this.exportMethod = ExcelExportMethod.AllPageInOneSheet;
        }
        else if("AllSectionInOneSheet".equals(exportMethod)) {
            this.exportMethod = ExcelExportMethod.AllSectionInOneSheet;
        }
        else if("AllSectionInOneSheetForEachReport".equals(exportMethod)) {
            this.exportMethod = ExcelExportMethod.AllSectionInOneSheetForEachReport;
        }
    }

    /**
     * 0: PagePerSheet \n
     * 1: AllPageInOneSheet \n
     * 2: AllSectionInOneSheet \n
     * 3: AllSectionInOneSheetForEachReport \n
     */
    public void setExportMethod(int idx) {
        
        // Indexes 0 to 3 map in the same order as the string names; 4, like any other value
        // outside that range, leaves the method unchanged.
        if(idx == 0) {
            this.exportMethod = ExcelExportMethod.PagePerSheet;
        }
        else if(idx == 1) {
            this.exportMethod = ExcelExportMethod.AllPageInOneSheet;
        }
        else if(idx == 2) {
            this.exportMethod = ExcelExportMethod.AllSectionInOneSheet;
        }
        else if(idx == 3) {
            this.exportMethod = ExcelExportMethod.AllSectionInOneSheetForEachReport;
        }
    }

    /**
     * Every method except PagePerSheet counts as serial, including a null set through the enum
     * setter, since only inequality is tested.
     */
    public boolean isSerialExport() {
        if(this.exportMethod != ExcelExportMethod.PagePerSheet)
            return true;

        return false;
    }

    /**
     * Sets nothing itself; every default comes from the field initializers above.
     */
    public ExcelXOption() {
    }


    /**
     * Cell 병합처리된 셀이 들어오면 병합 처리한가.
     * (Whether to process the merged cells.)
     *
     * @return
     */
    public boolean isMergeCell() {
        return mergeCell;
    }

    /**
     * Cell 병합처리된 셀이 들어오면 병합 처리한가.
     * (Whether to process the merged cells.)
     *
     * @param mergeCell
     */
    public void setMergeCell(boolean mergeCell) {
        this.mergeCell = mergeCell;
    }


    /**
     * 빈셀합치기여부
     *
     * @return
     */
    public boolean isMergeEmptyCell() {
        return mergeEmptyCell;
    }

    /**
     * 빈셀합치기여부
     *
     * @param mergeEmptyCell
     */
    public void setMergeEmptyCell(boolean mergeEmptyCell) {
        this.mergeEmptyCell = mergeEmptyCell;
    }


	/**
	 * 오차범위 한계 설정
	 * @return
	 */
	public int getCoordinateErrorLimit() {
		return coordinateErrorLimit;
	}

	/**
	 * 오차범위 한계 설정
	 * @param coordinateErrorLimit
	 */
	public void setCoordinateErrorLimit(int coordinateErrorLimit) {
		// Stored without validation, so zero or negative limits are kept as given.
		this.coordinateErrorLimit = coordinateErrorLimit;
	}


    public int getPrintingMagnification() {
        return printingMagnification;
    }

    /**
     * 축소 인쇄
     *
     * @param printingMagnification
     */
    public void setPrintingMagnification(int printingMagnification) {
        this.printingMagnification = printingMagnification;
    }

    /**
     * Page경계를 넘어가면 셀을 나눠서 입력한다.
     *
     * @return
     */
    public boolean isSplitCellAtPageSize() {
        return splitCellAtPageSize;
    }

    /**
     * Page경계를 넘어가면 셀을 나눠서 입력한다.
     *
     * @param splitCellAtPageSize
     */
    public void setSplitCellAtPageSize(boolean splitCellAtPageSize) {
        this.splitCellAtPageSize = splitCellAtPageSize;
    }

    public ExcelProcessGeneralFormat getProcessGeneralFormat() {
        return processGeneralFormat;
    }

    /**
     * General포맷을 Text로 처리할가 숫자로 처리할까?
     *
     * @param processGeneralFormat
     */
    public void setProcessGeneralFormat(ExcelProcessGeneralFormat processGeneralFormat) {
        this.processGeneralFormat = processGeneralFormat;
    }

    public void setProcessGeneralFormat(String processGerenalFormat) {
        // Only "AsText" and "AsGeneral" are recognized, case-sensitively; anything else, including
        // null, keeps the default AsText or the last value set.
        if("AsText".equals(processGerenalFormat))
            this.processGeneralFormat = ExcelProcessGeneralFormat.AsText;
        else if("AsGeneral".equals(processGerenalFormat))
            this.processGeneralFormat = ExcelProcessGeneralFormat.AsGeneral;

    }

    /**
     * 0 : Text \n
     * 1 : General \n
     */
    public void setProcessGeneralFormat(int v) {
        // 0 maps to AsText and 1 to AsGeneral; other values fall through the switch and change
        // nothing.
        switch (v) {
            case 0:
                this.processGeneralFormat = ExcelProcessGeneralFormat.AsText;
                break;
            case 1:
                this.processGeneralFormat = ExcelProcessGeneralFormat.AsGeneral;
                break;

        }
    }

    public int getWidthRate() {
        return widthRate;
    }

    public void setWidthRate(int widthRate) {
        this.widthRate = widthRate;
    }

    public int getHeightRate() {
        return heightRate;
    }

    public void setHeightRate(int heightRate) {
        this.heightRate = heightRate;
    }

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    public void setRightToLeft(boolean rightToRiegh) {
        this.rightToLeft = rightToRiegh;
    }

    public boolean isInsertBackgroundImage() {
        return insertBackgroundImage;
    }

    public void setInsertBackgroundImage(boolean insertBackgroundImage) {
        this.insertBackgroundImage = insertBackgroundImage;
    }

    public boolean isRemoveHyperlink() {
        return removeHyperlink;
    }

    public void setRemoveHyperlink(boolean removeHyperlink) {
        this.removeHyperlink = removeHyperlink;
    }

    /**
     * Defaults to 150 and is returned exactly as last set.
     */
    public int getImageDPI() {
        return imageDPI;
    }

    public void setImageDPI(int imageDPI) {
        this.imageDPI = imageDPI;
    }

    public boolean isRepeatPageSectionWhenAllSectionInOneSheet() {
        return repeatPageSectionWhenAllSectionInOneSheet;
    }

    public void setRepeatPageSectionWhenAllSectionInOneSheet(boolean repeatPageSectionWhenAllSectionInOneSheet) {
        this.repeatPageSectionWhenAllSectionInOneSheet = repeatPageSectionWhenAllSectionInOneSheet;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

}
