/*
 * Renders a chart control to an image through the chart maker, which also receives the style
 * manager and engine configuration. The image is written as an image box at the chart's page
 * position.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.image;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ControlID;

public class ImageAdderForChart extends ImageAdderCore {
	protected ImageAdderForChart(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody) {
		super(controlID, styleManager, sbForBody);
	}
	
	public void add(DocumentChartControl chart, EngineConfig engineConfig) {
		this.setInformation(chart);
		this.makeImage(chart, engineConfig);
		this.addImage();
	}

	/**
	 * The style fields are reset on each call because the same adder handles every chart.
	 */
	private void setInformation(DocumentChartControl chart) {
		this.area = chart.getRectInPage();
		this.styleShape = null;
		this.styleLine = null;
		this.styleBackground = null;
	}

	private void makeImage(DocumentChartControl chart, EngineConfig engineConfig) {
		this.image = ChartImageMaker.createPNG(chart, this.styleManager, engineConfig);
	}
}
