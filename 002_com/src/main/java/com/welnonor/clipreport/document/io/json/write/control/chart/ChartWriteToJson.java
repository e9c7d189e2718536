/*
 * Builds a chart's JSON as a json-simple object tree whose keys are numeric strings such as "1",
 * "2" and "3". The chart goes down through panel, legend and frames, each frame into series
 * groups, series and series items, and shape lists at each level are handed to a shape builder.
 * One common builder instance is shared by this class, the element builder and the shape builder
 * for null checks and rect and point output. A missing part leaves its key out of the object
 * instead of writing JSON null.
 */
package com.welnonor.clipreport.document.io.json.write.control.chart;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.DocumentChart;
import com.welnonor.clipreport.document.control.chart.DocumentLegend;
import com.welnonor.clipreport.document.control.chart.DocumentPanel;
import com.welnonor.clipreport.document.control.chart.frame.DocumentFrame;
import com.welnonor.clipreport.document.control.chart.frame.DocumentFrameRadarAxis;
import com.welnonor.clipreport.document.control.chart.frame.DocumentFrameXYAxis;
import com.welnonor.clipreport.document.control.chart.series.ChartSeriesType;
import com.welnonor.clipreport.document.control.chart.series.DocumentSeries;
import com.welnonor.clipreport.document.control.chart.series.DocumentSeriesGroup;
import com.welnonor.clipreport.document.control.chart.series.DocumentSeriesItem;
import com.welnonor.clipreport.document.control.chart.shape.DocumentChartShape;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.awt.Point;
import java.util.ArrayList;

public class ChartWriteToJson{
  /**
   * Shared with the element and shape builders, so all three use the same rect, point and
   * null-check logic.
   */
  private ChartWriteToJsonCommon commonBuilder;
  private ChartWriteToJsonElement elementBuilder;
  private ChartWriteToJsonShape shapeBuilder;

  /**
   * The order matters: the element builder needs the common builder, and the shape builder needs
   * both.
   */
  public ChartWriteToJson(){
    commonBuilder = new ChartWriteToJsonCommon();
    elementBuilder = new ChartWriteToJsonElement(commonBuilder);
    shapeBuilder = new ChartWriteToJsonShape(elementBuilder, commonBuilder);
  }

  /**
   * Returns null for a null chart. Otherwise it returns an object with rect "1", panel "2", legend
   * "3" and frame list "4", each present only when the chart supplies it.
   */
  public JSONObject make(DocumentChart chart){
    if(isNull(chart)) return null;

    JSONObject json = new JSONObject();
    makeRect(json, "1", chart.getRect());
    makePanel(json, "2", chart.getPanel());
    makeLegend(json, "3", chart.getLegend());
    makeFrameList(json, "4", chart.getFrameList());

    return json;
  }

  /**
   * The panel's shape-panel list and label list are both shape lists, stored under "2" and "3".
   */
  private void makePanel(JSONObject node, String key, DocumentPanel panel){
    if(isNull(panel)) return;

    JSONObject value = new JSONObject();
    makeRect(value, "1", panel.getRect());
    makeShapeList(value, "2", panel.getShapePanel());
    makeShapeList(value, "3", panel.getLabelList());

    node.put(key, value);
  }

  private void makeLegend(JSONObject node, String key, DocumentLegend legend){
    if(isNull(legend)) return;

    JSONObject value = new JSONObject();
    makeRect(value, "1", legend.getRect());
    makeShapeList(value, "2", legend.getShapeList());

    node.put(key, value);
  }

  /**
   * A null list leaves the key out, while an empty list writes an empty array. Frames keep their
   * list order.
   */
  private void makeFrameList(JSONObject node, String key, ArrayList<DocumentFrame> frameList){
    if(isNull(frameList)) return;

    JSONArray value = new JSONArray();
    for(DocumentFrame frame : frameList){
      JSONObject json = makeFrame(frame);

      if(isNotNull(json)){
        value.add(json);
      }
    }

    node.put(key, value);
  }

  /**
   * The frame type value under "1" is always written. The rect, XY axis, radar axis and series
   * groups are each optional, so a frame may carry either axis, both or neither.
   */
  private JSONObject makeFrame(DocumentFrame frame){
    JSONObject value = new JSONObject(); // Object 작성

    value.put("1", frame.getType().getValue());
    makeRect(value, "2", frame.getRect());
    makeFrameXYAxis(value, "3", frame.getXyAxis());
    makeFrameRadar(value, "4", frame.getRadarAxis());
    makeSeriesGroupList(value, "5", frame.getSeriesGroupList());

    return value;
  }

  /**
   * The wall shapes and axis shapes are stored apart under "1" and "2", and the vertical value
   * goes under "3" as returned by the getter.
   */
  private void makeFrameXYAxis(JSONObject node, String key, DocumentFrameXYAxis xyAxis){
    if(isNull(xyAxis)) return;

    JSONObject value = new JSONObject();
    makeShapeList(value, "1", xyAxis.getShapeListWall());
    makeShapeList(value, "2", xyAxis.getShapeListAxis());
    value.put("3", xyAxis.getVertical());

    node.put(key, value);
  }

  private void makeFrameRadar(JSONObject node, String key, DocumentFrameRadarAxis radarAxis){
    if(isNull(radarAxis)) return;

    JSONObject value = new JSONObject();
    makeShapeList(value, "1", radarAxis.getShapeList());

    node.put(key, value);
  }

  /**
   * Follows the same rule as the frame list: a null list leaves key "5" out, and an empty list
   * gives [].
   */
  private void makeSeriesGroupList(JSONObject node, String key, ArrayList<DocumentSeriesGroup> seriesGroupList){
    if(isNull(seriesGroupList)) return;

    JSONArray value = new JSONArray();
    for(DocumentSeriesGroup seriesGroup : seriesGroupList){
      JSONObject json = makeSeriesGroup(seriesGroup);

      if(isNotNull(json)){
        value.add(json);
      }
    }

    node.put(key, value);
  }

  /**
   * The front and back spaces are rects written under "2" and "3", each only when non-null.
   */
  private JSONObject makeSeriesGroup(DocumentSeriesGroup seriesGroup){
    JSONObject value = new JSONObject(); // Object 작성

    makeSeriesList(value, "1", seriesGroup.getSeriesList());
    makeRect(value, "2", seriesGroup.getFrontSpace());
    makeRect(value, "3", seriesGroup.getBackSpace());

    return value;
  }

  private void makeSeriesList(JSONObject node, String key, ArrayList<DocumentSeries> seriesList){
    if(isNull(seriesList)) return;

    JSONArray value = new JSONArray();
    for(DocumentSeries series : seriesList){
      JSONObject json = makeSeries(series);

      if(isNotNull(json)){
        value.add(json);
      }
    }

    node.put(key, value);
  }

  /**
   * The series type appears twice: as its numeric value under "1" and as a lowercase name under
   * "3". For example, a Pie series gives "1": its type value and "3": "pie".
   */
  private JSONObject makeSeries(DocumentSeries series){
    JSONObject value = new JSONObject();

    value.put("1", series.getType().getValue());
    makeSeriesItemList(value, "2", series.getSeriesItemList());
    value.put("3", seriesTypeName(series)); // typeName

    return value;
  }

  /**
   * Maps the nine listed types to lowercase names and gives an empty string for any other type.
   */
  private String seriesTypeName(DocumentSeries series){
    ChartSeriesType type = series.getType();
    switch(type){
      case Bar:
        return "bar";
      case Line:
        return "line";
      case Area:
        return "area";
      case Pie:
        return "pie";
      case Point:
        return "point";
      case Bubble:
        return "bubble";
      case Radar:
        return "radar";
      case Donut:
        return "donut";
      case Curve:
        return "curve";
      default:
        return "";
    }
  }

  private void makeSeriesItemList(JSONObject node, String key, ArrayList<DocumentSeriesItem> seriesItemList){
    if(isNull(seriesItemList)) return;

    JSONArray value = new JSONArray();
    for(DocumentSeriesItem seriesItem : seriesItemList){
      JSONObject json = makeSeriesItem(seriesItem);

      if(isNotNull(json)){
        value.add(json);
      }
    }

    node.put(key, value);
  }

  /**
   * A series item has its own rect and anchor point plus three shape lists, for body shapes, point
   * shapes and marks.
   */
  private JSONObject makeSeriesItem(DocumentSeriesItem seriesItem){
    JSONObject value = new JSONObject();

    makeRect(value, "1", seriesItem.getRect());
    makePoint(value, "2", seriesItem.getPoint());
    makeShapeList(value, "3", seriesItem.getShapeList());
    makeShapeList(value, "4", seriesItem.getPointList()); // 4. PointList
    makeShapeList(value, "5", seriesItem.getMarkList()); // 5. MarkList

    return value;
  }

  /**
   * These delegates keep the call sites short and route every null check and rect or point write
   * through the shared common builder.
   */
  private boolean isNull(Object obj){
    return commonBuilder.isNull(obj);
  }

  private boolean isNotNull(Object obj){
    return commonBuilder.isNotNull(obj);
  }

  private void makeRect(JSONObject node, String key, Rect rect){
    commonBuilder.makeRect(node, key, rect);
  }

  private void makePoint(JSONObject node, String key, Point point){
    commonBuilder.makePoint(node, key, point);
  }

  /**
   * Shape lists are written by the shape builder, which was built with the same element and common
   * builders.
   */
  private void makeShapeList(JSONObject node, String key, ArrayList<DocumentChartShape> shapeList){
    shapeBuilder.makeShapeList(node, key, shapeList);
  }
}
