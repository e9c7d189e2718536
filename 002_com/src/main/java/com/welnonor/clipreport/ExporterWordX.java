/*
 * Exports a Document to the WordX format through a new EngineForWordX with a default EngineConfig,
 * and returns the file names from engine.export. The path-only overload sets only the output file.
 * The OOFOutputWORDX overload copies nine settings through setRTFOption, including the export
 * method. Each call works on its own engine and config.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.wordx.EngineForWordX;
import com.welnonor.clipreport.export.option.WordXOption;
import com.welnonor.clipreport.oof.output.OOFOutputWORDX;

public class ExporterWordX
{
  /**
   * Export Document to WordX file 
   * @param doc Document
   * @param filePath export path
   * @return exported file names
   */
  public static String[] export(Document doc, String filePath)
  {
    EngineForWordX engine = new EngineForWordX();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    // Export method, spacing, alignment, table and line-space settings all stay at
    // EngineForWordX's defaults in this overload.
    engine.getOption().setOutputFilename(filePath);
  
    return engine.export(doc);
  }
  /**
   * Export Document to WordX file 
   * @param doc Document
   * @param outputOption OOFOutputWORDX
   * @return exported file names
   */
  public static String[] export(Document doc, OOFOutputWORDX outputOption)
  {
    EngineForWordX engine = new EngineForWordX();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    // Although the helper's name says RTF, it fills the WordXOption that belongs to this engine.
    setRTFOption(engine.getOption(), outputOption);
    
    return engine.export(doc);
  }

  
  /**
   * Copies the output path, export method, character space, equal-align mode, table merging, line
   * splitting, table wrapper, wrapper bottom gap and line-space rate as they are. Fields not
   * listed keep the engine's defaults.
   */
  private static void setRTFOption(WordXOption rtfOption, OOFOutputWORDX outputOption)
  {
    rtfOption.setOutputFilename(outputOption.getPath());
    rtfOption.setExportMethod(outputOption.getExportMethod());
    rtfOption.setDefaultCharSpace(outputOption.getDefaultCharSpace());
    rtfOption.setProcessEqualAlign(outputOption.getProcessEqualAlign());
    rtfOption.setMergeTable(outputOption.isMergeTable());
    rtfOption.setSplitTextByLine(outputOption.isSplitTextByLine());
    rtfOption.setInsertTableWrapper(outputOption.isInsertTableWrapper());
    rtfOption.setTableWrapperBottomGap(outputOption.getTableWrapperBottomGap());
    rtfOption.setLineSpaceRate(outputOption.getLineSpaceRate());
  }
}
