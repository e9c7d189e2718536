/*
 * Sends a report document to the exporter for one output format. One set overload takes the format
 * and file path directly, and only PDF also receives the font folder. Another casts an OOF output
 * description to the subclass matching its type and passes it to the exporter. The third loops
 * over an OOFDocument's outputs in list order and hands each one to the per-output overload. Each
 * overload returns the exporter's String array, and a format not listed in its switch gives null.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.output.OOFOutput;
import com.welnonor.clipreport.oof.output.OOFOutputEForm;
import com.welnonor.clipreport.oof.output.OOFOutputEXCEL;
import com.welnonor.clipreport.oof.output.OOFOutputEXCELOnlyText;
import com.welnonor.clipreport.oof.output.OOFOutputEXCELX;
import com.welnonor.clipreport.oof.output.OOFOutputHTML;
import com.welnonor.clipreport.oof.output.OOFOutputHWP;
import com.welnonor.clipreport.oof.output.OOFOutputJPG;
import com.welnonor.clipreport.oof.output.OOFOutputPDF;
import com.welnonor.clipreport.oof.output.OOFOutputPPT;
import com.welnonor.clipreport.oof.output.OOFOutputPPTX;
import com.welnonor.clipreport.oof.output.OOFOutputRTF;
import com.welnonor.clipreport.oof.output.OOFOutputSVG;
import com.welnonor.clipreport.oof.output.OOFOutputWORDX;

public class GeneratorExport {
	
	/**output정보가 없을 때 짧은 추출**/
	public static String[] set(Document document, ExportType type, String filePath, String fontFolder){
		
		// Of these cases only PDF receives fontFolder; every other format is exported from the
		// document and file path alone.
		switch (type) {
		case EXCEL: return ExporterExcel.export(document, filePath);
		case EXCELX: return ExporterExcelX.export(document, filePath);
		case EXCELOnlyText: return ExporterExcelOnlyText.export(document, filePath);
		case HTML: return ExporterHTML.export(document, filePath);
		case HWP: return ExporterHWP.export(document, filePath);
		case JPG: return ExporterJPG.export(document, filePath);
		case PDF: return ExporterPDF.export(document, filePath, fontFolder);
		case PPT: return ExporterPPT.export(document, filePath);
		case RTF: return ExporterRTF.export(document, filePath);
		case SVG: return ExporterSVG.export(document, filePath);
		case EFORM: return ExporterEForm.export(document, filePath);
		case WORDX: return ExporterWordX.export(document, filePath);
		case PPTX: return ExporterPPTX.export(document, filePath);
		default: return null;
		}		
	}
	

	/**oof파일로 추출**/
	public static String[] set(Document document,OOFDocument oof){
		OOFOutput oofOutput = null;
		int count = oof.getOutputList().size();
		
		// Each output is exported in list order. The arrays the exporters return are not
		// collected, and this overload returns null.
		for(int i=0; i<count; i++){
			oofOutput = (OOFOutput)oof.getOutputList().get(i);
			GeneratorExport.set(document, oofOutput);
		}
		
		return null;
	}
	
	/**oof파일 내용 중 output별로 추출**/
	public static String[] set(Document document,OOFOutput output){
		// Each cast relies on getType() matching the output's runtime class; a mismatch throws
		// ClassCastException. A type not listed falls out of the switch and returns null.
		switch (output.getType()) {
		case EXCEL: return ExporterExcel.export(document, (OOFOutputEXCEL)output);
		case EXCELX: return ExporterExcelX.export(document, (OOFOutputEXCELX)output);
		case EXCELOnlyText: return ExporterExcelOnlyText.export(document, (OOFOutputEXCELOnlyText)output);
		case HTML: return ExporterHTML.export(document, (OOFOutputHTML)output);
		case HWP: return ExporterHWP.export(document, (OOFOutputHWP)output);
		case JPG: return ExporterJPG.export(document, (OOFOutputJPG)output);
		case PDF: return ExporterPDF.export(document, (OOFOutputPDF)output);
		case PPT: return ExporterPPT.export(document, (OOFOutputPPT)output);
		case RTF: return ExporterRTF.export(document, (OOFOutputRTF)output);
		case SVG: return ExporterSVG.export(document, (OOFOutputSVG)output);
		case EFORM: return ExporterEForm.export(document, (OOFOutputEForm)output);
		case WORDX: return ExporterWordX.export(document, (OOFOutputWORDX)output);
		case PPTX: return ExporterPPTX.export(document, (OOFOutputPPTX)output);
		}
		return null;
	}
}
