/*
 * Picks a chart painter for each output kind: screen drawing through AWT, SVG or JS painters, and
 * JPG, PNG or SVG images through the AWT painter. Each call builds a new painter from the same
 * parameter object, so no painter state carries from one call to the next.
 */
package com.welnonor.clipreport.export.engine.image.chart;

import com.welnonor.clipreport.export.engine.image.chart.clip.ChartPaintAWT;
import com.welnonor.clipreport.export.engine.image.chart.clip.ChartPaintSVG;
import com.welnonor.clipreport.export.engine.image.chart.clip.js.ChartPaintJS;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ChartPaint {

	private ChartPaintParam param;

	public ChartPaint(ChartPaintParam param) {
		this.param = param;
	}

	public void drawScreenAWT() {
		ChartPaintAWT paint = new ChartPaintAWT(param);
		paint.drawScreen();
	}

	public void drawScreenSVG() {
		ChartPaintSVG paint = new ChartPaintSVG(param);
		paint.drawScreen();
	}

	public void drawScreenJS() {
		ChartPaintJS paint = new ChartPaintJS(param);
		paint.drawScreen();
	}

	public BufferedImage drawImageJPG() {
		ChartPaintAWT paint = new ChartPaintAWT(param);
		return paint.drawImageJPG();
	}

	public BufferedImage drawImagePNG() {
		ChartPaintAWT paint = new ChartPaintAWT(param);
		return paint.drawImagePNG();
	}

	public void drawImagePNG(Graphics2D gp) {
		ChartPaintAWT paint = new ChartPaintAWT(param);
		paint.drawImagePNG(gp);
	}

	/**
	 * SVG image output also uses the AWT painter, drawing into the caller's SVGGraphics2D.
	 */
	public void drawImageSVG(SVGGraphics2D gp) {
		ChartPaintAWT paint = new ChartPaintAWT(param);
		paint.drawImageSVG(gp);
	}

}
