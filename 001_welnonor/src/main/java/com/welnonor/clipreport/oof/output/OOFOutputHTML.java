/*
 * Holds the settings for an HTML export and renders them as a JSONObject through toJSON, or as an
 * XML-style output element appended to a StringBuffer through toString. Each setting is a private
 * field with a default, and its accessors store and return values unchanged, so the renderers emit
 * exactly what was last set. The path comes from the superclass; only the JSON form URL-encodes it
 * as UTF-8. JSON keys and param names match the field names in every case except the table-merge
 * flag.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.clipreport.common.enums.HTMLImageExportMethod;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * html 출력에 대한 설정을 확인할 수 있다.
 */
public class OOFOutputHTML extends OOFOutput {

    public OOFOutputHTML() {
    }

    /**
     * The "html" literals in toJSON and toString are kept matching this constant by hand.
     */
    @Override
    public ExportType getType() {
        return ExportType.HTML;
    }

    /**
     * Starts as Not. The enum constant is stored as-is in the JSON and appended through its
     * toString in the XML form.
     */
    private HTMLImageExportMethod imageExportMethod = HTMLImageExportMethod.Not;

    public HTMLImageExportMethod getImageExportMethod() {
        return imageExportMethod;
    }

    public void setImageExportMethod(HTMLImageExportMethod imageExportMethod) {
        this.imageExportMethod = imageExportMethod;
    }

    /**
     * The field is named mergeTable, but both renderers emit it under the key "mergeTableNode",
     * which is also the setter's parameter name. Renaming the field does not change the output
     * key.
     */
    private boolean mergeTable = false;

    public boolean isMergeTable() {
        return mergeTable;
    }

    /**
     * The parameter name differs from the field name, and the value is stored unchanged.
     */
    public void setMergeTable(boolean mergeTableNode) {
        this.mergeTable = mergeTableNode;
    }

    private boolean processCellLikeShape = false;

    public boolean isProcessCellLikeShape() {
        return processCellLikeShape;
    }

    public void setProcessCellLikeShape(boolean processCellLikeShape) {
        this.processCellLikeShape = processCellLikeShape;
    }

    private boolean displayPageLine = true;

    public boolean isDisplayPageLine() {
        return displayPageLine;
    }

    public void setDisplayPageLine(boolean displayPageLine) {
        this.displayPageLine = displayPageLine;
    }

    private boolean keepPageHeight = true;

    public boolean isKeepPageHeight() {
        return keepPageHeight;
    }

    public void setKeepPageHeight(boolean keepPageHeight) {
        this.keepPageHeight = keepPageHeight;
    }

    /**
     * Both coordinate rates default to 2.6f and are set independently. StringBuffer.append(float)
     * writes the default as "2.6".
     */
    private float coordinateRateForX = 2.6f;

    public float getCoordinateRateForX() {
        return coordinateRateForX;
    }

    public void setCoordinateRateForX(float coordinateRateForX) {
        this.coordinateRateForX = coordinateRateForX;
    }

    private float coordinateRateForY = 2.6f;

    public float getCoordinateRateForY() {
        return coordinateRateForY;
    }

    public void setCoordinateRateForY(float coordinateRateForY) {
        this.coordinateRateForY = coordinateRateForY;
    }

    private boolean applyWordBreak = false;

    public boolean isApplyWordBreak() {
        return applyWordBreak;
    }

    public void setApplyWordBreak(boolean applyWordBreak) {
        this.applyWordBreak = applyWordBreak;
    }

    /**
     * A free-form String, starting as "EUC-KR", that is neither checked against known charsets nor
     * used by this class. The path in toJSON is always URL-encoded as UTF-8, whatever this holds.
     */
    private String encodingType = "EUC-KR";

    public String getEncodingType() {
        return encodingType;
    }

    public void setEncodingType(String encodingType) {
        this.encodingType = encodingType;
    }

    /**
     * The key spelling "textProperiesToEmptyCell" is the same in the field, the accessors and both
     * renderers, so readers of the output must use it exactly.
     */
    private boolean textProperiesToEmptyCell = false;

    public boolean isTextProperiesToEmptyCell() {
        return textProperiesToEmptyCell;
    }

    public void setTextProperiesToEmptyCell(boolean textProperiesToEmptyCell) {
        this.textProperiesToEmptyCell = textProperiesToEmptyCell;
    }

    private boolean textOverflowHidden = false;

    public boolean isTextOverflowHidden() {
        return textOverflowHidden;
    }

    public void setTextOverflowHidden(boolean textOverflowHidden) {
        this.textOverflowHidden = textOverflowHidden;
    }

    /**
     * Off by default, like every boolean here except displayPageLine and keepPageHeight.
     */
    private boolean putTagIntoEmptyCell = false;

    public boolean isPutTagIntoEmptyCell() {
        return putTagIntoEmptyCell;
    }

    public void setPutTagIntoEmptyCell(boolean putTagIntoEmptyCell) {
        this.putTagIntoEmptyCell = putTagIntoEmptyCell;
    }

    /**
     * Returns a new object on each call. Both floats go in as Float values and the encoding name
     * as a String.
     */
    @Override
    public JSONObject toJSON() throws UnsupportedEncodingException {
        JSONObject html = new JSONObject();
        html.put("type", "html");
        // For example, a path of "C:\r 1.html" becomes "C%3A%5Cr+1.html": the colon and backslash
        // are escaped and the space turns into '+'.
        html.put("path", URLEncoder.encode(this.getPath(), "UTF-8"));
        html.put("imageExportMethod", imageExportMethod);
        html.put("mergeTableNode", mergeTable);
        html.put("processCellLikeShape", processCellLikeShape);
        html.put("displayPageLine", displayPageLine);
        html.put("keepPageHeight", keepPageHeight);
        html.put("coordinateRateForX", coordinateRateForX);
        html.put("coordinateRateForY", coordinateRateForY);
        html.put("applyWordBreak", applyWordBreak);
        html.put("encodingType", encodingType);
        html.put("textProperiesToEmptyCell", textProperiesToEmptyCell);
        html.put("textOverflowHidden", textOverflowHidden);
        html.put("putTagIntoEmptyCell", putTagIntoEmptyCell);
        return html;
    }

    /**
     * Writes params in a fixed order that matches the JSON key order in the source. The path is
     * appended raw, unlike in toJSON.
     */
    @Override
    public void toString(StringBuffer sb) {
        sb.append("<output type='html'>");
        sb.append("<param-list>");
        sb.append("<param name='path'>").append(this.getPath()).append("</param>");
        sb.append("<param name='imageExportMethod'>").append(imageExportMethod).append("</param>");
        sb.append("<param name='mergeTableNode'>").append(mergeTable).append("</param>");
        sb.append("<param name='processCellLikeShape'>").append(processCellLikeShape).append("</param>");
        sb.append("<param name='displayPageLine'>").append(displayPageLine).append("</param>");
        sb.append("<param name='keepPageHeight'>").append(keepPageHeight).append("</param>");
        sb.append("<param name='coordinateRateForX'>").append(coordinateRateForX).append("</param>");
        sb.append("<param name='coordinateRateForY'>").append(coordinateRateForY).append("</param>");
        sb.append("<param name='applyWordBreak'>").append(applyWordBreak).append("</param>");
        sb.append("<param name='encodingType'>").append(encodingType).append("</param>");
        sb.append("<param name='textProperiesToEmptyCell'>").append(textProperiesToEmptyCell).append("</param>");
        sb.append("<param name='textOverflowHidden'>").append(textOverflowHidden).append("</param>");
        sb.append("<param name='putTagIntoEmptyCell'>").append(putTagIntoEmptyCell).append("</param>");
        sb.append("</param-list>");
        sb.append("</output>");
    }
}
