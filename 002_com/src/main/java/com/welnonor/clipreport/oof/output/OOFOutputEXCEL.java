/*
 * Collects the options for an EXCEL export, each with a default set where it is declared. toString
 * serializes them as an output element of type excel. Its param-list carries the inherited path
 * first, then one param per option in a fixed order. Booleans are written as true or false, ints
 * in decimal and enums as their toString text. The setters store values as given, with no range
 * checks.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExcelExportMethod;
import com.welnonor.clipreport.common.enums.ExcelProcessGeneralFormat;
import com.welnonor.clipreport.common.enums.ExportType;

public class OOFOutputEXCEL extends OOFOutput {

	private ExcelExportMethod exportMethod = ExcelExportMethod.PagePerSheet;

	/**
	 * These defaults are what toString writes when no setter is called: merge cells on, empty-cell
	 * merge off, coordinate error limit 10, magnification 100, split at page size on, general
	 * format AsText, width and height rates 100, right-to-left off, background image off,
	 * fit-to-page off, hyperlink removal off, image DPI 150, and page-section repeat off.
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
	/**
	 * Only this class has this option. OOFOutputEXCELX has no matching field or param, so the two
	 * param-lists differ by exactly this entry.
	 */
	private boolean fitToPageWhenPrinting = false;
	private boolean removeHyperlink = false;
	private int imageDPI = 150;
	private boolean repeatPageSectionWhenAllSectionInOneSheet = false;

	/**
	 * Returns EXCEL. OOFOutputEXCELX carries nearly the same options but reports EXCELX.
	 */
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
	 * Reads insertBackgroundImage. Callers must use this exact method name, which differs from the
	 * getter for the same field in OOFOutputEXCELX.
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
	
	/**
	 * Reads repeatPageSectionWhenAllSectionInOneSheet. Its setter names its parameter value rather
	 * than after the field.
	 */
	public boolean isRepeatPageSectionWhenAllSectionInOneSheet(){
		return repeatPageSectionWhenAllSectionInOneSheet;
	}
	
	public void setRepeatPageSectionWhenAllSectionInOneSheet(boolean value){
		repeatPageSectionWhenAllSectionInOneSheet = value;
	}
	/**
	 * Each param name is a literal that matches its field name, so renaming a field leaves the
	 * output unchanged; only editing the literals here changes what the param-list says. The path
	 * comes from the base class and is written before every option.
	 */
	@Override
	public void toString(StringBuffer sb) {
		sb.append("<output type='excel'>");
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
		sb.append("<param name='fitToPageWhenPrinting'>").append(this.fitToPageWhenPrinting).append("</param>");
		sb.append("<param name='removeHyperlink'>").append(this.removeHyperlink).append("</param>");
		sb.append("<param name='imageDPI'>").append(this.imageDPI).append("</param>");
		sb.append("<param name='repeatPageSectionWhenAllSectionInOneSheet'>").append(this.repeatPageSectionWhenAllSectionInOneSheet).append("</param>");
		
		sb.append("</param-list>");
		sb.append("</output>");
	}

}
