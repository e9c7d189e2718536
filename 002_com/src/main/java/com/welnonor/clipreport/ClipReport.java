/*
 * Loads an OOF definition from a string or a file path and builds a report Document from it with
 * Engine.buildReport. The get methods return that Document, and the open methods also export it
 * and write it to "document.zip", which is relative to the working directory. The file-based
 * methods call TimeLog.start first and then log after each stage.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.clipreport.common.util.TimeLog;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.io.xml.Writer;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.reader.OOFReader;

import java.io.File;

public class ClipReport {       
	
	public Document getResult(String oof) {
		OOFDocument oofDoc = OOFReader.open(oof, null, false);		
		return Engine.buildReport(oofDoc, "");
	}
	
	public Document getResultFromFile(String oofPath) {
		TimeLog.start();
		OOFDocument oofDoc = OOFReader.open(new File(oofPath), null, false);
		TimeLog.timelog("OOF Create End");
		Document res = Engine.buildReport(oofDoc, "");
		TimeLog.timelog("DOC Create End");
		return res;
	}
	
	public String[] open(String oof, ExportType type, String out) {
		OOFDocument oofDoc = OOFReader.open(oof, null, false);
		Document res = Engine.buildReport(oofDoc, "");
				
		String[] ret = null;
		if(oofDoc.getOutputList().size() > 0) {
			// Outputs declared in the OOF take precedence, and the type and out arguments are used
			// only when that list is empty.
			ret = GeneratorExport.set(res, oofDoc);
		} else {
			ret = GeneratorExport.set(res, type, out, "c:\\windows\\fonts");				
		}
		
		Writer.write(res, "document.zip");
		
		return ret;
	}
	
	public String[] openFromFile(String oofPath) {
		TimeLog.start();
		OOFDocument oofDoc = OOFReader.open(new File(oofPath), null, false);
		TimeLog.timelog("oof Read");
		Document res = Engine.buildReport(oofDoc, "");
		TimeLog.timelog("buildReport");
		String[] ret = null;
		// When no outputs are declared, no export runs and null is returned, but the document is
		// still written.
		if(oofDoc.getOutputList().size() > 0) {
			ret = GeneratorExport.set(res, oofDoc);			
		}
		TimeLog.timelog("export");
		Writer.write(res, "document.zip");
		TimeLog.timelog("save Doc");
		return ret;
	}
	
}
