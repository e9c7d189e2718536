/*
 * Turns a chart JSONObject, whose keys are the strings "1", "2" and so on, into a DocumentChart
 * tree: rect, panel, legend, then frames that hold series groups, series and series items. Each
 * level reads its child objects by key through a make method. Rects, points and number parsing go
 * to a shared ChartReadFromJsonCommon, and shape lists go to ChartReadFromJsonShape. A missing or
 * JSON-null optional child becomes null in the tree, not an empty object or list.
 */
package com.welnonor.clipreport.document.io.json.read.control.chart;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.DocumentChart;
import com.welnonor.clipreport.document.control.chart.DocumentLegend;
import com.welnonor.clipreport.document.control.chart.DocumentPanel;
import com.welnonor.clipreport.document.control.chart.frame.ChartFrameType;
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

/**
 * JSON Object 로부터 Chart 객체를 생성 한다.
 */
public class ChartReadFromJson
{

	/**
	 * This reader and the element and shape builders share one common builder, so they all parse
	 * numbers and rects the same way.
	 */
	private ChartReadFromJsonCommon	commonBuilder;
	private ChartReadFromJsonElement	elementBuilder;
	private ChartReadFromJsonShape	shapeBuilder;
	public ChartReadFromJson()
	{
		// The builders are created in dependency order: the element builder needs the common
		// builder, and the shape builder needs both. Reordering these lines would pass null.
		commonBuilder = new ChartReadFromJsonCommon();
		elementBuilder = new ChartReadFromJsonElement(commonBuilder);
		shapeBuilder = new ChartReadFromJsonShape(elementBuilder, commonBuilder);
	}
	
	/**
	 * JSON 객체로 부터 DocumentChart 객체를 생성하여 반환한다.
	 * @param jsonChart chart 정보를 가진 JSON 객체
	 * @return 생성된 DocumentChart 객체
	 */
	public DocumentChart make(JSONObject jsonChart)
	{
		// The top-level keys are "1" for the rect, "2" for the panel, "3" for the legend and "4"
		// for the frame array. Any of them may be absent, and that part is then set to null on the
		// chart.
		DocumentChart docChart = new DocumentChart();
		docChart.setRect( makeRect(jsonChart					,"1") );	
		
		docChart.setPanel( makePanel( jsonChart 				,"2") );	
		docChart.setLegend(makeLegend( jsonChart 				,"3") );	
		docChart.setFrameList(makeFrameList( jsonChart 			,"4") );	

		return docChart;
	}
	
	private DocumentPanel makePanel(JSONObject node, String key)
	{
		JSONObject value = (JSONObject) node.get(key);
		// A null value means the key was missing or held JSON null. The same check guards every
		// nested make method.
		if(isNull(value))
		{
			return null;
		}
		
		DocumentPanel panel = new DocumentPanel();
		panel.setRect( makeRect(value 						,"1"));
		// The shape panel and the label list are both shape arrays, read under keys "2" and "3" of
		// the panel object.
		panel.setShapePanel(makeShapeList(value 			,"2"));
		panel.setLabelList(makeShapeList(value 				,"3"));
		return panel;
	}
	private DocumentLegend makeLegend(JSONObject node, String key)
	{
		JSONObject value = (JSONObject) node.get(key);
		if(isNull(value))
		{
			return null;
		}
		
		DocumentLegend legend = new DocumentLegend();
		legend.setRect( makeRect(value						,"1"));
		legend.setShapeList( makeShapeList(value			,"2"));
		return legend;
	}
	private ArrayList<DocumentFrame> makeFrameList(JSONObject node, String key)
	{
		// A present but empty array gives an empty list, while a missing key gives null, so
		// consumers of the tree must handle both.
		JSONArray value = (JSONArray) node.get(key);
		if(isNull(value))
		{
			return null;
		}

		ArrayList<DocumentFrame> frameList = new ArrayList<DocumentFrame>();
		for (int index = 0; index < value.size(); index++)
		{
			// Each array element must be a JSONObject; anything else throws ClassCastException.
			JSONObject item = (JSONObject)value.get(index);
			DocumentFrame frame = makeFrame( item );
			frameList.add(frame);
		}

		return frameList;
	}
	private DocumentFrame makeFrame(JSONObject value)
	{
		DocumentFrame frame = new DocumentFrame();
		// Key "1" is required: getShort calls toString on the value, so a missing type throws
		// NullPointerException instead of returning null. A frame may carry both an XY axis and a
		// radar axis, and each is null when absent.
		frame.setType( ChartFrameType.valueOf( getShort( value		,"1")));
		frame.setRect( makeRect(value								,"2"));
		frame.setXyAxis( makeXYAxis(value							,"3"));
		frame.setRadarAxis( makeRadarAxis(value						,"4"));
		frame.setSeriesGroupList( makeSeriesGroupList( value			,"5"));
		return frame;
	}
	private DocumentFrameXYAxis makeXYAxis(JSONObject node, String key)
	{
		JSONObject value = (JSONObject) node.get(key);
		if(isNull(value))
		{
			return null;
		}

		DocumentFrameXYAxis xyAxis = new DocumentFrameXYAxis();
		xyAxis.setShapeListWall( makeShapeList( value				,"1"));
		xyAxis.setShapeListAxis( makeShapeList( value				,"2"));
		// Key "3" is required. It gives true only for a JSON true or the text "true" in any letter
		// case.
		xyAxis.setVertical(	getBool(value 						,"3"));
		return xyAxis;
	}
	private DocumentFrameRadarAxis makeRadarAxis(JSONObject node, String key)
	{
		JSONObject value = (JSONObject) node.get(key);
		if(isNull(value))
		{
			return null;
		}

		DocumentFrameRadarAxis radarAxis = new DocumentFrameRadarAxis();
		radarAxis.setShapeList( makeShapeList(value					,"1"));
		return radarAxis;
	}
	private ArrayList<DocumentSeriesGroup> makeSeriesGroupList(JSONObject node, String key)
	{
		JSONArray value = (JSONArray) node.get(key);
		if(isNull(value))
		{
			return null;
		}

		ArrayList<DocumentSeriesGroup> seriesGroupList = new ArrayList<DocumentSeriesGroup>();
		for (int index = 0; index < value.size(); index++)
		{
			JSONObject item = (JSONObject)value.get(index);
			DocumentSeriesGroup seriesGroup = makeSeriesGroup( item );
			seriesGroupList.add(seriesGroup);
		}
		
		return seriesGroupList;
	}
	private DocumentSeriesGroup makeSeriesGroup(JSONObject value)
	{
		DocumentSeriesGroup seriesGroup = new DocumentSeriesGroup();
		seriesGroup.setSeriesList( makeSeriesList( value 			,"1"));
		// The front and back spaces are rects read under keys "2" and "3", and either may be null.
		seriesGroup.setFrontSpace( makeRect( value 					,"2"));
		seriesGroup.setBackSpace( makeRect(value 					,"3"));
		return seriesGroup;
	}

	private ArrayList<DocumentSeries> makeSeriesList(JSONObject node, String key)
	{
		JSONArray value = (JSONArray) node.get(key);
		if( isNull(value) )
		{
			return null;
		}
		ArrayList<DocumentSeries> seriesList = new ArrayList<DocumentSeries>();
		for (int index = 0; index < value.size(); index++)
		{
			JSONObject item = (JSONObject)value.get(index);
			DocumentSeries series = makeSeries( item );
			seriesList.add( series );
		}
		return seriesList;
	}
	private DocumentSeries makeSeries(JSONObject value)
	{
		DocumentSeries series = new DocumentSeries();
		// As with the frame type, the series type under key "1" must be present.
		series.setType( ChartSeriesType.valueOf( getShort(value, "1")));
		series.setSeriesItemList( makeSeriesItemList(value			,"2"));
		return series;
	}
	private ArrayList<DocumentSeriesItem> makeSeriesItemList(JSONObject node, String key)
	{
		JSONArray value = (JSONArray) node.get(key);
		if(isNull(value))
		{
			return null;
		}
		ArrayList<DocumentSeriesItem> seriesItemList = new ArrayList<DocumentSeriesItem>(); 
		for (int index = 0; index < value.size(); index++)
		{
			JSONObject item = (JSONObject)value.get(index);
			DocumentSeriesItem series = makeSeriesItem( item );
			seriesItemList.add( series );
		}
		return seriesItemList;
	}
	private DocumentSeriesItem makeSeriesItem(JSONObject value)
	{
		// A series item has a rect, a point and three shape lists (shapes, points and marks) under
		// keys "1" to "5".
		DocumentSeriesItem seriesItem = new DocumentSeriesItem();
		seriesItem.setRect( makeRect(value						,"1"));
		seriesItem.setPoint(makePoint(value 					,"2"));
		seriesItem.setShapeList( makeShapeList(value 			,"3"));
		seriesItem.setPointList( makeShapeList(value 			,"4"));
		seriesItem.setMarkList(makeShapeList(value 				,"5"));
		return seriesItem;
	}
	
	private ArrayList<DocumentChartShape> makeShapeList(JSONObject value, String key)
	{
		// Shape lists are parsed by ChartReadFromJsonShape, which was built with the same element
		// and common builders.
		return shapeBuilder.makeShapeList( value, key );
	}
	
	
	/**
	 * These wrappers forward unchanged to the shared common builder, so the handling of missing
	 * keys and parse errors is defined there.
	 */
	private Rect makeRect(JSONObject node, String key) { return commonBuilder.makeRect(node, key); }
	private Point makePoint(JSONObject node, String key) { return commonBuilder.makePoint(node, key); }
	
	private int getInt(JSONObject value, String key) { return commonBuilder.getInt(value, key); }
	private double getDouble(JSONObject value, String key) { return commonBuilder.getDouble(value, key); }
	private short getShort(JSONObject value, String key) { return commonBuilder.getShort(value, key); }
	private float getFloat(JSONObject value, String key) { return commonBuilder.getFloat(value, key); }
	private boolean isNull(Object obj) { return commonBuilder.isNull(obj); }
	private boolean getBool(JSONObject value, String key) { return commonBuilder.getBool(value, key); }

	
}
