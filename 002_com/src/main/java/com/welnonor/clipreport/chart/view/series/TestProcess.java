/*
 * Collects the bar positions and bar shapes a series produces during processing and prints them to
 * standard output for inspection. A series calls setName, then addPositionX and addShape as it
 * builds each bar, then compare to print both lists, and clear to empty them before the next pass.
 * While disable is true, compare, addPositionX and addShape return at once, so nothing is stored
 * or printed.
 */
package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.chart.view.series.shape.ShapeMark;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisBar;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;
import com.welnonor.clipreport.chart.view.series.xyaxis.PositionX;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessParam;

import java.util.ArrayList;

public class TestProcess {
	/**
	 * This flag gates collecting and printing. It is true as initialised and nothing here changes
	 * it; clear and setName ignore it.
	 */
	private boolean disable = true;
	public TestProcess(){
		positionSeriesListB = new ArrayList<PositionX>();
		resultShapeListB = new ArrayList<ShapeXYAxisDefault>();
		
	}
	private String seriesName;
	public void compare(){
		if(disable) return;
		System.out.println(" ");	
		System.out.println("======================= " + seriesName);
		comparePositionSeries();
		compareResultShape();
	}
	private void comparePositionSeries(){
		System.out.println("========  positionSeriesListB");
		System.out.println("count : " + positionSeriesListB.size());
		for(PositionX positionSeriesB : positionSeriesListB){
			System.out.println("barPos : " + positionSeriesB.barPos);
			System.out.println("tickRear : " + positionSeriesB.tickRear);
			System.out.println("barFront : " + positionSeriesB.barFront);
			System.out.println("barRear : " + positionSeriesB.barRear);
			System.out.println("barWidthOne : " + positionSeriesB.barWidthOne);
		}
	}
	private void compareResultShape(){
		System.out.println("========  resultShapeListB");
		
		System.out.println("count : " + resultShapeListB.size());
		for(int x=0;x<resultShapeListB.size();x++){
			// The cast assumes every stored shape is a ShapeXYAxisBar; any other
			// ShapeXYAxisDefault subtype passed to addShape throws ClassCastException here.
			ShapeXYAxisBar resultShapeB = (ShapeXYAxisBar)this.resultShapeListB.get(x);
		
			System.out.println("itemRect : " + resultShapeB.itemRect.toString());
			System.out.println("itemTop : " + resultShapeB.itemTop.toString());
			System.out.println("itemBottom : " + resultShapeB.itemBottom.toString());
			
			compareResultShapeMark(resultShapeB.itemInnerMark);
		}
		
	}
	
	/**
	 * A null inner mark prints nothing. Otherwise markRect, markBottom and markWithArrow must all
	 * be non-null, because toString is called on each.
	 */
	private void compareResultShapeMark(ShapeMark itemMarkB){ 
		if(itemMarkB == null) return;
		
		System.out.println("markRect : " + itemMarkB.markRect.toString());
		System.out.println("markBottom : " + itemMarkB.markBottom.toString());
		System.out.println("markWithArrow : " + itemMarkB.markWithArrow.toString());
	}
	
	
	private ArrayList<PositionX> positionSeriesListB;
	private ArrayList<ShapeXYAxisDefault> resultShapeListB;
	
	/**
	 * Empties both lists but keeps seriesName, so the next compare prints under the same heading
	 * until setName is called again.
	 */
	public void clear(){
		 
		positionSeriesListB.clear();
		resultShapeListB.clear();
	}
	public void setName(String name){
		seriesName = name;
	}
	public void printParam(ProcessParam param){
	}
	public void addShape(ShapeXYAxisDefault shape) {
		if(disable) return;
		
		resultShapeListB.add(shape);
	}
	public void addPositionX(PositionX positionX) {
		if(disable) return;
		
		positionSeriesListB.add(positionX);
	}

}
