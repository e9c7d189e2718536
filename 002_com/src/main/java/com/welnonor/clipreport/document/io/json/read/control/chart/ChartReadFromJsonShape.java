/*
 * Turns a chart's JSON shape array into typed drawing shapes. makeShapeList walks the array in
 * order and hands each entry to makeShape, which reads the numeric type code under key "1" and
 * dispatches to one builder per shape kind. Each builder reads its fields from fixed numeric
 * string keys. Nested background, image and line objects go to the element builder, while points,
 * rectangles and scalar values go to the common builder; both builders are supplied at
 * construction. Most filled shapes share one layout for keys "2" to "4" (background, back image,
 * outline), while line and curve shapes use "2" for their stroke.
 */
package com.welnonor.clipreport.document.io.json.read.control.chart;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementBackground;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementImage;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;
import com.welnonor.clipreport.document.control.chart.shape.ChartShapeTextType;
import com.welnonor.clipreport.document.control.chart.shape.ChartShapeType;
import com.welnonor.clipreport.document.control.chart.shape.DocumentChartShape;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeBar;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeBarType;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeCurve;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeCurveArea;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeLine;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePath;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePie;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePoint;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePointType;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePolygon;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeRectangle;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeRectangleType;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeText;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.awt.Point;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class ChartReadFromJsonShape {
	public ChartReadFromJsonShape(ChartReadFromJsonElement elementBuilder, ChartReadFromJsonCommon commonBuilder) {
		this.commonBuilder = commonBuilder;
		this.elementBuilder = elementBuilder;
	}
	/**
	 * Handles scalar lookups, points, rectangles and the null test for every shape builder in this
	 * class.
	 */
	private ChartReadFromJsonCommon commonBuilder;
	/**
	 * Builds the nested background, image and line sub-objects that most shapes carry.
	 */
	private ChartReadFromJsonElement elementBuilder;
	
	public ArrayList<DocumentChartShape> makeShapeList(JSONObject jsonChart, String key) {
		JSONArray jsonShapeList = (JSONArray) jsonChart.get(key);
		
		// A missing or null-flagged array yields null rather than an empty list, so callers must
		// tell "no shapes" apart from an empty array, which returns an empty list.
		if(isNull(jsonShapeList)) return null;
		
		ArrayList<DocumentChartShape> shapeList = new ArrayList<DocumentChartShape>();
		for(int i=0; i<jsonShapeList.size(); i++) {
			// Entries must be JSON objects; order is kept, so result index i matches array index
			// i, including any null returned by makeShape.
			JSONObject jsonShape = (JSONObject) jsonShapeList.get(i);
			DocumentChartShape shape = makeShape(jsonShape);
			shapeList.add(shape);
		}
		
		return shapeList;
	}

	private DocumentChartShape makeShape(JSONObject jsonObj) {
		// Key "1" holds the short type code that selects the concrete shape class.
		short shapeKey = getShort(jsonObj,"1");
		ChartShapeType shapeType = ChartShapeType.valueOf(shapeKey);
		switch(shapeType) {
		case Rectangle : return makeShapeRectangle(jsonObj);
		case Polygon: return makeShapePolygon(jsonObj);
		case Path:return makeShapePath(jsonObj);
		case Line:return makeShapeLine(jsonObj);
		case Curve:return makeShapeCurve(jsonObj);
		case Bar:return makeShapeBar(jsonObj);
		case Point:return makeShapePoint(jsonObj);
		case Pie:return makeShapePie(jsonObj);
		case Text:return makeShapeText(jsonObj);
		case CurveArea:return makeShapeCurveArea(jsonObj);
		}
		// Reached only for a type constant with no case above; makeShapeList adds this null to its
		// list unchanged.
		return null;
	}
	
	private DocumentChartShape makeShapeCurveArea(JSONObject jsonObj) {
		DocumentShapeCurveArea shape = new DocumentShapeCurveArea();

		// Keys "2" to "4" follow the filled-shape layout; each result may be null when its
		// sub-object is absent.
		shape.setBackground(makeBackground(jsonObj,"2"));
		shape.setBackImage(makeImage(jsonObj,"3"));
		shape.setOutterline(makeLine(jsonObj,"4"));
		// The area lies between two curves: keys "5" and "6" give the top point list and its
		// tension, and keys "7" and "8" give the bottom ones.
		shape.setTopPointList(makePointList(jsonObj,"5"));
		shape.setTopTension(getFloat(jsonObj,"6"));
		shape.setBottomPointList(makePointList(jsonObj,"7"));
		shape.setBottomTension(getFloat(jsonObj,"8"));
		shape.setLineTopOnly(getBool(jsonObj,"9"));

		return shape;
	}

	private DocumentChartShape makeShapeBar(JSONObject jsonObj) {

		DocumentShapeBar shape = new DocumentShapeBar();

		shape.setBackground(makeBackground(jsonObj,"2"));
		shape.setBackImage(makeImage(jsonObj,"3"));
		shape.setOutterline(makeLine(jsonObj,"4"));
		shape.setRect(makeRect(jsonObj,"5"));
		// The bar style is stored as a short code and mapped to its enum here; keys "9" to "11"
		// then carry the three 3D settings.
		shape.setBarType(DocumentShapeBarType.valueOf(getShort(jsonObj,"6")));
		shape.setSideLightness(getFloat(jsonObj,"7"));
		shape.setEdgeLightness(getFloat(jsonObj,"8"));
		shape.setDiagonal3D(getDouble(jsonObj,"9"));
		shape.setDimentionAngle3D(getInt(jsonObj,"10"));
		shape.setEnable3D(getBool(jsonObj,"11"));
		shape.setDirect(getInt(jsonObj,"12"));
		shape.setOrigin(getInt(jsonObj,"13"));
		shape.setDur(getDouble(jsonObj,"14"));

		return shape;
	}

	private DocumentChartShape makeShapeCurve(JSONObject jsonObj) {
		DocumentShapeCurve shape = new DocumentShapeCurve();
		// Curves have no fill, so key "2" is the stroke line rather than a background.
		shape.setLine(makeLine(jsonObj,"2"));
		shape.setPointList(makePointList(jsonObj,"3"));
		shape.setTension(getFloat(jsonObj,"4"));
		return shape;
	}

	private DocumentChartShape makeShapeLine(JSONObject jsonObj) {
		DocumentShapeLine shape = new DocumentShapeLine();
		shape.setLine(makeLine(jsonObj,"2"));
		// Start and end are read as separate point objects under keys "3" and "4".
		shape.setStart(makePoint(jsonObj,"3"));
		shape.setEnd(makePoint(jsonObj,"4"));
		return shape;
	}

	private DocumentChartShape makeShapePath(JSONObject jsonObj) {
		DocumentShapePath shape = new DocumentShapePath();
		shape.setBackground(makeBackground(jsonObj,"2"));
		shape.setBackImage(makeImage(jsonObj,"3"));
		shape.setOutterline(makeLine(jsonObj,"4"));
		shape.setPointList(makePointList(jsonObj,"5"));
		return shape;
	}

	private DocumentChartShape makeShapePie(JSONObject jsonObj) {
		DocumentShapePie shape = new DocumentShapePie();
		shape.setBackground(makeBackground(jsonObj,"2"));
		shape.setBackImage(makeImage(jsonObj,"3"));
		shape.setOutterline(makeLine(jsonObj,"4"));
		shape.setRect(makeRect(jsonObj,"5"));
		// Pie angles are read as doubles, whereas the polygon builder reads its start angle as an
		// int.
		shape.setStartAngle(getDouble(jsonObj,"6"));
		shape.setSweepAngle(getDouble(jsonObj,"7"));
		shape.setDepth(getInt(jsonObj,"8"));
		shape.setHoleWidth(getInt(jsonObj,"9"));
		shape.setSideLightness(getFloat(jsonObj,"10"));
		
		return shape;
	}

	private DocumentChartShape makeShapePoint(JSONObject jsonObj) {
		DocumentShapePoint shape = new DocumentShapePoint();
		shape.setBackground(makeBackground(jsonObj,"2"));
		shape.setBackImage(makeImage(jsonObj,"3"));
		shape.setOutterline(makeLine(jsonObj,"4"));
		shape.setPoint(makePoint(jsonObj,"5"));
		shape.setPointType(DocumentShapePointType.valueOf(getShort(jsonObj,"6")));
		shape.setSize(getInt(jsonObj,"7"));
		return shape;
	}

	private DocumentChartShape makeShapePolygon(JSONObject jsonObj) {
		DocumentShapePolygon shape = new DocumentShapePolygon();
		shape.setBackground(makeBackground(jsonObj,"2"));
		shape.setBackImage(makeImage(jsonObj,"3"));
		shape.setOutterline(makeLine(jsonObj,"4"));
		shape.setRect(makeRect(jsonObj,"5"));
		shape.setStartAngle(getInt(jsonObj,"6"));
		shape.setSlice(getInt(jsonObj,"7"));
		
		return shape;
	}

	private DocumentChartShape makeShapeRectangle(JSONObject jsonObj) {
		DocumentShapeRectangle shape = new DocumentShapeRectangle();
		shape.setBackground(makeBackground(jsonObj,"2"));
		shape.setBackImage(makeImage(jsonObj,"3"));
		shape.setOutterline(makeLine(jsonObj,"4"));
		shape.setRect(makeRect(jsonObj,"5"));
		// The short code is widened to int and cast back to short; this round trip loses nothing,
		// so the enum lookup sees the stored value.
		int type = getShort(jsonObj,"6");
		shape.setRectangleType(DocumentShapeRectangleType.valueOf((short)type));
		
		return shape;
	}

	private DocumentChartShape makeShapeText(JSONObject jsonObj) {
		DocumentShapeText shape = new DocumentShapeText();
		shape.setBackground(makeBackground(jsonObj,"2"));
		shape.setBackImage(makeImage(jsonObj,"3"));
		shape.setOutterline(makeLine(jsonObj,"4"));
		shape.setRect(makeRect(jsonObj,"5"));
		shape.setPoint(makePoint(jsonObj,"6"));
		shape.setFont(getInt(jsonObj,"7"));
		shape.setTextOption(getInt(jsonObj,"8"));
		try {
			// The text under key "9" is URL-encoded. Decoding maps %XX sequences through UTF-8 and
			// '+' to a space, so "a%20b+c" becomes "a b c".
			shape.setText(URLDecoder.decode(getString(jsonObj,"9"), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		shape.setAngle(getDouble(jsonObj,"10"));
		shape.setAxisIndex(getInt(jsonObj,"11"));
		
		// Key "12" holds the text type code, converted the same way as the rectangle type.
		int type = getShort(jsonObj,"12");
		shape.setTextType(ChartShapeTextType.valueOf((short)type));

		return shape;
	}
	
	/**
	 * These private helpers only forward to the element or common builder, so the shape builders
	 * above read uniformly.
	 */
	private DocumentElementBackground makeBackground(JSONObject jsonChart, String key) {
		return elementBuilder.makeBackground(jsonChart, key);
	}
	private DocumentElementImage makeImage(JSONObject jsonChart, String key) {
		return elementBuilder.makeImage(jsonChart, key);
	}
	
	private DocumentElementLine makeLine(JSONObject jsonChart,String key) {
		return elementBuilder.makeLine(jsonChart, key);
	}

	private Rect makeRect(JSONObject jsonObj, String key) {
		return commonBuilder.makeRect(jsonObj, key);
	}

	private Point makePoint(JSONObject jsonObj, String key) {
		return commonBuilder.makePoint(jsonObj, key);
	}
	
	private ArrayList<Point> makePointList(JSONObject jsonObj, String key) {
		return commonBuilder.makePointList(jsonObj, key);
	}

	
	private int getInt(JSONObject value, String key) {
		return commonBuilder.getInt(value, key);
	}
	
	private double getDouble(JSONObject value, String key) {
		return commonBuilder.getDouble(value, key);
	}
	
	private short getShort(JSONObject value, String key) {
		return commonBuilder.getShort(value, key);
	}
	
	private float getFloat(JSONObject value, String key) {
		return commonBuilder.getFloat(value, key);
	}
	
	private boolean getBool(JSONObject value, String key) {
		return commonBuilder.getBool(value, key);
	}
	
	private String getString(JSONObject value, String key) {
		return commonBuilder.getString(value, key);
	}
	
	private boolean isNull(Object obj) {
		return commonBuilder.isNull(obj);
	}
}
