/*
 * Exports a Document as PPTX through a new EngineForPPTX that has a new default EngineConfig. It
 * returns the file names from engine.export. The path-only overload sets just the output file. The
 * OOFOutputPPTX overload copies seven settings through setPPTOption before exporting.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.pptx.EngineForPPTX;
import com.welnonor.clipreport.export.option.PPTXOption;
import com.welnonor.clipreport.oof.output.OOFOutputPPTX;

public class ExporterPPTX
{
  /**
   * Export Document to PPTX file 
   * @param doc Document
   * @param filePath export path
   * @return exported file names
   */
  public static String[] export(Document doc, String filePath)
  {
    EngineForPPTX engine = new EngineForPPTX();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    // Table merging, hyperlink removal, line splitting, character gap, line-space rate and
    // checkbox placement keep the engine's defaults here.
    engine.getOption().setOutputFilename(filePath);
    return engine.export(doc);
  }
  /**
   * Export Document to PPTX file 
   * @param doc Document
   * @param outputOption OOFOutputPPTX
   * @return exported file names
   */
  public static  String[] export(Document doc, OOFOutputPPTX outputOption)
  {
    EngineForPPTX engine = new EngineForPPTX();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    setPPTOption(engine.getOption(), outputOption);
    return engine.export(doc);
  }
  
  
  /**
   * Copies each setting unchanged from OOFOutputPPTX into the engine's PPTXOption. A setting that
   * has no line here never reaches the engine.
   */
  private static void setPPTOption(PPTXOption pptxOption, OOFOutputPPTX outputOption)
  {
    pptxOption.setOutputFilename(outputOption.getPath());
    pptxOption.setMergeTable(outputOption.isMergeTable());
    pptxOption.setRemoveHyperlink(outputOption.isRemoveHyperlink());
    pptxOption.setSplitTextByLine(outputOption.isSplitTextByLine());
    pptxOption.setDefaultCharGap(outputOption.getDefaultCharGap());
    pptxOption.setLineSpaceRate(outputOption.getLineSpaceRate());
    pptxOption.setPutCheckboxIntoCell(outputOption.isPutCheckboxIntoCell());
  }
}
