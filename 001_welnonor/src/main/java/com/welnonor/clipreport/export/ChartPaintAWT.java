/*
 * Renders a chart document through ViewPaintAWT and ChartDocumentPaintAWT, either with the painter
 * held in the parameter object, into a newly allocated image, or into a caller-supplied
 * Graphics2D. Every method follows the same order: get a PainterAWT bound to a graphics context,
 * wrap it in a ViewPaintAWT, then let ChartDocumentPaintAWT draw the document with the style
 * manager inside the control rectangle. The ViewPaintAWT flag is false only for screen output and
 * true for every image target.
 */
package com.welnonor.clipreport.export;

import com.welnonor.clipreport.chart.view.paint.IPaintChart;
import com.welnonor.clipreport.export.engine.image.chart.clip.ChartDocumentPaintAWT;
import com.welnonor.clipreport.chart.view.paint.awt.ViewPaintAWT;
import com.welnonor.clipreport.paint.PainterAWT;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ChartPaintAWT
{
	private ChartPaintParam param;
	
	public ChartPaintAWT(ChartPaintParam param)
	{
		this.param = param;
	}
	
	/**
	 * 화면출력
	 */
	public void drawScreen()
	{
		// Uses the painter already stored in the parameter object rather than creating one, so
		// output goes wherever that painter's graphics point.
		IPaintChart paintAWT = new ViewPaintAWT(param.getPainter(), param.getFontManager(), false);
		ChartDocumentPaintAWT docPainter = new ChartDocumentPaintAWT(paintAWT);
		docPainter.draw(param.getDocument(), param.getStyleManager(), param.getControlRect());
	}

	/**
	 * JPG 이미지 출력
	 */
	public BufferedImage drawImageJPG()
	{
		// The image matches the control rectangle's size, so a 400 by 300 rectangle gives a 400 by
		// 300 JPG source image.
		BufferedImage image = new BufferedImage(param.getControlRect().getWidth(), param.getControlRect().getHeight(), BufferedImage.TYPE_INT_RGB);

		PainterAWT painter = new PainterAWT();
		Graphics2D graphics = image.createGraphics();
		painter.setGraphics(graphics);
		// TYPE_INT_RGB has no alpha and new pixels start black, so the white fill must come before
		// drawing or uncovered areas would show black.
		painter.getPainterGraphics().getGraphics().setColor(Color.white);
		painter.getPainterGraphics().getGraphics().fillRect(0, 0, param.getControlRect().getWidth(), param.getControlRect().getHeight());
		IPaintChart paintAWT = new ViewPaintAWT(painter, param.getFontManager(), true);

		ChartDocumentPaintAWT docPainter = new ChartDocumentPaintAWT(paintAWT);
		docPainter.draw(param.getDocument(), param.getStyleManager(), param.getControlRect());
		// The graphics is disposed only after drawing finishes, then the painted image is
		// returned.
		graphics.dispose();

		return image;
	}

	/**
	 * PNG 이미지 출력
	 */
	public BufferedImage drawImagePNG()
	{
		// ARGB with no background fill leaves every pixel the chart does not paint transparent.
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
	/**
	 * PNG 이미지 출력
	 */
	public void drawImagePNG(Graphics2D gp)
	{
		// The caller owns gp, so it is neither filled nor disposed here.
		PainterAWT painter = new PainterAWT();
		painter.setGraphics(gp);
		IPaintChart paintAWT = new ViewPaintAWT(painter, param.getFontManager(), true);

		ChartDocumentPaintAWT docPainter = new ChartDocumentPaintAWT(paintAWT);
		docPainter.draw(param.getDocument(), param.getStyleManager(), param.getControlRect());
	}
	/**
	 * SVG 이미지 출력
	 */
	public void drawImageSVG(SVGGraphics2D gp)
	{
		PainterAWT painter = new PainterAWT();
		painter.setGraphics(gp);
		IPaintChart paintAWT = new ViewPaintAWT(painter, param.getFontManager(), true);

		ChartDocumentPaintAWT docPainter = new ChartDocumentPaintAWT(paintAWT);
		docPainter.draw(param.getDocument(), param.getStyleManager(), param.getControlRect());
	}

}
