/*
 * Holds the settings for an xlsx export and renders them in two forms. toJSON builds a JSONObject
 * keyed by setting name, and toString(StringBuffer) appends an XML-style output element with one
 * param per setting. Each setting is a private field with a default, read and written through
 * getter/setter pairs that do no range checking, so whatever a setter stores is emitted unchanged
 * by both renderers. The path comes from the OOFOutput superclass through getPath. Both renderers
 * emit the path plus the same fourteen settings, so a new setting needs a field, its accessors and
 * a line in each method.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExcelExportMethod;
import com.welnonor.clipreport.common.enums.ExcelProcessGeneralFormat;
import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * excel(xlsx) 출력에 대한 설정을 확인할 수 있다.
 */
public class OOFOutputEXCELX extends OOFOutput {

    /**
     * Does nothing beyond the implicit superclass call, so every setting starts at the field
     * initializer value shown beside it.
     */
    public OOFOutputEXCELX() {
    }

    /**
     * The literals "excelx" written by toJSON and toString are separate text from this constant,
     * so a change to one has to be matched in the others by hand.
     */
    @Override
    public ExportType getType() {
        return ExportType.EXCELX;
    }

    /**
     * Starts as PagePerSheet. The enum constant itself is put into the JSON object, and toString
     * appends it through its toString.
     */
    private ExcelExportMethod exportMethod = ExcelExportMethod.PagePerSheet;

    public ExcelExportMethod getExportMethod() {
        return exportMethod;
    }

    public void setExportMethod(ExcelExportMethod exportMethod) {
        this.exportMethod = exportMethod;
    }

    /**
     * The two merge flags start opposite: mergeCell is on and mergeEmptyCell is off. Each is
     * stored and emitted independently.
     */
    private boolean mergeCell = true;

    public boolean isMergeCell() {
        return mergeCell;
    }

    public void setMergeCell(boolean mergeCell) {
        this.mergeCell = mergeCell;
    }

    private boolean mergeEmptyCell = false;

    public boolean isMergeEmptyCell() {
        return mergeEmptyCell;
    }

    public void setMergeEmptyCell(boolean mergeEmptyCell) {
        this.mergeEmptyCell = mergeEmptyCell;
    }

    /**
     * Defaults to 10. The setter accepts any int, including zero or negatives, and both renderers
     * output it exactly as stored.
     */
    private int coordinateErrorLimit = 10;

    public int getCoordinateErrorLimit() {
        return coordinateErrorLimit;
    }

    public void setCoordinateErrorLimit(int coordinateErrorLimit) {
        this.coordinateErrorLimit = coordinateErrorLimit;
    }

    /**
     * Starts at 100, as do widthRate and heightRate below. All three are plain ints with no
     * clamping.
     */
    private int printingMagnification = 100;

    public int getPrintingMagnification() {
        return printingMagnification;
    }

    public void setPrintingMagnification(int printingMagnification) {
        this.printingMagnification = printingMagnification;
    }

    private boolean splitCellAtPageSize = true;

    public boolean isSplitCellAtPageSize() {
        return splitCellAtPageSize;
    }

    public void setSplitCellAtPageSize(boolean splitCellAtPageSize) {
        this.splitCellAtPageSize = splitCellAtPageSize;
    }

    /**
     * Starts as AsText and is emitted as the enum constant, like exportMethod.
     */
    private ExcelProcessGeneralFormat processGeneralFormat = ExcelProcessGeneralFormat.AsText;

    public ExcelProcessGeneralFormat getProcessGeneralFormat() {
        return processGeneralFormat;
    }

    public void setProcessGeneralFormat(ExcelProcessGeneralFormat processGeneralFormat) {
        this.processGeneralFormat = processGeneralFormat;
    }

    private int widthRate = 100;

    public int getWidthRate() {
        return widthRate;
    }

    public void setWidthRate(int widthRate) {
        this.widthRate = widthRate;
    }

    private int heightRate = 100;

    public int getHeightRate() {
        return heightRate;
    }

    public void setHeightRate(int heightRate) {
        this.heightRate = heightRate;
    }

    private boolean rightToLeft = false;

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    private boolean insertBackgroundImage = false;

    public boolean isInsertBackgroundImage() {
        return insertBackgroundImage;
    }

    public void setInsertBackgroundImage(boolean insertBackgroundImage) {
        this.insertBackgroundImage = insertBackgroundImage;
    }

    private boolean removeHyperlink = false;

    public boolean isRemoveHyperlink() {
        return removeHyperlink;
    }

    public void setRemoveHyperlink(boolean removeHyperlink) {
        this.removeHyperlink = removeHyperlink;
    }

    /**
     * Defaults to 150. It is independent of every other setting here and is passed through as a
     * plain int.
     */
    private int imageDPI = 150;

    public int getImageDPI() {
        return imageDPI;
    }

    public void setImageDPI(int imageDPI) {
        this.imageDPI = imageDPI;
    }

    /**
     * Off by default. Its full name is also used as both the JSON key and the param name.
     */
    private boolean repeatPageSectionWhenAllSectionInOneSheet = false;

    public boolean isRepeatPageSectionWhenAllSectionInOneSheet() {
        return repeatPageSectionWhenAllSectionInOneSheet;
    }

    public void setRepeatPageSectionWhenAllSectionInOneSheet(boolean repeatPageSectionWhenAllSectionInOneSheet) {
        this.repeatPageSectionWhenAllSectionInOneSheet = repeatPageSectionWhenAllSectionInOneSheet;
    }

    /**
     * Builds a fresh JSONObject on every call, with "type" first and then the URL-encoded path and
     * each setting under its field name. The declared UnsupportedEncodingException comes from
     * URLEncoder.encode, and UTF-8 is a charset every Java platform must support.
     */
    @Override
    public JSONObject toJSON() throws UnsupportedEncodingException {
        JSONObject excel = new JSONObject();
        excel.put("type", "excelx");
        // URLEncoder turns spaces into '+' and reserved characters into %XX escapes of their UTF-8
        // bytes. For example, "/out/my report.xlsx" becomes "%2Fout%2Fmy+report.xlsx".
        excel.put("path", URLEncoder.encode(this.getPath(), "UTF-8"));
        excel.put("exportMethod", exportMethod);
        excel.put("mergeCell", mergeCell);
        excel.put("mergeEmptyCell", mergeEmptyCell);
        excel.put("coordinateErrorLimit", coordinateErrorLimit);
        excel.put("printingMagnification", printingMagnification);
        excel.put("splitCellAtPageSize", splitCellAtPageSize);
        excel.put("processGeneralFormat", processGeneralFormat);
        excel.put("widthRate", widthRate);
        excel.put("heightRate", heightRate);
        excel.put("rightToLeft", rightToLeft);
        excel.put("insertBackgroundImage", insertBackgroundImage);
        excel.put("removeHyperlink", removeHyperlink);
        excel.put("imageDPI", imageDPI);
        excel.put("repeatPageSectionWhenAllSectionInOneSheet", repeatPageSectionWhenAllSectionInOneSheet);
        return excel;
    }

    /**
     * Appends to the caller's buffer rather than returning a string, so several outputs can be
     * written into one buffer one after another. Booleans and ints append as their text forms, for
     * example "true" or "100".
     */
    @Override
    public void toString(StringBuffer sb) {
        sb.append("<output type='excelx'>");
        sb.append("<param-list>");
        // The path goes in as getPath returns it, without the URL encoding that toJSON applies.
        sb.append("<param name='path'>").append(this.getPath()).append("</param>");
        sb.append("<param name='exportMethod'>").append(exportMethod).append("</param>");
        sb.append("<param name='mergeCell'>").append(mergeCell).append("</param>");
        sb.append("<param name='mergeEmptyCell'>").append(mergeEmptyCell).append("</param>");
        sb.append("<param name='coordinateErrorLimit'>").append(coordinateErrorLimit).append("</param>");
        sb.append("<param name='printingMagnification'>").append(printingMagnification).append("</param>");
        sb.append("<param name='splitCellAtPageSize'>").append(splitCellAtPageSize).append("</param>");
        sb.append("<param name='processGeneralFormat'>").append(processGeneralFormat).append("</param>");
        sb.append("<param name='widthRate'>").append(widthRate).append("</param>");
        sb.append("<param name='heightRate'>").append(heightRate).append("</param>");
        sb.append("<param name='rightToLeft'>").append(rightToLeft).append("</param>");
        sb.append("<param name='insertBackgroundImage'>").append(insertBackgroundImage).append("</param>");
        sb.append("<param name='removeHyperlink'>").append(removeHyperlink).append("</param>");
        sb.append("<param name='imageDPI'>").append(imageDPI).append("</param>");
        sb.append("<param name='repeatPageSectionWhenAllSectionInOneSheet'>").append(repeatPageSectionWhenAllSectionInOneSheet).append("</param>");
        sb.append("</param-list>");
        sb.append("</output>");
    }
}
