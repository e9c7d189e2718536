/*
 * Exports a Document as HTML by building a new EngineForHTML, attaching a freshly made default
 * EngineConfig, filling the engine's HTMLOption and returning the file names that engine.export
 * reports. The path-only overload fixes its own layout settings, while the OOFOutputHTML overload
 * copies the caller's settings in through setHTMLOption. Each call creates its own engine and
 * config, so exports share no state. The config and the options must be set before export runs.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.enums.HTMLImageExportMethod;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.html.EngineForHTML;
import com.welnonor.clipreport.export.option.HTMLOption;
import com.welnonor.clipreport.oof.output.OOFOutputHTML;

public class ExporterHTML
{
  /**
   * Export Document to HTML file 
   * @param doc Document
   * @param filePath export path
   * @return exported file names
   */
  public static String[] export(Document doc, String filePath)
  {
    EngineForHTML engine = new EngineForHTML();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    // Only the settings on the next seven lines are changed. Merge table, page lines, coordinate
    // rates, encoding and empty-cell tags keep whatever EngineForHTML starts with.
    engine.getOption().setOutputFilename(filePath);
    engine.getOption().setProcessCellLikeShape(true);
    engine.getOption().setKeepPageHeight(true);
    engine.getOption().setTextOverflowHidden(false);
    engine.getOption().setApplyWordBreak(true);
    engine.getOption().setSetTextProperiesToEmptyCell(false);
    // In this overload images are always written as separate files, whatever the engine's default
    // is.
    engine.getOption().setImageExportMethod(HTMLImageExportMethod.AsFile);
    return engine.export(doc);
  }

  /**
   * Export Document to HTML file 
   * @param doc Document
   * @param outputOption OOFOutputHTML
   * @return exported file names
   */
  public static String[] export(Document doc, OOFOutputHTML outputOption)
  {
    EngineForHTML engine = new EngineForHTML();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    // The engine's own option object is filled in place. The OOFOutputHTML object is only read,
    // never handed to the engine.
    setHTMLOption(engine.getOption(), outputOption);
    return engine.export(doc);
  }

  /**
   * Copies thirteen settings one by one from OOFOutputHTML to HTMLOption, with no checks or
   * defaults. A setting added to either class without a line here has no effect on exports that
   * take this route.
   */
  private static void setHTMLOption(HTMLOption htmlOption, OOFOutputHTML outputOption)
  {
    htmlOption.setOutputFilename(outputOption.getPath());
    htmlOption.setImageExportMethod(outputOption.getImageExportMethod());
    htmlOption.setMergeTable(outputOption.isMergeTable());
    htmlOption.setProcessCellLikeShape(outputOption.isProcessCellLikeShape());
    htmlOption.setDisplayPageLine(outputOption.isDisplayPageLine());
    htmlOption.setKeepPageHeight(outputOption.isKeepPageHeight());
    htmlOption.setCoordinateRateForX(outputOption.getCoordinateRateForX());
    htmlOption.setCoordinateRateForY(outputOption.getCoordinateRateForY());
    htmlOption.setApplyWordBreak(outputOption.isApplyWordBreak());
    htmlOption.setEncodingType(outputOption.getEncodingType());
    htmlOption.setSetTextProperiesToEmptyCell(outputOption.isTextProperiesToEmptyCell());
    htmlOption.setTextOverflowHidden(outputOption.isTextOverflowHidden());
    htmlOption.setPutTagIntoEmptyCell(outputOption.isPutTagIntoEmptyCell());
  }
}
