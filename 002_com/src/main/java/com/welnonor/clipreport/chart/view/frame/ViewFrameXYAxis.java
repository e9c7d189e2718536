/*
 * Builds and draws an XY-axis chart frame. Series properties and their base colors are queued with
 * addSeries. construct turns each visible series into a grouped view series tied to one X and one
 * Y axis, then adjusts and merges the axis ranges. process sizes the 3D depth offset and the
 * series space left inside the axes, and paint draws wall, bands, grid, guidelines, series and
 * axes into that space. setParam must run before construct, because isVertical reads
 * propXYAxisFrame, and process must run before paint or the size getters.
 */
package com.welnonor.clipreport.chart.view.frame;

import com.welnonor.clipreport.base.controls.charts.prop.enums.ChartType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesXYAxisHorizontalDirect;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesXYAxisVerticalDirect;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisWall;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.ViewParam;
import com.welnonor.clipreport.chart.view.common.ViewUtil;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.frame.seriesgroup.ViewSeriesGroup;
import com.welnonor.clipreport.chart.view.frame.seriesgroup.ViewSeriesGroupList;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxis;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxisList;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.ViewSeries;
import com.welnonor.clipreport.chart.view.series.ViewSeriesXYAxis;
import com.welnonor.clipreport.chart.view.series.common.ColorSelectBack;

import java.util.ArrayList;

public class ViewFrameXYAxis extends ViewFrameBase{
	private ViewSeriesGroupList 	seriesGroupList;
    
	//--- GuideLine, Grid 
	private ViewAxisList			axisList;
	
    //--- Prop
	private ArrayList<IPropSeries> 	propSeriesList;
	/**
	 * Parallel to propSeriesList by index, since addSeries fills both together; an entry is used
	 * only when its series asks for an automatic color.
	 */
	private ArrayList<Integer> 		seriesColorList;
	private IPropFrameXYAxis 		propXYAxisFrame;
	
	//---3D 
	private double 					diagonal3DLength;
	/**
	 * Horizontal and vertical shift of the 3D depth; it stays null until initDiagonal3D runs, and
	 * initSeriesSpace and the paint helpers read it.
	 */
	private CDoubleSize 			diagonal3DSize;
	
	/**
	 * Plot area left after the axes and the 3D shift; it is replaced on every initSeriesSpace
	 * call.
	 */
	private CRect  				seriesSpace;

	public ViewFrameXYAxis() {
		super();
		seriesGroupList = new ViewSeriesGroupList();		
		axisList = new ViewAxisList();
		propSeriesList = new ArrayList<>();
		seriesColorList = new ArrayList<>();
	}
	
	public void construct() {
		createSeriesGroupAndInitialize();
		adjustAxisRangeForEachSeriesGroup();
		initializeAxisList();
	}
	private void createSeriesGroupAndInitialize() {		
		// i is the position in propSeriesList, hidden series included, so a skipped series does
		// not shift colors: if series 0 is hidden, series 1 still takes seriesColorList.get(1).
		for (int i = 0; i < propSeriesList.size(); i++) {			
			IPropSeries propSeries = propSeriesList.get(i);
						
			if(propSeries.getVisible() ){				
				ViewSeriesXYAxis viewSeries= (ViewSeriesXYAxis)seriesGroupList.addNewSeries(propSeries,i);
				assignBaseColor(viewSeries, i);			
				// Axes must be assigned before constructAxis, which reads them back through
				// getAxisX and getAxisY.
				assignAxis(viewSeries);
				constructAxis(viewSeries);								
				viewSeries.construct();	
			}
		}
	}
	private void assignBaseColor(ViewSeriesXYAxis viewSeries, int index) {
		int color = viewSeries.getPropSeries().getColor();
		// An explicit series color wins; only an automatic color falls back to the color queued
		// for that index.
		if (ColorSelectBack.isAutoColor(color)) {
			color = seriesColorList.get(index).intValue();				
			viewSeries.setSeriesColor(color);
		} else {
			viewSeries.setSeriesColor(color);
		}
	}
	private void assignAxis(ViewSeriesXYAxis viewSeries) {
		ViewAxis axisX = getXAxis(viewSeries);
		ViewAxis axisY = getYAxis(viewSeries);
		viewSeries.assignAxis(axisX, axisY);	
		// The link goes both ways: the series holds its axes, and each axis lists the series drawn
		// against it.
		axisX.addSeries(viewSeries);
		axisY.addSeries(viewSeries);
	}
	private void constructAxis(ViewSeriesXYAxis viewSeries) {
		viewSeries.getAxisX().constructX();
		viewSeries.getAxisY().constructY();				
	}
	private void adjustAxisRangeForEachSeriesGroup() {		
		// Runs only after every visible series has been added, so each group adjusts over its
		// complete set of series.
		for (ViewSeriesGroup seriesGroup :seriesGroupList ){
			seriesGroup.adjustAxisRange();						
		}
	}
	private void initializeAxisList(){
		// Order matters here: min/max first, then offsets, then the series data is merged.
		axisList.applyMinMaxValue();
		axisList.applyOffsetValue();
		axisList.mergeSeriesData();
	}
	
	private ViewAxis getXAxis(ViewSeriesXYAxis viewSeries) {
		// In a vertical chart the X axis is the top or bottom one; otherwise it is left or right.
		// Any value other than Top gives bottom, and any value other than Left gives right.
		if(isVertical()){
			SeriesXYAxisHorizontalDirect horizontalDirect = viewSeries.getPropSeries().getHorizontalAxis();
			if (horizontalDirect == SeriesXYAxisHorizontalDirect.Top) {
				return axisList.getTop();
			} else {
				return axisList.getBottom();
			}		
		}else{
			SeriesXYAxisVerticalDirect verticalDirect = viewSeries.getPropSeries().getVerticalAxis();
			if (verticalDirect == SeriesXYAxisVerticalDirect.Left) {
				return axisList.getLeft();
			} else {
				return axisList.getRight();
			}		
		}
		 
	}
	private ViewAxis getYAxis(ViewSeriesXYAxis viewSeries) {	
		// Mirror of getXAxis: a vertical chart takes Y from left/right, a horizontal one from
		// top/bottom.
		if(isVertical()){
			SeriesXYAxisVerticalDirect verticalDirect = viewSeries.getPropSeries().getVerticalAxis();
			if (verticalDirect == SeriesXYAxisVerticalDirect.Left) {
				return axisList.getLeft();
			} else {
				return axisList.getRight();
			}	
		}else{
			SeriesXYAxisHorizontalDirect horizontalDirect = viewSeries.getPropSeries().getHorizontalAxis();
			if (horizontalDirect == SeriesXYAxisHorizontalDirect.Top) {
				return axisList.getTop();
			} else {
				return axisList.getBottom();
			}					
		}

	}	
	
	public boolean isVertical() {
		// Only VerticalBarLineArea counts as vertical; every other direction value is treated as
		// horizontal.
		if(propXYAxisFrame.getDirect() == ChartType.VerticalBarLineArea ){
			return true;
		}else{
			return false;
		}
	}
	/*==============================================================================
	 * Process 
	 ==============================================================================*/
	public void process(){		
		// Order matters: the 3D offset must exist before calculate subtracts it from the series
		// space.
		initDiagonal3D();		
		precalculateForAdjusting();	
		recalculate();
	}
	private void initDiagonal3D() {			
		diagonal3DLength = calcDiagonal3DLength();
		diagonal3DSize = ViewUtil.getDiagonalPos( diagonal3DLength , propXYAxisFrame.getDimentionAngle3D());					
	}
	/**
	 * Returns 0 when 3D is off. Otherwise d = ViewUtil.percentage(frameLength, dimension/2), and
	 * the result is d·√2, the diagonal of a d-by-d square; for example, d = 20 gives about 28.28.
	 */
	private double calcDiagonal3DLength() {
		double dDiagonal3D_Length = 0.0; 
		if (propXYAxisFrame.getEnable3D()){
			double dFrameLength = getFrameHegiht();
			dDiagonal3D_Length= ViewUtil.percentage(dFrameLength, propXYAxisFrame.getDimention3D() /2);			
			dDiagonal3D_Length = Math.sqrt( dDiagonal3D_Length * dDiagonal3D_Length  + dDiagonal3D_Length * dDiagonal3D_Length );
		}
		return dDiagonal3D_Length;
	}
	private double getFrameHegiht() {
		// The depth follows the length across the category direction: height for vertical charts,
		// width for horizontal ones.
		if(isVertical()){
			return getRect().getHeight();
		}else{
			return getRect().getWidth();
		}
	}

	private void precalculateForAdjusting() {	
		// axisList.adjust runs only when calculate found a usable series space.
		if (calculate()){
			axisList.adjust(seriesGroupList);
		}
	}	
	private boolean calculate(){
		// If the space is under one unit wide or high, it returns false before touching axes or
		// series.
		initSeriesSpace();
		if (isNullSeriesSpace()){
			return false;
		}		
		axisList.process(this);
    	// The space is recomputed after the first axis pass, and the axes are processed again
    	// against the new rectangle before the series are laid out.
    	initSeriesSpace();
    	axisList.process(this);
    	seriesGroupList.process();
    	return true;
	}	
	private void initSeriesSpace() {	
		CRect spaceFrame = getRect();
		seriesSpace = new CRect(axisList.calcSeriesSpace(spaceFrame));
		// The 3D shift moves the left edge right by cx and the bottom edge up by cy.
		seriesSpace.left += diagonal3DSize.cx;
		seriesSpace.bottom -= diagonal3DSize.cy;
		//  인자값으로 들어온 값 ( left , right , top ), (top , bottom  ) 차이값이 없을 경우를 위한 최소값 정의
		seriesSpace.right = Math.max(seriesSpace.left, seriesSpace.right);
		seriesSpace.bottom = Math.max(seriesSpace.top, seriesSpace.bottom);		 
	}
	private boolean isNullSeriesSpace(){
		if(seriesSpace.getWidth() < 1 || seriesSpace.getHeight() < 1){
			return true;
		}
		return false;
	}
 	
	private void recalculate() {
		// Repeats the layout after axisList.adjust; its result is ignored, so paint checks
		// isNullSeriesSpace itself.
		calculate();
	}
	
	/*==============================================================================
	 * Paint Logic
	 ==============================================================================*/	
	public void paint(){
		// Painter calls bracket the stages: wall, bands and grid sit behind the series, the axes
		// are drawn on top, and reset ends the frame state.
		if (!isNullSeriesSpace()){
			ViewPaint painter = getParam().getPainter();
			painter.frameXYAxis(isVertical());
			painter.frameXYAxisWall();
			paintChartSpace();

			paintAxisWallBandGrid();
			paintSeries();

			painter.frameXYAxisAxis();		
			paintAxis();
			painter.reset();		
		}
	}
 	private void paintChartSpace() {
 		IPropXYAxisWall propXYAxisWall = propXYAxisFrame.getWall();

			// The wall background and border are drawn over the series space only when the wall is
			// visible.
			if(propXYAxisWall.getVisible()){
				getParam().getPainter().drawRectangle(propXYAxisWall.getBackground(), propXYAxisWall.getLine(), seriesSpace);
			}
	}
		
	
	private void paintAxisWallBandGrid() {
		axisList.paintWall(diagonal3DSize);
		axisList.paintBand();
		axisList.paintGrid();
	}
	private void paintSeries() {				
		// Guidelines are split so that some lie behind the series and others over them.
		axisList.paintGuidelineBehind(diagonal3DSize);
		seriesGroupList.paint();
		axisList.paintGuidelineFront(diagonal3DSize);
	}
	private void paintAxis() {
		
		 // Axis drawing is clipped to the parameter's rectangle, and endClip must pair with
		 // beginClip.
		 getParam().getPainter().beginClip(param.getRectangle());		
		 axisList.paintAxis();
		 getParam().getPainter().endClip();
	}
	
	/*==============================================================================
	 * Action
	 ==============================================================================*/
	public void release(){
		// Clearing both property lists means a later construct creates no series until addSeries
		// is called again.
		axisList.release();
		seriesGroupList.release();	
		propSeriesList.clear();
		seriesColorList.clear();
	}
	public void setParam(ViewParam param){
		// The same parameter object is handed to the axis list and the series groups, and the XY
		// frame properties are cached from it.
		this.param = param;
		axisList.setParam(param);
		seriesGroupList.setParam(param);
		propXYAxisFrame =  param.getProp().getFrame().getXYAxis();
	}
	public void addSeries(IPropSeries propSeries , int colorBase){
		propSeriesList.add(propSeries);
		// colorBase is stored at the same index as propSeries, which assignBaseColor depends on.
		seriesColorList.add(new Integer(colorBase));
	}
	 
	/*==============================================================================
	 * get / set
	 ==============================================================================*/
	public ArrayList<ViewSeries> getSeriesList(){		
		// Holds only the series created by construct, so hidden series are not included.
		return seriesGroupList.getSeriesList();
	}	
	public double getDiagonal3DLength() {
		return diagonal3DLength;
	}
	public CDoubleSize getDiagonal3DSize() {
		// Returns a new CDoubleSize built from the field, not the field itself.
		return  new CDoubleSize(diagonal3DSize);
	}
	public ViewAxisList getAxisList() {
		return axisList;
	}
	
	public CRect getSeriesSpace() {
		// Returns a new CRect built from the field, so callers do not hold the live series space.
		return new CRect(seriesSpace);
	}


}
