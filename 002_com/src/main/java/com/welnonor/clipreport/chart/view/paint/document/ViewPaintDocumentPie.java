/*
 * Records pie slices into a document model rather than drawing them. Each addSlice call converts
 * the view rectangle and the background, image and line properties through the shared
 * ViewPaintDocumentUtil, then fills a DocumentShapePie and appends it to the ViewPaintDocument's
 * current shape list. paint and release are empty, so slices exist only as shapes in that list.
 */
package com.welnonor.clipreport.chart.view.paint.document;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackImage;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.IPaintChartPie;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementBackground;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementImage;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePie;

public class ViewPaintDocumentPie implements IPaintChartPie
{
	private ViewPaintDocumentUtil paintUtil;
	private ViewPaintDocument paintDocument;
	
	public ViewPaintDocumentPie(ViewPaintDocument paintDocument, ViewPaintDocumentUtil paintUtil)
	{
		this.paintUtil = paintUtil;
		this.paintDocument = paintDocument;
	}
	public void addSlice(CRect rect, double startAngle, double sweepAngle, int depth, IPropBackground background,IPropLine line, int holeWidth, float sideLightness)
	{
		// seriesItem() runs before the slice is appended, so getCurrentShapeList() is read only
		// after that call.
		paintDocument.seriesItem();
		
		DocumentShapePie pieSlice = new DocumentShapePie();
		pieSlice.setRect(crectToRect(rect));
		pieSlice.setStartAngle(startAngle);
		pieSlice.setSweepAngle(sweepAngle);
		pieSlice.setDepth(depth);
		pieSlice.setBackground(createBackground(background));
		// The back image is read only when a background is given; otherwise it stays unset on the
		// slice.
		if(background != null) pieSlice.setBackImage(createImage(background.getBackImage()));
		// createLine returns null for a line styled None, so such a slice gets no outline.
		pieSlice.setOutterline(createLine(line));
		pieSlice.setHoleWidth(holeWidth);
		pieSlice.setSideLightness(sideLightness);
		
		paintDocument.getCurrentShapeList().add(pieSlice);
	}
	public void paint()
	{
	}

	public void release()
	{
	}
	
	private Rect crectToRect(CRect rect) {
		return paintUtil.crectToRect(rect);
	}
	private DocumentElementBackground createBackground(IPropBackground background) {
		return paintUtil.createBackground(background);
	}
	private DocumentElementImage createImage(IPropBackImage backImage) {
		return paintUtil.createImage(backImage);
	}
	private DocumentElementLine createLine(IPropLine line) {
		return paintUtil.createLine(line);
	}
}
