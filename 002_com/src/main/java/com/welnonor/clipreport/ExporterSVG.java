/*
 * Renders a Document to SVG through EngineForSVG with a new default EngineConfig and returns the
 * file names from engine.export. The path-only overload applies fixed defaults through
 * setOptionForDefault. The OOFOutputSVG overload copies the caller's values through setOption.
 * Both fill the engine's own SVGOption before export.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.image.EngineForSVG;
import com.welnonor.clipreport.export.option.SVGOption;
import com.welnonor.clipreport.oof.output.OOFOutputSVG;

public class ExporterSVG
{
  /**
   * Export Document to SVG file 
   * @param doc Document
   * @param filePath export path
   * @return exported file names
   */
  public static String[] export(Document doc, String filePath)
  {
    EngineForSVG engine = new EngineForSVG();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    // With only a path, the output is 96 dpi on both axes, unrotated and in colour.
    setOptionForDefault(engine.getOption(), filePath);
    return engine.export(doc);
  }

  /**
   * The parameter called outputOption is the engine's SVGOption, which is filled in place.
   */
  private static void setOptionForDefault(SVGOption outputOption, String filePath)
  {
    outputOption.setOutputFilename(filePath);
    outputOption.setDpiX(96);
    outputOption.setDpiY(96);
    outputOption.setRotate90(false);
    outputOption.setBlackWhite(false);
  }

  /**
   * Export Document to SVG file 
   * @param doc Document
   * @param outputOption OOFOutputSVG
   * @return exported file names
   */
  public static String[] export(Document doc, OOFOutputSVG outputOption)
  {
    EngineForSVG engine = new EngineForSVG();
    EngineConfig config = new EngineConfig();
    engine.setEngineConfig(config);
    setOption(engine.getOption(), outputOption);
    return engine.export(doc);
  }
  
  /**
   * From OOFOutputSVG, the path, both DPI values and rotation are copied. Black-and-white is
   * always set to false, so the OOFOutputSVG route never produces monochrome output.
   */
  private static void setOption(SVGOption svgOption, OOFOutputSVG outputOption)
  {
    svgOption.setOutputFilename(outputOption.getPath());
    svgOption.setDpiX(outputOption.getxDPI());
    svgOption.setDpiY(outputOption.getyDPI());
    svgOption.setRotate90(outputOption.isRotate90());
    svgOption.setBlackWhite(false);
  }
  
}
