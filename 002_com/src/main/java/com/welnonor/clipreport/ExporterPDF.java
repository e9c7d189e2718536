package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.export.option.PDFOption;
import com.welnonor.clipreport.oof.output.OOFOutputPDF;

public class ExporterPDF
{
  /**
   * Export Document to PDF file 
   * @param doc Document
   * @param filePath export path
   * @param fontRootFolder font folder path
   * @return exported file names
   */
  public static String[] export(Document doc, String filePath, String fontRootFolder)
  {
    // The font folder goes to the engine constructor, before the config and any option are set.
    EngineForPDFIText engine = new EngineForPDFIText(fontRootFolder);
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    // Only the output path is set. Passwords, copy count and rendering flags stay at engine
    // defaults.
    engine.getOption().setOutputFilename(filePath);
    return engine.export(doc);
  }
  /**
   * Export Document to PDF file 
   * @param doc Document
   * @param outputOption OOFOutputPDF
   * @return exported file names
   */
  public static String[] export(Document doc, OOFOutputPDF outputOption)
  {
    EngineForPDFIText engine = new EngineForPDFIText(outputOption.getFontFolder());
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    setOption(engine.getOption(), outputOption);
    return engine.export(doc);
  }
  
  
  /**
   * Copies the path, both passwords, copy count and three rendering flags. The font folder is not
   * among them because it was already given to the engine.
   */
  private static void setOption(PDFOption pdfOption, OOFOutputPDF outputOption)
  {
    pdfOption.setOutputFilename(outputOption.getPath());
    pdfOption.setUserPassword(outputOption.getUserPassword());
    pdfOption.setOwnerPassword(outputOption.getOwnerPassword());
    pdfOption.setNumCopies(outputOption.getNumCopies());
    pdfOption.setTextToImage(outputOption.isTextToImage());
    pdfOption.setImportOriginImage(outputOption.isImportOriginImage());
    pdfOption.setDrawDashedLineDirectly(outputOption.isDrawDashedLineDirectly());
  }
}
