/*
 * Serializes one label control into a JSON array appended to a shared StringBuffer. The label's
 * type value comes first, then a single quoted comma-separated string packing geometry, style keys
 * and visibility flags, then nested image, text and web-link parts written by sibling writers. The
 * isDRM flag changes the output: the image is suppressed, a DRM text writer is used, and the tail
 * is cut down to an empty accessibility string plus the editable flag instead of the braille
 * fields.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.io.json.write.text.TextInfoWriterToJSON;
import com.welnonor.org.apache.commons.codec.binary.Base64;

import java.io.IOException;
import java.net.URLEncoder;

public class LabelWriterToJSON{

  public LabelWriterToJSON(){
  }

  /**
   * Appends exactly one array and no trailing comma, so the caller places any separator between
   * controls. Non-DRM output has 14 elements and DRM output has 7.
   */
  public static void write(StringBuffer writer, DocumentLabel label, boolean isDRM) throws IOException{
    Rect rect = label.getRect();

    // A missing accessibility text becomes an empty string, so URLEncoder below always receives a
    // string.
    String accessibilityString = label.getAccessibilityString() == null ? "" : label.getAccessibilityString();

    writer.append("[");
    writer.append(label.getType().getValue()).append(",");
    // This opening quote is closed after the page-count condition type. For example, rect
    // 10,20,110,40 with style keys s,b,o,v, visible true, condition visible false and condition
    // type p gives "10,20,110,40,s,b,o,v,1,0,p".
    writer.append("\"").append(rect.left).append(",");
    writer.append(rect.top).append(",");
    writer.append(rect.right).append(",");
    writer.append(rect.bottom).append(",");
    writer.append(label.getShapeStyleKey()).append(",");
    writer.append(label.getBackgroundStyleKey()).append(",");
    writer.append(label.getOutterlineStyleKey()).append(",");
    writer.append(label.getVisibleOptionStyleKey()).append(",");
    boolean visible = label.isVisible();
    writer.append(visible ? 1 : 0).append(",");
    boolean conditionVisible = label.isConditionVisible();
    writer.append(conditionVisible ? 1 : 0).append(",");
    writer.append(label.getPageCountConditionType()).append("\",");
    // Under DRM the image is written as null even when the label has one.
    if(label.getImageInfo() != null && isDRM == false){
        ImageInfoWriterToJSON.write(writer, label.getImageInfo());
        writer.append(",");
    }
    else{
      writer.append("null,");
    }

    if(isDRM) {
      // The DRM text writer also receives the rect height, which the plain writer does not.
      TextInfoWriterToJSON.writeDRM(writer, label.getDetailTextInfo(), rect.getHeight());
    }else{
      TextInfoWriterToJSON.write(writer, label.getDetailTextInfo());
    }
    writer.append(",");
    WebLinkInfoWriterToJSON.write(writer, label.getWebLinkInfo());
    writer.append(",");
    
    // The DRM tail keeps the editable position but blanks the accessibility text and leaves out
    // every braille and barcode field.
    if(isDRM == true){
      writer.append("\"\"");
      writer.append(",");
      writer.append(label.isEditable());
      writer.append("]");
    }
    else{
      // URL-encoding turns quotes, commas and spaces into %XX or '+', so free text cannot break
      // the quoted JSON string.
      writer.append("\"").append(URLEncoder.encode(accessibilityString, "UTF-8")).append("\"");
      writer.append(",");
      writer.append(label.isEditable());
      writer.append(",");
      writer.append(label.getBrailleControl().getBrailleType());
      writer.append(",");
      writer.append("\"").append(URLEncoder.encode(label.getBrailleControl().getBraillePreTitle(), "UTF-8")).append("\"");
      writer.append(",");
      writer.append("\"").append(URLEncoder.encode(label.getBrailleControl().getBrailleFooter(), "UTF-8")).append("\"");
      writer.append(",");
      writer.append(label.getBrailleControl().isBrailleIsPageTitle());
      writer.append(",");
      writer.append("\"").append(URLEncoder.encode(label.getBrailleControl().getBrailleAlternativeText(), "UTF-8")).append("\"");
      writer.append(",");
      // A null braille command is written as an empty string, otherwise as Base64 of its bytes.
      byte[] brailleCommand = label.getBrailleControl().getBrailleCommand();
      if (brailleCommand != null) {
        writer.append("\"").append(Base64.encodeBase64String(brailleCommand)).append("\"");
      } else {
        writer.append("\"\"");
      }
      writer.append(",");
      writer.append(label.isUseVerifyBarcode());
      writer.append("]");
    }
  }
}
