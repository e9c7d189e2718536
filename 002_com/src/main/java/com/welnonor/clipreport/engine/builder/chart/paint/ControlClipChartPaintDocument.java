package com.welnonor.clipreport.engine.builder.chart.paint;

import com.welnonor.clipreport.chart.Chart;
import com.welnonor.clipreport.chart.view.paint.document.ViewPaintDocument;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.DocumentChart;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.control.FormControlClipChart;
import com.welnonor.clipreport.paint.PainterAWT;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class ControlClipChartPaintDocument {
	
	private Context context;
	private StyleManager styleManager;
	
	public ControlClipChartPaintDocument(Context context, StyleManager styleManager) {
		this.context = context;
		this.styleManager = styleManager;
	}
	
	public void paint(FormControlClipChart form, DocumentChartControl control) {
		
		ViewPaintDocument paint = craetePaintDocument(form);
		
		draw(form, paint);

		save(control, paint);
	}
	
	private ViewPaintDocument craetePaintDocument(FormControlClipChart form) {
		DocumentChart document = createDocument(form);

		PainterAWT awtPainter = createAwtPainter(form);

		return new ViewPaintDocument(awtPainter, context.getConfig().getFontManager(), styleManager, document);
	}
	
	private DocumentChart createDocument(FormControlClipChart form) {
		DocumentChart document = new DocumentChart();
		Rectangle rectangle = new Rectangle(0, 0, form.getWidth(), form.getHeight());
		document.setRect(new Rect(rectangle));
		return document;
	}

	private PainterAWT createAwtPainter(FormControlClipChart form) {
		BufferedImage bufImage = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		Graphics2D gh = bufImage.createGraphics();
		
		PainterAWT painter = new PainterAWT();
		painter.setGraphics(gh);
		return painter;
	}
	
	private void draw(FormControlClipChart form, ViewPaintDocument paint) {

		Chart chart = new Chart(paint);
		chart.setProp(form.getProp());
		chart.make(paint.getDocument().getRect().rectangle());
		chart.paint();
	}

	@SuppressWarnings("unused")
	private Font getDefaultFont(){
		if (context.getConfig() != null) {
			return context.getConfig().getFontManager().getDefaultFont();
		}
		return null;
	}
	
	private void save(DocumentChartControl control, ViewPaintDocument paint) {
		control.setDocument(paint.getDocument());
	}

}
