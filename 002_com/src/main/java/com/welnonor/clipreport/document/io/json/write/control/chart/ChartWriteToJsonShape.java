/*
 * Converts a list of chart shapes into a JSON array of objects whose keys are the numeric strings
 * "1", "2" and so on. Every object holds the shape's type value under "1". A switch on that type
 * picks one writer method, which puts the shape's fields under fixed keys. Nested parts
 * (background, image, line, rect, points) go to the element and common builders passed to the
 * constructor, and each builder writes into the same object under the key it is given. A shape
 * whose type has no case yields null and is left out of the array.
 */
package com.welnonor.clipreport.document.io.json.write.control.chart;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementBackground;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementImage;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;
import com.welnonor.clipreport.document.control.chart.shape.DocumentChartShape;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeBar;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeCurve;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeCurveArea;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeLine;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePath;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePie;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePoint;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePolygon;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeRectangle;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeText;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.awt.Point;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ChartWriteToJsonShape {
	
	private ChartWriteToJsonCommon commonBuilder;
	private ChartWriteToJsonElement elementBuilder;
	
	/**
	 * Both builders are used by every shape writer and by the null checks, so neither may be null
	 * once makeShapeList runs.
	 */
	public ChartWriteToJsonShape(ChartWriteToJsonElement elementBuilder, ChartWriteToJsonCommon commonBuilder) {
		this.commonBuilder = commonBuilder;
		this.elementBuilder = elementBuilder;
	}

	/**
	 * When the list is null per commonBuilder, the key is not written at all, while an empty list
	 * writes an empty array. List order is kept; for example, three shapes where one has an
	 * unhandled type produce a two-element array. Each element is dereferenced for getType, so
	 * elements must be non-null.
	 */
	public void makeShapeList(JSONObject node, String key, ArrayList<DocumentChartShape> shapeList) {
		if(isNull(shapeList)) return;
		
		JSONArray value = new JSONArray();
		for (DocumentChartShape shape : shapeList) {
			JSONObject json = makeShape(shape);
			if(isNotNull(json)) {
				value.add(json);
			}
		}
		node.put(key, value);
	}

	/**
	 * Each cast relies on the type tag matching the concrete class; a shape whose getType
	 * disagrees with its class throws ClassCastException here.
	 */
	private JSONObject makeShape(DocumentChartShape shape) {
		switch (shape.getType()) {
		case Rectangle:	return makeShapeRectangle((DocumentShapeRectangle)shape);
		case Polygon:	return makeShapePolygon((DocumentShapePolygon)shape);
		case Path:		return makeShapePath((DocumentShapePath)shape);
		case Line:		return makeShapeLine((DocumentShapeLine)shape);
		case Curve:		return makeShapeCurve((DocumentShapeCurve)shape);
		case Bar:		return makeShapeBar((DocumentShapeBar)shape);
		case Point:		return makeShapePoint((DocumentShapePoint)shape);
		case Pie:		return makeShapePie((DocumentShapePie)shape);
		case Text:		return makeShapeText((DocumentShapeText)shape);
		case CurveArea:	return makeShapeCurveArea((DocumentShapeCurveArea)shape);
		default:
			break;
		}
		return null;
	}
	
	/**
	 * Keys "2" to "5" (background, image, outline, rect) follow the same layout as Pie, Polygon,
	 * Rectangle and Text. The keys carry no names, so any reader must use the same numbering for
	 * each shape kind.
	 */
	private JSONObject makeShapeBar(DocumentShapeBar shape){
		JSONObject value = new JSONObject();
		value.put("1", shape.getType().getValue());
		makeBackground(value, "2", shape.getBackground());
		makeImage(value, "3", shape.getBackImage());
		makeLine(value, "4", shape.getOutterline());
		makeRect(value, "5", shape.getRect());
		value.put("6", shape.getBarType().getValue());
		value.put("7", shape.getSideLightness());
		value.put("8", shape.getEdgeLightness());
		value.put("9", shape.getDiagonal3D());
		value.put("10", shape.getDimentionAngle3D());
		value.put("11", shape.getEnable3D());
		value.put("12", shape.getDirect());
		value.put("13", shape.getOrigin());
		value.put("14", shape.getDur());
		return value;
	}
	
	/**
	 * Top and bottom edges each have their own point list and tension, at keys "5"/"6" and
	 * "7"/"8".
	 */
	private JSONObject makeShapeCurveArea(DocumentShapeCurveArea shape){
		JSONObject value = new JSONObject();
		
		value.put("1", shape.getType().getValue());
		makeBackground(value, "2", shape.getBackground());
		makeImage(value, "3", shape.getBackImage());
		makeLine(value, "4", shape.getOutterline());
		makePointList(value, "5", shape.getTopPointList());
		value.put("6", shape.getTopTension());
		makePointList(value, "7", shape.getBottomPointList());
		value.put("8", shape.getBottomTension());
		value.put("9", shape.getLineTopOnly());
		
		return value;
	}
	
	/**
	 * A curve has no fill, so its line sits at "2" rather than at "4" as the outline does in
	 * filled shapes. The same concept can therefore have a different key number in different shape
	 * kinds.
	 */
	private JSONObject makeShapeCurve(DocumentShapeCurve shape){
		JSONObject value = new JSONObject();
		
		value.put("1", shape.getType().getValue());
		makeLine(value, "2", shape.getLine());
		makePointList(value, "3", shape.getPointList());
		value.put("4", shape.getTension());
		
		return value;
	}
	
	/**
	 * Only the line style and the two end points are written.
	 */
	private JSONObject makeShapeLine(DocumentShapeLine shape){
		JSONObject value = new JSONObject();
		value.put("1", shape.getType().getValue());
		makeLine(value, "2", shape.getLine());
		makePoint(value, "3", shape.getStart());
		makePoint(value, "4", shape.getEnd());
		return value;
	}
	
	/**
	 * Uses the filled-shape layout for keys "2" to "4", but puts a point list at "5" where other
	 * shapes put a rect.
	 */
	private JSONObject makeShapePath(DocumentShapePath shape){
		JSONObject value = new JSONObject();
		
		value.put("1", shape.getType().getValue());
		makeBackground(value, "2", shape.getBackground());
		makeImage(value, "3", shape.getBackImage());
		makeLine(value, "4", shape.getOutterline());
		makePointList(value, "5", shape.getPointList());
		
		return value;
	}
	
	/**
	 * Key "5" holds the bounding rect, and the angles, depth, hole width and lightness follow at
	 * keys "6" to "10".
	 */
	private JSONObject makeShapePie(DocumentShapePie shape){
		JSONObject value = new JSONObject();
		
		value.put("1", shape.getType().getValue());
		makeBackground(value, "2", shape.getBackground());
		makeImage(value, "3", shape.getBackImage());
		makeLine(value, "4", shape.getOutterline());
		makeRect(value, "5", shape.getRect());
		value.put("6", shape.getStartAngle());
		value.put("7", shape.getSweepAngle());
		value.put("8", shape.getDepth());
		value.put("9", shape.getHoleWidth());
		value.put("10", shape.getSideLightness());
		
		return value;
	}
	
	/**
	 * The position is a single point at "5", followed by the marker type value and its size.
	 */
	private JSONObject makeShapePoint(DocumentShapePoint shape){
		JSONObject value = new JSONObject();
		
		value.put("1", shape.getType().getValue());
		makeBackground(value, "2", shape.getBackground());
		makeImage(value, "3", shape.getBackImage());
		makeLine(value, "4", shape.getOutterline());
		makePoint(value, "5", shape.getPoint());
		value.put("6", shape.getPointType().getValue());
		value.put("7", shape.getSize());
		return value;
	}
	
	/**
	 * Rect at "5" plus start angle and slice count at "6" and "7".
	 */
	private JSONObject makeShapePolygon(DocumentShapePolygon shape){
		JSONObject value = new JSONObject();
		
		value.put("1", shape.getType().getValue());
		makeBackground(value, "2", shape.getBackground());
		makeImage(value, "3", shape.getBackImage());
		makeLine(value, "4", shape.getOutterline());
		makeRect(value, "5", shape.getRect());
		value.put("6", shape.getStartAngle());
		value.put("7", shape.getSlice());
		
		return value;
	}
	
	private JSONObject makeShapeRectangle(DocumentShapeRectangle shape){
		JSONObject value = new JSONObject();
		
		value.put("1", shape.getType().getValue());
		makeBackground(value, "2", shape.getBackground());
		makeImage(value, "3", shape.getBackImage());
		makeLine(value, "4", shape.getOutterline());
		makeRect(value, "5", shape.getRect());
		value.put("6", shape.getRectangleType().getValue());
		
		return value;
	}
	
	/**
	 * Carries both a rect ("5") and an anchor point ("6") besides the font, option, text and angle
	 * fields.
	 */
	private JSONObject makeShapeText(DocumentShapeText shape){
		JSONObject value = new JSONObject();
		
		value.put("1", shape.getType().getValue());
		makeBackground(value, "2", shape.getBackground());
		makeImage(value, "3", shape.getBackImage());
		makeLine(value, "4", shape.getOutterline());
		makeRect(value, "5", shape.getRect());
		makePoint(value, "6", shape.getPoint());
		value.put("7", shape.getFont());
		value.put("8", shape.getTextOption());
		// The text is form-URL-encoded as UTF-8, so "A b" becomes "A+b" and non-ASCII bytes become
		// %XX escapes. If encoding throws, key "9" is simply absent and the remaining keys are
		// still written.
		try {
			value.put("9", URLEncoder.encode(shape.getText(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		value.put("10", shape.getAngle());
		value.put("11", shape.getAxisIndex());
		value.put("12", shape.getTextType().getValue());
		return value;
	}
	
	/**
	 * These wrappers only forward to the element builder (background, image, line) or the common
	 * builder (rect, point, point list).
	 */
	private void makeBackground(JSONObject value, String key, DocumentElementBackground background) {
		elementBuilder.makeBackground(value, key, background);
	}
	
	private void makeImage(JSONObject value, String key, DocumentElementImage backImage) {
		elementBuilder.makeImage(value, key, backImage);
	}

	private void makeLine(JSONObject value, String key, DocumentElementLine outterline) {
		elementBuilder.makeLine(value, key, outterline);
	}
	
	private void makeRect(JSONObject value, String key, Rect rect) {
		commonBuilder.makeRect(value, key, rect);
	}

	private void makePoint(JSONObject value, String key, Point point) {
		commonBuilder.makePoint(value, key, point);
	}
	
	private void makePointList(JSONObject value, String key, ArrayList<Point> pointList) {
		commonBuilder.makePointList(value, key, pointList);
	}
	
	/**
	 * Null tests go through commonBuilder so that this class and the builders apply the same rule.
	 */
	private boolean isNull(Object obj){
		return commonBuilder.isNull(obj);
	}
	
	private boolean isNotNull(Object obj){
		return commonBuilder.isNotNull(obj);
	}
}
