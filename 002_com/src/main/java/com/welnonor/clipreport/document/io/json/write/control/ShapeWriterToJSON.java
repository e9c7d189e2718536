/*
 * Serializes a shape control as a two-element JSON array: the type value followed by one quoted
 * comma-separated string. That string carries the rect edges, the shape, background, outline and
 * visible-option style keys, both visibility flags as 1 or 0, and the page-count condition type.
 * It matches the leading part of a label's packed string.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentShape;

import java.io.IOException;

public class ShapeWriterToJSON{

  public ShapeWriterToJSON(){
  }

  public static void write(StringBuffer writer, DocumentShape control) throws IOException{
    Rect rect = control.getRect();

    // Nothing follows the packed string, so the array closes right after it.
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
    boolean visible = control.isVisible();
    writer.append(visible ? 1 : 0).append(",");
    boolean conditionVisible = control.isConditionVisible();
    writer.append(conditionVisible ? 1 : 0).append(",");
    writer.append(control.getPageCountConditionType()).append("\"");
    writer.append("]");
  }
}
