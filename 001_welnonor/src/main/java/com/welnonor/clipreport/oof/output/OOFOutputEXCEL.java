/*
 * Holds every option for the EXCEL export type, from sheet splitting and cell merging to scaling,
 * image resolution and layout direction. Each option has a default and a plain getter and setter.
 * The setters do no range or null checks, so any value reaches the output. toJSON and toString
 * write the inherited path followed by all fifteen options under the same names and in the same
 * order. Only the path is URL-encoded, and only in the JSON form.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExcelExportMethod;
import com.welnonor.clipreport.common.enums.ExcelProcessGeneralFormat;
import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFOutputEXCEL extends OOFOutput {
	/**
	 * Starts at one sheet per page unless setExportMethod replaces it.
	 */
	private ExcelExportMethod exportMethod = ExcelExportMethod.PagePerSheet;
	private boolean mergeCell = true;
	private boolean mergeEmptyCell = false;
	/**
	 * Integer options with defaults 10 and 100. No setter limits them, so zero or negative values
	 * are passed on unchanged.
	 */
	private int coordinateErrorLimit = 10;
	private int printingMagnification = 100;
	private boolean splitCellAtPageSize = true;
	private ExcelProcessGeneralFormat processGeneralFormat = ExcelProcessGeneralFormat.AsText;
	/**
	 * Width and height rates both start at 100, as does printingMagnification.
	 */
	private int widthRate = 100;
	private int heightRate = 100;
	private boolean rightToLeft = false;
	private boolean insertBackgroundImage = false;
	private boolean fitToPageWhenPrinting = false;
	private boolean removeHyperlink = false;
	/**
	 * Defaults to 150 and is written as a plain integer in both outputs.
	 */
	private int imageDPI = 150;
	private boolean repeatPageSectionWhenAllSectionInOneSheet = false;
	@Override
	public ExportType getType() {
		return ExportType.EXCEL;
	}
	public ExcelExportMethod getExportMethod() {
		return exportMethod;
	}
	public void setExportMethod(ExcelExportMethod exportMethod) {
		this.exportMethod = exportMethod;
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
	/**
	 * This is the only getter for insertBackgroundImage, so callers must use this exact name.
	 */
	public boolean isInsertBackgroundImagex() {
		return insertBackgroundImage;
	}
	public void setInsertBackgroundImage(boolean insertBackgroundImage) {
		this.insertBackgroundImage = insertBackgroundImage;
	}
	public boolean isFitToPageWhenPrinting() {
		return fitToPageWhenPrinting;
	}
	public void setFitToPageWhenPrinting(boolean fitToPageWhenPrinting) {
		this.fitToPageWhenPrinting = fitToPageWhenPrinting;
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
	
	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException{
		// Boolean and int fields go in as boxed values.
		JSONObject excel = new JSONObject();
		excel.put("type","excel");
		// Encoded as UTF-8, so a path with spaces or slashes reaches the JSON percent-encoded,
		// while the XML form keeps it raw.
		excel.put("path", URLEncoder.encode(getPath(), "UTF-8"));
		// The enum constants are stored as objects, not strings. How they appear in the JSON text
		// depends on how the JSON library serializes them.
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
		excel.put("fitToPageWhenPrinting", fitToPageWhenPrinting);
		excel.put("removeHyperlink", removeHyperlink);
		excel.put("imageDPI", imageDPI);
		excel.put("repeatPageSectionWhenAllSectionInOneSheet", repeatPageSectionWhenAllSectionInOneSheet);

		return excel;
	}
	
	@Override
	public void toString(StringBuffer sb) {
		// Appends to the caller's buffer instead of returning a string, so several outputs can be
		// built into one document.
		sb.append("<output type='excel'>");
		
		sb.append("<param-list>");
		{
			sb.append("<param name='path'>").append(getPath()).append("</param>");
			// StringBuffer.append(Object) goes through String.valueOf, so the enum's toString text
			// is written.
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
			sb.append("<param name='fitToPageWhenPrinting'>").append(fitToPageWhenPrinting).append("</param>");
			sb.append("<param name='removeHyperlink'>").append(removeHyperlink).append("</param>");
			sb.append("<param name='imageDPI'>").append(imageDPI).append("</param>");
			// The last param, keeping the same order as the JSON keys so the two forms can be
			// compared entry by entry.
			sb.append("<param name='repeatPageSectionWhenAllSectionInOneSheet'>").append(repeatPageSectionWhenAllSectionInOneSheet).append("</param>");
		}		
		sb.append("</param-list>");

		sb.append("</output>");
	}
	
}
