/*
 * Exports a Document as RTF by building an EngineForRTF with a new default EngineConfig and
 * returning the file names from engine.export. The path-only overload sets just the output file.
 * The OOFOutputRTF overload copies ten settings through setRTFOption before exporting. No engine
 * or config is reused between calls.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.rtf.EngineForRTF;
import com.welnonor.clipreport.export.option.RTFOption;
import com.welnonor.clipreport.oof.output.OOFOutputRTF;

public class ExporterRTF
{
  /**
   * Export Document to RTF file 
   * @param doc Document
   * @param filePath export path
   * @return exported file names
   */
  public static  String[] export(Document doc, String filePath)
  {
    
    EngineForRTF engine = new EngineForRTF();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    // Only the file name changes. Character spacing, equal alignment, table wrapper, unicode
    // handling and row-height sorting keep EngineForRTF's defaults.
    engine.getOption().setOutputFilename(filePath);
    return engine.export(doc);
  }
  /**
   * Export Document to RTF file 
   * @param doc Document
   * @param outputOption OOFOutputRTF
   * @return exported file names
   */
  public static   String[] export(Document doc, OOFOutputRTF outputOption)
  {
    
    EngineForRTF engine = new EngineForRTF();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    setRTFOption(engine.getOption(), outputOption);
    return engine.export(doc);
  }

  
  /**
   * Copies values straight across without checks. For example, the table wrapper bottom gap is
   * passed on even when the insert-table-wrapper setting is false, and what the engine then does
   * with it is up to the engine.
   */
  private static void setRTFOption(RTFOption rtfOption, OOFOutputRTF outputOption)
  {
    rtfOption.setOutputFilename(outputOption.getPath());
    rtfOption.setDefaultCharSpace(outputOption.getDefaultCharSpace());
    rtfOption.setProcessEqualAlign(outputOption.getProcessEqualAlign());
    rtfOption.setMergeTable(outputOption.isMergeTable());
    rtfOption.setSplitTextByLine(outputOption.isSplitTextByLine());
    rtfOption.setProcessAsUnicode(outputOption.isProcessAsUnicode());
    rtfOption.setInsertTableWrapper(outputOption.isInsertTableWrapper());
    rtfOption.setTableWrapperBottomGap(outputOption.getTableWrapperBottomGap());
    rtfOption.setFitShapeToText(outputOption.isFitShapeToText());
    rtfOption.setTableRowHeightSort(outputOption.getTableRowHeightSort());
  }
}
