/*
 * Serializes a sign control into a JSON array, and can update page state on the owning document.
 * The array holds the type value, a quoted string of geometry, style keys, pen settings and
 * primary name, an image object, the required flag, the URL-encoded required name and three
 * guide-line values. When a document is given, a required sign also marks the page as having a
 * required control.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.util.ImageData;

import java.io.IOException;
import java.net.URLEncoder;

public class SignWriterToJSON{
  public SignWriterToJSON(){
  }

  public static void write(StringBuffer writer, DocumentSign control, Document document) throws IOException{
    Rect rect = control.getRect();

    writer.append("[");
    writer.append(control.getType().getValue()).append(",");
    writer.append("\"").append(rect.left).append(",");
    writer.append(rect.top).append(",");
    writer.append(rect.right).append(",");
    writer.append(rect.bottom).append(",");
    writer.append(control.getShapeStyleKey()).append(",");
    writer.append(control.getBackgroundStyleKey()).append(",");
    writer.append(control.getOutterlineStyleKey()).append(",");
    writer.append(control.getVisibleOptionStyleKey()).append(",");
    writer.append(control.getPenWidth()).append(",");
    writer.append(control.getPenColor()).append(",");
    // The primary name closes the packed string and is not encoded, so it sits inside the quotes
    // as is.
    writer.append(control.getPrimaryName()).append("\",");
    imageWrite(writer, control.getImage());
    writer.append(",");
    writer.append(control.isNecessaryCheck()).append(",");
    // The required flag is written as a bare true/false via StringBuffer.append(boolean).
    writer.append("\"").append(URLEncoder.encode(control.getNecessaryName(), "UTF-8")).append("\",");
    writer.append(control.getGuideLineColor()).append(",");
    writer.append(control.getGuideLineWidth().getValue()).append(",");
    writer.append(control.getGuideLineStyle().getValue());
    writer.append("]");

    // A null document skips the page bookkeeping, and the JSON output is the same either way.
    if(document != null){
      // The page flag is set only while the document's check flag is still on, and that flag is
      // then cleared. Later required signs therefore do not set the page flag again until
      // something turns the check flag back on.
      if(control.isNecessaryCheck() && document.isNecessaryCtrlCheck()){
        document.setPageNecessaryCtrl(true);
        document.setNecessaryCtrlCheck(false);
      }
    }
  }

  /**
   * Writes the image as an object keyed "a" to "g". Only the real image path is URL-encoded, while
   * the file path and format type are placed inside quotes unchanged.
   */
  private static void imageWrite(StringBuffer writer, ImageData imageData) throws IOException{
    writer.append("{");
    writer.append("\"a\":").append("\"").append(imageData.getFilePath()).append("\",");
    writer.append("\"b\":").append(imageData.getDPIX()).append(",");
    writer.append("\"c\":").append(imageData.getDPIY()).append(",");
    writer.append("\"d\":").append("\"").append(imageData.getFormatType()).append("\",");
    writer.append("\"e\":").append("\"").append(URLEncoder.encode(imageData.getRealImagePath(), "UTF-8")).append("\",");
    writer.append("\"f\":").append(imageData.getImageWidth()).append(",");
    writer.append("\"g\":").append(imageData.getImageHeight());
    writer.append("}");
  }
}
