/*
 * Exports a Document to Excel through EngineForExcel, building a new engine with a default
 * EngineConfig on each call. The filename overload sets only the output filename and leaves the
 * other options at the engine's values. The OOFOutputEXCEL overload first copies that output's
 * settings field by field onto the engine's option object.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.excel.EngineForExcel;
import com.welnonor.clipreport.export.option.ExcelOption;
import com.welnonor.clipreport.oof.output.OOFOutputEXCEL;

public class ExporterExcel {
	public static String[] export(Document document, String outputFilename){
		EngineForExcel engineForExcel = new EngineForExcel();
		engineForExcel.setEngineConfig(new EngineConfig());
		engineForExcel.getOption().setOutputFilename(outputFilename);
		
		return engineForExcel.export(document);
	}
	
	public static String[] export(Document document, OOFOutputEXCEL options){
		EngineForExcel engineForExcel = new EngineForExcel();
		engineForExcel.setEngineConfig(new EngineConfig());
		setExcelOption(engineForExcel.getOption(),options);
		return engineForExcel.export(document);
	}
	
	/**
	 * Copies fifteen settings one to one, with the OOF path becoming the output filename. A
	 * setting present on OOFOutputEXCEL but not listed here keeps the engine's value.
	 */
	private static void setExcelOption(ExcelOption options,OOFOutputEXCEL oofExcel){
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
		options.setFitToPageWhenPrinting(oofExcel.isFitToPageWhenPrinting());
		options.setRemoveHyperlink(oofExcel.isRemoveHyperlink());
		options.setImageDPI(oofExcel.getImageDPI());
		options.setRepeatPageSectionWhenAllSectionInOneSheet(oofExcel.isRepeatPageSectionWhenAllSectionInOneSheet());
	}
}
