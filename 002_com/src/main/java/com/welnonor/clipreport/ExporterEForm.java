/*
 * Exports a Document in eform format through a new EngineForEForm with a default EngineConfig on
 * each call, returning its export result. The only setting taken from either argument is the
 * output filename.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.eform.EngineForEForm;
import com.welnonor.clipreport.export.option.EFormOption;
import com.welnonor.clipreport.oof.output.OOFOutputEForm;

public class ExporterEForm {
	public static String[] export(Document document, String outputFilename){
		EngineForEForm engineforEForm = new EngineForEForm();
		engineforEForm.setEngineConfig(new EngineConfig());
		engineforEForm.getOption().setOutputFilename(outputFilename);
		
		return engineforEForm.export(document);
	}
	
	public static String[] export(Document document, OOFOutputEForm options){
		EngineForEForm engineforEForm = new EngineForEForm();
		engineforEForm.setEngineConfig(new EngineConfig());
		setExcelOption(engineforEForm.getOption(),options);
		return engineforEForm.export(document);
	}
	
	private static void setExcelOption(EFormOption options,OOFOutputEForm oofExcel){
		// Only the path is copied, as the output filename, and any other OOFOutputEForm setting
		// never reaches the engine.
		options.setOutputFilename(oofExcel.getPath());
	
	}
}
