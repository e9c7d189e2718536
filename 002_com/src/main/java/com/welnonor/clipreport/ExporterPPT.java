package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.ppt.EngineForPPT;
import com.welnonor.clipreport.export.option.PPTOption;
import com.welnonor.clipreport.oof.output.OOFOutputPPT;

/**
 * Static entry points that export a Document to PPT, each on a fresh engine and EngineConfig.
 */
public class ExporterPPT
{
  /**
   * Export Document to PPT file 
   * @param doc Document
   * @param filePath export path
   * @return exported file names
   */
  public static String[] export(Document doc, String filePath)
  {
    EngineForPPT engine = new EngineForPPT();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    // Only the output path is set. Table merging, line spacing and hyperlink handling stay at
    // engine defaults.
    engine.getOption().setOutputFilename(filePath);
    return engine.export(doc);
  }
  /**
   * Export Document to PPT file 
   * @param doc Document
   * @param outputOption OOFOutputPPT
   * @return exported file names
   */
  public static  String[] export(Document doc, OOFOutputPPT outputOption)
  {
    EngineForPPT engine = new EngineForPPT();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    setPPTOption(engine.getOption(), outputOption);
    return engine.export(doc);
  }
  
  
  /**
   * Copies the path and three PPT flags from the output definition.
   */
  private static void setPPTOption(PPTOption pptOption, OOFOutputPPT outputOption)
  {
    pptOption.setOutputFilename(outputOption.getPath());
    pptOption.setMergeTable(outputOption.isMergeTable());
    pptOption.setIgnoreLineSpace(outputOption.isIgnoreLineSpace());
    pptOption.setRemoveHyperlink(outputOption.isRemoveHyperlink());
  }
}
