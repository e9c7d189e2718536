/*
 * Exports a Document as HWP by creating an EngineForHWP and attaching a new default EngineConfig.
 * The call then sets options on the engine and returns the file names from engine.export. The
 * path-only overload sets nothing but the output file name. The OOFOutputHWP overload copies the
 * full set of caller settings through setOption before exporting. Every call builds its own engine
 * and config.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.hwp.EngineForHWP;
import com.welnonor.clipreport.export.option.HWPOption;
import com.welnonor.clipreport.oof.output.OOFOutputHWP;

public class ExporterHWP
{
  /**
   * Export Document to HWP file 
   * @param doc Document
   * @param filePath export path
   * @return exported file names
   */
  public static String[] export(Document doc, String filePath)
  {
    EngineForHWP engine = new EngineForHWP();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    // The output name is the only option set here. Export method, table splitting, margins and
    // every other HWP choice stay at EngineForHWP's defaults.
    engine.getOption().setOutputFilename(filePath);
    
    return engine.export(doc);
  }

  /**
   * Export Document to HWP file 
   * @param doc Document
   * @param outputOption 	OOFOutputHWP option
   * @return exported file names
   */
  public static String[] export(Document doc, OOFOutputHWP outputOption)
  {
    EngineForHWP engine = new EngineForHWP();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    // Options must be copied before engine.export, because the engine reads them during the
    // export.
    setOption(engine.getOption(), outputOption);
    return engine.export(doc);
  }

  /**
   * Copies nineteen settings straight across from OOFOutputHWP to HWPOption, unvalidated,
   * including the export method and the list-table-only switches. Anything not copied here keeps
   * the engine default.
   */
  private static void setOption(HWPOption hwpOption, OOFOutputHWP outputOption)
  {
    hwpOption.setExportMethod(outputOption.getExportMethod());
    hwpOption.setOutputFilename(outputOption.getPath());
    hwpOption.setFixSize(outputOption.isFixSize());
    hwpOption.setAllowOverlay(outputOption.isAllowOverlay());
    hwpOption.setDefaultCharGap(outputOption.getDefaultCharGap());
    hwpOption.setMergeTable(outputOption.isMergeTable());
    hwpOption.setSetPageBottomMarginToZero(outputOption.isSetPageBottomMarginToZero());
    hwpOption.setPageBottomMarginApplicationRate(outputOption.getPageBottomMarginApplicationRate());
    hwpOption.setCharRatio(outputOption.getCharRatio());
    hwpOption.setOutputLikeWord(outputOption.isOutputLikeWord());
    hwpOption.setTableSplitMethod(outputOption.getTableSplitMethod());
    hwpOption.setPutCheckboxIntoCell(outputOption.isPutCheckboxIntoCell());
    hwpOption.setSplitTextByLine(outputOption.isSplitTextByLine());
    hwpOption.setLineSpaceRate(outputOption.getLineSpaceRate());
    hwpOption.setPositionRelTo(outputOption.getPositionRelTo());
    hwpOption.setSplitPageOnListTableOnly(outputOption.isSplitPageOnListTableOnly());
    hwpOption.setInsertPageNumber(outputOption.isInsertPageNumber());
    hwpOption.setMergeAllTablesOnListTableOnly(outputOption.isMergeAllTablesOnListTableOnly());
    hwpOption.setInsertLabelWithTextOnListTableOnly(outputOption.isInsertLabelWithTextOnListTableOnly());
  }
}
