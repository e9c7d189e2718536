/*
 * Exports a Document to Excel through EngineForExcelX, building a new engine with a default
 * EngineConfig on each call. The filename overload sets only the output filename. The
 * OOFOutputEXCELX overload first copies that output's settings onto the engine's option object,
 * then exports.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.excelx.EngineForExcelX;
import com.welnonor.clipreport.export.option.ExcelXOption;
import com.welnonor.clipreport.oof.output.OOFOutputEXCELX;

public class ExporterExcelX {

	public static String[] export(Document document, String outputFilename){
		EngineForExcelX engineForExcel = new EngineForExcelX();
		engineForExcel.setEngineConfig(new EngineConfig());
		engineForExcel.getOption().setOutputFilename(outputFilename);
		
		return engineForExcel.export(document);
	}
	
	public static String[] export(Document document, OOFOutputEXCELX options){
		EngineForExcelX engineForExcel = new EngineForExcelX();
		engineForExcel.setEngineConfig(new EngineConfig());
		setExcelOption(engineForExcel.getOption(),options);
		return engineForExcel.export(document);
	}
	
	/**
	 * Copies fifteen settings one to one, with the OOF path becoming the output filename. Unlike
	 * ExporterExcel, it copies insertBackgroundImage and has no fitToPageWhenPrinting. Any setting
	 * not listed keeps the engine's value.
	 */
	private static void setExcelOption(ExcelXOption options,OOFOutputEXCELX oofExcel){
		options.setOutputFilename(oofExcel.getPath());
		options.setExportMethod(oofExcel.getExportMethod());
		options.setMergeCell(oofExcel.isMergeCell());
		options.setMergeEmptyCell(oofExcel.isMergeEmptyCell());
		options.setCoordinateErrorLimit(oofExcel.getCoordinateErrorLimit());
		options.setPrintingMagnification(oofExcel.getPrintingMagnification());
		options.setSplitCellAtPageSize(oofExcel.isSplitCellAtPageSize());
		options.setProcessGeneralFormat(oofExcel.getProcessGeneralFormat());
		options.setWidthRate(oofExcel.getWidthRate());
		options.setHeightRate(oofExcel.getHeightRate());
		options.setRightToLeft(oofExcel.isRightToLeft());
		options.setInsertBackgroundImage(oofExcel.isInsertBackgroundImage());
		options.setRemoveHyperlink(oofExcel.isRemoveHyperlink());
		options.setImageDPI(oofExcel.getImageDPI());
		options.setRepeatPageSectionWhenAllSectionInOneSheet(oofExcel.isRepeatPageSectionWhenAllSectionInOneSheet());
	}
}
