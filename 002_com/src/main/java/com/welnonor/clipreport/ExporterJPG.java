/*
 * Renders a Document to JPG through EngineForJPG. There are four public overloads, and they differ
 * only in where the settings and the EngineConfig come from. The options are a bare path with
 * fixed defaults, a caller's JPGOption, a JPGOption plus a caller-supplied config, or an
 * OOFOutputJPG. Every overload fills the engine's own JPGOption field by field and never hands
 * over the caller's object. It then returns the file names reported by engine.export.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.image.EngineForJPG;
import com.welnonor.clipreport.export.option.JPGOption;
import com.welnonor.clipreport.oof.output.OOFOutputJPG;

public class ExporterJPG
{
  /**
   * Export Document to JPG file 
   * @param doc Document
   * @param filePath export path
   * @return exported file names
   */
  public static String[] export(Document doc, String filePath)
  {
    EngineForJPG engine = new EngineForJPG();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    // With only a path, the image is 96 dpi on both axes, quality 100, unrotated and in colour.
    // Doodle pen and memo export are left at the engine's defaults.
    setOptionForDefault(engine.getOption(), filePath);
    return engine.export(doc);
  }

  /**
   * Export Document to JPG file 
   * @param doc Document
   * @param outputOption JPGOption
   * @return exported file names
   */
  public static String[] export(Document doc, JPGOption outputOption)
  {
    EngineForJPG engine = new EngineForJPG();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    // Eight fields are copied from the caller's JPGOption into the engine's option. Other fields
    // the caller set on that object are not carried over.
    engine.getOption().setOutputFilename(outputOption.getOutputFilename());
    engine.getOption().setDpiX(outputOption.getDpiX());
    engine.getOption().setDpiY(outputOption.getDpiY());
    engine.getOption().setQuality(outputOption.getQuality());
    engine.getOption().setRotate90(outputOption.isRotate90());
    engine.getOption().setBlackWhite(outputOption.isBlackWhite());
    engine.getOption().setDoodlePen(outputOption.isDoodlePen());
    engine.getOption().setMemoExport(outputOption.isMemoExport());
    return engine.export(doc);
  }

  /**
   * Export Document to JPG file 
   * @param doc Document
   * @param outputOption JPGOption
   * @param config EngineConfig
   * @return exported file names
   */
  public static String[] export(Document doc, JPGOption outputOption, EngineConfig config)
  {
    // This is the only overload that does not make a new EngineConfig. The caller's config is
    // attached as given, so it can be shared across several exports.
    EngineForJPG engine = new EngineForJPG();
    engine.setEngineConfig(config);
    engine.getOption().setOutputFilename(outputOption.getOutputFilename());
    engine.getOption().setDpiX(outputOption.getDpiX());
    engine.getOption().setDpiY(outputOption.getDpiY());
    engine.getOption().setQuality(outputOption.getQuality());
    engine.getOption().setRotate90(outputOption.isRotate90());
    engine.getOption().setBlackWhite(outputOption.isBlackWhite());
    engine.getOption().setDoodlePen(outputOption.isDoodlePen());
    engine.getOption().setMemoExport(outputOption.isMemoExport());
    return engine.export(doc);
  }

  /**
   * Despite its parameter name, this method fills the engine's option in place. The caller's
   * object is not involved.
   */
  private static void setOptionForDefault(JPGOption outputOption, String filePath)
  {
    outputOption.setOutputFilename(filePath);
    outputOption.setDpiX(96);
    outputOption.setDpiY(96);
    outputOption.setQuality(100);
    outputOption.setRotate90(false);
    outputOption.setBlackWhite(false);
  }

  /**
   * Export Document to JPG file 
   * @param doc Document
   * @param outputOption OOFOutputJPG
   * @return exported file names
   */
  public static String[] export(Document doc, OOFOutputJPG outputOption)
  {
    EngineForJPG engine = new EngineForJPG();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    setOption(engine.getOption(), outputOption);
    return engine.export(doc);
  }

  /**
   * From OOFOutputJPG, the path, both DPI values, quality and rotation are copied. Black-and-white
   * is forced to false whatever the source says, and doodle pen and memo export are not touched.
   */
  private static void setOption(JPGOption jpgOption, OOFOutputJPG outputOption)
  {
    jpgOption.setOutputFilename(outputOption.getPath());
    jpgOption.setDpiX(outputOption.getxDPI());
    jpgOption.setDpiY(outputOption.getyDPI());
    jpgOption.setQuality(outputOption.getQuality());
    jpgOption.setRotate90(outputOption.isRotate90());
    jpgOption.setBlackWhite(false);
  }
}
