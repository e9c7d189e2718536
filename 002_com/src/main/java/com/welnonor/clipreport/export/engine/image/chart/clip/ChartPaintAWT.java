/*
 * Chooses where a chart document is painted and wires up the painters for it. Every method wraps a
 * painter in a ViewPaintAWT and paints the document through a ChartDocumentPaintAWT with the style
 * manager and control rectangle from the shared ChartPaintParam. Image methods size a new
 * BufferedImage from the control rectangle and dispose the Graphics2D they create. Methods given a
 * Graphics2D leave it open for the caller.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip;

import com.welnonor.clipreport.chart.view.paint.IPaintChart;
import com.welnonor.clipreport.chart.view.paint.awt.ViewPaintAWT;
import com.welnonor.clipreport.export.engine.image.chart.ChartPaintParam;
import com.welnonor.clipreport.paint.PainterAWT;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ChartPaintAWT 
{
	private ChartPaintParam param;
	//----------------------------------------------------
	public ChartPaintAWT(ChartPaintParam param)
	{
		this.param = param;	
	}
	//----------------------------------------------------
	public void drawScreen()
	{
		// Draws with the painter already held in param and passes false as the last ViewPaintAWT
		// argument, where every other method passes true.
		IPaintChart paintAWT = new ViewPaintAWT(param.getPainter(), param.getFontManager(), false);
		ChartDocumentPaintAWT docPainter = new ChartDocumentPaintAWT(paintAWT);
		docPainter.draw(param.getDocument(), param.getStyleManager(), param.getControlRect());		
	}

	public BufferedImage drawImageJPG()
	{
		// RGB image with no alpha, so the white fill below sets the background that JPEG output
		// keeps.
		BufferedImage image = new BufferedImage(param.getControlRect().getWidth(), param.getControlRect().getHeight(), BufferedImage.TYPE_INT_RGB);
		PainterAWT painter = new PainterAWT();
		Graphics2D graphics = image.createGraphics();
		painter.setGraphics(graphics);
		painter.getPainterGraphics().getGraphics().setColor(Color.white);
		painter.getPainterGraphics().getGraphics().fillRect(0, 0, param.getControlRect().getWidth(), param.getControlRect().getHeight());
		IPaintChart paintAWT = new ViewPaintAWT(painter, param.getFontManager(), true);
		ChartDocumentPaintAWT docPainter = new ChartDocumentPaintAWT(paintAWT);
		docPainter.draw(param.getDocument(), param.getStyleManager(), param.getControlRect());
		graphics.dispose();
		return image;
	}
	public BufferedImage drawImagePNG() 
	{
		// ARGB pixels start fully transparent, and no background is filled, so areas the chart
		// does not paint stay transparent.
		BufferedImage image = new BufferedImage(param.getControlRect().getWidth(), param.getControlRect().getHeight(), BufferedImage.TYPE_INT_ARGB);
		PainterAWT painter = new PainterAWT();
		Graphics2D graphics = image.createGraphics();
		painter.setGraphics(graphics);
		IPaintChart paintAWT = new ViewPaintAWT(painter, param.getFontManager(), true);
		ChartDocumentPaintAWT docPainter = new ChartDocumentPaintAWT(paintAWT);
		docPainter.draw(param.getDocument(), param.getStyleManager(), param.getControlRect());
		graphics.dispose();
		return image;
	}
	public void drawImagePNG(Graphics2D gp) 
	{
		PainterAWT painter = new PainterAWT();
		// The caller's Graphics2D is neither created nor disposed here.
		painter.setGraphics(gp);
		IPaintChart paintAWT = new ViewPaintAWT(painter, param.getFontManager(), true);
		ChartDocumentPaintAWT docPainter = new ChartDocumentPaintAWT(paintAWT);
		docPainter.draw(param.getDocument(), param.getStyleManager(), param.getControlRect());
	}
	public void drawImageSVG(SVGGraphics2D gp) 
	{
		PainterAWT painter = new PainterAWT();
		painter.setGraphics(gp);
		IPaintChart paintAWT = new ViewPaintAWT(painter, param.getFontManager(), true);
		// Paints through the base AWT document painter, so the hover-mark elements of
		// ChartDocumentPaintSVG are not added.
		ChartDocumentPaintAWT docPainter = new ChartDocumentPaintAWT(paintAWT);
		docPainter.draw(param.getDocument(), param.getStyleManager(), param.getControlRect());
	}
	//----------------------------------------------------
}
