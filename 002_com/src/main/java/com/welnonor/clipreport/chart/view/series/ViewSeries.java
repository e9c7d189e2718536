/*
 * Base for chart series views. It holds the series properties, data rows, colour state, mark-text
 * formatter and condition-style applier, and hands them to subclasses that compute and paint
 * shapes. propSeries and param must be set before construct, which builds the palette and
 * automatic colouring first and then the mark-text formatter from the data rows. The painting
 * helpers build new PropBackground and PropLine objects from the series background and outer line,
 * and auto colour and condition styles are then applied to those new objects.
 */
package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropPoint;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.param.ViewBase;
import com.welnonor.clipreport.chart.view.common.param.ViewParam;
import com.welnonor.clipreport.chart.view.series.common.MarkTextFormat;
import com.welnonor.clipreport.chart.view.series.common.SeriesColor;
import com.welnonor.clipreport.chart.view.series.condition.ApplyConditionStyle;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;
import com.welnonor.clipreport.chart.view.series.data.SeriesData;

import java.util.ArrayList;

abstract public class ViewSeries extends ViewBase {
	
	private IPropSeries propSeries;
	private SeriesData seriesData = new SeriesData();
	private SeriesColor seriesColor = new SeriesColor();
	/**
	 * This stays null until construct runs. Both markText methods need construct to have run
	 * first.
	 */
	private MarkTextFormat markTextFormat;
	private ApplyConditionStyle applyConditionStyle = new ApplyConditionStyle();
	
	public IPropSeries propSeries(){
		return propSeries;
	}
	public void propSeries(IPropSeries propSeries){
		this.propSeries = propSeries;
	}
	
	public IPropPoint propPoint(){
		return propSeries.getPoint();
	}
	
	public int color(){
		return seriesColor.color();
	}
	public void color(int color){
		seriesColor.color(color);
	}
	
	@Override
	public void param(ViewParam param){
		super.param(param);
	}
	
	/**
	 * Both steps read propSeries, and the colour step also reads param. Call this only after both
	 * are set.
	 */
	public void construct() {	
		initializeColor();
		initializeMarkText();
	}	
	
	/**
	 * The series properties are cast to FormPropSeries, so any other IPropSeries implementation
	 * throws ClassCastException. An index with no entry in the store returns null instead of
	 * throwing.
	 */
	public StyleStore processConditionStyle(int conditionStyleIndex){
		FormPropSeries form = (FormPropSeries) propSeries();
		StyleStore conditionStyleStoreMap = form.getConditionStyleStore();
		if(! conditionStyleStoreMap.containsKey(conditionStyleIndex)) return null;
		return conditionStyleStoreMap.get(conditionStyleIndex);
	}
	
	private void initializeMarkText(){
		// The formatter receives the data rows as returned at construct time, together with the
		// series properties.
		markTextFormat = new MarkTextFormat(propSeries, dataRows());
	}
	
	private void initializeColor(){	
		// The palette is built from the series properties, the panel palette taken from the view
		// parameters, and the current colour value. The automatic colouring is then set up from
		// the same series properties.
		seriesColor.palette(propSeries, param.prop().getPanel().getPalette(), color());
		
		seriesColor.autoColor(propSeries);
	}
	
	
	protected SeriesData seriesData(){
		return seriesData;
	}
	public double totalY(){
		return seriesData.totalY();
	}
	public double totalX(){
		return seriesData.totalX();
	}
	public ArrayList<PropSeriesDataRow> dataRows(){
		return seriesData.rowList();
	}
	
	protected SeriesColor seriesColor(){
		return seriesColor;
	}
	
	public void applyAutoColor(int color, IPropBackground propBackground, IPropLine propLine){
		seriesColor().autoColor().apply(color, propBackground, propLine);
	}
	/**
	 * Used by bars with the data-row index, so each row takes its colour from the palette built in
	 * construct.
	 */
	public int colorByIndex(int index){
		return seriesColor().palette().pick(index);
	}

	protected IPropBackground copySeriesBackground(){
		IPropBackground background = new PropBackground(propSeries.getBackground(), true);
		return background;
	}
	
	protected IPropLine copySeriesOuterLine(){
		IPropLine outerLine = new PropLine(propSeries.getOuterLine());
		return outerLine;
	}
	
	protected MarkTextFormat markText(){
		return markTextFormat;
	}
	public String markText(String format , PropSeriesDataRow dataRow, double totalY){
		return markTextFormat.parse(format, dataRow, totalY);
	}
	
	public boolean applyConditionStyle(StyleStore conditionStyle, IPropBackground propBackground, IPropLine propLine){
		return applyConditionStyle.exec(conditionStyle, propBackground, propLine);
	}
	
	/**
	 * Returns true for the Line, Area, Point and Curve series types and false for every other
	 * type.
	 */
	public boolean isLineAreaPoint(){
		if(propSeries.getType() == SeriesType.Line || 
				propSeries.getType() == SeriesType.Area || 
				propSeries.getType() == SeriesType.Point ||
				propSeries.getType() == SeriesType.Curve ) return true;
		return false;
	}
}
