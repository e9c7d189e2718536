/*
 * Picks a chart painting back end per call: each method builds a fresh ChartPaintAWT,
 * ChartPaintSVG or ChartPaintJS from the same ChartPaintParam and delegates to it, so no painter
 * object outlives a call.
 */
package com.welnonor.clipreport.export;

import com.welnonor.clipreport.export.js.ChartPaintJS;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ChartPaint
{
	private ChartPaintParam param;
	
	public ChartPaint(ChartPaintParam param)
	{
		this.param = param;
	}
	
	public void drawScreenAWT()
	{
		ChartPaintAWT paint = new ChartPaintAWT(param);
		paint.drawScreen();
	}
	public void drawScreenSVG()
	{
		ChartPaintSVG paint = new ChartPaintSVG(param);
		paint.drawScreen();
	}
	public void drawScreenJS()
	{
		ChartPaintJS paint = new ChartPaintJS(param);
		paint.drawScreen();
	}
	/**
	 * The JPG and PNG variants differ only in the image type ChartPaintAWT allocates, and the
	 * overloads taking a Graphics2D draw into the caller's context instead of a new image.
	 */
	public BufferedImage drawImageJPG()
	{
		ChartPaintAWT paint = new ChartPaintAWT(param);
		return paint.drawImageJPG();
	}
	public BufferedImage drawImagePNG(){
		ChartPaintAWT paint = new ChartPaintAWT(param);
		return paint.drawImagePNG();
	}
	public void drawImagePNG(Graphics2D gp) {
		ChartPaintAWT paint = new ChartPaintAWT(param);
		paint.drawImagePNG(gp);
	}
	public void drawImageSVG(SVGGraphics2D gp)
	{
		ChartPaintAWT paint = new ChartPaintAWT(param);
		paint.drawImageSVG(gp);
	}
}
