/*
 * Holds the settings for an Excel export as plain fields with defaults, exposed through getters
 * and setters. The settings cover how pages map to sheets, cell merging, scaling rates, print
 * fitting, image resolution, hyperlink and background handling, and a password string. Export
 * method and general-format handling can each be set from an enum, a name string or an integer
 * index. The string and index forms change the field only when they receive a recognised value.
 */
package com.welnonor.clipreport.export.option;

import com.welnonor.clipreport.common.enums.ExcelExportMethod;
import com.welnonor.clipreport.common.enums.ExcelProcessGeneralFormat;

public class ExcelXOption extends Option {

    /**
     * Defaults to one sheet per page; isSerialExport reports false only for this value.
     */
    private ExcelExportMethod exportMethod = ExcelExportMethod.PagePerSheet;
    private boolean mergeCell = true;
    private boolean mergeEmptyCell = false;
    /**
     * None of the int setters in this class check their argument, so any value, including zero or
     * a negative number, is stored as given.
     */
    private int coordinateErrorLimit = 10;
    private int printingMagnification = 100;
    private boolean splitCellAtPageSize = true;

    /**
     * Defaults to AsText; all three setProcessGeneralFormat overloads write this one field.
     */
    private ExcelProcessGeneralFormat processGeneralFormat = ExcelProcessGeneralFormat.AsText;

    private int widthRate = 100;
    private int heightRate = 100;

    private boolean rightToLeft = false;

    private boolean insertBackgroundImage = false;
    private boolean removeHyperlink = false;

    private int imageDPI = 150;

    /**
     * Its getter and setter only store the flag; in this class it has no dependency on
     * exportMethod being an all-section mode.
     */
    private boolean repeatPageSectionWhenAllSectionInOneSheet = false;

    /**
     * Starts as an empty string rather than null, and setUserPassword stores whatever it is given,
     * null included.
     */
    private String userPassword = "";

    private boolean isLargeNumberToText = true;

    /**
     * The flag and its accessors share one name, is2Dot5VersionConverted, overloaded as a setter
     * with a boolean argument and as a getter with none.
     */
    private boolean is2Dot5VersionConverted = false;
    public static final double FIX_VAL_2DOT5 = 0.7109375;

    public void is2Dot5VersionConverted(boolean b)
    {
        is2Dot5VersionConverted = b;
    }

    public boolean is2Dot5VersionConverted()
    {
        return is2Dot5VersionConverted;
    }

    /**
     * fitToPageWhenPrinting and fitToWidthWhenPrinting are independent flags; nothing here stops
     * both from being set at once.
     */
    private boolean fitToPageWhenPrinting = false;

    private boolean fitToWidthWhenPrinting = false;

    public void setFitToWidthWhenPrinting(boolean fitToWidthWhenPrinting)
    {
        this.fitToWidthWhenPrinting = fitToWidthWhenPrinting;
    }

    public boolean isFitToWidthWhenPrinting()
    {
        return fitToWidthWhenPrinting;
    }
    public void setFitToPageWhenPrinting(boolean fitToPageWhenPrinting)
    {
        this.fitToPageWhenPrinting = fitToPageWhenPrinting;
    }

    public boolean isFitToPageWhenPrinting()
    {
        return  fitToPageWhenPrinting;
    }

    /**
     * The accessors keep the field's is prefix, giving isLargeNumberToText and
     * setLargeNumberToText; the default is true.
     */
    public void setLargeNumberToText(boolean isLargeNumberToText){
        this.isLargeNumberToText = isLargeNumberToText;
    }

    public boolean isLargeNumberToText(){
        return isLargeNumberToText;
    }

    public ExcelExportMethod getExportMethod() {
        return exportMethod;
    }

    public void setExportMethod(ExcelExportMethod exportMethod) {
        this.exportMethod = exportMethod;
    }

    /**
     * Matching is exact and case-sensitive against the enum names. Null or any unknown string
     * leaves the current method unchanged; for example, "allpageinonesheet" keeps the previous
     * value.
     */
    public void setExportMethod(String exportMethod){
        if("PagePerSheet".equals(exportMethod))
            this.exportMethod = ExcelExportMethod.PagePerSheet;
        else if("AllPageInOneSheet".equals(exportMethod))
            this.exportMethod = ExcelExportMethod.AllPageInOneSheet;
        else if("AllSectionInOneSheet".equals(exportMethod))
            this.exportMethod = ExcelExportMethod.AllSectionInOneSheet;
        else if("AllSectionInOneSheetForEachReport".equals(exportMethod))
            this.exportMethod = ExcelExportMethod.AllSectionInOneSheetForEachReport;
    }

    /**
     * Indices 0 to 3 follow the same order as the string overload; a value such as -1 or 4 leaves
     * the current method as it was.
     */
    public void setExportMethod(int index){
        if(index == 0)
            this.exportMethod = ExcelExportMethod.PagePerSheet;
        else if(index == 1)
            this.exportMethod = ExcelExportMethod.AllPageInOneSheet;
        else if(index == 2)
            this.exportMethod = ExcelExportMethod.AllSectionInOneSheet;
        else if(index == 3)
            this.exportMethod = ExcelExportMethod.AllSectionInOneSheetForEachReport;
    }
    /**
     * Any method other than PagePerSheet counts as serial; for example, AllSectionInOneSheet
     * returns true.
     */
    public boolean isSerialExport() {
        return (exportMethod != ExcelExportMethod.PagePerSheet);
    }

    public boolean isMergeCell() {
        return mergeCell;
    }

    public void setMergeCell(boolean mergeCell) {
        this.mergeCell = mergeCell;
    }

    public boolean isMergeEmptyCell() {
        return mergeEmptyCell;
    }

    public void setMergeEmptyCell(boolean mergeEmptyCell) {
        this.mergeEmptyCell = mergeEmptyCell;
    }

    public int getCoordinateErrorLimit() {
        return coordinateErrorLimit;
    }

    public void setCoordinateErrorLimit(int coordinateErrorLimit) {
        this.coordinateErrorLimit = coordinateErrorLimit;
    }

    public int getPrintingMagnification() {
        return printingMagnification;
    }

    public void setPrintingMagnification(int printingMagnification) {
        this.printingMagnification = printingMagnification;
    }

    public boolean isSplitCellAtPageSize() {
        return splitCellAtPageSize;
    }

    public void setSplitCellAtPageSize(boolean splitCellAtPageSize) {
        this.splitCellAtPageSize = splitCellAtPageSize;
    }

    public ExcelProcessGeneralFormat getProcessGeneralFormat() {
        return processGeneralFormat;
    }

    public void setProcessGeneralFormat(ExcelProcessGeneralFormat processGeneralFormat) {
        this.processGeneralFormat = processGeneralFormat;
    }

    /**
     * Same rule as the export-method string setter: only the exact names AsText and AsGeneral
     * change the field.
     */
    public void setProcessGeneralFormat(String processGerenalFormat){
        if("AsText".equals(processGerenalFormat))
            this.processGeneralFormat = ExcelProcessGeneralFormat.AsText;
        else if("AsGeneral".equals(processGerenalFormat))
            this.processGeneralFormat = ExcelProcessGeneralFormat.AsGeneral;
    }

    /**
     * The switch has no default branch, so indices other than 0 and 1 are ignored.
     */
    public void setProcessGeneralFormat(int index){
        switch (index) {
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

    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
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
