/*
 * Exports a Document as text-only Excel through EngineForExcelOnlyText, building a new engine with
 * a default EngineConfig on each call. The filename overload sets only the output filename, and
 * the OOF overload also copies the page section method.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.excelonlytext.EngineForExcelOnlyText;
import com.welnonor.clipreport.export.option.ExcelOnlyTextOption;
import com.welnonor.clipreport.oof.output.OOFOutputEXCELOnlyText;

public class ExporterExcelOnlyText {
	public static String[] export(Document document, String outputFilename){
		EngineForExcelOnlyText engineforExcelOnlyText = new EngineForExcelOnlyText();
		engineforExcelOnlyText.setEngineConfig(new EngineConfig());
		engineforExcelOnlyText.getOption().setOutputFilename(outputFilename);
		
		return engineforExcelOnlyText.export(document);
	}
	
	public static String[] export(Document document , OOFOutputEXCELOnlyText options){
		EngineForExcelOnlyText engineforExcelOnlyText = new EngineForExcelOnlyText();
		engineforExcelOnlyText.setEngineConfig(new EngineConfig());
		setExcelOnlyTextOption(engineforExcelOnlyText.getOption(),options);
		return engineforExcelOnlyText.export(document);
		
	}
	
	/**
	 * The OOF path becomes the output filename, and any other OOFOutputEXCELOnlyText setting keeps
	 * the engine's value.
	 */
	private static void setExcelOnlyTextOption(ExcelOnlyTextOption options,OOFOutputEXCELOnlyText oofExcel){
		options.setOutputFilename(oofExcel.getPath());
		options.setOutputPageSectionMethod(oofExcel.getOutputPageSectionMethod());
	}
}
