/*
 * Paints a chart document in layers through a ChartDocumentPaintAWTShape that wraps the
 * IPaintChart given to the constructor. draw first initialises that shape painter with the style
 * manager and control rectangle, then paints the panel shape, each frame, the legend and last the
 * panel labels, so later layers cover earlier ones. Frames are dispatched by type to an XY-axis,
 * pie or radar routine, and each routine paints its own layers in a fixed order. Each beginClip is
 * matched by an endClip on the same painter. Subclasses can override drawSeriesMark to change how
 * marks are emitted.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip;

import com.welnonor.clipreport.chart.view.paint.IPaintChart;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.DocumentChart;
import com.welnonor.clipreport.document.control.chart.DocumentLegend;
import com.welnonor.clipreport.document.control.chart.DocumentPanel;
import com.welnonor.clipreport.document.control.chart.frame.DocumentFrame;
import com.welnonor.clipreport.document.control.chart.frame.DocumentFrameRadarAxis;
import com.welnonor.clipreport.document.control.chart.series.ChartSeriesType;
import com.welnonor.clipreport.document.control.chart.series.DocumentSeries;
import com.welnonor.clipreport.document.control.chart.series.DocumentSeriesGroup;
import com.welnonor.clipreport.document.control.chart.series.DocumentSeriesItem;
import com.welnonor.clipreport.document.io.json.read.control.chart.ChartReadFromJson;
import com.welnonor.clipreport.document.io.json.write.control.chart.ChartWriteToJson;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.org.json.simple.JSONObject;

import java.util.ArrayList;
import java.util.TreeMap;

public class ChartDocumentPaintAWT 
{
	
	/**
	 * Single painter that every step goes through. It is protected, and the SVG subclass uses it
	 * to turn rectangles into page coordinates.
	 */
	protected ChartDocumentPaintAWTShape shapePaint;
	//----------------------------------------------------
	public ChartDocumentPaintAWT(IPaintChart paintSVG)
	{
		shapePaint = new ChartDocumentPaintAWTShape(paintSVG);
	}
	//----------------------------------------------------
	public void draw(DocumentChart document, StyleManager styleManager, Rect controlRect)
	{
		// Runs before any drawing so shapePaint already holds the style manager and control
		// rectangle for every later step; document itself is read without a null check.
		init(styleManager, controlRect);
		// 1. Panel
		drawPanel(document.getPanel());
		// 2. Frame
		drawFrame(document.getFrameList());
		// 3. Legend
		drawLegend(document.getLegend());
		// 4. Panel-Label				
		drawPanelLabel(document.getPanel());
	}

	private void init(StyleManager styleManager, Rect controlRect) 
	{
		// Passes the style manager and control rectangle to the shape painter that all later draw
		// calls go through.
		shapePaint.init(styleManager, controlRect);		
	}
	//----------------------------------------------------
	private void drawPanel(DocumentPanel panel)
	{
		// A null panel, or a panel without a shape, draws nothing at this step.
		if(isNull(panel)){
			return;
		}
		if(isNotNull(panel.getShapePanel())){
			shapePaint.drawShape(panel.getShapePanel());
		}
	}
	//----------------------------------------------------
	private void drawPanelLabel(DocumentPanel panel)
	{
		if(isNull(panel)){
			return;
		}
		// Labels are painted after the frames and legend, so they end up on top of everything
		// else.
		if(isNotNull(panel.getLabelList())){
			shapePaint.beginClip();
			shapePaint.drawShape(panel.getLabelList());
			shapePaint.endClip();
		}
	}
	//----------------------------------------------------
	private void drawLegend(DocumentLegend legend)
	{
		if(isNull(legend)){
			return;
		}
		if(isNotNull(legend.getShapeList())){
			shapePaint.beginClip();
			shapePaint.drawShape(legend.getShapeList());
			shapePaint.endClip();
		}
	}
	//----------------------------------------------------
	private void drawFrame(ArrayList<DocumentFrame> frameList)
	{
		// A null frame list skips all frames; frame types other than XYAxis, Pie and Radar are
		// passed over.
		if(isNull(frameList)){
			return;
		}
		for(DocumentFrame frame : frameList)
		{
			switch(frame.getType())
			{
				case XYAxis 	: drawFrameXYAxis(frame);	break;
				case Pie 		: drawFramePie(frame);		break;
				case Radar 		: drawFrameRadar(frame);	break;
				default			: break;
			}				
		}
	}
	//----------------------------------------------------
	private void drawFrameXYAxis(DocumentFrame frame)
	{
		/**
		 * 1. Wall-Shape 
		 * 2. Bar-Group / Normal-Group 
		 * 3. Axis-Shape 
		 * 4. Series-Point
		 * 5. Series-Mark
		 */
		if(isNull(frame.getXyAxis())){
			return;
		}
		// The wall is painted first so series, axis lines, points and marks all lie over it.
		if(isNotNull(frame.getXyAxis().getShapeListWall())){
			shapePaint.beginClip();
			shapePaint.drawShape(frame.getXyAxis().getShapeListWall());
			shapePaint.endClip();
		}
		if(isNotNull(frame.getSeriesGroupList()))
		{
			for(DocumentSeriesGroup seriesGroup : frame.getSeriesGroupList()){
				// Empty groups are skipped, which also guarantees that isBarSeriesGroup can read
				// index 0 of the series list.
				if(seriesGroup.getSeriesList().isEmpty()){
					continue;
				}
				if(isBarSeriesGroup(seriesGroup))
				{
					// Bar groups clip to the union of their front and back spaces, while other
					// groups clip to the front space only.
					Rect clipAreaBar = makeClipAreaBar(seriesGroup);
					shapePaint.beginClip(clipAreaBar);
					drawBarSeriesGroup(seriesGroup, frame.getXyAxis().getVertical());
					shapePaint.endClip(); // Series-Area
					continue;
				}
				else{
					Rect clipArea = seriesGroup.getFrontSpace();
					shapePaint.beginClip(clipArea);
					drawSeriesGroup(seriesGroup);
					shapePaint.endClip(); // Series-Area
				}
			}
		}
		// Axis shapes come after the series so axis lines are drawn over bars and lines.
		if(isNotNull(frame.getXyAxis().getShapeListAxis())){
			shapePaint.beginClip();
			shapePaint.drawShape(frame.getXyAxis().getShapeListAxis());
			shapePaint.endClip();
		}		
		if(isNotNull(frame.getSeriesGroupList()))
		{
			// Points and marks are painted in two separate passes over all groups, outside the
			// series-area clips, so every point lies below every mark.
			shapePaint.beginClip();
			for(DocumentSeriesGroup seriesGroup : frame.getSeriesGroupList())
			{
				for(DocumentSeries series : seriesGroup.getSeriesList())
				{
					drawSeriesPoint(series);
				}
			}
			shapePaint.endClip();
		}
		if(isNotNull(frame.getSeriesGroupList()))
		{
			shapePaint.beginClip();
			for(DocumentSeriesGroup seriesGroup : frame.getSeriesGroupList())
			{
				for(DocumentSeries series : seriesGroup.getSeriesList())
				{
					drawSeriesMark(series);
				}
			}
			shapePaint.endClip();
		}
	}
	//----------------------------------------------------
	private Rect makeClipAreaBar(DocumentSeriesGroup seriesGroup)
	{
		Rect rect = new Rect();
		// The clip covers both the front and the back space of the group, as combined by
		// Rect.unionRectangle.
		rect.unionRectangle(seriesGroup.getFrontSpace(), seriesGroup.getBackSpace());
		return rect;
	}
	//----------------------------------------------------
	private boolean isBarSeriesGroup(DocumentSeriesGroup seriesGroup)
	{
		// Only the first series decides, so a group counts as a bar group whenever its first
		// series is a bar, whatever the others are; the list must not be empty.
		if(seriesGroup.getSeriesList().get(0).getType() == ChartSeriesType.Bar){
			return true;
		}
		return false;
	}
//--------------------------------------------------------
	private void drawBarSeriesGroup(DocumentSeriesGroup seriesGroup, boolean isVertical)
	{
		// Items are drawn in the order of their position inside the front space
		TreeMap<Integer, DocumentSeriesItem> seriesItemList = new TreeMap<Integer, DocumentSeriesItem>();
		// Items from all series of the group share one map. Because the map is keyed by position,
		// items with equal keys replace one another and only the last one put is drawn.
		for(DocumentSeries series : seriesGroup.getSeriesList())
		{
			if(isNull(series.getSeriesItemList())){
				continue;
			}
			for(DocumentSeriesItem item : series.getSeriesItemList()){
				Integer key = makeKey(item.getRect(), seriesGroup.getFrontSpace(), isVertical);
				seriesItemList.put(key, item);
			}
		}
		// TreeMap iterates in ascending key order, which fixes the paint order of the bars.
		for(DocumentSeriesItem item : seriesItemList.values()){
			shapePaint.drawShape(item.getShapeList());
		}
	}
	//----------------------------------------------------
	private Integer makeKey(Rect item, Rect series, boolean isVertical)
	{
		// A null item or front-space rectangle gives key 0, so all such items collide on the same
		// key.
		if(isNull(item)){
			return 0;
		}
		if(isNull(series)){
			return 0;
		}
		// Offsets are measured from the front space: the item's left edge against its left, and
		// the item's bottom against its top.
		int posX = item.left - series.left;
		int posY = item.bottom - series.top;
		int key = 0;
		if(isVertical){
			// Vertical example: front space left 10, top 20, height 100; item left 40, bottom 90
			// gives posX 30, posY 70 and key 30*100 + (100-70) = 3030. Items further left draw
			// first; at equal left, the larger posY gives the smaller key and draws earlier.
			key = (posX * series.getHeight()) + (series.getHeight() - posY);
		}
		else{
			// Horizontal example: width 200, posY 50, posX 60 gives -(50*200) - (200-60) = -10140.
			// A larger posY gives a more negative key, so that item draws first.
			key = -(posY * series.getWidth()) - (series.getWidth() - posX);
		}
		return key;
	}
	//----------------------------------------------------
	private void drawSeriesGroup(DocumentSeriesGroup seriesGroup)
	{
		for(DocumentSeries series : seriesGroup.getSeriesList()){
			drawSeries(series);
		}
	}
	//----------------------------------------------------
	private void drawSeries(DocumentSeries series)
	{
		// Series without an item list contribute nothing; items are painted in list order.
		if(isNull(series.getSeriesItemList())){
			return;
		}
		for(DocumentSeriesItem item : series.getSeriesItemList()){
			shapePaint.drawShape(item.getShapeList());
		}
	}
	//----------------------------------------------------
	private void drawSeriesPoint(DocumentSeries series)
	{
		if(isNull(series.getSeriesItemList())){
			return;
		}
		for(DocumentSeriesItem item : series.getSeriesItemList()){
			// Only items that carry a point list are painted.
			if(isNotNull(item.getPointList())){
				shapePaint.drawShape(item.getPointList());
			}
		}
	}
	//----------------------------------------------------
	protected void drawSeriesMark(DocumentSeries series)
	{
		if(isNull(series.getSeriesItemList())){
			return;
		}
		for(DocumentSeriesItem item : series.getSeriesItemList()){
			// Only items with a mark list are painted; the SVG subclass replaces this with hover
			// elements.
			if(isNotNull(item.getMarkList())){
				shapePaint.drawShape(item.getMarkList());
			}
		}
	}
	//----------------------------------------------------
	private void drawFramePie(DocumentFrame frame)
	{
		/**
		 * 1. Series-Shape 
		 * 2. Series-Mark
		 */
		shapePaint.beginClip();
		// Series-Shape (Pie)
		if(isNotNull(frame.getSeriesGroupList()))
		{
			for(DocumentSeriesGroup seriesGroup : frame.getSeriesGroupList())
			{
				for(DocumentSeries series : seriesGroup.getSeriesList()){
					drawSeriesPie(series);
				}
			}
		}
		if(isNotNull(frame.getSeriesGroupList()))
		{
			for(DocumentSeriesGroup seriesGroup : frame.getSeriesGroupList())
			{
				for(DocumentSeries series : seriesGroup.getSeriesList()){
					drawSeriesMark(series);
				}
			}
		}
		shapePaint.endClip();		
	}
	//----------------------------------------------------
	private void drawSeriesPie(DocumentSeries series)
	{
		// Pie slices are drawn by the shape painter itself, from the whole series rather than item
		// by item.
		shapePaint.drawSeriesPie(series);
	}
	//----------------------------------------------------
	private void drawFrameRadar(DocumentFrame frame)
	{	
		/**
		 * 1. Axis-Shape 
		 * 2. Series-Shape 
		 * 3. Series-Point
		 * 4. Series-Mark
		 */
		shapePaint.beginClip();
		DocumentFrameRadarAxis radarAxis = frame.getRadarAxis();
		// The early return still calls endClip so the beginClip above stays matched.
		if(isNull(radarAxis)){
			shapePaint.endClip();
			return;
		}
		// Axis
		if(isNotNull(radarAxis.getShapeList())){
			// Radar layers go axis, series shapes, points, then marks, each pass over all groups
			// before the next begins.
			shapePaint.drawShape(radarAxis.getShapeList());
		}
		if(isNotNull(frame.getSeriesGroupList()))
		{
			for(DocumentSeriesGroup seriesGroup : frame.getSeriesGroupList()){
				for(DocumentSeries series : seriesGroup.getSeriesList()){
					drawSeries(series);
				}
			}
		}
		if(isNotNull(frame.getSeriesGroupList()))
		{
			for(DocumentSeriesGroup seriesGroup : frame.getSeriesGroupList()){
				for(DocumentSeries series : seriesGroup.getSeriesList()){
					drawSeriesPoint(series);
				}
			}
		}
		if(isNotNull(frame.getSeriesGroupList()))
		{
			for(DocumentSeriesGroup seriesGroup : frame.getSeriesGroupList())
			{
				for(DocumentSeries series : seriesGroup.getSeriesList()){
					drawSeriesMark(series);
				}
			}
		}
		shapePaint.endClip();				
	}
	//----------------------------------------------------
	protected boolean isNotNull(Object obj)
	{
		if(obj != null){
			return true;
		}
		return false;
	}
	//----------------------------------------------------
	protected boolean isNull(Object obj)
	{
		if(obj == null){
			return true;
		}
		return false;
	}
	//----------------------------------------------------

	private DocumentChart jsonTest(DocumentChart document)
	{
		// Writes the document to JSON and reads it back, returning the newly built document
		// instead of the one passed in.
		ChartWriteToJson jsonBuilder = new ChartWriteToJson();
		JSONObject json = jsonBuilder.make(document);
		ChartReadFromJson docBuilder = new ChartReadFromJson();
		return docBuilder.make(json);
	}	
	//----------------------------------------------------	
}
