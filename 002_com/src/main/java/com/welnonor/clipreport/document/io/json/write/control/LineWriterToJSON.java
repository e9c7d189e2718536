/*
 * Serializes a line control as a two-element JSON array: its type value, then one quoted string
 * holding the rect edges, the line style key, the visible-option style key, visible and
 * condition-visible flags as 1/0, and the page-count condition type.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentLine;

import java.io.IOException;

public class LineWriterToJSON{

  public LineWriterToJSON(){
  }

  public static void write(StringBuffer writer, DocumentLine control) throws IOException{
    Rect rect = control.getRect();

    writer.append("[");
    writer.append(control.getType().getValue()).append(",");
    // Unlike labels and shapes, a line has no shape, background or outline key, so this string has
    // nine comma-separated parts.
    writer.append("\"").append(rect.left).append(",");
    writer.append(rect.top).append(",");
    writer.append(rect.right).append(",");
    writer.append(rect.bottom).append(",");
    writer.append(control.getLineStyleKey()).append(",");
    writer.append(control.getVisibleOptionStyleKey()).append(",");
    boolean visible = control.isVisible();
    writer.append(visible ? 1 : 0).append(",");
    boolean conditionVisible = control.isConditionVisible();
    writer.append(conditionVisible ? 1 : 0).append(",");
    writer.append(control.getPageCountConditionType()).append("\"");
    writer.append("]");
  }
}
