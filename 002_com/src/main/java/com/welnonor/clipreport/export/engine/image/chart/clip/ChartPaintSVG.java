/*
 * Paints a chart document onto the painter held in ChartPaintParam through the base layered
 * document painter. createPaint picks ViewPaintSVG only when motion is set, and otherwise
 * ViewPaintAWT.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip;

import com.welnonor.clipreport.chart.view.paint.IPaintChart;
import com.welnonor.clipreport.chart.view.paint.awt.ViewPaintAWT;
import com.welnonor.clipreport.export.engine.image.chart.ChartPaintParam;
import com.welnonor.clipreport.export.engine.image.chart.clip.svg.ViewPaintSVG;

public class ChartPaintSVG 
{
	private ChartPaintParam param;
	/**
	 * Starts false and nothing in this class changes it, so createPaint returns ViewPaintAWT.
	 */
	private boolean motion = false;
	//----------------------------------------------------
	public ChartPaintSVG(ChartPaintParam param)
	{
		this.param = param;
	}
	//----------------------------------------------------
	public void drawScreen()
	{
		IPaintChart paint = createPaint();
		ChartDocumentPaintAWT docPainter = new ChartDocumentPaintAWT(paint);
		docPainter.draw(param.getDocument(), param.getStyleManager(), param.getControlRect());		
	}
	//----------------------------------------------------
	private IPaintChart createPaint() 
	{
		if(motion){
			return new ViewPaintSVG(param.getPainter(), param.getFontManager(), false);
		}
		return new ViewPaintAWT(param.getPainter(), param.getFontManager(), false);
	}
	//----------------------------------------------------	
}
