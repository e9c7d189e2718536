/*
 * Collects the options for an EXCELX export, each with a default set where it is declared.
 * toString serializes them as an output element of type excelx. Its param-list carries the
 * inherited path, then one param per option in a fixed order. The option set and defaults match
 * OOFOutputEXCEL except that fitToPageWhenPrinting is absent here. Values are written as stored:
 * booleans as true or false, ints in decimal and enums as their toString text.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExcelExportMethod;
import com.welnonor.clipreport.common.enums.ExcelProcessGeneralFormat;
import com.welnonor.clipreport.common.enums.ExportType;

public class OOFOutputEXCELX extends OOFOutput {

	private ExcelExportMethod exportMethod = ExcelExportMethod.PagePerSheet;

	/**
	 * Until a setter runs, toString writes these defaults: merge cells on, empty-cell merge off,
	 * coordinate error limit 10, magnification 100, split at page size on, general format AsText,
	 * width and height rates 100, right-to-left off, background image off, hyperlink removal off,
	 * image DPI 150, and page-section repeat off.
	 */
	private boolean mergeCell = true;
	private boolean mergeEmptyCell = false;
	private int coordinateErrorLimit = 10;
	private int printingMagnification = 100;
	private boolean splitCellAtPageSize = true;
	private ExcelProcessGeneralFormat processGeneralFormat = ExcelProcessGeneralFormat.AsText;
	private int widthRate = 100;
	private int heightRate = 100;
	private boolean rightToLeft = false;
	private boolean insertBackgroundImage = false;
	private boolean removeHyperlink = false;
	private int imageDPI = 150;
	private boolean repeatPageSectionWhenAllSectionInOneSheet = false;

	/**
	 * Returns EXCELX, which is what separates this class's output settings from the nearly
	 * identical EXCEL ones.
	 */
	@Override
	public ExportType getType() {
		return ExportType.EXCELX;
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
	 * Reads insertBackgroundImage under the plain name; the EXCEL output class uses a different
	 * getter name for the same field.
	 */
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
	
	public boolean isRepeatPageSectionWhenAllSectionInOneSheet(){
		return repeatPageSectionWhenAllSectionInOneSheet;
	}
	
	public void setRepeatPageSectionWhenAllSectionInOneSheet(boolean value){
		repeatPageSectionWhenAllSectionInOneSheet = value;
	}

	/**
	 * Uses the same param order as the EXCEL output, minus fitToPageWhenPrinting. The names are
	 * literals, so they must be edited here to change the output.
	 */
	@Override
	public void toString(StringBuffer sb) {
		sb.append("<output type='excelx'>");
		sb.append("<param-list>");

		sb.append("<param name='path'>").append(getPath()).append("</param>");
		sb.append("<param name='exportMethod'>").append(this.exportMethod).append("</param>");
		sb.append("<param name='mergeCell'>").append(this.mergeCell).append("</param>");
		sb.append("<param name='mergeEmptyCell'>").append(this.mergeEmptyCell).append("</param>");
		sb.append("<param name='coordinateErrorLimit'>").append(this.coordinateErrorLimit).append("</param>");
		sb.append("<param name='printingMagnification'>").append(this.printingMagnification).append("</param>");
		sb.append("<param name='splitCellAtPageSize'>").append(this.splitCellAtPageSize).append("</param>");
		sb.append("<param name='processGeneralFormat'>").append(this.processGeneralFormat).append("</param>");
		sb.append("<param name='widthRate'>").append(this.widthRate).append("</param>");
		sb.append("<param name='heightRate'>").append(this.heightRate).append("</param>");
		sb.append("<param name='rightToLeft'>").append(this.rightToLeft).append("</param>");
		sb.append("<param name='insertBackgroundImage'>").append(this.insertBackgroundImage).append("</param>");
		sb.append("<param name='removeHyperlink'>").append(this.removeHyperlink).append("</param>");
		sb.append("<param name='imageDPI'>").append(this.imageDPI).append("</param>");
		sb.append("<param name='repeatPageSectionWhenAllSectionInOneSheet'>").append(this.repeatPageSectionWhenAllSectionInOneSheet).append("</param>");
		
		
		sb.append("</param-list>");
		sb.append("</output>");
	}
}
