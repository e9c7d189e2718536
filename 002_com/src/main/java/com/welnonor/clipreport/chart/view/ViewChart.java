/*
 * Drives a chart view built from three parts, panel, legend and frame, which share one ViewParam
 * made from the data, properties, target rectangle and a ViewPaint wrapper. make must run before
 * paint: it hands the param to each part, then runs construct on all three, and only then process
 * on all three, in panel, legend, frame order. paint draws the panel, then the legend and frame in
 * an order set by the legend position, and the title last.
 */
package com.welnonor.clipreport.chart.view;

import com.welnonor.clipreport.base.controls.charts.prop.IPropChart;
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendPositionType;
import com.welnonor.clipreport.chart.data.IDataChart;
import com.welnonor.clipreport.chart.view.common.param.ViewParam;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.frame.common.ViewFrame;
import com.welnonor.clipreport.chart.view.legend.ViewLegend;
import com.welnonor.clipreport.chart.view.paint.IPaintChart;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.panel.ViewPanel;

import java.awt.Rectangle;

public class ViewChart implements IViewChart {

	public ViewChart(IPaintChart paint) {
		this.paint = new ViewPaint(paint);
	}

	@Override
	public void make(IDataChart data, IPropChart prop, Rectangle rect) {
		param = createParam(data, prop, rect);
		setupParam(param);
		construct();
		process();
	}

	private ViewParam createParam(IDataChart data, IPropChart prop, Rectangle rect) {
		return new ViewParam(data, prop, this, paint,  new CRect(rect));
	}

	private void setupParam(ViewParam param) {
		panel.param(param);
		legend.param(param);
		frame.param(param);
	}

	private void construct() {
		panel.construct();
		legend.construct();
		frame.construct();
	}

	private void process() {
		panel.process();
		legend.process();
		frame.process();
	}

	@Override
	public void paint() {
		// This relies on the param set by make; before make, paintLegendFrame would dereference a
		// null param.
		paintPanel();
		paintLegendFrame();
		paintTitle();
	}

	private void paintPanel() {
		panel.paint();
	}

	/**
	 * Legend 위치가 Custom 설정되어 있는 경우에는
	 * Plot 프레임 이후에 그려져야 하므로, 해당 위치에 대한 우선 순위를 고려한다.
	 */
	private void paintLegendFrame() {

		if( param.prop().getLegend().getPosition() != LegendPositionType.Custom ) {
			legend.paint();
			frame.paint();
		}
		else {
			// With a custom legend position the frame is drawn first, so the legend is painted
			// over it.
			frame.paint();
			legend.paint();
		}

	}

	/**
	 * Plot 배경 이후에 타이틀 Background 가 그려져야 하므로, Chart 가 그린이후 처리하도록 한다.
	 */
	private void paintTitle() {
		panel.paintTitle();
	}

	@Override
	public void release() {
		panel.release();
		legend.release();
		frame.release();
	}

	public ViewPanel panel() {return panel;}
	public ViewLegend legend() {return legend;}
	public ViewFrame frame(){return frame;}

	ViewPanel panel = new ViewPanel();
	ViewLegend legend = new ViewLegend();
	ViewFrame frame = new ViewFrame();
	ViewPaint paint;
	ViewParam param;
}
