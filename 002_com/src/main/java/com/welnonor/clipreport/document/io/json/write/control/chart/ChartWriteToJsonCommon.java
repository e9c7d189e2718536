/*
 * Holds the small shared helpers of the chart JSON writers: null tests, and writing rects, points
 * and point lists as json-simple objects with numeric string keys. Each writer leaves its key
 * absent when its input is null.
 */
package com.welnonor.clipreport.document.io.json.write.control.chart;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.awt.Point;
import java.util.ArrayList;

public class ChartWriteToJsonCommon{

  public ChartWriteToJsonCommon(){
  }

  /**
   * For example, a rect with left 10, top 20, right 110 and bottom 40 becomes
   * {"1":10,"2":20,"3":110,"4":40} under the given key.
   */
  public void makeRect(JSONObject node, String key, Rect rect){
    if(isNull(rect)) return;

    JSONObject value = new JSONObject();
    value.put("1", rect.left);
    value.put("2", rect.top);
    value.put("3", rect.right);
    value.put("4", rect.bottom);
    node.put(key, value);
  }

  public boolean isNull(Object obj){
    if(obj == null) return true;
    else return false;
  }

  public boolean isNotNull(Object obj){
    if(obj != null) return true;
    else return false;
  }

  /**
   * Stores the x coordinate under "1" and y under "2", and writes nothing for a null point.
   */
  public void makePoint(JSONObject node, String key, Point point){
    if(isNull(point)) return;
    JSONObject value = new JSONObject();
    value.put("1", point.x);
    value.put("2", point.y);
    node.put(key, value);
  }

  /**
   * Writes a null list as no key and an empty list as []. Each point becomes an {"1":x,"2":y}
   * object in list order.
   */
  public void makePointList(JSONObject node, String key, ArrayList<Point> pointList){
    if(isNull(pointList)) return;

    JSONArray value = new JSONArray();
    for(Point point : pointList){
      JSONObject item = new JSONObject();
      item.put("1", point.x);
      item.put("2", point.y);
      value.add(item);
    }
    node.put(key, value);
  }
}
