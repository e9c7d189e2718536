/*
 * Routes a report document to the exporter for one output format and returns that exporter's
 * result. The first set picks the exporter by an ExportType plus a destination path. The third
 * picks it by an OOFOutput whose own type chooses both the exporter and the settings class it is
 * cast to. The second runs the third for each output listed in an OOFDocument. Types with no case
 * return null.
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
import com.welnonor.clipreport.oof.output.OOFOutputPNG;
import com.welnonor.clipreport.oof.output.OOFOutputPPT;
import com.welnonor.clipreport.oof.output.OOFOutputPPTX;
import com.welnonor.clipreport.oof.output.OOFOutputRTF;
import com.welnonor.clipreport.oof.output.OOFOutputSVG;
import com.welnonor.clipreport.oof.output.OOFOutputWORDX;

public class GeneratorExport {
    /**
     * Only the PDF case uses resourcePath; the other exporters get just the document and
     * outputPath.
     */
    public static String[] set(Document doc, ExportType type, String outputPath, String resourcePath) {
        switch (type) {
            case EXCEL:
                return ExporterExcel.export(doc, outputPath);
            case EXCELX:
                return ExporterExcelX.export(doc, outputPath);
            case EXCELOnlyText:
                return ExporterExcelOnlyText.export(doc, outputPath);
            case HTML:
                return ExporterHTML.export(doc, outputPath);
            case HWP:
                return ExporterHWP.export(doc, outputPath);
            case JPG:
                return ExporterJPG.export(doc, outputPath);
            case PDF:
                return ExporterPDF.export(doc, outputPath, resourcePath);
            case PPT:
                return ExporterPPT.export(doc, outputPath);
            case RTF:
                return ExporterRTF.export(doc, outputPath);
            case SVG:
                return ExporterSVG.export(doc, outputPath);
            case EFORM:
                return ExporterEForm.export(doc, outputPath);
            case WORDX:
                return ExporterWordX.export(doc, outputPath);
            case PPTX:
                return ExporterPPTX.export(doc, outputPath);
            // PNG has no case in this overload, so it and any other unlisted type return null; PNG
            // is exported only through the OOFOutput overload.
            default:
                break;
        }
        return null;
    }

    /**
     * Outputs run in list order; each result array is discarded and this overload always returns
     * null, so callers get no paths back.
     */
    public static String[] set(Document doc, OOFDocument outputDoc) {
        int size = outputDoc.getOutputList().size();
        // The size is read once before the loop, while the list itself is fetched again on each
        // pass.
        for (int i = 0; i < size; ++i) {
            set(doc, outputDoc.getOutputList().get(i));
        }
        return null;
    }

    /**
     * Each case casts output to the class matching its reported type, so an output whose getType
     * disagrees with its class throws ClassCastException.
     */
    public static String[] set(Document doc, OOFOutput output) {
        switch (output.getType()) {
            case EXCEL:
                return ExporterExcel.export(doc, (OOFOutputEXCEL) output);
            case EXCELX:
                return ExporterExcelX.export(doc, (OOFOutputEXCELX) output);
            case EXCELOnlyText:
                return ExporterExcelOnlyText.export(doc, (OOFOutputEXCELOnlyText) output);
            case HTML:
                return ExporterHTML.export(doc, (OOFOutputHTML) output);
            case HWP:
                return ExporterHWP.export(doc, (OOFOutputHWP) output);
            case JPG:
                return ExporterJPG.export(doc, (OOFOutputJPG) output);
            case PNG:
                return ExporterPNG.export(doc, (OOFOutputPNG) output);
            case PDF:
                // This PDF path takes its settings from the OOFOutputPDF object and has no
                // separate resource path argument.
                return ExporterPDF.export(doc, (OOFOutputPDF) output);
            case PPT:
                return ExporterPPT.export(doc, (OOFOutputPPT) output);
            case RTF:
                return ExporterRTF.export(doc, (OOFOutputRTF) output);
            case SVG:
                return ExporterSVG.export(doc, (OOFOutputSVG) output);
            case EFORM:
                return ExporterEForm.export(doc, (OOFOutputEForm) output);
            case WORDX:
                return ExporterWordX.export(doc, (OOFOutputWORDX) output);
            case PPTX:
                return ExporterPPTX.export(doc, (OOFOutputPPTX) output);
            // Unhandled types fall through to null, as in the path-based overload.
            default:
                break;
        }
        return null;
    }
}
