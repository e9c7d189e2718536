/*
 * Builds chart frames from the visible series and lays them out in a grid inside the legend's
 * frame space. construct groups series by type: each Pie or Donut series gets its own pie frame,
 * all Radar series share one radar frame, and all other types share one XY-axis frame. process
 * gives each frame a cell rect and then processes it, while paint and release pass on to every
 * frame. construct must run before process and paint.
 */
package com.welnonor.clipreport.chart.view.frame.common;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesList;
import com.welnonor.clipreport.chart.view.common.color.ColorPalette;
import com.welnonor.clipreport.chart.view.common.param.ViewBase;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.frame.pie.ViewFramePie;
import com.welnonor.clipreport.chart.view.frame.radar.ViewFrameRadar;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewFrameXYAxis;
import com.welnonor.clipreport.chart.view.series.ViewSeries;
import com.welnonor.clipreport.chart.view.series.common.AutoColor;

import java.util.ArrayList;

public class ViewFrame extends ViewBase {
	/**
	 * Frames are kept in creation order, and a frame's place here sets its cell in the grid.
	 */
	private ArrayList<ViewFrameBase> frameList = new ArrayList<>();
	private ViewFrameXYAxis xyAxisFrame;
	private ViewFrameRadar radarFrame;

	public void construct() {
		createFrameList();
		constructFrames();
	}

	private void createFrameList() {
		ColorPalette palette = new ColorPalette(param().prop().getPanel().getPalette());
		IPropSeriesList seriesList = param().prop().getSeriesList();
		// The palette index counts hidden series too, so an auto color depends on the series'
		// place in the full list.
		for (int index = 0; index < seriesList.count(); index++) {
			IPropSeries series = seriesList.get(index);
			if (!series.getVisible()) {
				continue;
			}
			
			int color = colorFrom(palette, series.getColor(), index);
			addNewFrameWith(series, color);
		}
	}

	private int colorFrom(ColorPalette palette, int color, int index) {
		if (AutoColor.isAutoColor(color)) {
			return palette.pick(index, AutoColor.AutoColor);
		} else {
			return color;
		}
	}

	private void addNewFrameWith(IPropSeries series, int color) {
		ViewFrameBase frame = addNewFrame(series);
		frame.param(param);
		frame.addSeries(series, color);
	}

	private ViewFrameBase addNewFrame(IPropSeries prop) {
		switch (prop.getType()) {
		case Pie:
		case Donut:
			return addNewAreaFrame();
		case Radar:
			return addNewRadarFrame();
		default:
			return addNewAxisFrame();
		}
	}

	private ViewFrameBase addNewAreaFrame() {
		ViewFrameBase frame = new ViewFramePie();
		this.frameList.add(frame);
		return frame;
	}

	private ViewFrameBase addNewRadarFrame() {
		// Created on the first Radar series and reused for later ones, so it enters the list only
		// once.
		if (radarFrame == null) {
			radarFrame = new ViewFrameRadar();
			this.frameList.add(radarFrame);
		}
		
		return radarFrame;
	}

	private ViewFrameBase addNewAxisFrame() {
		if (xyAxisFrame == null) {
			xyAxisFrame = new ViewFrameXYAxis();
			this.frameList.add(xyAxisFrame);
		}

		return xyAxisFrame;
	}

	private void constructFrames() {
		for (ViewFrameBase elem : frameList) {
			elem.construct();
		}
	}

	public void process() {
		CRect frameSpace = frameSpace();
		int colSize = colSize();
		int rowSize = rowSize(colSize);
		CDoubleSize eachFrameSize = eachFrameSize(frameSpace, colSize, rowSize);
		processFrames(frameSpace, eachFrameSize, colSize);
	}

	private int colSize() {
		// An empty list still yields 1, so the size division below never divides by zero.
		if (frameList.isEmpty()) {
			return 1;
		} else {
			// 5 frames give ceil(sqrt(5)) = 3 columns, and rowSize then gives ceil(5 / 3) = 2
			// rows.
			return (int) Math.ceil(Math.sqrt(frameList.size()));
		}
	}

	private int rowSize(int colSize) {
		if (frameList.isEmpty()) {
			return 1;
		} else {
			return (int) Math.ceil((double) frameList.size() / colSize);
		}
	}

	private CDoubleSize eachFrameSize(CRect frameSpace, int colSize, int rowSize) {
		// The int division happens before widening, so a width of 100 over 3 columns gives 33.0,
		// not 33.33.
		double eachWidth = frameSpace.width() / colSize;
		double eachHeight = frameSpace.height() / rowSize;
		return new CDoubleSize(eachWidth, eachHeight);
	}

	private CRect frameSpace() {
		// Copied so the layout never writes to the legend's own rect.
		return param().view().legend().getFrameSpace().copy();
	}

	/**
	 * @param frameSpace
	 * @param eachFrameSize
	 * @param colSize
	 */
	private void processFrames(CRect frameSpace, CDoubleSize eachFrameSize, int colSize) {
		for (int index = 0; index < frameList.size(); index++) {
			CRect eachFrameRect = eachFrameRect(index, frameSpace, eachFrameSize, colSize);
			ViewFrameBase frame = frameList.get(index);
			frame.rect(eachFrameRect);
			frame.process();
		}
	}
	
	private CRect eachFrameRect(int frameIndex, CRect frameSpace, CDoubleSize eachFrameSize, int colSize) {
		// With 3 columns, frame 4 lands in row 1, column 1.
		int rowIndex = frameIndex / colSize;
		int colIndex = frameIndex % colSize;
		
		// Each cell keeps frameSpace's top-left and the truncated cell size, then shifts by its
		// column and row offsets.
		CRect rect = frameSpace.copy().size((int) eachFrameSize.width, (int) eachFrameSize.height);
		rect.move((int) (colIndex * eachFrameSize.width), (int) (rowIndex * eachFrameSize.height));
		return rect;
	}

	public void paint(){
		for (ViewFrameBase frame : frameList) {
			frame.paint();
		}
	}
	
	public void release(){
		for (ViewFrameBase elem : frameList) {
			elem.release();
		}
		frameList.clear();
		// Clearing the shared frames lets a later construct create new ones instead of reusing
		// released frames.
		xyAxisFrame = null;
		radarFrame = null;
	}

	public ArrayList<ViewSeries> seriesList() {
		ArrayList<ViewSeries> viewSeriesList = new ArrayList<>();
		
		for (ViewFrameBase frame : frameList) {
			viewSeriesList.addAll(frame.seriesList());
		}
		
		return viewSeriesList;
	}
	
	/**
	 * Null when no visible series of an axis type existed at construct time, or after release.
	 */
	public ViewFrameXYAxis frameXYAxis() {
		return this.xyAxisFrame;
	}
	
	public ViewFrameRadar frameRadar() {
		return this.radarFrame;
	}
}
