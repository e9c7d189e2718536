/*
 * Holds the settings for an HWP export and renders them as a JSONObject through toJSON, or as an
 * XML-style output element appended to a StringBuffer through toString. Each of the nineteen
 * settings is a private field with a default and a getter/setter pair. The setters do no checking,
 * so any int or enum reference stored is emitted unchanged by both renderers. The path comes from
 * the superclass through getPath and is URL-encoded as UTF-8 only in the JSON form. The output
 * keys use the field names exactly, including their spelling, so a consumer must match them as
 * written.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.clipreport.common.enums.HWPExportMethod;
import com.welnonor.clipreport.common.enums.HWPPositionRelTo;
import com.welnonor.clipreport.common.enums.HWPTableSplitMethod;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFOutputHWP extends OOFOutput {

    public OOFOutputHWP() {
    }

    /**
     * The "hwp" literals in both renderers must agree with this constant; nothing ties them
     * together in code.
     */
    @Override
    public ExportType getType() {
        return ExportType.HWP;
    }

    /**
     * Starts as Normal. Enum settings go into the JSON as the constants themselves and are
     * appended to the buffer through their toString.
     */
    private HWPExportMethod exportMethod = HWPExportMethod.Normal;

    public HWPExportMethod getExportMethod() {
        return exportMethod;
    }

    public void setExportMethod(HWPExportMethod exportMethod) {
        this.exportMethod = exportMethod;
    }

    /**
     * fixSize and allowOverlay both start on; most other flags in this class start off.
     */
    private boolean fixSize = true;

    public boolean isFixSize() {
        return fixSize;
    }

    public void setFixSize(boolean fixSize) {
        this.fixSize = fixSize;
    }

    private boolean allowOverlay = true;

    public boolean isAllowOverlay() {
        return allowOverlay;
    }

    public void setAllowOverlay(boolean allowOverlay) {
        this.allowOverlay = allowOverlay;
    }

    /**
     * The only setting here with a negative default (-8). The setter accepts any int, so zero or
     * positive values pass through unchanged.
     */
    private int defaultCharGap = -8;

    public int getDefaultCharGap() {
        return defaultCharGap;
    }

    public void setDefaultCharGap(int defaultCharGap) {
        this.defaultCharGap = defaultCharGap;
    }

    private boolean mergeTable = false;

    public boolean isMergeTable() {
        return mergeTable;
    }

    public void setMergeTable(boolean mergeTable) {
        this.mergeTable = mergeTable;
    }

    /**
     * The property name already begins with "set", so its setter follows the bean pattern and
     * becomes setSetPageBottomMarginToZero. The JSON key and the param name are
     * "setPageBottomMarginToZero".
     */
    private boolean setPageBottomMarginToZero = true;

    public boolean isSetPageBottomMarginToZero() {
        return setPageBottomMarginToZero;
    }

    public void setSetPageBottomMarginToZero(boolean setPageBottomMarginToZero) {
        this.setPageBottomMarginToZero = setPageBottomMarginToZero;
    }

    /**
     * Starts at 100, as do charRatio and lineSpaceRate. None of the three is clamped to any range.
     */
    private int pageBottomMarginApplicationRate = 100;

    public int getPageBottomMarginApplicationRate() {
        return pageBottomMarginApplicationRate;
    }

    public void setPageBottomMarginApplicationRate(int pageBottomMarginApplicationRate) {
        this.pageBottomMarginApplicationRate = pageBottomMarginApplicationRate;
    }

    /**
     * The key "merageTableForAllPage" is spelled like the field in both renderers. Changing the
     * spelling here changes the output key.
     */
    private boolean merageTableForAllPage = false;

    public boolean isMerageTableForAllPage() {
        return merageTableForAllPage;
    }

    public void setMerageTableForAllPage(boolean merageTableForAllPage) {
        this.merageTableForAllPage = merageTableForAllPage;
    }

    private int charRatio = 100;

    public int getCharRatio() {
        return charRatio;
    }

    public void setCharRatio(int charRatio) {
        this.charRatio = charRatio;
    }

    private boolean outputLikeWord = false;

    public boolean isOutputLikeWord() {
        return outputLikeWord;
    }

    public void setOutputLikeWord(boolean outputLikeWord) {
        this.outputLikeWord = outputLikeWord;
    }

    /**
     * Starts as splitByCell. The constant name is case-sensitive wherever it is referenced.
     */
    private HWPTableSplitMethod tableSplitMethod = HWPTableSplitMethod.splitByCell;

    public HWPTableSplitMethod getTableSplitMethod() {
        return tableSplitMethod;
    }

    public void setTableSplitMethod(HWPTableSplitMethod tableSplitMethod) {
        this.tableSplitMethod = tableSplitMethod;
    }

    private boolean putCheckboxIntoCell = false;

    public boolean isPutCheckboxIntoCell() {
        return putCheckboxIntoCell;
    }

    public void setPutCheckboxIntoCell(boolean putCheckboxIntoCell) {
        this.putCheckboxIntoCell = putCheckboxIntoCell;
    }

    /**
     * One of only three flags that start true, together with fixSize and allowOverlay;
     * splitPageOnListTableOnly is off by default.
     */
    private boolean splitTextByLine = true;


    public boolean isSplitTextByLine() {
        return splitTextByLine;
    }

    public void setSplitTextByLine(boolean splitTextByLine) {
        this.splitTextByLine = splitTextByLine;
    }

    private int lineSpaceRate = 100;

    public int getLineSpaceRate() {
        return lineSpaceRate;
    }

    public void setLineSpaceRate(int lineSpaceRate) {
        this.lineSpaceRate = lineSpaceRate;
    }

    /**
     * Starts as PAPER and is emitted as the enum constant.
     */
    private HWPPositionRelTo positionRelTo = HWPPositionRelTo.PAPER;

    public HWPPositionRelTo getPositionRelTo() {
        return positionRelTo;
    }

    public void setPositionRelTo(HWPPositionRelTo positionRelTo) {
        this.positionRelTo = positionRelTo;
    }

    private boolean splitPageOnListTableOnly = false;

    public boolean isSplitPageOnListTableOnly() {
        return splitPageOnListTableOnly;
    }

    public void setSplitPageOnListTableOnly(boolean splitPageOnListTableOnly) {
        this.splitPageOnListTableOnly = splitPageOnListTableOnly;
    }

    private boolean insertPageNumber = false;

    public boolean isInsertPageNumber() {
        return insertPageNumber;
    }

    public void setInsertPageNumber(boolean insertPageNumber) {
        this.insertPageNumber = insertPageNumber;
    }

    /**
     * Like the other "OnListTableOnly" settings, it starts off and is read and emitted
     * independently of mergeTable and merageTableForAllPage.
     */
    private boolean mergeAllTablesOnListTableOnly = false;

    public boolean isMergeAllTablesOnListTableOnly() {
        return mergeAllTablesOnListTableOnly;
    }

    /**
     * The parameter is named mergeListTableOnly but is stored in mergeAllTablesOnListTableOnly,
     * which is also the output key.
     */
    public void setMergeAllTablesOnListTableOnly(boolean mergeListTableOnly) {
        this.mergeAllTablesOnListTableOnly = mergeListTableOnly;
    }

    private boolean insertLabelWithTextOnListTableOnly = false;

    public boolean isInsertLabelWithTextOnListTableOnly() {
        return insertLabelWithTextOnListTableOnly;
    }

    public void setInsertLabelWithTextOnListTableOnly(boolean insertLabelWithTextOnListTableOnly) {
        this.insertLabelWithTextOnListTableOnly = insertLabelWithTextOnListTableOnly;
    }

    /**
     * Builds a new object on each call, holding "type", the encoded path and all nineteen settings
     * under their field names. UTF-8 is always available on a Java platform, so the declared
     * exception comes only from the URLEncoder signature.
     */
    @Override
    public JSONObject toJSON() throws UnsupportedEncodingException {
        JSONObject hwp = new JSONObject();
        hwp.put("type", "hwp");
        // For example, a path of "/docs/a b.hwp" becomes "%2Fdocs%2Fa+b.hwp".
        hwp.put("path", URLEncoder.encode(this.getPath(), "UTF-8"));
        hwp.put("exportMethod", exportMethod);
        hwp.put("fixSize", fixSize);
        hwp.put("allowOverlay", allowOverlay);
        hwp.put("defaultCharGap", defaultCharGap);
        hwp.put("mergeTable", mergeTable);
        hwp.put("setPageBottomMarginToZero", setPageBottomMarginToZero);
        hwp.put("pageBottomMarginApplicationRate", pageBottomMarginApplicationRate);
        hwp.put("merageTableForAllPage", merageTableForAllPage);
        hwp.put("charRatio", charRatio);
        hwp.put("outputLikeWord", outputLikeWord);
        hwp.put("tableSplitMethod", tableSplitMethod);
        hwp.put("putCheckboxIntoCell", putCheckboxIntoCell);
        hwp.put("splitTextByLine", splitTextByLine);
        hwp.put("lineSpaceRate", lineSpaceRate);
        hwp.put("positionRelTo", positionRelTo);
        hwp.put("splitPageOnListTableOnly", splitPageOnListTableOnly);
        hwp.put("insertPageNumber", insertPageNumber);
        hwp.put("mergeAllTablesOnListTableOnly", mergeAllTablesOnListTableOnly);
        hwp.put("insertLabelWithTextOnListTableOnly", insertLabelWithTextOnListTableOnly);
        return hwp;
    }

    /**
     * Appends to the caller's buffer in the same order the JSON keys are put. The path goes in as
     * getPath returns it, with no URL encoding.
     */
    @Override
    public void toString(StringBuffer sb) {
        sb.append("<output type='hwp'>");
        sb.append("<param-list>");
        sb.append("<param name='path'>").append(this.getPath()).append("</param>");
        sb.append("<param name='exportMethod'>").append(exportMethod).append("</param>");
        sb.append("<param name='fixSize'>").append(fixSize).append("</param>");
        sb.append("<param name='allowOverlay'>").append(allowOverlay).append("</param>");
        sb.append("<param name='defaultCharGap'>").append(defaultCharGap).append("</param>");
        sb.append("<param name='mergeTable'>").append(mergeTable).append("</param>");
        sb.append("<param name='setPageBottomMarginToZero'>").append(setPageBottomMarginToZero).append("</param>");
        sb.append("<param name='pageBottomMarginApplicationRate'>").append(pageBottomMarginApplicationRate).append("</param>");
        sb.append("<param name='merageTableForAllPage'>").append(merageTableForAllPage).append("</param>");
        sb.append("<param name='charRatio'>").append(charRatio).append("</param>");
        sb.append("<param name='outputLikeWord'>").append(outputLikeWord).append("</param>");
        sb.append("<param name='tableSplitMethod'>").append(tableSplitMethod).append("</param>");
        sb.append("<param name='putCheckboxIntoCell'>").append(putCheckboxIntoCell).append("</param>");
        sb.append("<param name='splitTextByLine'>").append(splitTextByLine).append("</param>");
        sb.append("<param name='lineSpaceRate'>").append(lineSpaceRate).append("</param>");
        sb.append("<param name='positionRelTo'>").append(positionRelTo).append("</param>");
        sb.append("<param name='splitPageOnListTableOnly'>").append(splitPageOnListTableOnly).append("</param>");
        sb.append("<param name='insertPageNumber'>").append(insertPageNumber).append("</param>");
        sb.append("<param name='mergeAllTablesOnListTableOnly'>").append(mergeAllTablesOnListTableOnly).append("</param>");
        sb.append("<param name='insertLabelWithTextOnListTableOnly'>").append(insertLabelWithTextOnListTableOnly).append("</param>");
        sb.append("</param-list>");
        sb.append("</output>");
    }
}
