/*
 * Draws a chart with the painter from the parameter object, letting createPaint choose the view
 * painter implementation.
 */
package com.welnonor.clipreport.export;

import com.welnonor.clipreport.chart.view.paint.IPaintChart;
import com.welnonor.clipreport.export.engine.image.chart.clip.ChartDocumentPaintAWT;
import com.welnonor.clipreport.chart.view.paint.awt.ViewPaintAWT;
import com.welnonor.clipreport.export.engine.image.chart.clip.svg.ViewPaintSVG;

public class ChartPaintSVG
{
	private ChartPaintParam param;
	/**
	 * Starts false, and createPaint reads it to choose the view painter.
	 */
	private boolean motion = false;
	
	public ChartPaintSVG(ChartPaintParam param)
	{
		this.param = param;
	}
	/**
	 * 화면출력
	 */
	public void drawScreen()
	{
		IPaintChart paint = createPaint();
		ChartDocumentPaintAWT docPainter = new ChartDocumentPaintAWT(paint);
		docPainter.draw(param.getDocument(), param.getStyleManager(), param.getControlRect());
	}
	/**
	 * Returns ViewPaintSVG when motion is true and ViewPaintAWT otherwise, both with the screen
	 * flag false.
	 */
	private IPaintChart createPaint()
	{
		if (motion)
		{
			return new ViewPaintSVG(param.getPainter(), param.getFontManager(), false);
		}
		return new ViewPaintAWT(param.getPainter(), param.getFontManager(), false);
	}
}
